/*
 * A raw Function whose behaviour is fixed at construction by kind; the map and lock kinds ignore
 * the key and return a new object on every call.
 */
package util;

import java.util.HashMap;
import java.util.concurrent.locks.ReentrantLock;
import java.util.function.Function;

/**
 * Key functions chosen by kind: 2 makes an empty map for a missing key, 5 gives a file path's name
 * as its sort key, and any other kind makes a lock for a missing key.
 */
public final class SelectorFunction implements Function {
    public final int kind;

    public SelectorFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object key) {
        switch (kind) {
            case 2:
                return new HashMap<>();
            case 5:
                String path = (String) key;
                // Example: "/a/x/b.pdf" gives "b.pdf"; a path with no slash gives itself, since -1
                // + 1 is 0.
                return path.substring(path.lastIndexOf('/') + 1);
            default:
                return new ReentrantLock();
        }
    }
}
