/*
 * Room entity for a stored repository. Room maps its public fields to table columns, and equals
 * and hashCode use the same three fields, so equal rows also hash alike.
 */
package app.model;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import java.util.Objects;

/**
 * A repository: a title and the URI of its BibTeX document.
 */
@Entity(indices = @Index(value = "id", unique = true))
public class Repository {
    public String title;

    /**
     * The field is stored in a column named "uri", so raw queries must use that name and not
     * bibtexPath.
     */
    @ColumnInfo(name = "uri")
    public String bibtexPath;

    /**
     * Because of autoGenerate, Room treats an id of 0 as unset on insert, and SQLite then assigns
     * a new one.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Repository)) {
            return false;
        }
        Repository other = (Repository) o;
        return id == other.id && Objects.equals(title, other.title) && Objects.equals(bibtexPath, other.bibtexPath);
    }

    @Override
    public int hashCode() {
        return Objects.hash(title, bibtexPath, id);
    }
}
