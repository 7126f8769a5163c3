/*
 * Draws drag feedback by painting every element of the set as a shape through the shared painter,
 * against the target group and layer. It then draws the painter's highlight, but only if the
 * painter is active and has one. getBounds makes the same check and widens the drag area by the
 * painter's extent only when the highlight is drawn, so the repaint region covers it.
 */
package app.table;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;

import app.reflect.ElementCursor;
import app.reflect.ElementSet;
import app.reflect.Group;
import app.reflect.Layer;
import app.view.Shape;

class DragFeedbackPainter implements Drawable {
    ElementSet elements;
    Rectangle2D area;
    Layer owner;
    Group target;
    private final Painter painter;

    DragFeedbackPainter(Painter painter, ElementSet elements, Rectangle2D area,
                        Group target, Layer owner) {

        this.painter = painter;
        
        this.elements = elements;
        this.area = area;
        this.target = target;
        this.owner = owner;
    }

    public void paint(Graphics2D g) {
        for (ElementCursor it = elements.cursor(); it.hasMore(); it.moveNext()) {
            // Every element in the set must be a Shape; any other element throws
            // ClassCastException here.
            Shape s = (Shape) it.current();
            painter.paintShape(g, s, target, owner);
        }

        if (Painter.isActive(painter) && painter.highlight != null)
            painter.paintHighlight(g, painter.highlight);
    }

    public Rectangle getBounds() {
        if (Painter.isActive(painter) && painter.highlight != null)
            return area.getBounds().createUnion(Painter.extent(painter)).getBounds();
        else
            return area.getBounds();
    }
}
