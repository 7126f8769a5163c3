/*
 * Node realizer whose size comes from a node model held in its config. It keeps its own width,
 * height, padding, margin and auto-size and fixed flags, and whenever padding, margin or bounds
 * change it asks config.nodeModel to refresh it. A dirty flag, set by setBounds and setFixed,
 * makes getBounds refresh from the model before answering. NodeEditorPlacement reads and writes
 * the private geometry through the package-level static accessors at the end of the class. The
 * state is stored by readData and writeData under a one-byte format tag.
 */
package app.graph.tree;

import app.geom.RectangleInsets;
import app.table.BendStyleKey;
import app.table.ClipStyleKey;
import app.table.ContentStyleKey;
import app.table.Decoder;
import app.table.EdgeStyleKey;
import app.table.Graph2DView;
import app.table.NodeRealizer;
import app.table.NodeShapeKey;
import app.table.NodeStyleKey;
import app.table.RealizerConfig;
import app.table.RealizerSource;
import app.table.TreeMapping;
import app.io.InvalidFormatException;

import java.awt.Insets;
import java.awt.geom.Rectangle2D;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Map;

public class TreeNodeRealizer extends NodeRealizer implements TreeRealizer
{
    /**
     * Defaults: auto-size on, a 100 by 80 preferred size, zero padding and 15 on each margin side.
     */
    private boolean autoSize    = true;
    private boolean fixed;
    /**
     * Set when the node model must recompute the bounds; getBounds refreshes from the model while
     * it is set.
     */
    private boolean dirty;
    private double  width       = 100;
    private double  height      = 80;
    private double  paddingLeft;
    private double  paddingRight;
    private double  paddingTop;

    private double paddingBottom;
    private double marginLeft   = 15;
    private double marginRight  = 15;
    private double marginTop    = 15;
    private double marginBottom = 15;
    /**
     * Re-entry guard for setBounds while the node model is refreshing this realizer.
     */
    private boolean updating;
    private NodeEditorPlacement editorPlacement;

    public TreeNodeRealizer()
    {
        super();
        setAutoSize(true);
    }

    public TreeNodeRealizer(RealizerSource source)
    {
        super(source);

        if(source instanceof TreeNodeRealizer) {
            copyFrom((TreeNodeRealizer)source);
        }
    }

    /**
     * Auto-size is cleared before the base copy, so a source that is not a TreeNodeRealizer leaves
     * it off. A TreeNodeRealizer source restores its own value at the end, after padding, margin,
     * size and fixed state.
     */
    protected void copyFrom(NodeRealizer source)
    {
        setAutoSize(false);

        super.copyFrom(source);

        if(!(source instanceof TreeNodeRealizer)) {
            return;
        }

        TreeNodeRealizer other = (TreeNodeRealizer)source;

        setPadding(other.getPadding());
        setMargin(other.getMargin());
        setWidth(other.getWidth());
        setHeight(other.getHeight());
        setFixed(other.isFixed());
        setAutoSize(other.getAutoSize());
    }

    /**
     * Adds entries to the default realizer's mapping table. The first three classes share one
     * KeyHandler, and the last four share a StyleHandler built around one TreeMapping.
     */
    public static Map getTypeMappings()
    {
	long key = streamVersion ^ 0x738780b490c7L;
	Map result = NodeRealizer.getDefaultRealizer().getMappings();
	TreeMapping mapping = new TreeMapping();
	
	StyleHandler styleHandler = new StyleHandler(mapping);
	KeyHandler keyHandler = new KeyHandler();
	result.put(NodeModelKey.class, keyHandler);
	result.put(ContentStyleKey.class, keyHandler);
	result.put(ClipStyleKey.class, keyHandler);
	result.put(NodeStyleKey.class, styleHandler);
	result.put(BendStyleKey.class, styleHandler);
	result.put(EdgeStyleKey.class, styleHandler);
	result.put(NodeShapeKey.class, styleHandler);

	return result;
    }

    public void setBounds(Rectangle2D bounds)
    {
        // Returns early while a refresh is running, so a refresh that sets bounds on this realizer
        // does not recurse; the finally block clears the guard even when refresh throws.
        if(updating) {
           return;
        }

        if(config.nodeModel != null)
        {
            // Marks the realizer dirty before refreshing from the node model; super.setBounds
            // still applies the given bounds afterwards.
            setDirty(true);

            try {
                updating = true;

                config.nodeModel.refresh(this);
            } finally {
                updating = false;
            }
        }

        super.setBounds(bounds);
    }

    public boolean getAutoSize() { return autoSize; }

    public void setAutoSize(boolean autoSize)
    {
        this.autoSize = autoSize;
    }

    public boolean isFixed() { return fixed; }

    public boolean isDirty() { return dirty; }

    public void setDirty(boolean dirty) { this.dirty = dirty; }

    public double getWidth() { return width; }

    public void setWidth(double width) { this.width = width; }

    public double getHeight() { return height; }

    public void setHeight(double height) { this.height = height; }

    public RealizerSource createCopy(RealizerSource source)
    {
        return new TreeNodeRealizer(source);
    }

    public void setFixed(boolean fixed)
    {
        // Setting the same value does nothing, so no dirty marking or invalidation happens.
        if(this.fixed == fixed) {
            return;
        }

        this.fixed = fixed;

        if(fixed) {
            Graph2DView view = getGraph();

            if(view != null) {
                double minWidth = view.getSettings().minWidth();
                double minHeight = view.getSettings().minHeight();

                // A fixed size is raised to the view's minimums. Example: width 40 with minWidth
                // 60 becomes 60, and the geometry is then set to that size at the current origin.
                if(width < minWidth) {
                    width = minWidth;
                }

                if(height < minHeight) {
                    height = minHeight;
                }
            }

            super.setGeometry(originX, originY, width, height);
        } else {
            // Leaving fixed mode keeps the current extent as the stored width and height.
            width  = extentWidth;
            height = extentHeight;
        }

        setDirty(true);
        invalidate();
    }

    public Rectangle2D.Double getBounds()
    {
        // Refreshes from the node model only while dirty and while a model exists; without a
        // model, the base bounds are returned unchanged.
        if(isDirty())
        {
            if(config.nodeModel != null)
            {
                config.nodeModel.refresh(this);

                invalidate();
            }
        }

        return super.getBounds();
    }

    public RectangleInsets getPadding()
    {
        return new RectangleInsets(paddingLeft, paddingTop, paddingRight,
                            paddingBottom);
    }

    public RectangleInsets getMargin()
    {
        return new RectangleInsets(marginLeft, marginTop, marginRight,
                           marginBottom);
    }

    public static TreeListener createFactory()
    {
        return new DefaultTreeRealizer();
    }

    public EditorPlacement getEditorPlacement()
    {
        // A placement is built once and cached while the config has a node model. Without one, the
        // cache is cleared and the base class placement is used, so a new NodeEditorPlacement is
        // made if a model appears later.
        if(config.nodeModel != null)
        {
            if(editorPlacement == null)
	    {
                editorPlacement = new NodeEditorPlacement(this);
	    }

            return editorPlacement;
        }

        editorPlacement = null;

        return super.getEditorPlacement();
    }

    public void setMarginInsets(Insets insets)
    {
        setMargin(new RectangleInsets(insets));
    }

    public void setMargin(RectangleInsets margin)
    {
        marginRight  = margin.right;
        marginLeft   = margin.left;
        marginTop    = margin.top;
        marginBottom = margin.bottom;

        // The margin and padding setters both refresh the node model straight away when one is
        // present.
        if(config.nodeModel != null) {
            config.nodeModel.refresh(this);
        }
    }

    public void setPaddingInsets(Insets insets)
    {
        setPadding(new RectangleInsets(insets));
    }

    public void setPadding(RectangleInsets padding)
    {
        paddingLeft   = padding.left;
        paddingRight  = padding.right;
        paddingBottom = padding.bottom;
        paddingTop    = padding.top;

        if(config.nodeModel != null) {
            config.nodeModel.refresh(this);
        }
    }

    public void readData(ObjectInputStream in)
        throws IOException, ClassNotFoundException
    {
        // Only format tag 0 is read; any other tag throws InvalidFormatException. The fields
        // follow the base data in the order writeData uses: auto-size, height, width, padding
        // right, top, left, bottom, margin right, top, left, bottom, then fixed. Both methods must
        // change together.
        switch(in.readByte())
        {
            case 0:
                super.readData(in);
                autoSize       = in.readBoolean();
                height         = in.readDouble();
                width          = in.readDouble();
                paddingRight   = in.readDouble();
                paddingTop     = in.readDouble();
                paddingLeft    = in.readDouble();
                paddingBottom  = in.readDouble();
                marginRight    = in.readDouble();
                marginTop      = in.readDouble();
                marginLeft     = in.readDouble();
                marginBottom   = in.readDouble();
                fixed          = in.readBoolean();

                return;
        }

        throw new InvalidFormatException();
    }

    public void writeData(ObjectOutputStream out) throws IOException
    {
        // Tag 0 comes first, then the base data, then the fields in the order readData expects.
        out.writeByte(0);
        super.writeData(out);
        out.writeBoolean(autoSize);
        out.writeDouble(height);
        out.writeDouble(width);
        out.writeDouble(paddingRight);
        out.writeDouble(paddingTop);
        out.writeDouble(paddingLeft);
        out.writeDouble(paddingBottom);
        out.writeDouble(marginRight);
        out.writeDouble(marginTop);
        out.writeDouble(marginLeft);
        out.writeDouble(marginBottom);
        out.writeBoolean(fixed);
    }

    private static final long streamVersion =
	Decoder.wrap(219911640893697037L, -8246207660456082029L,
		     null).advance(60412139955578L);
   /**
    * Package-level accessors used by NodeEditorPlacement. They read or write fields directly,
    * bypassing the setters, so no node model refresh happens. The padding and flag setters return
    * the value they stored.
    */
   static boolean isAutoSizeEnabled(TreeNodeRealizer tree) {
       return tree.autoSize;
   }

   static RealizerConfig getConfig(TreeNodeRealizer tree) {
       return tree.config;
   }

   static double setPaddingBottom(TreeNodeRealizer tree, double paddingBottom) {
       tree.paddingBottom = paddingBottom;
       return paddingBottom;
   }

   static double getOriginX(TreeNodeRealizer tree) {
       return tree.originX;
   }

   static double getExtentWidth(TreeNodeRealizer tree) {
       return tree.extentWidth;
   }

   static double setPaddingLeft(TreeNodeRealizer tree, double paddingLeft) {
       tree.paddingLeft = paddingLeft;
       return paddingLeft;
   }

   static double getOriginY(TreeNodeRealizer tree) {
       return tree.originY;
   }

   static double setPaddingRight(TreeNodeRealizer tree, double paddingRight) {
       tree.paddingRight = paddingRight;
       return paddingRight;
   }

   static double getExtentHeight(TreeNodeRealizer tree) {
       return tree.extentHeight;
   }

   static double setPaddingTop(TreeNodeRealizer tree, double paddingTop) {
       tree.paddingTop = paddingTop;
       return paddingTop;
   }

   static boolean setAutoSizeFlag(TreeNodeRealizer tree, boolean autoSize) {
       tree.autoSize = autoSize;
       return autoSize;
   }
}
