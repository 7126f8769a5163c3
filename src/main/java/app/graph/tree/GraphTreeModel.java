package app.graph.tree;

import app.reflect.Group;
import app.reflect.ViewNode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

/**
 * TreeModel of a graph's hierarchy. The root is the graph's root view; below it come its groups,
 * and below each group the groups of its own view. Children are answered from the lists last
 * reported to the listeners (nodeMap), which the dispatcher keeps in step with the graph.
 */
public class GraphTreeModel implements TreeModel {
    final PathSource graph;
    final Map nodeMap = new HashMap();
    final List treeListeners = new ArrayList();
    private final Set pending = new HashSet();
    private final TreeEventDispatcher dispatcher;

    public GraphTreeModel(PathSource graph) {
        this.graph = graph;
        dispatcher = new TreeEventDispatcher(this, null);
        graph.addTreeListener(dispatcher);
    }

    public Object getRoot() {
        return graph.rootNode();
    }

    public Object getChild(Object parent, int i) {
        return shown(parent).get(i);
    }

    public int getChildCount(Object parent) {
        return shown(parent).size();
    }

    public boolean isLeaf(Object node) {
        return node instanceof Group && shown(node).isEmpty();
    }

    /** Renames the group at the end of the path to the edited value; the root has no name. */
    public void valueForPathChanged(TreePath path, Object newValue) {
        if (!(path.getLastPathComponent() instanceof Group)) {
            return;
        }
        Group g = (Group) path.getLastPathComponent();
        g.setName(String.valueOf(newValue));
        dispatcher.fireNodesChanged(new TreeModelEvent(this, path.getParentPath(),
                new int[] {changedIndex(this, g)}, new Object[] {g}));
    }

    public int getIndexOfChild(Object parent, Object child) {
        return shown(parent).indexOf(child);
    }

    public void addTreeModelListener(TreeModelListener l) {
        treeListeners.add(l);
    }

    public void removeTreeModelListener(TreeModelListener l) {
        treeListeners.remove(l);
    }

    /** Unregisters from the graph; later changes of the graph reach no listener of this model. */
    public void dispose() {
        graph.removeTreeListener(dispatcher);
        nodeMap.clear();
    }

    /** Marks the group's cached children to be read again from the graph at the next flush. */
    void detach(Group n) {
        pending.add(n);
    }

    void flushPending() {
        for (Object n : pending) {
            nodeMap.remove(n);
        }
        pending.clear();
    }

    /** The group's index under its parent now; it is added to the parent's reported list. */
    static int indexOf(GraphTreeModel model, Group n) {
        List shown = (List) model.nodeMap.get(model.parentOf(n));
        int i = n.index();
        if (shown != null && !shown.contains(n)) {
            shown.add(Math.min(i, shown.size()), n);
        }
        return i;
    }

    /** The group's index in the list it was last reported in, from which it is taken out. */
    static int removedIndex(GraphTreeModel model, Group n) {
        for (Object o : model.nodeMap.values()) {
            List shown = (List) o;
            int i = shown.indexOf(n);
            if (i >= 0) {
                shown.remove(i);
                return i;
            }
        }
        return -1;
    }

    static int changedIndex(GraphTreeModel model, Group n) {
        List shown = (List) model.nodeMap.get(model.parentOf(n));
        return shown != null ? shown.indexOf(n) : n.index();
    }

    /** Ready once a view has read the model. */
    static boolean isReady(GraphTreeModel model) {
        return !model.nodeMap.isEmpty();
    }

    private Object parentOf(Group n) {
        ViewNode v = n.getViewNode();
        return v.getOwner() != null ? v.getOwner() : v;
    }

    private List shown(Object parent) {
        List shown = (List) nodeMap.get(parent);
        if (shown == null) {
            ViewNode v = parent instanceof Group ? graph.viewOf((Group) parent) : (ViewNode) parent;
            shown = new ArrayList(v.getNodes());
            nodeMap.put(parent, shown);
        }
        return shown;
    }
}
