package app.table;

/**
 * Router component that computes paths; every RouterSettings needs one.
 */
public interface PathCalculator {
}
