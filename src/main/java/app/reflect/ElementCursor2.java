package app.reflect;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Walks a fixed list of groups. ok() and hasNext() tell whether a group is under the cursor,
 * current() and group() read it, next() and advance() move on.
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

    public boolean hasNext() {
        return ok();
    }

    public Group current() {
        return items.get(pos);
    }

    public Group group() {
        return current();
    }

    public void next() {
        pos++;
    }

    public void advance() {
        next();
    }
}
