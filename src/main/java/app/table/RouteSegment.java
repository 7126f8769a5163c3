package app.table;

/**
 * A piece of a route whose bends are laid out once; invalidate marks it for a new layout.
 */
final class RouteSegment {
    boolean valid = true;

    void invalidate() {
        valid = false;
    }
}
