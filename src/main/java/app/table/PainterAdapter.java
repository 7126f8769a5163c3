/*
 * Adapts a HandleOverlay to OverlayPainter by forwarding handle lookup, overlay painting and
 * handle painting to the owner. The package constructor takes an extra HandleOverlayAccess
 * parameter and delegates to the private one.
 */
package app.table;

import java.awt.Graphics2D;

final class PainterAdapter implements OverlayPainter{

    private final HandleOverlay owner;

	private PainterAdapter(HandleOverlay owner){
		this.owner = owner;
	}
	
	public HandleSet getHandles() {
		return owner.handles();
	}

	public void paintOverlay(Graphics2D g, RenderContext rect) {
		owner.drawOverlay(g, rect);
	}

	public void paintHandles(Graphics2D g, RealizerSource source) {
		owner.drawHandles(g, source);
	}

	PainterAdapter(HandleOverlay owner, HandleOverlayAccess access){
		this(owner);
	}

}
