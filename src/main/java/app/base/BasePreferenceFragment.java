/*
 * Base of the settings screens. It creates a PreferenceComponent on first use and, once the view
 * exists, asks the host activity to show the back arrow. The component's appPreferences stays null
 * until initialize is called, so initialize must run before appPreferences().
 */
package app.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.preference.PreferenceFragmentCompat;

import main.MainView;

public abstract class BasePreferenceFragment extends PreferenceFragmentCompat {
    public PreferenceComponent preferenceComponent;

    public PreferenceComponent getPreferenceComponent() {
        if (preferenceComponent == null) {
            // Uses requireContext, so the first call must come while the fragment is attached.
            preferenceComponent = new PreferenceComponent(requireContext());
        }
        return preferenceComponent;
    }

    /**
     * Preferences are shown on top of another screen; the toolbar arrow leads back to it.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((MainView) requireActivity()).setBackButtonVisible(true);
    }

    public static final class PreferenceComponent {
        public final Context context;
        public AppPreferences appPreferences;

        public PreferenceComponent(Context context) {
            this.context = context;
        }

        public void initialize() {
            appPreferences = new AppPreferences(context);
        }

        public AppPreferences appPreferences() {
            return appPreferences;
        }
    }
}
