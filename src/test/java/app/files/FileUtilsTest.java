/*
 * Checks FileUtils against a temporary folder wrapped as a file-backed DocumentFile. listDocuments
 * walks the tree and skips entries whose names start with a dot, together with everything under
 * them. It lists a folder before its contents and turns each entry into an item through the given
 * factory, which receives name, uri, last-modified time and folder flag. getMimeType maps a file
 * uri to a type by its extension.
 */
package app.files;

import static org.junit.Assert.*;

import android.content.Context;
import android.net.Uri;

import androidx.documentfile.provider.DocumentFile;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import model.FileEntry;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FileUtilsTest {

  @Rule
  public TemporaryFolder folder = new TemporaryFolder();

  @Test
  public void listDocumentsWalksAFolderSkippingHiddenEntries() throws Exception {
    File sub = folder.newFolder("sub");
    folder.newFolder(".git", "objects");
    folder.newFile(".hidden");
    File file = new File(sub, "b.pdf");
    assertTrue(file.createNewFile());
    Context context = RuntimeEnvironment.getApplication();
    DocumentFile root = DocumentFile.fromFile(folder.getRoot());

    List<String> listed = new ArrayList<>();
    for (Object item : FileUtils.listDocuments(context, root, "", FileEntry::new)) {
      FileEntry entry = (FileEntry) item;
      listed.add(entry.name + (entry.isDir ? "/" : ""));
      if (!entry.isDir) {
        assertEquals(Uri.fromFile(file), entry.uri);
      }
    }
    // A folder's entries follow its own entry.
    assertEquals(Arrays.asList("sub/", "b.pdf"), listed);
    // Items the factory returns as null are left out, so a factory that always returns null gives
    // an empty list.
    assertTrue(FileUtils.listDocuments(context, root, "", (name, uri, lastModified, isDir) -> null).isEmpty());
    // A file uri's type comes from its extension.
    assertEquals("application/pdf", FileUtils.getMimeType(context, Uri.fromFile(file).toString()));
  }
}
