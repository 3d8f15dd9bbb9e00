/*
 * Holds one CSL style as a name and content pair. Two styles are equal only when both the name and
 * the text match, and toString shows just the name.
 */
package app.data;

import java.util.Objects;

/**
 * A CSL style file: its file name (for example "apa.csl") and its XML.
 */
public final class Style {
    /**
     * The name is also the style's file name in the style folder.
     */
    public final String name;
    public final String content;

    public Style(String name, String content) {
        this.name = name;
        this.content = content;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Style)) {
            return false;
        }
        Style other = (Style) o;
        return Objects.equals(name, other.name) && Objects.equals(content, other.content);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, content);
    }

    @Override
    public String toString() {
        return name;
    }
}
