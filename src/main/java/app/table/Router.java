package app.table;

/**
 * Router component that routes edges. Registered in RouterSettings by its class.
 */
public interface Router {
}
