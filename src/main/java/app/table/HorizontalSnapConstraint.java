/*
 * A point constraint that keeps a moved point on the horizontal line through the owning
 * MoveHandler's anchor.
 */
package app.table;

import java.awt.geom.Point2D;

import app.geom.Shape;

class HorizontalSnapConstraint extends PointConstraint {
    boolean horizontal;
    private final MoveHandler owner;

    HorizontalSnapConstraint(MoveHandler owner, double weight, Drawable drawable) {
        super(weight, drawable);
        this.owner = owner;
    }

    /**
     * Allowed only after a constrainPoint call found bit 2 clear, and only for points on the
     * anchor's row but not at its x.
     */
    public boolean isPointAllowed(Shape startPoint, Shape newPosition, byte pointType) {
        return horizontal && newPosition.x != owner.getAnchor().x && newPosition.y == owner.getAnchor().y;
    }

    /**
     * Sets y to the anchor's y and returns pointType with bit 2 set. horizontal records whether
     * bit 2 was clear on entry.
     */
    public byte constrainPoint(Shape startPoint, Point2D.Double newPosition, byte pointType) {
        horizontal = (pointType & 2) == 0;
        newPosition.y = owner.getAnchor().y;
        return (byte) (2 | pointType);
    }
}
