/*
 * An interaction mode for moving the view. A left drag shifts the view centre by the mouse's
 * screen movement scaled by the zoom, showing the drag cursor meanwhile. A right press either
 * shows the configured popup or starts a repeating 20 ms timer that drives an AutoScroller. The
 * scroller's speed follows how far a right drag has moved from the press point, and the right
 * release stops it. Activation saves the scroll bar policies and view cursor and optionally hides
 * the scroll bars; deactivation puts them back.
 */
package app.table;

import app.util.Trace;

import java.awt.Cursor;
import java.awt.geom.Point2D;

import javax.swing.ScrollPaneConstants;
import javax.swing.Timer;

public class PanMode extends InteractionMode {
    /**
     * Screen position of the last press, the reference point for both kinds of drag.
     */
    private int startX;
    private int startY;
    /**
     * World centre of the view at the left press. Drags offset from it rather than from the
     * previous event, so each mouse position maps to one centre.
     */
    private double startPointX;
    private double startPointY;
    /**
     * Non-null only between a right press that starts auto-scrolling and the matching release.
     */
    private Timer scrollTimer;
    private AutoScroller panHandler;
    private PopupSource popup;
    /**
     * Policies and cursor saved by activate(true) and restored on deactivation.
     */
    private int savedVerticalPolicy;
    private int savedHorizontalPolicy;
    private Cursor savedCursor;
    private Cursor defaultCursor;
    private Cursor dragCursor;
    /**
     * When true, activation turns off both scroll bars; true by default.
     */
    private boolean hideScrollBars;

    private static final long encodedKey;

    public PanMode(ModeHost host) {
        super(host);
        hideScrollBars = true;
        initialize();
    }

    public PanMode() {
        hideScrollBars = true;
        initialize();
    }

    /**
     * Shared setup for both constructors: an arrow cursor by default, a move cursor while
     * dragging, and an AutoScroller whose origin is set later by setOrigin.
     */
    private void initialize() {
        long key = encodedKey ^ 0x359058d5e974L;

        setModeName("NAVIGATION_MODE");
        setDefaultCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        setDragCursor(Cursor.getPredefinedCursor(Cursor.MOVE_CURSOR));
        panHandler = new AutoScroller(null, 0D, 0D);
    }

    /**
     * Saves the current scroll bar policies and cursor before changing them, so deactivation can
     * restore exactly what was there.
     */
    @Override
    public void activate(boolean flag) {
        boolean guard = RealizerSource.flowGuard;
        super.activate(flag);
        if (flag) {
            savedVerticalPolicy = view.getVerticalScrollBarPolicy();
            savedHorizontalPolicy = view.getHorizontalScrollBarPolicy();
            savedCursor = view.getViewCursor();
            if (hideScrollBars)
                view.setScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER,
                        ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
            view.setViewCursor(defaultCursor);
            view.updateView();
            if (!guard) {
                return;
            }
        }
        view.setScrollBarPolicy(savedVerticalPolicy, savedHorizontalPolicy);
        view.setViewCursor(savedCursor);
        view.updateView();
    }

    public boolean isHideScrollBars() {
        return hideScrollBars;
    }

    public void setHideScrollBars(boolean flag) {
        hideScrollBars = flag;
    }

    public PopupSource getPopup() {
        return popup;
    }

    public void setPopup(PopupSource popup) {
        long key = encodedKey ^ 0x698a59317862L;
        Trace.log(this, "setting the popup");
        this.popup = popup;
    }

    /**
     * Uses screen coordinates rather than world x and y, because the view centre moves during the
     * drag and the world point under the mouse would shift with it.
     */
    @Override
    public void mousePressedLeft(double x, double y) {
        startX = screenX;
        startY = screenY;
        Point2D center = view.getCenter();
        startPointX = center.getX();
        startPointY = center.getY();
        view.setViewCursor(dragCursor);
    }

    /**
     * With a popup set, the right button only opens the popup and no auto-scroll starts. Otherwise
     * the scroller's origin is the press point in world coordinates. A coalescing timer then fires
     * every 20 ms, so late ticks merge instead of queueing, and resetClock runs just before start.
     */
    @Override
    public void mousePressedRight(double x, double y) {
        boolean flag = RealizerSource.flowGuard;
        if (getPopup() != null) {
            showPopup(getPopup(), lastEvent, null, null);
            return;
        }
        startX = screenX;
        startY = screenY;
        panHandler.setOrigin(view, x, y);
        scrollTimer = new Timer(20, panHandler);
        scrollTimer.setCoalesce(true);
        scrollTimer.setDelay(20);
        scrollTimer.setInitialDelay(20);
        scrollTimer.setRepeats(true);
        panHandler.resetClock();
        scrollTimer.start();
        if (flag) {
            showPopup(getPopup(), lastEvent, null, null);
        }
    }

    /**
     * Mirrors the press: with a popup nothing was started, so nothing is stopped. Clearing the
     * field marks scrolling as off, and the null check covers a release with no timer started.
     */
    @Override
    public void mouseReleasedRight(double x, double y) {
        if (getPopup() != null) {
            return;
        }
        if (scrollTimer != null) {
            scrollTimer.stop();
            panHandler.finish();
            scrollTimer = null;
        }
    }

    /**
     * Only the cursor is reset; the centre set by the last drag stays.
     */
    @Override
    public void mouseReleasedLeft(double x, double y) {
        view.setViewCursor(defaultCursor);
    }

    /**
     * Example: a drag 40 screen pixels right at zoom 2 puts the centre 20 world units left of
     * where it was at the press, so the content follows the mouse.
     */
    @Override
    public void mouseDraggedLeft(double x, double y) {
        double dx = screenX - startX;
        double dy = screenY - startY;
        view.setCenter(startPointX - dx / view.getZoom(), startPointY - dy / view.getZoom());
        view.updateView();
    }

    /**
     * Speed is the screen offset from the press converted to world units, so it grows with the
     * distance dragged; at zoom 0.5 a 10-pixel offset gives 20. The origin is reset to the press
     * point on each drag event.
     */
    @Override
    public void mouseDraggedRight(double x, double y) {
        if (panHandler != null) {
            panHandler.setOrigin(view, view.toWorldX(startX), view.toWorldY(startY));
            panHandler.resetClock();

            panHandler.setSpeed((screenX - startX) / view.getZoom(), (screenY - startY) / view.getZoom());
        }
    }

    public Cursor getDefaultCursor() {
        return defaultCursor;
    }

    public void setDefaultCursor(Cursor defaultCursor) {
        this.defaultCursor = defaultCursor;
    }

    public Cursor getDragCursor() {
        return dragCursor;
    }

    public void setDragCursor(Cursor dragCursor) {
        this.dragCursor = dragCursor;
    }

    public AutoScroller getPanHandler() {
        return panHandler;
    }

    static {
        encodedKey = Decoder.create(-6455727803836894937L, -8744948279743825814L, null).derive(130928798727638L);
    }
}
