/*
 * Parses compact character-class strings into a set of CharRange objects and tests chars against
 * them. Each string is scanned left to right, trying the four-char negated range first, then a
 * plain range, then a negated single char, then a lone char. A char belongs to the set if any
 * range accepts it. A static table maps a few common pattern strings to prebuilt sets.
 */
package text.charset;

import java.io.Serializable;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class CharSet implements Serializable {

	public static final Map<String, CharSet> COMMON_SETS;

	public final Set<CharRange> ranges;

    public CharSet(String... set) {

		// Iterating a synchronized set requires holding its lock, which contains does.
		this.ranges = Collections.synchronizedSet(new HashSet<CharRange>());

		for (String setItem : set) {

			if (setItem == null) {
				continue;
			}
			
			int itemLen = setItem.length();
			int idx = 0;

			while (idx < itemLen) {

				// Longer forms are tried first, so "^a-z" becomes one negated range rather than
				// '^' plus a-z, and "a-z^0" yields the ranges a-z and ^0.
				int rangeLen = itemLen - idx;

				// "^a-z": negated range
				if (rangeLen >= 4 &&
						setItem.charAt(idx) == '^' &&
						setItem.charAt(idx + 2) == '-') {

					char begin = setItem.charAt(idx + 1);
					char end = setItem.charAt(idx + 3);
					CharRange range = new CharRange(begin, end, true);
					ranges.add(range);
					idx += 4;

					continue;
				}

				// "a-z": range
				if (rangeLen >= 3 &&
						setItem.charAt(idx + 1) == '-') {

					char begin = setItem.charAt(idx);
					char end = setItem.charAt(idx + 2);
					CharRange range = new CharRange(begin, end, false);
					ranges.add(range);
					idx += 3;

					continue;
				}

				// "^a": negated single char
				if (rangeLen >= 2 &&
						setItem.charAt(idx) == '^') {

					char ch = setItem.charAt(idx + 1);
					CharRange range = new CharRange(ch, ch, true);
					ranges.add(range);
					idx += 2;

					continue;
				}

				char ch = setItem.charAt(idx);
				CharRange range = new CharRange(ch, ch, false);
				ranges.add(range);
				// This fallback consumes one char, so a trailing "^" or a dangling "a-" turns into
				// literal chars.
				idx += 1;
			}
		}
	}

	public boolean contains(char ch) {

		synchronized (ranges) {

			for (CharRange rangeItem : ranges) {

				// A negated range accepts chars outside its bounds, so the set from "^a" contains
				// 'b', and the set from "^aa" contains every char.
				if ((ch >= rangeItem.start && ch <= rangeItem.end) != rangeItem.negated) {
					return true;
				}
			}
		}

		return false;
	}

	@Override
	public boolean equals(Object obj) {

		if (obj == this) {
			return true;
		}

		if (!(obj instanceof CharSet)) {
			return false;
		}

		CharSet other = (CharSet) obj;

		return ranges.equals(other.ranges);
	}

	@Override
	public int hashCode() {

		return 89 + ranges.hashCode();
	}

	@Override
	public String toString() {

		return ranges.toString();
	}
	
	// Builtins
	static {
		
		// Empty
		CharSet empty = new CharSet((String) null);
		// Letters
		CharSet letters = new CharSet("a-zA-Z");
		CharSet lower = new CharSet("a-z");
		CharSet upper = new CharSet("A-Z");
		// Numbers
		CharSet digits = new CharSet("0-9");
        
        COMMON_SETS = Collections.synchronizedMap(new HashMap<String, CharSet>());

		// The null item is skipped during parsing, so the empty set has no ranges and contains
		// nothing; both null and "" map to it.
		COMMON_SETS.put(null, empty);
		COMMON_SETS.put("", empty);
		COMMON_SETS.put("a-zA-Z", letters);
		COMMON_SETS.put("A-Za-z", letters);
		COMMON_SETS.put("a-z", lower);
		COMMON_SETS.put("A-Z", upper);
		COMMON_SETS.put("0-9", digits);
	}
}
