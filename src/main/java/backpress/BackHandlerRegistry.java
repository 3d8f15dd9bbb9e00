/*
 * Process-wide stack of back handlers. BaseFragment registers on resume and unregisters on pause,
 * and getHandlers walks them from the newest to the oldest.
 */
package backpress;

import java.util.LinkedList;

/**
 * The back handlers of the visible screens, newest first.
 */
public final class BackHandlerRegistry {
    public static final BackHandlerRegistry INSTANCE = new BackHandlerRegistry();

    public final LinkedList<BackHandler> handlers = new LinkedList<>();

    public Iterable<BackHandler> getHandlers() {
        return handlers;
    }

    public void register(BackHandler handler) {
        // Removing first means each handler appears at most once, and a handler that registers
        // again moves to the front. remove matches by equals.
        handlers.remove(handler);
        handlers.addFirst(handler);
    }

    public void unregister(BackHandler handler) {
        handlers.remove(handler);
    }

    public interface BackHandler {
        /**
         * False consumes the back press; true lets navigation go on.
         */
        boolean handleBack();
    }
}
