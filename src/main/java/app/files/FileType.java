/*
 * Lists the file kinds the app handles, each with a MIME type, a file extension without the dot
 * and an icon resource id that screens can show next to a file of that kind.
 */
package app.files;

import org.eu.thedoc.bibtexmanager.R;

public enum FileType {
  /**
   * BIBTEX has drawable 0 rather than a mipmap id.
   */
  BIBTEX("text/x-bibtex", "bib", 0),
  CSL("application/octet-stream", "csl", R.mipmap.ic_text),
  DIFF("application/*", "diff", R.mipmap.ic_text),
  JSON("application/json", "json", R.mipmap.ic_text),
  HTML("text/html", "html", R.mipmap.ic_text),
  LOG("text/plain", "log", R.mipmap.ic_text),
  SSH("application/x-pem-file", "pem", R.mipmap.ic_text),
  PDF("application/pdf", "pdf", R.mipmap.ic_pdf),
  ZIP("application/zip", "zip", R.mipmap.ic_zip),
  FONT("font/ttf", "ttf", R.mipmap.ic_text);

  public final int drawable;
  public final String mime;
  public final String extension;

  FileType(final String mime, final String extension, final int drawable) {
    this.mime = mime;
    this.extension = extension;
    this.drawable = drawable;
  }
}
