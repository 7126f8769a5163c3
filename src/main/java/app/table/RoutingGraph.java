package app.table;

/**
 * Router component holding the graph the router works on. Registered in RouterSettings by its class.
 */
public interface RoutingGraph {
}
