/*
 * Mirrors graph selection onto a GraphSelectionModel as tree paths ending in the selected Group.
 * Selection events and kind 6 graph events decide, per group, whether to select or deselect its
 * path. Graph events of kind 12 and 13 open and close a batch; during a batch, paths are collected
 * in two pending sets and applied in bulk when the outermost batch closes.
 */
package app.graph.tree;

import app.table.GraphListener;
import app.table.GraphSelectionEvent;
import app.table.SelectionPolicy;
import app.reflect.GraphEvent;
import app.reflect.Group;
import app.reflect.GraphSelectionMarker;

import java.util.Collection;
import java.util.HashSet;

import javax.swing.tree.TreePath;

class TreeSelectionSync
    implements GraphListener, GraphSelectionMarker
{
    private final GraphSelectionModel selectionModel;
    /**
     * Nesting depth of open batches; the pending sets are used only while it is above zero.
     */
    int batchDepth;

    /**
     * A path sits in at most one of the two pending sets, since adding it to one removes it from
     * the other, so the last event in a batch wins.
     */
    Collection pendingSelected;
    Collection pendingDeselected;

    private TreeSelectionSync(GraphSelectionModel selectionModel)
    {
        this.selectionModel = selectionModel;
        batchDepth     = 0;
        pendingSelected = new HashSet();
        pendingDeselected = new HashSet();
    }

    public void onGraph2DSelectionEvent(GraphSelectionEvent event)
    {
        if(!(event.getItem() instanceof Group)) {
            return;
        } else
	{
            Group group = (Group)event.getItem();
            // The tree path is the group's path from the source followed by the group itself.
            TreePath path =
                new TreePath(selectionModel.graph.pathTo(group))
                      .pathByAddingChild(group);

            // With PathSource.flag at zero, a group the policy allows is selected and any other
            // group is deselected, either directly or through the pending sets inside a batch.
            if(event.getSelectionPolicy().allows(group))
	    {
                if(batchDepth > 0)
		{
                    pendingSelected.add(path);
                    pendingDeselected.remove(path);

                    if(PathSource.flag == 0) {
                        return;
                    }
                }

                selectionModel.addSelectionPath(path);

                if(PathSource.flag == 0) {
                    return;
                }
            }

            if(batchDepth > 0) {
                pendingDeselected.add(path);
                pendingSelected.remove(path);

                if(PathSource.flag == 0) {
                    return;
                }
            }

            selectionModel.removeSelectionPath(path);
        }
    }

    public void onGraphEvent(GraphEvent event) {
        if(event.kind() == 12) {
            batchDepth++;
            if(PathSource.flag == 0) return;
        }

        if(event.kind() == 13) {
            batchDepth--;

            // Only the outermost close applies the batch. Each pending set goes through
            // selectionModel.drain; selected paths are then added before deselected ones are
            // removed, and both sets are cleared.
            if(batchDepth != 0) {
                return;
            }

            selectionModel.drain(pendingSelected);

            if(!pendingSelected.isEmpty())
	    {
                selectionModel.addSelectionPaths((TreePath[])pendingSelected
                                                  .toArray(new TreePath[pendingSelected
                                                                        .size()]));

                pendingSelected.clear();
            }

            selectionModel.drain(pendingDeselected);

            if(pendingDeselected.isEmpty()) {
                return;
            }

            selectionModel.removeSelectionPaths((TreePath[])pendingDeselected
                                                 .toArray(new TreePath[pendingDeselected
                                                                       .size()]));

            pendingDeselected.clear();
            if(PathSource.flag == 0) return;
        }

        if(event.kind() == 6)
	{
            Group group = (Group)event.getItem();
            // For kind 6, the group's view node serves as the selection policy.
            SelectionPolicy policy =
                (SelectionPolicy)group.getViewNode();
		TreePath path = new TreePath(selectionModel.graph.pathTo(group)).pathByAddingChild(group);

            if(policy.allows(group)) {
                if(batchDepth > 0) {
                    pendingSelected.add(path);
                    pendingDeselected.remove(path);

                    if(PathSource.flag == 0) return;
                }

                selectionModel.addSelectionPath(path);

                if(PathSource.flag == 0) {
                    return;
                }
            }

            if(batchDepth > 0) {
                pendingDeselected.add(path);
                pendingSelected.remove(path);

                if(PathSource.flag == 0) {
                    return;
                }
            }

            selectionModel.removeSelectionPath(path);
        }
    }

    TreeSelectionSync(GraphSelectionModel selectionModel, SyntheticAccessTag tag)
    {
        this(selectionModel);
    }
}
