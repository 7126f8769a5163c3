package app.graph.tree;

import app.reflect.Group;

import java.util.Collection;
import java.util.Iterator;

import javax.swing.tree.DefaultTreeSelectionModel;
import javax.swing.tree.TreePath;

/**
 * Tree selection model that mirrors the selection of a graph through its TreeSelectionSync.
 */
public class GraphSelectionModel extends DefaultTreeSelectionModel {
    final PathSource graph;
    private final TreeSelectionSync sync;

    public GraphSelectionModel(PathSource graph) {
        this.graph = graph;
        sync = new TreeSelectionSync(this, null);
        graph.addGraphListener(sync);
    }

    /** Drops the paths whose group has left the graph. */
    void drain(Collection paths) {
        for (Iterator it = paths.iterator(); it.hasNext(); ) {
            Group g = (Group) ((TreePath) it.next()).getLastPathComponent();
            if (PathSource.of(g.getViewNode()) != graph) {
                it.remove();
            }
        }
    }

    public void dispose() {
        graph.removeGraphListener(sync);
    }
}
