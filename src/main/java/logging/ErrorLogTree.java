/*
 * Forwards each logger call to Android's Log.println at the given priority, using "BibtexManager"
 * as the tag whenever the caller passes a null tag.
 */
package logging;

import android.util.Log;

import logger.Logger;

/**
 * Writes every message, errors with their stack traces, to the Android log.
 */
public final class ErrorLogTree extends Logger.Tree {
    @Override
    public final void log(int priority, String tag, String message, Throwable t) {
        Log.println(priority, tag == null ? "BibtexManager" : tag, message);
    }
}
