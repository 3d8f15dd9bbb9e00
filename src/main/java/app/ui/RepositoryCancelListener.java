/*
 * Forwards a cancel of the repository dialog, such as a back press, to
 * RepositoryDialogFragment.notifyCancelled, which tells the fragment's listener. The interface
 * argument goes unused.
 */
package app.ui;

import android.content.DialogInterface;

public final class RepositoryCancelListener implements DialogInterface.OnCancelListener {
    public final RepositoryDialogFragment dialog;

    public RepositoryCancelListener(RepositoryDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        RepositoryDialogFragment.notifyCancelled(this.dialog, dialogInterface);
    }
}
