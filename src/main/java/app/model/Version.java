/*
 * Immutable wrapper whose only constructor fixes number at 0, so every instance equals every other
 * and all share one hash code.
 */
package app.model;

public final class Version {

    public final Integer number;

    public Version() {
        super();
        this.number = 0;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (!(o instanceof Version)) {
            return false;
        }
        final Version that = (Version)o;
        if (this.number == null) {
            if (that.number != null) {
                return false;
            }
        } else if (!this.number.equals(that.number)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((this.number == null) ? 0 : this.number.hashCode());
        // The result is multiplied by 31 once more before returning, so the shared hash is 31 *
        // (31 * 1 + 0) = 961.
        return prime * result;
    }

}
