/*
 * Edits a style's text in a multi-line field inside an alert dialog and hands the result to the
 * listener that BaseDialogFragment set to the host. The text typed so far survives re-creation
 * because onSaveInstanceState stores it, and onCreateDialog then reads the saved bundle instead of
 * the arguments.
 */
package app.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.text.InputType;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.base.BaseDialogFragment;

import org.eu.thedoc.bibtexmanager.R;

/**
 * Edits a style's content; its name ("args-title") is the title. Save hands both to the callback.
 */
public class StyleEditDialog extends BaseDialogFragment<StyleEditDialog.Callback> {
    public EditText contentField;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // After re-creation the content comes from the saved state, while the title always comes
        // from the arguments.
        Bundle args = savedInstanceState == null ? requireArguments() : savedInstanceState;
        String name = requireArguments().getString("args-title");
        contentField = new EditText(requireContext());
        contentField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        contentField.setText(args.getString("args-content"));
        return new MaterialAlertDialogBuilder(requireContext())
                .setTitle(name)
                .setView(contentField)
                .setPositiveButton(R.string.dialog_style_edit_save, (dialog, which) -> listener.saveStyle(name, contentField.getText().toString()))
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The saved key matches the argument key, so one read works for both bundles.
        outState.putString("args-content", contentField.getText().toString());
    }

    public interface Callback {
        void saveStyle(String filename, String content);
    }
}
