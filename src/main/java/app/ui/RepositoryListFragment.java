/*
 * Shows the stored repositories as a paged, searchable list and lets the user add, open and manage
 * them. onCreateView wires the floating button to a new-repository dialog and builds the adapter
 * with a listener that calls back into this fragment. It then gets the shared Room database and
 * connects the view model's search query to the list through a switchMap. Saves from the dialog
 * arrive through saveRepository and run on the disk executor, and the settings menu item opens
 * SettingsFragment.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.paging.PagingData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.base.BaseActivity;
import base.BaseFragment;
import app.bibtex.ui.BibtexFragment;
import app.bibtex.ui.PopupMenuClickListener;
import main.MainView;
import app.di.NavigationModule;
import app.files.AppExecutors;
import app.files.DialogUtils;
import json.JsonMapper;
import app.model.Repository;
import app.navigation.FragmentNavigator;
import app.viewmodel.RepositorySearchFunction;
import app.viewmodel.RepositoryTask;
import app.viewmodel.RepositoryViewModel;

import org.eu.thedoc.bibtexmanager.R;
import org.eu.thedoc.bibtexmanager.database.AppDatabase;

public class RepositoryListFragment extends BaseFragment implements RepositoryDialogFragment.RepositoryDialogListener {

    /**
     * Base for action codes: showRepositoryMenu passes DEFAULT_POS + 1, that is 1, to its menu
     * click listener.
     */
    public static final int DEFAULT_POS = 0;
    /**
     * Created anew in each onCreateView from the database's repository DAO.
     */
    public RepositoryViewModel viewModel;

    public RepositoryListFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Needed so that onCreateOptionsMenu is called, which adds the settings item.
        setHasOptionsMenu(true);
        View view = inflater.inflate(R.layout.fragment_generic_with_recycler_and_fab, container, false);
        String title = getString(R.string.app_name);
        ((BaseActivity) requireActivity()).setToolbarTitle(title);
        ((MainView) requireActivity()).setBackButtonVisible(false);
        FloatingActionButton fabButton = view.findViewById(R.id.fragment_generic_fab);
        fabButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                RepositoryListFragment.showNewRepositoryDialog(RepositoryListFragment.this, view);
            }
        });

        RecyclerView recyclerView = view.findViewById(R.id.fragment_generic_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        RepositoryAdapter adapter = new RepositoryAdapter(getLayoutInflater(), new ItemMenuListener() {
            @Override
            public void onEmpty() {
            }

            @Override
            public final void openBibtexFragment(Repository repository) {
                RepositoryListFragment.openRepository(RepositoryListFragment.this, repository);
            }

            @Override
            public final void showPopupMenu(View view, Repository repository) {
                RepositoryListFragment.showRepositoryMenu(RepositoryListFragment.this, this, view, repository);
            }
        });
        recyclerView.setAdapter(adapter);

        // Lazily creates the shared database instance.
        Context context = getContext();
        AppDatabase database;
        // Locking on the class makes concurrent first callers build only one instance; later calls
        // reuse it.
        synchronized (AppDatabase.class) {
            String name = String.format("%s.%s", "main", "db");
            if (AppDatabase.instance == null) {
                // When a schema change has no migration path, Room drops and recreates the tables,
                // and the stored repositories are lost.
                AppDatabase.instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, name)
                        .fallbackToDestructiveMigration().build();
            }
            database = AppDatabase.instance;
        }

        viewModel = new RepositoryViewModel(database.getRepositoryDao());
        MutableLiveData searchString = viewModel.searchQuery;
        // Each new search string swaps in a fresh source from RepositorySearchFunction, and the
        // old source stops feeding the list.
        viewModel.repositories = Transformations.switchMap(searchString, new RepositorySearchFunction(viewModel));
        // switchMap emits nothing until the query has a value, so setting the empty string starts
        // the first load with an empty query.
        searchString.setValue("");
        // Observing with the view's lifecycle stops updates once the view is destroyed, even while
        // the fragment itself lives on.
        viewModel.repositories.observe(getViewLifecycleOwner(), new PagingDataObserver(this, adapter));

        return view;
    }

    private static void showNewRepositoryDialog(RepositoryListFragment repositoryListFragment, View view) {
        FragmentManager fragmentManager = repositoryListFragment.getChildFragmentManager();
        // A new Repository is sent as JSON under the key that the dialog reads in onCreateDialog.
        Repository emptyRepository = new Repository();
        RepositoryDialogFragment dialog = new RepositoryDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("args-repo-model", new JsonMapper().toJson(emptyRepository));
        dialog.setArguments(bundle);

        DialogUtils.showDialog(fragmentManager, dialog, "REPOSITORY_DIALOG");
    }

    private static void openRepository(RepositoryListFragment repositoryListFragment, Repository repository) {
        repositoryListFragment.getLogger().log(repository.title, "info");
        NavigationModule services = repositoryListFragment.getAppComponent().getNavigatorHolder();
        String title = repository.title;
        String bibtexPath = repository.bibtexPath;
        FragmentNavigator navigator = (FragmentNavigator) services.navigator;
        Bundle bundle = new Bundle();
        // The BibTeX screen receives the title and the path as plain strings, not the JSON model.
        bundle.putString("args-repo-model", title);
        bundle.putString("args-bibtex-path", bibtexPath);
        Fragment fragment = new BibtexFragment();
        fragment.setArguments(bundle);
        navigator.showFragment(fragment, "BIBTEX_FRAGMENT");
    }

    private static void showRepositoryMenu(RepositoryListFragment repositoryListFragment, RepositoryAdapter.RepositoryItemListener itemListener, View view, final Repository repository) {
        PopupMenu popup = new PopupMenu(repositoryListFragment.requireContext(), view);
        Menu menu = popup.getMenu();
        // Entries are added in order, edit then delete; menu.add with only a title gives both the
        // same item id, Menu.NONE.
        menu.add(R.string.repository_popup_edit);
        menu.add(R.string.repository_popup_delete);
        // The menu click listener gets the chosen repository and the row listener, an
        // ItemMenuListener that carries this fragment.
        popup.setOnMenuItemClickListener(new PopupMenuClickListener(DEFAULT_POS + 1, itemListener, repository));
        popup.show();
    }

    /**
     * Called by PagingDataObserver for each emission; submitData replaces the adapter's current
     * paging data.
     */
    static void submitPagingData(RepositoryListFragment repositoryListFragment, RepositoryAdapter adapter, PagingData pagingData) {
        // Tied to the view lifecycle, like the observer, so a destroyed view's adapter stops collecting.
        adapter.submitData(repositoryListFragment.getViewLifecycleOwner().getLifecycle(), pagingData);
    }

    /**
     * The rows' listener; the repository popup menu reaches this fragment through it.
     */
    public abstract class ItemMenuListener implements RepositoryAdapter.RepositoryItemListener {
        /**
         * Captures the enclosing fragment, so code that is given only the listener can still reach
         * it.
         */
        public final RepositoryListFragment fragment = RepositoryListFragment.this;
    }

    /**
     * A cancelled dialog changes nothing in the list.
     */
    @Override
    public void onDialogCancelled() {
    }

    @Override
    public void saveRepository(Repository repository) {
        RepositoryViewModel model = viewModel;
        // The write runs on the disk I/O executor because Room refuses database access on the main
        // thread by default.
        AppExecutors.getInstance().diskIO.execute(new RepositoryTask(model, repository, 0));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the settings item is handled here; any other item goes to the default handling.
        if (item.getItemId() == R.id.action_settings) {
            ((FragmentNavigator) getAppComponent().getNavigatorHolder().navigator).showFragment(new SettingsFragment(), "SETTINGS_FRAGMENT");
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_main, menu);
    }
}
