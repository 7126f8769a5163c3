/*
 * A 16 by 16 Swing icon: a white square with a black anti-aliased disc inside it.
 */
package app.table;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.Icon;

class CircleIcon implements Icon{

    private final IconPanel owner;

    CircleIcon(IconPanel owner){
        this.owner = owner;
    }

    /**
     * Draws on a copy of the graphics, disposed at the end, so the colour and hint changes stay
     * off the caller's context. The 14-pixel square at offset 1 and the 12-pixel disc at offset 2
     * leave a one-pixel white ring.
     */
    public void paintIcon(Component c, Graphics g, int x, int y) {
        g = g.create();
        g.setColor(Color.white);
        g.fillRect(x + 1, y + 1, 14, 14);
        g.setColor(Color.black);
        ((Graphics2D)g).setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.fillOval(x + 2, y + 2, 12, 12);
        g.dispose();
    }

    public int getIconWidth() {
        return 16;
    }

    public int getIconHeight() {
        return 16;
    }

}
