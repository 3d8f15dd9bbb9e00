/*
 * Immutable bundle of twelve optional attributes describing a single setting, with value-based
 * equals and hashCode that treat each field as nullable. Instances come either fully empty or from
 * a five-argument constructor that fills the text fields key, value, hint, description and
 * defaultValue and leaves label and every Boolean flag null. Equality and hashing walk the same
 * twelve fields in the same declaration order, which keeps them consistent with each other.
 */
package app.model;

public final class Settings {

    public final String key;

    public final String value;

    public final String label;

    public final String hint;

    public final String description;

    /**
     * The Boolean flags are tri-state: null is kept distinct from false, and equals treats the two
     * as different.
     */
    public final Boolean enabled;

    public final Boolean shown;

    public final Boolean required;

    public final Boolean readOnly;

    public final String defaultValue;

    public final Boolean multiline;

    public final Boolean secret;

    /**
     * Every field is null; two instances built this way are equal and share one hash code.
     */
    public Settings() {
        super();
        this.key = null;
        this.value = null;
        this.label = null;
        this.hint = null;
        this.description = null;
        this.enabled = null;
        this.shown = null;
        this.required = null;
        this.readOnly = null;
        this.defaultValue = null;
        this.multiline = null;
        this.secret = null;
    }

    /**
     * Parameter order skips label: the third argument is hint, not label, so a caller passing a
     * label here would store it as the hint.
     */
    public Settings(final String key, final String value, final String hint, final String description, final String defaultValue) {
        super();
        this.key = key;
        this.value = value;
        // label and the flags cannot be set through this constructor; since the fields are final,
        // instances built with it always keep them null.
        this.label = null;
        this.hint = hint;
        this.description = description;
        this.enabled = null;
        this.shown = null;
        this.required = null;
        this.readOnly = null;
        this.defaultValue = defaultValue;
        this.multiline = null;
        this.secret = null;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        // Because the class is final, this accepts only Settings instances, which keeps equals
        // symmetric.
        if (!(o instanceof Settings)) {
            return false;
        }
        final Settings that = (Settings)o;
        final String thatKey = that.key;
        // Each field follows the same null-safe pattern: null matches only null, otherwise the
        // field's equals decides, and the first mismatch returns false without checking later
        // fields.
        if (this.key == null) {
            if (thatKey != null) {
                return false;
            }
        } else if (!this.key.equals(thatKey)) {
            return false;
        }
        final String thatValue = that.value;
        if (this.value == null) {
            if (thatValue != null) {
                return false;
            }
        } else if (!this.value.equals(thatValue)) {
            return false;
        }
        final String thatLabel = that.label;
        if (this.label == null) {
            if (thatLabel != null) {
                return false;
            }
        } else if (!this.label.equals(thatLabel)) {
            return false;
        }
        final String thatHint = that.hint;
        if (this.hint == null) {
            if (thatHint != null) {
                return false;
            }
        } else if (!this.hint.equals(thatHint)) {
            return false;
        }
        final String thatDescription = that.description;
        if (this.description == null) {
            if (thatDescription != null) {
                return false;
            }
        } else if (!this.description.equals(thatDescription)) {
            return false;
        }
        // Flags compare with Boolean.equals, so Boolean.FALSE against null is a mismatch; two
        // settings differing only in enabled being false versus null are unequal.
        final Boolean thatEnabled = that.enabled;
        if (this.enabled == null) {
            if (thatEnabled != null) {
                return false;
            }
        } else if (!this.enabled.equals(thatEnabled)) {
            return false;
        }
        final Boolean thatShown = that.shown;
        if (this.shown == null) {
            if (thatShown != null) {
                return false;
            }
        } else if (!this.shown.equals(thatShown)) {
            return false;
        }
        final Boolean thatRequired = that.required;
        if (this.required == null) {
            if (thatRequired != null) {
                return false;
            }
        } else if (!this.required.equals(thatRequired)) {
            return false;
        }
        final Boolean thatReadOnly = that.readOnly;
        if (this.readOnly == null) {
            if (thatReadOnly != null) {
                return false;
            }
        } else if (!this.readOnly.equals(thatReadOnly)) {
            return false;
        }
        final String thatDefaultValue = that.defaultValue;
        if (this.defaultValue == null) {
            if (thatDefaultValue != null) {
                return false;
            }
        } else if (!this.defaultValue.equals(thatDefaultValue)) {
            return false;
        }
        final Boolean thatMultiline = that.multiline;
        if (this.multiline == null) {
            if (thatMultiline != null) {
                return false;
            }
        } else if (!this.multiline.equals(thatMultiline)) {
            return false;
        }
        final Boolean thatSecret = that.secret;
        if (this.secret == null) {
            if (thatSecret != null) {
                return false;
            }
        } else if (!this.secret.equals(thatSecret)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        final int prime = 31;
        int result = 1;
        // Each step multiplies the running result by 31 before adding the field's hash, with 0 for
        // null, so field order matters and int overflow simply wraps. For a setting with only key
        // set, the result is 31^12 + key.hashCode() * 31^11, wrapped to int.
        result = prime * result + ((this.key == null) ? 0 : this.key.hashCode());
        result = prime * result + ((this.value == null) ? 0 : this.value.hashCode());
        result = prime * result + ((this.label == null) ? 0 : this.label.hashCode());
        result = prime * result + ((this.hint == null) ? 0 : this.hint.hashCode());
        result = prime * result + ((this.description == null) ? 0 : this.description.hashCode());
        result = prime * result + ((this.enabled == null) ? 0 : this.enabled.hashCode());
        result = prime * result + ((this.shown == null) ? 0 : this.shown.hashCode());
        result = prime * result + ((this.required == null) ? 0 : this.required.hashCode());
        result = prime * result + ((this.readOnly == null) ? 0 : this.readOnly.hashCode());
        result = prime * result + ((this.defaultValue == null) ? 0 : this.defaultValue.hashCode());
        result = prime * result + ((this.multiline == null) ? 0 : this.multiline.hashCode());
        result = prime * result + ((this.secret == null) ? 0 : this.secret.hashCode());
        return result;
    }

}
