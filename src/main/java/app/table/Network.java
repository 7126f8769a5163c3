package app.table;

import app.graph.tree.PathSource;
import app.reflect.ElementCursor2;
import app.reflect.Group;
import app.reflect.ViewNode;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A graph view whose groups can be selected. As the root view of a PathSource it reports each
 * selection change and each update batch through that PathSource.
 */
public class Network extends ViewNode implements SelectionPolicy {
    private final Set<Group> selected = new LinkedHashSet<Group>();

    public boolean allows(Group g) {
        return isSelected(g);
    }

    public boolean isSelected(Group g) {
        return selected.contains(g);
    }

    public void setSelected(Group g, boolean on) {
        if (on ? selected.add(g) : selected.remove(g)) {
            PathSource source = PathSource.of(this);
            if (source != null) {
                source.fireSelection(new GraphSelectionEvent(g, this));
            }
        }
    }

    public ElementCursor2 elements() {
        return children();
    }

    public ElementCursor2 selectedElements() {
        return new ElementCursor2(selected);
    }

    public void beginUpdate() {
        PathSource source = PathSource.of(this);
        if (source != null) {
            source.beginUpdate();
        }
    }

    public void endUpdate() {
        PathSource source = PathSource.of(this);
        if (source != null) {
            source.endUpdate();
        }
    }
}
