/*
 * Null-tolerant string helpers: padding to two chars, stripping leading zeros, substring search
 * over any CharSequence, emptiness and digit checks, space-joining and replace-all. replace builds
 * on indexOf2 and isEmpty, and leftPad uses isEmpty. Null inputs pass through or yield -1, false
 * or null rather than throwing.
 */
package text.charset;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Objects;
import java.util.regex.Pattern;

public final class StringUtils {
    
    public static final int NONE;

    static {
        NONE = 0;
        Pattern.compile("\\p{InCombiningDiacriticalMarks}+");
    }

    public static String leftPad(final String str, final char padChar) {
        if (str == null) {
            return null;
        }
        // The target width is fixed at 2, so leftPad("7", '0') gives "07", leftPad("", 'x') gives
        // "xx", and strings of two or more chars return unchanged.
        final int pads = (2 - str.length());
        if (pads <= 0) {
            return str;
        }
        if (pads > 8192) {
            final String padToAddon = String.valueOf(padChar);
            String padStr;
            if (isEmpty(padToAddon)) {
                padStr = " ";
            } else {
                padStr = padToAddon;
            }
            final int padLen = padStr.length();
            final int targetLen = 2 - str.length();
            if (targetLen <= 0) {
                return str;
            }
            if (padLen == 1 && targetLen <= 8192) {
                return leftPad(str, padStr.charAt(0));
            }
    
            if (targetLen == padLen) {
                return padStr.concat(str);
            } else if (targetLen < padLen) {
                padStr = padStr.substring(0, targetLen);
            } else {
                final char[] padding = new char[targetLen];
                final char[] padChars = padStr.toCharArray();
                for (int i = 0; i < targetLen; i++) {
                    padding[i] = padChars[i % padLen];
                }
                padStr = new String(padding);
            }
            return padStr.concat(str);
        }
        
        String padStr;
        if (pads <= 0) {
            padStr = "";
        } else {
            final char[] padding = new char[pads];
            java.util.Arrays.fill(padding, padChar);
            padStr = new String(padding);
        }
        return padStr.concat(str);
    }
    
    public static String stripLeadingZeros(final String str) {
        // Null and empty input return as given, and only '0' is stripped, so "0042" becomes "42"
        // and "000" becomes "".
        final int strLen = str  == null ? 0 : str.length();
        if (strLen == 0) {
            return str;
        }
        int start = 0;
        while (start != strLen && "0".indexOf(str.charAt(start)) != -1) {
            start++;
        }
        return str.substring(start);
    }
    
    public static int indexOf2(final CharSequence cs,
            final CharSequence searchChar, final int start) {

		if (cs == null || searchChar == null) {
			return -1;
		}

		// Uses the type's own indexOf where one exists, which avoids a toString copy, and converts
		// other CharSequence types first.
		if (cs instanceof String) {
			return ((String) cs).indexOf(searchChar.toString(), start);
		} else if (cs instanceof StringBuilder) {
			return ((StringBuilder) cs).indexOf(searchChar.toString(), start);
		} else if (cs instanceof StringBuffer) {
			return ((StringBuffer) cs).indexOf(searchChar.toString(), start);
		}
        
        return cs.toString().indexOf(searchChar.toString(), start);
    }
    
    public static boolean isEmpty(final CharSequence cs) {

		return cs == null || cs.length() == 0;
	}
    
    public static boolean isNumeric(final CharSequence cs) {

        if (isEmpty(cs)) {
            return false;
        }
        
        for (int i = 0, sz = cs.length(); i < sz; i++) {
        
            // Character.isDigit also accepts non-ASCII Unicode digits, while signs, decimal points
            // and spaces make the result false.
            if (!Character.isDigit(cs.charAt(i))) {
                return false;
            }
        }
        
        return true;
    }
    
    public static String join(final Iterator<?> iterator) {

		if (iterator == null) {
			return null;
		}

		if (!iterator.hasNext()) {
			return "";
		}

		// A lone element skips the buffer, and a lone null becomes "".
		final Object first = iterator.next();

		if (!iterator.hasNext()) {

			final String result = Objects.toString(first, "");
			return result;
		}

		final StringBuilder buffer = new StringBuilder(256);

		if (first != null) {
			buffer.append(first);
		}

		while (iterator.hasNext()) {

            // The separator is added even for null elements, so [a, null, b] joins to "a  b" with
            // two spaces.
            buffer.append(" ");
            final Object obj = iterator.next();

			if (obj != null) {
				buffer.append(obj);
			}
		}

		return buffer.toString();
	}

	public static String replace(final String str,
            final String searchStr, final String replacementStr) {

        // Returns str itself when str or searchStr is null or empty, or when replacementStr is
        // null.
        if (isEmpty(str) || isEmpty(searchStr) || replacementStr == null) {
            return str;
        }

        // max starts at -1 and the decrement below never reaches 0, so every occurrence is
        // replaced.
        int max = -1;
        int start = 0;
        int end = indexOf2(str, searchStr, 0);

        if (end == -1) {
            return str;
        }

        final int replLength = searchStr.length();
        int increase = replacementStr.length() - replLength;
        increase = (increase < 0 ? 0 : increase);
        // Extra capacity is 16 times the growth per match: replacing "X" with "--" in "aXbXc" adds
        // 1 × 16, giving a 21-char buffer and the result "a--b--c".
        increase *= (max < 0 ? 16 : (max > 64 ? 64 : max));
            
        final StringBuilder buffer = new StringBuilder(str.length() + increase);

        while (end != -1) {
            
            buffer.append(str, start, end).append(replacementStr);
            // Searching resumes after the match, so matches never overlap, and replace("aaa",
            // "aa", "b") gives "ba".
            start = end + replLength;

            end = indexOf2(str, searchStr, start);

            if (--max == 0) {
                break;
            }
        }

        // Copies the text after the last match, which is all of str beyond the final replaced
        // span.
        buffer.append(str, start, str.length());
        return buffer.toString();
    }    
}
