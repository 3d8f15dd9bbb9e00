/*
 * Robolectric tests open BibtexFragment on a one-entry lib.bib for repository "lib" and drive the
 * two dialogs reached from its menu. The style dialog lists the CSL files in the .styles folder
 * under the app's files and marks the selected one. It imports documents picked through the Picked
 * provider, edits on long press, deletes on swipe and restores the defaults with its neutral
 * button. The substitution dialog picks a document tree and stores it with a common path. Both
 * dialogs keep their choices in the "_bibtex.prefs" preferences under keys prefixed with the
 * repository name, such as "lib-csl-style". The h1000dp qualifier gives a tall screen, which
 * openStyles relies on when it waits for every listed style to have a row.
 */
package app.styles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.bibtex.ui.BibtexFragment;
import app.dialogs.StyleEditDialog;

import java.io.File;
import java.io.FileNotFoundException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.eu.thedoc.bibtexmanager.MainActivity;
import org.eu.thedoc.bibtexmanager.R;
import org.eu.thedoc.bibtexmanager.Waiter;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * The BibTeX screen's two menu dialogs: citation styles (list, select, import, edit, remove, reset)
 * and path substitution.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class StyleDialogTest {
    MainActivity activity;
    BibtexFragment fragment;
    /**
     * Set by openStyles once the dialog is found.
     */
    StyleDialogFragment styles;
    /**
     * The styles folder the dialog reads and writes.
     */
    File folder;

    /** Serves files of filesDir/picked as picked documents, named by their file name. */
    public static class Picked extends ContentProvider {
        public boolean onCreate() { return true; }
        public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            MatrixCursor cursor = new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME});
            cursor.addRow(new Object[]{uri.getLastPathSegment()});
            return cursor;
        }
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // Opens filesDir/picked/<name> read-only; a name with no file there throws
            // FileNotFoundException.
            return ParcelFileDescriptor.open(new File(getContext().getFilesDir(), "picked/" + uri.getLastPathSegment()), ParcelFileDescriptor.MODE_READ_ONLY);
        }
        /**
         * No MIME type is given, so the dialog has only the display name to judge a document by.
         */
        public String getType(Uri uri) { return null; }
        public Uri insert(Uri uri, ContentValues v) { return null; }
        public int delete(Uri uri, String s, String[] a) { return 0; }
        public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Before
    public void open() throws Exception {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        folder = new File(activity.getFilesDir(), ".styles");
        File bib = new File(activity.getFilesDir(), "lib.bib");
        // One entry is enough for the fragment to open; these tests look only at the menu dialogs.
        Files.write(bib.toPath(), "@article{a, title={T}, year={2020}}".getBytes(StandardCharsets.UTF_8));
        fragment = new BibtexFragment();
        Bundle args = new Bundle();
        args.putString("args-repo-model", "lib");
        args.putString("args-bibtex-path", Uri.fromFile(bib).toString());
        fragment.setArguments(args);
        ((app.navigation.FragmentNavigator) activity.getComponent().getNavigatorHolder().navigator).showFragment(fragment, "BIBTEX_FRAGMENT");
        // Tests start once the fragment is resumed, so its menu items can be clicked.
        Waiter.waitFor(() -> fragment.isResumed());
    }

    @After
    public void reset() {
        // Clears cached databases and back handlers so the next test's activity starts from
        // scratch.
        org.eu.thedoc.bibtexmanager.database.AppDatabase.instance = null;
        org.eu.thedoc.bibtex.databases.AppDatabase.instances.clear();
        backpress.BackHandlerRegistry.INSTANCE.handlers.clear();
    }

    void openStyles() {
        // The menu click reaches the fragment, which shows the style dialog in its child fragment
        // manager.
        shadowOf(activity).clickMenuItem(R.id.menu_bibtex_csl_style);
        // The assignment inside the condition stores the dialog once found. The wait also needs at
        // least one style and a row view for every adapter item.
        Waiter.waitFor(() -> (styles = (StyleDialogFragment) fragment.getChildFragmentManager().findFragmentByTag("bibtex-style-dialog")) != null
                && styles.adapter.getItemCount() > 0 && styles.recyclerView.getChildCount() == styles.adapter.getItemCount());
    }

    List<String> names() {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < styles.recyclerView.getChildCount(); i++) {
            // Each row is a bare TextView holding the file name.
            names.add(((TextView) styles.recyclerView.getChildAt(i)).getText().toString());
        }
        return names;
    }

    TextView row(String name) {
        for (int i = 0; i < styles.recyclerView.getChildCount(); i++) {
            TextView row = (TextView) styles.recyclerView.getChildAt(i);
            if (row.getText().toString().equals(name)) {
                return row;
            }
        }
        // Listing the names present makes a failed lookup easy to read.
        throw new AssertionError(name + " not listed in " + names());
    }

    void waitToast(String text) {
        // Only the latest toast is compared, so a wait ends when the expected text is the newest
        // one.
        Waiter.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    void waitNames(List<String> expected) {
        // The count is checked first, so the names are compared only once the rows match the
        // expected size.
        Waiter.waitFor(() -> styles.recyclerView.getChildCount() == expected.size() && names().equals(expected));
    }

    AlertDialog dialog() {
        // Its positive button starts an import and its neutral button resets the styles.
        return (AlertDialog) styles.getDialog();
    }

    @Test
    public void listsStylesWithSelectedInAccent() {
        openStyles();
        // Three default styles are present, listed in name order and written to the styles folder
        // with content.
        assertEquals(List.of("apa.csl", "ieee.csl", "modern-language-association.csl"), names());
        assertTrue(new File(folder, "apa.csl").length() > 0);
        // With no stored choice, apa.csl is the selected one, shown in the accent colour; the
        // others use txtLight.
        assertEquals(activity.getColor(R.color.colorAccent), row("apa.csl").getCurrentTextColor());
        assertEquals(activity.getColor(R.color.txtLight), row("ieee.csl").getCurrentTextColor());
        // Opening the dialog shows the long-press hint.
        assertEquals(activity.getString(R.string.dialog_style_long_press_hint), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tapSelectsStyleForRepository() {
        openStyles();
        row("ieee.csl").performClick();
        // Idling runs the work posted by the tap before the checks.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The choice is stored under the repository name plus "-csl-style".
        assertEquals("ieee.csl", activity.getSharedPreferences("_bibtex.prefs", 0).getString("lib-csl-style", null));
        assertEquals("Citation style selected: ieee.csl", ShadowToast.getTextOfLatestToast());
        // The selection moves: the tapped row takes the adapter's active colour and apa.csl the
        // inactive one.
        assertEquals(styles.adapter.activeColor, row("ieee.csl").getCurrentTextColor());
        assertEquals(styles.adapter.inactiveColor, row("apa.csl").getCurrentTextColor());
    }

    @Test
    public void importAddsPickedCslAndRefusesOthers() throws Exception {
        // Registers Picked under the authority used by the uris in pick().
        Robolectric.setupContentProvider(Picked.class, "app.styles.picked");
        File picked = new File(activity.getFilesDir(), "picked");
        picked.mkdirs();
        // Four candidates: a valid style, a non-CSL name, an empty CSL file and one named like an
        // existing style.
        Files.write(new File(picked, "mine.csl").toPath(), "<style/>".getBytes(StandardCharsets.UTF_8));
        Files.write(new File(picked, "notes.txt").toPath(), "text".getBytes(StandardCharsets.UTF_8));
        Files.write(new File(picked, "empty.csl").toPath(), new byte[0]);
        Files.write(new File(picked, "apa.csl").toPath(), "<style/>".getBytes(StandardCharsets.UTF_8));
        openStyles();
        // Kept so the name clash can be shown to leave the existing file untouched.
        String apa = new String(Files.readAllBytes(new File(folder, "apa.csl").toPath()), StandardCharsets.UTF_8);

        pick("mine.csl");
        waitToast("Success");
        // The imported style joins the list in name order, with its content copied.
        waitNames(List.of("apa.csl", "ieee.csl", "mine.csl", "modern-language-association.csl"));
        assertEquals("<style/>", new String(Files.readAllBytes(new File(folder, "mine.csl").toPath()), StandardCharsets.UTF_8));

        // Each refused document gets its own toast.
        pick("notes.txt");
        waitToast("Invalid File Selected");
        pick("empty.csl");
        waitToast("Selected File Empty");
        pick("apa.csl");
        waitToast("File with same name exists");
        assertEquals(apa, new String(Files.readAllBytes(new File(folder, "apa.csl").toPath()), StandardCharsets.UTF_8));
        // Refused documents leave no file in the styles folder.
        assertFalse(new File(folder, "notes.txt").exists() || new File(folder, "empty.csl").exists());
    }

    void pick(String name) {
        // The positive button launches the document picker for a result.
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, request.intent.getAction());
        // The request code the dialog uses for the import pick.
        assertEquals(987, request.requestCode);
        // Delivers the pick as if the user chose the provider's document with the given name.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://app.styles.picked/" + name)));
    }

    @Test
    public void longPressEditsStyle() throws Exception {
        openStyles();
        String apa = new String(Files.readAllBytes(new File(folder, "apa.csl").toPath()), StandardCharsets.UTF_8);
        // A long press opens the edit dialog inside the style dialog's child fragment manager.
        row("apa.csl").performLongClick();
        StyleEditDialog[] edit = new StyleEditDialog[1];
        // The one-element array lets the lambda store the dialog it finds.
        Waiter.waitFor(() -> (edit[0] = (StyleEditDialog) styles.getChildFragmentManager().findFragmentByTag("bibtex-style-edit-dialog")) != null
                && edit[0].getDialog() != null && edit[0].getDialog().isShowing());
        // The editor starts with the file's content and uses the file name as its title.
        assertEquals(apa, edit[0].contentField.getText().toString());
        assertEquals("apa.csl", ((TextView) edit[0].getDialog().findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        edit[0].contentField.setText("<style edited/>");
        ((AlertDialog) edit[0].getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitToast("Success");
        // The adapter's first item is apa.csl, whose content must follow the saved edit.
        Waiter.waitFor(() -> styles.adapter.differ.getCurrentList().get(0).content.equals("<style edited/>"));
        assertEquals("<style edited/>", new String(Files.readAllBytes(new File(folder, "apa.csl").toPath()), StandardCharsets.UTF_8));
        // A rename whose write fails keeps the old file.
        new androidx.room.KeyedTask(2, "apa.csl", styles.controller.saver, new app.data.Style("gone/apa.csl", "")).run();
        assertTrue(new File(folder, "apa.csl").exists());
    }

    @Test
    public void swipeRemovesStyle() throws Exception {
        openStyles();
        // The swipe callback is private in ItemTouchHelper, so it is read by reflection and
        // onSwiped is called directly instead of simulating a drag.
        Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
        callback.setAccessible(true);
        // An attached ItemTouchHelper registers itself as an item decoration of the list, here the
        // first one.
        ItemTouchHelper helper = (ItemTouchHelper) styles.recyclerView.getItemDecorationAt(0);
        RecyclerView.ViewHolder holder = styles.recyclerView.getChildViewHolder(row("ieee.csl"));
        ((ItemTouchHelper.Callback) callback.get(helper)).onSwiped(holder, ItemTouchHelper.LEFT);
        waitToast("Success");
        waitNames(List.of("apa.csl", "modern-language-association.csl"));
        // Removal deletes the file as well as the row.
        assertFalse(new File(folder, "ieee.csl").exists());
    }

    @Test
    public void resetRestoresDefaultStyles() throws Exception {
        openStyles();
        // Alters the folder behind the dialog: changes apa.csl, adds a non-default file and
        // deletes ieee.csl.
        Files.write(new File(folder, "apa.csl").toPath(), "<changed/>".getBytes(StandardCharsets.UTF_8));
        Files.write(new File(folder, "extra.csl").toPath(), "<style/>".getBytes(StandardCharsets.UTF_8));
        new File(folder, "ieee.csl").delete();
        // The neutral button resets the folder to the defaults.
        dialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        waitNames(List.of("apa.csl", "ieee.csl", "modern-language-association.csl"));
        // apa.csl again holds a style document, not the altered text.
        assertTrue(styles.adapter.differ.getCurrentList().get(0).content.contains("<style"));
        // Files that are not defaults are removed.
        assertFalse(new File(folder, "extra.csl").exists());
    }

    @Test
    public void pathSubstitutionPicksFolderAndStoresBothKeys() {
        // A stored folder uri is shown in the folder field when the dialog opens; commit writes it
        // before the click.
        activity.getSharedPreferences("_bibtex.prefs", 0).edit().putString("lib-substitution-uri", "content://old/tree/x").commit();
        shadowOf(activity).clickMenuItem(R.id.menu_bibtex_csl_substitution);
        PathSubstitutionDialog[] found = new PathSubstitutionDialog[1];
        Waiter.waitFor(() -> (found[0] = (PathSubstitutionDialog) fragment.getChildFragmentManager().findFragmentByTag("bibtex-substitution-dialog")) != null
                && found[0].getDialog() != null && found[0].getDialog().isShowing());
        PathSubstitutionDialog substitution = found[0];
        // No common path is stored, so the path field starts empty.
        assertEquals("", substitution.pathField.getText().toString());
        assertEquals("content://old/tree/x", substitution.folderField.getText().toString());

        // Tapping the folder field launches the tree picker with request code 980.
        substitution.folderField.performClick();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, request.intent.getAction());
        assertEquals(980, request.requestCode);
        String tree = "content://com.android.externalstorage.documents/tree/primary%3ADocs";
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse(tree)));
        // Idles so the result handling runs before the field and toast are read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(tree, substitution.folderField.getText().toString());
        assertEquals("Success", ShadowToast.getTextOfLatestToast());

        AlertDialog dialog = (AlertDialog) substitution.getDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Saving with an empty path sets the error on the path field and leaves the dialog open.
        assertEquals(activity.getString(R.string.dialog_path_substitution_path_error), String.valueOf(substitution.pathField.getError()));
        assertTrue(dialog.isShowing());

        substitution.pathField.setText("/home/u/bib");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // With a path, the dialog stores both keys, the path and the picked tree uri, and closes.
        assertEquals("/home/u/bib", activity.getSharedPreferences("_bibtex.prefs", 0).getString("lib-substitution-common-path", null));
        assertEquals(tree, activity.getSharedPreferences("_bibtex.prefs", 0).getString("lib-substitution-uri", null));
        assertFalse(dialog.isShowing());
    }
}
