/*
 * Builds a network of groups a, b, c, d with layers ab, ac, bc, cd, added through a tree
 * PathSource, and checks its iterators: edges by direction, nodes reached from the selection, a
 * filtered search and a one-item iterator. Results follow creation order, which the expected lists
 * rely on.
 */
package app.table;

import static org.junit.Assert.*;
import static app.table.TraversalBase.*;

import java.util.*;

import org.junit.Test;

import app.reflect.*;

public class TraversalTest {
    Network n = new Network();
    app.graph.tree.PathSource ps = new app.graph.tree.PathSource(n);
    app.table.path.PathSource dir = new app.table.path.PathSource();
    Group a = g("a"), b = g("b"), c = g("c"), d = g("d");
    Layer ab = new Layer(a, b), ac = new Layer(a, c), bc = new Layer(b, c), cd = new Layer(c, d);

    Group g(String name) {
        Group x = new Group(name);
        ps.add(x, null);
        return x;
    }

    static List<Object> all(Iterator<?> it) {
        List<Object> l = new ArrayList<>();
        it.forEachRemaining(l::add);
        return l;
    }

    @Test
    public void edgesOfChosenTypesOnce() {
        assertEquals(List.of(ab, ac, bc, cd), all(n.edges(OUTGOING | INCOMING)));
        n.setSelected(c, true);
        assertEquals(List.of(cd), all(new EdgeIterator(n, dir, OUTGOING, true)));
        // With c selected, its outgoing edges come before incoming ones, each edge once.
        assertEquals(List.of(cd, ac, bc), all(new EdgeIterator(n, dir, OUTGOING | INCOMING, true)));
    }

    @Test
    public void collectsNodesAlongPath() {
        n.setSelected(c, true);
        assertEquals(List.of(c, d), new ArrayList<>(n.nodesAlong(dir, OUTGOING)));
        // The selected start node leads both lists, followed by what it reaches in that direction.
        assertEquals(List.of(c, a, b), new ArrayList<>(n.nodesAlong(dir, INCOMING)));
    }

    @Test
    public void searchKeepsOnlyFilteredSteps() {
        SearchState s = new SearchState(new SearchState.Filter() {
            public Iterator iterate(int start) {
                return n.getNodes().subList(start, 4).iterator();
            }
            public boolean accepts(Group e) {
                return e != b;
            }
        });
        List<Group> found = new ArrayList<>();
        for (Group x; (x = s.next()) != null;) found.add(x);
        assertEquals(List.of(a, c, d), found);
        // visited counts all four nodes, b included, since the filter drops it only from the
        // results.
        assertEquals(4, s.visited.size());
    }

    @Test(expected = NoSuchElementException.class)
    public void noStartNoEdges() {
        // With nothing selected there is no start, so the first next throws.
        new EdgeIterator(n, dir, OUTGOING, true).next();
    }

    @Test(expected = NoSuchElementException.class)
    public void singleItemThenThrows() {
        Iterator it = new SingleItemIterator("x");
        assertEquals("x", it.next());
        assertFalse(it.hasNext());
        it.next();
    }
}
