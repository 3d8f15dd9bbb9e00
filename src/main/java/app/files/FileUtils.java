package app.files;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.webkit.MimeTypeMap;

import androidx.documentfile.provider.DocumentFile;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import listing.EntryFactory;
import logger.Logger;
import model.FileEntry;

public final class FileUtils {

  /**
   * Returns a flat list in which each folder's entry comes just before everything below it.
   * queryPath is relative to documentFile's root, and each level adds "/name", so queryPath
   * "/refs" and name "a.bib" give "/refs/a.bib". Unsupported schemes, failed queries and missing
   * folders yield an empty or partial list, not an exception.
   */
  public static ArrayList listDocuments(Context context, DocumentFile documentFile, String queryPath, EntryFactory function) {
    ArrayList arrayList = new ArrayList();
    Uri uri = documentFile.getUri();
    List pathSegments = uri.getPathSegments();
    // Tree URIs have a path that starts with the segment "tree" followed by the tree id, so at
    // least two segments are required.
    boolean isTree = pathSegments.size() >= 2 && "tree".equals(pathSegments.get(0));
    if (isTree) {
      // The child document id is the tree's root id joined to queryPath with a slash.
      Uri childrenUri = DocumentsContract.buildChildDocumentsUriUsingTree(uri, String.format("%s/%s", DocumentsContract.getDocumentId(uri), queryPath));
      // The queue only ever holds this one children URI; deeper folders are handled by recursion
      // instead.
      LinkedList queue = new LinkedList();
      queue.add(childrenUri);
      while (!queue.isEmpty()) {
        Uri queryUri = (Uri) queue.remove(0);
        try {
          // The column indices 0 to 4 read below follow the order of this projection.
          Cursor cursor = context.getContentResolver().query(queryUri, new String[]{"document_id", "_display_name", "mime_type", "last_modified", "_size"}, null, null, null);
          try {
            if (cursor != null) {
              while (cursor.moveToNext()) {
                String documentId = cursor.getString(0);
                String displayName = cursor.getString(1);
                String mimeType = cursor.getString(2);
                String lastModified = cursor.getString(3);
                String size = cursor.getString(4);
                // Child URIs are built under the tree URI rather than as bare document URIs.
                Uri documentUri = DocumentsContract.buildDocumentUriUsingTree(childrenUri, documentId);
                String childPath = String.format("%s/%s", queryPath, displayName);
                // Hidden entries and anything below a hidden folder are skipped.
                if (!displayName.startsWith(".") && !childPath.contains("/.")) {
                  // Only the SAF directory MIME type marks a folder; every other type is treated
                  // as a file.
                  if (mimeType.equals("vnd.android.document/directory")) {
                    long lastModifiedMillis = 0;
                    try {
                      // A null or non-numeric timestamp makes parseLong throw, which leaves the
                      // value at 0.
                      lastModifiedMillis = Long.parseLong(lastModified);
                    } catch (NumberFormatException ignored) {
                    }
                    try {
                      Long.parseLong(size);
                    } catch (NumberFormatException ignored) {
                    }
                    FileEntry entry = function.create(displayName, documentUri, lastModifiedMillis, true);
                    if (entry != null) {
                      arrayList.add(entry);
                    }
                    // The recursion runs even when the factory returned null for the folder
                    // itself, so the folder's contents are still listed.
                    arrayList.addAll(listDocuments(context, documentFile, childPath, function));
                  } else {
                    long lastModifiedMillis = 0;
                    try {
                      lastModifiedMillis = Long.parseLong(lastModified);
                    } catch (NumberFormatException ignored) {
                    }
                    try {
                      Long.parseLong(size);
                    } catch (NumberFormatException ignored) {
                    }
                    FileEntry entry = function.create(displayName, documentUri, lastModifiedMillis, false);
                    if (entry != null) {
                      arrayList.add(entry);
                    }
                  }
                }
              }
            } else {
              Logger.error("Cursor null for uri: %s", queryUri);
            }
            // Both paths return here, so the loop ends after the single query.
            if (cursor != null) {
              cursor.close();
              return arrayList;
            }
            return arrayList;
          } catch (Throwable error) {
            if (cursor != null) {
              try {
                cursor.close();
              } catch (Throwable closeError) {
                error.addSuppressed(closeError);
              }
            }
            throw error;
          }
        } catch (Exception ignored) {
        }
      }
      return arrayList;
    }

    // Plain file paths are listed with java.io, using queryPath as a path relative to the URI's
    // path.
    if (uri.toString().startsWith("file:///")) {
      // listFiles returns null when the path is not a folder or cannot be read; that case is
      // logged below.
      File[] files = new File(uri.getPath(), queryPath).listFiles();
      if (files != null) {
        ArrayList pending = new ArrayList(Arrays.asList(files));
        while (!pending.isEmpty()) {
          File file = (File) pending.remove(0);
          String childPath = String.format("%s/%s", queryPath, file.getName());
          if (!file.getName().startsWith(".") && !childPath.contains("/.")) {
            if (file.isDirectory()) {
              String name = file.getName();
              Uri fileUri = Uri.fromFile(file);
              long lastModified = file.lastModified();
              file.length();
              FileEntry entry = function.create(name, fileUri, lastModified, true);
              if (entry != null) {
                arrayList.add(entry);
              }
              arrayList.addAll(listDocuments(context, documentFile, childPath, function));
            } else if (file.isFile()) {
              String name = file.getName();
              Uri fileUri = Uri.fromFile(file);
              long lastModified = file.lastModified();
              file.length();
              FileEntry entry = function.create(name, fileUri, lastModified, false);
              if (entry != null) {
                arrayList.add(entry);
              }
            }
          }
        }
        return arrayList;
      }
      Logger.error("No files: %s", uri.getPath());
      return arrayList;
    }
    // Other URIs, such as content URIs that are not trees, give an empty list.
    return arrayList;
  }

  public static DocumentFile toDocumentFile(Context context, Uri uri) {
    return uri.toString().startsWith("content://") ? DocumentFile.fromSingleUri(context, uri) :
        uri.toString().startsWith("file://") ? DocumentFile.fromFile(new File(uri.getPath())) : null;
  }

  public static String getMimeType(Context context, String str) {
    Uri uri = Uri.parse(str);
    String type = (uri.getScheme() == null || !uri.getScheme().equals("content")) ? null :
        context.getContentResolver().getType(uri);
    String fileExtensionFromUrl = MimeTypeMap.getFileExtensionFromUrl(uri.getPath());
    if (type == null) {
      type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtensionFromUrl);
    }
    return type == null ? "*/*" : type;
  }

  /**
   * Decodes the stream as UTF-8 one character at a time and always closes both the reader and the
   * caller's stream, ignoring any close failure; read errors still propagate.
   */
  public static String readText(BufferedInputStream bufferedInputStream) throws IOException {
    BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(bufferedInputStream, StandardCharsets.UTF_8));
    StringBuilder sb = new StringBuilder();
    try {
      while (true) {
        int read = bufferedReader.read();
        if (read == -1) {
          break;
        }
        sb.append((char) read);
      }
    } finally {
      try {
        bufferedReader.close();
        bufferedInputStream.close();
      } catch (Exception ignored) {
      }
    }
    return sb.toString();
  }

  /**
   * Replaces the file's content with the UTF-8 bytes of str, creating the file if it does not
   * exist. Write errors propagate, while close errors are ignored.
   */
  public static void writeText(File file, String str) throws IOException {
    OutputStream fileOutputStream = new FileOutputStream(file);
    try {
      fileOutputStream.write(str.getBytes(StandardCharsets.UTF_8));
      fileOutputStream.flush();
    } finally {
      try {
        fileOutputStream.close();
      } catch (Exception ignored) {
      }
    }
  }
}
