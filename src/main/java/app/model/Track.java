/*
 * Immutable description of an audio track that pairs descriptive text and numeric attributes with
 * a citeproc CSLItemData record and a CSLLabel, plus a genre array and an identifier. One
 * constructor sets only the id and leaves every other field null; the other takes all thirteen
 * values in a fixed order. equals and hashCode both cover all thirteen fields, so two tracks with
 * the same id but any other differing field are not equal.
 */
package app.model;

import java.util.Arrays;

import de.undercouch.citeproc.csl.CSLItemData;
import de.undercouch.citeproc.csl.CSLLabel;

public final class Track {

    /**
     * Compared and hashed through CSLItemData's own equals and hashCode, so equality of tracks
     * depends on how that library class defines them.
     */
    public final CSLItemData source;

    public final String title;

    public final String artist;

    public final String album;

    public final Integer trackNumber;

    public final Boolean explicit;

    public final Integer bitrate;

    public final Integer sampleRate;

    public final CSLLabel format;

    public final Boolean playable;

    public final Boolean downloadable;

    /**
     * Kept as the same array reference that was passed in; editing its elements afterwards changes
     * equals and hashCode results for this track.
     */
    public final String[] genres;

    /**
     * Declared last but assigned first in both constructors; equals also checks it last, after
     * every other field has matched.
     */
    public final String id;

    /**
     * Only the id is known here; a track built this way equals another only if that one has the
     * same id and every other field null as well.
     */
    public Track(final String id) {
        super();
        this.id = id;
        this.source = null;
        this.title = null;
        this.artist = null;
        this.album = null;
        this.trackNumber = null;
        this.explicit = null;
        this.bitrate = null;
        this.sampleRate = null;
        this.format = null;
        this.playable = null;
        this.downloadable = null;
        this.genres = null;
    }

    /**
     * Arguments run id, source, title, artist, album, trackNumber, explicit, bitrate, sampleRate,
     * format, playable, downloadable, genres; the adjacent Integer and Boolean parameters can be
     * swapped without a compile error, so match them by position.
     */
    public Track(final String id, final CSLItemData source, final String title, final String artist, final String album, final Integer trackNumber, final Boolean explicit, final Integer bitrate, final Integer sampleRate, final CSLLabel format, final Boolean playable, final Boolean downloadable, final String[] genres) {
        super();
        this.id = id;
        this.source = source;
        this.title = title;
        this.artist = artist;
        this.album = album;
        this.trackNumber = trackNumber;
        this.explicit = explicit;
        this.bitrate = bitrate;
        this.sampleRate = sampleRate;
        this.format = format;
        this.playable = playable;
        this.downloadable = downloadable;
        this.genres = genres;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (!(o instanceof Track)) {
            return false;
        }
        final Track that = (Track)o;
        // Reads the other track's source; null matches only null, otherwise CSLItemData.equals
        // decides.
        final CSLItemData thisSource = that.source;
        if (this.source == null) {
            if (thisSource != null) {
                return false;
            }
        } else if (!this.source.equals(thisSource)) {
            return false;
        }
        final String thatTitle = that.title;
        if (this.title == null) {
            if (thatTitle != null) {
                return false;
            }
        } else if (!this.title.equals(thatTitle)) {
            return false;
        }
        final String thatArtist = that.artist;
        if (this.artist == null) {
            if (thatArtist != null) {
                return false;
            }
        } else if (!this.artist.equals(thatArtist)) {
            return false;
        }
        final String thatAlbum = that.album;
        if (this.album == null) {
            if (thatAlbum != null) {
                return false;
            }
        } else if (!this.album.equals(thatAlbum)) {
            return false;
        }
        // Integer fields use equals, not ==, so values outside the boxed cache still compare by
        // number, for example two bitrates of 320.
        final Integer thatTrackNumber = that.trackNumber;
        if (this.trackNumber == null) {
            if (thatTrackNumber != null) {
                return false;
            }
        } else if (!this.trackNumber.equals(thatTrackNumber)) {
            return false;
        }
        final Boolean thatExplicit = that.explicit;
        if (this.explicit == null) {
            if (thatExplicit != null) {
                return false;
            }
        } else if (!this.explicit.equals(thatExplicit)) {
            return false;
        }
        final Integer thatBitrate = that.bitrate;
        if (this.bitrate == null) {
            if (thatBitrate != null) {
                return false;
            }
        } else if (!this.bitrate.equals(thatBitrate)) {
            return false;
        }
        final Integer thatSampleRate = that.sampleRate;
        if (this.sampleRate == null) {
            if (thatSampleRate != null) {
                return false;
            }
        } else if (!this.sampleRate.equals(thatSampleRate)) {
            return false;
        }
        final CSLLabel thatFormat = that.format;
        if (this.format == null) {
            if (thatFormat != null) {
                return false;
            }
        } else if (!this.format.equals(thatFormat)) {
            return false;
        }
        final Boolean thatPlayable = that.playable;
        if (this.playable == null) {
            if (thatPlayable != null) {
                return false;
            }
        } else if (!this.playable.equals(thatPlayable)) {
            return false;
        }
        final Boolean thatDownloadable = that.downloadable;
        if (this.downloadable == null) {
            if (thatDownloadable != null) {
                return false;
            }
        } else if (!this.downloadable.equals(thatDownloadable)) {
            return false;
        }
        // Arrays.equals compares genres element by element with each String's equals, so separate
        // arrays holding the same names in the same order match; a difference in order makes
        // tracks unequal, and two null arrays are equal.
        if (!Arrays.equals(this.genres, that.genres)) {
            return false;
        }
        final String thatId = that.id;
        if (this.id == null) {
            if (thatId != null) {
                return false;
            }
        } else if (!this.id.equals(thatId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        final int prime = 31;
        int result = 1;
        // Fields are folded in the same order equals checks them; for a track built with only an
        // id, every term before the last adds 0, so the hash is 31^13 + id.hashCode(), wrapped to
        // int.
        result = prime * result + ((this.source == null) ? 0 : this.source.hashCode());
        result = prime * result + ((this.title == null) ? 0 : this.title.hashCode());
        result = prime * result + ((this.artist == null) ? 0 : this.artist.hashCode());
        result = prime * result + ((this.album == null) ? 0 : this.album.hashCode());
        result = prime * result + ((this.trackNumber == null) ? 0 : this.trackNumber.hashCode());
        result = prime * result + ((this.explicit == null) ? 0 : this.explicit.hashCode());
        result = prime * result + ((this.bitrate == null) ? 0 : this.bitrate.hashCode());
        result = prime * result + ((this.sampleRate == null) ? 0 : this.sampleRate.hashCode());
        result = prime * result + ((this.format == null) ? 0 : this.format.hashCode());
        result = prime * result + ((this.playable == null) ? 0 : this.playable.hashCode());
        result = prime * result + ((this.downloadable == null) ? 0 : this.downloadable.hashCode());
        // Arrays.hashCode mirrors the element-wise comparison in equals and gives 0 for a null
        // array, so equal tracks always hash alike.
        result = prime * result + Arrays.hashCode(this.genres);
        result = prime * result + ((this.id == null) ? 0 : this.id.hashCode());
        return result;
    }

}
