package chart.ticks;

/**
 * Decides whether two items are of the same kind.
 */
abstract class Matcher
{
  public abstract boolean sameKind(Object i, Object j);
}
