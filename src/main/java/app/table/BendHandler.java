package app.table;

/**
 * Router component that handles bends; every RouterSettings needs one.
 */
public interface BendHandler {
}
