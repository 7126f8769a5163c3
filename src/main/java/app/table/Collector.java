package app.table;

/**
 * Router component that collects the edges to route. Registered in RouterSettings by its class.
 */
public interface Collector {
}
