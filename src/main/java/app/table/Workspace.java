package app.table;

/**
 * The visible part of an editor, placed by the world point it shows.
 */
class Workspace {
    private double x, y;

    void moveTo(double x, double y) {
        this.x = x;
        this.y = y;
    }

    double getX() {
        return x;
    }

    double getY() {
        return y;
    }
}
