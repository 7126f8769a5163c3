/*
 * Adapts an ItemRenderer to ItemPainter by forwarding item painting and highlight painting to the
 * owner's drawItem and drawItemHighlight. The package constructor takes an extra
 * ItemRendererAccess parameter and delegates to the private one.
 */
package app.table;

import java.awt.Graphics2D;

final class EditorRendererAdapter implements ItemPainter{

    private final ItemRenderer owner;

    private EditorRendererAdapter(ItemRenderer owner){
        this.owner = owner;
    }

    public void paintItem(Graphics2D g, int index, RenderContext rect) {
        owner.drawItem(g, index, rect);
    }

    public void paintItemHighlight(Graphics2D g, int index, RealizerSource source) {
        owner.drawItemHighlight(g, index, source);
    }

    EditorRendererAdapter(ItemRenderer owner, ItemRendererAccess access){
        this(owner);
    }
}
