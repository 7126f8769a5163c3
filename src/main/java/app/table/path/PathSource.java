package app.table.path;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

import app.reflect.ElementCursor2;
import app.reflect.Group;
import app.reflect.Layer;
import app.table.Network;

/**
 * Paths through a network from its first selected node: forward along outgoing edges, backward
 * along incoming ones.
 */
public class PathSource {

    /** The node a path starts at: the first selected node of the network, or null. */
    public Group nodeOf(Network network) {
        ElementCursor2 c = network.selectedElements();
        return c.ok() ? c.current() : null;
    }

    /** The node and every node reached from it along outgoing edges, nearest first; none for null. */
    public Iterator forward(Group node) {
        return reach(node, true);
    }

    /** The node and every node reached from it against the edges, nearest first; none for null. */
    public Iterator backward(Group node) {
        return reach(node, false);
    }

    private static Iterator reach(Group node, boolean forward) {
        Set<Group> found = new LinkedHashSet<Group>();
        ArrayDeque<Group> todo = new ArrayDeque<Group>();
        if (node != null) {
            found.add(node);
            todo.add(node);
        }
        while (!todo.isEmpty()) {
            Group g = todo.poll();
            Layer l = forward ? g.firstOutgoing() : g.firstIncoming();
            for (; l != null; l = forward ? l.nextOutgoing() : l.nextIncoming()) {
                Group next = l.opposite(g);
                if (found.add(next)) {
                    todo.add(next);
                }
            }
        }
        return new ArrayList<Group>(found).iterator();
    }
}
