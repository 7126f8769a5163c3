package app.table;

/**
 * A child of an ElementCollector, linked back to it.
 */
final class ChildNode {
    final ElementCollector parent;

    ChildNode(ElementCollector parent) {
        this.parent = parent;
    }
}
