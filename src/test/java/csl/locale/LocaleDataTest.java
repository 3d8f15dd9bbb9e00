/*
 * Parses the en-US locale XML from the test classpath with the JDK DOM parser and checks that
 * LocaleData exposes the locale and per-form term tables. It also checks the date formats keyed by
 * form and the style options. A bare locale element with no children shows that styleOptions stays
 * null when nothing sets it. MapMerger is checked on its own to show that it merges into its first
 * argument.
 */
package csl.locale;

import static org.junit.Assert.*;

import de.undercouch.citeproc.csl.internal.locale.LTerm;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.w3c.dom.Document;

public class LocaleDataTest {

  @Test
  public void readsLocaleTermsDatesAndStyleOptions() throws Exception {
    Document document;
    try (InputStream in = LocaleDataTest.class.getResourceAsStream("/locales-en-US.xml")) {
      document = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in);
    }
    LocaleData data = new LocaleData(document.getDocumentElement());
    assertEquals(Locale.US, data.locale);
    assertEquals("and", data.terms.get(LTerm.Form.LONG).get("and").getSingle());
    assertEquals("ed.", data.terms.get(LTerm.Form.SHORT).get("editor").getSingle());
    assertEquals(new HashSet<>(Arrays.asList("numeric", "text")), data.dates.keySet());
    assertEquals("numeric", data.dates.get("numeric").getForm());
    assertTrue(data.styleOptions.punctuationInQuote);
    assertNull(new LocaleData(document.createElement("locale")).styleOptions);

    Map<String, Integer> target = new HashMap<>(Collections.singletonMap("a", 1));
    // The merge returns the target map itself, and the assertion below shows the incoming value 2
    // replaced the existing 1.
    assertSame(target, new MapMerger().apply(target, Collections.singletonMap("a", 2)));
    assertEquals(Collections.singletonMap("a", 2), target);
  }
}
