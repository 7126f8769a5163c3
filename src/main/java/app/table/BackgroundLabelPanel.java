/*
 * A text box that paints a filled background, light gray unless changed, and then draws its text
 * centred inside the box.
 */
package app.table;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

public abstract class BackgroundLabelPanel extends TextBox {
    Color fillColor = Color.lightGray;

    /**
     * Bounds are updated first so box matches the current text. A null fillColor skips the fill,
     * and a null textColor or textLayout skips the text.
     */
    @Override
    public void paint(Graphics2D g) {
        updateBounds();
        if (this.fillColor != null) {
            g.setColor(this.fillColor);
            g.fill(this.box);
        }

        if (textColor != null && textLayout != null) {
            g.setColor(textColor);

            // Layout bounds are relative to the baseline, so subtracting bounds.getY() puts the
            // text's visual top at the centred offset.
            Rectangle2D bounds = textLayout.getBounds();

            // Centre the text inside the box
            textLayout.draw(g,
                    (float) (this.box.x + (this.box.width - bounds.getWidth()) / 2.0),
                    (float) ((this.box.y - bounds.getY()) + (this.box.height - bounds.getHeight()) / 2.0));

        }
    }

    public Color getFillColor() {
        return this.fillColor;
    }

    public void setFillColor(Color color) {
        this.fillColor = color;
    }
}
