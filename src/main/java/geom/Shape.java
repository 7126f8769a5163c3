package geom;

import java.awt.geom.Point2D;

/**
 * A point of a chart: the position of a shape, or an end of a segment.
 */
public class Shape extends Point2D.Double
{
  public Shape(double x, double y)
  {
    super(x, y);
  }
}
