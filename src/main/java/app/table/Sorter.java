package app.table;

import app.reflect.Group;
import app.reflect.Layer;

import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Puts the edges of a network in routing order.
 */
final class Sorter {
    private Sorter() {
    }

    /**
     * Returns each edge between two groups of the options' network once, ordered by the position
     * of its source in the network and then by that of its target.
     */
    static List<Layer> sortEdges(Canvas component, Rectangle region, Options options) {
        Network network = options.getNetwork();
        List<Layer> edges = new ArrayList<Layer>();
        for (Group g : network.getNodes()) {
            for (Layer l = g.firstOutgoing(); l != null; l = l.nextOutgoing()) {
                if (l.getTarget().getViewNode() == network) edges.add(l);
            }
        }
        edges.sort(Comparator.comparingInt((Layer l) -> l.getSource().index())
            .thenComparingInt(l -> l.getTarget().index()));
        return edges;
    }
}
