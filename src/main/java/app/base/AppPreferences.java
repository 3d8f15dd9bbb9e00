/*
 * Wraps the private preferences file with string read and write helpers; BaseActivity reads the
 * theme, accent and surface settings through it.
 */
package app.base;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The settings file "_default_pref".
 */
public final class AppPreferences {
    public final SharedPreferences prefs;

    public AppPreferences(Context context) {
        this.prefs = context.getSharedPreferences("_default_pref", Context.MODE_PRIVATE);
    }

    public void putString(String key, String value) {
        // apply saves in the background, but a later getString on the same preferences already
        // sees the new value.
        prefs.edit().putString(key, value).apply();
    }

    public String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }
}
