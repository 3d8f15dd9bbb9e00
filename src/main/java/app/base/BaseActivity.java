/*
 * Prepares every activity of the app. onCreate reads the theme, accent and surface settings,
 * applies them in the order the theme system needs, and creates the AppComponent, whose navigator
 * holder gets a FragmentNavigator. A picker result that reaches the activity with RESULT_OK and
 * data is passed down the whole fragment tree to every BaseDialogFragment.
 */
package app.base;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.navigation.ContainerProvider;
import app.navigation.FragmentNavigator;
import app.style.ThemeUtils;
import app.theme.ThemePicker;

import component.AppComponent;

import org.eu.thedoc.bibtexmanager.R;

/**
 * Applies the chosen surface and accent styles, holds the activity's services and hands picker
 * results on to the dialogs that started them.
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Holds the accent, surface and theme indices that SettingsFragment reads.
     */
    public ThemePicker themePicker;
    /**
     * A new component is made on each onCreate; dialogs reach it through getComponent.
     */
    public AppComponent component;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        themePicker = new ThemePicker(this);
        AppPreferences prefs = new AppPreferences(this);
        // The stored theme type's night mode; light (0) and dark (1) also put their own accent and
        // surface into the lists' keys, any other type uses the ones last chosen.
        ThemeUtils.applyTheme(this, prefs, Integer.parseInt(prefs.getString(getString(R.string.prefs_display_theme_key), "0")));
        String accentValue = prefs.getString(getString(R.string.prefs_display_theme_accent_key), "0");
        String surfaceValue = prefs.getString(getString(R.string.prefs_display_theme_surface_key), "0");
        int accent = styleIndex(accentValue, ThemePicker.ACCENT_STYLES.length);
        int surface = styleIndex(surfaceValue, ThemePicker.SURFACE_STYLES.length);
        // SettingsFragment compares a newly chosen accent with surfaceIndex and a newly chosen
        // surface with themeIndex.
        themePicker.accentIndex = accent;
        themePicker.surfaceIndex = accent;
        themePicker.themeIndex = surface;
        // setTheme comes before super.onCreate so views built during creation already use the
        // surface style.
        setTheme(ThemePicker.SURFACE_STYLES[surface]);
        super.onCreate(savedInstanceState);
        // After super.onCreate: a night-mode change applied there sets the surface style again.
        getTheme().applyStyle(ThemePicker.ACCENT_STYLES[accent], true);
        component = new AppComponent(this, 0);
        // The cast requires the subclass to implement ContainerProvider, or onCreate throws
        // ClassCastException.
        component.getNavigatorHolder().navigator = new FragmentNavigator(this, (ContainerProvider) this, getSupportFragmentManager());
    }

    // Out-of-range values fall back to the first style.
    private static int styleIndex(String value, int count) {
        int index = Integer.parseInt(value);
        // With 3 styles, "2" gives 2 while "5" or "-1" gives 0; a string that is not a number
        // throws NumberFormatException in parseInt instead.
        return index >= 0 && index < count ? index : 0;
    }

    public AppComponent getComponent() {
        return component;
    }

    public void setToolbarTitle(String title) {
        // An activity without an action bar leaves the title unchanged.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The Up arrow behaves like the back button.
        onBackPressed();
        return true;
    }

    /**
     * The pickers are started on the activity, so their results are handed on to the dialogs.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            // Cancelled results and results with no data never reach the dialogs.
            forwardResult(getSupportFragmentManager(), requestCode, data);
        }
    }

    private static void forwardResult(FragmentManager fragmentManager, int requestCode, Intent data) {
        for (Fragment fragment : fragmentManager.getFragments()) {
            if (fragment instanceof BaseDialogFragment) {
                ((BaseDialogFragment) fragment).onActivityResult(requestCode, data);
            }
            // The recursion reaches dialogs shown by nested fragments, and every matching dialog
            // gets the result, whichever one started the picker.
            forwardResult(fragment.getChildFragmentManager(), requestCode, data);
        }
    }
}
