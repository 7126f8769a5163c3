/*
 * Paints the group under the presenter's current pointer position when that position is a grouping
 * drop target. paint and getBounds each look up the target again on every call, so both follow the
 * pointer, and a target that is not a Group counts as none.
 */
package app.table;

import java.awt.Graphics2D;
import java.awt.Rectangle;

import app.reflect.Group;

class GroupingDropPainter implements Drawable {
    private final Presenter presenter;
    
    GroupingDropPainter(Presenter presenter) {
        this.presenter = presenter;
    }

    public void paint(Graphics2D g) {
        Group drop = findDropTarget();
        
        if (drop != null)
            presenter.paintGroup(g, presenter.getModel().lookup(drop)); 
    }

    public Rectangle getBounds() {
        Group drop = findDropTarget();
        
        // With no target, a rectangle of negative size stands for an empty region.
        if (drop == null) return new Rectangle(0, 0, -1, -1);
        
        return presenter.shapeOf(presenter.getModel().lookup(drop)).getBounds();
    }

    private Group findDropTarget() {
        Object drop = presenter.getGroupingDropTarget(Presenter.currentX(presenter), 
            Presenter.currentY(presenter));
        
        if (drop instanceof Group) 
            return (Group) drop;
        else
            return null;
    }
}
