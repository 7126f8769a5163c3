/*
 * Fills the traversal base's queue lazily: advance pulls groups from a pending iterator until the
 * queue holds something or the source runs out. With traversal on, each group is expanded through
 * expandNode; otherwise it goes straight to accept. The constructors pick the pending source,
 * either from a path's edges or from the network's nodes, and only descendants are used when
 * traversing.
 */
package app.table;

import java.util.Iterator;

import app.reflect.Group;
import app.table.path.PathSource;
import app.util.Iterators;

final class EdgeIterator extends TraversalBase {
    private final Iterator pending;
    private final boolean expand;

    EdgeIterator(Network network, PathSource path, int types, boolean traverse) {
        // When traversing, forward edges from the network's node are used; otherwise backward ones.
        this(network, traverse ? path.forward(path.nodeOf(network)) : path.backward(path.nodeOf(network)),
            types, traverse); 
    }

    EdgeIterator(Network network, int types, boolean traverse) {
        this(network, traverse ? Iterators.descendantsOf(network.getNodes()) :
            Iterators.childrenOf(network.getNodes()), types, traverse); 
    }

    private EdgeIterator(Network network, Iterator it, int types, boolean traverse) {
        super(network, types);
        pending = it;
        expand = traverse;
    }

    void advance() {
        while (queue.isEmpty() && pending.hasNext()) {
            Group o = (Group) pending.next();
            if (expand)
                expandNode(o);
            else
                accept(o);
        }
    }
}
