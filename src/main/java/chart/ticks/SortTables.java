package chart.ticks;

/**
 * Ranks by placement index, one table for each way an axis can run.
 */
class SortTables
{
  private final int[] forwardRanks;
  private final int[] reverseRanks;

  SortTables(int[] forwardRanks, int[] reverseRanks)
  {
    this.forwardRanks = forwardRanks;
    this.reverseRanks = reverseRanks;
  }

  static int[] forwardRanks(SortTables tables)
  {
    return tables.forwardRanks;
  }

  static int[] reverseRanks(SortTables tables)
  {
    return tables.reverseRanks;
  }
}
