package w1;

import org.antlr.v4.runtime.Parser;
import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.TokenStream;
import org.antlr.v4.runtime.atn.ParserATNSimulator;
import org.antlr.v4.runtime.atn.PredictionContextCache;
import org.antlr.v4.runtime.dfa.DFA;

/**
 * org.antlr.v4.runtime.atn.ParserATNSimulator under the names NameParser uses. NameParser keeps it
 * in its own field, so a simulator made for a parser becomes that parser's interpreter.
 */
public final class k0_2 extends ParserATNSimulator {

	public k0_2(Parser parser, a_2 atn, DFA[] decisionToDFA, PredictionContextCache sharedContextCache) {
		super(parser, atn.atn, decisionToDFA, sharedContextCache);
		parser.setInterpreter(this);
	}

	/** adaptivePredict(TokenStream, int, ParserRuleContext) */
	public int b(TokenStream input, int decision, ParserRuleContext outerContext) {
		return adaptivePredict(input, decision, outerContext);
	}
}
