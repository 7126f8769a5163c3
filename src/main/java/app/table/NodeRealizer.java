package app.table;

import app.graph.tree.EditorPlacement;
import app.reflect.Group;

import java.awt.geom.Rectangle2D;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Base of the node realizers: a config of parts and the node's geometry (origin and extent).
 */
public class NodeRealizer implements RealizerSource {
    /**
     * The registry whose configs applyConfig gives to node realizers.
     */
    private static final RealizerRegistry registry = new RealizerRegistry(null);
    private static NodeRealizer defaultRealizer;

    /**
     * The config whose parts this realizer uses; a new realizer starts with the registry's default.
     */
    public RealizerConfig config;
    protected double originX;
    protected double originY;
    protected double extentWidth;
    protected double extentHeight;
    /**
     * Part handlers by key class; filled for the default realizer.
     */
    private final Map mappings = new HashMap();
    /**
     * The view showing this realizer and the group it draws; null while it is not shown.
     */
    Graph2DView view;
    Group group;

    public NodeRealizer() {
        super();
        config = registry.getDefaultConfig();
    }

    /**
     * Takes the config and geometry of the source when it is a NodeRealizer.
     */
    public NodeRealizer(RealizerSource source) {
        this();

        if (source instanceof NodeRealizer) {
            NodeRealizer r = (NodeRealizer) source;
            config = r.config;
            originX = r.originX;
            originY = r.originY;
            extentWidth = r.extentWidth;
            extentHeight = r.extentHeight;
        }
    }

    public static RealizerRegistry getRegistry() {
        return registry;
    }

    /**
     * The shared realizer whose mapping table holds the part handlers.
     */
    public static synchronized NodeRealizer getDefaultRealizer() {
        if (defaultRealizer == null) {
            defaultRealizer = new NodeRealizer();
        }

        return defaultRealizer;
    }

    public Map getMappings() {
        return mappings;
    }

    protected void copyFrom(NodeRealizer source) {
        config = source.config;
        setGeometry(source.originX, source.originY, source.extentWidth, source.extentHeight);
    }

    public Rectangle2D.Double getBounds() {
        return new Rectangle2D.Double(originX, originY, extentWidth, extentHeight);
    }

    public void setBounds(Rectangle2D r) {
        setGeometry(r.getX(), r.getY(), r.getWidth(), r.getHeight());
    }

    public void setGeometry(double x, double y, double width, double height) {
        originX = x;
        originY = y;
        extentWidth = width;
        extentHeight = height;
    }

    /**
     * Asks the view showing this realizer, if any, to paint it again.
     */
    public void invalidate() {
        if (view != null) {
            view.repaint();
        }
    }

    /**
     * Called after the config changed. The base keeps no style state of its own to update.
     */
    public void updateStyles() {
    }

    /**
     * A plain node realizer has no editor placement.
     */
    public EditorPlacement getEditorPlacement() {
        return null;
    }

    public Graph2DView getGraph() {
        return view;
    }

    public Group getGroup() {
        return group;
    }

    /**
     * Reads the geometry in the order writeData writes it.
     */
    public void readData(ObjectInputStream in) throws IOException, ClassNotFoundException {
        originX = in.readDouble();
        originY = in.readDouble();
        extentWidth = in.readDouble();
        extentHeight = in.readDouble();
    }

    public void writeData(ObjectOutputStream out) throws IOException {
        out.writeDouble(originX);
        out.writeDouble(originY);
        out.writeDouble(extentWidth);
        out.writeDouble(extentHeight);
    }
}
