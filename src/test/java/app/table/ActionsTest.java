package app.table;

import static org.junit.Assert.*;

import java.awt.event.ActionEvent;
import java.util.*;

import org.junit.Test;

import app.graph.tree.PathSource;
import app.reflect.*;

public class ActionsTest {
    Network n = new Network();
    PathSource ps = new PathSource(n);
    Group a = g("a"), b = g("b"), c = g("c"), d = g("d");
    Layer ab = new Layer(a, b);

    Group g(String name) {
        Group x = new Group(name);
        ps.add(x, null);
        return x;
    }

    String order() {
        return n.getNodes().toString();
    }

    @Test
    public void appliesToSelectedAcceptedElements() {
        n.setSelected(a, true);
        n.setSelected(c, true);
        List<EditRecord> edits = new ArrayList<>();
        new ApplyToSelectionAction(new Options(n)) {
            protected boolean accepts(Network net, Group e) {
                return super.accepts(net, e) && e != c;
            }
            protected void onEditApplied(EditRecord edit, Network net) {
                edits.add(edit);
            }
        }.actionPerformed(new ActionEvent(this, 0, null));
        assertEquals("[b, c, d, a]", order());
        assertEquals(1, edits.size());
        assertTrue(n.isSelected(a) && n.isSelected(c) && !n.isSelected(b));
    }

    @Test
    public void noOptionsOrPathSourceNoEdit() {
        Network m = new Network();
        m.insert(0, b);
        m.insert(0, a);
        m.setSelected(a, true);
        new ApplyToSelectionAction(new Options(m)).actionPerformed(null);
        new ApplyToSelectionAction().actionPerformed(new ActionEvent(this, 0, null));
        assertEquals("[a, b]", m.getNodes().toString());
    }

    @Test
    public void toolbarRunsItsAction() {
        n.setSelected(b, true);
        new ToolbarAction(Action.APPLY_TO_SELECTION, "Apply")
            .actionPerformed(new ActionEvent(new Options(n), 0, null));
        assertEquals("[a, c, d, b]", order());
    }

    @Test
    public void highlightUndo() {
        HighlightCommand cmd = new HighlightCommand(n, ab);
        cmd.execute();
        assertTrue(n.isHighlighted(ab));
        cmd.undo();
        assertFalse(n.isHighlighted(ab));
    }

    @Test
    public void changeReachesListenersAndModel() {
        ViewNode r1 = new ViewNode(), r2 = new ViewNode();
        Model.View view = new Model.View(r1);
        Model m = new Model(view);
        int[] seen = new int[1];
        view.listeners.add((java.beans.PropertyChangeListener) e -> seen[0]++);
        view.setRootNode(r2);
        assertSame(Model.viewFor(m), r2.childOf(Model.layer));
        view.setRootNode(r1);
        assertNull(r2.childOf(Model.layer));
        assertSame(Model.viewFor(m), Model.findView(r1));
        assertEquals(2, seen[0]);
    }
}
