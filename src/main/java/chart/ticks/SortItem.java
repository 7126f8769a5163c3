package chart.ticks;

/**
 * An item to sort: a kind and three keys, from the most to the least significant.
 */
class SortItem
{
  private final Object kind;
  private final double primaryKey;
  private final double secondaryKey;
  private final double tertiaryKey;

  SortItem(Object kind, double primaryKey, double secondaryKey, double tertiaryKey)
  {
    this.kind = kind;
    this.primaryKey = primaryKey;
    this.secondaryKey = secondaryKey;
    this.tertiaryKey = tertiaryKey;
  }

  Object getKind()
  {
    return kind;
  }

  double getPrimaryKey()
  {
    return primaryKey;
  }

  double getSecondaryKey()
  {
    return secondaryKey;
  }

  double getTertiaryKey()
  {
    return tertiaryKey;
  }
}
