/*
 * Shows the app's preference screen and applies theme changes while the screen is resumed.
 * onResume registers it for shared-preference changes and onPause removes it, so only changes made
 * in between reach onSharedPreferenceChanged. A theme change is applied and the activity
 * recreated. Accent and surface choices are copied into AppPreferences under a light or dark key
 * chosen by the current theme type, and the activity is recreated when the new index differs from
 * the picker's.
 */
package app.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.preference.Preference;

import app.base.AppPreferences;
import app.base.BaseActivity;
import app.base.BasePreferenceFragment;
import app.style.ThemeUtils;
import app.theme.ThemePicker;

import org.eu.thedoc.basemodule.screens.oss.LicenseActivity;
import org.eu.thedoc.bibtexmanager.R;

public class SettingsFragment extends BasePreferenceFragment implements SharedPreferences.OnSharedPreferenceChangeListener {

    public AppPreferences themeManager;

    public SettingsFragment() {
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        getPreferenceComponent().initialize();
        // The file name must be set before setPreferencesFromResource, so that the inflated
        // preferences read and write that file.
        getPreferenceManager().setSharedPreferencesName("_default_pref");
        setPreferencesFromResource(R.xml.prefs, rootKey);

        themeManager = getPreferenceComponent().appPreferences();
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        String title = getString(R.string.action_settings);
        ((BaseActivity) requireActivity()).setToolbarTitle(title);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public boolean onPreferenceTreeClick(Preference preference) {
        // The open-source item launches the license screen with the file it should show. Returning
        // true consumes the click, while false leaves other preferences to the default handling.
        if ("key_oss".equals(preference.getKey())) {
            startActivity(new Intent(getContext(), LicenseActivity.class).putExtra("args-file-name", "open_source_licenses.json"));
            return true;
        }
        return false;
    }

    @Override
    public void onSharedPreferenceChanged(@NonNull SharedPreferences sharedPreferences, String key) {
        // The theme type is parsed on every change. A missing value counts as 0, and non-numeric
        // text throws NumberFormatException.
        int theme_type = Integer.parseInt(sharedPreferences.getString(getString(R.string.prefs_display_theme_key), String.valueOf(0)));
        if (getString(R.string.prefs_display_theme_key).equals(key)) {
            ThemeUtils.applyTheme(requireContext(), themeManager, theme_type);
            requireActivity().recreate();

        } else if (getString(R.string.prefs_display_theme_accent_key).equals(key)) {
            String defaultValue = String.valueOf(0);

            // Type 0 stores under the light accent key and type 1 under the dark one; any other
            // type stores nothing but still checks whether to recreate.
            if (theme_type == 0) {
                themeManager.putString(getString(R.string.prefs_theme_light_accent_color), sharedPreferences.getString(key, defaultValue));
            } else if (theme_type == 1) {
                themeManager.putString(getString(R.string.prefs_theme_dark_accent_color), sharedPreferences.getString(key, defaultValue));
            }

            ThemePicker themePicker = ((BaseActivity) requireActivity()).themePicker;
            int accentIndex = Integer.parseInt(sharedPreferences.getString(key, defaultValue));
            // Out-of-range indexes fall back to the first entry.
            if (!(accentIndex >= 0 && accentIndex < 10)) {
                accentIndex = 0;
            }
            // Example: a stored "12" is out of range and becomes 0, and the activity is recreated
            // only if the picker's surfaceIndex is not 0.
            if (accentIndex != themePicker.surfaceIndex) {
                themePicker.activity.recreate();
            }

        } else if (getString(R.string.prefs_display_theme_surface_key).equals(key)) {

            if (theme_type == 0) {
                themeManager.putString(getString(R.string.prefs_theme_light_surface_color), sharedPreferences.getString(key, "0"));
            } else if (theme_type == 1) {
                // The defaults differ by theme: a missing light surface stores "0", and a missing
                // dark one stores "1".
                themeManager.putString(getString(R.string.prefs_theme_dark_surface_color), sharedPreferences.getString(key, "1"));
            }

            ThemePicker themePicker = ((BaseActivity) requireActivity()).themePicker;
            int themeIndex = Integer.parseInt(sharedPreferences.getString(key, "0"));
            // Surface indexes run from 0 to 7; for example, "9" is treated as 0.
            if (!(themeIndex >= 0 && themeIndex < 8)) {
                themeIndex = 0;
            }

            if (themeIndex != themePicker.themeIndex)
                themePicker.activity.recreate();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        getPreferenceScreen().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        getPreferenceScreen().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
    }
}
