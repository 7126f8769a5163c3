package app.table;

import java.awt.geom.Point2D;

import app.geom.Shape;

/**
 * Restricts where a dragged point may go. constrainPoint moves the point and returns pointType
 * with the bits of the axes it fixed ORed in (1 for x, 2 for y); isPointAllowed tells whether a
 * position already satisfies the constraint. Constraints with a higher priority are applied first.
 */
abstract class PointConstraint {
    private final double priority;
    private final Drawable drawable;
    /** The coordinates the drag started from, as given when the constraint was made. */
    final Object startCoords;

    PointConstraint(double priority, Drawable drawable, Object startCoords) {
        this.priority = priority;
        this.drawable = drawable;
        this.startCoords = startCoords;
    }

    PointConstraint(double priority, Drawable drawable) {
        this(priority, drawable, null);
    }

    public double getPriority() {
        return priority;
    }

    /** The feedback shown while the constraint holds, or null for none. */
    public Drawable getDrawable() {
        return drawable;
    }

    public abstract byte constrainPoint(Shape startPoint, Point2D.Double newPosition, byte pointType);

    public abstract boolean isPointAllowed(Shape startPoint, Shape newPosition, byte pointType);
}
