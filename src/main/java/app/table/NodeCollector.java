/*
 * Element collector whose attachChildren adds exactly one ChildNode that is bound to this
 * collector.
 */
package app.table;

import app.table.path.PathSource;

class NodeCollector extends ElementCollector {

    NodeCollector(Network network, PathSource path, int types) {
        super(network, path, types);
    }

    void attachChildren() {
        children.add(new ChildNode(this));
    }
}
