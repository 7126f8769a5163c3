package app.table;

import static org.junit.Assert.*;

import java.awt.*;
import java.awt.image.BufferedImage;
import java.awt.geom.Rectangle2D;
import javax.swing.Icon;
import org.junit.Test;

import app.geom.Shape;
import app.reflect.ElementSet;
import app.reflect.Group;

public class EditingHelpersTest {
    BufferedImage img = new BufferedImage(30, 30, BufferedImage.TYPE_INT_RGB);
    Graphics2D g = img.createGraphics();
    { g.setColor(Color.magenta); g.fillRect(0, 0, 30, 30); }

    Color at(int x, int y) { return new Color(img.getRGB(x, y)); }

    static Drawable mark(int x) {
        return new Drawable() {
            public void paint(Graphics2D g) { g.setColor(Color.red); g.fillRect(x, 0, 1, 1); }
            public Rectangle getBounds() { return new Rectangle(x, 0, 1, 1); }
        };
    }

    @Test public void constraints() {
        MoveHandler m = new MoveHandler(new Shape(10, 20));
        m.addConstraint(new AxisLockConstraint(2, mark(0), true, 5, null));
        m.lockHorizontal(1, mark(1));
        assertEquals(new Shape(5, 20), m.moveTo(30, 40));
        m.paintFeedback(g);
        assertEquals(Color.red, at(0, 0));
        assertEquals(Color.red, at(1, 0));
        // y already locked by a higher priority: the snap moves y but is not allowed
        m = new MoveHandler(new Shape(10, 20));
        m.addConstraint(new AxisLockConstraint(2, mark(2), false, 7, null));
        m.lockHorizontal(1, mark(3));
        assertEquals(new Shape(30, 20), m.moveTo(30, 40));
        m.paintFeedback(g);
        assertEquals(Color.magenta, at(2, 0));
        assertEquals(Color.magenta, at(3, 0));

        Painter p = new Painter(new Graph2DView(), 10, 4);
        p.view.setZoom(2);
        BendInfo info = new BendInfo(new Shape(0, 0), new Shape(13, 100));
        Shape end = p.dragBend(info, 12.2, 31);
        assertEquals(new Shape(13, 31), end);
        assertEquals(new Shape(21, 44), p.dragBend(info, 21, 44)); // grid 2.4 away, radius 4/2
        BendConstraint c = new BendConstraint(p, 1, null, info.bend, info);
        assertTrue(c.isPointAllowed(null, end, (byte) 0));
        assertFalse(c.isPointAllowed(null, new Shape(12.2, 31), (byte) 0));
    }

    @Test public void dragPainters() {
        Painter p = new Painter(null, 0, 0);
        ElementSet set = new ElementSet();
        RegionFactory f = p.dragFeedback(set, null, null);
        assertTrue(f.create(new Rectangle2D.Double()).getBounds().isEmpty());
        set.append(new app.view.Shape(new Rectangle(2, 2, 4, 4)));
        p.active = true;
        p.highlight = new Rectangle(10, 10, 3, 3);
        Drawable d = f.create(new Rectangle(2, 2, 4, 4));
        d.paint(g);
        assertEquals(Color.gray, at(3, 3));
        assertEquals(Color.orange, at(11, 11));
        assertEquals(new Rectangle(2, 2, 11, 11), d.getBounds());

        Presenter pr = new Presenter();
        pr.getModel().put(new Group("g"), new app.view.Shape(new Rectangle(20, 20, 5, 5)));
        assertTrue(pr.dragOver(g, 10, 20).isEmpty());
        assertEquals(Color.magenta, at(21, 21));
        assertEquals(new Rectangle(20, 20, 5, 5), pr.dragOver(g, 22, 22));
        assertEquals(Color.orange, at(21, 21));
    }

    @Test public void overlays() {
        HandleOverlay o = new HandleOverlay();
        o.handles().add(new Shape(10, 10));
        o.handles().add(new Shape(20, 15));
        o.getPainter().paintHandles(g, null);
        assertEquals(Color.blue, at(12, 12));
        assertEquals(Color.magenta, at(15, 10));
        o.getPainter().paintOverlay(g, new RenderContext(new Rectangle(0, 0, 30, 30)));
        assertEquals(Color.blue, at(15, 10));

        ItemRenderer r = new ItemRenderer();
        int i = r.add(new Rectangle(0, 20, 5, 5));
        r.getPainter().paintItem(g, i, new RenderContext(new Rectangle(0, 0, 5, 5)));
        assertEquals(Color.magenta, at(2, 22));
        r.getPainter().paintItem(g, i, new RenderContext(new Rectangle(0, 0, 30, 30)));
        assertEquals(Color.lightGray, at(2, 22));
        r.getPainter().paintItemHighlight(g, i, null);
        assertEquals(Color.red, at(0, 20));
    }

    void checkLabel(TextBox label, Color back) {
        label.setText("W");
        label.paint(g);
        assertEquals(back, at(1, 1));
        boolean text = false;
        for (int x = 0; x < label.box.width; x++)
            for (int y = 0; y < label.box.height; y++)
                text |= at(x, y).equals(Color.black);
        assertTrue(text);
    }

    @Test public void labels() {
        BackgroundLabelShape s = new BackgroundLabelShape() {};
        s.setBackground(Color.green);
        checkLabel(s, Color.green);
        BackgroundLabelPanel l = new BackgroundLabelPanel() {};
        l.setFillColor(Color.cyan);
        checkLabel(l, Color.cyan);

        g.setColor(Color.magenta);
        g.fillRect(0, 0, 30, 30);
        Icon icon = new IconPanel("x").getIcon();
        assertEquals(16, icon.getIconWidth());
        icon.paintIcon(null, g, 1, 1);
        assertEquals(Color.magenta, at(1, 1));
        assertEquals(Color.white, at(3, 3));
        assertEquals(Color.black, at(9, 9));
        assertEquals(Color.white, at(15, 15));
    }
}
