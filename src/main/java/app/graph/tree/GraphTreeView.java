/*
 * Swing tree over a PathSource. By default it builds a GraphTreeModel from the source and pairs it
 * with a GraphSelectionModel bound to the same source. Cells are drawn with TreeNodeRenderer, and
 * in-place editing is turned on only when the source's selection policy is a SelectionPolicy.
 */
package app.graph.tree;

import app.table.SelectionPolicy;

import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellEditor;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.DefaultTreeSelectionModel;
import javax.swing.tree.TreeModel;

/**
 * Tree view of the Graph.
 */
public class GraphTreeView extends JTree {
	public GraphTreeView(PathSource graph) {
		this(graph, new GraphTreeModel(graph));
	}

	public GraphTreeView(PathSource graph, TreeModel model) {
		super(model);

		setLargeModel(true);

		setSelectionModel(new GraphSelectionModel(graph));

		setCellRenderer(new TreeNodeRenderer());

		if (graph.getSelectionPolicy() instanceof SelectionPolicy) {
			setEditable(true);
			setCellEditor(new DefaultTreeCellEditor(this, new DefaultTreeCellRenderer()));
		}
		setLargeModel(true);
	}

	/**
	 * Each graph-bound model is swapped for an empty default before it is disposed, so the tree no
	 * longer points at it once disposal runs.
	 */
	public void disposeModels() {
		if (getModel() instanceof GraphTreeModel) {
			GraphTreeModel model = (GraphTreeModel) getModel();
			setModel(new DefaultTreeModel(null));
			model.dispose();
		}

		if (getSelectionModel() instanceof GraphSelectionModel) {
			GraphSelectionModel selectionModel = (GraphSelectionModel) getSelectionModel();
			setSelectionModel(new DefaultTreeSelectionModel());
			selectionModel.dispose();
		}
	}
}
