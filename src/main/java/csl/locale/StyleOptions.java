/*
 * Holds the punctuation-in-quote flag read from a style-options element, false by default.
 */
package csl.locale;

import org.w3c.dom.Node;

import de.undercouch.citeproc.helper.NodeHelper;

public final class StyleOptions {
    public static final StyleOptions DEFAULT = new StyleOptions();
    public final boolean punctuationInQuote;

    public StyleOptions() {
        this.punctuationInQuote = false;
    }

    public StyleOptions(Node node) {
        // A missing attribute, or any value but "true" in any letter case, gives false.
        this.punctuationInQuote = Boolean.parseBoolean(NodeHelper.getAttrValue(node, "punctuation-in-quote"));
    }
}
