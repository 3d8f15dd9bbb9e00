package w1;

import org.antlr.v4.runtime.atn.ATNDeserializer;

/**
 * org.antlr.v4.runtime.atn.ATNDeserializer under the name NameParser uses.
 */
public final class d_2 extends ATNDeserializer {

	/** deserialize(char[]) */
	public a_2 b(char[] data) {
		return new a_2(deserialize(data));
	}
}
