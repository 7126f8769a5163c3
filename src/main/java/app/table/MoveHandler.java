package app.table;

import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import app.geom.Shape;

/**
 * Moves a point dragged from an anchor. Each move runs the point through the constraints,
 * highest priority first, each seeing the axis bits set by the ones before it.
 */
class MoveHandler {
    private final Shape anchor;
    private final List<PointConstraint> constraints = new ArrayList<PointConstraint>();
    private Shape current;
    private byte pointType;

    MoveHandler(Shape anchor) {
        this.anchor = anchor;
        this.current = new Shape(anchor.x, anchor.y);
    }

    Shape getAnchor() {
        return anchor;
    }

    void addConstraint(PointConstraint constraint) {
        constraints.add(constraint);
        constraints.sort(Comparator.comparingDouble(PointConstraint::getPriority).reversed());
    }

    /** Keeps the moved point on the anchor's row. */
    void lockHorizontal(double priority, Drawable drawable) {
        addConstraint(new HorizontalSnapConstraint(this, priority, drawable));
    }

    /** Moves the point towards (x, y) and returns where the constraints put it. */
    Shape moveTo(double x, double y) {
        Shape p = new Shape(x, y);
        byte type = 0;
        for (PointConstraint c : constraints)
            type = c.constrainPoint(anchor, p, type);
        current = p;
        pointType = type;
        return p;
    }

    /** Paints the feedback of each constraint that the current point satisfies. */
    void paintFeedback(Graphics2D g) {
        for (PointConstraint c : constraints)
            if (c.getDrawable() != null && c.isPointAllowed(anchor, current, pointType))
                c.getDrawable().paint(g);
    }
}
