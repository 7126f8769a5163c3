package app.table;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.font.FontRenderContext;
import java.awt.font.TextLayout;
import java.awt.geom.Rectangle2D;

/**
 * A line of text in a box whose top left corner is at (x, y). updateBounds lays the text out and
 * sizes the box to it, with padding on each side.
 */
public abstract class TextBox {
    private static final FontRenderContext FRC = new FontRenderContext(null, false, false);

    String text = "";
    Font font = new Font(Font.SANS_SERIF, Font.PLAIN, 12);
    double x;
    double y;
    double padding = 2;
    Color textColor = Color.black;
    final Rectangle2D.Double box = new Rectangle2D.Double();
    /** The laid out text, or null while the text is empty. */
    TextLayout textLayout;

    public void setText(String text) {
        this.text = text;
    }

    void updateBounds() {
        double w = 0;
        double h = 0;
        if (text == null || text.isEmpty()) {
            textLayout = null;
        } else {
            textLayout = new TextLayout(text, font, FRC);
            Rectangle2D bounds = textLayout.getBounds();
            w = bounds.getWidth();
            h = bounds.getHeight();
        }
        box.setRect(x, y, w + 2 * padding, h + 2 * padding);
    }

    public abstract void paint(Graphics2D g);
}
