package app.table;

import app.reflect.GraphEvent;

/**
 * Receives a graph's selection changes and its other events.
 */
public interface GraphListener {
    void onGraph2DSelectionEvent(GraphSelectionEvent e);

    void onGraphEvent(GraphEvent e);
}
