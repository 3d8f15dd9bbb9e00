/*
 * Holds two Integers ordered by compareTo as minimum and maximum, with value equality, a lazily
 * cached hash and a cached text form "[min..max]".
 */
package text.charset;

import java.io.Serializable;
import java.util.Comparator;

// A range between two elements, stored in natural order.
public final class Range<T> implements Serializable {

	public final T minimum;
	public final T maximum;
	public final Comparator<T> comparator;
	public transient String cachedString;
	public transient int hash;

	@SuppressWarnings("unchecked")
	public Range(Integer element1, Integer element2) { 

		if (element1 == null || element2 == null) {
			throw new IllegalArgumentException(
					"Elements in a range must not be null: element1=" + element1 + ", element2=" + element2);
		}

		@SuppressWarnings("unchecked")
		Comparator<T> thisComparator = (Comparator<T>) ComparableComparator.INSTANCE;
		int comparison = thisComparator.compare((T) element1, (T) element2);
		
		// A comparison below 1 means the first element is not greater, so equal elements keep
		// their order, and Range(5, 3) stores minimum 3 and maximum 5.
		if (comparison < 1) {
			this.minimum = (T) element1;
			this.maximum = (T) element2;
		} else {
			this.minimum = (T) element2;
			this.maximum = (T) element1;
		}

		this.comparator = thisComparator;
	}

	@Override
	public boolean equals(Object obj) {

		if (obj == this) {
			return true;
		}

		// Compares by exact class and then by bound values, the same inputs hashCode uses.
		if (obj == null || obj.getClass() != Range.class) {
			return false;
		}

		Range<?> range = (Range<?>) obj;

		return minimum.equals(range.minimum) &&
				maximum.equals(range.maximum);
	}

	@Override
	public int hashCode() {

		// Zero marks a hash not yet computed, so a range whose hash really is 0 recomputes it on
		// every call, with the same result.
		if (hash == 0) {

			int result = 17;
			result = 37 * result + Range.class.hashCode();
			result = 37 * result + minimum.hashCode();
			result = 37 * result + maximum.hashCode();
			hash= result;
		}
		
		return hash;
	}

	@Override
	public String toString() {

		if (cachedString == null) {
			cachedString = "[" + minimum + ".." + maximum + "]";
		}

		return cachedString;
	}

	public enum ComparableComparator implements Comparator {

		INSTANCE;

		@Override
		@SuppressWarnings("unchecked")
		public int compare(Object obj1, Object obj2) {

			// Throws ClassCastException when obj1 is not Comparable.
			return ((Comparable<Object>) obj1).compareTo(obj2);
		}
	}
}
