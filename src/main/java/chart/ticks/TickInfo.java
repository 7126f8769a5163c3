package chart.ticks;

/**
 * Where the ticks of an axis lie, and whether the axis is vertical.
 */
class TickInfo
{
  private final double x;
  private final double y;
  private final boolean vertical;

  TickInfo(double x, double y, boolean vertical)
  {
    this.x = x;
    this.y = y;
    this.vertical = vertical;
  }

  boolean isVertical()
  {
    return vertical;
  }

  double getX()
  {
    return x;
  }

  double getY()
  {
    return y;
  }
}
