/*
 * Checks that ClickActionListener, wrapped around a Snackbar and a payload click listener, first
 * runs the payload and then dismisses the snackbar with the action dismiss event. A callback
 * records the dismiss event, and an array flag records the payload call.
 */
package app.ui.listeners;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.snackbar.Snackbar;

import java.time.Duration;

import org.eu.thedoc.bibtexmanager.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SnackbarDismissTest {

  @Test
  public void snackbarActionRunsPayloadThenDismissesWithTheActionEvent() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    // Snackbar.make needs a MaterialComponents theme, so the root view is created with a themed
    // context.
    FrameLayout root = new FrameLayout(new ContextThemeWrapper(activity, R.style.Theme_MaterialComponents_Light));
    activity.setContentView(root);
    Snackbar snackbar = Snackbar.make(root, "saved", Snackbar.LENGTH_INDEFINITE);
    int[] dismissEvent = {-1};
    snackbar.addCallback(new Snackbar.Callback() {
      @Override
      public void onDismissed(Snackbar bar, int event) {
        dismissEvent[0] = event;
      }
    });
    snackbar.show();
    shadowOf(Looper.getMainLooper()).idle();
    boolean[] clicked = {false};
    new ClickActionListener(0, snackbar, (View.OnClickListener) v -> clicked[0] = true).onClick(root);
    // Advancing the looper clock lets the posted dismissal and its onDismissed callback run before
    // the asserts.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    assertTrue(clicked[0]);
    assertEquals(Snackbar.Callback.DISMISS_EVENT_ACTION, dismissEvent[0]);
  }
}
