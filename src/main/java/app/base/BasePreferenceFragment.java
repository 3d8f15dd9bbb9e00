package app.base;

import android.content.Context;

import androidx.preference.PreferenceFragmentCompat;

public abstract class BasePreferenceFragment extends PreferenceFragmentCompat {
    public PreferenceComponent preferenceComponent;

    public PreferenceComponent getPreferenceComponent() {
        if (preferenceComponent == null) {
            preferenceComponent = new PreferenceComponent(requireContext());
        }
        return preferenceComponent;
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
