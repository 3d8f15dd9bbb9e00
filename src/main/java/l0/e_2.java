package l0;

import org.antlr.v4.runtime.atn.PredictionContextCache;

/**
 * org.antlr.v4.runtime.atn.PredictionContextCache under the name NameParser uses. The real cache
 * takes no argument; NameParser's argument is not used.
 */
public final class e_2 extends PredictionContextCache {

	public e_2(int unused) {
		super();
	}
}
