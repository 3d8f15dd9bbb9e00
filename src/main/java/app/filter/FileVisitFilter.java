/*
 * Implementers answer visitResult with a FileVisitResult such as CONTINUE or SKIP_SUBTREE.
 */
package app.filter;

import java.nio.file.FileVisitResult;

/**
 * A filter that also tells a file tree walk how to go on after a visit.
 */
public interface FileVisitFilter {

    FileVisitResult visitResult();
}
