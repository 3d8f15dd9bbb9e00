/*
 * Robolectric tests drive the BibTeX screen inside MainActivity. Each one writes lib.bib into the
 * app's files folder, opens BibtexFragment through the activity's navigator with a repository name
 * and the file's uri, and waits for the progress bar to go away once the import reports. It then
 * reads the rendered cards. The @After hook wipes static state (both AppDatabase holders, the
 * back-handler registry and LockedTask's lock map), so the next test's fresh activity starts
 * without cached databases, stale handlers or held locks. The tests cover importing once per
 * document change, error toasts, and keyword chips feeding the search view and back navigation.
 */
package app.bibtex.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileWriter;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

import app.navigation.FragmentNavigator;
import app.search.LockedTask;
import backpress.BackHandlerRegistry;
import data.BibTexModel;

import org.eu.thedoc.bibtexmanager.MainActivity;
import org.eu.thedoc.bibtexmanager.R;
import org.eu.thedoc.bibtexmanager.Waiter;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BibtexFragmentTest {
    /**
     * Three entries cover the card variants. smith2020 has a url and one file whose path uses
     * escaped backslashes and an escaped underscore. jones2019 has neither title nor file. lee2021
     * lists two files separated by ';', the first with an empty description.
     */
    static final String BIB = "@article{smith2020, title={Deep Things}, author={Smith, John}, year={2020},"
            + " keywords={ml,vision}, url={http://example.org/a}, file={Desc:C\\dir\\my\\_paper.pdf:PDF}}\n"
            + "@book{jones2019, author={Jones, Ann}, year={2019}, keywords={ml,data}}\n"
            + "@misc{lee2021, title={Notes on Search}, year={2021}, file={:a/one.pdf:PDF;b/two.pdf}}\n";

    /**
     * JUnit makes a new instance per test, so each test gets its own created, started and resumed
     * activity.
     */
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    File bib = new File(activity.getFilesDir(), "lib.bib");

    @After
    public void reset() {
        // Dropping the cached database instances makes the next test open its repository databases
        // anew instead of reusing ones from this test.
        org.eu.thedoc.bibtexmanager.database.AppDatabase.instance = null;
        org.eu.thedoc.bibtex.databases.AppDatabase.instances.clear();
        BackHandlerRegistry.INSTANCE.handlers.clear();
        // Clears any lock left in LockedTask's static map, such as the one
        // importErrorsAreReportedAndHideTheProgressBar plants under "Lib".
        LockedTask.LOCKS.clear();
    }

    /** Opens the repository as RepositoryListFragment.openRepository does; the import has not reported yet. */
    BibtexFragment open(String repository, File document) {
        Bundle bundle = new Bundle();
        bundle.putString("args-repo-model", repository);
        bundle.putString("args-bibtex-path", Uri.fromFile(document).toString());
        BibtexFragment fragment = new BibtexFragment();
        fragment.setArguments(bundle);
        ((FragmentNavigator) activity.getComponent().getNavigatorHolder().navigator).showFragment(fragment, "BIBTEX_FRAGMENT");
        // Runs the fragment transaction now, so the fragment's view exists and the progress bar
        // check below sees the state before any import result.
        activity.getSupportFragmentManager().executePendingTransactions();
        // The bar is visible right after opening; waitForImport later waits for it to turn GONE.
        assertEquals(View.VISIBLE, activity.progressBar.getVisibility());
        return fragment;
    }

    void write(String text) throws Exception {
        try (FileWriter writer = new FileWriter(bib)) {
            writer.write(text);
        }
    }

    void waitForImport() {
        Waiter.waitFor(() -> activity.progressBar.getVisibility() == View.GONE);
    }

    /** Waits until the list shows these cards: title, then " link" and " file" for visible buttons. */
    void waitForCards(BibtexFragment fragment, String... expected) {
        ViewGroup list = fragment.requireView().findViewById(R.id.fragment_generic_recyclerView);
        Waiter.waitFor(() -> {
            // Each poll advances the main looper by 20 ms so posted adapter updates and layout get
            // a chance to run before the children are read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            List<String> cards = new ArrayList<>();
            // Builds one string per laid-out child, e.g. "Deep Things link file" for a card with a
            // title and both buttons visible.
            for (int i = 0; i < list.getChildCount(); i++) {
                View card = list.getChildAt(i);
                cards.add(((TextView) card.findViewById(R.id.cardview_tv_text)).getText()
                        + (card.findViewById(R.id.cardview_btn_link).getVisibility() == View.VISIBLE ? " link" : "")
                        + (card.findViewById(R.id.cardview_btn_file).getVisibility() == View.VISIBLE ? " file" : ""));
            }
            // Order counts: the check passes only when the children match the expected strings
            // position by position.
            return cards.equals(Arrays.asList(expected));
        });
    }

    @Test
    public void importListsEntriesOnceUntilTheDocumentChanges() throws Exception {
        write(BIB);
        BibtexFragment fragment = open("My Lib", bib);
        waitForImport();
        assertEquals("Database updated", ShadowToast.getTextOfLatestToast());
        // Cards come in citation-key order (jones2019, lee2021, smith2020), and jones2019 shows
        // its key because it has no title; its missing url and file hide both buttons.
        waitForCards(fragment, "jones2019", "Notes on Search file", "Deep Things link file");
        // The repository name "My Lib" gives a database file named "My+Lib.db".
        assertTrue(activity.getDatabasePath("My+Lib.db").exists());
        // The import's lock is gone once it has finished.
        assertTrue(LockedTask.LOCKS.isEmpty());
        BibTexModel lee = fragment.view.adapter.snapshot().get(1);
        BibTexModel smith = fragment.view.adapter.snapshot().get(2);
        // The ';' list splits into two paths, and the empty description before the first one is
        // dropped.
        assertEquals(Arrays.asList("a/one.pdf", "b/two.pdf"), lee.files);
        // Escaped backslashes become '/', the escaped underscore loses its backslash, and the
        // "Desc:" prefix and ":PDF" suffix are stripped.
        assertEquals(Arrays.asList("C/dir/my_paper.pdf"), smith.files);
        assertEquals(Arrays.asList("ml", "vision"), smith.keywords);
        // An entry without a file field keeps files null, not an empty list.
        assertNull(fragment.view.adapter.snapshot().get(0).files);
        JSONObject fields = new JSONObject(smith.fieldsJson);
        // All six fields of smith2020 (title, author, year, keywords, url, file) land in
        // fieldsJson; the entry type and key are not among them.
        assertEquals(6, fields.length());
        assertEquals("Smith, John", fields.getString("author"));
        assertEquals("http://example.org/a", fields.getString("url"));

        // Unchanged document: no import, no toast, same list.
        activity.onBackPressed();
        // Resetting the toast record makes the zero count below refer to the second opening only.
        ShadowToast.reset();
        fragment = open("My Lib", bib);
        waitForImport();
        // No toast means no import ran for the unchanged file.
        assertEquals(0, ShadowToast.shownToastCount());
        waitForCards(fragment, "jones2019", "Notes on Search file", "Deep Things link file");

        // Changed document: imported again, replacing the old entries.
        activity.onBackPressed();
        write("@misc{kim2022, title={Changed}}\n");
        // Pushing the modification time 10 s ahead makes the change visible even if the rewrite
        // landed on the same timestamp as before.
        assertTrue(bib.setLastModified(bib.lastModified() + 10_000));
        fragment = open("My Lib", bib);
        waitForImport();
        assertEquals("Database updated", ShadowToast.getTextOfLatestToast());
        // Only the new entry is left: the earlier three were replaced, not merged.
        waitForCards(fragment, "Changed");
    }

    @Test
    public void importErrorsAreReportedAndHideTheProgressBar() throws Exception {
        write(BIB);
        // A lock held by the test thread under "Lib" makes the import find the repository busy and
        // report an error instead of importing.
        ReentrantLock running = new ReentrantLock();
        running.lock();
        LockedTask.LOCKS.put("Lib", running);
        open("Lib", bib);
        waitForImport();
        // The string is formatted with "@" in place of its second argument and split there. This
        // gives the text before and after that argument, so the toast can be matched around
        // whatever the import filled in.
        String[] lockError = activity.getString(R.string.parser_lock_error, "Lib", "@").split("@");
        String toast = ShadowToast.getTextOfLatestToast();
        assertTrue(toast, toast.startsWith(lockError[0]) && toast.endsWith(lockError[1]));
        assertFalse(toast.endsWith("(thread main)"));
        // Releases the lock before moving on; reset() also clears the map.
        running.unlock();

        activity.onBackPressed();
        // A different repository with a file that does not exist, so the lock above plays no part.
        open("Other", new File(activity.getFilesDir(), "missing.bib"));
        waitForImport();
        // The toast carries the exception's text, starting with its class name.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("java.io.FileNotFoundException"));
    }

    @Test
    public void keywordChipsSearchAndBack() throws Exception {
        write(BIB);
        BibtexFragment fragment = open("Lib", bib);
        ViewGroup chips = fragment.view.keywordGroup;
        // Keywords from all entries are merged without duplicates and sorted: "ml, vision" and
        // "ml, data" give data, ml, vision. The chips appear without waitForImport, once the
        // import delivers them.
        Waiter.waitFor(() -> chips.getChildCount() == 3);
        assertEquals("data", ((TextView) chips.getChildAt(0)).getText().toString());
        assertEquals("ml", ((TextView) chips.getChildAt(1)).getText().toString());
        assertEquals("vision", ((TextView) chips.getChildAt(2)).getText().toString());

        // Tapping a chip copies its keyword into the activity's search view and opens it.
        chips.getChildAt(2).performClick();
        assertEquals("vision", activity.searchView.getQuery().toString());
        assertEquals(View.VISIBLE, activity.searchView.getVisibility());
        assertFalse(activity.searchView.isIconified());
        // Only smith2020 carries the vision keyword.
        waitForCards(fragment, "Deep Things link file");

        // A query also matches titles.
        activity.searchView.setQuery("Notes", false);
        waitForCards(fragment, "Notes on Search file");
        // An empty query brings back every entry.
        activity.searchView.setQuery("", false);
        waitForCards(fragment, "jones2019", "Notes on Search file", "Deep Things link file");

        // "ml" matches the keywords of jones2019 and smith2020 but not lee2021, which has none.
        activity.searchView.setQuery("ml", false);
        waitForCards(fragment, "jones2019", "Deep Things link file");
        // The first back press only clears the search; the fragment stays.
        activity.onBackPressed();
        assertEquals("", activity.searchView.getQuery().toString());
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("BIBTEX_FRAGMENT"));
        waitForCards(fragment, "jones2019", "Notes on Search file", "Deep Things link file");
        activity.onBackPressed();
        // Idling runs the pending pop, so the second back press has removed the fragment and the
        // repository list is shown again.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("BIBTEX_FRAGMENT"));
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("REPOSITORY_FRAGMENT"));
    }
}
