/*
 * Mutable holder of five public string fields, all null after construction, which callers can
 * assign directly or, for four of them, through setters that store the argument unchecked.
 */
package app.model;

public final class Draft {

	public String last;

	public String first;

	public String prefix;

	public String suffix;

	public String extra;

	public Draft() {
		super();
		this.last = null;
		this.first = null;
		this.prefix = null;
		this.suffix = null;
		this.extra = null;
	}

	public final void last(final String last) {
		this.last = last;
	}

	public final void first(final String first) {
		this.first = first;
	}

	public final void prefix(final String prefix) {
		this.prefix = prefix;
	}

	public final void suffix(final String suffix) {
		this.suffix = suffix;
	}
	
}
