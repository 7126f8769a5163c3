package app.graph.tree;

import static org.junit.Assert.*;

import app.reflect.Group;
import app.reflect.TreeNodeParent;
import app.reflect.ViewNode;
import app.table.ApplyToSelectionAction;
import app.table.Network;
import app.table.Options;

import java.awt.Container;
import java.awt.event.ActionEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JTextField;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

import org.junit.Before;
import org.junit.Test;

public class GraphTreeViewTest {
    Network network = new Network();
    PathSource graph = new PathSource(network);
    Group a = new Group("a"), b = new Group("b"), n1 = new Group("n1"), n2 = new Group("n2"), n3 = new Group("n3");
    GraphTreeView tree;
    List<String> events = new ArrayList<String>();

    @Before
    public void build() {
        graph.add(a, null);
        graph.add(b, null);
        graph.add(n1, a);
        graph.add(n2, a);
        graph.add(n3, b);
        tree = new GraphTreeView(graph);
        for (int i = 0; i < tree.getRowCount(); i++) tree.expandRow(i);
        tree.getModel().addTreeModelListener(new TreeModelListener() {
            public void treeNodesChanged(TreeModelEvent e) { log("changed", e); }
            public void treeNodesInserted(TreeModelEvent e) { log("inserted", e); }
            public void treeNodesRemoved(TreeModelEvent e) { log("removed", e); }
            public void treeStructureChanged(TreeModelEvent e) { log("structure", e); }
        });
    }

    void log(String what, TreeModelEvent e) {
        events.add(what + " " + Arrays.toString(e.getPath()) + " " + Arrays.toString(e.getChildIndices())
                + " " + Arrays.toString(e.getChildren()));
    }

    @Test
    public void showsTheHierarchyInTheGraphsOrder() {
        TreeModel m = tree.getModel();
        assertSame(network, m.getRoot());
        assertEquals(Arrays.asList(a, b), Arrays.asList(m.getChild(network, 0), m.getChild(network, 1)));
        assertEquals(2, m.getChildCount(a));
        assertSame(n2, m.getChild(a, 1));
        assertTrue(m.isLeaf(n1));
        assertEquals(6, tree.getRowCount());
    }

    @Test
    public void eachChangeReachesTheTreeAsItsEvent() {
        Group n4 = new Group("n4");
        graph.add(n4, a);
        graph.move(n4, 0);
        TreeNodeParent moved = new TreeNodeParent(graph.viewOf(b));
        moved.add(n1);
        graph.apply(moved);
        graph.remove(n2);
        String root = network.toString();
        assertEquals(Arrays.asList(
                "inserted [" + root + ", a] [2] [n4]",
                "removed [" + root + ", a] [2] [n4]",
                "inserted [" + root + ", a] [0] [n4]",
                "removed [" + root + ", a] [1] [n1]",
                "inserted [" + root + ", b] [1] [n1]",
                "removed [" + root + ", a] [1] [n2]"), events);
        assertEquals(Arrays.asList(n3, n1), Arrays.asList(tree.getModel().getChild(b, 0), tree.getModel().getChild(b, 1)));
        assertEquals(6, tree.getRowCount());
    }

    @Test
    public void batchesAreHeldBackAndFlushedAsTheDispatcherSays() {
        graph.beginUpdate();
        graph.add(new Group("x"), a);
        assertTrue(events.isEmpty());
        graph.endUpdate();
        assertEquals(1, events.size());
        assertTrue(events.get(0).startsWith("inserted"));

        events.clear();
        graph.beginUpdate();
        graph.beginUpdate();
        graph.add(new Group("y"), n1);
        graph.add(new Group("z"), n1);
        graph.endUpdate();
        assertTrue(events.isEmpty());
        graph.endUpdate();
        assertEquals(Arrays.asList("structure [" + network + ", a] [] null"), events);

        events.clear();
        graph.beginUpdate();
        for (int i = 0; i < 501; i++) graph.add(new Group("g" + i), n1);
        graph.endUpdate();
        assertEquals(Arrays.asList("structure [" + network + "] [] null"), events);
    }

    @Test
    public void followsTheGraphsSelection() {
        TreePath p = new TreePath(new Object[] { network, a, n1 });
        network.setSelected(n1, true);
        assertTrue(tree.isPathSelected(p));
        network.setSelected(n1, false);
        assertFalse(tree.isPathSelected(p));

        graph.beginUpdate();
        network.setSelected(n1, true);
        network.setSelected(n3, true);
        network.setSelected(n3, false);
        assertEquals(0, tree.getSelectionCount());
        graph.endUpdate();
        assertEquals(1, tree.getSelectionCount());
        assertTrue(tree.isPathSelected(p));
    }

    void selected(Object[]... paths) {
        assertEquals(paths.length, tree.getSelectionCount());
        for (Object[] p : paths) assertTrue(Arrays.toString(p), tree.isPathSelected(new TreePath(p)));
    }

    @Test
    public void selectionOutlastsMovesReparentsAndEdits() {
        network.setSelected(a, true);
        network.setSelected(n1, true);
        graph.move(n1, 1);
        selected(new Object[] { network, a }, new Object[] { network, a, n1 });
        graph.move(a, 1);
        selected(new Object[] { network, a }, new Object[] { network, a, n1 });
        TreeNodeParent moved = new TreeNodeParent(graph.viewOf(b));
        moved.add(n1);
        graph.apply(moved);
        selected(new Object[] { network, a }, new Object[] { network, b, n1 });
        new ApplyToSelectionAction(new Options(network)).actionPerformed(new ActionEvent(this, 0, null));
        selected(new Object[] { network, a }, new Object[] { network, b, n1 });
    }

    @Test
    public void movesIntoAGroupWithNoChildrenYet() {
        TreeNodeParent moved = new TreeNodeParent(graph.viewOf(n3));
        moved.add(n1);
        graph.apply(moved);
        assertEquals(Arrays.asList("removed [" + network + ", a] [0] [n1]",
                "inserted [" + network + ", b, n3] [0] [n1]"), events);
        assertSame(n1, tree.getModel().getChild(n3, 0));
    }

    @Test
    public void aNameTypedInTheTreeRenamesTheGroup() {
        tree.startEditingAtPath(new TreePath(new Object[] { network, a, n2 }));
        ((JTextField) ((Container) tree.getComponent(1)).getComponent(0)).setText("renamed");
        tree.stopEditing();
        assertEquals("renamed", n2.toString());
        assertEquals(Arrays.asList("changed [" + network + ", a] [1] [renamed]"), events);
    }

    @Test
    public void editableOnlyOverASelectionPolicy() {
        assertTrue(tree.isEditable());
        assertFalse(new GraphTreeView(new PathSource(new ViewNode())).isEditable());
    }

    @Test
    public void disposedModelsHearNoMoreOfTheGraph() {
        TreeModel old = tree.getModel();
        tree.disposeModels();
        old.addTreeModelListener(new TreeModelListener() {
            public void treeNodesChanged(TreeModelEvent e) { fail(); }
            public void treeNodesInserted(TreeModelEvent e) { fail(); }
            public void treeNodesRemoved(TreeModelEvent e) { fail(); }
            public void treeStructureChanged(TreeModelEvent e) { fail(); }
        });
        graph.add(new Group("late"), a);
        network.setSelected(n1, true);
        assertTrue(events.isEmpty());
        assertEquals(0, tree.getSelectionCount());
    }
}
