package app.graph.tree;

/**
 * Receives the changes of a graph's hierarchy.
 */
public interface TreeListener {
    void handleGraphEvent(TreeChange c);
}
