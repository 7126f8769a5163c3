package app.graph.tree;

/**
 * Type of the extra argument that lets GraphTreeModel reach TreeEventDispatcher's constructor.
 */
final class DispatcherAccessTag {
}
