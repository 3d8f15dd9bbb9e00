/*
 * Accepts every file and file name and tells a file walk to continue, so one shared instance,
 * ACCEPT_ALL, can stand wherever a FileFilter, FilenameFilter or FileVisitFilter is needed. Its
 * toString returns "true". It has no instance fields, so serializing it stores no state.
 */
package app.util;

import app.filter.FileVisitFilter;

import java.io.File;
import java.io.FileFilter;
import java.io.FilenameFilter;
import java.io.Serializable;
import java.nio.file.FileVisitResult;

/**
 * A singleton reused FileFilter instance that accepts all.
 *
 */
public final class AcceptAllFilter implements FileFilter, FilenameFilter, FileVisitFilter, Serializable {

    /** String representation. */
    public static final String TRUE_STRING = Boolean.TRUE.toString();

    /** The singleton instance. */
    public static final AcceptAllFilter ACCEPT_ALL = new AcceptAllFilter();

    @Override
    public final boolean accept(final File file, final String name) {
        return true;
    }

    @Override
    public final boolean accept(final File file) {
        return true;
    }

    @Override
    public final FileVisitResult visitResult() {
        // CONTINUE lets a walk go on into every entry it visits.
        return FileVisitResult.CONTINUE;
    }

    @Override
    public final String toString() {
        return TRUE_STRING;
    }
}
