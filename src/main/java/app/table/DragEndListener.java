/*
 * Once a drag-and-drop operation ends, whatever its outcome, passes the stored source and null to
 * DragSource.setActive.
 */
package app.table;

import java.awt.dnd.DragSourceAdapter;
import java.awt.dnd.DragSourceDropEvent;

class DragEndListener extends DragSourceAdapter {
    private final DragSource source;

    DragEndListener(DragSource source) {
        this.source = source;
    }

    public void dragDropEnd(DragSourceDropEvent evt) {
        DragSource.setActive(source,null);
    }
}
