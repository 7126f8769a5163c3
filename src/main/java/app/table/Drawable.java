package app.table;

import java.awt.Graphics2D;
import java.awt.Rectangle;

/**
 * Something painted over the view, such as drag feedback. getBounds covers everything paint
 * draws; an empty rectangle means nothing is painted.
 */
interface Drawable {
    void paint(Graphics2D g);

    Rectangle getBounds();
}
