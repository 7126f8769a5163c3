package app.table;

import java.util.ArrayList;
import java.util.List;

import app.geom.Shape;

/**
 * A bend being dragged: where it started and the fixed points next to it on its edge.
 */
class BendInfo {
    final Shape bend;
    private final Shape[] neighbours;

    BendInfo(Shape bend, Shape... neighbours) {
        this.bend = bend;
        this.neighbours = neighbours;
    }

    /**
     * The positions, for a bend moved by (dx, dy) from its start, that line it up with a
     * neighbour: same x as the neighbour (keeping the moved y), or same y (keeping the moved x).
     */
    List<Shape> snapTargets(double dx, double dy) {
        double x = bend.x + dx;
        double y = bend.y + dy;
        List<Shape> targets = new ArrayList<Shape>();
        for (Shape n : neighbours) {
            targets.add(new Shape(n.x, y));
            targets.add(new Shape(x, n.y));
        }
        return targets;
    }
}
