/*
 * Holds a mutable list, started as an empty ArrayList, in a public field.
 */
package app.util;

import java.util.ArrayList;
import java.util.List;

public class ListHolder<L> {
    public List<L> items;

    public ListHolder() {
        this.items = new ArrayList<L>();
    }
}
