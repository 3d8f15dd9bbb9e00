package v1;

import java.util.List;

import org.antlr.v4.runtime.Parser;
import org.antlr.v4.runtime.RuleContext;
import org.antlr.v4.runtime.Token;
import org.antlr.v4.runtime.TokenStream;
import org.antlr.v4.runtime.atn.ATN;
import org.antlr.v4.runtime.tree.ParseTreeListener;

import w1.a_2;
import w1.k0_2;

/**
 * org.antlr.v4.runtime.Parser under the names NameParser uses. NameParser keeps the parser's state in
 * its own fields (c_4 the ATN state, g the rule context, k matchedEOF, and the contexts' d, e and f):
 * each call into the runtime below hands them to the runtime first (push) and reads them back after
 * (pull).
 */
public abstract class n_2 extends Parser {

	/** The error strategy (_errHandler). */
	protected final k_2 d = new k_2(this);
	/** The token stream (_input). */
	protected i_2 e;
	/** The current rule context (_ctx). */
	protected o_2 g;
	/** The prediction simulator (_interp). */
	protected k0_2 b;
	/** The ATN state (Recognizer's private _stateNumber). */
	protected int c_4;
	/** The precedence stack (_precedenceStack). */
	protected final PrecedenceStack f = new PrecedenceStack();
	/** The parse listeners (_parseListeners). */
	protected List<ParseTreeListener> i;
	/** Whether EOF was matched (matchedEOF). */
	protected boolean k;

	// e, g, c_4, i and k have no initializers: Parser's constructor sets them through the overrides below.
	public n_2(i_2 input) {
		super(input);
	}

	/** _precedenceStack.push under NameParser's name. */
	public final class PrecedenceStack {
		public void b(int precedence) {
			_precedenceStack.push(precedence);
		}
	}

	final void push() {
		setState(c_4);
		_ctx = g;
		matchedEOF = k;
		if (g != null) g.push();
	}

	final void pull() {
		c_4 = getState();
		g = (o_2) _ctx;
		k = matchedEOF;
		if (g != null) g.pull();
	}

	@Override
	public void reset() {
		super.reset();
		pull();
	}

	@Override
	public void setTokenStream(TokenStream input) {
		super.setTokenStream(input);
		e = (i_2) input;
	}

	@Override
	public void addParseListener(ParseTreeListener listener) {
		super.addParseListener(listener);
		i = _parseListeners;
	}

	@Override
	public void removeParseListener(ParseTreeListener listener) {
		super.removeParseListener(listener);
		i = _parseListeners;
	}

	@Override
	public void removeParseListeners() {
		super.removeParseListeners();
		i = _parseListeners;
	}

	public abstract v_2 i();

	public abstract String[] g();

	public abstract a_2 e();

	public abstract boolean k(q_2 _localctx, int ruleIndex, int predIndex);

	@Override
	public v_2 getVocabulary() {
		return i();
	}

	@Override
	public String[] getRuleNames() {
		return g();
	}

	@Override
	public ATN getATN() {
		return e().atn;
	}

	@Override
	public boolean sempred(RuleContext _localctx, int ruleIndex, int predIndex) {
		return k((q_2) _localctx, ruleIndex, predIndex);
	}

	/** getState() */
	protected final int h() {
		return c_4;
	}

	/** setState(int) */
	protected final void l(int state) {
		c_4 = state;
		setState(state);
	}

	/** enterRule(ctx, state, ruleIndex), the rule index taken from the context. */
	protected final void o(o_2 localctx, int state) {
		push();
		enterRule(localctx, state, localctx.a());
		pull();
	}

	/**
	 * enterOuterAlt(ctx, altNum). The app does not pass the alternative; the contexts keep none
	 * (ParserRuleContext.setAltNumber does nothing), so it is passed as unknown.
	 */
	protected final void n(o_2 localctx) {
		push();
		enterOuterAlt(localctx, ATN.INVALID_ALT_NUMBER);
		pull();
	}

	/** match(int), the matched token as an r_2. */
	protected final r_2 s(int ttype) {
		push();
		Token token = match(ttype);
		pull();
		return new r_2(token);
	}

	/** exitRule() */
	protected final void p() {
		o_2 exited = g;
		push();
		exitRule();
		exited.pull();
		pull();
	}

	/** getInterpreter() */
	protected final k0_2 f() {
		return b;
	}

	/** consume() */
	protected final void m() {
		push();
		consume();
		pull();
	}

	/** triggerEnterRuleEvent() */
	protected final void w() {
		push();
		triggerEnterRuleEvent();
		pull();
	}

	/** triggerExitRuleEvent() */
	protected final void x() {
		push();
		triggerExitRuleEvent();
		pull();
	}

	/** pushNewRecursionContext(ctx, start state of the context's rule, rule index) */
	protected final void v(o_2 localctx) {
		o_2 previous = g;
		push();
		pushNewRecursionContext(localctx, getATN().ruleToStartState[localctx.a()].stateNumber, localctx.a());
		previous.pull();
		pull();
	}

	/** precpred(_ctx, precedence) */
	protected final boolean u(int precedence) {
		push();
		boolean result = precpred(g, precedence);
		pull();
		return result;
	}

	/** unrollRecursionContexts(parentctx) */
	protected final void y(o_2 parentctx) {
		o_2 returned = g;
		push();
		unrollRecursionContexts(parentctx);
		returned.pull();
		pull();
	}
}
