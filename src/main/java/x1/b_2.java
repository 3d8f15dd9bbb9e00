package x1;

import org.antlr.v4.runtime.atn.DecisionState;
import org.antlr.v4.runtime.dfa.DFA;

/**
 * org.antlr.v4.runtime.dfa.DFA under the name NameParser uses.
 */
public final class b_2 extends DFA {

	public b_2(DecisionState atnStartState, int decision) {
		super(atnStartState, decision);
	}
}
