package app.reflect;

import java.util.ArrayList;
import java.util.List;

/**
 * An ordered list of groups, with the view they belong under (null for the top level).
 */
public class TreeNodeParent {
    private final ViewNode node;
    private final List<Group> items = new ArrayList<Group>();

    public TreeNodeParent() {
        this((ViewNode) null);
    }

    public TreeNodeParent(ViewNode node) {
        this.node = node;
    }

    public TreeNodeParent(ElementCursor2 cursor) {
        this((ViewNode) null);
        for (; cursor.ok(); cursor.next()) add(cursor.current());
    }

    public void add(Group g) {
        items.add(g);
    }

    public boolean isEmpty() {
        return items.isEmpty();
    }

    public ViewNode getNode() {
        return node;
    }

    public ElementCursor2 cursor() {
        return new ElementCursor2(items);
    }
}
