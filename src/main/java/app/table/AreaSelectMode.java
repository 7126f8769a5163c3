package app.table;

import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;

/**
 * Tracks the box dragged with the left button. On release the box, in world coordinates, goes to
 * selectionBoxAction and then to zoomToBox; the flag is whether shift was held.
 */
public abstract class AreaSelectMode extends InteractionMode {
    private double startX;
    private double startY;
    private double endX;
    private double endY;
    private boolean dragging;

    public AreaSelectMode() {
        super();
    }

    @Override
    public void mousePressedLeft(double x, double y) {
        startX = x;
        startY = y;
        endX = x;
        endY = y;
        dragging = true;
    }

    @Override
    public void mouseDraggedLeft(double x, double y) {
        if (dragging) {
            endX = x;
            endY = y;
        }
    }

    @Override
    public void mouseReleasedLeft(double x, double y) {
        if (!dragging)
            return;
        dragging = false;
        endX = x;
        endY = y;
        Rectangle2D.Double box = new Rectangle2D.Double(Math.min(startX, endX), Math.min(startY, endY),
                Math.abs(endX - startX), Math.abs(endY - startY));
        boolean shift = lastEvent != null && lastEvent.isShiftDown();
        selectionBoxAction(box.getBounds(), shift);
        zoomToBox(box, shift);
    }

    protected abstract void selectionBoxAction(Rectangle rectangle, boolean flag);

    protected void zoomToBox(Rectangle2D.Double rectangle2D, boolean flag) {
    }
}
