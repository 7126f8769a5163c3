package app.table;

/**
 * Router component that places bends. Registered in RouterSettings by its class.
 */
public interface Bender {
}
