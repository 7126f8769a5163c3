package app.graph.tree;

import app.reflect.ElementCursor2;
import app.reflect.GraphEvent;
import app.reflect.Group;
import app.reflect.TreeNodeParent;
import app.reflect.ViewNode;
import app.table.GraphListener;
import app.table.GraphSelectionEvent;
import app.table.Network;
import app.table.SelectionPolicy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The hierarchy of a graph: a root view whose groups may each hold a view of their own. Every
 * change made through it is reported to its TreeListeners as a TreeChange, and batches and
 * selection changes to its GraphListeners.
 */
public class PathSource {
    /** Stays 0: the files test it to decide whether a step goes on. */
    static final int flag = 0;

    private static final Map<ViewNode, PathSource> sources = new WeakHashMap<ViewNode, PathSource>();

    private final ViewNode root;
    private final Map<Group, ViewNode> contents = new HashMap<Group, ViewNode>();
    private final List<TreeListener> treeListeners = new ArrayList<TreeListener>();
    private final List<GraphListener> graphListeners = new ArrayList<GraphListener>();

    public PathSource(ViewNode root) {
        this.root = root;
        sources.put(root, this);
    }

    /** The hierarchy that the view belongs to, or null when it belongs to none. */
    public static PathSource of(ViewNode v) {
        while (v != null && v.getParent() != null) {
            v = v.getParent();
        }
        return v == null ? null : sources.get(v);
    }

    /** The root view: it decides selection when it is a SelectionPolicy. */
    public Object getSelectionPolicy() {
        return root;
    }

    public ViewNode rootNode() {
        return root;
    }

    /**
     * The view of the group's own content, or the root view for a null group; a group with none
     * yet gets an empty one.
     */
    public ViewNode viewOf(Group n) {
        return n == null ? root : contents.computeIfAbsent(n,
                root instanceof Network ? g -> new Network(g, (Network) root) : ViewNode::new);
    }

    public boolean isExpanded(Group n) {
        return !viewOf(n).getNodes().isEmpty();
    }

    public Iterator pathsFor(Group group) {
        return viewOf(group).getNodes().iterator();
    }

    /**
     * For a group, the path from the root view to the group's parent; for a view, the path from
     * the root view to the group that owns it.
     */
    public Object[] pathTo(Object n) {
        ViewNode v = n instanceof Group ? ((Group) n).getViewNode() : (ViewNode) n;
        List<Object> path = new ArrayList<Object>();
        for (; v != null && v.getOwner() != null; v = v.getParent()) {
            path.add(0, v.getOwner());
        }
        path.add(0, root);
        return path.toArray();
    }

    /** The given groups as a path, with the root view put before them when withRoot is set. */
    public Object[] pathToItems(List items, boolean withRoot) {
        List<Object> path = new ArrayList<Object>(items);
        if (withRoot) {
            path.add(0, root);
        }
        return path.toArray();
    }

    public ViewNode commonAncestor(ViewNode a, ViewNode b) {
        for (ViewNode x = a; x != null; x = x.getParent()) {
            for (ViewNode y = b; y != null; y = y.getParent()) {
                if (x == y) {
                    return x;
                }
            }
        }
        return root;
    }

    /** Adds the group at the end of the parent's content, or of the root view for a null parent. */
    public void add(Group g, Group parent) {
        ViewNode v = viewOf(parent);
        v.insert(v.getNodes().size(), g);
        fire(new TreeChange(0, g, null));
    }

    /** Removes the group, after telling the listeners while it is still in place. */
    public void remove(Group g) {
        fire(new TreeChange(1, g, null));
        g.getViewNode().remove(g);
    }

    /** Moves the group to another position within its view. */
    public void move(Group g, int index) {
        g.getViewNode().insert(index, g);
        fire(new TreeChange(2, g, null));
        reselect(g, true);
    }

    /**
     * Moves the given groups to the end of the view they name (the root view when they name
     * none), one change for each view they leave.
     */
    public void apply(TreeNodeParent groups) {
        ViewNode target = groups.getNode() != null ? groups.getNode() : root;
        Map<ViewNode, TreeNodeParent> moved = new LinkedHashMap<ViewNode, TreeNodeParent>();
        for (ElementCursor2 c = groups.cursor(); c.ok(); c.next()) {
            ViewNode from = c.current().getViewNode();
            moved.computeIfAbsent(from, k -> new TreeNodeParent(target)).add(c.current());
        }
        for (Map.Entry<ViewNode, TreeNodeParent> e : moved.entrySet()) {
            List items = new ArrayList(List.of(pathTo(e.getKey())));
            items.remove(0);
            for (ElementCursor2 c = e.getValue().cursor(); c.ok(); c.next()) {
                target.insert(target.getNodes().size(), c.current());
            }
            fire(new TreeChange(3, e.getValue(), items));
            for (ElementCursor2 c = e.getValue().cursor(); c.ok(); c.next()) {
                reselect(c.current(), true);
            }
        }
    }

    /**
     * Has the listeners read the group's selection state again (kind 6) when the group's view
     * decides selection; with deep set also of the groups below it, whose tree paths a move drops.
     */
    public void reselect(Group g, boolean deep) {
        if (g.getViewNode() instanceof SelectionPolicy) {
            fire(new GraphEvent(6, g));
        }
        for (Iterator it = pathsFor(g); deep && it.hasNext(); ) {
            reselect((Group) it.next(), true);
        }
    }

    /** Opens a batch: tree changes and selection changes are held back until it closes. */
    public void beginUpdate() {
        fire(new TreeChange(10, null, null));
        fire(new GraphEvent(12, null));
    }

    public void endUpdate() {
        fire(new TreeChange(11, null, null));
        fire(new GraphEvent(13, null));
    }

    public void fireSelection(GraphSelectionEvent e) {
        for (GraphListener l : new ArrayList<GraphListener>(graphListeners)) {
            l.onGraph2DSelectionEvent(e);
        }
    }

    public void addTreeListener(TreeListener l) {
        treeListeners.add(l);
    }

    public void removeTreeListener(TreeListener l) {
        treeListeners.remove(l);
    }

    public void addGraphListener(GraphListener l) {
        graphListeners.add(l);
    }

    public void removeGraphListener(GraphListener l) {
        graphListeners.remove(l);
    }

    private void fire(TreeChange c) {
        for (TreeListener l : new ArrayList<TreeListener>(treeListeners)) {
            l.handleGraphEvent(c);
        }
    }

    private void fire(GraphEvent e) {
        for (GraphListener l : new ArrayList<GraphListener>(graphListeners)) {
            l.onGraphEvent(e);
        }
    }
}
