package app.table;

import java.awt.Graphics2D;

/**
 * Paints items by index, and their highlight.
 */
interface ItemPainter {
    void paintItem(Graphics2D g, int index, RenderContext rect);

    void paintItemHighlight(Graphics2D g, int index, RealizerSource source);
}
