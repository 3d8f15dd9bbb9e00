/*
 * Models an inclusive char range, optionally negated to mean every char outside it, and walks its
 * members in ascending order. The constructor swaps reversed bounds, equality and hashing use both
 * bounds plus negation, and toString builds a short text form once and keeps it. The nested
 * iterator steps upward one char at a time, and for a negated range it covers the chars below
 * start, then jumps past end.
 */
package text.charset;

import java.io.Serializable;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class CharRange implements Iterable<Character>, Serializable {

	public final char start;
	public final char end;
	public final boolean negated;
	/**
	 * Transient, so a deserialized range rebuilds its text on the next toString call.
	 */
	public transient String cachedString;

	public CharRange(char start, char end, boolean negated) {

		// Swapping keeps start <= end, so new CharRange('z', 'a', false) equals new CharRange('a',
		// 'z', false).
		if (start > end) {
			char temp = start;
			start = end;
			end = temp;
		}

		this.start = start;
		this.end = end;
		this.negated = negated;
	}

	@Override
	public final boolean equals(Object object) {

		if (object == this) {
			return true;
		}
		
		if (!(object instanceof CharRange)) {
			return false;
		}

		CharRange other = (CharRange) object;

		return start == other.start &&
				end == other.end &&
				negated == other.negated;
	}

	@Override
	public final int hashCode() {

		return 83 + start + 7 * end + (negated ? 1 : 0);
	}

	@Override
	public final Iterator<Character> iterator() {

		return new CharRangeIterator(this);
	}
	
	@Override
	public final String toString() {

		if (cachedString == null) {

			// Capacity 4 fits the longest form, such as "^a-z", while a one-char range prints as
			// just "a".
			StringBuilder buffer = new StringBuilder(4);
			
			if (negated) {
				buffer.append('^');
			}

			buffer.append(start);

			if (start != end) {

				buffer.append('-');
				buffer.append(end);
			}

			cachedString = buffer.toString();
		}

		return cachedString;
	}

    public static final class CharRangeIterator implements Iterator {

		public final CharRange range;
		public boolean hasNext;
		public char next;

		public CharRangeIterator(CharRange range) {

			this.range = range;
			this.hasNext = true;

			boolean negated = range.negated;
			char start = range.start;

			if (negated) {

				if (start != '\0') {

					this.next = '\0';
					return;
				}

				char end = range.end;

				if (end == '\uffff') {

					this.hasNext = false;
					return;
				}

				start = (char) (end + 1);
			}

			next = start;
		}

		@Override
		public final boolean hasNext() {

			return hasNext;
		}

		@Override
		public final Object next() {

			if (!hasNext) {
				throw new NoSuchElementException();
			}

			char current = next;
			CharRange range = this.range;

			if (range.negated) {

				if (current == '\uffff') {

					hasNext = false;
				} else {

					int start = range.start;

					// Skip over the excluded range
					if (current + 1 == start) {

						int end = range.end;

						if (end == '\uffff') {

							hasNext = false;
						} else {

							next = (char) (end + 1);
						}

					} else {

						next = (char) (current + 1);
					}
				}

			} else {

				// Using >= stops after end, so a one-char range yields exactly one element.
				if (current >= range.end) {
					hasNext = false;
				} else {
					next = (char) (current + 1);
				}
			}

			return current;
		}

		@Override
		public final void remove() {

			throw new UnsupportedOperationException();
		}
	}
}
