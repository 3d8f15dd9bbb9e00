package v1;

import org.antlr.v4.runtime.CommonToken;
import org.antlr.v4.runtime.Token;

/**
 * A token as NameParser's fields hold it: an org.antlr.v4.runtime.CommonToken copied from the
 * matched token.
 */
public final class r_2 extends CommonToken {

	public r_2(Token token) {
		super(token);
	}
}
