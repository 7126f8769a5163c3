/*
 * Mutable record of one tick candidate's bounds, step, midpoint, costs and best index.
 */
package chart.ticks;

class TickCandidate
{
  public double start;
  public double end;
  public double step;

  public double mid;

  public double minCost, maxCost;
  public double cost;

  public int size;

  public int bestIndex;

  public TickCandidate(int size,
    double start, double end, double cost, double minCost)
  {
    this.start = start;
    this.end = end;

    this.size = size;

    // maxCost starts equal to cost, bestIndex at -1, and step and mid at 0.
    this.cost = this.maxCost = cost;
    this.minCost = minCost;

    bestIndex = -1;
  }

}
