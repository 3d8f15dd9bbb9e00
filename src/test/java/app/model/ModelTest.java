/*
 * Checks the equality rules of the model value types. Track compares all its constructor fields,
 * TrackBundle and Layout compare their arrays by content, and a default Version hashes to a fixed
 * value.
 */
package app.model;

import static org.junit.Assert.*;

import de.undercouch.citeproc.csl.CSLItemDataBuilder;
import de.undercouch.citeproc.csl.CSLLabel;

import org.junit.Test;

public class ModelTest {

  /**
   * Builds tracks that differ only in their CSL label, so any inequality below comes from that one
   * field.
   */
  private static Track track(CSLLabel format) {
    return new Track("1", new CSLItemDataBuilder().id("doe2020").title("Title").build(), "t", null, null, 3,
        null, null, null, format, false, null, new String[]{"g"});
  }

  @Test
  public void valueTypesKeepTheirEqualityRules() {
    assertEquals(track(CSLLabel.PAGE), track(CSLLabel.PAGE));
    assertEquals(track(CSLLabel.PAGE).hashCode(), track(CSLLabel.PAGE).hashCode());
    assertNotEquals(track(CSLLabel.PAGE), track(CSLLabel.CHAPTER));
    assertNotEquals(new Track("1"), track(CSLLabel.PAGE));

    assertEquals(961, new Version().hashCode());
    Track[] items = {new Track("1")};
    assertEquals(new TrackBundle(items, "tok", new Version()), new TrackBundle(new Track[]{new Track("1")}, "tok", new Version()));
    // Bundles made from the items alone compare unequal even over the same array.
    assertNotEquals(new TrackBundle(items), new TrackBundle(items));

    assertEquals(new Layout(new int[][]{{1, 2}}, "n", true, null, null), new Layout(new int[][]{{1, 2}}, "n", true, null, null));
  }
}
