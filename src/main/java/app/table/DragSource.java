package app.table;

import java.awt.datatransfer.Transferable;
import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragGestureListener;

/**
 * Starts dragging its data when a drag gesture is recognized. The data is the active drag until
 * the drop ends.
 */
class DragSource implements DragGestureListener {
    private final Transferable data;
    private Transferable active;

    DragSource(Transferable data) {
        this.data = data;
    }

    static void setActive(DragSource source, Transferable drag) {
        source.active = drag;
    }

    boolean isDragging() {
        return active != null;
    }

    public void dragGestureRecognized(DragGestureEvent e) {
        setActive(this, data);
        e.startDrag(null, data, new DragEndListener(this));
    }
}
