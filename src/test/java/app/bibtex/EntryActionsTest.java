/*
 * Robolectric tests of the actions on a BibTeX entry card: citation dialog, JSON log, link,
 * opening files and pinning file shortcuts. open() writes a three-entry bib file and a small
 * document tree under the app's files folder, and registers Provider to serve the tree. It then
 * shows a BibtexFragment for the bib file and waits until all three cards are bound. Each test
 * clicks card views and checks dialogs, toasts, logs, started intents or pinned shortcuts. reset()
 * clears static database and back-handler state afterwards.
 */
package app.bibtex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.bibtex.ui.BibtexAdapter;
import app.bibtex.ui.BibtexFragment;
import app.navigation.FragmentNavigator;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.file.Files;

import org.eu.thedoc.bibtex.screens.intents.OpenLauncherShortcutActivity;
import org.eu.thedoc.bibtexmanager.MainActivity;
import org.eu.thedoc.bibtexmanager.R;
import org.eu.thedoc.bibtexmanager.Waiter;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EntryActionsTest {
    /**
     * The cards appear as Beta Book, Alpha Study and Gamma Notes at positions 0, 1 and 2. The
     * first lists two PDFs, b before a. The second has one PDF and a url without a scheme, and the
     * third has one text file.
     */
    static final String BIB = "@book{doe2019, author={Doe, Jane}, title={Beta Book}, publisher={Press}, year={2019},"
            + " file={:/home/u/bib/x/b.pdf:PDF;:/home/u/bib/x/a.pdf:PDF}}\n"
            + "@article{smith2020, author={Smith, John}, title={Alpha Study}, journal={Journal of Tests}, year={2020},"
            + " volume={3}, pages={1--10}, url={www.example.org/alpha}, file={:/home/u/bib/x/a.pdf:PDF}}\n"
            + "@misc{zed2021, title={Gamma Notes}, file={:/home/u/bib/x/c.txt:Text}}\n";
    MainActivity activity;
    RecyclerView list;
    File tree;

    /**
     * Serves the folder "tree" as the documents of tree "docs" (document id "docs/<relative path>"), as a
     * DocumentsProvider would; Robolectric's resolver only calls the pre-O query that DocumentsProvider refuses.
     */
    public static class Provider extends ContentProvider {
        /**
         * Static because Robolectric creates the provider itself; open() sets it before
         * registering.
         */
        public static File root;

        @Override public boolean onCreate() { return true; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
        /**
         * The MIME type depends on the extension alone: .pdf gives application/pdf, and anything
         * else gives text/plain.
         */
        @Override public String getType(Uri uri) { return uri.getPath().endsWith(".pdf") ? "application/pdf" : "text/plain"; }

        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Example: the document id "docs/x/a.pdf" loses its first four characters, leaving
            // "/x/a.pdf", which resolves under root to x/a.pdf.
            File file = new File(root, DocumentsContract.getDocumentId(uri).substring(4));
            // A deleted file yields a null cursor; fileButtonOpensDocumentFromTree deletes a.pdf
            // to reach this case.
            if (!file.exists()) return null;
            MatrixCursor cursor = new MatrixCursor(projection);
            // Only the first projected column is answered: the file name for _display_name, and
            // the document id for any other column.
            cursor.addRow(new Object[]{projection[0].equals("_display_name") ? file.getName() : DocumentsContract.getDocumentId(uri)});
            return cursor;
        }

        @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // Files are always opened read-only, whatever mode is asked for.
            return ParcelFileDescriptor.open(new File(root, DocumentsContract.getDocumentId(uri).substring(4)), ParcelFileDescriptor.MODE_READ_ONLY);
        }
    }

    void open() throws Exception {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        File bib = new File(activity.getFilesDir(), "t.bib");
        Files.write(bib.toPath(), BIB.getBytes());
        tree = new File(activity.getFilesDir(), "tree");
        new File(tree, "x").mkdirs();
        // Each file is one byte; only its existence matters to the provider.
        Files.write(new File(tree, "x/a.pdf").toPath(), new byte[1]);
        Files.write(new File(tree, "x/b.pdf").toPath(), new byte[1]);
        Files.write(new File(tree, "x/c.txt").toPath(), new byte[1]);
        Provider.root = tree;
        // The authority must be docs.test, the host of the tree URIs that the tests set as path
        // substitution.
        Robolectric.setupContentProvider(Provider.class, "docs.test");
        Bundle args = new Bundle();
        // The repository name "lib" is the prefix of the preference keys the tests write, such as
        // lib-csl-style.
        args.putString("args-repo-model", "lib");
        args.putString("args-bibtex-path", Uri.fromFile(bib).toString());
        BibtexFragment fragment = new BibtexFragment();
        fragment.setArguments(args);
        ((FragmentNavigator) activity.getComponent().getNavigatorHolder().navigator).showFragment(fragment, "BIBTEX_FRAGMENT");
        // Idling the main looper runs the pending fragment transaction, so the fragment's view
        // exists for the next line.
        shadowOf(Looper.getMainLooper()).idle();
        list = fragment.view.root.findViewById(R.id.fragment_generic_recyclerView);
        // Waiting until the progress bar hides and position 2 is bound ensures all three cards
        // exist before any test clicks them.
        Waiter.waitFor(() -> activity.progressBar.getVisibility() == View.GONE && list.findViewHolderForAdapterPosition(2) != null);
    }

    BibtexAdapter.CardViewHolder card(int position) {
        // Returns null when the position is not laid out, so callers rely on open() having waited.
        return (BibtexAdapter.CardViewHolder) list.findViewHolderForAdapterPosition(position);
    }

    void substitution(String path, String uri) {
        // commit writes synchronously, so the very next click already sees the new substitution.
        activity.getSharedPreferences("_bibtex.prefs", 0).edit().putString("lib-substitution-common-path", path)
                .putString("lib-substitution-uri", uri).commit();
    }

    AlertDialog details(int position) {
        // Clearing the latest dialog first keeps an earlier dialog from ending the wait. The
        // assertNull right after the click shows the dialog is built later, not during the click.
        ShadowDialog.reset();
        card(position).card.performClick();
        assertNull(ShadowDialog.getLatestDialog());
        Waiter.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @After
    public void reset() {
        // These static caches hold databases tied to the previous activity's files folder, plus
        // back handlers registered by its fragments. Clearing them lets the next test build its
        // own.
        org.eu.thedoc.bibtexmanager.database.AppDatabase.instance = null;
        org.eu.thedoc.bibtex.databases.AppDatabase.instances.clear();
        backpress.BackHandlerRegistry.INSTANCE.handlers.clear();
    }

    @Test
    public void tapShowsCitationInSelectedStyle() throws Exception {
        open();
        AlertDialog dialog = details(1);
        // The title names the entry and, in parentheses, the style file; apa.csl is used while no
        // style preference is set.
        assertEquals("Alpha Study (apa.csl)", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        TextView message = dialog.findViewById(android.R.id.message);
        String apa = message.getText().toString();
        assertTrue(apa, apa.startsWith("Smith, J. (2020). Alpha Study."));
        assertTrue(message.isTextSelectable());
        assertEquals(1, message.getUrls().length);
        String other = ((TextView) details(0).findViewById(android.R.id.message)).getText().toString();
        assertTrue(other, other.startsWith("Doe, J. (2019). Beta Book"));
        // The style is read again on each tap, so changing the preference switches the next dialog
        // to IEEE without reopening the screen.
        activity.getSharedPreferences("_bibtex.prefs", 0).edit().putString("lib-csl-style", "ieee.csl").commit();
        dialog = details(1);
        assertEquals("Alpha Study (ieee.csl)", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        String ieee = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        assertTrue(ieee, ieee.startsWith("[1]J. Smith, “Alpha Study,” Journal of Tests, vol. 3"));
        // A style file that is gone gives an error message instead of a dialog.
        activity.getSharedPreferences("_bibtex.prefs", 0).edit().putString("lib-csl-style", "gone.csl").commit();
        ShadowDialog.reset();
        card(1).card.performClick();
        Waiter.waitFor(() -> ShadowToast.getTextOfLatestToast().startsWith("Error"));
        // The error text carries the full path of the missing style under the .styles folder.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().matches("Error: .*/\\.styles/gone\\.csl.*"));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void longPressLogsJsonAndLinkOpensUrl() throws Exception {
        open();
        // A long press logs the entry as CSL JSON at debug level; the BibTeX article type appears
        // as article-journal.
        card(1).card.performLongClick();
        assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> l.type == Log.DEBUG && l.msg.startsWith("{\"id\":\"smith2020\",\"type\":\"article-journal\",\"title\":\"Alpha Study\"")));
        card(1).linkButton.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("http://www.example.org/alpha", intent.getDataString());
    }

    @Test
    public void fileButtonOpensDocumentFromTree() throws Exception {
        open();
        // Without a path substitution the file cannot be located, so a toast names the menu item
        // that sets one, followed by the original path.
        card(1).fileButton.performClick();
        assertEquals("Error: Path substitution is not set (menu → Path substitution)\n\n/home/u/bib/x/a.pdf", ShadowToast.getTextOfLatestToast());
        // Mapping /home/u/bib onto the tree turns /home/u/bib/x/a.pdf into the document id
        // docs/x/a.pdf, encoded into the document URI checked below.
        substitution("/home/u/bib", "content://docs.test/tree/docs");
        card(1).fileButton.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("content://docs.test/tree/docs/document/docs%2Fx%2Fa.pdf", intent.getDataString());
        assertEquals("application/pdf", intent.getType());
        // Several files: a popup lists them sorted by name; choosing one opens it.
        card(0).fileButton.performClick();
        ListView menu = (ListView) shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView();
        // The popup sorts by file name, so a.pdf comes first although the entry lists b.pdf first;
        // item labels are numbered from 0.
        assertEquals("0. a.pdf", menu.getAdapter().getItem(0).toString());
        assertEquals("1. b.pdf", menu.getAdapter().getItem(1).toString());
        menu.performItemClick(null, 1, 0);
        assertEquals("content://docs.test/tree/docs/document/docs%2Fx%2Fb.pdf", shadowOf(activity).getNextStartedActivity().getDataString());
        // With a.pdf gone the provider returns no cursor, and the tap shows a not-found toast with
        // the original path.
        new File(tree, "x/a.pdf").delete();
        card(1).fileButton.performClick();
        assertEquals("Error: File not found: /home/u/bib/x/a.pdf", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void fileLongPressPinsShortcutThatOpensDocument() throws Exception {
        open();
        substitution("/home/u/bib", "content://docs.test/tree/docs");
        // A long press pins a shortcut labelled with the file name, with an icon chosen by type:
        // ic_pdf for the PDF and ic_text for the text file.
        card(1).fileButton.performLongClick();
        ShortcutManager manager = activity.getSystemService(ShortcutManager.class);
        ShortcutInfo shortcut = manager.getPinnedShortcuts().get(0);
        assertEquals("a.pdf", shortcut.getShortLabel().toString());
        assertEquals(R.mipmap.ic_pdf, shortcut.getIcon().getResId());
        card(2).fileButton.performLongClick();
        assertTrue(manager.getPinnedShortcuts().stream().anyMatch(s -> s.getShortLabel().toString().equals("c.txt") && s.getIcon().getResId() == R.mipmap.ic_text));
        // The shortcut intent targets OpenLauncherShortcutActivity and carries the resolved
        // document URI as the extras-uri string.
        Intent intent = shortcut.getIntent();
        assertEquals(OpenLauncherShortcutActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        String uri = "content://docs.test/tree/docs/document/docs%2Fx%2Fa.pdf";
        assertEquals(uri, intent.getStringExtra("extras-uri"));
        // A holder recycled for an entry with several files no longer pins the file of the entry it showed.
        BibtexAdapter.CardViewHolder recycled = card(1);
        ((BibtexAdapter) list.getAdapter()).bindViewHolder(recycled, 0);
        // The count is read after rebinding, so any new pin from the long press would raise it.
        int pinned = manager.getPinnedShortcuts().size();
        recycled.fileButton.performLongClick();
        assertEquals(pinned, manager.getPinnedShortcuts().size());
        // Launching the shortcut starts a view intent for the same URI with the PDF MIME type, and
        // the activity then finishes itself.
        Activity shortcutActivity = Robolectric.buildActivity(OpenLauncherShortcutActivity.class, intent).create().get();
        Intent view = shadowOf(shortcutActivity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(uri, view.getDataString());
        assertEquals("application/pdf", view.getType());
        assertTrue(shortcutActivity.isFinishing());
        // A blank URI starts nothing, and a missing extra also leaves the activity finishing.
        shortcutActivity = Robolectric.buildActivity(OpenLauncherShortcutActivity.class, intent.putExtra("extras-uri", " ")).create().get();
        assertNull(shadowOf(shortcutActivity).getNextStartedActivity());
        assertTrue(shortcutActivity.isFinishing());
        intent.removeExtra("extras-uri");
        assertTrue(Robolectric.buildActivity(OpenLauncherShortcutActivity.class, intent).create().get().isFinishing());
    }
}
