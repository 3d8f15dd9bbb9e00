package app.styles;

import android.content.DialogInterface;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import app.base.BaseDialogFragment;
import app.ui.RepositoryDialogClickListener;
import app.ui.RepositoryDialogFragment;

import org.eu.thedoc.bibtexmanager.R;

/**
 * Wires dialog buttons once a dialog is shown, picking the dialog type by kind and casting owner
 * to match. Setting a button's click listener through getButton after showing means a press runs
 * the given handler without the automatic dismiss that AlertDialog applies to builder buttons.
 * Kind 0 serves the style dialog, kind 1 the path substitution dialog, and anything else the
 * repository dialog.
 */
public final class DialogShowListener implements DialogInterface.OnShowListener {
  public final BaseDialogFragment owner;
  public final int                kind;

  public DialogShowListener(final BaseDialogFragment owner, final int kind) {
    this.kind = kind;
    this.owner = owner;
  }

  @Override
  public final void onShow(DialogInterface dialog) {
    switch (kind) {
      case 0:
        final StyleDialogFragment dialog1 = (StyleDialogFragment) owner;
        final int defaultValue = StyleDialogFragment.DEFAULT_VALUE;
        dialog1.showToast(dialog1.getString(R.string.dialog_style_long_press_hint));

        final AlertDialog alertDialog = (AlertDialog) dialog;
        // The positive button starts a style import and the neutral button resets the styles,
        // matching actions 0 and 1 of StyleDialogClickListener.
        Button del2 = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
        del2.setOnClickListener(new StyleDialogClickListener(dialog1, 0)); // import
        Button del3 = alertDialog.getButton(AlertDialog.BUTTON_NEUTRAL);
        del3.setOnClickListener(new StyleDialogClickListener(dialog1, 1)); // reset
        return;
      case 1:
        PathSubstitutionDialog dialog2 = (PathSubstitutionDialog) owner;
        // Focus goes to the typed field first, so the keyboard, which the dialog's window asks to
        // show, targets it.
        BaseDialogFragment.focusInput(dialog2.pathField);
        AlertDialog alertDialog2 = (AlertDialog) dialog;
        Button del = alertDialog2.getButton(AlertDialog.BUTTON_POSITIVE);
        // Action 1 reaches FolderPickListener's default branch, which validates the path and
        // closes the dialog only when it is valid.
        del.setOnClickListener(new FolderPickListener(dialog2, 1));
        return;
      default:
        RepositoryDialogFragment dialog3 = (RepositoryDialogFragment) owner;
        BaseDialogFragment.focusInput(dialog3.titleInput);
        AlertDialog alertDialog3 = (AlertDialog) dialog;
        Button del4 = alertDialog3.getButton(AlertDialog.BUTTON_POSITIVE);
        del4.setOnClickListener(new RepositoryDialogClickListener(dialog3, 1));
    }
  }
}
