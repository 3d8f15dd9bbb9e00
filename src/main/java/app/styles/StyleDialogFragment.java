/*
 * Shows, selects, imports, edits and removes the citation styles for one repository. A
 * StyleController created in onAttach holds a loader, importer, saver and remover. This fragment
 * registers as a listener on each in onAttach and unregisters in onDestroy. Each finished import,
 * save or removal shows a toast and reloads, and loaded lists reach the adapter's differ through
 * submitStyles. The chosen style name is read from the repository's preferences and reported to
 * the StyleCallback listener. onAttach must run before onCreateDialog, because the dialog starts a
 * load through the controller.
 */
package app.styles;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.StyleTask;
import androidx.documentfile.provider.DocumentFile;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.KeyedTask;

import repository.FileRepository;
import app.base.BaseDialogFragment;
import text.charset.StringUtils;
import app.data.Style;
import app.dialogs.StyleEditDialog;
import app.files.FileType;
import app.files.FileUtils;
import json.JsonMapper;
import logger.Logger;
import app.search.PrefsStore;
import app.styles.tasks.StyleController;
import app.styles.tasks.StyleImporter;
import app.styles.tasks.StyleLoader;
import app.styles.tasks.StyleRemover;
import app.styles.tasks.StyleSaver;
import app.touch.ItemTouchCallback;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.eu.thedoc.bibtexmanager.R;

/**
 * Styles Dialog
 */
public class StyleDialogFragment extends BaseDialogFragment<StyleDialogFragment.StyleCallback>
  implements StyleEditDialog.Callback, StyleImporter.Listener, StyleSaver.Listener, StyleLoader.Listener,
  StyleRemover.Listener {

  public final static int DEFAULT_VALUE = 0;
  public StyleAdapter    adapter;
  public StyleController controller;
  public RecyclerView    recyclerView;
  public String          repoName;
  public PrefsStore      styleStore;
  /**
   * The pending style and content are kept across recreation: saved as JSON and a string in
   * onSaveInstanceState and read back in onCreateDialog.
   */
  public Style           pendingDelete;
  public String          pendingContent;

  @Override
  public final void onActivityResult(int requestCode, Intent data) {
    // Only the CSL picker started by StyleDialogClickListener with code 987 is handled here.
    if (requestCode != 987) {
      return;
    }

    Uri uri = data.getData();
    //region Uri to File Conversion
    try {
      DocumentFile dFile = DocumentFile.fromSingleUri(requireContext(), uri);
      if (dFile == null) {
        showMessage("File Null", "err");
        return;
      }

      String name = dFile.getName();
      String type;
      if (StringUtils.isEmpty(name)) {
        type = "";
      } else {
        // The extension is the text after the last dot, unless that dot comes before the last
        // slash. For example "apa.csl" gives dot 3 and slash -1, so "csl". "dir.v2/file" gives dot
        // 3 and slash 6, so "". A name with no dot also gives "".
        int extIndex = name.lastIndexOf(".");
        int slashIndex = name.lastIndexOf("/");
        type = extIndex < 0 || extIndex <= slashIndex
          ? ""
          : name.substring(extIndex + 1);
      }

      // The comparison is exact and case-sensitive, so only files whose extension matches
      // FileType.CSL.extension are read.
      boolean isAllowed = type.equals(FileType.CSL.extension);
      if (!isAllowed) {
        showMessage("Invalid File Selected", "err");
        return;
      }
      Context context = requireContext();
      ContentResolver resolver = context.getContentResolver();
      // The stream comes from the content resolver, because picker results are content URIs rather
      // than file paths.
      InputStream in = resolver.openInputStream(Uri.parse(uri.toString()));
      BufferedInputStream input = new BufferedInputStream(in);
      String content = FileUtils.readText(input);
      // An empty file is rejected with a message instead of importing a style with no content.
      if (!content.isEmpty()) {
        FileRepository importer = controller.importer;
        // The style is named by the document's display name, extension included.
        Style style = new Style(dFile.getName(), content);
        StyleTask importTask =
          new StyleTask(13, importer, style);
        // The import runs on the importer's executor rather than in this callback.
        importer.executor.execute(importTask);
      } else {
        showMessage("Selected File Empty", "err");
      }
    } catch (IOException e) {
      Logger.error(e);
      showMessage(e.toString(), "err");
    }
    //endregion
  }

  @Override
  @NonNull
  public final Dialog onCreateDialog(@Nullable final Bundle savedInstanceState) {
    // A pending delete and its content are restored only when the saved state carries their keys,
    // so a fresh dialog starts with none.
    if (savedInstanceState != null && savedInstanceState.containsKey("args-style-delete")) {
      String deleteStyle = savedInstanceState.getString("args-style-delete");
      pendingDelete = (Style) new JsonMapper().fromJson(Style.class, deleteStyle);
    }
    if (savedInstanceState != null && savedInstanceState.containsKey("args-content-delete")) {
      pendingContent = savedInstanceState.getString("args-content-delete");
    }

    Bundle args = requireArguments();
    // The repository name scopes the preference store, so each repository keeps its own chosen
    // style.
    repoName = args.getString("args-repo", "");
    styleStore = new PrefsStore(requireActivity(), repoName);
    Context context = requireContext();
    MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(context);
    dialogBuilder.setTitle(R.string.style_dialog_title);

    //region View
    View view = getLayoutInflater().inflate(R.layout.dialog_styles, null);
    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
      ViewGroup.LayoutParams.MATCH_PARENT,
      ViewGroup.LayoutParams.WRAP_CONTENT
    );
    view.setLayoutParams(lp);

    recyclerView = view.findViewById(R.id.recycler_view);
    Context context1 = getContext();
    recyclerView.setLayoutManager(new LinearLayoutManager(context1));
    //region Adapter
    LayoutInflater inflater = getLayoutInflater();
    ArrayList<Style> initialList = new ArrayList<>();
    StyleListener listener = new StyleListener();
    // The adapter starts empty; the load below fills it through submitStyles.
    adapter = new StyleAdapter(inflater, initialList, listener);
    // The controller is created in onAttach, so it exists by the time the dialog is built.
    controller.loader.load();
    getContext();
    // The touch helper turns swipes into onItemSwiped, which reaches StyleListener.onStyleRemove.
    ItemTouchCallback touchCallback = new ItemTouchCallback(adapter);
    new ItemTouchHelper(touchCallback)
      .attachToRecyclerView(recyclerView);
    recyclerView.setAdapter(adapter);
    RecyclerView recyclerView = this.recyclerView;
    Context context2 = requireContext();
    recyclerView.setLayoutManager(new LinearLayoutManager(context2));

    // Load Last Used Style
    final PrefsStore styleStore = this.styleStore;
    // The preference key joins the store key and "csl-style" with a dash. For a store key "main"
    // the key is "main-csl-style".
    String styleName = String.format(
      "%s-%s", styleStore.key, "csl-style"
    );
    // Without a saved choice the highlighted style is "apa.csl".
    String selectedStyle = styleStore.prefs.getString(styleName, "apa.csl");
    // Rows are rebound only when the saved choice differs from what the adapter already holds.
    if (!adapter.selectedStyle.equals(selectedStyle)) {
      adapter.selectedStyle = selectedStyle;
      adapter.notifyDataSetChanged();
    }
    //endregion

    dialogBuilder.setPositiveButton(R.string.dialog_style_import, null);
    dialogBuilder.setNeutralButton(R.string.dialog_style_reset, null);
    dialogBuilder.setView(view);
    //endregion

    Dialog dialog = dialogBuilder.create();
    dialog.setOnShowListener(new DialogShowListener(this, 0));
    return dialog;
  }

  @Override
  public final void submitStyles(List<Style> styles) {
    // The differ compares the new list with the current one and updates only changed rows.
    adapter.differ.submitList(styles);
  }

  @Override
  public final void saveStyle(String filename, String content) {
    FileRepository saver = controller.saver;
    Style style = new Style(filename, content);
    KeyedTask saveTask = new KeyedTask(2, filename, saver, style);
    // Saving runs on the saver's executor, keyed by file name, and onStyleSaved reloads
    // afterwards.
    saver.executor.execute(saveTask);
  }

  @Override
  public final void onStyleImported() {
    final int msgRes = R.string.toast_success;
    final String msg = getString(msgRes);
    showToast(msg);
    // Reloading after each completed task keeps the list in step with what is stored.
    controller.loader.load();
  }

  @Override
  public final void onStyleSaved() {
    final int msgRes = R.string.toast_success;
    final String msg = getString(msgRes);
    showToast(msg);
    controller.loader.load();
  }

  @Override
  public final void onStyleRemoved() {
    final int msgRes = R.string.toast_success;
    final String msg = getString(msgRes);
    showToast(msg);
    controller.loader.load();
  }

  @Override
  public final void onAttach(@NonNull Context context) {
    super.onAttach(context);
    // Each new attach builds a fresh controller and subscribes this fragment to all four tasks.
    controller = new StyleController(context);
    controller.loader.addListener(this);
    controller.importer.addListener(this);
    controller.saver.addListener(this);
    controller.remover.addListener(this);
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    // Unsubscribing stops the tasks from calling back into a destroyed fragment.
    controller.loader.removeListener(this);
    controller.importer.removeListener(this);
    controller.saver.removeListener(this);
    controller.remover.removeListener(this);
  }

  @Override
  public final void onSaveInstanceState(@NonNull Bundle outState) {
    super.onSaveInstanceState(outState);
    if (pendingDelete != null) {
      String json = new JsonMapper().toJson(pendingDelete);
      outState.putString("args-style-delete", json);
    }
    if (pendingContent != null) {
      outState.putString("args-content-delete", pendingContent);
    }
  }

  @Override
  public final void onSearchDone(String message) {
    Logger.error(message);
    showMessage(message, "err");
  }

  /**
   * Adapter listener that keeps a reference to this fragment for the adapter's long-click handler.
   */
  public final class StyleListener implements StyleAdapter.StyleSelectListener {

    /**
     * CardLongClickListener kind 2 reads this field to reach the fragment's child fragment manager
     * for the edit dialog.
     */
    public final StyleDialogFragment fragment = StyleDialogFragment.this;

    /**
     * Selects the style for the repository and moves the highlight to it.
     */
    @Override
    public final void onStyleSelect(Style style) {
      listener.onStyleSelected(style.name);
      // The highlight is derived from the name during each bind, so the whole list is rebound to
      // recolour both the old and the new row.
      adapter.selectedStyle = style.name;
      adapter.notifyDataSetChanged();
    }

    @Override
    public final void onStyleRemove(Style style) {
      StyleRemover remover = controller.remover;
      // Removal runs on the remover's executor, and onStyleRemoved reloads the list once it
      // finishes.
      remover.executor.execute(new StyleTask(14, remover, style));
    }

  }

  public interface StyleCallback {

    void onStyleSelected(String style);

  }
}
