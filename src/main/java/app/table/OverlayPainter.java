package app.table;

import java.awt.Graphics2D;

/**
 * Paints an overlay and its handles over the view.
 */
interface OverlayPainter {
    HandleSet getHandles();

    void paintOverlay(Graphics2D g, RenderContext rect);

    void paintHandles(Graphics2D g, RealizerSource source);
}
