/*
 * Immutable value for one row of a file listing: display name, content URI, last-modified time and
 * whether it is a folder, all set once by the constructor.
 */
package model;

import android.net.Uri;

/**
 * One listed file or folder.
 */
public final class FileEntry {

  public final String name;
  public final Uri uri;
  public final long lastModified;
  public final boolean isDir;

  public FileEntry(String name, Uri uri, long lastModified, boolean isDir) {
    this.name = name;
    this.uri = uri;
    this.lastModified = lastModified;
    this.isDir = isDir;
  }
}
