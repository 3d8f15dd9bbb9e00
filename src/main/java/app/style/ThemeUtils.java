package app.style;

import android.content.Context;

import androidx.appcompat.app.AppCompatDelegate;

import app.base.AppPreferences;

public final class ThemeUtils {

    /**
     * Theme type 0 is light, 1 dark and anything else follows the system. The accent and surface
     * stored in prefs for the type are applied by BaseActivity when the activity is recreated.
     */
    public static void applyTheme(Context context, AppPreferences prefs, int themeType) {
        AppCompatDelegate.setDefaultNightMode(themeType == 0 ? AppCompatDelegate.MODE_NIGHT_NO
                : themeType == 1 ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }
}
