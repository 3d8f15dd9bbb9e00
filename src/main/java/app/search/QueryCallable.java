package app.search;

import data.BibTexDao;
import app.viewmodel.RepositoryViewModel;
import kotlin.jvm.functions.Function0;

// Deferred search, either on a DAO (kind 0) or on a repository's index.
public final class QueryCallable implements Function0 {

	public final int kind;
	public final String query;
	public final Object target;
		
	public QueryCallable(Object target, String query, int kind) {
		
		this.kind = kind;
		this.target = target;
		this.query = query;
	}

	/**
	 * The search runs again on each call, and nothing is cached.
	 */
	@Override
	public final Object invoke() {

		Object that = this.target;
		String q = this.query;
		
		Object result;
		// Every kind other than 0 casts target to RepositoryViewModel, so target must match kind.
		switch (kind) {
			case 0:
				result = ((BibTexDao) that).search(q);
				break;
			default:
				result = ((RepositoryViewModel) that).index.search(q);
		}
		
		return result;
	}
}
