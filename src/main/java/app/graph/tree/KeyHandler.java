package app.graph.tree;

/**
 * The handler TreeNodeRealizer registers in the default realizer's mapping table for its model,
 * content and clip key classes.
 */
public class KeyHandler {
    public KeyHandler() {
        super();
    }
}
