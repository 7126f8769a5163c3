package app.table;

import java.util.Iterator;

import app.reflect.Group;
import app.table.path.PathSource;
import app.util.Iterators;

/**
 * Feeds the base queue from a source iterator, either expanding each node or accepting it as it
 * is.
 */
final class EdgeIterator extends TraversalBase {
    private final Iterator pending;
    private final boolean expand;

    EdgeIterator(Network table, PathSource dir, int types, boolean traverse) {
        // When traversing, forward edges from the table's node are used; otherwise backward ones.
        this(table, traverse ? dir.forward(dir.nodeOf(table)) : dir.backward(dir.nodeOf(table)),
            types, traverse); 
    }

    EdgeIterator(Network table, int types, boolean traverse) {
        this(table, traverse ? Iterators.descendantsOf(table.getNodes()) :
            Iterators.childrenOf(table.getNodes()), types, traverse); 
    }

    private EdgeIterator(Network table, Iterator it, int types, boolean traverse) {
        super(table, types);
        pending = it;
        expand = traverse;
    }

    void advance() {
        // Pulls nodes only until something is queued, so the work stays lazy; it stops when the
        // source runs out.
        while (queue.isEmpty() && pending.hasNext()) {
            Group o = (Group) pending.next();
            if (expand)
                expandNode(o);
            else
                accept(o);
        }
    }
}
