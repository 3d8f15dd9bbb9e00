package v1;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.RecognitionException;
import org.antlr.v4.runtime.Token;
import org.antlr.v4.runtime.tree.ParseTreeListener;

import app.parser.c_2;

/**
 * org.antlr.v4.runtime.ParserRuleContext under the names NameParser uses. Its fields d, e and f are
 * start, stop and exception; n_2 keeps them in step with the real ones around each runtime call.
 */
public abstract class o_2 extends ParserRuleContext implements q_2 {

	/** start */
	public Token d;
	/** stop */
	public Token e;
	/** exception */
	public RecognitionException f;

	public o_2(o_2 parent, int invokingState) {
		super(parent, invokingState);
	}

	/** getRuleIndex() */
	public abstract int a();

	/** enterRule(ParseTreeListener) */
	public abstract void c(c_2 listener);

	/** exitRule(ParseTreeListener) */
	public abstract void d(c_2 listener);

	@Override
	public int getRuleIndex() {
		return a();
	}

	@Override
	public void enterRule(ParseTreeListener listener) {
		if (listener instanceof c_2) c((c_2) listener);
	}

	@Override
	public void exitRule(ParseTreeListener listener) {
		if (listener instanceof c_2) d((c_2) listener);
	}

	final void push() {
		start = d;
		stop = e;
		exception = f;
	}

	final void pull() {
		d = start;
		e = stop;
		f = exception;
	}
}
