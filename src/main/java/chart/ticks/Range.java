package chart.ticks;

import geom.Shape;

/**
 * A straight stretch from a start point to an end point, running in one of four directions.
 */
public class Range
{
  static final int EAST = 0;
  static final int SOUTH = 1;
  static final int WEST = 2;
  static final int NORTH = 3;

  private final Shape start;
  private final Shape end;

  public Range(Shape start, Shape end)
  {
    this.start = start;
    this.end = end;
  }

  Shape getStart()
  {
    return start;
  }

  Shape getEnd()
  {
    return end;
  }

  /** The direction from start to end; the larger of the two moves decides, x on a tie. */
  int getDirection()
  {
    double dx = end.x - start.x;
    double dy = end.y - start.y;
    if (Math.abs(dx) >= Math.abs(dy))
      return dx >= 0 ? EAST : WEST;
    return dy >= 0 ? SOUTH : NORTH;
  }

  /** The direction of a normalized range measured along the y coordinate. */
  int getBaseDirection()
  {
    return SOUTH;
  }
}
