package app.table;

import java.awt.EventQueue;

/**
 * Redraws one view of a network. Created for a network, it is asked by the network's
 * refreshViews, and redraws later, on the event thread.
 */
abstract class Refresher {

    Refresher(Network network) {
        network.refreshers.add(this);
    }

    /** Queues a refresh on the event thread. */
    void schedule() {
        EventQueue.invokeLater(new RefreshTask(this));
    }

    abstract void refresh();
}
