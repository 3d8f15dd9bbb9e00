/*
 * Drives the repository list in MainActivity under Robolectric the way a user would. Each test
 * builds a fresh activity, then uses the floating button and the dialog's OK button to add rows,
 * the per-row popup to edit or delete them, and a tap on a row to open the BibTeX screen. Helpers
 * read rows back from the adapter's snapshot and poll with Waiter, because saves and paging finish
 * after the click returns. The main looper is idled after each click so that posted fragment
 * transactions and dialogs are applied before anything is asserted. Database holders and the
 * back-handler registry are static, so they are cleared after every test.
 */
package app.ui;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.DocumentsContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleKt;
import androidx.recyclerview.widget.RecyclerView;

import app.bibtex.EntryActionsTest;
import app.bibtex.ui.BibtexFragment;
import app.model.Repository;
import backpress.BackHandlerRegistry;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import kotlin.sequences.SequencesKt;
import kotlinx.coroutines.JobKt;

import org.eu.thedoc.bibtexmanager.MainActivity;
import org.eu.thedoc.bibtexmanager.R;
import org.eu.thedoc.bibtexmanager.Waiter;
import org.eu.thedoc.bibtexmanager.database.AppDatabase;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadow.api.Shadow;

@RunWith(RobolectricTestRunner.class)
public class RepositoryListFragmentTest {
    /**
     * Rebuilt for every test by start. The list field must be looked up again whenever the list
     * fragment's view is recreated, as the BibTeX round trip does.
     */
    private MainActivity activity;
    private RecyclerView list;

    @Before
    public void start() {
        // setup() runs the activity through create, start and resume, so the list fragment's view
        // exists before the RecyclerView is looked up.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        list = activity.findViewById(R.id.fragment_generic_recyclerView);
        // Polls until the adapter is attached and reports no items, so every test starts from an
        // empty list.
        Waiter.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 0);
    }

    @After
    public void reset() {
        // These statics outlive a test in the same JVM. Clearing them makes the next test's
        // activity open its own databases and register its own back handlers instead of reusing
        // this test's.
        AppDatabase.instance = null;
        org.eu.thedoc.bibtex.databases.AppDatabase.instances.clear();
        BackHandlerRegistry.INSTANCE.handlers.clear();
    }

    /**
     * Returns null when no fragment holds this tag; the cast passes null through unchanged.
     */
    private RepositoryListFragment fragment() {
        return (RepositoryListFragment) activity.getSupportFragmentManager().findFragmentByTag("REPOSITORY_FRAGMENT");
    }

    /**
     * The dialog lives in the list fragment's child manager, not the activity's. It is null once
     * dismissed, which addPicksDocumentThroughActivityAndSavesRow asserts.
     */
    private RepositoryDialogFragment dialog() {
        return (RepositoryDialogFragment) fragment().getChildFragmentManager().findFragmentByTag("REPOSITORY_DIALOG");
    }

    /**
     * Clicks the positive button of whichever dialog was shown last, so the repository dialog must
     * be the newest one. Idling then runs the click handler and any dismissal.
     */
    private void pressOk() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Reads the data behind the adapter rather than the bound views, so rows count even when they
     * are not laid out. The cast assumes the adapter is a RepositoryAdapter.
     */
    private List<Repository> rows() {
        return ((RepositoryAdapter) list.getAdapter()).snapshot().getItems();
    }

    private List<String> titles() {
        return rows().stream().map(r -> r.title).collect(Collectors.toList());
    }

    private void fab() {
        activity.findViewById(R.id.fragment_generic_fab).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Returns only after the new title reaches the list. Two add calls in a row therefore leave
     * both rows present before the next step.
     */
    private void add(String title) {
        fab();
        dialog().titleInput.setText(title);
        pressOk();
        Waiter.waitFor(() -> titles().contains(title));
    }

    private RepositoryAdapter.RepositoryViewHolder row(int position) {
        // findViewHolderForAdapterPosition returns null until a layout pass has bound that
        // position. Each poll therefore measures and lays out at a fixed 480x800 size until the
        // holder appears.
        Waiter.waitFor(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 480, 800);
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return (RepositoryAdapter.RepositoryViewHolder) list.findViewHolderForAdapterPosition(position);
    }

    // Taps the row's menu button, then the popup item with this title.
    private void popup(int position, String item) {
        row(position).menuButton.performClick();
        shadowOf(getMainLooper()).idle();
        // The popup is shown in a window of its own, outside the activity's view tree. The newest
        // window view is taken and searched for its ListView.
        List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(activity.getWindowManager())).getViews();
        ListView menu = findList(windows.get(windows.size() - 1));
        // Pins the menu to exactly Edit then Delete, so a change in order fails here instead of
        // clicking the wrong item.
        assertEquals(2, menu.getCount());
        assertEquals("Edit", menu.getAdapter().getItem(0).toString());
        assertEquals("Delete", menu.getAdapter().getItem(1).toString());
        // Any label other than "Edit" maps to index 1, Delete.
        int i = item.equals("Edit") ? 0 : 1;
        menu.performItemClick(null, i, i);
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Depth-first search that returns the first ListView found in the view or its descendants, or
     * null if there is none.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void listShowsRepositoriesOrderedByTitle() {
        // Zeta is inserted before Alpha, so the expected order can only come from sorting by
        // title, not from insertion order. row(0) checks that the bound view agrees with the data.
        add("Zeta");
        add("Alpha");
        assertEquals(List.of("Alpha", "Zeta"), titles());
        assertEquals("Alpha", row(0).title.getText().toString());
    }

    @Test
    public void addPicksDocumentThroughActivityAndSavesRow() throws Exception {
        fab();
        // Tapping the path field must start the document picker through the activity for a result.
        // The test then plays the picker by returning a file uri together with a read-grant flag.
        dialog().bibtexInput.performClick();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, started.intent.getAction());
        assertEquals(989, started.requestCode);
        File file = new File(activity.getFilesDir(), "refs.bib");
        assertTrue(file.createNewFile());
        Uri uri = Uri.fromFile(file);
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK,
                new Intent().setData(uri).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
        // The result handler fills in the field, shows a toast and persists read permission on the
        // uri; all three are checked.
        assertEquals(uri.toString(), dialog().bibtexInput.getText().toString());
        assertEquals("Success", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.getContentResolver().getPersistedUriPermissions().stream()
                .anyMatch(p -> p.getUri().equals(uri) && p.isReadPermission()));
        dialog().titleInput.setText("Refs");
        pressOk();
        // OK with a title dismisses the dialog. The saved row, the only one present, keeps the
        // picked uri as its path.
        assertNull(dialog());
        Waiter.waitFor(() -> titles().contains("Refs"));
        assertEquals(uri.toString(), rows().get(0).bibtexPath);
    }

    @Test
    public void okWithEmptyTitleKeepsDialogAndSavesNothing() {
        fab();
        // OK with an empty title sets an error and keeps the dialog open. The final list holding
        // only "Kept" shows that the failed attempt wrote no row.
        pressOk();
        assertEquals("Enter Title", dialog().titleInput.getError().toString());
        assertTrue(dialog().getDialog().isShowing());
        add("Kept");
        assertEquals(List.of("Kept"), titles());
    }

    @Test
    public void editChangesTheSameRow() {
        add("Old");
        // The id is captured before editing. The same id under the new title, with no second row,
        // shows that edit updates the row rather than inserting a new one.
        int id = rows().get(0).id;
        popup(0, "Edit");
        assertEquals("Old", dialog().titleInput.getText().toString());
        dialog().titleInput.setText("New");
        pressOk();
        Waiter.waitFor(() -> titles().equals(List.of("New")));
        assertEquals(id, rows().get(0).id);
    }

    @Test
    public void deleteRemovesTheRow() {
        add("Gone");
        add("Stays");
        // "Gone" sorts before "Stays", so position 0 is the row being deleted.
        popup(0, "Delete");
        Waiter.waitFor(() -> titles().equals(List.of("Stays")));
    }

    @Test
    public void tapOpensBibtexScreenAndBackReturns() throws Exception {
        // No document: the import returns at once and leaves the progress bar on.
        add("Lib");
        row(0).card.performClick();
        shadowOf(getMainLooper()).idle();
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.activity_generic_frameLayout);
        assertTrue(shown instanceof BibtexFragment);
        Bundle args = shown.requireArguments();
        // The arguments carry the repository title and an empty path, because "Lib" was added
        // without a document.
        assertEquals("Lib", args.getString("args-repo-model"));
        assertEquals("", args.getString("args-bibtex-path"));
        ActionBar bar = activity.getSupportActionBar();
        // Opening the BibTeX screen turns on the up arrow and the search view.
        assertTrue((bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        assertEquals(View.VISIBLE, activity.searchView.getVisibility());
        assertEquals(View.VISIBLE, activity.progressBar.getVisibility());
        ArrayList<View> arrow = new ArrayList<>();
        // The up arrow is found through the toolbar's navigation content description and clicked
        // as a user would click it.
        activity.toolbar.findViewsWithText(arrow, activity.toolbar.getNavigationContentDescription(), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        arrow.get(0).performClick();
        shadowOf(getMainLooper()).idle();
        // Going back restores the list and hides what the BibTeX screen had shown.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.activity_generic_frameLayout) instanceof RepositoryListFragment);
        assertEquals(0, bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP);
        assertEquals(View.GONE, activity.searchView.getVisibility());
        assertEquals(View.GONE, activity.progressBar.getVisibility());
        // The destroyed view's adapter stopped collecting: the fragment's own lifecycle holds no paging job.
        assertEquals(0, SequencesKt.count(JobKt.getJob(LifecycleKt.getCoroutineScope(fragment().getLifecycle()).getCoroutineContext()).getChildren()));

        // A document as the system picker returns it: a content:// uri served by a provider.
        Files.write(new File(activity.getFilesDir(), "refs.bib").toPath(), "@misc{kim2022, title={Served}}\n".getBytes());
        // The provider serves files from the activity's files directory under the "docs.test"
        // authority.
        EntryActionsTest.Provider.root = activity.getFilesDir();
        Robolectric.setupContentProvider(EntryActionsTest.Provider.class, "docs.test");
        // The earlier RecyclerView belonged to the destroyed view, so the new one is looked up.
        list = activity.findViewById(R.id.fragment_generic_recyclerView);
        fab();
        dialog().titleInput.setText("Refs");
        // The path is set as a DocumentsContract uri for document id "docs/refs.bib", the form the
        // system picker returns.
        dialog().bibtexInput.setText(DocumentsContract.buildDocumentUri("docs.test", "docs/refs.bib").toString());
        pressOk();
        Waiter.waitFor(() -> titles().contains("Refs"));
        // "Refs" sorts after "Lib", so it sits at position 1.
        row(1).card.performClick();
        shadowOf(getMainLooper()).idle();
        // The BibTeX screen reuses the same RecyclerView id for its entries. One child means the
        // file's single entry was imported and bound.
        ViewGroup entries = activity.findViewById(R.id.fragment_generic_recyclerView);
        Waiter.waitFor(() -> entries.getChildCount() == 1);
        assertEquals("Served", ((TextView) entries.getChildAt(0).findViewById(R.id.cardview_tv_text)).getText().toString());
        assertEquals("Database updated", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void longPressDoesNothing() {
        add("Keep");
        Object before = ShadowDialog.getLatestDialog();
        // performLongClick returning true means a listener consumed the press. Even so, no new
        // dialog, no back-stack entry and no BibTeX screen may follow.
        assertTrue(row(0).card.performLongClick());
        shadowOf(getMainLooper()).idle();
        assertEquals(before, ShadowDialog.getLatestDialog());
        assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());
        assertFalse(activity.getSupportFragmentManager().findFragmentById(R.id.activity_generic_frameLayout) instanceof BibtexFragment);
    }

    @Test
    public void settingsMenuOpensSettings() {
        // Fires the settings item through the toolbar menu, the path the overflow menu takes.
        assertTrue(activity.toolbar.getMenu().performIdentifierAction(R.id.action_settings, 0));
        shadowOf(getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.activity_generic_frameLayout) instanceof SettingsFragment);
    }
}
