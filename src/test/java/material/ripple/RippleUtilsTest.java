/*
 * Runs RippleUtils against a Material light theme. It checks that the default ripple gets a
 * visible colour and checks the colour and state-set helpers. The ripple's colour has no public
 * getter, so the test reads RippleDrawable's private state field and that state's colour field
 * through reflection.
 */
package material.ripple;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.RippleDrawable;
import android.view.ContextThemeWrapper;

import java.lang.reflect.Field;

import org.eu.thedoc.bibtexmanager.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RippleUtilsTest {

  @Test
  public void buildsRipplesAndColorLists() throws Exception {
    Context themed = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_MaterialComponents_Light);
    RippleDrawable ripple = (RippleDrawable) RippleUtils.Api21Impl.createDefaultRipple(themed, 4);
    // The ripple takes the theme's colorControlHighlight.
    Field state = RippleDrawable.class.getDeclaredField("mState");
    state.setAccessible(true);
    Field color = state.getType().getDeclaredField("mColor");
    color.setAccessible(true);
    // Only the alpha is checked: any colour the theme supplies passes as long as it is not fully
    // transparent.
    assertNotEquals(0, Color.alpha(((ColorStateList) color.get(state.get(ripple))).getDefaultColor()));

    ColorStateList red = ColorStateList.valueOf(Color.RED);
    // A non-null list comes back as the same instance. The next line shows that null yields a list
    // whose default colour is 0.
    assertSame(red, RippleUtils.nonTransparentColor(red));
    assertEquals(0, RippleUtils.nonTransparentColor(null).getDefaultColor());
    // Pressed together with enabled counts as active. Enabled alone, as in the next assertion,
    // does not.
    assertTrue(RippleUtils.isEnabledAndActive(new int[]{android.R.attr.state_pressed, android.R.attr.state_enabled}));
    assertFalse(RippleUtils.isEnabledAndActive(new int[]{android.R.attr.state_enabled}));
  }
}
