/*
 * Supplies a fragment on request, or null when there is none.
 */
package app.navigation;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public interface FragmentProvider {
    @Nullable
    Fragment getFragment();
}
