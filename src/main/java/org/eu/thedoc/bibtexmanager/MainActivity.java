/*
 * Hosts the app's single fragment container under a toolbar holding a search view, plus an
 * indeterminate progress bar, and lends these views to other code through ContainerProvider and
 * MainView. On first creation it asks the FragmentNavigator held by the component's navigator
 * holder to show a RepositoryListFragment. Back presses consult only the first handler in the back
 * handler registry, then either arm a two-second double-press exit when the back stack is empty or
 * remove, pop or replace fragments through the navigator.
 */
package org.eu.thedoc.bibtexmanager;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.ui.RepositoryListFragment;

import app.base.BaseActivity;

import logger.Logger;

import java.util.Iterator;

import main.MainView;

import app.navigation.ContainerProvider;
import app.navigation.FragmentNavigator;
import app.navigation.FragmentProvider;

import backpress.BackHandlerRegistry;

import app.di.NavigationModule;

public class MainActivity extends BaseActivity
        implements ContainerProvider, MainView {
    public SearchView searchView;
    public FrameLayout fragmentContainer;
    public ProgressBar progressBar;
    public Toolbar toolbar;

    public BackHandlerRegistry backHandlers;
    public NavigationModule navigatorHolder;

    /**
     * Set by a back press on an empty back stack and cleared by a callback posted 2000 ms later;
     * while it is true, the next such press closes the activity.
     */
    public boolean exitPending = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generic_with_appbar_and_framelayout);
        toolbar = findViewById(R.id.toolbar);
        searchView = toolbar.findViewById(R.id.searchView);
        progressBar = findViewById(R.id.progressBar);
        progressBar.setIndeterminate(true);
        String title = getString(R.string.app_name);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            // An empty app name leaves the action bar's title settings untouched.
            if (!title.equals("")) {
                getSupportActionBar().setTitle(title);
                getSupportActionBar().setDisplayShowTitleEnabled(true);
            }
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        }
        fragmentContainer = findViewById(R.id.activity_generic_frameLayout);

        backHandlers = getComponent().getBackHandlerRegistry();
        navigatorHolder = getComponent().getNavigatorHolder();

        // Skipped on recreation because the fragment manager restores its own saved fragments.
        if (savedInstanceState == null) {
            FragmentNavigator navigator = (FragmentNavigator)
                    getComponent().getNavigatorHolder().navigator;
            navigator.replaceFragment(new RepositoryListFragment(), false, true, "REPOSITORY_FRAGMENT", false);
        }
    }

    @Override
    public final void onBackPressed() {
        Logger.info("onBackPressed");
        FragmentManager activeFragmentManager = getSupportFragmentManager();
        int backStackSize = activeFragmentManager.getBackStackEntryCount();
        Logger.info("back stack count is %s", backStackSize);

        // With nothing on the back stack, the press either exits when armed or goes to the first
        // back handler before arming the exit.
        if (backStackSize == 0) {
            if (exitPending) {
                Logger.info("incrementing launch count ... ");
                super.onBackPressed();
                Logger.info("terminating app");
                finish();
            } else {
                Iterator<BackHandlerRegistry.BackHandler> backHandlerIterator = backHandlers.getHandlers().iterator();
                // True only when a first handler exists and its handleBack returns false; with no
                // handlers registered it is false, so the exit gets armed.
                boolean backHandled = backHandlerIterator.hasNext() && !backHandlerIterator.next()
                        .handleBack();
                if (backHandled) {
                    Logger.debug("fragment stopped back");
                } else {
                    // A second press within two seconds exits the app
                    exitPending = true;
                    getComponent().getToaster().show("Double Press to exit", "info");

                    // Posted on the main looper, so the reset runs on the same thread as
                    // onBackPressed.
                    new android.os.Handler(Looper.getMainLooper()).postDelayed(
                            () -> exitPending = false, 2000);
                }
            }
        } else {
            Iterator<BackHandlerRegistry.BackHandler> backHandlerIterator = backHandlers.getHandlers().iterator();
            // True when no handler is registered or the first handler's handleBack returns true;
            // false means the press stops here.
            boolean backHandled = !backHandlerIterator.hasNext() || backHandlerIterator.next()
                    .handleBack();

            if (backHandled) {
                FragmentNavigator navigator = (FragmentNavigator) navigatorHolder.navigator;

                // Committing a transaction after state is saved throws an IllegalStateException,
                // so the press does nothing then.
                if (!navigator.fragmentManager.isStateSaved()) {
                    // Read before the removal below so it can still be checked as a
                    // FragmentProvider if the pop fails.
                    Fragment currentChild = navigator.fragmentManager
                            .findFragmentById(navigator.container.getContainer().getId());
                    if (navigator.fragmentManager.getBackStackEntryCount() > 0) {
                        FragmentTransaction ft = navigator.fragmentManager.beginTransaction();
                        ft.remove(navigator.fragmentManager.findFragmentById(
                                navigator.container.getContainer().getId()));
                        ft.commit();
                        // popBackStackImmediate returns true once an entry was popped, and then
                        // the press is done.
                        if (navigator.fragmentManager.popBackStackImmediate()) {
                            return;
                        }
                    }
                    // A fragment can choose the screen that back leads to by providing a
                    // replacement, which is shown under that replacement's own tag.
                    if (currentChild instanceof FragmentProvider) {
                        Fragment provided =
                                ((FragmentProvider) currentChild).getFragment();
                        if (provided != null) {
                            navigator.replaceFragment(provided, false, true, provided.getTag()
                                    , false);
                            return;
                        }
                    }
                    // Last step: try up navigation on the navigator's activity, and call its
                    // onBackPressed if up navigation is not handled.
                    if (!navigator.activity.onNavigateUp()) {
                        navigator.activity.onBackPressed();
                    }
                }
            } else {
                Logger.debug("Back consumed");
            }
        }
    }

    @Override
    public final void setProgressVisible(boolean visible) {
        // GONE rather than INVISIBLE, so the hidden view also gives up its layout space.
        progressBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void setSearchVisible(boolean visible) {
        searchView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public final FrameLayout getContainer() {
        return fragmentContainer;
    }

    @Override
    public final void onNavigationReset() {

    }

    @Override
    public final SearchView getSearchView() {
        return searchView;
    }

    @Override
    public final void setRepositoryName(String name) {
        // Shows the repository name as the toolbar title through the inherited setToolbarTitle.
        setToolbarTitle(name);
    }

    @Override
    public final void setBackButtonVisible(boolean visible) {
        // Guarded because getSupportActionBar can return null.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(visible);
        }
    }
}
