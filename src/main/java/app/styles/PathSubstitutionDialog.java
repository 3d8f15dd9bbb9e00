/*
 * Asks for a path and a folder, building its two fields in code rather than from a layout. The
 * path is typed, while the folder field cannot take focus and opens the system folder picker when
 * tapped. The picked tree URI comes back through onActivityResult, gets a persistable read grant,
 * and is written into the folder field. The positive button is wired on show by DialogShowListener
 * kind 1, so submitting validates before dismissing. Both values are saved under the same keys the
 * initial arguments use, so a recreated dialog restores what the user entered.
 */
package app.styles;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.base.BaseDialogFragment;
import logger.Logger;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import org.eu.thedoc.bibtexmanager.R;

/**
 * Path Substitution Dialog
 */
public class PathSubstitutionDialog
        extends BaseDialogFragment<PathSubstitutionDialog.SubstitutionListener> {
    public static final int REQUEST_ID = 0;
    /**
     * Both fields are created in onCreateDialog and are null before it runs, yet
     * onSaveInstanceState and onActivityResult read them.
     */
    public EditText pathField;
    public EditText folderField;

    @Override
    @NonNull
    public final Dialog onCreateDialog(@Nullable final Bundle savedInstanceState) {
        String path;
        // The first creation reads the caller's arguments, and a recreation reads the saved state.
        // This works because onSaveInstanceState writes the same "args-path" key.
        if (savedInstanceState == null) {
            path = requireArguments().getString("args-path");
        } else {
            path = savedInstanceState.getString("args-path");
        }

        // The folder follows the same source choice, under the "args-uri" key.
        Bundle args = (savedInstanceState == null) ? requireArguments() : savedInstanceState;
        String folder = args.getString("args-uri");
        MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(requireContext());
        dialogBuilder.setTitle(R.string.dialog_path_substitution_title);

        //region Views
        this.pathField = new EditText(requireContext());
        this.pathField.setHint(R.string.dialog_path_substitution_path_hint);
        this.pathField.setSingleLine(true);
        this.pathField.setSingleLine();
        this.pathField.setText(path);
        this.folderField = new EditText(requireContext());
        this.folderField.setHint(R.string.dialog_path_substitution_folder_hint);
        // The folder field is display-only, with no cursor or focus, so the keyboard never edits
        // it. A tap opens the picker through FolderPickListener action 0.
        this.folderField.setSingleLine(false);
        this.folderField.setCursorVisible(false);
        this.folderField.setFocusable(false);
        this.folderField.setText(folder);
        this.folderField.setOnClickListener(new FolderPickListener(this, 0));
        LinearLayout linearLayout = new LinearLayout(requireContext());
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        // One LayoutParams object carries the dialog margins and is applied to both fields, giving
        // them the same sides and top spacing.
        lp.leftMargin = requireContext().getResources()
                .getDimensionPixelSize(R.dimen.dialog_margin);
        lp.rightMargin = requireContext().getResources()
                .getDimensionPixelSize(R.dimen.dialog_margin);
        lp.topMargin = requireContext().getResources()
                .getDimensionPixelSize(R.dimen.dialog_margin_top);
        this.pathField.setLayoutParams(lp);
        this.folderField.setLayoutParams(lp);

        //region Add views
        linearLayout.addView(this.pathField);
        linearLayout.addView(this.folderField);
        //endregion

        dialogBuilder.setView(linearLayout);
        // A null listener here only creates the button; the real handler is attached in onShow so
        // that an invalid path keeps the dialog open.
        dialogBuilder.setPositiveButton(R.string.dialog_path_substitution_ok, null);
        //endregion

        //region Set focus soft input mode.
        Dialog dialog = dialogBuilder.create();
        // Shows the keyboard when the dialog opens and pans the window rather than resizing it.
        dialog.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.
                SOFT_INPUT_ADJUST_PAN
        );
        //endregion

        dialog.setOnShowListener(new DialogShowListener(this, 1));
        return dialog;
    }

    @Override
    public final void onActivityResult(int requestCode, Intent data) {
        // 980 is the request code FolderPickListener uses to start the picker, so results of other
        // requests are ignored.
        if (requestCode != 980) {
            // Return if not the relevant request ID
            return;
        }

        Uri folder = data.getData();
        if (folder == null) {
            Logger.error("Invalid URI. Select Again.");
            return;
        }

        Logger.debug("uri:%s", folder.toString());
        // Only the read grant is made persistable, which keeps read access to the folder across
        // restarts.
        requireActivity().getContentResolver().takePersistableUriPermission(
                folder,
                Intent.FLAG_GRANT_READ_URI_PERMISSION
        );

        String folderStr = folder.toString();
        folderField.setText(folderStr);
        String msg = getString(R.string.toast_success);
        showToast(msg);
    }

    @Override
    public final void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        String path = pathField.getText().toString();
        outState.putString("args-path", path);
        String folder = folderField.getText().toString();
        outState.putString("args-uri", folder);
    }

    /**
     * Receives the typed path and the folder URI text exactly as they appear in the two fields.
     */
    public interface SubstitutionListener {

        void onPathSubstitution(String path, String uri);

    }
}
