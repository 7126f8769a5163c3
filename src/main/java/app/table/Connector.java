package app.table;

/**
 * Router component that connects paths to their nodes. Registered in RouterSettings by its class.
 */
public interface Connector {
}
