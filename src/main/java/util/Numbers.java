package util;

/**
 * Comparisons of plain numbers.
 */
public final class Numbers
{
  private Numbers()
  {
  }

  /** Negative, zero or positive as a is less than, equal to or greater than b. */
  public static int compare(int a, int b)
  {
    return a < b ? -1 : a > b ? 1 : 0;
  }

  /** Orders two sort keys by value. */
  public static int compareKeys(double a, double b)
  {
    return Double.compare(a, b);
  }
}
