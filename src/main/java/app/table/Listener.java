package app.table;

/**
 * Told when a route is added to a network and when it is taken out again.
 */
interface Listener {
    void routed(Route route);

    void unrouted(Route route);
}
