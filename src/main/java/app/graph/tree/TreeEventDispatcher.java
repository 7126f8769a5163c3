/*
 * Turns graph TreeChange notifications into TreeModelEvents for the listeners of one
 * GraphTreeModel. Kind 0 inserts a group and kind 1 removes one; kinds 2 and 4 move one by
 * removing and reinserting it, and kinds 3 and 8 re-add every child of a parent. Kinds 10 and 11
 * open and close a batch: while nestDepth is above zero, events are queued instead of fired.
 * Closing the outermost batch either replays the queue or collapses it into one structure change.
 * Several paths call the model's flushPending after firing.
 */
package app.graph.tree;

import app.reflect.ElementCursor2;
import app.reflect.Group;
import app.reflect.TreeNodeParent;
import app.reflect.ViewNode;

import java.util.ArrayList;
import java.util.List;

import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreePath;

class TreeEventDispatcher implements TreeListener {
    private final GraphTreeModel model;
	
    /**
     * Queued PendingEvent entries, tagged 1 for insertion, 0 for removal and 2 for change; filled
     * only while nestDepth is above zero.
     */
    private List pendingEvents;
    /**
     * Nesting level of open batches, incremented by kind 10 and decremented by kind 11.
     */
    private int nestDepth;


    private TreeEventDispatcher(GraphTreeModel model) {
	this.model = model;
        pendingEvents = new ArrayList();
    }

    public void handleGraphEvent(TreeChange c) {
	Group n = null;
	TreePath p = null;
	Object[] path = null;
	int[] indices = new int[1];
	Object[] nodes = new Object[1];
	TreeModelEvent me = null;

	switch(c.kind()) {
	case 0:
	    n = (Group)c.node();
	    path = model.graph.pathTo(n);
	    indices[0] = GraphTreeModel.indexOf(model, n);
	    nodes[0] = n;
	    me = new TreeModelEvent(this, path, indices, nodes);

	    if(nestDepth == 0) {
		fireNodesInserted(me);
	    } else {
		pendingEvents.add(new PendingEvent(me, (byte) 1));
	    }

	    break;

	case 1:
	    n = (Group)c.node();
	    path = model.graph.pathTo(n);
	    nodes[0] = n;
	    indices[0] = GraphTreeModel.removedIndex(model, n);

	    // The node leaves the model's node map after its removal index is taken.
	    model.nodeMap.remove(n);

	    me = new TreeModelEvent(this, path, indices, nodes);

	    if(nestDepth == 0) {
		fireNodesRemoved(me);
	    } else {
		pendingEvents.add(new PendingEvent(me, (byte) 0));
	    }

	    break;

	case 4:
	    // A kind 4 move is ignored until the model is ready.
	    if(!GraphTreeModel.isReady(model)) {
		return;
	    }

	    // the node is moved: continue with the removal and re-insertion below
	case 2:
	    n = (Group)c.node();
	    path = model.graph.pathTo(n);

	    // While the model is not ready, the node is only reported as changed in place, not removed
	    // and reinserted.
	    if(!GraphTreeModel.isReady(model)) {
		indices[0] = GraphTreeModel.changedIndex(model, n);
		nodes[0] = n;
		me = new TreeModelEvent(this, path, indices, nodes);

		if(nestDepth == 0) {
		    fireNodesChanged(me);
		} else {
		    pendingEvents.add(new PendingEvent(me, (byte) 2));
		}

		return;
	    }

	    // The node is detached before its removal index is read; its new index is read afterwards
	    // for the insertion event that follows.
	    model.detach(n);
	    indices[0] = GraphTreeModel.removedIndex(model, n);
	    nodes[0] = n;

	    me = new TreeModelEvent(this, path, indices, nodes);

	    if(nestDepth == 0) {
		fireNodesRemoved(me);
	    } else {
		pendingEvents.add(new PendingEvent(me, (byte) 0));
	    }

	    int[] insertIndices = new int[1];
	    Object[] insertNodes = new Object[1];

	    insertIndices[0] = GraphTreeModel.indexOf(model, n);
	    insertNodes[0] = n;

	    me = new TreeModelEvent(this, path, insertIndices, insertNodes);

	    if(nestDepth == 0) {
		fireNodesInserted(me);
		model.flushPending();
	    } else {
		pendingEvents.add(new PendingEvent(me, (byte) 1));
	    }

	    return;

	case 3:
	case 8: {
	    TreeNodeParent parent = (TreeNodeParent)c.node();

	    // Removals are reported under the path built from the change's items, insertions under the
	    // parent node's own path.
	    path = model.graph.pathToItems(c.items(), true);

	    for(ElementCursor2 cursor = parent.cursor(); cursor.ok();
		cursor.next()) {
		n = cursor.current();
		model.detach(n);
		indices = new int[]{ GraphTreeModel.removedIndex(model,
								 n) };
		nodes = new Object[]{ n };
		me = new TreeModelEvent(this, path, indices, nodes);

		if(nestDepth == 0) {
		    fireNodesRemoved(me);
		} else {
		    pendingEvents.add(new PendingEvent(me, (byte) 0));
		}
	    }

	    path = model.graph.pathTo(parent.getNode());

	    for(ElementCursor2 cursor = parent.cursor(); cursor.ok();
		cursor.next()) {
		n = cursor.current();
		indices = new int[]{ GraphTreeModel.indexOf(model, n) };
		nodes = new Object[]{ n };
		me = new TreeModelEvent(this, path, indices, nodes);

		if(nestDepth == 0) {
		    fireNodesInserted(me);
		    model.flushPending();
		} else {
		    pendingEvents.add(new PendingEvent(me, (byte) 1));
		}

		// Expanded children also get their visible descendants reported, through
		// insertDescendants.
		if(model.graph.isExpanded(n)) {
		    insertDescendants(n);
		}
	    }

	    break;
	}

	case 10:
	    nestDepth += 1;

	    break;

	case 11:
	    nestDepth -= 1;

	    if(nestDepth != 0) {
		break;
	    }

	    // With more than one queued event, the tree is told of a single structure change instead
	    // of each event: at the root above 500, otherwise at the common ancestor of the queued
	    // events' parents. Example: events queued under groups with view nodes A/B and A/C report
	    // one change at A. A parent that is not a Group sends the change to the graph's root node.
	    if(pendingEvents.size() > 1) {
		if(pendingEvents.size() > 500) {
		    fireStructureChanged(new TreeModelEvent(this,
			    new Object[] { model.getRoot() }));
		} else {
		    // report one structure change below the common ancestor of all pending changes
		    ViewNode v = null;
		    int i = 0;
		    int count = pendingEvents.size();

		    for(; i < count; ++i) {
			PendingEvent pe =
			    (PendingEvent)pendingEvents.get(i);
			TreePath tp =
			    pe.event.getTreePath();

			if(!(tp.getLastPathComponent() instanceof Group)) {
			    v = model.graph.rootNode();

			    break;
			}

			ViewNode view = ((Group)tp.getLastPathComponent())
				       .getViewNode();

			if(v == null) {
			    v = view;

			    if(PathSource.flag != 0) {
				continue;
			    }
			} else {
			    if(view != null) {
				v =
				    model.graph.commonAncestor(v,
								  view);

				if(PathSource.flag != 0) {
				    v =
					model.graph.rootNode();

				    break;
				}
			    }
			}
		    }

		    if(v != null) {
			Object[] opath =
			    model.graph.pathTo(v);

			p = new TreePath(opath);

			fireStructureChanged(new TreeModelEvent(this, p));
		    } else {
			fireStructureChanged(new TreeModelEvent(this,
			     new Object[] { model.getRoot() }));
		    }
		}
	    } else {
		// Zero or one queued events are replayed to the model's listeners as they were.
		int i = 0;

		for(int count = pendingEvents.size(); i < count; ++i) {
		    ((PendingEvent)pendingEvents.get(i))
			.dispatch(model.treeListeners);
		}
	    }

	    // The queue is emptied on every outermost close, whichever way it was reported.
	    pendingEvents.clear();
	    model.flushPending();

	    break;

	default:
	    break;
	}
    }

    /**
     * Reports each child of the node's view node as inserted, recursing into expanded children so
     * that a whole expanded subtree appears.
     */
    private void insertDescendants(Group n) {
	ViewNode vn = model.graph.viewOf(n);
	Object[] path = model.graph.pathTo(vn);
	int[] indices = new int[1];
	Object[] nodes = new Object[1];

	for(ElementCursor2 cursor = vn.children(); cursor.ok();
	    cursor.next()) {
	    n = cursor.current();
	    indices[0] = GraphTreeModel.changedIndex(model, n);
	    nodes[0] = n;

	    TreeModelEvent me = new TreeModelEvent(this, path, indices,
						   nodes);

	    if(nestDepth == 0) {
		fireNodesInserted(me);
	    } else {
		pendingEvents.add(new PendingEvent(me, (byte) 1));
	    }

	    if(model.graph.isExpanded(n)) {
		insertDescendants(n);
	    }
	}
    }

    /**
     * Works on an array copy of the listener collection, so a listener that adds or removes
     * listeners during the callback does not change this round. Does nothing when the collection
     * is null or empty; the other fire methods follow the same pattern.
     */
    private void fireNodesInserted(TreeModelEvent e) {
	if(model.treeListeners == null || model.treeListeners.isEmpty()) {
	    return;
	}

	TreeModelListener[] items = new TreeModelListener[model.treeListeners.size()];

	model.treeListeners.toArray(items);

	for(int i = 0; i < items.length; ++i) {
	    items[i].treeNodesInserted(e);
	}
    }

    void fireNodesChanged(TreeModelEvent e) {
	if(model.treeListeners == null || model.treeListeners.isEmpty()) {
	    return;
	}

	TreeModelListener[] items = new TreeModelListener[model.treeListeners.size()];

	model.treeListeners.toArray(items);

	for(int i = 0; i < items.length; ++i) {
	    items[i].treeNodesChanged(e);
	}
    }

    private void fireStructureChanged(TreeModelEvent e) {
	if(model.treeListeners == null || model.treeListeners.isEmpty()) {
	    return;
	}

	TreeModelListener[] items = new TreeModelListener[model.treeListeners.size()];

	model.treeListeners.toArray(items);

	for(int i = 0; i < items.length; ++i) {
	    items[i].treeStructureChanged(e);
	}
    }

    private void fireNodesRemoved(TreeModelEvent e) {
	if(model.treeListeners == null || model.treeListeners.isEmpty()) {
	    return;
	}

	TreeModelListener[] items = new TreeModelListener[model.treeListeners.size()];

	model.treeListeners.toArray(items);

	for(int i = 0; i < items.length; ++i) {
	    items[i].treeNodesRemoved(e);
	}
    }

    TreeEventDispatcher(GraphTreeModel model, DispatcherAccessTag tag) {
	this(model);
    }
}
