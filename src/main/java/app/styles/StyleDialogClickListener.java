/*
 * Handles the import and reset buttons of the style dialog. Action 0 opens the system document
 * picker for CSL files, and the result returns to StyleDialogFragment.onActivityResult under
 * request code 987. Any other action deletes the ".styles" folder in the app's files directory,
 * resets the styles through Utils, and reloads the dialog's list.
 */
package app.styles;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.common.Utils;
import app.files.FileType;
import logger.Logger;
import routing.DeepLinkRouter;
import org.apache.commons.io.FileUtils;

import java.io.File;
import java.io.IOException;

public final class StyleDialogClickListener implements View.OnClickListener {
  public final StyleDialogFragment dialog;
  public final int                 action;

  public StyleDialogClickListener(final StyleDialogFragment dialog, final int action) {
    this.action = action;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View v) {
    switch (action) {
      case 0:
        final int defaultValue = StyleDialogFragment.DEFAULT_VALUE;
        DeepLinkRouter navigate = dialog.router;
        Intent jsonResultIntent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        // The wildcard type lets the picker open, while EXTRA_MIME_TYPES narrows the choice to the
        // CSL mime type.
        jsonResultIntent.setType("*/*");
        jsonResultIntent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{
          FileType.CSL.mime
        });
        jsonResultIntent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
        jsonResultIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Access the filesystem through Storage Access Framework
        navigate.activity.startActivityForResult(jsonResultIntent, 987);
        return;
      default:
        final int defaultValue1 = StyleDialogFragment.DEFAULT_VALUE;
        Context context = dialog.getContext();
        File oldStyleFolder = new File(context.getFilesDir(), ".styles");
        if (oldStyleFolder.exists()) {
          try {
            // A failed delete is only logged, so the reset and reload still run.
            FileUtils.deleteDirectory(oldStyleFolder);
          } catch (IOException e) {
            Logger.error(e);
          }
        }
        Utils.resetStyles(dialog.getContext());
        // Reloading after the reset lets the dialog list show the reset styles.
        dialog.controller.loader.load();
    }
  }
}
