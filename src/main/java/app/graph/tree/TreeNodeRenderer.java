package app.graph.tree;

import javax.swing.tree.DefaultTreeCellRenderer;

/**
 * Cell renderer of GraphTreeView: each group is shown by its name.
 */
class TreeNodeRenderer extends DefaultTreeCellRenderer {
}
