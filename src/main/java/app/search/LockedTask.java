/*
 * Pairs an Android context with a BibTeX database field, and gives BaseTask the listener type
 * declared inside this class.
 */
package app.search;

import android.content.Context;

import org.jbibtex.BibTeXDatabase;
import app.tasks.BaseTask;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.Lock;

public final class LockedTask extends BaseTask<LockedTask.LoadListener> {

	/**
	 * Static, so every instance shares one map of locks keyed by string, and the concurrent map
	 * allows access from several threads.
	 */
	public static final ConcurrentHashMap<String, Lock> LOCKS =
		new ConcurrentHashMap<String, Lock>();
	public final Context context;
	public BibTeXDatabase store;

	public LockedTask(Context context) {

		this.context = context;
	}
    
	public interface LoadListener extends BaseTask.Listener {

		/**
		 * Called when a load ends, with whether it updated the database.
		 */
		void onLoadFinished(boolean updated);
	}
}
