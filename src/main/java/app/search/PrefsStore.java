/*
 * Wraps one shared preferences file, whose name is the same for every key, together with a key;
 * the constructor leaves editor null.
 */
package app.search;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.fragment.app.FragmentActivity;

public final class PrefsStore {
    
    public final String key;
    public final SharedPreferences prefs;
	public SharedPreferences.Editor editor;
    
	public PrefsStore(FragmentActivity activity, String key) {

        this.key = key;
        // Only this app can read the file.
        this.prefs = activity.getSharedPreferences("_bibtex" + ".prefs", Context.MODE_PRIVATE);
	}
}
