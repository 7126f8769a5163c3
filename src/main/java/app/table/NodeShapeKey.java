package app.table;

/**
 * The shape part of a RealizerConfig. RealizerRegistry applies it to a node whose config changes,
 * before the node's styles are updated.
 */
public interface NodeShapeKey {
    void apply(NodeRealizer realizer);
}
