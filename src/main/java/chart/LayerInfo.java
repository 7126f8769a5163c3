package chart;

import geom.Segment;

/**
 * What a chart knows of a layer: the segment it runs along, from its source to its target.
 */
public class LayerInfo
{
  private final Segment bounds;

  public LayerInfo(Segment bounds)
  {
    this.bounds = bounds;
  }

  public Segment getBounds()
  {
    return bounds;
  }
}
