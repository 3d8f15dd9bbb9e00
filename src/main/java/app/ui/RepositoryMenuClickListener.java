/*
 * Forwards a tap on a row's menu button to the adapter's listener as showPopupMenu, with the
 * tapped view as anchor and the row's repository captured at bind time.
 */
package app.ui;

import android.view.View;

import app.model.Repository;

public final class RepositoryMenuClickListener implements View.OnClickListener {
    public final RepositoryAdapter adapter;
    public final Repository repository;

    public RepositoryMenuClickListener(RepositoryAdapter adapter, Repository repository) {
        this.adapter = adapter;
        this.repository = repository;
    }

    @Override
    public final void onClick(View view) {
        ((RepositoryAdapter.RepositoryItemListener) this.adapter.listener).showPopupMenu(view, this.repository);
    }
}
