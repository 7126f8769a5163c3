package app.graph.tree;

import app.geom.RectangleInsets;

import java.awt.geom.Rectangle2D;

/**
 * Where and how an editor sits on a node realizer: its bounds, margin and padding, and whether the
 * node sizes itself to the editor.
 */
public interface EditorPlacement {
    void apply(boolean autoSize);

    boolean isEnabled();

    Rectangle2D getBounds();

    void setPadding(RectangleInsets padding);

    RectangleInsets getMargin();
}
