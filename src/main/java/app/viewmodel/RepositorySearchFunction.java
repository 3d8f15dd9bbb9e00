/*
 * Kotlin function object that turns search text into paged LiveData. Each call wraps the text in a
 * QueryCallable and builds a Pager with the view model's paging settings.
 */
package app.viewmodel;

import androidx.paging.Pager;
import androidx.paging.PagingLiveData;

import app.search.QueryCallable;

import kotlin.jvm.functions.Function1;

public final class RepositorySearchFunction implements Function1 {

	public final RepositoryViewModel viewModel;

	public RepositorySearchFunction(RepositoryViewModel viewModel) {

		this.viewModel = viewModel;
	}

	@Override
	public final Object invoke(Object o) {

		// Kind 1 sends the search to the view model's DAO, with the query as a LIKE pattern.
		QueryCallable factory = new QueryCallable(viewModel, "%" + o + "%", 1);
		// Every call makes a new Pager, so each query starts its own paging stream. For "smith"
		// the pattern is "%smith%", and a null input gives "%null%".
		return PagingLiveData.getLiveData(new Pager<>(viewModel.pagingConfig, factory));
	}
}
