/*
 * Fragments use this contract to drive the host activity's chrome: the search view, visibility of
 * progress, search and back button, the repository name and navigation reset.
 */
package main;

import androidx.appcompat.widget.SearchView;

/**
 * The host activity as its fragments see it.
 */
public interface MainView {
    SearchView getSearchView();

    void setProgressVisible(boolean visible);

    void setSearchVisible(boolean visible);

    void onNavigationReset();

    void setRepositoryName(String name);

    void setBackButtonVisible(boolean visible);
}
