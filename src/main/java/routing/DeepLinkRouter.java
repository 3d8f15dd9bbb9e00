/*
 * One shared router: open builds a view intent for a URI string, with a MIME type from FileUtils,
 * and starts it from the stored activity, which must be set beforehand.
 */
package routing;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import app.files.FileUtils;

import logger.Logger;

import org.eu.thedoc.bibtexmanager.R;

/**
 * Opens document URIs in another app, from the activity it was last handed.
 */
public final class DeepLinkRouter {
    public static final DeepLinkRouter INSTANCE = new DeepLinkRouter();

    public Activity activity;

    public void open(String uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(uri), FileUtils.getMimeType(activity, uri));
        // The read-permission flag lets the receiving app read a content URI it was not granted
        // itself.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Logger.error(e);
            // When no app handles the intent, the error is logged and the exception message is
            // formatted into toast_error for a long toast.
            Toast.makeText(activity, String.format(activity.getString(R.string.toast_error), e.getMessage()), Toast.LENGTH_LONG).show();
        }
    }
}
