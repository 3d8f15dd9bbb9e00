/*
 * Tests the text helpers: CharSet parsing of ranges, negations and single characters; CharRange
 * iteration; Range bound ordering; and a set of StringUtils string functions, each checked on one
 * small input.
 */
package text.charset;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class CharSetTest {

  @Test
  public void charSetParsesRangesNegationsAndSingleChars() {
    // "z-w" is written backwards yet still covers 'y', so range bounds are ordered before use.
    CharSet set = new CharSet("a-c", "x", "z-w");
    assertTrue(set.contains('b') && set.contains('x') && set.contains('y'));
    assertFalse(set.contains('d') || set.contains('A'));
    assertTrue(!new CharSet("^0-9").contains('5') && new CharSet("^0-9").contains('a'));
    assertTrue(!new CharSet("^a").contains('a') && new CharSet("^a").contains('b'));
  }

  @Test
  public void charRangeIteratesPlainAndNegatedRangesAndRangeOrdersBounds() {
    List<Character> chars = new ArrayList<>();
    new CharRange('c', 'a', false).forEach(chars::add);
    assertEquals(Arrays.asList('a', 'b', 'c'), chars);
    chars.clear();
    new CharRange('b', '\ufffe', true).forEach(chars::add);
    assertEquals(99, chars.size());
    assertEquals(Arrays.asList('a', '\uffff'), chars.subList(97, 99));

    Range<Integer> range = new Range<>(5, 2);
    // Bounds given as 5, 2 are stored in order, which is why the range equals one built as 2, 5.
    assertEquals("[2..5]", range.toString());
    assertEquals(new Range<Integer>(2, 5), range);
  }

  @Test
  public void stringUtilsBehaveAsDocumented() {
    assertEquals("07", StringUtils.leftPad("7", '0'));
    assertEquals("70", StringUtils.stripLeadingZeros("0070"));
    // The search starts at index 3, so the 'c' at index 2 is skipped and the one at 5 is found.
    assertEquals(5, StringUtils.indexOf2(new StringBuilder("abcabc"), "c", 3));
    assertTrue(StringUtils.isEmpty(null) && StringUtils.isEmpty(""));
    assertTrue(StringUtils.isNumeric("0123"));
    assertFalse(StringUtils.isNumeric("12a") || StringUtils.isNumeric(""));
    // The null element joins as an empty string between single spaces, giving two spaces.
    assertEquals("a  b", StringUtils.join(Arrays.asList("a", null, "b").iterator()));
    assertEquals("a--b--c", StringUtils.replace("aXbXc", "X", "--"));
    // Replacements are not rescanned: each of the three 'a's becomes "aa" exactly once, giving
    // six.
    assertEquals("aaaaaa", StringUtils.replace("aaa", "a", "aa"));
  }
}
