package app.table;

import app.reflect.Group;

import java.awt.Cursor;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;

import javax.swing.JComponent;
import javax.swing.ScrollPaneConstants;

/**
 * A view of a drawing: world coordinates are shown at a zoom factor around a centre point. One
 * interaction mode at a time receives the component's mouse events, in world coordinates.
 */
public class Graph2DView extends JComponent implements ModeHost {
    /**
     * Minimum node size in world units.
     */
    public record Settings(double minWidth, double minHeight) {
    }

    private double zoom = 1D;
    private double centerX;
    private double centerY;
    private final Settings settings = new Settings(20D, 20D);
    private int verticalPolicy = ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED;
    private int horizontalPolicy = ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED;
    private InteractionMode mode;

    public Graph2DView() {
        MouseAdapter forward = new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                forward(e);
            }

            @Override
            public void mouseReleased(MouseEvent e) {
                forward(e);
            }

            @Override
            public void mouseDragged(MouseEvent e) {
                forward(e);
            }

            @Override
            public void mouseMoved(MouseEvent e) {
                forward(e);
            }
        };
        addMouseListener(forward);
        addMouseMotionListener(forward);
    }

    private void forward(MouseEvent e) {
        if (mode != null)
            mode.handle(e);
    }

    public Settings getSettings() {
        return settings;
    }

    /**
     * Deactivates the installed mode, then activates the new one; null leaves no mode installed.
     */
    public void setMode(InteractionMode newMode) {
        InteractionMode old = mode;
        mode = null;
        if (old != null) {
            old.activate(false);
            old.view = null;
        }
        if (newMode != null) {
            newMode.view = this;
            newMode.activate(true);
        }
        mode = newMode;
    }

    /**
     * Shows the realizer for the group in this view: the realizer learns both.
     */
    public void setRealizer(Group group, NodeRealizer realizer) {
        realizer.view = this;
        realizer.group = group;
    }

    public double getZoom() {
        return zoom;
    }

    public void setZoom(double zoom) {
        this.zoom = zoom;
    }

    public Point2D getCenter() {
        return new Point2D.Double(centerX, centerY);
    }

    public void setCenter(double x, double y) {
        centerX = x;
        centerY = y;
    }

    /**
     * Zooms so that the box just fits the component and centres on it.
     */
    public void zoomToArea(double x, double y, double w, double h) {
        zoom = Math.min(getWidth() / w, getHeight() / h);
        setCenter(x + w / 2D, y + h / 2D);
    }

    /**
     * Shows the given centre at the given zoom. The zoom is the same on both axes, so the aspect
     * is kept whatever keepAspect says.
     */
    public void focusView(double zoom, Point2D center, boolean keepAspect) {
        setZoom(zoom);
        setCenter(center.getX(), center.getY());
    }

    public void updateView() {
        repaint();
    }

    public double toWorldX(int x) {
        return centerX + (x - getWidth() / 2D) / zoom;
    }

    public double toWorldY(int y) {
        return centerY + (y - getHeight() / 2D) / zoom;
    }

    public Cursor getViewCursor() {
        return getCursor();
    }

    public void setViewCursor(Cursor cursor) {
        setCursor(cursor);
    }

    public int getVerticalScrollBarPolicy() {
        return verticalPolicy;
    }

    public int getHorizontalScrollBarPolicy() {
        return horizontalPolicy;
    }

    public void setScrollBarPolicy(int vertical, int horizontal) {
        verticalPolicy = vertical;
        horizontalPolicy = horizontal;
    }
}
