/*
 * Turns the view's raw mouse events into world-coordinate hooks that subclasses override, picked
 * by event kind and button. A mode reacts only while active and attached: Graph2DView.setMode sets
 * view before calling activate(true) and clears it after activate(false), so events around a mode
 * switch are dropped.
 */
package app.table;

import java.awt.event.MouseEvent;

import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;

/**
 * Base of the modes installed on a view. The view passes each mouse event to handle, which keeps
 * the screen position and event and calls the mouse method for it in world coordinates.
 */
public class InteractionMode {
    /**
     * Null while no view has this mode installed; handle then ignores every event.
     */
    protected Graph2DView view;
    protected int screenX;
    protected int screenY;
    protected MouseEvent lastEvent;
    private ModeHost host;
    private String modeName;
    /**
     * Changed only through activate, so a mode that was never activated receives no hooks.
     */
    private boolean active;

    public InteractionMode() {
    }

    public InteractionMode(ModeHost host) {
        this.host = host;
    }

    public void activate(boolean flag) {
        active = flag;
    }

    public void setModeName(String name) {
        modeName = name;
    }

    void handle(MouseEvent e) {
        // The view is needed for the world conversion below, so both checks must pass first.
        if (!active || view == null)
            return;
        lastEvent = e;
        screenX = e.getX();
        screenY = e.getY();
        double x = view.toWorldX(screenX);
        double y = view.toWorldY(screenY);
        // A middle-button press, release or drag matches neither flag and reaches no hook; when
        // both flags are set, the left hook wins.
        boolean left = SwingUtilities.isLeftMouseButton(e);
        boolean right = SwingUtilities.isRightMouseButton(e);
        switch (e.getID()) {
            case MouseEvent.MOUSE_PRESSED:
                if (left)
                    mousePressedLeft(x, y);
                else if (right)
                    mousePressedRight(x, y);
                break;
            case MouseEvent.MOUSE_RELEASED:
                if (left)
                    mouseReleasedLeft(x, y);
                else if (right)
                    mouseReleasedRight(x, y);
                break;
            case MouseEvent.MOUSE_DRAGGED:
                if (left)
                    mouseDraggedLeft(x, y);
                else if (right)
                    mouseDraggedRight(x, y);
                break;
            // Moves carry no button, so they go to one hook whatever the button state.
            case MouseEvent.MOUSE_MOVED:
                mouseMoved(x, y);
                break;
            default:
                break;
        }
    }

    public void mousePressedLeft(double x, double y) {
    }

    public void mousePressedRight(double x, double y) {
    }

    public void mouseReleasedLeft(double x, double y) {
    }

    public void mouseReleasedRight(double x, double y) {
    }

    public void mouseDraggedLeft(double x, double y) {
    }

    public void mouseDraggedRight(double x, double y) {
    }

    public void mouseMoved(double x, double y) {
    }

    /**
     * Shows the source's popup at the event's position; nothing is shown off screen.
     */
    protected void showPopup(PopupSource source, MouseEvent e, Object item, Object extra) {
        JPopupMenu menu = source.getPopup(item, extra);
        // A null menu means the source offers none; menu.show needs the component's screen
        // position, which only a showing component has.
        if (menu != null && e != null && e.getComponent().isShowing())
            menu.show(e.getComponent(), e.getX(), e.getY());
    }
}
