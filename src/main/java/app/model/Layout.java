/*
 * Value object pairing a two-dimensional int grid with four descriptive attributes, compared and
 * hashed by content rather than identity. Equality and hashing read the same five fields in the
 * same order, so equal instances always share a hash code.
 */
package app.model;

import java.util.Arrays;

public final class Layout {

    /**
     * Stored as passed, without a copy, so changing its rows later changes equals and hashCode
     * results; avoid that while an instance sits in a hash-based collection.
     */
    public final int[][] cells;

    public final String name;

    public final Boolean visible;

    public final String parent;

    public final String color;

    public Layout() {
		super();
        this.cells = null;
        this.name = null;
        this.visible = null;
        this.parent = null;
        this.color = null;
    }

    public Layout(final int[][] cells, final String name, final Boolean visible, final String parent, final String color) {
        super();
        this.cells = cells;
        this.name = name;
        this.visible = visible;
        this.parent = parent;
        this.color = color;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (!(o instanceof Layout)) {
            return false;
        }
        final Layout that = (Layout)o;
        // deepEquals compares rows element by element, so separate arrays holding the same numbers
        // match; two null grids also count as equal.
        if (!Arrays.deepEquals(this.cells, that.cells)) {
            return false;
        }
        final String thatName = that.name;
        // A null attribute equals only another null; otherwise the String's own equals decides.
        if (this.name == null) {
            if (thatName != null) {
                return false;
            }
        } else if (!this.name.equals(thatName)) {
            return false;
        }
        final Boolean thatVisible = that.visible;
        if (this.visible == null) {
            if (thatVisible != null) {
                return false;
            }
        } else if (!this.visible.equals(thatVisible)) {
            return false;
        }
        final String thatParent = that.parent;
        if (this.parent == null) {
            if (thatParent != null) {
                return false;
            }
        } else if (!this.parent.equals(thatParent)) {
            return false;
        }
        final String thatColor = that.color;
        if (this.color == null) {
            if (thatColor != null) {
                return false;
            }
        } else if (!this.color.equals(thatColor)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        final int prime = 31;
        int result = 1;
        // deepHashCode agrees with deepEquals above; an instance whose five fields are all null
        // hashes to 31^5 = 28629151.
        result = prime * result + Arrays.deepHashCode(this.cells);
        result = prime * result + ((this.name == null) ? 0 : this.name.hashCode());
        result = prime * result + ((this.visible == null) ? 0 : this.visible.hashCode());
        result = prime * result + ((this.parent == null) ? 0 : this.parent.hashCode());
        result = prime * result + ((this.color == null) ? 0 : this.color.hashCode());
        return result;
    }

}
