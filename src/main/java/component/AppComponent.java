/*
 * Per-activity service bundle. One context feeds both the ContextProvider and the Toaster, each
 * instance makes its own navigation module, and back handling goes to the process-wide registry.
 */
package component;

import android.content.Context;
import android.widget.Toast;

import app.base.ContextProvider;
import app.di.NavigationModule;

import backpress.BackHandlerRegistry;

/**
 * The services of one activity: its context, back handlers, navigator and toasts.
 */
public final class AppComponent {
    public final ContextProvider contextProvider;
    public final NavigationModule navigatorHolder = new NavigationModule();
    public final Toaster toaster;

    /**
     * The kind only tells who made the component (0 an activity, 1 a fragment).
     */
    public AppComponent(Context context, int kind) {
        this.contextProvider = new ContextProvider(context);
        this.toaster = new Toaster(context);
    }

    public BackHandlerRegistry getBackHandlerRegistry() {
        // Every component returns the same instance, so handlers registered through one component
        // are seen through all of them.
        return BackHandlerRegistry.INSTANCE;
    }

    public NavigationModule getNavigatorHolder() {
        return navigatorHolder;
    }

    public Toaster getToaster() {
        return toaster;
    }

    public static final class Toaster {
        public final Context context;

        public Toaster(Context context) {
            this.context = context;
        }

        /**
         * Type "err" stays on screen longer than "info".
         */
        public void show(String message, String type) {
            // Uses the context stored at construction. Any type other than "err", including null,
            // gives the short duration.
            Toast.makeText(context, message, "err".equals(type) ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
        }
    }
}
