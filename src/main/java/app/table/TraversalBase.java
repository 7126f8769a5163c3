package app.table;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Set;

import app.reflect.Group;
import app.reflect.Layer;
import app.util.Iterators;

/**
 * Iterates edges of a network, each once. The types mask chooses them by their direction at the
 * node they are reached from: OUTGOING edges start at it, INCOMING edges end at it. Subclasses
 * fill the queue in advance.
 */
abstract class TraversalBase implements Iterator<Layer> {
    static final int OUTGOING = 1;
    static final int INCOMING = 2;

    final ArrayDeque<Layer> queue = new ArrayDeque<Layer>();
    private final int types;
    private final Set<Layer> seen = new HashSet<Layer>();

    TraversalBase(Network network, int types) {
        this.types = types;
    }

    /** Queues more edges, or none when the source is used up. */
    abstract void advance();

    public boolean hasNext() {
        if (queue.isEmpty()) {
            advance();
        }
        return !queue.isEmpty();
    }

    public Layer next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return queue.poll();
    }

    /** Queues the node's edges of the chosen types. */
    void accept(Group node) {
        if ((types & OUTGOING) != 0) {
            for (Layer l = node.firstOutgoing(); l != null; l = l.nextOutgoing()) {
                offer(l);
            }
        }
        if ((types & INCOMING) != 0) {
            for (Layer l = node.firstIncoming(); l != null; l = l.nextIncoming()) {
                offer(l);
            }
        }
    }

    /** Queues the edges of the node and of every node nested in it. */
    void expandNode(Group node) {
        for (Iterator it = Iterators.descendantsOf(Collections.singletonList(node)); it.hasNext(); ) {
            accept((Group) it.next());
        }
    }

    private void offer(Layer l) {
        if (seen.add(l)) {
            queue.add(l);
        }
    }
}
