package example;

import app.graph.tree.GraphTreeView;
import app.graph.tree.PathSource;
import app.reflect.Group;
import app.reflect.TreeNodeParent;
import app.table.Network;

import java.util.Arrays;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;

/**
 * Shows a small graph in a GraphTreeView, then changes the graph so that the tree is seen to
 * follow. Run with --exit-after N to close after N seconds.
 */
public class GraphTreeExample {
    public static void main(String[] args) {
        int exitAfter = args.length == 2 && args[0].equals("--exit-after") ? Integer.parseInt(args[1]) : -1;
        SwingUtilities.invokeLater(() -> {
            Network network = new Network();
            PathSource graph = new PathSource(network);
            Group root = new Group("root");
            Group left = new Group("left");
            Group right = new Group("right");
            graph.add(root, null);
            graph.add(left, root);
            graph.add(right, root);
            Group a = new Group("a");
            graph.add(a, left);
            graph.add(new Group("b"), left);
            graph.add(new Group("c"), right);
            graph.add(new Group("d"), right);

            GraphTreeView tree = new GraphTreeView(graph);
            for (int i = 0; i < tree.getRowCount(); i++) {
                tree.expandRow(i);
            }
            tree.getModel().addTreeModelListener(new TreeModelListener() {
                public void treeNodesChanged(TreeModelEvent e) {
                    print("changed", e);
                }

                public void treeNodesInserted(TreeModelEvent e) {
                    print("inserted", e);
                }

                public void treeNodesRemoved(TreeModelEvent e) {
                    print("removed", e);
                }

                public void treeStructureChanged(TreeModelEvent e) {
                    print("structure changed", e);
                }
            });
            tree.addTreeSelectionListener(e -> System.out.println("selection: " + Arrays.toString(tree.getSelectionPaths())));

            JFrame frame = new JFrame("Graph tree");
            frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
            frame.add(new JScrollPane(tree));
            frame.setSize(300, 400);
            frame.setVisible(true);

            graph.add(new Group("e"), right);
            TreeNodeParent moved = new TreeNodeParent(graph.viewOf(right));
            moved.add(a);
            graph.apply(moved);
            network.setSelected(a, true);

            if (exitAfter >= 0) {
                Timer timer = new Timer(exitAfter * 1000, e -> System.exit(0));
                timer.setRepeats(false);
                timer.start();
            }
        });
    }

    private static void print(String what, TreeModelEvent e) {
        System.out.println(what + ": " + e.getTreePath() + " " + Arrays.toString(e.getChildren())
                + " at " + Arrays.toString(e.getChildIndices()));
    }
}
