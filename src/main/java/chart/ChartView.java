package chart;

import app.reflect.AxisMap;
import geom.Shape;

import java.util.Map;

/**
 * The drawing of a chart: annotation maps by key, layer infos by layer, and labels and shapes by
 * group, with the origin its grid is anchored at.
 */
public class ChartView
{
  private final Map annotationMaps;
  private final AxisMap layerInfos;
  private final AxisMap labels;
  private final AxisMap shapes;
  private final Shape origin;

  public ChartView(Map annotationMaps, AxisMap layerInfos, AxisMap labels, AxisMap shapes,
                   Shape origin)
  {
    this.annotationMaps = annotationMaps;
    this.layerInfos = layerInfos;
    this.labels = labels;
    this.shapes = shapes;
    this.origin = origin;
  }

  /** The map registered under key, or null. */
  public AxisMap getAnnotationMap(Object key)
  {
    return (AxisMap) annotationMaps.get(key);
  }

  public LayerInfo getLayerInfo(Object layer)
  {
    return (LayerInfo) layerInfos.get(layer);
  }

  public LabelGroup getLabels(Object group)
  {
    return (LabelGroup) labels.get(group);
  }

  public Shape getShape(Object group)
  {
    return (Shape) shapes.get(group);
  }

  public Shape getOrigin()
  {
    return origin;
  }
}
