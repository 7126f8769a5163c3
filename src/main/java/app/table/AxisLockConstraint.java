/*
 * A point constraint that pins one coordinate of a moved point to a fixed value: the x coordinate
 * when xAxis is true, otherwise y.
 */
package app.table;

import java.awt.geom.Point2D;

import app.geom.Shape;

class AxisLockConstraint extends PointConstraint {
    private final boolean xAxis;
    private final double lockedValue;

    public AxisLockConstraint(double priority, Drawable drawable, boolean xAxis, double lockedValue, Object startCoords) {
        super(priority, drawable, startCoords);
        this.xAxis = xAxis;
        this.lockedValue = lockedValue;
    }

    /**
     * Overwrites the locked coordinate in place and returns pointType with bit 1 set for an x lock
     * or bit 2 for a y lock. For example, pointType 2 with an x lock gives 3.
     */
    public byte constrainPoint(Shape startPoint, Point2D.Double newPosition, byte pointType) {
        byte result;
        if (xAxis) {
            newPosition.x = lockedValue;
            result = (byte) (1 | pointType);
        } else {
            newPosition.y = lockedValue;
            result = (byte) (2 | pointType);
        }

        return result;
    }

    /**
     * Allowed only when the locked coordinate equals lockedValue exactly; the other coordinate is
     * not checked.
     */
    public boolean isPointAllowed(Shape startPoint, Shape newPosition, byte pointType) {
        return xAxis ? newPosition.x == lockedValue : newPosition.y == lockedValue;
    }
}
