package app.table;

/**
 * Router component that scans the routing area. Registered in RouterSettings by its class.
 */
public interface Scanner {
}
