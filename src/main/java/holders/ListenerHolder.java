/*
 * Keeps a listener set that is safe to use across threads. The LifecycleAware attach and detach
 * calls cast the owner to the listener type and add or remove it.
 */
package holders;

import android.view.View;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import observing.LifecycleAware;

/**
 * Keeps the listeners of a view or task; attach and detach add and remove the owner.
 */
public abstract class ListenerHolder<L> implements LifecycleAware {
    public View root;
    /**
     * CopyOnWriteArraySet allows adding and removing while another thread iterates. Each listener
     * is held once, as judged by equals.
     */
    public final Set<L> listenerSet = new CopyOnWriteArraySet<>();

    public Set<L> listeners() {
        return listenerSet;
    }

    public void addListener(L listener) {
        listenerSet.add(listener);
    }

    public void removeListener(L listener) {
        listenerSet.remove(listener);
    }

    @Override
    public void attach(Object owner) {
        // Because of erasure the cast checks nothing at runtime. An owner of another type is
        // stored and only fails where it is used as a listener.
        addListener((L) owner);
    }

    @Override
    public void detach(Object owner) {
        removeListener((L) owner);
    }
}
