package app.util;

import java.awt.geom.Point2D;

/**
 * What an animation is set up with: the point it moves to.
 */
public class Config {
    private final Point2D target;

    public Config(Point2D target) {
        this.target = target;
    }

    public Point2D getTarget() {
        return target;
    }
}
