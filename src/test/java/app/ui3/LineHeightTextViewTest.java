/*
 * Checks under Robolectric that LineHeightTextView takes its line height from its text appearance,
 * whether that appearance comes from an XML attribute or from a later setTextAppearance call. It
 * also checks that a theme can switch this behaviour off. The expected value is read as a pixel
 * size from a dimension resource, so it matches the test density.
 */
package app.ui3;

import static org.junit.Assert.*;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;

import org.eu.thedoc.bibtexmanager.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LineHeightTextViewTest {

  // Material's own test styles: a 200px line height.
  @Test
  public void appliesLineHeightOfItsTextAppearanceUnlessDisabled() {
    Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.TestThemeWithLineHeight);
    int expected = context.getResources().getDimensionPixelSize(R.dimen.material_text_view_test_line_height);
    AttributeSet attrs = Robolectric.buildAttributeSet()
        .addAttribute(android.R.attr.textAppearance, "@style/TestStyleWithLineHeight").build();
    assertEquals(expected, new LineHeightTextView(context, attrs).getLineHeight());
    LineHeightTextView view = new LineHeightTextView(context, null);
    // This style gives the line height through a theme attribute, so the value is resolved against
    // the context's theme and should still equal the dimension.
    view.setTextAppearance(context, R.style.TestStyleWithThemeLineHeightAttribute);
    assertEquals(expected, view.getLineHeight());

    Context disabled = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.TestThemeWithLineHeightDisabled);
    // The attributes are the same as in the first case and only the theme differs, so a different
    // height shows the theme flag stopped the text appearance's line height from being applied.
    assertNotEquals(expected, new LineHeightTextView(disabled, attrs).getLineHeight());
  }
}
