/*
 * Single-method factory that builds a FileEntry from a listed item's name, URI, last-modified time
 * and folder flag.
 */
package listing;

import android.net.Uri;

import model.FileEntry;

/**
 * Makes the entry for one listed file or folder; a null entry is left out of the listing.
 */
public interface EntryFactory {

  FileEntry create(String name, Uri uri, long lastModified, boolean isDir);
}
