/*
 * Routes a click inside the repository dialog by its action code: 0 opens the BibTeX file picker,
 * and any other value validates and saves the entered repository.
 */
package app.ui;

import android.view.View;

public final class RepositoryDialogClickListener implements View.OnClickListener {
    public final RepositoryDialogFragment dialog;
    public final int action;

    public RepositoryDialogClickListener(RepositoryDialogFragment dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                RepositoryDialogFragment.pickBibtexFile(this.dialog, view);
                return;
            default:
                RepositoryDialogFragment.saveRepositoryFromInput(this.dialog, view);
                return;
        }
    }
}
