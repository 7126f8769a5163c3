/*
 * Drives a 400 by 300 Graph2DView with synthetic mouse events to check its modes: drag panning, a
 * right-button popup that replaces scrolling, zooming to a dragged box, restoring the cursor it
 * found, and a hover callback that waits for the mouse to rest. send dispatches straight to the
 * view, so handlers run on the test thread, and drag packs press, drag and release into one
 * gesture.
 */
package app.table;

import static java.awt.event.InputEvent.*;
import static java.awt.event.MouseEvent.*;
import static org.junit.Assert.*;

import java.awt.Cursor;
import java.awt.event.MouseEvent;
import java.util.concurrent.atomic.AtomicInteger;
import javax.swing.JPopupMenu;
import org.junit.Test;

public class NavigationModesTest {
    private final Graph2DView view = new Graph2DView();

    public NavigationModesTest() {
        view.setSize(400, 300);
    }

    private void send(int id, int mask, int button, int x, int y) {
        view.dispatchEvent(new MouseEvent(view, id, System.currentTimeMillis(), mask, x, y, 1, false, button));
    }

    private void drag(int mask, int button, int x0, int y0, int x1, int y1) {
        send(MOUSE_PRESSED, mask, button, x0, y0);
        send(MOUSE_DRAGGED, mask, 0, x1, y1);
        send(MOUSE_RELEASED, 0, button, x1, y1);
    }

    @Test
    public void leftDragPansByDragInWorldUnits() {
        view.setZoom(2);
        view.setCenter(10, 20);
        view.setMode(new PanMode());
        // A drag of 40 by 20 pixels at zoom 2 is 20 by 10 world units, and the center moves
        // against the drag, from (10, 20) to (-10, 10).
        drag(BUTTON1_DOWN_MASK, BUTTON1, 100, 100, 140, 120);
        assertEquals(-10, view.getCenter().getX(), 1e-9);
        assertEquals(10, view.getCenter().getY(), 1e-9);
    }

    @Test
    public void popupReplacesRightScrolling() throws Exception {
        PanMode pan = new PanMode();
        AtomicInteger asked = new AtomicInteger();
        pan.setPopup((item, extra) -> {
            asked.incrementAndGet();
            return new JPopupMenu();
        });
        view.setMode(pan);
        send(MOUSE_PRESSED, BUTTON3_DOWN_MASK, BUTTON3, 200, 150);
        send(MOUSE_DRAGGED, BUTTON3_DOWN_MASK, 0, 300, 150);
        // Holds the right button before release so the popup path is taken; the center's x staying
        // 0 shows the 100-pixel drag did not scroll.
        Thread.sleep(150);
        send(MOUSE_RELEASED, 0, BUTTON3, 300, 150);
        assertEquals(1, asked.get());
        assertEquals(0, view.getCenter().getX(), 0);
    }

    @Test
    public void areaZoomFillsViewWithBoxAtLeast20Wide() {
        view.setMode(new AreaZoomMode());
        // A 100 by 75 pixel box in the 400 by 300 view gives zoom 4, with world x 0 to 100 and y
        // up to 75, so screen (200, 150) was the world origin.
        drag(BUTTON1_DOWN_MASK, BUTTON1, 200, 150, 300, 225);
        assertEquals(4, view.getZoom(), 1e-9);
        assertEquals(0, view.toWorldX(0), 1e-9);
        assertEquals(100, view.toWorldX(400), 1e-9);
        assertEquals(75, view.toWorldY(300), 1e-9);
        view.setZoom(1);
        view.setCenter(0, 0);
        // The 5 by 2 box is widened to 20 each way, so zoom is 300 / 20 = 15, and the center stays
        // at the box's middle (2.5, 1).
        drag(BUTTON1_DOWN_MASK, BUTTON1, 200, 150, 205, 152);
        assertEquals(15, view.getZoom(), 1e-9);
        assertEquals(2.5, view.getCenter().getX(), 1e-9);
        assertEquals(1, view.getCenter().getY(), 1e-9);
    }

    @Test
    public void modesRestoreTheCursorTheyFound() {
        Cursor mine = Cursor.getPredefinedCursor(Cursor.CROSSHAIR_CURSOR);
        view.setViewCursor(mine);
        AreaZoomMode zoom = new AreaZoomMode();
        zoom.setZoomCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        view.setMode(new PanMode());
        assertNotSame(mine, view.getViewCursor());
        view.setMode(zoom);
        assertSame(zoom.getZoomCursor(), view.getViewCursor());
        view.setMode(null);
        assertSame(mine, view.getViewCursor());
        assertEquals(20, view.getVerticalScrollBarPolicy());
    }

    @Test
    public void hoverFiresOnceAfterMouseRests() throws Exception {
        AtomicInteger fired = new AtomicInteger();
        new HoverSupport(view, 400) {
            protected void hover(double x, double y) {
                fired.incrementAndGet();
            }
        };
        for (int i = 0; i < 10; i++) {
            // Ten moves 20 ms apart, well inside the 400 ms wait, so nothing fires until the mouse
            // rests.
            send(MOUSE_MOVED, 0, 0, 10 + i, 10);
            Thread.sleep(20);
        }
        assertEquals(0, fired.get());
        Thread.sleep(1500);
        assertEquals(1, fired.get());
    }
}
