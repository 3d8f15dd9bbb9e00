/*
 * Holds one locale's date formats, terms and style options. The Node constructor walks only the
 * direct children of a locale element. Each term under a terms child goes into a map per form,
 * keyed by name, and each date is keyed by its form. A style-options child becomes the
 * StyleOptions. The other constructor takes already built maps as they are.
 */
package csl.locale;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import util.SelectorFunction;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import de.undercouch.citeproc.csl.internal.locale.LDate;
import de.undercouch.citeproc.csl.internal.locale.LTerm;
import de.undercouch.citeproc.helper.NodeHelper;

public final class LocaleData {
    public final Locale locale;
    public final Map<String, LDate> dates;

    public final Map<LTerm.Form, Map<String, LTerm>> terms;
    public final StyleOptions styleOptions;

    public LocaleData(Locale locale, HashMap dates, HashMap terms, StyleOptions styleOptions) {
        this.locale = locale;
        this.dates = dates;
        this.terms = terms;
        this.styleOptions = styleOptions;
    }

    public LocaleData(Node node) {
        String attr = NodeHelper.getAttrValue(node, "xml:lang");
        // Without an xml:lang attribute the locale stays null.
        if (attr == null) {
            this.locale = null;
        } else {
            this.locale = Locale.forLanguageTag(attr);
        }
        this.dates = new HashMap();
        this.terms = new HashMap();
        NodeList childNodes = node.getChildNodes();
        StyleOptions styleOptions2 = null;
        for (int i = 0; i < childNodes.getLength(); i++) {
            Node item = childNodes.item(i);
            if ("terms".equals(item.getNodeName())) {
                NodeList childNodes2 = item.getChildNodes();
                for (int i2 = 0; i2 < childNodes2.getLength(); i2++) {
                    Node item2 = childNodes2.item(i2);
                    if ("term".equals(item2.getNodeName())) {
                        // A later term with the same form and name replaces an earlier one.
                        LTerm termEntry = new LTerm(item2);
                        // terms are grouped by form, then keyed by name
                        ((Map) this.terms.computeIfAbsent(termEntry.getForm(), new SelectorFunction(2))).put(termEntry.getName(), termEntry);
                    }
                }
            } else if ("style-options".equals(item.getNodeName())) {
                // If several style-options children appear the last one wins; with none,
                // styleOptions ends up null rather than StyleOptions.DEFAULT.
                styleOptions2 = new StyleOptions(item);
            } else if ("date".equals(item.getNodeName())) {
                LDate dateEntry = new LDate(item);
                // A later date of the same form overwrites an earlier one.
                this.dates.put(dateEntry.getForm(), dateEntry);
            }
        }
        this.styleOptions = styleOptions2;
    }
}
