/*
 * Holds fixed values for a rendered annotation: a list of items, a separator character, a ratio, a
 * description and a title.
 */
package app.render;

import java.util.ArrayList;
import java.util.List;

public final class Annotation {
    public final char separator;
    public final double ratio;
    public final String description;
    public final String title;
    public final List items;

    public Annotation(ArrayList items, char separator, double ratio, String description, String title) {
        // The caller's list is stored by reference, not copied.
        this.items = items;
        this.separator = separator;
        this.ratio = ratio;
        this.description = description;
        this.title = title;
    }

    @Override
    public final int hashCode() {
        // Only description, title and separator feed the hash, and description must be non-null.
        // The separator enters as its char code times 31, so ',' (44) passes 1364.
        return this.description.hashCode() + androidx.compose.foundation.text.a.l(this.title, 31 * this.separator, 31);
    }
}
