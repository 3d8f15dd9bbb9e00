/*
 * Feeds NameParser hand-built tokens from PageRangeParserTest.tokens, with no lexer involved, and
 * reads the parsed name from statement().result. That result is a Settings whose key holds the
 * family name, value the given name and hint the particle. The cases cover the "Family, Given" and
 * "Given Family" orders, one or more lowercase particle words, and the order of listener
 * callbacks. They also cover how stray commas are counted as syntax errors and recovered from.
 */
package app.pages.parser;

import static app.pages.parser.NameParser.COMMA;
import static app.pages.parser.NameParser.LWORD;
import static app.pages.parser.NameParser.SPACE;
import static app.pages.parser.NameParser.UWORD;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.antlr.v4.runtime.InputMismatchException;
import org.antlr.v4.runtime.Token;
import org.junit.Test;

import app.model.Settings;
import org.antlr.v4.runtime.CommonTokenStream;

public class NameParserTest {

	/** Tokens as type, text pairs. */
	private static NameParser parser(Object... tokens) {
		NameParser parser = new NameParser(new CommonTokenStream(PageRangeParserTest.tokens(tokens)));
		// Removing the listeners keeps errors off the console; the parser still counts them, which
		// the error tests rely on.
		parser.removeErrorListeners();
		return parser;
	}

	private static void assertName(Settings name, String family, String given, String particle) {
		assertEquals(family, name.key);
		assertEquals(given, name.value);
		assertEquals(particle, name.hint);
	}

	@Test
	public void familyGivenAndParticle() {
		assertName(parser(UWORD, "Doe", COMMA, ",", SPACE, " ", UWORD, "John").statement().result, "Doe", "John", null);
		// Without a comma, the last capitalised word is the family name.
		assertName(parser(UWORD, "John", SPACE, " ", UWORD, "Doe").statement().result, "Doe", "John", null);
		assertName(parser(UWORD, "Ludwig", SPACE, " ", LWORD, "van", SPACE, " ", UWORD, "Beethoven").statement().result,
			"Beethoven", "Ludwig", "van");
		// two particle words go through the left-recursive rule
		assertName(parser(UWORD, "Jean", SPACE, " ", LWORD, "de", SPACE, " ", LWORD, "la", SPACE, " ", UWORD, "Fontaine")
			.statement().result, "Fontaine", "Jean", "de la");
	}

	@Test
	public void listenerSeesEveryRule() {
		NameParser parser = parser(LWORD, "van", SPACE, " ", UWORD, "Gogh");
		List<String> events = new ArrayList<>();
		parser.addParseListener((NameListener) Proxy.newProxyInstance(NameListener.class.getClassLoader(),
			new Class<?>[] { NameListener.class }, (proxy, method, args) -> {
				// Only callbacks invoked with no arguments are recorded.
				if (args == null) events.add(method.getName());
				return null;
			}));
		// No given name: the particle comes first, so value stays null.
		assertName(parser.statement().result, "Gogh", null, "van");
		// Word callbacks nest around the word list: enter Word, enter WordList, exit WordList,
		// exit Word.
		assertEquals(Arrays.asList("enterStatement", "enterExpr", "exitExpr", "enterWord", "enterWordList",
			"exitWordList", "exitWord", "exitStatement"), events);
	}

	@Test
	public void malformedNamesAreReportedAndRecovered() {
		// ", Doe": the stray comma is dropped
		NameParser parser = parser(COMMA, ",", UWORD, "Doe");
		assertName(parser.statement().result, "Doe", null, null);
		// Recovery dropped the leading comma and still produced a name, with one error counted.
		assertEquals(1, parser.getNumberOfSyntaxErrors());
		// ", ,": no name at all; the exception is kept on the context
		parser = parser(COMMA, ",", COMMA, ",");
		NameParser.StatementContext statement = parser.statement();
		assertEquals(1, parser.getNumberOfSyntaxErrors());
		// With nothing to recover into, the mismatch stays on the context, no result is set and
		// the stream is consumed to EOF.
		assertTrue(statement.exception instanceof InputMismatchException);
		assertNull(statement.result);
		assertEquals(Token.EOF, parser.getCurrentToken().getType());
	}
}
