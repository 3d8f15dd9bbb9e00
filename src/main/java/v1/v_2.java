package v1;

import org.antlr.v4.runtime.VocabularyImpl;

/**
 * org.antlr.v4.runtime.VocabularyImpl under the names NameParser uses.
 */
public final class v_2 extends VocabularyImpl {

	public v_2(String[] literalNames, String[] symbolicNames, String[] displayNames) {
		super(literalNames, symbolicNames, displayNames);
	}

	/** getLiteralName(int) */
	public String b(int tokenType) {
		return getLiteralName(tokenType);
	}

	/** getSymbolicName(int) */
	public String c(int tokenType) {
		return getSymbolicName(tokenType);
	}
}
