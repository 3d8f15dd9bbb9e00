/*
 * Lets an owner register itself with attach and unregister with detach.
 */
package observing;

/**
 * A part that takes its owner as listener while the owner is started.
 */
public interface LifecycleAware {
    void attach(Object owner);

    void detach(Object owner);
}
