package geom;

/**
 * A straight line from a start point to an end point.
 */
public class Segment
{
  private final Shape start;
  private final Shape end;

  public Segment(Shape start, Shape end)
  {
    this.start = start;
    this.end = end;
  }

  public Shape getStart()
  {
    return start;
  }

  public Shape getEnd()
  {
    return end;
  }
}
