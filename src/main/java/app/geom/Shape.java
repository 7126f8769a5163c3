package app.geom;

import java.awt.geom.Point2D;

/**
 * A point in world coordinates.
 */
public class Shape extends Point2D.Double {
    public Shape(double x, double y) {
        super(x, y);
    }
}
