package app.graph.tree;

import app.geom.RectangleInsets;
import app.table.NodeRealizer;

import java.awt.geom.Rectangle2D;

/**
 * The node model part of a RealizerConfig: it knows the bounds and insets a realizer's content
 * needs, and refresh brings the realizer's geometry in line with them.
 */
public interface NodeModelKey {
    Rectangle2D bounds(NodeRealizer realizer);

    RectangleInsets insets(NodeRealizer realizer);

    void refresh(NodeRealizer realizer);
}
