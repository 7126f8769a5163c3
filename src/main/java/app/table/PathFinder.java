package app.table;

/**
 * Router component that finds the paths of edges. Registered in RouterSettings by its class.
 */
public interface PathFinder {
}
