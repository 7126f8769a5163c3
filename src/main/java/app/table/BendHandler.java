package app.table;

/**
 * Router component that handles bends; every RouterSettings needs one.
 */
interface BendHandler {
}
