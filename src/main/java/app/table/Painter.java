package app.table;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.List;

import app.geom.Shape;
import app.reflect.ElementSet;
import app.reflect.Group;
import app.reflect.Layer;

/**
 * Draws the feedback of an edit in a view, the dragged shapes and the highlighted drop area, and
 * snaps dragged bends to the grid and to positions lined up with their neighbours.
 */
class Painter {
    Graph2DView view;
    /** Grid spacing in world units; 0 means no grid. */
    double snapGrid;
    /** The area shown as the drop target, or null for none. */
    Rectangle2D highlight;
    /** Whether the highlight is shown. */
    boolean active;
    Color shapeColor = Color.gray;
    Color highlightColor = Color.orange;
    /** Snap radius in screen pixels. */
    private final double snapRadius;

    Painter(Graph2DView view, double snapGrid, double snapRadius) {
        this.view = view;
        this.snapGrid = snapGrid;
        this.snapRadius = snapRadius;
    }

    /**
     * The nearest of the targets and the nearest grid point (when grid is above 0) that lies
     * within radius of (x, y), or (x, y) itself when none does.
     */
    static Shape snapPoint(Painter painter, double x, double y, double radius, double grid, List<Shape> targets) {
        List<Shape> candidates = new ArrayList<Shape>(targets);
        if (grid > 0)
            candidates.add(new Shape(Math.round(x / grid) * grid, Math.round(y / grid) * grid));
        Shape best = new Shape(x, y);
        double bestDistance = radius;
        for (Shape c : candidates) {
            double d = c.distance(x, y);
            if (d <= bestDistance) {
                best = c;
                bestDistance = d;
            }
        }
        return new Shape(best.x, best.y);
    }

    static double getSnapRadius(Painter painter) {
        return painter.snapRadius;
    }

    static boolean isActive(Painter painter) {
        return painter.active;
    }

    /** The area covered by paintHighlight. */
    static Rectangle2D extent(Painter painter) {
        return painter.highlight.getBounds2D();
    }

    /**
     * Fills the shape's outline. target and owner tell where the shapes are being dropped; they
     * don't change how a shape looks.
     */
    void paintShape(Graphics2D g, app.view.Shape s, Group target, Layer owner) {
        g.setColor(shapeColor);
        g.fill(s.getOutline());
    }

    void paintHighlight(Graphics2D g, Rectangle2D area) {
        g.setColor(highlightColor);
        g.fill(area);
    }

    /** Drags the bend of info to (x, y) and returns where it ends once snapped. */
    Shape dragBend(BendInfo info, double x, double y) {
        PointConstraint snap = new BendConstraint(this, 1, null, info.bend, info);
        Shape p = new Shape(x, y);
        snap.constrainPoint(info.bend, p, (byte) 0);
        return p;
    }

    /**
     * The feedback for dragging elems, a set of app.view.Shape, onto target along owner; the
     * factory takes the area the drag covers.
     */
    RegionFactory dragFeedback(ElementSet elems, Group target, Layer owner) {
        return area -> new DragFeedbackPainter(this, elems, area, target, owner);
    }
}
