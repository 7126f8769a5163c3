package app.table;

import app.reflect.Layer;

import java.awt.Rectangle;
import java.util.List;

/**
 * The edges routed over a region on a grid; its scale is the part of it shown, from 0 to 1.
 */
final class Route {
    final List<Layer> edges;
    final Rectangle region;
    final int grid;
    final boolean curved;
    double scale;

    private Route(List<Layer> edges, Rectangle region, int grid, boolean curved) {
        this.edges = edges;
        this.region = region;
        this.grid = grid;
        this.curved = curved;
    }

    static Route create(List<Layer> edges, Rectangle region, int grid, boolean curved) {
        return new Route(edges, region, grid, curved);
    }

    void applyScale(double unit) {
        scale = unit;
    }
}
