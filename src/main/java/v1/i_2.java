package v1;

import org.antlr.v4.runtime.CommonTokenStream;
import org.antlr.v4.runtime.Token;
import org.antlr.v4.runtime.TokenSource;

/**
 * org.antlr.v4.runtime.CommonTokenStream with the TokenStream members under the names NameParser
 * uses.
 */
public class i_2 extends CommonTokenStream {

	public i_2(TokenSource tokenSource) {
		super(tokenSource);
	}

	/** LA(int) */
	public int f(int i) {
		return LA(i);
	}

	/** LT(int) */
	public Token g(int k) {
		return LT(k);
	}

	/** getText(Token, Token) */
	public String h(Token start, Token stop) {
		return getText(start, stop);
	}
}
