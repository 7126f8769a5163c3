package app.reflect;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A view of groups: the top level of a graph, or the content of one group (its owner). It keeps
 * its groups in order, the layers it shows highlighted, and one child view per layer.
 */
public class ViewNode {
    private final Group owner;
    final List<Group> nodes = new ArrayList<Group>();
    private final Set<Layer> highlighted = new HashSet<Layer>();
    private final Map<Layer, ViewNode> attached = new HashMap<Layer, ViewNode>();

    public ViewNode() {
        this(null);
    }

    public ViewNode(Group owner) {
        this.owner = owner;
    }

    /** The group whose content this view is, or null for a top level view. */
    public Group getOwner() {
        return owner;
    }

    /** The view that holds the owner, or null for a top level view. */
    public ViewNode getParent() {
        return owner == null ? null : owner.view;
    }

    public ElementCursor2 children() {
        return new ElementCursor2(nodes);
    }

    public List<Group> getNodes() {
        return java.util.Collections.unmodifiableList(nodes);
    }

    /**
     * Takes the group out of any view it was in, then puts it at the given position, or at the end
     * when the position is past the end.
     */
    public void insert(int index, Group g) {
        if (g.view != null) g.view.remove(g);
        nodes.add(Math.min(index, nodes.size()), g);
        g.view = this;
    }

    public void remove(Group g) {
        if (nodes.remove(g)) g.view = null;
    }

    public void highlight(Layer layer) {
        highlighted.add(layer);
    }

    public void unhighlight(Layer layer) {
        highlighted.remove(layer);
    }

    public boolean isHighlighted(Layer layer) {
        return highlighted.contains(layer);
    }

    public ViewNode childOf(Layer layer) {
        return attached.get(layer);
    }

    public void attach(Layer layer, ViewNode child) {
        attached.put(layer, child);
    }

    public void detach(Layer layer) {
        attached.remove(layer);
    }

    /** The owner's name, or "graph" for a top level view. */
    public String toString() {
        return owner == null ? "graph" : owner.toString();
    }
}
