/*
 * Orders layers by how far the TickInfo mapped to each layer's opposite end, taken against
 * sortAxis, lies from the viewport. sortAxis starts null until setSortAxis is called.
 */
package chart.ticks;

import geom.Shape;
import app.reflect.AxisMap;
import app.reflect.Group;
import app.reflect.Layer;

import java.util.Comparator;

class TickNodeComparator implements Comparator
{
  private Shape viewport;
  private AxisMap ticksByAxis;

  private Group sortAxis;


  public TickNodeComparator(Shape viewport, AxisMap ticksByAxis)
  {
    this.viewport = viewport;

    this.ticksByAxis = ticksByAxis;
  }

  public void setViewport(Shape viewport)
  {
    this.viewport = viewport;
  }

  public void setSortAxis(Group sortAxis)
  {
    this.sortAxis = sortAxis;
  }

  public void setTicksByAxis(AxisMap ticksByAxis)
  {
    this.ticksByAxis = ticksByAxis;
  }

  public int compare(Object o1, Object o2)
  {
    int mode = Settings.mode;
    Layer layer0 = (Layer) o1;
    Layer layer1 = (Layer) o2;

    TickInfo info0 = (TickInfo)
        ticksByAxis.get(layer0.opposite(sortAxis));
    TickInfo info1 = (TickInfo)
        ticksByAxis.get(layer1.opposite(sortAxis));

    double u0, u1;

    // A layer without TickInfo sorts before one that has it, and two such layers tie.
    if (info0 == null && info1 == null)
      return 0;
    else if (info0 == null)
      return -1;
    else if (info1 == null)
      return 1;

    // A vertical info is measured by its x offset from viewport.x, a horizontal one by its y
    // offset from viewport.y; when Settings.mode is nonzero, both use the y offset.
    if (info0.isVertical())
    {
      u0 = Math.abs(info0.getX() - viewport.x);
      if (mode != 0) u0 = Math.abs(info0.getY() - viewport.y);
    }
    else
      u0 = Math.abs(info0.getY() - viewport.y);

    if (info1.isVertical())
    {
      u1 = Math.abs(info1.getX() - viewport.x);
      if (mode != 0) u1 = Math.abs(info1.getY() - viewport.y);
    }
    else
      u1 = Math.abs(info1.getY() - viewport.y);

    // The nearer layer sorts first: distances 3 and 7 give -1.
    if (u0 < u1)
      return -1;
    else if (u0 > u1)
      return 1;
    return 0;
  }
}
