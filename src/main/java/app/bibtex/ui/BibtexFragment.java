/*
 * Shows the BibTeX entries of one repository. It reads the repository name and file URI from its
 * arguments, loads that file in the background through LockedTask, and binds a searchable paged
 * list and a row of keyword chips to the repository's database. Search text goes into queryInput,
 * and switchMap turns each new value into a fresh paged stream for the adapter. BibtexView reports
 * card events back through the Listener methods: links are opened, attached files are opened or
 * pinned after their stored paths are mapped onto a document tree by the path-substitution
 * preferences, and entries are formatted. The menu opens the style and substitution dialogs, whose
 * callbacks write to PrefsStore, and onStart relies on the view and loader that onCreateView
 * creates.
 */
package app.bibtex.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.DocumentsContract;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;
import androidx.documentfile.provider.DocumentFile;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import androidx.room.KeyedTask;

import androidx.constraintlayout.motion.widget.StyleTask;

import data.BibTexDao;
import data.BibTexModel;

import app.files.DialogUtils;
import app.files.FileType;
import app.files.FileUtils;
import app.search.LockedTask;
import app.search.PrefsStore;
import app.search.SearchPagingFunction;
import app.search.SearchViewModel;
import app.styles.PathSubstitutionDialog;
import app.styles.StyleDialogFragment;

import startup.AppInitializer;

import json.JsonMapper;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.ToNumberStrategy;
import com.google.gson.LongSerializationPolicy;

import com.google.gson.internal.Excluder;

import com.google.gson.internal.sql.SqlTypesSupport;

import logger.Logger;

import observing.LifecycleAware;

import routing.DeepLinkRouter;

import main.MainView;

import base.BaseFragment;

import backpress.BackHandlerRegistry;

import component.AppComponent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Random;

import org.eu.thedoc.bibtex.databases.AppDatabase;
import org.eu.thedoc.bibtex.screens.intents.OpenLauncherShortcutActivity;
import org.eu.thedoc.bibtexmanager.R;

/**
 * Acts as the listener for the view's card and search events, the loader's completion, and both
 * settings dialogs.
 */
public class BibtexFragment extends BaseFragment implements BibtexListenerHolder.Listener, LockedTask.LoadListener, StyleDialogFragment.StyleCallback, PathSubstitutionDialog.SubstitutionListener {
    public SearchViewModel searchViewModel;
    public BibtexView view;
    public LockedTask loader;
    /**
     * Holds the repository name from the arguments; it selects both the database and the
     * preference store.
     */
    public String repoModel;
    /**
     * Holds the string form of the BibTeX file's Uri, as passed in the arguments.
     */
    public String bibtexPath;
    public PrefsStore prefsStore;
    public AppComponent helper;

    @Override
    public final void logEntry(BibTexModel bibTexModel) {
        // Builds a JSON mapper inline and writes the entry to the debug log
        Excluder excluder = Excluder.DEFAULT;
        LongSerializationPolicy serializationPolicy = LongSerializationPolicy.DEFAULT;
        FieldNamingPolicy namingPolicy = FieldNamingPolicy.IDENTITY;
        HashMap map = new HashMap<>();
        ArrayList factories = new ArrayList<>();
        ArrayList hierarchyFactories = new ArrayList<>();
        ToNumberStrategy objectStrategy = JsonMapper.DEFAULT_OBJECT_STRATEGY;
        ToNumberStrategy numberStrategy = JsonMapper.DEFAULT_NUMBER_STRATEGY;
        LinkedList filters = new LinkedList<>();
        int size = factories.size();
        // Both factory lists are empty here, so the capacity works out to 0 + 0 + 3 = 3 and
        // allFactories stays empty after the reversals.
        int capacity = hierarchyFactories.size() + size + 3;
        ArrayList allFactories = new ArrayList<>(capacity);
        allFactories.addAll(factories);
        Collections.reverse(allFactories);
        ArrayList reversedHierarchy = new ArrayList<>(hierarchyFactories);
        Collections.reverse(reversedHierarchy);
        allFactories.addAll(reversedHierarchy);
        boolean supported = SqlTypesSupport.SUPPORTS_SQL_TYPES;
        HashMap mapCopy = new HashMap<>(map);
        new ArrayList<>(factories);
        new ArrayList<>(hierarchyFactories);
        ArrayList filtersCopy = new ArrayList<>(filters);
        // The serialized entry goes only to Logger.debug; nothing is returned or shown to the
        // user.
        Logger.debug(new JsonMapper(excluder, namingPolicy, mapCopy, true, true, true, serializationPolicy, allFactories, objectStrategy, numberStrategy, filtersCopy).toJson(bibTexModel, BibTexModel.class));
    }

    @Override
    public final void showDetails(BibTexModel bibTexModel) {
        // The work is handed to the inherited executor, so this returns at once without waiting
        // for a result.
        executor.execute(new StyleTask(15, this, bibTexModel));
    }

    @Override
    public final BackHandlerRegistry getSettings() {
        // Takes the shared registry instance on the first call and caches it in the inherited
        // field.
        if (this.settings == null) {
            this.settings = BackHandlerRegistry.INSTANCE;
        }
        return this.settings;
    }

    @Override
    public final AppComponent getHelper() {
        // Created on first use with whatever context the fragment has at that moment, then reused
        // on later calls.
        if (this.helper == null) {
            this.helper = new AppComponent(getContext(), 1);
        }
        return this.helper;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // Without this flag onCreateOptionsMenu and onOptionsItemSelected are never called for
        // this fragment.
        setHasOptionsMenu(true);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);
        menuInflater.inflate(R.menu.main, menu);
        // The shared main menu is inflated, and this screen turns on its own item group.
        menu.setGroupVisible(R.id.bibtex_menu_group, true);
    }

    @Override // androidx.fragment.app.Fragment
    @Nullable
    public final View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        setHasOptionsMenu(true);
        AppInitializer.init(getContext());
        this.view = new BibtexView(layoutInflater, viewGroup, (MainView) getActivity());
        // Both arguments must be supplied by whoever creates the fragment: bibtexPath is parsed as
        // a Uri below, and repoModel names the database and preferences.
        this.repoModel = getArguments().getString("args-repo-model");
        this.bibtexPath = getArguments().getString("args-bibtex-path");
        this.searchViewModel = new SearchViewModel();
        AppDatabase database = AppDatabase.getInstance(getContext(), this.repoModel);
        this.prefsStore = new PrefsStore(getActivity(), this.repoModel);
        getChildFragmentManager();
        // The progress bar stays visible until onLoadFinished or onSearchDone hides it.
        this.view.host.setProgressVisible(true);
        LockedTask lockedTask = new LockedTask(getContext());
        // Kept in a field so that onStart can attach it and its completion reaches onLoadFinished.
        this.loader = lockedTask;
        lockedTask.executor.execute(new KeyedTask(3, this.repoModel, lockedTask, Uri.parse(this.bibtexPath)));
        SearchViewModel searchViewModel = this.searchViewModel;
        BibTexDao bibTexDao = database.bibTexDao();
        MutableLiveData<String> mutableLiveData = searchViewModel.queryInput;
        // Each new query value replaces the paged source with one built by SearchPagingFunction
        // for that query and DAO.
        searchViewModel.pagedResults = Transformations.switchMap(mutableLiveData, new SearchPagingFunction(searchViewModel, bibTexDao));
        // switchMap emits only after its source holds a value, so seeding an empty query produces
        // a first page before the user types anything.
        mutableLiveData.setValue("");
        // Using the view lifecycle drops both observers when the view is destroyed; type 0 feeds
        // the adapter and type 1 rebuilds the keyword chips.
        this.searchViewModel.pagedResults.observe(getViewLifecycleOwner(), new ChangeListener(this, 0));
        database.bibTexDao().allEntries().observe(getViewLifecycleOwner(), new ChangeListener(this, 1));
        this.view.host.setRepositoryName(this.repoModel);
        this.view.host.setBackButtonVisible(true);
        return this.view.root;
    }

    @Override // androidx.fragment.app.Fragment
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        if (itemId == R.id.menu_bibtex_csl_style) {
            FragmentManager childFragmentManager = getChildFragmentManager();
            String str = this.repoModel;
            StyleDialogFragment styleDialogFragment = new StyleDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putString("args-repo", str);
            styleDialogFragment.setArguments(bundle);
            // The tag identifies this dialog in the child fragment manager.
            DialogUtils.showDialog(childFragmentManager, styleDialogFragment, "bibtex-style-dialog");
        } else if (itemId == R.id.menu_bibtex_csl_substitution) {
            FragmentManager childFragmentManager2 = getChildFragmentManager();
            PrefsStore prefsStore = this.prefsStore;
            // Keys take the form "<store key>-substitution-common-path"; for a store key "papers"
            // that gives "papers-substitution-common-path".
            String format = String.format("%s-%s", prefsStore.key, "substitution-common-path");
            String string = prefsStore.prefs.getString(format, "");
            PrefsStore prefsStore2 = this.prefsStore;
            String format2 = String.format("%s-%s", prefsStore2.key, "substitution-uri");
            String string2 = prefsStore2.prefs.getString(format2, "");
            // The dialog opens prefilled with the saved values, or with empty strings when none
            // are saved.
            PathSubstitutionDialog pathSubstitutionDialog = new PathSubstitutionDialog();
            Bundle bundle2 = new Bundle();
            bundle2.putString("args-path", string);
            bundle2.putString("args-uri", string2);
            pathSubstitutionDialog.setArguments(bundle2);
            DialogUtils.showDialog(childFragmentManager2, pathSubstitutionDialog, "bibtex-substitution-dialog");
        } else {
            // Other items, such as the toolbar's back arrow, go on to the activity.
            return super.onOptionsItemSelected(menuItem);
        }
        // Returning true marks the item as handled so it goes no further.
        return true;
    }

    @Override
    public final DeepLinkRouter getFilePicker() {
        // The router is a shared singleton; its activity is set only on this first call and is
        // then cached here.
        if (this.filePicker == null) {
            DeepLinkRouter deepLinkRouter = DeepLinkRouter.INSTANCE;
            deepLinkRouter.activity = getActivity();
            this.filePicker = deepLinkRouter;
        }
        return this.filePicker;
    }

    @Override
    public final void onSearchTextChanged(String str) {
        // A new value makes the switchMap set up in onCreateView swap in a paged source for that
        // text.
        this.searchViewModel.queryInput.setValue(str);
    }

    @Override
    public final void onSearchDone(String str) {
        super.onSearchDone(str);
        // Hides the progress bar that onCreateView showed.
        this.view.host.setProgressVisible(false);
    }

    @Override
    public final void createShortcut(String str) {
        // findDocument shows its own error message and returns null, so a failed lookup needs no
        // handling here.
        DocumentFile findDocument = findDocument(str);
        if (findDocument != null) {
            String name = findDocument.getName();
            String valueOf = String.valueOf(findDocument.getUri());
            String mimeType = FileUtils.getMimeType(getContext(), valueOf);
            int i = 0;
            // The first FileType whose mime equals the file's MIME type supplies the icon.
            for (FileType fileType : FileType.values()) {
                if (mimeType.equals(fileType.mime)) {
                    i = fileType.drawable;
                    break;
                }
            }
            // No match leaves 0, so the generic text icon is used instead.
            if (i == 0) {
                i = R.mipmap.ic_text;
            }
            Context context = getContext();
            Intent intent = new Intent();
            // The shortcut launches OpenLauncherShortcutActivity with the document Uri in
            // "extras-uri".
            intent.setClass(context, OpenLauncherShortcutActivity.class);
            intent.setAction("android.intent.action.VIEW");
            intent.putExtra("extras-uri", valueOf);
            Context context2 = getContext();
            // On API levels below 25, or when the launcher refuses pinning, nothing happens and no
            // message is shown.
            if (Build.VERSION.SDK_INT >= 25 && i > 0 && ShortcutManagerCompat.isRequestPinShortcutSupported(context2)) {
                // A random long id makes each pin a separate shortcut, even when the same file is
                // pinned again; the file name serves as both labels.
                ShortcutManagerCompat.requestPinShortcut(context2, new ShortcutInfoCompat.Builder(context2, Long.toString(new Random().nextLong())).setShortLabel(name).setLongLabel(name).setIcon(IconCompat.createWithResource(context2, i)).setIntent(intent).build(), null);
            }
        }
    }

    // True when the text holds only whitespace code points
    private static boolean isBlank(String text) {
        int length = text.length();
        int index = 0;
        // Steps by code point, so a surrogate pair counts once; an empty string has no code points
        // and counts as blank.
        while (index < length) {
            int codePoint = text.codePointAt(index);
            if (!Character.isWhitespace(codePoint)) {
                return false;
            }
            index += Character.charCount(codePoint);
        }
        return true;
    }

    @Nullable
    public final DocumentFile findDocument(String str) {
        PrefsStore prefsStore = this.prefsStore;
        String format = String.format("%s-%s", prefsStore.key, "substitution-common-path");
        String string = prefsStore.prefs.getString(format, "");
        PrefsStore prefsStore2 = this.prefsStore;
        String format2 = String.format("%s-%s", prefsStore2.key, "substitution-uri");
        String string2 = prefsStore2.prefs.getString(format2, "");
        // Both substitution preferences must be set; otherwise the path cannot be mapped and an
        // error is shown.
        if (isBlank(string) || isBlank(string2)) {
            showMessage(String.format(getString(R.string.toast_error), String.format("%s\n\n%s", getString(R.string.fragment_bibtex_path_substitution_error), str)), "err");
            return null;
        }
        // Removes every occurrence of the common path, not only a leading one: with
        // "/home/u/papers" saved, "/home/u/papers/a/b.pdf" becomes "/a/b.pdf".
        String replace = str.replace(string, "");
        Logger.debug(replace);
        DocumentFile fromTreeUri = DocumentFile.fromTreeUri(requireActivity(), Uri.parse(string2));
        if (fromTreeUri == null) {
            showMessage(String.format(getString(R.string.toast_error), String.format(getString(R.string.fragment_bibtex_file_not_found_error), str)), "err");
            return null;
        }
        Uri uri = fromTreeUri.getUri();
        // Gets the document id of the tree root that the saved Uri grants.
        String documentId = DocumentsContract.getDocumentId(uri);
        // Adds a trailing separator, so an id like "primary:Papers" becomes "primary:Papers/"; an
        // empty id becomes "/".
        if (documentId.isEmpty() || !documentId.endsWith("/")) {
            documentId = documentId.concat("/");
        }
        // Drops one leading slash, so "/a/b.pdf" joins as "primary:Papers/a/b.pdf".
        String concat = replace.isEmpty() ? "" : replace.startsWith("/") ? replace.substring(1) : replace;
        StringBuilder sb = new StringBuilder();
        sb.append(documentId);
        sb.append(concat);
        // Builds the child document Uri inside the granted tree, then checks that the document
        // exists.
        DocumentFile fromSingleUri = DocumentFile.fromSingleUri(requireActivity(), DocumentsContract.buildDocumentUriUsingTree(uri, sb.toString()));
        if (fromSingleUri != null && fromSingleUri.exists()) {
            return fromSingleUri;
        }
        showMessage(String.format(getString(R.string.toast_error), String.format(getString(R.string.fragment_bibtex_file_not_found_error), str)), "err");
        return null;
    }

    @Override
    public final void openFile(String str) {
        DocumentFile findDocument = findDocument(str);
        if (findDocument != null) {
            DeepLinkRouter deepLinkRouter = DeepLinkRouter.INSTANCE;
            // Sets the singleton router's activity on every call rather than going through the
            // getFilePicker cache.
            deepLinkRouter.activity = getActivity();
            deepLinkRouter.open(findDocument.getUri().toString());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onStart() {
        super.onStart();
        // Rebuilds the inherited components list on each start and attaches the view and loader
        // created in onCreateView to this fragment.
        for (LifecycleAware lifecycleAware : (this.components = Arrays.asList(new LifecycleAware[]{this.view, this.loader}))) {
            lifecycleAware.attach(this);
        }
        this.view.host.onNavigationReset();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onDestroyView() {
        super.onDestroyView();
        // The host's search view and progress bar serve this screen only; an import still running
        // no longer reports to it, so both are hidden here.
        this.view.host.setSearchVisible(false);
        this.view.host.setProgressVisible(false);
    }

    @Override
    public final void onLoadFinished(boolean z) {
        // The progress bar is hidden whether or not the load changed anything; a false result
        // shows no message.
        this.view.host.setProgressVisible(false);
        if (z) {
            showMessage(getString(R.string.toast_updated_database), "info");
            // The list's first page may have been read before the import wrote, and Room's paging
            // source can miss writes made while it starts watching the table: load it again.
            this.view.adapter.refresh();
        }
    }

    @Override
    public final void openLink(String str) {
        try {
            Context context = getContext();
            try {
                // A missing viewer is shown by the outer handler; other errors are logged, not shown.
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(str)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            } catch (ActivityNotFoundException e2) {
                throw e2;
            } catch (Exception e2) {
                Logger.error(e2);
            }
        } catch (ActivityNotFoundException e) {
            // The exception's message is placed into the error toast text.
            Logger.error(e);
            showMessage(String.format(getString(R.string.toast_error), e.getMessage()), "err");
        }
    }

    @Override
    public final boolean canGoBack() {
        // With an empty query, back may leave the screen.
        if (this.view.searchView.getQuery().toString().isEmpty()) {
            return true;
        }
        SearchView searchView = this.view.searchView;
        // Clearing the text while the view is still expanded lets onQueryTextChange pass the empty
        // query on, so the list resets before the view collapses; false keeps this back press
        // here.
        searchView.setQuery("", true);
        searchView.setIconified(true);
        return false;
    }

    @Override
    public final void onStyleSelected(String str) {
        PrefsStore prefsStore = this.prefsStore;
        prefsStore.editor = prefsStore.prefs.edit();
        // Key is "<store key>-csl-style", built by concatenation; apply writes in the background.
        prefsStore.editor.putString(prefsStore.key + "-csl-style", str);
        prefsStore.editor.apply();
        showMessage(String.format(getString(R.string.bibtex_style_selected), str), "info");
    }

    @Override
    public final void onPathSubstitution(String str, String str2) {
        PrefsStore prefsStore = this.prefsStore;
        prefsStore.editor = prefsStore.prefs.edit();
        // These are the same two keys that findDocument and the substitution menu item read.
        prefsStore.editor.putString(String.format("%s-%s", prefsStore.key, "substitution-common-path"), str);
        prefsStore.editor.putString(String.format("%s-%s", prefsStore.key, "substitution-uri"), str2);
        prefsStore.editor.apply();
    }
}
