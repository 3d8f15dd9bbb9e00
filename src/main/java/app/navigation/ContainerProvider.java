/*
 * Supplies the FrameLayout whose id FragmentNavigator replaces fragments into.
 */
package app.navigation;

import android.widget.FrameLayout;

public interface ContainerProvider {
    FrameLayout getContainer();
}
