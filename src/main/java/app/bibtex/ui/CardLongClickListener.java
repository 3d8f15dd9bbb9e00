/*
 * Serves as one long-click handler for several adapters, choosing its behaviour by kind. It casts
 * target and payload differently for each kind, so callers must pair them correctly or the cast
 * throws. Kind 0 takes a file list and reports its first file, and kind 1 takes a BibTexModel and
 * reports the entry. Kind 2 takes a Style and opens an edit dialog for it, and any other kind
 * tells a RepositoryAdapter's listener onEmpty. Every branch returns true, so the long press is
 * consumed and no tap follows.
 */
package app.bibtex.ui;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.data.Style;
import app.dialogs.StyleEditDialog;
import app.files.DialogUtils;
import data.BibTexModel;
import app.styles.StyleAdapter;
import app.styles.StyleDialogFragment;
import app.ui.RepositoryAdapter;

import java.util.List;

public final class CardLongClickListener implements View.OnLongClickListener {
  public final RecyclerView.Adapter target;
  public final Object               payload;
  public final int                  kind;

  public CardLongClickListener(final RecyclerView.Adapter target, final Object payload, final int kind) {
    this.kind = kind;
    this.target = target;
    this.payload = payload;
  }

  @Override
  public final boolean onLongClick(View v) {
    switch (kind) {
      case 0:
        BibtexAdapter adapter = (BibtexAdapter) target;
        // The list must be non-empty, because get(0) is read unchecked. BibtexAdapter only
        // installs this kind when the list has exactly one file.
        List<String> files = (List<String>) payload;
        ((BibtexAdapter.CardListener) adapter.listener).onFileLongClick(files.get(0));
        return true;
      case 1:
        BibtexAdapter adapter1 = (BibtexAdapter) target;
        BibTexModel item = (BibTexModel) payload;
        ((BibtexAdapter.CardListener) adapter1.listener).onItemLongClick(item);
        return true;
      case 2:
        StyleAdapter adapter2 = (StyleAdapter) target;
        final Style currStyle = (Style) payload;
        // The fragment comes from the adapter's listener, whose fragment field points back at the
        // enclosing StyleDialogFragment. Its child fragment manager hosts the edit dialog.
        final StyleDialogFragment fragment = ((StyleDialogFragment.StyleListener) adapter2.listener).fragment;
        FragmentManager arg1 = fragment.getChildFragmentManager();
        String arg2 = currStyle.name;
        String arg3 = currStyle.content;
        final StyleEditDialog editDialog = new StyleEditDialog();
        Bundle args = new Bundle();
        // The style's name and content travel as dialog arguments, so the edit dialog can rebuild
        // them after recreation.
        args.putString("args-title", arg2);
        args.putString("args-content", arg3);
        editDialog.setArguments(args);
        DialogUtils.showDialog(arg1, editDialog, "bibtex-style-edit-dialog");
        return true;
      default:
        RepositoryAdapter adapter4 = (RepositoryAdapter) target;
        ((RepositoryAdapter.RepositoryItemListener) adapter4.listener).onEmpty();
        return true;
    }
  }
}
