/*
 * Immutable holder that pairs an array of tracks with a token and a revision. The array reference
 * is kept exactly as given, so later writes to that array show up in the bundle. Equality and
 * hashing both use token, revision and array contents in the same order, so equal bundles hash
 * alike. The array is compared element by element, not by identity.
 */
package app.model;

import java.util.Arrays;

public final class TrackBundle {

    public final Track[] items;

    public final String token;

    public final Version revision;

    /**
     * Generates a fresh token and a revision of 0, so two bundles built here from the same tracks
     * almost never compare equal.
     */
    public TrackBundle(final Track... items) {
        this.items = items;
        // Math.random() is below 1, so the value lies in 0..99999999999999; written in base 32
        // that is at most 10 digits.
        this.token = Long.toString((long) Math.floor(Math.random() * 100000000000000d), 32);
        this.revision = new Version();
    }

    /**
     * Keeps all three references as given; a null token or revision is allowed and matches only
     * another null.
     */
    public TrackBundle(final Track[] items, final String token, final Version revision) {
        super();
        this.items = items;
        this.token = token;
        this.revision = revision;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (!(o instanceof TrackBundle)) {
            return false;
        }
        final TrackBundle that = (TrackBundle)o;
        final String thatToken = that.token;
        if (this.token == null) {
            if (thatToken != null) {
                return false;
            }
        } else if (!this.token.equals(thatToken)) {
            return false;
        }
        final Version thatRevision = that.revision;
        if (this.revision == null) {
            if (thatRevision != null) {
                return false;
            }
        } else if (!this.revision.equals(thatRevision)) {
            return false;
        }
        // Arrays.equals is true for two null arrays. Otherwise it needs equal lengths, and each
        // pair of elements must be equal by Track's equals.
        if (!Arrays.equals(this.items, that.items)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31-multiplier combination over token, revision and items. With all three
        // null each step adds 0, which gives 31·31·31 = 29791.
        final int prime = 31;
        int result = 1;
        result = prime * result + ((this.token == null) ? 0 : this.token.hashCode());
        result = prime * result + ((this.revision == null) ? 0 : this.revision.hashCode());
        result = prime * result + Arrays.hashCode(this.items);
        return result;
    }

}
