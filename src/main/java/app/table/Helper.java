package app.table;

/**
 * Router component with helper routines. Registered in RouterSettings by its class.
 */
public interface Helper {
}
