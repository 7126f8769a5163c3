package app.table;

/**
 * Router component that transforms coordinates. Registered in RouterSettings by its class.
 */
public interface Transformer {
}
