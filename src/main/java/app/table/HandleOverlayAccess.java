package app.table;

/**
 * Type of the extra argument that lets HandleOverlay reach PainterAdapter's constructor.
 */
final class HandleOverlayAccess {
}
