/*
 * Holds the search input, the paging settings that SearchPagingFunction reads, and a field for
 * paged results that the constructor leaves null.
 */
package app.search;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.PagingConfig;
import androidx.paging.PagingData;

import data.BibTexModel;

public final class SearchViewModel {

    public final MutableLiveData<String> queryInput = new MutableLiveData<>();
	public final PagingConfig pagingConfig;
    
    public LiveData<PagingData<BibTexModel>> pagedResults;
	
	public SearchViewModel() {

		// The unlabelled positions are prefetch distance 40, initial load size 20, max size 200
		// and jump threshold 200; max size must be at least 20 + 2 × 40 = 100.
		pagingConfig = new PagingConfig(
			
			20, // pageSize 
			40,
			true, // enablePlaceholders
			20,
			200,
			200
		);
	}
}
