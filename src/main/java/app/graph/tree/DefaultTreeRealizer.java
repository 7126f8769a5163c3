package app.graph.tree;

/**
 * The listener TreeNodeRealizer.createFactory hands out. The default takes no action on hierarchy
 * changes.
 */
public class DefaultTreeRealizer implements TreeListener {
    public DefaultTreeRealizer() {
        super();
    }

    public void handleGraphEvent(TreeChange c) {
    }
}
