/*
 * Room entity for one BibTeX entry, keyed by its citation key. The two list fields are stored
 * through StringConverter. Equality compares every field, while hashing uses only the key.
 */
package data;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import java.util.List;
import java.util.Objects;

import org.eu.thedoc.basemodule.utils.converters.StringConverter;

/**
 * One entry of a BibTeX document: its key, CSL type, title, url, keywords, file paths and every
 * field as a JSON object.
 */
@Entity
@TypeConverters(StringConverter.class)
public class BibTexModel {
    @PrimaryKey
    @NonNull
    public String id = "";
    public String type;
    public String title;
    public String url;
    public List<String> keywords;
    public List<String> files;
    public String fieldsJson;

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof BibTexModel)) {
            return false;
        }
        BibTexModel other = (BibTexModel) o;
        return id.equals(other.id) && Objects.equals(type, other.type) && Objects.equals(title, other.title)
                && Objects.equals(url, other.url) && Objects.equals(keywords, other.keywords)
                && Objects.equals(files, other.files) && Objects.equals(fieldsJson, other.fieldsJson);
    }

    @Override
    public int hashCode() {
        // Hashing the key alone stays consistent with equals, because equal models have equal ids.
        // Two models with the same key but other differences share a hash yet are not equal.
        return id.hashCode();
    }
}
