package app.graph.tree;

import java.util.List;

/**
 * One change of a graph's hierarchy, as PathSource reports it to its TreeListeners: kind 0 a group
 * was added, 1 a group is about to be removed, 2 a group moved within its view, 3 the groups of a
 * TreeNodeParent were moved into its view (items holds their old parent path below the root), 10
 * a batch opens and 11 it closes.
 */
public record TreeChange(int kind, Object node, List items) {
}
