package chart;

/**
 * A tick mark on a side of a group, placed relative to the group's shape. Fixed ticks are kept as
 * they are when ticks are assigned.
 */
public class TickMark
{
  private final double x;
  private final double y;
  private final int sideMask;
  private final double weight;
  private final boolean fixed;

  public TickMark(double x, double y, int sideMask, double weight, boolean fixed)
  {
    this.x = x;
    this.y = y;
    this.sideMask = sideMask;
    this.weight = weight;
    this.fixed = fixed;
  }

  /** A tick that is not fixed, given by its first coordinate y, then its second coordinate x. */
  public static TickMark create(double y, double x, int sideMask, double weight)
  {
    return new TickMark(x, y, sideMask, weight, false);
  }

  public boolean isFixed()
  {
    return fixed;
  }

  /** The flags of the sides this tick belongs to. */
  public int getSideMask()
  {
    return sideMask;
  }

  public double getX()
  {
    return x;
  }

  public double getY()
  {
    return y;
  }

  public double getWeight()
  {
    return weight;
  }
}
