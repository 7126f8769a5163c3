/*
 * Orders two labels by a rank read from one of two SortTables rank arrays at the label's placement
 * index. Each label picks its array from the direction of its own axis.
 */
package chart.ticks;

import geom.Segment;
import util.Numbers;

import java.util.Comparator;

class AxisComparator implements Comparator
{

  private final SortTables sortTables;

  AxisComparator(SortTables sortTables)
  {
    this.sortTables = sortTables;
  }

  public int compare(Object o1, Object o2)
  {
    Segment axis;
    Label label = (Label) o1;
    axis = label.getAxis();
    // Start x at or right of end x, so a vertical axis too, selects forwardRanks; otherwise
    // reverseRanks.
    boolean leftStart = axis.getStart().getX() >=
      axis.getEnd().getX();

    int left = leftStart ? SortTables.forwardRanks(sortTables)[Label.placementOf(label).getIndex()] :
      SortTables.reverseRanks(sortTables)[Label.placementOf(label).getIndex()];

    label = (Label) o2;
    axis = label.getAxis();
    boolean rightStart = axis.getStart().getX() >=
      axis.getEnd().getX();
    int right = rightStart ? SortTables.forwardRanks(sortTables)[Label.placementOf(label).getIndex()] :
      SortTables.reverseRanks(sortTables)[Label.placementOf(label).getIndex()];

    return Numbers.compare(left, right);
  }

}
