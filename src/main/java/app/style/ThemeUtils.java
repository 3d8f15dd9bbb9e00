/*
 * Applies a chosen theme type. It first sets AppCompat's night mode, then, for an explicit light
 * or dark choice, copies that type's own saved accent and surface into the shared accent and
 * surface keys.
 */
package app.style;

import android.content.Context;

import androidx.appcompat.app.AppCompatDelegate;

import app.base.AppPreferences;

import org.eu.thedoc.bibtexmanager.R;

public final class ThemeUtils {

    /**
     * Theme type 0 is light, 1 dark and anything else follows the system. Light and dark each keep
     * their own accent and surface: the type's ones are copied into the lists' keys, which
     * BaseActivity applies when the activity is (re)created.
     */
    public static void applyTheme(Context context, AppPreferences prefs, int themeType) {
        // The default night mode applies to the whole app, and AppCompat applies it to its
        // activities, so the choice takes effect without further calls here.
        AppCompatDelegate.setDefaultNightMode(themeType == 0 ? AppCompatDelegate.MODE_NIGHT_NO
                : themeType == 1 ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        // Following the system, which is any type other than 0 or 1, leaves the shared accent and
        // surface keys untouched. They keep whatever an earlier light or dark call copied there.
        if (themeType == 0 || themeType == 1) {
            String accentKey = context.getString(R.string.prefs_display_theme_accent_key);
            // A type without a stored accent keeps the one last chosen; its surface defaults to
            // White (0) for light and Black (1) for dark, as SettingsFragment stores them.
            prefs.putString(accentKey, prefs.getString(context.getString(themeType == 0
                    ? R.string.prefs_theme_light_accent_color : R.string.prefs_theme_dark_accent_color), prefs.getString(accentKey, "0")));
            prefs.putString(context.getString(R.string.prefs_display_theme_surface_key), prefs.getString(context.getString(themeType == 0
                    ? R.string.prefs_theme_light_surface_color : R.string.prefs_theme_dark_surface_color), String.valueOf(themeType)));
        }
    }
}
