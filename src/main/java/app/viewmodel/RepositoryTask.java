/*
 * Runnable that applies one write to the view model's DAO when run, so that it can be handed to an
 * executor.
 */
package app.viewmodel;

import app.model.Repository;

/**
 * Writes a repository on the disk executor: kind 0 saves it, kind 1 deletes it.
 */
public final class RepositoryTask implements Runnable {
    public final RepositoryViewModel viewModel;
    public final Repository repository;
    public final int kind;

    public RepositoryTask(RepositoryViewModel viewModel, Repository repository, int kind) {
        this.viewModel = viewModel;
        this.repository = repository;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // The return keeps the insert from falling through into the delete branch.
                viewModel.index.insert(repository);
                return;
            // Any kind other than 0 lands here, so every non-zero kind deletes.
            default:
                viewModel.index.delete(repository);
        }
    }
}
