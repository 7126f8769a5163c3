package chart.ticks;

import chart.AxisItem;
import chart.ChartView;
import chart.ItemSet;
import chart.LabelGroup;
import chart.TickMark;
import geom.Shape;
import app.reflect.AxisMap;
import app.reflect.ElementCursor2;
import app.reflect.Group;
import app.reflect.Layer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Builds minor tick marks for the groups of a layout, placing them on the sides chosen by a bit
 * mask and away from the ranges of adjacent layers.
 */
class TickBuilder
{
  private boolean oddCount;
  private int maxLabels;
  private int spacingFactor;
  private final TickScale scale;


  // Constructors

  TickBuilder(TickScale scale)
  {
    this.scale = scale;

    // By default, ticks are placed symmetrically about a center, with at most 20 per side and 3
    // intervals for each range of a group.
    oddCount = true;
    maxLabels = 20;
    spacingFactor = 3;
  }


  /**
   * Assigns ticks to every group of the layout. Annotated ticks are kept as they are when fixed or
   * when the group has a single range. Otherwise their side masks are merged into limitMask. A
   * group without annotations gets 255, which selects every side.
   */
  void assignAllTicks(Layout layout)
  {
    int mode = Settings.mode;
    AxisMap annotationsByAxis = layout.getChart().getAnnotationMap(ItemSet.MAP_KEY);
    ElementCursor2 cursor = layout.groups();

    while (cursor.ok())
    {
      Group group = cursor.current();
      int nRanges = layout.getRanges(cursor.current()).size();
      int limitMask = 0;
      ItemSet minorTicks = new ItemSet();
      boolean split = nRanges > 1;

      scan:
      {
        if (annotationsByAxis != null && annotationsByAxis.get(group) != null)
        {
          Iterator it = ((ItemSet) annotationsByAxis.get(group)).items();
          while (it.hasNext())
          {
            TickMark tick = ((AxisItem) it.next()).getTickMark();
            boolean fixed = tick.isFixed();

            // With a nonzero Settings.mode the scan stops at the first annotation, and no minor
            // ticks are generated for this group.
            if (mode != 0)
            {
              split = false;
              break scan;
            }

            // fixed ticks (or ticks of a single range) are kept as they are,
            // the others select the sides that receive minor ticks
            if (fixed || nRanges <= 1)
              minorTicks.add(tick, 1);
            else
              limitMask |= tick.getSideMask();
          }
        }
        else
          limitMask = 255;
      }

      // The tick budget grows with the number of ranges. For example, 2 ranges with spacingFactor
      // 3 allow up to 6 ticks per side.
      if (split)
        assignMinorTicks(layout.getChart(), group, nRanges * spacingFactor,
                         limitMask, minorTicks);

      layout.setTicks(group, minorTicks);
      cursor.next();

      // With a nonzero Settings.mode only the first group is processed.
      if (mode != 0) break;
    }
  }

  /**
   * Auto-assign minor ticks to the sides of the given <code>group</code>,
   * avoiding the positions occupied by the ranges of its adjacent layers.
   * @param chart a <code>ChartView</code> describing layout
   * @param group the <code>Group</code> whose sides are decorated
   * @param intervals upper bound for the number of minor ticks per side
   * @param limitMask a bit-field that selects the sides to decorate
   * @param annotations the set that receives the minor tick marks
   */
  void assignMinorTicks(ChartView chart, Group group, int intervals,
      int limitMask, ItemSet annotations)
  {
    int mode = Settings.mode;

    List majorTicks = new ArrayList();
    Range range;

    // collect the ranges of the incoming layers, then of the outgoing ones
    for (Layer layer = group.firstIncoming(); layer != null;
         layer = layer.nextIncoming())
    {
      // The flag is true for incoming layers and false for outgoing ones. Null ranges are skipped,
      // so majorTicks holds only normalized ranges.
      range = TickScale.toRange(chart.getLayerInfo(layer).getBounds(), true);
      if (range != null)
        majorTicks.add(TickScale.normalize(range));

      if (mode != 0) break;
    }
    if (mode == 0)
    {
      for (Layer layer = group.firstOutgoing(); layer != null;
           layer = layer.nextOutgoing())
      {
        range = TickScale.toRange(chart.getLayerInfo(layer).getBounds(), false);
        if (range != null)
          majorTicks.add(TickScale.normalize(range));
      }
    }

    LabelGroup labels = chart.getLabels((Object) group);
    Shape shape = chart.getShape(group);
    Range[] majors = TickScale.rangesOf(labels);

    for (int i = 0; i < majors.length; ++i)
    {
      // Sides whose flag is not in limitMask get no ticks.
      if ((TickScale.sideFlags()[i] & limitMask) != 0)
      {
        range = TickScale.normalize(majors[i]);
        boolean verticalAxis = range.getDirection() == range.getBaseDirection();

        // offset is measured on the cross coordinate and low and high on the axis coordinate. Both
        // are taken relative to the shape.
        double offset = TickScale.coordinate(range.getStart(), !verticalAxis)
            - TickScale.coordinate(shape, !verticalAxis);
        double low = TickScale.toAxis(TickScale.coordinate(range.getStart(), verticalAxis));
        double high = TickScale.toAxis(TickScale.coordinate(range.getEnd(), verticalAxis));
        // The weight is 0.2 at the shape's coordinate and rises by 0.2 for every (high - low) of
        // distance. A tick that far away gets 0.4.
        double slope = 0.2 / (high - low);

        Iterator values = generateSpaced(intervals,
            TickScale.occupiedPositions(range, majorTicks),
            low, high, verticalAxis).iterator();
        while (values.hasNext())
        {
          double u = ((Double) values.next()).doubleValue()
              - TickScale.coordinate(shape, verticalAxis);
          double weight = slope * Math.abs(u) + 0.2;

          // On a vertical axis the along-axis value is the first coordinate; on a horizontal axis
          // it is the second.
          if (verticalAxis)
            annotations.add(TickMark.create(u, offset,
                TickScale.sideFlags()[i], weight), 1);
          else
            annotations.add(TickMark.create(offset, u,
                TickScale.sideFlags()[i], weight), 1);
        }
      }

      if (mode != 0) return;
    }
  }

  /**
   * Distributes minor tick values over the gaps between the
   * <code>occupied</code> positions, in proportion to the number of ticks
   * each gap can hold.
   * @param nLabels desired number of ticks
   * @param occupied the positions occupied by major ticks
   * @param lLimit the lower end of the interval
   * @param hLimit the upper end of the interval
   * @param vertical whether the axis is vertical (otherwise horizontal)
   * @return a list of values to be used as minor ticks
   */
  private ArrayList generateSpaced(int nLabels,
      double[] occupied, double lLimit, double hLimit, boolean vertical)
  {
    int mode = Settings.mode;

    // counts has occupied.length + 1 entries, one for each gap. The last entry is the gap after
    // the final occupied position.
    int[] counts = countPerInterval(occupied, lLimit, hLimit, vertical);
    int total = 0;
    for (int i = 0; i < counts.length; ++i)
    {
      total += counts[i];
      if (mode != 0) break;
    }
    // The count never exceeds the total capacity, maxLabels or the requested nLabels.
    int count = Math.min(total, Math.min(maxLabels, nLabels));

    ArrayList ticks = new ArrayList(count);
    Collection subset;
    double value;

    for (int k = 0; k < occupied.length; ++k)
    {
      if (mode != 0)
        return ticks;
      // With no capacity left, the loop stops and everything goes to the last gap.
      if (total <= 0)
        break;

      value = occupied[k];

      // Each gap gets its share of what remains, rounded up. With count 6, counts[k] 2 and total
      // 4, the gap gets ceil(12/4) = 3. With oddCount an even share is raised by one, so 2 becomes
      // 3.
      nLabels = (int) Math.ceil((double) (count * counts[k]) / total);
      nLabels = oddCount && (nLabels & 1) == 0 ? nLabels + 1 : nLabels;
      // Each gap ends minSpacing before its occupied position, and the next gap starts minSpacing
      // after it.
      subset = generateValues(nLabels, lLimit,
          value - scale.getMinSpacing(), vertical);
      ticks.addAll(subset);
      count -= subset.size();
      total -= counts[k];
      lLimit = value + scale.getMinSpacing();

      if (mode != 0) break;
    }
    // The gap after the last occupied position receives the remaining count. A count of zero or
    // less yields no values.
    ticks.addAll(generateValues(count, lLimit, hLimit, vertical));
    return ticks;
  }

  /**
   * Generates up to <code>nLabels</code> tick values within
   * [lLimit, hLimit]; with <code>oddCount</code> set, the values are placed
   * symmetrically around the center of the interval.
   * @param nLabels maximum number of values
   * @param lLimit minimum limit
   * @param hLimit maximum limit
   * @param vertical whether the axis is vertical (otherwise horizontal)
   * @return the tick values
   */
  ArrayList generateValues(int nLabels,
      double lLimit, double hLimit, boolean vertical)
  {
    int mode = Settings.mode;

    // An inverted interval or a non-positive count yields an empty list.
    if (hLimit < lLimit || nLabels <= 0)
      return new ArrayList(1);

    ArrayList ticks = new ArrayList(nLabels);

    if (scale.isGridAligned())
    {
      int reference = (int) (vertical ?
          TickScale.viewOf(scale).getOrigin().getY() :
          TickScale.viewOf(scale).getOrigin().getX());

      double[] limits = computeBounds(lLimit, hLimit, vertical);
      double spacing = limits[0];
      double start = limits[1];
      double end = limits[2];

      if (end < start)
        return ticks;

      // capacity is the number of grid positions that fit in the interval.
      int capacity = countTicks(lLimit, hLimit, vertical);

      if (oddCount)
      {
        double value = TickScale.alignedCenter
          (0.5 * (lLimit + hLimit),
              reference, scale.getGridSize(), start, end);

        // NaN means no aligned center fits between start and end.
        if (Double.isNaN(value))
          return ticks;

        ticks.add(new Double(value));
        // The step is a whole multiple of the grid spacing. With capacity 9 and nLabels 5 it is
        // floor(4 / 2) = 2 spacings; with nLabels 3 it is 4 spacings.
        double step = nLabels == 1 ? spacing :
          spacing * Math.max(1.0, Math.floor(Math.floor(0.5 * (capacity - 1)) /
          Math.ceil(0.5 * (nLabels - 1))));

        // add ticks alternately below and above the center
        for (int k = 1; ; ++k)
        {
          if (ticks.size() >= nLabels)
            return ticks;
          double below = value - step * k;
          if (lLimit <= below)
            ticks.add(new Double(Math.floor(below + 0.5)));
          double above = value + step * k;
          if (above <= hLimit && ticks.size() < nLabels)
            ticks.add(new Double(Math.floor(above + 0.5)));
          // Stops once both sides have left the interval.
          if (below < lLimit && hLimit < above)
            return ticks;

          if (mode != 0) break;
        }
      }
      // The step spreads nLabels values over the capacity. With capacity 10 and nLabels 4 it is
      // floor(9 / 3) = 3 spacings.
      double step = nLabels == 1 ? spacing :
        spacing * Math.max(1.0, Math.floor((double) (capacity - 1) / (nLabels - 1)));
      for (double value = start; ; value += step)
      {
        if (ticks.size() >= nLabels || !(value <= end))
          return ticks;
        ticks.add(new Double(Math.floor(value + 0.5)));

        if (mode != 0) break;
      }
    }

    // otherwise, use smart spacing:

    double lo = TickScale.snapDown(lLimit);
    double hi = TickScale.snapUp(hLimit);

    if (oddCount)
    {
      double mid = 0.5 * (lo + hi);
      ticks.add(new Double(TickScale.roundValue(mid)));

      // Example: lo 0, hi 100, nLabels 5 and minSpacing 10 give spacing 20. The values are then
      // 50, 70, 30, 90 and 10.
      double spacing = Math.max(
          Math.floor((hi - lo) / nLabels),
          scale.getMinSpacing());
      double bound = 0.5 * (hi - lo);

      for (double k = spacing; ; k += spacing)
      {
        if (ticks.size() >= nLabels || !(k <= bound))
          return ticks;
        ticks.add(new Double(TickScale.roundValue(mid + k)));

        if (ticks.size() < nLabels)
          ticks.add(new Double(TickScale.roundValue(mid - k)));

        if (mode != 0) break;
      }
    }

    // Values are spread over nLabels - 1 gaps. With lo 0, hi 100 and nLabels 4 the spacing is 33.
    // The start is shifted by half of the rounded remainder 100 % 33 = 1, which centers the run.
    double spacing = nLabels == 1 ? scale.getMinSpacing() :
      Math.max(Math.floor((hi - lo) / (nLabels - 1)), scale.getMinSpacing());

    for (double value = lo + 0.5 * TickScale.roundValue((hi - lo) % spacing);
         value <= hi; value += spacing)
    {
      if (ticks.size() >= nLabels || mode != 0)
        return ticks;
      ticks.add(new Double(TickScale.roundValue(value)));

      if (mode != 0) break;
    }
    return ticks;
  }

  /**
   * Returns the capacity of each gap between lLimit, the occupied positions and hLimit. A margin
   * of max(minSpacing, 1) is left on both sides of every occupied position.
   */
  int[] countPerInterval(double[] occupied,
      double lLimit, double hLimit, boolean vertical)
  {
    int mode = Settings.mode;
    int i, n = occupied.length;
    double span = Math.max(scale.getMinSpacing(), 1.0);

    int[] counts = new int[n + 1];

    for (i = 0; i < n; ++i)
    {
      counts[i] += countTicks(lLimit,
          occupied[i] - span, vertical);
      lLimit = occupied[i] + span;

      if (mode != 0) return counts;
    }
    counts[counts.length - 1] += countTicks(lLimit, hLimit, vertical);
    return counts;
  }

  /**
   * Number of ticks that fit in [lLimit, hLimit], or 0 if the interval is inverted. Without the
   * grid, a span of 100 with minSpacing 10 gives 11 ticks both with and without oddCount.
   */
  int countTicks(double lLimit, double hLimit, boolean vertical)
  {
    if (hLimit < lLimit)
      return 0;
    if (scale.isGridAligned())
    {
      double[] limits = computeBounds(lLimit, hLimit, vertical);
      double spacing = limits[0];
      double start = limits[1];
      double end = limits[2];

      if (end < start)
        return 0;

      if (oddCount)
      {
        int reference = (int) (vertical ?
            TickScale.viewOf(scale).getOrigin().getY() :
            TickScale.viewOf(scale).getOrigin().getX());
        double value = TickScale.alignedCenter
          (0.5 * (lLimit + hLimit),
              reference, scale.getGridSize(), start, end);

        if (Double.isNaN(value))
          return 0;

        // Counts the aligned center plus the whole steps that fit toward each end.
        return 1 + (int) Math.floor((end - value) / spacing) +
           (int) Math.floor((value - start) / spacing);
      }

      return 1 + (int) Math.floor((end - start) / spacing);
    }

    if (oddCount)
      return 1 + 2 * (int) Math.floor(
        0.5 * (hLimit - lLimit) / scale.getMinSpacing());

    return 1 + (int)
      Math.floor((hLimit - lLimit) / scale.getMinSpacing());
  }

  /**
   * Returns the grid spacing and the grid-aligned lower and upper bounds.
   */
  private double[] computeBounds(double lLimit, double hLimit, boolean vertical)
  {
    double[] results = new double[3];

    int reference = (int) (vertical ?
        TickScale.viewOf(scale).getOrigin().getY() :
        TickScale.viewOf(scale).getOrigin().getX());
    // The spacing is minSpacing rounded up to a multiple of the grid size, and at least 1. For
    // example, minSpacing 7 with grid size 5 gives 10.
    results[0] = Math.max(1, Math.ceil((double) scale.getMinSpacing() / scale.getGridSize()) * scale.getGridSize());
    // The flag is true for the lower bound and false for the upper one.
    results[1] = TickScale.gridBound(lLimit, reference, scale.getGridSize(), true);
    results[2] = TickScale.gridBound(hLimit, reference, scale.getGridSize(), false);

    return results;
  }


  /**
   * These setters return the value just assigned.
   */
  static boolean setOddCount(TickBuilder builder, boolean oddCount)
  {
    return builder.oddCount = oddCount;
  }


  static int setMaxLabels(TickBuilder builder, int maxLabels)
  {
    return builder.maxLabels = maxLabels;
  }


  static int setSpacingFactor(TickBuilder builder, int spacingFactor)
  {
    return builder.spacingFactor = spacingFactor;
  }

}
