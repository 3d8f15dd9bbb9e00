/*
 * Holds the repository DAO, the current search text and the paging settings that
 * RepositorySearchFunction and RepositoryTask read. The repositories field is not set here and
 * stays null until a caller assigns it.
 */
package app.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.PagingConfig;
import androidx.paging.PagingData;

import app.model.Repository;

import models.RepositoryDao;

public final class RepositoryViewModel {

    public final RepositoryDao index;
    public final MutableLiveData<String> searchQuery = new MutableLiveData<>();
    // The same paging as the entry list: pages of 20, prefetch 40, at most 200 held.
    public final PagingConfig pagingConfig = new PagingConfig(20, 40, true, 20, 200, 200);

    public LiveData<PagingData<Repository>> repositories;

    public RepositoryViewModel(RepositoryDao index) {
        this.index = index;
    }
}
