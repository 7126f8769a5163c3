package app.reflect;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Walks a fixed list of groups. ok() tells whether a group is under the cursor, current() reads it
 * and next() moves on.
 */
public final class ElementCursor2 {
    private final List<Group> items;
    private int pos;

    public ElementCursor2(Collection<Group> items) {
        this.items = new ArrayList<Group>(items);
    }

    public boolean ok() {
        return pos < items.size();
    }

    public Group current() {
        return items.get(pos);
    }

    public void next() {
        pos++;
    }
}
