/*
 * Runs one of three background jobs: passing a statement and its bind arguments to
 * QueryInterceptorDatabase, saving or renaming a style file and then queuing the saved-style
 * notification, or importing a repository's BibTeX file into its Room table. The import holds a
 * per-key lock from LockedTask.LOCKS for its whole run. It compares the document's modification
 * time with the one kept in "_bibtex.prefs" and parses again only when they differ or the table is
 * empty. Parsed entries become BibTexModel rows through citeproc's converter, are inserted in
 * batches, and the outcome is posted as a ResultTask on the target's executor.
 */
package androidx.room;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import androidx.constraintlayout.motion.widget.StyleTask;

import org.jbibtex.BibTeXEntry;
import org.jbibtex.Value;
import org.jbibtex.Key;
import org.jbibtex.BibTeXParser;
import data.BibTexDao;
import data.BibTexModel;
import app.data.Style;
import app.files.FileUtils;
import logger.Logger;
import de.undercouch.citeproc.csl.CSLItemData;
import repository.FileRepository;
import repository.ResultTask;
import app.search.LockedTask;
import text.charset.StringUtils;
import de.undercouch.citeproc.bibtex.BibTeXConverter;
import util.SelectorFunction;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.Lock;

import org.eu.thedoc.bibtex.databases.AppDatabase;
import org.json.JSONObject;

/**
 * The type picks the branch, and each branch casts target and argument to its own types, so they
 * must match the type passed in.
 */
public final class KeyedTask implements Runnable {
  public final int type;
  public final Object target;
  /**
   * key carries the SQL text for types 0 and 1, the current style file name for type 2, and the
   * repository key for the import.
   */
  public final String key;
  public final Object argument;

  public KeyedTask(int type, String key, Object target, Object argument) {
    this.type = type;
    this.target = target;
    this.key = key;
    this.argument = argument;
  }

  @Override
  public final void run() {
    switch (type) {
      case 0:
        // Type 0 takes an Object[] of bind arguments, type 1 a List.
        QueryInterceptorDatabase.reportQuery((QueryInterceptorDatabase)target, key, (Object[])argument);
        return;
      case 1:
        QueryInterceptorDatabase.reportQuery((QueryInterceptorDatabase)target, key, (List)argument);
        return;
      case 2:
        FileRepository repository = (FileRepository) target;
        Style document = (Style) argument;
        File directory = repository.directory;
        // file is the style under its current name (key); renamed is the file under the new name.
        File file = new File(directory, key);
        File renamed = new File(directory, document.name);
        try {
          // A rename first writes the new file and only then deletes the old one, so a failed
          // write loses nothing; it goes ahead only if the new name is free and the old file exists.
          if (key.equals(document.name)) {
            // When the name is unchanged the file is overwritten in place, with no existence
            // checks.
            FileUtils.writeText(file, document.content);
          } else if (!renamed.exists() && file.exists()) {
            FileUtils.writeText(renamed, document.content);
            // The result of delete is ignored, so a failed delete leaves both files in place.
            file.delete();
          } else {
            // This message is posted for both failed rename conditions, including a missing old
            // file.
            repository.postError("File with same name exists");
            return;
          }

          String newName = document.name;
          // The saved-style branch of StyleTask only notifies the repository's listeners and does
          // not read the name passed here.
          StyleTask runnable = new StyleTask(12, repository, newName);
          repository.executor.execute(runnable);
          return;
        } catch (IOException e) {
          Logger.error(e);
          repository.postError(e.toString());
          return;
        }

      default:
        LockedTask locked = (LockedTask) target;
        Uri uri = (Uri) argument;
        // The thread name is used only in the lock error message and the release log.
        String name = Thread.currentThread().getName();
        // There is one lock per repository key. tryLock makes a second import of the same
        // repository fail at once with an error instead of waiting.
        Lock lock = (Lock) LockedTask.LOCKS.computeIfAbsent(key, new SelectorFunction(6));
        if (!lock.tryLock()) {
          // The error names both the repository key and the current thread.
          locked.postError(String.format(locked.context.getString(org.eu.thedoc.bibtexmanager.R.string.parser_lock_error), key, name));
          return;
        }
        try {
          try {
            // Returning here still runs the finally block, so the lock is released.
            if (StringUtils.isEmpty(uri.toString())) {
              return;
            }
            Logger.debug("repo: %s", key);
            Logger.debug("uri: %s", uri);
            AppDatabase appDatabase = AppDatabase.getInstance(locked.context, key);
            BibTexDao dao = appDatabase.bibTexDao();
            SharedPreferences preferences = locked.context.getSharedPreferences("_bibtex.prefs", Context.MODE_PRIVATE);
            // This is the file timestamp saved after the last full import, or 0 when none was
            // saved.
            long lastModified = preferences.getLong(key, 0L);
            ArrayList arrayList = new ArrayList();
            long lastModified2 = FileUtils.toDocumentFile(locked.context, uri).lastModified();
            long count = dao.count();
            Logger.debug("now:%s, last:%s, diff:%s, records:%s", Long.valueOf(lastModified2), Long.valueOf(lastModified), Long.valueOf(lastModified2 - lastModified), Long.valueOf(count));
            // The file is parsed again when its timestamp changed or the table is empty. Otherwise
            // a false result is posted without parsing.
            if (lastModified != lastModified2 || count == 0) {
              // Clearing before parsing means a failed import leaves the table empty, and count ==
              // 0 then forces a new import on the next run.
              dao.clear();
              InputStream inputStream = locked.context.getContentResolver().openInputStream(uri);
              try {
                // The parsed database stays on the target in locked.store after the import.
                locked.store = new BibTeXParser().parse(new InputStreamReader(inputStream));
              } finally {
                if (inputStream != null) {
                  inputStream.close();
                }
              }
              // Each entry goes through the converter, so the model's id, type, title and URL come
              // from the CSL item rather than from the raw fields.
              for (BibTeXEntry entry : Collections.unmodifiableMap(locked.store.getEntries()).values()) {
                BibTexModel model = new BibTexModel();
                CSLItemData origin = new BibTeXConverter().toItemData(entry);
                Map<Key, Value> fields = entry.getFields();
                model.id = origin.getId();
                // The CSL type's string form is stored, and StyleTask reads it back with
                // CSLType.fromString.
                model.type = origin.getType().toString();
                model.title = origin.getTitle();
                model.url = origin.getURL();
                Value keywordsValue = entry.getField(new Key("keywords"));
                ArrayList arrayList2 = new ArrayList();
                if (keywordsValue != null) {
                  // Keywords are split on commas without trimming, so "a, b" gives "a" and " b".
                  arrayList2.addAll(Arrays.asList((keywordsValue.toUserString()).split(",")));
                }
                model.keywords = arrayList2;
                Value fileValue = entry.getField(new Key("file"));
                if (fileValue != null) {
                  String[] split = (fileValue.toUserString()).split(";");
                  // keep the text after the first ':' and before the last one, if there are two
                  for (int index = 0; index < split.length; index++) {
                    // For example, "Desc:C\\dir\\my\_paper.pdf:PDF" becomes "C/dir/my_paper.pdf".
                    // With no colon, beginIndex is 0 and the whole part is kept.
                    int beginIndex = split[index].indexOf(58) + 1;
                    // For "Desc:path.pdf" the first and last colon are the same, so endIndex is
                    // the full length and "path.pdf" is kept.
                    int endIndex = split[index].lastIndexOf(58) != split[index].indexOf(58)
                        ? split[index].lastIndexOf(58) : split[index].length();
                    split[index] = split[index].substring(beginIndex, endIndex).replace("\\_", "_").replace("\\", "/");
                  }
                  // files stays null for an entry without a file field.
                  model.files = new ArrayList<>(Arrays.asList(split));
                }
                if (Collections.unmodifiableMap(fields) != null && Collections.unmodifiableMap(fields).size() > 0) {
                  // Every raw field is kept as its user string, so StyleTask can rebuild the entry
                  // later; fieldsJson stays null when there are no fields.
                  JSONObject jSONObject = new JSONObject();
                  for (Key fieldKey : Collections.unmodifiableMap(fields).keySet()) {
                    jSONObject.put(fieldKey.getValue(), (entry.getField(fieldKey)).toUserString());
                  }
                  model.fieldsJson = jSONObject.toString();
                }
                arrayList.add(model);
                // The size is checked after each add, so each batch inserted here holds 501
                // models.
                if (arrayList.size() > 500) {
                  Logger.debug("inserting 500 models");
                  // The list is cleared only after insertAll returns, so a failed insert leaves
                  // these models unsaved and exits through the catch.
                  dao.insertAll(arrayList);
                  arrayList.clear();
                }
              }
              Logger.debug("inserting %s models", Integer.valueOf(arrayList.size()));
              // This inserts the rest of the models, which may be an empty list.
              dao.insertAll(arrayList);
              SharedPreferences.Editor edit = preferences.edit();
              // The timestamp is saved only after every insert succeeded.
              edit.putLong(key, lastModified2);
              edit.apply();
              // true reports that the file was parsed and the table refilled.
              locked.executor.execute(new ResultTask(locked, true, 1));
              return;
            }
            // false reports that the stored rows were kept because the file is unchanged and the
            // table is not empty.
            locked.executor.execute(new ResultTask(locked, false, 1));
          } catch (Exception e) {
            // On failure the timestamp is not updated, so it no longer matches the file and the
            // next run parses again.
            Logger.error(e);
            locked.postError(e.toString());
          }
        } finally {
          // The lock is unlocked first and then dropped from the map.
          lock.unlock();
          // Removing the key lets the next import of this repository create a fresh lock.
          LockedTask.LOCKS.remove(key);
          Logger.info("released LOCK for repo: %s, thread ID: %s", key, name);
        }
    }
  }

}
