/*
 * Holds a named set of node realizer parts in public fields that callers assign directly; only the
 * name is fixed at construction, and string conversion of a config gives back that name.
 */
package app.table;

import app.graph.tree.NodeModelKey;

/**
 * A named configuration of node realizer parts. Every part may be null.
 */
public class RealizerConfig {
    public final String name;
    public NodeStyleKey nodeStyle;
    public EdgeStyleKey edgeStyle;
    public LabelStyleKey labelStyle;
    public PortStyleKey portStyle;
    public BendStyleKey bendStyle;
    public ArrowStyleKey arrowStyle;
    public FillStyleKey fillStyle;
    public ShadowStyleKey shadowStyle;
    public FontStyleKey fontStyle;
    public ClipStyleKey clipStyle;
    public DecorationKey decoration;
    public NodeModelKey nodeModel;
    public ContentStyleKey contentStyle;
    public NodeShapeKey shapeStyle;
    public NodeSizeKey sizeStyle;
    public NodeLocationKey location;
    public ViewFactory viewFactory;

    public RealizerConfig(String name) {
        this.name = name;
    }

    /**
     * Returns the name as given to the constructor, so a config made with a null name yields null
     * here.
     */
    public String toString() {
        return name;
    }
}
