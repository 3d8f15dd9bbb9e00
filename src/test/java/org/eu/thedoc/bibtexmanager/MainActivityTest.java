/*
 * Drives MainActivity through Robolectric's activity lifecycle and checks three things: the first
 * screen, the double-back-to-exit timing, and that Logger errors reach Android's log. The main
 * looper is idled after setup so posted UI work runs before any assertion.
 */
package org.eu.thedoc.bibtexmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

import logger.Logger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startShowsTitleEmptyListAndAddButton() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("BibTeX Manager", activity.getSupportActionBar().getTitle().toString());
        RecyclerView list = activity.findViewById(R.id.fragment_generic_recyclerView);
        // The list's adapter and its contents can arrive from background work, so the test polls
        // with Waiter instead of asserting once.
        Waiter.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fragment_generic_fab).getVisibility());
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        activity.onBackPressed();
        // The first press only shows the toast and arms the exit; the activity keeps running.
        assertEquals("Double Press to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // After the two-second window a press only arms the exit again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2001));
        // Clearing recorded toasts makes the next check depend on a toast shown by the next press.
        ShadowToast.reset();
        activity.onBackPressed();
        assertEquals("Double Press to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // This press comes within two seconds of the previous one, so the activity finishes.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void loggedErrorsReachTheErrorLogTree() {
        // The activity is set up first so that whatever it registers with Logger is in place
        // before the error is logged.
        Robolectric.buildActivity(MainActivity.class).setup();
        Logger.error("import failed: %s", "x.bib");
        // The message is matched after %s formatting, at ERROR level.
        assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> l.type == Log.ERROR && l.msg.equals("import failed: x.bib")));
    }
}
