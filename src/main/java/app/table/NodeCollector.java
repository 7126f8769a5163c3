package app.table;

import app.table.path.PathSource;

class NodeCollector extends ElementCollector {

    NodeCollector(Network table, PathSource dir, int types) {
        super(table, dir, types);
    }

    /**
     * Adds a single child node back-linked to this collector.
     */
    void attachChildren() {
        children.add(new ChildNode(this));
    }
}
