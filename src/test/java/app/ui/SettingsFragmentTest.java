/*
 * Tests the settings screen reached from MainActivity under Robolectric. Each test builds the
 * activity, opens settings from the menu, and picks list-preference entries in their dialogs as a
 * user would. Choosing a theme type, accent or surface recreates the activity, so helpers always
 * read the current activity from the controller and compare it with the one that choose returns.
 * The default night mode, AppCompat's delegate list, the database holder and the back handlers are
 * all static, so setup and teardown reset them to keep tests apart. The licenses screen and the
 * ways back to the repository list are covered too.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.preference.ListPreference;
import androidx.recyclerview.widget.RecyclerView;

import app.theme.ThemePicker;

import java.lang.reflect.Field;
import java.util.Collection;

import backpress.BackHandlerRegistry;

import org.eu.thedoc.basemodule.screens.oss.LicenseActivity;
import org.eu.thedoc.bibtexmanager.MainActivity;
import org.eu.thedoc.bibtexmanager.R;
import org.eu.thedoc.bibtexmanager.database.AppDatabase;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {
    /**
     * After a recreate, get() returns the new activity. Helpers therefore go through the
     * controller rather than keeping an activity reference.
     */
    ActivityController<MainActivity> controller;

    @Before
    public void openSettings() throws ReflectiveOperationException {
        // Activities other test classes left running would be recreated by a night-mode change too.
        Field delegates = AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
        // The field is not public, so reflection needs access granted before the static collection
        // can be read and cleared.
        delegates.setAccessible(true);
        ((Collection<?>) delegates.get(null)).clear();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(controller.get()).clickMenuItem(R.id.action_settings);
        // Idling commits the settings fragment transaction so that settings() finds it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void reset() {
        // The activity is destroyed first, then follow-system night mode is restored. This stops a
        // dark choice, which is static, from carrying into the next test.
        controller.pause().stop().destroy();
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        AppDatabase.instance = null;
        BackHandlerRegistry.INSTANCE.handlers.clear();
    }

    SettingsFragment settings() {
        // Returns null once settings has been left, which upArrowAndBackReturnToTheRepositoryList
        // relies on.
        return (SettingsFragment) controller.get().getSupportFragmentManager().findFragmentByTag("SETTINGS_FRAGMENT");
    }

    // Picks entry `index` of a list preference in its dialog, as a user does.
    MainActivity choose(int keyId, int index) {
        // The activity is captured before the click because the choice may recreate it. Callers
        // use assertNotSame against controller.get() to prove that a recreate happened.
        MainActivity before = controller.get();
        settings().findPreference(before.getString(keyId)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The preference's dialog is the newest one. Clicking row `index` selects that entry, and
        // idling applies the change and any recreate.
        dialog.getListView().performItemClick(null, index, index);
        shadowOf(Looper.getMainLooper()).idle();
        return before;
    }

    String value(int keyId) {
        // Values are entry positions stored as strings: choosing surface entry 7 makes this return
        // "7".
        return ((ListPreference) settings().findPreference(controller.get().getString(keyId))).getValue();
    }

    int color(int attr) {
        TypedValue value = new TypedValue();
        // With resolveRefs true, references are followed so data is the final ARGB int. The theme
        // is the current activity's, so it reflects any recreate.
        controller.get().getTheme().resolveAttribute(attr, value, true);
        return value.data;
    }

    @Test
    public void settingsShowsThemeAccentSurfaceAndLicenses() {
        SettingsFragment fragment = settings();
        assertEquals("Settings", controller.get().getSupportActionBar().getTitle().toString());
        assertEquals("_default_pref", fragment.getPreferenceManager().getSharedPreferencesName());
        ListPreference theme = fragment.findPreference(fragment.getString(R.string.prefs_display_theme_key));
        assertEquals("Light", theme.getEntries()[0].toString());
        assertEquals("Dark", theme.getEntries()[1].toString());
        // Accent entries line up by position with ACCENT_STYLES: entry "X" must name the style
        // resource "Accent.X".
        CharSequence[] accents = ((ListPreference) fragment.findPreference(fragment.getString(R.string.prefs_display_theme_accent_key))).getEntries();
        assertEquals(ThemePicker.ACCENT_STYLES.length, accents.length);
        for (int i = 0; i < accents.length; i++) {
            assertEquals("Accent." + accents[i], fragment.getResources().getResourceEntryName(ThemePicker.ACCENT_STYLES[i]));
        }
        CharSequence[] surfaces = ((ListPreference) fragment.findPreference(fragment.getString(R.string.prefs_display_theme_surface_key))).getEntries();
        assertEquals(ThemePicker.SURFACE_STYLES.length, surfaces.length);
        for (int i = 0; i < surfaces.length; i++) {
            String name = surfaces[i].toString();
            // Entries ending in " (dark)" map to "ColorSurfaceDark." plus the rest of the name,
            // and all others to "ColorSurface." plus the name. An entry "Foo (dark)" must
            // therefore be ColorSurfaceDark.Foo.
            assertEquals(name.endsWith(" (dark)") ? "ColorSurfaceDark." + name.replace(" (dark)", "") : "ColorSurface." + name,
                    fragment.getResources().getResourceEntryName(ThemePicker.SURFACE_STYLES[i]));
        }
        assertEquals("Open source licenses", fragment.findPreference("key_oss").getTitle().toString());
    }

    @Test
    public void choosingDarkOrLightSetsNightModeAndRecreates() {
        // Entry 1 is Dark. Choosing it must set the static night mode, recreate into a night
        // configuration and store theme index 1.
        MainActivity before = choose(R.string.prefs_display_theme_key, 1);
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertNotSame(before, controller.get());
        assertEquals(Configuration.UI_MODE_NIGHT_YES, controller.get().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
        assertEquals(1, controller.get().themePicker.themeIndex);
        // Entry 0, Light, reverses each of those.
        before = choose(R.string.prefs_display_theme_key, 0);
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        assertNotSame(before, controller.get());
        assertEquals(Configuration.UI_MODE_NIGHT_NO, controller.get().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
        // A new start applies the stored type's night mode and the accent chosen for it.
        choose(R.string.prefs_display_theme_key, 1);
        // Accent entry 6 is chosen while Dark is active, so it is stored for the dark type.
        choose(R.string.prefs_display_theme_accent_key, 6);
        controller.pause().stop().destroy();
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        // As in a new process, the application's configuration is the day one again.
        RuntimeEnvironment.setQualifiers("notnight");
        // The new activity must apply the stored settings on its own: night mode from the saved
        // type and the dark type's accent. The expected colour is compared as a raw ARGB int.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertEquals(Configuration.UI_MODE_NIGHT_YES, controller.get().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
        assertEquals(0xFFD81B60, color(R.attr.colorAccent));
    }

    @Test
    public void accentAndSurfaceAreKeptPerLightOrDarkTypeAndApplied() {
        // Accent 3 chosen in light recreates the activity and sets accentIndex 3.
        MainActivity before = choose(R.string.prefs_display_theme_accent_key, 3);
        assertNotSame(before, controller.get());
        assertEquals(3, controller.get().themePicker.accentIndex);
        assertEquals(0xFF388E3C, color(R.attr.colorAccent));
        // Surface 7 sets themeIndex 7 and leaves the light accent unchanged.
        before = choose(R.string.prefs_display_theme_surface_key, 7);
        assertNotSame(before, controller.get());
        assertEquals(7, controller.get().themePicker.themeIndex);
        assertEquals(0xFFF4EFE1, color(android.R.attr.colorBackground));
        assertEquals(0xFF388E3C, color(R.attr.colorAccent));
        // Dark keeps its own accent and surface: back in light, the light ones return. The lists show the applied ones.
        choose(R.string.prefs_display_theme_key, 1);
        // Dark's surface list shows dark's stored value "1", not the light 7.
        assertEquals("1", value(R.string.prefs_display_theme_surface_key));
        choose(R.string.prefs_display_theme_accent_key, 5);
        assertEquals(0xFFEF6C00, color(R.attr.colorAccent));
        SharedPreferences prefs = controller.get().getSharedPreferences("_default_pref", 0);
        // Dark's accent is stored under its own key in "_default_pref", as the index string "5".
        assertEquals("5", prefs.getString(controller.get().getString(R.string.prefs_theme_dark_accent_color), null));
        choose(R.string.prefs_display_theme_key, 0);
        // Back in light, the light accent and surface are reapplied and their lists show 3 and 7
        // again.
        assertEquals(0xFF388E3C, color(R.attr.colorAccent));
        assertEquals(0xFFF4EFE1, color(android.R.attr.colorBackground));
        assertEquals("3", value(R.string.prefs_display_theme_accent_key));
        assertEquals("7", value(R.string.prefs_display_theme_surface_key));
        // Back in dark, its list shows its own accent, so the light one can be chosen for dark too.
        choose(R.string.prefs_display_theme_key, 1);
        assertEquals("5", value(R.string.prefs_display_theme_accent_key));
        choose(R.string.prefs_display_theme_accent_key, 3);
        // Index 3 gives the same colour in dark as in light, so an accent index names the same
        // style in both types.
        assertEquals(0xFF388E3C, color(R.attr.colorAccent));
    }

    @Test
    public void licensesListLibrariesAndOpenTheirPages() {
        settings().findPreference("key_oss").performClick();
        // The licenses item starts LicenseActivity with the JSON file name as an extra. The test
        // then builds that activity from the same intent.
        Intent intent = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(LicenseActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("open_source_licenses.json", intent.getStringExtra("args-file-name"));
        LicenseActivity licenses = Robolectric.buildActivity(LicenseActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = (RecyclerView) ((ViewGroup) licenses.findViewById(R.id.activity_generic_frameLayout)).getChildAt(0);
        View row = list.getChildAt(0);
        assertEquals("AndroidX AppCompat", ((TextView) row.findViewById(R.id.license_project)).getText().toString());
        assertEquals("1.3.1", ((TextView) row.findViewById(R.id.license_version)).getText().toString());
        assertEquals("androidx.appcompat:appcompat", ((TextView) row.findViewById(R.id.license_package)).getText().toString());
        assertEquals("Copyright (c) 2018 The Android Open Source Project", ((TextView) row.findViewById(R.id.license_copyright)).getText().toString());
        assertEquals("Apache License 2.0", ((TextView) row.findViewById(R.id.license_name)).getText().toString());
        // The general link opens the project page with ACTION_VIEW; the details link opens the
        // licence text page.
        row.findViewById(R.id.license_general).performClick();
        Intent view = shadowOf(licenses).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://developer.android.com/jetpack/androidx/releases/appcompat", view.getDataString());
        row.findViewById(R.id.license_details).performClick();
        assertEquals("https://www.apache.org/licenses/LICENSE-2.0.txt", shadowOf(licenses).getNextStartedActivity().getDataString());
        // Home in the licenses screen finishes that activity.
        shadowOf(licenses).clickMenuItem(android.R.id.home);
        assertTrue(licenses.isFinishing());
    }

    @Test
    public void upArrowAndBackReturnToTheRepositoryList() {
        // Both the home item and back press pop settings and restore the app title. Settings is
        // reopened between the two checks.
        shadowOf(controller.get()).clickMenuItem(android.R.id.home);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(settings());
        assertEquals("BibTeX Manager", controller.get().getSupportActionBar().getTitle().toString());
        shadowOf(controller.get()).clickMenuItem(R.id.action_settings);
        shadowOf(Looper.getMainLooper()).idle();
        controller.get().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(settings());
        assertEquals("BibTeX Manager", controller.get().getSupportActionBar().getTitle().toString());
    }
}
