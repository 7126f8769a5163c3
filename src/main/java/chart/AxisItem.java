package chart;

/**
 * An annotation of a group: the tick mark it asks for.
 */
public class AxisItem
{
  private final TickMark tickMark;

  public AxisItem(TickMark tickMark)
  {
    this.tickMark = tickMark;
  }

  public TickMark getTickMark()
  {
    return tickMark;
  }
}
