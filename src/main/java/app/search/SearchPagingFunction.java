/*
 * Turns a search string into a LiveData stream of paged DAO results: the string is wrapped in
 * wildcards, bound into a QueryCallable of kind 0, and handed with the view model's paging config
 * to a Pager.
 */
package app.search;

import kotlin.jvm.functions.Function1;
import androidx.paging.Pager;
import androidx.paging.PagingConfig;
import androidx.paging.PagingLiveData;

import data.BibTexDao;

public final class SearchPagingFunction implements Function1 {
	
	public final SearchViewModel viewModel;
	public final BibTexDao dao;
	
	public SearchPagingFunction(SearchViewModel viewModel, BibTexDao dao) {
		
		this.viewModel = viewModel;
		this.dao = dao;
	}

	@Override
	public final Object invoke(Object o) {
		
		String query = (String) o;
		SearchViewModel viewModel = this.viewModel;
		// SQL LIKE pattern
		String pattern = "%" + query + "%";
		// Kind 0 makes invoke call dao.search, so a query of "knuth" searches for "%knuth%".
		QueryCallable factory = new QueryCallable(dao, pattern, 0);
		PagingConfig config = viewModel.pagingConfig;
		return PagingLiveData.getLiveData(new Pager<>(config, factory));
	}
}
