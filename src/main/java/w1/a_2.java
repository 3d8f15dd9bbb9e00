package w1;

import org.antlr.v4.runtime.atn.ATN;
import org.antlr.v4.runtime.atn.DecisionState;

/**
 * An org.antlr.v4.runtime.atn.ATN (made by the runtime's deserializer, so held, not extended) with
 * the members NameParser uses.
 */
public final class a_2 {

	public final ATN atn;

	public a_2(ATN atn) {
		this.atn = atn;
	}

	/** getNumberOfDecisions() */
	public int c() {
		return atn.getNumberOfDecisions();
	}

	/** getDecisionState(int) */
	public DecisionState a(int decision) {
		return atn.getDecisionState(decision);
	}
}
