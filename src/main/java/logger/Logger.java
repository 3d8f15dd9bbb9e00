/*
 * Routes all logging through one Timber tree, treeOfSouls, which forwards each formatted call to
 * the trees in forestAsArray. The static helpers format through Timber's d, i and e. The instance
 * log method only chooses between error and info.
 */
package logger;

import java.util.ArrayList;

import timber.log.Timber;

/**
 * Static logging facade. Messages are formatted by Timber and handed to every tree planted in the
 * forest (BaseApplication plants one).
 */
public final class Logger {
    public static final ArrayList<Tree> forest = new ArrayList<>();
    /**
     * Volatile, so the forwarding loop sees a newly assigned array. The loop reads only this array
     * and never the forest list, so a tree reaches messages only once it is in this array.
     */
    public static volatile Tree[] forestAsArray = new Tree[0];

    /**
     * Hands each message on to every planted tree.
     */
    public static final Tree treeOfSouls = new Tree() {
        @Override
        public final void log(int priority, String tag, String message, Throwable t) {
            // With the starting empty array, every message is dropped.
            for (Tree tree : forestAsArray) {
                tree.log(priority, tag, message, t);
            }
        }
    };

    public static void debug(String message, Object... args) {
        treeOfSouls.d(message, args);
    }

    public static void info(String message, Object... args) {
        treeOfSouls.i(message, args);
    }

    public static void error(String message, Object... args) {
        treeOfSouls.e(message, args);
    }

    public static void error(Throwable t) {
        treeOfSouls.e(t);
    }

    /**
     * Logs a message of the given type: "err" as an error, anything else as info.
     */
    public final void log(String message, String type) {
        if ("err".equals(type)) {
            // Passing the message as the argument to "%s" stops any % inside it from being read as
            // a format sign.
            error("%s", message);
        } else {
            info("%s", message);
        }
    }

    /**
     * A Timber tree whose log method the forest can call.
     */
    public abstract static class Tree extends Timber.Tree {
        @Override
        public abstract void log(int priority, String tag, String message, Throwable t);
    }
}
