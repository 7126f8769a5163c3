package app.graph.tree;

import static org.junit.Assert.*;

import app.geom.RectangleInsets;
import app.io.InvalidFormatException;
import app.reflect.Group;
import app.reflect.ViewNode;
import app.table.Graph2DView;
import app.table.NodeRealizer;
import app.table.RealizerRegistry;
import java.awt.Insets;
import java.awt.geom.Rectangle2D;
import java.io.*;
import java.util.Map;
import org.junit.Test;

public class TreeNodeRealizerTest {
    static void sides(RectangleInsets r, double l, double t, double rt, double b) {
        assertArrayEquals(new double[] {l, t, rt, b}, new double[] {r.left, r.top, r.right, r.bottom}, 0);
    }

    static TreeNodeRealizer sample() {
        TreeNodeRealizer r = new TreeNodeRealizer();
        r.setMargin(new RectangleInsets(1, 2, 3, 4));
        r.setPadding(new RectangleInsets(5, 6, 7, 8));
        r.setWidth(30);
        r.setHeight(40);
        r.setFixed(true);
        r.setAutoSize(false);
        return r;
    }

    static void check(TreeNodeRealizer r) {
        sides(r.getMargin(), 1, 2, 3, 4);
        sides(r.getPadding(), 5, 6, 7, 8);
        assertEquals(30, r.getWidth(), 0);
        assertEquals(40, r.getHeight(), 0);
        assertTrue(r.isFixed());
        assertFalse(r.getAutoSize());
        assertEquals(new Rectangle2D.Double(0, 0, 30, 40), r.getBounds());
    }

    @Test
    public void defaultsAndInsets() {
        TreeNodeRealizer r = new TreeNodeRealizer();
        assertEquals(100, r.getWidth(), 0);
        assertEquals(80, r.getHeight(), 0);
        assertTrue(r.getAutoSize());
        assertFalse(r.isFixed());
        sides(r.getMargin(), 15, 15, 15, 15);
        sides(r.getPadding(), 0, 0, 0, 0);
        r.setMarginInsets(new Insets(1, 2, 3, 4));
        r.setPaddingInsets(new Insets(5, 6, 7, 8));
        sides(r.getMargin(), 2, 1, 4, 3);
        sides(r.getPadding(), 6, 5, 8, 7);
    }

    @Test
    public void copyAndStream() throws Exception {
        TreeNodeRealizer r = sample();
        check((TreeNodeRealizer) r.createCopy(r));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            r.writeData(out);
        }
        byte[] data = bytes.toByteArray();
        TreeNodeRealizer back = new TreeNodeRealizer();
        back.readData(new ObjectInputStream(new ByteArrayInputStream(data)));
        check(back);
        ByteArrayOutputStream bad = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bad)) {
            out.writeByte(1);
        }
        try {
            back.readData(new ObjectInputStream(new ByteArrayInputStream(bad.toByteArray())));
            fail();
        } catch (InvalidFormatException expected) {
        }
    }

    @Test
    public void nodeModelDrivesBoundsAndPlacement() {
        Rectangle2D.Double box = new Rectangle2D.Double(3, 4, 50, 60);
        NodeModelKey model = new NodeModelKey() {
            public Rectangle2D bounds(NodeRealizer r) { return box; }
            public RectangleInsets insets(NodeRealizer r) { return new RectangleInsets(1, 1, 1, 1); }
            public void refresh(NodeRealizer r) { r.setGeometry(box.x, box.y, box.width, box.height); }
        };
        RealizerRegistry reg = NodeRealizer.getRegistry();
        Map parts = reg.createMap();
        parts.put(NodeModelKey.class, model);
        reg.register("model", parts);
        TreeNodeRealizer r = new TreeNodeRealizer();
        assertNull(r.getEditorPlacement());
        reg.applyConfig(r, "model");
        r.setDirty(true);
        assertEquals(box, r.getBounds());
        EditorPlacement p = r.getEditorPlacement();
        assertSame(p, r.getEditorPlacement());
        assertEquals(box, p.getBounds());
        assertTrue(p.isEnabled());
        p.apply(false);
        assertFalse(r.getAutoSize());
        assertFalse(p.isEnabled());
        p.apply(true);
        assertTrue(p.isEnabled());
        reg.unregister("model");
    }

    @Test
    public void boundRealizerTakesTheViewsMinimumAndPadsEachSideByItsOverhang() {
        PathSource graph = new PathSource(new ViewNode());
        Group g = new Group("g");
        graph.add(g, null);
        graph.add(new Group("c"), g);
        TreeNodeRealizer r = new TreeNodeRealizer();
        new Graph2DView().setRealizer(g, r);
        r.setWidth(5);
        r.setFixed(true);
        assertEquals(20, r.getWidth(), 0);
        assertEquals(80, r.getHeight(), 0);
        r.setFixed(false);

        NodeModelKey model = new NodeModelKey() {
            public Rectangle2D bounds(NodeRealizer n) { return new Rectangle2D.Double(10, 20, 100, 100); }
            public RectangleInsets insets(NodeRealizer n) { return null; }
            public void refresh(NodeRealizer n) { }
        };
        RealizerRegistry reg = NodeRealizer.getRegistry();
        Map parts = reg.createMap();
        parts.put(NodeModelKey.class, model);
        reg.register("bound", parts);
        reg.applyConfig(r, "bound");
        r.setAutoSize(false);
        // overhangs past (10, 20, 100, 100): left 1, top 2, right 3, bottom 4
        r.setGeometry(9, 18, 104, 106);
        r.getEditorPlacement().apply(true);
        sides(r.getPadding(), 1, 2, 3, 4);
        reg.unregister("bound");
    }
}
