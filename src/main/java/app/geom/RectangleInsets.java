package app.geom;

import java.awt.Insets;

/**
 * The four sides of a rectangle's insets in double precision.
 */
public class RectangleInsets {
    public double left;
    public double top;
    public double right;
    public double bottom;

    public RectangleInsets(double left, double top, double right, double bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /**
     * Takes each side from the same side of the given insets.
     */
    public RectangleInsets(Insets i) {
        this(i.left, i.top, i.right, i.bottom);
    }

    public String toString() {
        return "RectangleInsets[left=" + left + ",top=" + top + ",right=" + right + ",bottom=" + bottom + "]";
    }
}
