package v1;

import org.antlr.v4.runtime.Parser;
import org.antlr.v4.runtime.RecognitionException;
import org.antlr.v4.runtime.Token;

/**
 * The parser's org.antlr.v4.runtime.ANTLRErrorStrategy (whichever is set on it) under the names
 * NameParser uses.
 */
public final class k_2 {

	private final n_2 parser;

	k_2(n_2 parser) {
		this.parser = parser;
	}

	/** sync(Parser) */
	public void j(Parser recognizer) {
		parser.push();
		parser.getErrorHandler().sync(recognizer);
		parser.pull();
	}

	/** reportError(Parser, RecognitionException) */
	public void g(Parser recognizer, RecognitionException e) {
		parser.push();
		parser.getErrorHandler().reportError(recognizer, e);
		parser.pull();
	}

	/** recover(Parser, RecognitionException), with the exception the current rule has recorded. */
	public void e(Parser recognizer) {
		parser.push();
		parser.getErrorHandler().recover(recognizer, parser.getContext().exception);
		parser.pull();
	}

	/** recoverInline(Parser) */
	public Token f(Parser recognizer) {
		parser.push();
		Token token = parser.getErrorHandler().recoverInline(recognizer);
		parser.pull();
		return token;
	}

	/** reportMatch(Parser) */
	public void a() {
		parser.push();
		parser.getErrorHandler().reportMatch(parser);
		parser.pull();
	}
}
