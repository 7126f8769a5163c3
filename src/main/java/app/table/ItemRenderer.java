package app.table;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows a list of items as filled boxes and outlines a highlighted one. Renderers paint it
 * through getPainter.
 */
class ItemRenderer {
    private final List<Rectangle2D> items = new ArrayList<Rectangle2D>();
    private final ItemPainter painter = new EditorRendererAdapter(this, new ItemRendererAccess());
    Color itemColor = Color.lightGray;
    Color highlightColor = Color.red;

    ItemPainter getPainter() {
        return painter;
    }

    /** Adds an item's box and returns its index. */
    int add(Rectangle2D box) {
        items.add(box);
        return items.size() - 1;
    }

    /** Fills the item's box when it meets the painted area. */
    void drawItem(Graphics2D g, int index, RenderContext rect) {
        Rectangle2D box = items.get(index);
        if (box.intersects(rect.area())) {
            g.setColor(itemColor);
            g.fill(box);
        }
    }

    /** Outlines the item's box; the source it is drawn for doesn't change it. */
    void drawItemHighlight(Graphics2D g, int index, RealizerSource source) {
        g.setColor(highlightColor);
        g.draw(items.get(index));
    }
}
