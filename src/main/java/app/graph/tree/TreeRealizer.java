package app.graph.tree;

/**
 * Marks a node realizer used for the nodes of a graph hierarchy.
 */
public interface TreeRealizer {
}
