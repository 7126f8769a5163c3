package app.view;

/**
 * An element as it is drawn in the view: its outline in world coordinates.
 */
public class Shape {
    private final java.awt.Shape outline;

    public Shape(java.awt.Shape outline) {
        this.outline = outline;
    }

    public java.awt.Shape getOutline() {
        return outline;
    }
}
