package chart.ticks;

import app.reflect.AxisMap;
import app.reflect.ElementCursor2;
import app.reflect.Group;
import chart.ChartView;
import chart.ItemSet;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * The groups of a chart in the order they are laid out, the ranges of each group, and the ticks
 * assigned to them.
 */
public class Layout
{
  private final ChartView chart;
  private final Collection<Group> groups;
  private final AxisMap rangesByGroup;
  private final AxisMap ticksByGroup = new AxisMap();

  /**
   * @param rangesByGroup maps a group to the List of its Ranges
   */
  public Layout(ChartView chart, Collection<Group> groups, AxisMap rangesByGroup)
  {
    this.chart = chart;
    this.groups = groups;
    this.rangesByGroup = rangesByGroup;
  }

  ChartView getChart()
  {
    return chart;
  }

  ElementCursor2 groups()
  {
    return new ElementCursor2(groups);
  }

  /** The ranges of the group; empty when it has none. */
  List getRanges(Group group)
  {
    List ranges = (List) rangesByGroup.get(group);
    return ranges != null ? ranges : Collections.EMPTY_LIST;
  }

  void setTicks(Group group, ItemSet ticks)
  {
    ticksByGroup.put(group, ticks);
  }

  /** The ticks last assigned to the group, or null. */
  public ItemSet getTicks(Group group)
  {
    return (ItemSet) ticksByGroup.get(group);
  }
}
