package app.util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.graph.tree.PathSource;
import app.reflect.Group;

/**
 * Iterators over groups of a graph hierarchy.
 */
public final class Iterators {
    private Iterators() {
    }

    /** The given groups themselves. */
    public static Iterator childrenOf(List<Group> nodes) {
        return new ArrayList<Group>(nodes).iterator();
    }

    /** The given groups, each followed by the groups nested in it, depth first. */
    public static Iterator descendantsOf(List<Group> nodes) {
        List<Group> all = new ArrayList<Group>();
        collect(nodes, all);
        return all.iterator();
    }

    private static void collect(List<Group> nodes, List<Group> all) {
        for (Group g : nodes) {
            all.add(g);
            PathSource source = PathSource.of(g.getViewNode());
            if (source != null) {
                collect(source.viewOf(g).getNodes(), all);
            }
        }
    }
}
