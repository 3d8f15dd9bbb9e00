/*
 * Runs one style or citation job on a background thread and posts the outcome through the
 * main-thread executor from AppExecutors. The load, import and remove branches read or change
 * files in the target's directory. The citation branch reads the chosen CSL file from
 * filesDir/.styles, rebuilds a BibTeX entry from its stored JSON fields and renders it with
 * citeproc. A failing branch reports through postError or a fragment message and posts no success
 * callback. target and argument must have the types each branch casts them to.
 */
package androidx.constraintlayout.motion.widget;

import app.bibtex.ui.BibtexFragment;
import app.bibtex.ui.ShowDetailsDialog;
import app.data.Style;
import app.files.AppExecutors;
import app.files.FileUtils;
import app.search.PrefsStore;
import app.styles.tasks.StyleImporter;
import app.styles.tasks.StyleLoader;
import app.styles.tasks.StyleRemover;
import app.styles.tasks.StyleSaver;

import data.BibTexModel;

import de.undercouch.citeproc.CSL;
import de.undercouch.citeproc.ListItemDataProvider;
import de.undercouch.citeproc.bibtex.BibTeXConverter;
import de.undercouch.citeproc.csl.CSLItemData;
import de.undercouch.citeproc.csl.CSLItemDataBuilder;
import de.undercouch.citeproc.csl.CSLType;
import de.undercouch.citeproc.output.Bibliography;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.concurrent.Executor;

import logger.Logger;

import org.eu.thedoc.bibtexmanager.R;
import org.jbibtex.BibTeXEntry;
import org.jbibtex.Key;
import org.jbibtex.StringValue;
import org.json.JSONObject;

/**
 * Background work on styles and citations, chosen by type: 11 loads the style files, 12 reports a
 * saved style, 13 imports a style, 14 removes one and 15 formats an entry's citation. Results go
 * to the listeners on the main thread.
 */
public final class StyleTask implements Runnable {
  /**
   * Any value other than 11 to 14 runs the citation branch, not only 15.
   */
  public final int type;
  /**
   * The object whose directory, listeners and error reporting the branch uses.
   */
  public final Object target;
  /**
   * A Style for import and remove, a BibTexModel for the citation branch; the load and saved-style
   * branches do not read it.
   */
  public final Object argument;

  public StyleTask(int type, Object target, Object argument) {
    this.type = type;
    this.target = target;
    this.argument = argument;
  }

  @Override
  public final void run() {
    // Callbacks are posted here so listeners run on the main thread, not on the thread running
    // this task.
    Executor mainThread = AppExecutors.getInstance().mainThread;
    switch (type) {
      case 11: {
        StyleLoader loader = (StyleLoader) target;
        ArrayList<Style> styles = new ArrayList<>();
        // listFiles returns null when the directory is missing or unreadable; an empty list is
        // then still delivered.
        File[] files = loader.directory.listFiles();
        if (files != null) {
          // Sorting File objects orders them by path, so within one directory the styles arrive
          // sorted by file name.
          Arrays.sort(files);
          try {
            for (File file : files) {
              // One unreadable file aborts the whole load: control leaves through the catch and no
              // partial list is posted.
              styles.add(new Style(file.getName(), FileUtils.readText(new BufferedInputStream(new FileInputStream(file)))));
            }
          } catch (IOException e) {
            Logger.error(e);
            loader.postError(e.toString());
            return;
          }
        }
        // Every listener receives the same list instance.
        mainThread.execute(() -> {
          for (StyleLoader.Listener listener : loader.listeners()) {
            listener.submitStyles(styles);
          }
        });
        return;
      }
      case 12: {
        // Only the notification happens here; KeyedTask type 2 writes the file and then queues
        // this task.
        StyleSaver saver = (StyleSaver) target;
        mainThread.execute(() -> {
          for (StyleSaver.Listener listener : saver.listeners()) {
            listener.onStyleSaved();
          }
        });
        return;
      }
      case 13: {
        StyleImporter importer = (StyleImporter) target;
        Style style = (Style) argument;
        // The style's name is used directly as the file name inside the importer's directory.
        File file = new File(importer.directory, style.name);
        // An existing style is never overwritten by an import.
        if (file.exists()) {
          importer.postError("File with same name exists");
          return;
        }
        try {
          // The result of mkdirs is ignored, so a directory that can't be made shows up as the
          // write's IOException.
          importer.directory.mkdirs();
          FileUtils.writeText(file, style.content);
        } catch (IOException e) {
          Logger.error(e);
          importer.postError(e.toString());
          return;
        }
        mainThread.execute(() -> {
          for (StyleImporter.Listener listener : importer.listeners()) {
            listener.onStyleImported();
          }
        });
        return;
      }
      case 14: {
        StyleRemover remover = (StyleRemover) target;
        Style style = (Style) argument;
        // delete returns false both for a missing file and for one that can't be removed, and both
        // post the not-found message with the style name.
        if (!new File(remover.directory, style.name).delete()) {
          remover.postError(String.format(remover.context.getString(R.string.fragment_bibtex_file_not_found_error), style.name));
          return;
        }
        mainThread.execute(() -> {
          for (StyleRemover.Listener listener : remover.listeners()) {
            listener.onStyleRemoved();
          }
        });
        return;
      }
      default: {
        BibtexFragment fragment = (BibtexFragment) target;
        BibTexModel entry = (BibTexModel) argument;
        PrefsStore prefsStore = fragment.prefsStore;
        // The repository's selected style, "<key>-csl-style", read from the style folder.
        String styleName = prefsStore.prefs.getString(prefsStore.key + "-csl-style", "apa.csl");
        try {
          // This is the same folder that Utils.resetStyles fills.
          File styleFile = new File(new File(fragment.requireContext().getFilesDir(), ".styles"), styleName);
          String style = FileUtils.readText(new BufferedInputStream(new FileInputStream(styleFile)));
          // The entry is rebuilt from its stored fields; its type is already the CSL type.
          BibTeXEntry bibTeXEntry = new BibTeXEntry(new Key(entry.type), new Key(entry.id));
          // With no stored fields the entry keeps only its type and key.
          if (entry.fieldsJson != null) {
            JSONObject fields = new JSONObject(entry.fieldsJson);
            Iterator<String> names = fields.keys();
            while (names.hasNext()) {
              String name = names.next();
              bibTeXEntry.addField(new Key(name), new StringValue(fields.getString(name), StringValue.Style.BRACED));
            }
          }
          // The converted item's type is replaced by the one parsed from entry.type, which
          // KeyedTask stored from the CSL type.
          CSLItemData item = new CSLItemDataBuilder(new BibTeXConverter().toItemData(bibTeXEntry))
              .type(CSLType.fromString(entry.type)).build();
          CSL csl = new CSL(new ListItemDataProvider(item), style);
          csl.setOutputFormat("text");
          // Only this one item is registered, so the bibliography holds a single entry.
          csl.registerCitationItems(item.getId());
          Bibliography bibliography = csl.makeBibliography();
          // The dialog runs on the main thread and receives the style name that was actually used.
          mainThread.execute(new ShowDetailsDialog(fragment, entry, styleName, bibliography));
        } catch (Exception e) {
          // Any failure, such as a missing style file, bad JSON or a style that can't be parsed,
          // becomes an "err" message on the fragment.
          Logger.error(e);
          mainThread.execute(() -> fragment.showMessage(String.format(fragment.getString(R.string.toast_error), e.getMessage()), "err"));
        }
      }
    }
  }
}
