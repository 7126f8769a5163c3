package app.table;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import app.reflect.Group;
import app.table.path.PathSource;

/**
 * Collects the nodes a path reaches from its start node in the network: forward when the types
 * hold TraversalBase.OUTGOING, backward when they hold TraversalBase.INCOMING. Subclasses then
 * attach their children.
 */
abstract class ElementCollector {
    final Set<Group> nodes = new LinkedHashSet<Group>();
    final List<ChildNode> children = new ArrayList<ChildNode>();

    ElementCollector(Network network, PathSource path, int types) {
        Group start = path.nodeOf(network);
        if (start != null) {
            if ((types & TraversalBase.OUTGOING) != 0) {
                addAll(path.forward(start));
            }
            if ((types & TraversalBase.INCOMING) != 0) {
                addAll(path.backward(start));
            }
        }
        attachChildren();
    }

    abstract void attachChildren();

    private void addAll(Iterator it) {
        while (it.hasNext()) {
            nodes.add((Group) it.next());
        }
    }
}
