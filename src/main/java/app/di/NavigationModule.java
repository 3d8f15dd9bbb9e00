/*
 * Keeps the navigator as a plain Object, so readers must cast it.
 */
package app.di;

/**
 * Holds the activity's FragmentNavigator; BaseActivity sets it in onCreate.
 */
public final class NavigationModule {
    public Object navigator;
}
