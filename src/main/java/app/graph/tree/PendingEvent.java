/*
 * Replays one stored tree model event to a snapshot of a listener list, with the stored code
 * choosing which TreeModelListener callback each listener gets.
 */
package app.graph.tree;

import java.util.List;

import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;

/**
 * A TreeModelEvent held back while a batch is open, with its code: 0 remove, 1 insert, 2 changed.
 */
final class PendingEvent {
    final TreeModelEvent event;
    private final byte code;

    PendingEvent(TreeModelEvent event, byte code) {
        this.event = event;
        this.code = code;
    }

    void dispatch(List listeners) {
        // Copying to an array first lets a callback add or remove listeners without disturbing
        // this loop.
        TreeModelListener[] items = (TreeModelListener[]) listeners.toArray(new TreeModelListener[0]);
        for (int i = 0; i < items.length; ++i) {
            if (code == 0) {
                items[i].treeNodesRemoved(event);
            } else if (code == 1) {
                items[i].treeNodesInserted(event);
            } else {
                items[i].treeNodesChanged(event);
            }
        }
    }
}
