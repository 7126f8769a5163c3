package app.table;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

import app.geom.Shape;

/**
 * Shows a set of handles: a square on each handle, and as overlay the frame around them all.
 * Renderers paint it through getPainter.
 */
class HandleOverlay {
    private final HandleSet handles = new HandleSet();
    private final OverlayPainter painter = new PainterAdapter(this, new HandleOverlayAccess());
    /** Side of a handle square, in world units. */
    double handleSize = 6;
    Color color = Color.blue;

    OverlayPainter getPainter() {
        return painter;
    }

    HandleSet handles() {
        return handles;
    }

    /** Outlines the box around all handles when it meets the painted area. */
    void drawOverlay(Graphics2D g, RenderContext rect) {
        if (handles.isEmpty())
            return;
        Rectangle2D frame = null;
        for (Shape h : handles) {
            if (frame == null)
                frame = new Rectangle2D.Double(h.x, h.y, 0, 0);
            else
                frame.add(h);
        }
        if (frame.intersects(rect.area())) {
            g.setColor(color);
            g.draw(frame);
        }
    }

    /** Fills a square centred on each handle; the source the handles belong to doesn't change them. */
    void drawHandles(Graphics2D g, RealizerSource source) {
        g.setColor(color);
        for (Shape h : handles)
            g.fill(new Rectangle2D.Double(h.x - handleSize / 2, h.y - handleSize / 2, handleSize, handleSize));
    }
}
