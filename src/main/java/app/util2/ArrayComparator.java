/*
 * Compares two values into a single sticky result field. Once result is non-zero, every later
 * compare call returns at once, so a sequence of calls yields the first difference found. Arrays
 * of every primitive kind and Object arrays are walked as the class comment describes, with Object
 * arrays recursing into their elements. Non-array values fall back to Comparable.compareTo, and
 * getTaskMode also exposes the same result.
 */
package app.util2;

import kotlinx.coroutines.scheduling.TaskContext;

/**
 * Accumulates a comparison result; arrays are compared by length first and then
 * element by element, and the first non-zero result is kept.
 */
public final class ArrayComparator implements TaskContext {
	/**
	 * 0 means no difference found yet; negative means expected sorts first, and positive means
	 * actual does.
	 */
	public int result = 0;

	public ArrayComparator() {
	}

	/**
	 * Starting with a non-zero result makes every compare call a no-op until result is reset to 0.
	 */
	public ArrayComparator(int result) {
		this.result = result;
	}

	@Override
	public void afterTask() {
	}

	/**
	 * Returns the accumulated comparison result as the task mode.
	 */
	@Override
	public int getTaskMode() {
		return result;
	}

	@SuppressWarnings("unchecked")
	public void compare(Object expected, Object actual) {
		if (result != 0)
			return;

		// The same reference, including both being null, leaves result at 0.
		if (expected == actual)
			return;

		// A null sorts before any non-null value: null vs "a" gives -1, and "a" vs null gives 1.
		if (expected == null) {
			result = -1;
			return;
		}

		if (actual == null) {
			result = 1;
			return;
		}

		// The array kind is taken from expected only; actual must be the same kind, or the cast
		// throws ClassCastException.
		if (expected.getClass().isArray()) {
			if (expected instanceof long[]) {
				long[] expecteds = (long[]) expected;
				long[] actuals = (long[]) actual;

				if (result == 0 && expecteds != actuals) {
					if (expecteds.length == actuals.length) {
						// Example: {1,2} vs {1,5} compares 1 with 1 to get 0, then 2 with 5 to get
						// -1, and the loop stops.
						for (int i = 0; i < expecteds.length; i++) {
							if (result != 0)
								break;

							long expectedsi = expecteds[i];
							long actualsi = actuals[i];

							if (result == 0)
								result = Long.compare(expectedsi, actualsi);
						}

					} else {
						result = (expecteds.length < actuals.length) ? -1 : 1;
					}
				}

			} else if (expected instanceof int[]) {
				int[] expecteds = (int[]) expected;
				int[] actuals = (int[]) actual;

				if (result == 0 && expecteds != actuals) {
					if (expecteds.length == actuals.length) {
						for (int i = 0; i < expecteds.length; i++) {
							if (result != 0)
								break;

							int expectedsi = expecteds[i];
							int actualsi = actuals[i];

							if (result == 0)
								result = Integer.compare(expectedsi, actualsi);
						}

					} else {
						// Example: {1,2,3} vs {9} gives 1 from the lengths alone, whatever the
						// elements are.
						result = (expecteds.length < actuals.length) ? -1 : 1;
					}
				}

			} else if (expected instanceof short[]) {
				short[] expecteds = (short[]) expected;
				short[] actuals = (short[]) actual;

				if (result == 0 && expecteds != actuals) {
					if (expecteds.length == actuals.length) {
						for (int i = 0; i < expecteds.length; i++) {
							if (result != 0)
								break;

							short expectedsi = expecteds[i];
							short actualsi = actuals[i];

							if (result == 0)
								result = Short.compare(expectedsi, actualsi);
						}

					} else {
						result = (expecteds.length < actuals.length) ? -1 : 1;
					}
				}

			} else if (expected instanceof char[]) {
				char[] expecteds = (char[]) expected;
				char[] actuals = (char[]) actual;

				if (result == 0 && expecteds != actuals) {
					if (expecteds.length == actuals.length) {
						for (int i = 0; i < expecteds.length; i++) {
							if (result != 0)
								break;

							char expectedsi = expecteds[i];
							char actualsi = actuals[i];

							if (result == 0)
								result = Character.compare(expectedsi, actualsi);
						}

					} else {
						result = (expecteds.length < actuals.length) ? -1 : 1;
					}
				}

			} else if (expected instanceof byte[]) {
				byte[] expecteds = (byte[]) expected;
				byte[] actuals = (byte[]) actual;

				if (result == 0 && expecteds != actuals) {
					if (expecteds.length == actuals.length) {
						for (int i = 0; i < expecteds.length; i++) {
							if (result != 0)
								break;

							byte expectedsi = expecteds[i];
							byte actualsi = actuals[i];

							if (result == 0)
								result = Byte.compare(expectedsi, actualsi);
						}

					} else {
						result = (expecteds.length < actuals.length) ? -1 : 1;
					}
				}

			} else if (expected instanceof double[]) {
				double[] expecteds = (double[]) expected;
				double[] actuals = (double[]) actual;

				if (result == 0 && expecteds != actuals) {
					if (expecteds.length == actuals.length) {
						for (int i = 0; i < expecteds.length; i++) {
							if (result != 0)
								break;

							double expectedsi = expecteds[i];
							double actualsi = actuals[i];

							// Double.compare orders NaN above every other value and -0.0 below
							// 0.0, unlike the == and < operators.
							if (result == 0)
								result = Double.compare(expectedsi, actualsi);
						}
					} else {
						result = (expecteds.length < actuals.length) ? -1 : 1;
					}
				}

			} else if (expected instanceof float[]) {
				float[] expecteds = (float[]) expected;
				float[] actuals = (float[]) actual;
				if (result == 0 && expecteds != actuals) {
					if (expecteds.length == actuals.length) {
						for (int i = 0; i < expecteds.length; i++) {
							if (result != 0)
								break;

							float expectedsi = expecteds[i];
							float actualsi = actuals[i];

							if (result == 0)
								result = Float.compare(expectedsi, actualsi);
						}
					} else {
						result = (expecteds.length < actuals.length) ? -1 : 1;
					}
				}

			} else if (expected instanceof boolean[]) {
				boolean[] expecteds = (boolean[]) expected;
				boolean[] actuals = (boolean[]) actual;

				if (result == 0 && expecteds != actuals) {
					if (expecteds.length == actuals.length) {
						for (int i = 0; i < expecteds.length; i++) {
							if (result != 0)
								break;

							boolean expectedsi = expecteds[i];
							boolean actualsi = actuals[i];

							// false sorts before true: {false} vs {true} gives -1.
							if (result == 0 && expectedsi != actualsi)
								result = expectedsi ? 1 : -1;
						}
					} else {
						result = (expecteds.length < actuals.length) ? -1 : 1;
					}
				}

			} else {
				Object[] expecteds = (Object[]) expected;
				Object[] actuals = (Object[]) actual;

				if (result == 0 && expecteds != actuals) {
					if (expecteds.length != actuals.length) {
						result = (expecteds.length < actuals.length) ? -1 : 1;
					} else {
						for (int i = 0; i < expecteds.length; i++) {
							if (result != 0)
								break;

							Object expectedsi = expecteds[i];
							Object actualsi = actuals[i];

							// Each element pair goes through compare itself, so nested arrays
							// follow the same rules and null elements sort first.
							compare(expectedsi, actualsi);
						}
					}
				}
			}

		} else {
			// Non-array values must implement Comparable, or a ClassCastException is thrown. The
			// raw compareTo result is kept, so it may be any int, not just -1 or 1.
			result = ((Comparable) expected).compareTo(actual);
		}
	}
}
