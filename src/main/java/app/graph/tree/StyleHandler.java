package app.graph.tree;

import app.table.TreeMapping;

/**
 * The handler TreeNodeRealizer registers in the default realizer's mapping table for its style and
 * shape key classes, built around one TreeMapping.
 */
public class StyleHandler {
    final TreeMapping mapping;

    public StyleHandler(TreeMapping mapping) {
        super();
        this.mapping = mapping;
    }
}
