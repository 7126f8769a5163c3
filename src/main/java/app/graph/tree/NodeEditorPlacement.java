package app.graph.tree;

import app.geom.RectangleInsets;
import app.table.RealizerConfig;
import app.reflect.Group;

import java.awt.geom.Rectangle2D;

/**
 * The editor placement TreeNodeRealizer hands out while it has a node model.
 */
final class NodeEditorPlacement implements EditorPlacement
{
   final TreeNodeRealizer owner;

   public NodeEditorPlacement(TreeNodeRealizer owner)
   {
      super();
      this.owner = owner;
   }

    public void apply(boolean z)
    {
        // Turning auto-size off, or setting it while already on, only stores the flag.
        if(TreeNodeRealizer.isAutoSizeEnabled(owner) || !z) {
            TreeNodeRealizer.setAutoSizeFlag(owner, z);

            return;
        }

        // Padding is recomputed only when auto-size is switched on for a node that is neither
        // fixed nor locked.
        if(owner.isFixed() || this.isLocked()) {
            TreeNodeRealizer.setAutoSizeFlag(owner, z);

            return;
        }

        RealizerConfig holder = TreeNodeRealizer.getRealizerHolder(owner);
        NodeModelKey m = holder.nodeModel;
        Rectangle2D r = m.bounds(owner);
        double d = r.getX();
        double d1 = r.getY();
        double d2 = d + r.getWidth();
        double d3 = d1 + r.getHeight();

        // Each padding is how far the realizer's extent sticks out past the model bounds, or 0 if
        // it is inside. For example, origin x 10 with width 100 against a right edge at 100 gives
        // 10.
        TreeNodeRealizer.setPaddingRight(owner,
            (TreeNodeRealizer.getOriginX(owner) + TreeNodeRealizer.getExtentWidth(owner) > d2)
             ? (TreeNodeRealizer.getOriginX2(owner) + TreeNodeRealizer.getExtentWidth2(owner) - d2) : 0);

        TreeNodeRealizer.setPaddingTop(owner,
            (TreeNodeRealizer.getOriginY(owner) < d1)
             ? (d1 - TreeNodeRealizer.getOriginY2(owner)) : 0);

        TreeNodeRealizer.setPaddingBottom(owner,
            (TreeNodeRealizer.getOriginY3(owner) + TreeNodeRealizer.getExtentHeight(owner) > d3)
             ? (TreeNodeRealizer.getOriginY4(owner) + TreeNodeRealizer.getExtentHeight2(owner) - d3) : 0);

        TreeNodeRealizer.setPaddingLeft(owner,
            (TreeNodeRealizer.getLeftX(owner) < d)
             ? (d - TreeNodeRealizer.getLeftX2(owner)) : 0);

        TreeNodeRealizer.setAutoSizeFlag(owner, z);
        m.refresh(owner);
    }

    public boolean isEnabled()
    {
        return owner.getAutoSize() && !owner.isFixed();
    }

    public Rectangle2D getBounds()
    {
        NodeModelKey m = TreeNodeRealizer.getRealizerHolder2(owner).nodeModel;

        if(m != null) {
            return m.bounds(owner);
        }

        // With no node model, the owner is given an empty rectangle with width and height -1, and
        // that rectangle is returned.
        Rectangle2D.Double r = new Rectangle2D.Double(0, 0, -1, -1);

        owner.setBounds(r);

        return r;
    }

    public void setPadding(RectangleInsets m1)
    {
        owner.setPadding(m1);
    }

    public RectangleInsets getMargin()
    {
        NodeModelKey m = TreeNodeRealizer.getRealizerHolder3(owner).nodeModel;

        if(m != null) {
            return m.insets(owner);
        }

        return new RectangleInsets(0, 0, 0, 0);
    }

    /**
     * The placement counts as locked when there is no group, no path source, or no paths for the
     * group.
     */
    private boolean isLocked()
    {
        Group z = owner.getGroup();

        if(z == null) {
            return true;
        }

        PathSource x1 = getGraphContext();

        return x1 != null ? !x1.pathsFor(z).hasNext() : true;
    }

    private PathSource getGraphContext()
    {
        Group z = owner.getGroup();

        return (z != null) ? PathSource.of(z.getViewNode()) : null;
    }
}
