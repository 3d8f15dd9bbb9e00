package app.model;

/**
 * Mutable, with no equals or hashCode of its own, so two drafts are equal only when they are the
 * same object.
 */
public final class Draft {

	public String title;

	public String author;

	public String url;

	public String notes;

	public String language;

	public Draft() {
		super();
		this.title = null;
		this.author = null;
		this.url = null;
		this.notes = null;
		this.language = null;
	}

	public final void setTitle(final String title) {
		this.title = title;
	}

	public final void setAuthor(final String author) {
		this.author = author;
	}

	public final void setUrl(final String url) {
		this.url = url;
	}

	public final void setNotes(final String notes) {
		this.notes = notes;
	}
	
}
