/*
 * Drives PageRangeParser with hand-built tokens and checks the PageRange objects in
 * pageRanges().rangeSet. Each check covers literal text, first and last page, page count and
 * whether several pages are meant. The cases cover numeric ranges with separators, non-numeric
 * bounds and a range whose end page is missing.
 */
package app.pages.parser;

import static app.pages.parser.PageRangeParser.COMMA;
import static app.pages.parser.PageRangeParser.DASH;
import static app.pages.parser.PageRangeParser.PAGE;
import static app.pages.parser.PageRangeParser.SPACE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.List;

import org.antlr.v4.runtime.CommonToken;
import org.antlr.v4.runtime.CommonTokenStream;
import org.antlr.v4.runtime.ListTokenSource;
import org.antlr.v4.runtime.Token;
import org.antlr.v4.runtime.misc.Pair;
import org.junit.Test;

import de.undercouch.citeproc.bibtex.PageRange;

public class PageRangeParserTest {

	/** Tokens as type, text pairs; the name parser's tests use it too. */
	static ListTokenSource tokens(Object... tokens) {
		List<Token> list = new ArrayList<>();
		// The source wraps this same list, so tokens added below are served, and ListTokenSource
		// supplies EOF after the last one.
		ListTokenSource source = new ListTokenSource(list);
		// Arguments come in pairs, an Integer type then a String text, so an even count is needed.
		for (int i = 0; i < tokens.length; i += 2) {
			// a lexer's tokens know their source; the error strategy needs it to conjure a missing token
			CommonToken token = new CommonToken(new Pair<>(source, null), (Integer) tokens[i], Token.DEFAULT_CHANNEL, -1, -1);
			// Without a character stream the text must be set explicitly; start and stop are -1.
			token.setText((String) tokens[i + 1]);
			list.add(token);
		}
		return source;
	}

	private static PageRangeParser parser(Object... tokens) {
		PageRangeParser parser = new PageRangeParser(new CommonTokenStream(tokens(tokens)));
		// Errors are only counted, not printed.
		parser.removeErrorListeners();
		return parser;
	}

	private static void assertRange(PageRange range, String literal, String first, String last, Integer pages, boolean multiple) {
		assertEquals(literal, range.getLiteral());
		assertEquals(first, range.getPageFirst());
		assertEquals(last, range.getPageLast());
		assertEquals(pages, range.getNumberOfPages());
		assertEquals(multiple, range.isMultiplePages());
	}

	@Test
	public void listOfRangesAndPages() {
		// 12-15, 20
		List<PageRange> ranges = parser(PAGE, "12", DASH, "-", PAGE, "15", COMMA, ",", SPACE, " ", PAGE, "20").pageRanges().rangeSet;
		assertEquals(2, ranges.size());
		// Numeric bounds give a page count: 15 - 12 + 1 = 4.
		assertRange(ranges.get(0), "12-15", "12", "15", 4, true);
		// A single page has itself as both bounds, one page and no multiple flag.
		assertRange(ranges.get(1), "20", "20", "20", 1, false);
		// 12 -- 15: spaces and a dash run
		ranges = parser(PAGE, "12", SPACE, " ", DASH, "-", DASH, "-", SPACE, " ", PAGE, "15").pageRanges().rangeSet;
		// Spaces and the doubled dash collapse into the same "12-15" literal.
		assertRange(ranges.get(0), "12-15", "12", "15", 4, true);
	}

	@Test
	public void nonNumericBoundsKeepTheText() {
		List<PageRange> ranges = parser(PAGE, "iv", SPACE, " ", DASH, "\u2013", PAGE, "x", COMMA, ",", PAGE, "S1").pageRanges().rangeSet;
		// Non-numeric bounds keep the text as written, space and en dash included, and leave the
		// page count null.
		assertRange(ranges.get(0), "iv \u2013x", "iv", "x", null, true);
		assertRange(ranges.get(1), "S1", "S1", "S1", null, false);
	}

	@Test
	public void missingEndPageIsReportedAndRecovered() {
		// 12- : the strategy conjures the missing PAGE and the parse goes on
		PageRangeParser parser = parser(PAGE, "12", DASH, "-");
		PageRangeParser.PageListContext result = parser.pageRanges();
		assertEquals(1, parser.getNumberOfSyntaxErrors());
		// The missing page is conjured inline, so no exception reaches the context and the range
		// still holds the placeholder token text.
		assertNull(result.exception);
		assertRange(result.rangeSet.get(0), "12-", "12", "<missing PAGE>", null, true);
	}
}
