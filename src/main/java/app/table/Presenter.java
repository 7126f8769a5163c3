package app.table;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.util.LinkedHashMap;
import java.util.Map;

import app.reflect.Group;
import app.view.Shape;

/**
 * Shows groups by their shapes and, while something is dragged over them, marks the group under
 * the pointer as the place it would be dropped into.
 */
class Presenter {
    /** The shape of each group, in painting order. */
    static final class GroupShapes extends LinkedHashMap<Group, Shape> {
        Shape lookup(Group g) {
            return get(g);
        }
    }

    private final GroupShapes model = new GroupShapes();
    private final Drawable dropPainter = new GroupingDropPainter(this);
    private double pointerX;
    private double pointerY;
    Color dropColor = Color.orange;

    GroupShapes getModel() {
        return model;
    }

    static double currentX(Presenter presenter) {
        return presenter.pointerX;
    }

    static double currentY(Presenter presenter) {
        return presenter.pointerY;
    }

    /** The group whose shape contains (x, y), the last painted one when several do, or null. */
    Object getGroupingDropTarget(double x, double y) {
        Object found = null;
        for (Map.Entry<Group, Shape> e : model.entrySet())
            if (e.getValue().getOutline().contains(x, y))
                found = e.getKey();
        return found;
    }

    java.awt.Shape shapeOf(Shape s) {
        return s.getOutline();
    }

    void paintGroup(Graphics2D g, Shape s) {
        g.setColor(dropColor);
        g.fill(shapeOf(s));
    }

    /** Moves the pointer to (x, y), paints the drop target there and returns the area painted. */
    Rectangle dragOver(Graphics2D g, double x, double y) {
        pointerX = x;
        pointerY = y;
        dropPainter.paint(g);
        return dropPainter.getBounds();
    }
}
