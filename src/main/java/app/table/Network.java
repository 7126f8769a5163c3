package app.table;

import app.graph.tree.PathSource;
import app.reflect.ElementCursor2;
import app.reflect.Group;
import app.reflect.Layer;
import app.reflect.ViewNode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * A graph view whose groups can be selected. As the root view of a PathSource it reports each
 * selection change and each update batch through that PathSource.
 */
public class Network extends ViewNode implements SelectionPolicy {
    private final Set<Group> selected;
    private final List<Route> routes = new ArrayList<Route>();

    public Network() {
        selected = new LinkedHashSet<Group>();
    }

    /** The content view of the owner, a group of the given network, sharing its selection. */
    public Network(Group owner, Network network) {
        super(owner);
        selected = network.selected;
    }

    /** Adds a route laid over this network, as an auto-route job does while it runs. */
    void addRoute(Route route) {
        routes.add(route);
    }

    void removeRoute(Route route) {
        routes.remove(route);
    }

    /** The routes currently laid over this network, in the order they were added. */
    List<Route> getRoutes() {
        return Collections.unmodifiableList(routes);
    }

    final List<Refresher> refreshers = new ArrayList<Refresher>();

    /** Has every Refresher made for this network redraw its view, later, on the event thread. */
    public void refreshViews() {
        for (Refresher r : refreshers) {
            r.schedule();
        }
    }

    /** The edges of the given types (TraversalBase masks) at every group, nested ones included. */
    Iterator<Layer> edges(int types) {
        return new EdgeIterator(this, types, true);
    }

    /** The groups the path reaches from its start, in the directions the types name. */
    Set<Group> nodesAlong(app.table.path.PathSource path, int types) {
        return new NodeCollector(this, path, types).nodes;
    }

    public boolean allows(Group g) {
        return isSelected(g);
    }

    public boolean isSelected(Group g) {
        return selected.contains(g);
    }

    /** Setting a group's state again has the tree read it again, as after an edit. */
    public void setSelected(Group g, boolean on) {
        boolean changed = on ? selected.add(g) : selected.remove(g);
        PathSource source = PathSource.of(this);
        if (source == null) {
            return;
        }
        if (changed) {
            source.fireSelection(new GraphSelectionEvent(g, this));
        } else {
            source.reselect(g, false);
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
