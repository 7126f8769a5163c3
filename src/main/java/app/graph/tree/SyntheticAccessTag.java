package app.graph.tree;

/**
 * Type of the extra argument that lets GraphSelectionModel reach TreeSelectionSync's constructor.
 */
final class SyntheticAccessTag {
}
