/*
 * Editor placement for a TreeNodeRealizer that asks the realizer's node model for bounds and
 * insets. When auto-size is switched on for a node that is not fixed and whose group has paths in
 * its PathSource, apply derives each padding side from how far the realizer's current geometry
 * overflows the model bounds. It then refreshes the model.
 */
package app.graph.tree;

import app.geom.RectangleInsets;
import app.reflect.Group;

import java.awt.geom.Rectangle2D;

final class NodeEditorPlacement implements EditorPlacement
{
   final TreeNodeRealizer owner;

   public NodeEditorPlacement(TreeNodeRealizer owner)
   {
      super();
      this.owner = owner;
   }

    /**
     * Only the off-to-on change of auto-size does any work; an already enabled flag, or a request
     * to turn it off, just stores the flag.
     */
    public void apply(boolean autoSize)
    {
        if(TreeNodeRealizer.isAutoSizeEnabled(owner) || !autoSize) {
            TreeNodeRealizer.setAutoSizeFlag(owner, autoSize);

            return;
        }

        if(owner.isFixed() || this.isLocked()) {
            TreeNodeRealizer.setAutoSizeFlag(owner, autoSize);

            return;
        }

        NodeModelKey model = TreeNodeRealizer.getConfig(owner).nodeModel;
        Rectangle2D bounds = model.bounds(owner);
        double left = bounds.getX();
        double top = bounds.getY();
        double right = left + bounds.getWidth();
        double bottom = top + bounds.getHeight();

        // Each side gets the overflow past the model bounds, or 0. Example: originX 10 and
        // extentWidth 100 give a right edge of 110; with the bounds' right edge at 100,
        // paddingRight becomes 10.
        TreeNodeRealizer.setPaddingRight(owner,
            (TreeNodeRealizer.getOriginX(owner) + TreeNodeRealizer.getExtentWidth(owner) > right)
             ? (TreeNodeRealizer.getOriginX(owner) + TreeNodeRealizer.getExtentWidth(owner) - right) : 0);

        TreeNodeRealizer.setPaddingTop(owner,
            (TreeNodeRealizer.getOriginY(owner) < top)
             ? (top - TreeNodeRealizer.getOriginY(owner)) : 0);

        TreeNodeRealizer.setPaddingBottom(owner,
            (TreeNodeRealizer.getOriginY(owner) + TreeNodeRealizer.getExtentHeight(owner) > bottom)
             ? (TreeNodeRealizer.getOriginY(owner) + TreeNodeRealizer.getExtentHeight(owner) - bottom) : 0);

        TreeNodeRealizer.setPaddingLeft(owner,
            (TreeNodeRealizer.getOriginX(owner) < left)
             ? (left - TreeNodeRealizer.getOriginX(owner)) : 0);

        TreeNodeRealizer.setAutoSizeFlag(owner, autoSize);
        model.refresh(owner);
    }

    public boolean isEnabled()
    {
        return owner.getAutoSize() && !owner.isFixed();
    }

    public Rectangle2D getBounds()
    {
        NodeModelKey model = TreeNodeRealizer.getConfig(owner).nodeModel;

        if(model != null) {
            return model.bounds(owner);
        }

        // Without a node model, the owner is given a rectangle with width and height -1, and the
        // caller receives that same rectangle.
        Rectangle2D.Double empty = new Rectangle2D.Double(0, 0, -1, -1);

        owner.setBounds(empty);

        return empty;
    }

    public void setPadding(RectangleInsets padding)
    {
        owner.setPadding(padding);
    }

    public RectangleInsets getMargin()
    {
        NodeModelKey model = TreeNodeRealizer.getConfig(owner).nodeModel;

        if(model != null) {
            return model.insets(owner);
        }

        return new RectangleInsets(0, 0, 0, 0);
    }

    /**
     * Counts as locked when the owner has no group, when no PathSource can be found for the group,
     * or when the source yields no paths for it.
     */
    private boolean isLocked()
    {
        Group group = owner.getGroup();

        if(group == null) {
            return true;
        }

        PathSource source = getGraphContext();

        return source != null ? !source.pathsFor(group).hasNext() : true;
    }

    private PathSource getGraphContext()
    {
        Group group = owner.getGroup();

        return (group != null) ? PathSource.of(group.getViewNode()) : null;
    }
}
