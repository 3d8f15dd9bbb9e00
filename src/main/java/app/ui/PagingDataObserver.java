/*
 * Receives each PagingData that the fragment's repository LiveData emits and passes it, with the
 * held adapter, to RepositoryListFragment.submitPagingData, which feeds the list.
 */
package app.ui;

import androidx.lifecycle.Observer;
import androidx.paging.PagingData;

public final class PagingDataObserver implements Observer {
    public final RepositoryAdapter adapter;
    public final RepositoryListFragment fragment;

    public PagingDataObserver(RepositoryListFragment fragment, RepositoryAdapter adapter) {
        this.fragment = fragment;
        this.adapter = adapter;
    }

    @Override
    public final void onChanged(Object obj) {
        RepositoryListFragment.submitPagingData(this.fragment, this.adapter, (PagingData) obj);
    }
}
