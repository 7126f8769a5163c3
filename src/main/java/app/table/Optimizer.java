package app.table;

/**
 * Router component that improves routed paths. Registered in RouterSettings by its class.
 */
public interface Optimizer {
}
