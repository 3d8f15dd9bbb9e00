/*
 * Handles the two clicks of the path substitution dialog. Action 0 opens the system folder picker,
 * starting at the folder already in the field when possible. The picked tree returns through
 * PathSubstitutionDialog.onActivityResult under request code 980. Any other action checks that a
 * path was typed, passes the path and folder text to the dialog's listener, and dismisses the
 * dialog. The dialog stays open when the path is missing.
 */
package app.styles;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.DocumentsContract;
import android.view.View;
import android.widget.EditText;

import androidx.documentfile.provider.DocumentFile;

import text.charset.StringUtils;
import logger.Logger;
import routing.DeepLinkRouter;

import org.eu.thedoc.bibtexmanager.R;

public final class FolderPickListener implements View.OnClickListener {

    public final PathSubstitutionDialog dialog;

    public final int action;

    public FolderPickListener(final PathSubstitutionDialog dialog, final int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                final int requestId = PathSubstitutionDialog.REQUEST_ID;
                DeepLinkRouter navigate = dialog.router;
                EditText editText = dialog.folderField;
                String folder = editText.getText().toString();

                // Opening a document tree lets the user grant access to a whole folder, and the
                // flags ask for persistable read and write access covering its contents.
                Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
                intent.addFlags(
                        Intent.FLAG_GRANT_READ_URI_PERMISSION        |
                        Intent.FLAG_GRANT_WRITE_URI_PERMISSION       |
                        Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION |
                        Intent.FLAG_GRANT_PREFIX_URI_PERMISSION
                );

                // EXTRA_INITIAL_URI is only honoured from API 26. The lookup is skipped when the
                // field is empty, so the picker opens at its own default.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !folder.isEmpty()) {
                    try {
                        DocumentFile existingFolder = DocumentFile.fromTreeUri(navigate.activity, Uri.parse(folder));
                        // A tree URI that fails to parse or resolve, or no longer exists, leaves
                        // the intent without a start location rather than aborting the picker.
                        if (existingFolder != null && existingFolder.exists()) {
                            intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, existingFolder.getUri());
                            Logger.debug("EXTRA_INITIAL_URI:%s", existingFolder.getUri());
                        }
                    } catch (Exception ignored) { }
                }

                // Open folder picker
                navigate.activity.startActivityForResult(intent, 980);
                break;
            default:
                EditText pathField = dialog.pathField;
                String old = pathField.getText().toString();

                // An empty path puts an error on the field and returns without dismissing, so the
                // user can correct it.
                if (StringUtils.isEmpty(old)) {
                    EditText pathField2 = dialog.pathField;
                    String message = dialog.getString(R.string.dialog_path_substitution_path_error);
                    pathField2.setError(message);
                    return;
                }

                // Inform listener
                PathSubstitutionDialog dialog2 = dialog;
                PathSubstitutionDialog.SubstitutionListener listener = dialog2.listener;
                EditText pathField1 = dialog2.pathField;
                String old1 = pathField1.getText().toString();
                EditText editText1 = dialog2.folderField;
                // Only the path is validated, so the folder text is passed on as it stands, even
                // when empty.
                String folder1 = editText1.getText().toString();
                listener.onPathSubstitution(old1, folder1);

                // Dismiss
                dialog2.dismiss();
        }
    }
}
