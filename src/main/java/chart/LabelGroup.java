package chart;

import java.awt.geom.Rectangle2D;

/**
 * The labels of a group, laid out on the sides of a box.
 */
public class LabelGroup
{
  private final Rectangle2D bounds;

  public LabelGroup(Rectangle2D bounds)
  {
    this.bounds = bounds;
  }

  /** The box on whose sides the labels sit. */
  public Rectangle2D getBounds()
  {
    return bounds;
  }
}
