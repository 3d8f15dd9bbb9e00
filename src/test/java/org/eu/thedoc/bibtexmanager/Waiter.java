/*
 * Repeatedly idles the Robolectric main looper and re-tests a condition until it holds or about
 * ten seconds of wall-clock time pass.
 */
package org.eu.thedoc.bibtexmanager;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/**
 * Runs the main looper until a condition holds; Room and Paging work on their own threads.
 */
public final class Waiter {
    public static void waitFor(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (true) {
            // Idling runs before each check, so a condition that only becomes true through posted
            // main-thread work can pass on the first round.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out");
            }
            try {
                // The short sleep gives other threads time to move forward between rounds. An
                // interrupt fails the test instead of being swallowed.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
