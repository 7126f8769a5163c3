/*
 * An area-select interaction mode that turns a dragged box into a zoom of the view. While the mode
 * is active it shows its own zoom cursor, and it puts the previous view cursor back on
 * deactivation. zoomToBox pads boxes that are below a minimum on-screen size and lets the view
 * compute the zoom and centre that fit the box. It then resets the view and reaches that target
 * through zoomAround and applyZoom, so subclasses can change how the move is made.
 */
package app.table;

import java.awt.Cursor;
import java.awt.Rectangle;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

public class AreaZoomMode extends AreaSelectMode {
    /**
     * View cursor saved on activation and put back when the mode is deactivated.
     */
    private Cursor savedCursor;
    /**
     * Shown while the mode is active; starts as the default cursor.
     */
    private Cursor zoomCursor;
    /**
     * Passed as the flag to applyZoom through zoomAround; false by default.
     */
    private boolean keepAspect;
    private static final long encodedKey;

    public AreaZoomMode() {
        super();
        this.zoomCursor = Cursor.getDefaultCursor();
        this.keepAspect = false;

        long key = encodedKey ^ 0x107c860cda26L;

        setModeName("NAVIGATION_AREAZOOM");
    }

    /**
     * Empty override, so the base class's handling of the selection box does not run in this mode.
     */
    @Override
    protected void selectionBoxAction(Rectangle rectangle, boolean flag) {
    }

    /**
     * On activation the current view cursor is saved and replaced by zoomCursor. Deactivation sets
     * the saved cursor again.
     */
    @Override
    public void activate(boolean flag) {
        boolean guard = RealizerSource.flowGuard;
        super.activate(flag);
        if (flag) {
            savedCursor = view.getViewCursor();
            view.setViewCursor(zoomCursor);
            if (!guard) {
                return;
            }
        }
        view.setViewCursor(savedCursor);
    }

    protected void zoomToBox(Rectangle2D.Double rectangle2D, boolean flag) {
        double oldZoom = view.getZoom();
        // minSize is 20 screen pixels expressed in world units. At zoom 2 a box 4 wide becomes 10
        // wide and its x moves left by 3, so its centre stays put.
        double minSize = 20 / oldZoom;

        // Enlarge boxes smaller than 20 pixels around their centre
        if (rectangle2D.width < minSize) {
            rectangle2D.x -= (minSize - rectangle2D.width) / 2D;
            rectangle2D.width = minSize;
        }

        if (rectangle2D.height < minSize) {
            rectangle2D.y -= (minSize - rectangle2D.height) / 2D;
            rectangle2D.height = minSize;
        }

        // The view is zoomed to the box only to read the fitting zoom and centre. The old zoom and
        // centre are captured first so they can be restored.
        Point2D oldCenter = view.getCenter();

        view.zoomToArea(rectangle2D.x, rectangle2D.y, rectangle2D.width, rectangle2D.height);

        double newZoom = view.getZoom();

        Point2D newCenter = view.getCenter();

        // Restore the old view, then move to the target through zoomAround
        view.setZoom(oldZoom);
        view.setCenter(oldCenter.getX(), oldCenter.getY());

        zoomAround(newZoom, newCenter);
    }

    /**
     * Applies the target zoom around a pivot using the keepAspect setting. It is protected, so
     * subclasses may override it.
     */
    protected void zoomAround(double zoomFactor, Point2D pivotPoint) {
        applyZoom(zoomFactor, pivotPoint, isKeepAspect());
    }

    /**
     * Hands zoom, centre and the aspect flag to focusView, followed by updateView.
     */
    protected void applyZoom(double zoom, Point2D center, boolean flag) {
        view.focusView(zoom, center, flag);
        view.updateView();
    }

    public Cursor getZoomCursor() {
        return zoomCursor;
    }

    public void setZoomCursor(Cursor zoomCursor) {
        this.zoomCursor = zoomCursor;
    }

    public void setKeepAspect(boolean flag) {
        keepAspect = flag;
    }

    public boolean isKeepAspect() {
        return keepAspect;
    }

    static {
        encodedKey = Decoder.create(-4718276606314327689L, -3156700685633121325L, null).derive(100518125849580L);
    }
}
