package chart.ticks;

import chart.ChartView;
import chart.LabelGroup;
import geom.Segment;
import geom.Shape;

import java.awt.geom.Rectangle2D;
import java.util.Arrays;
import java.util.List;

/**
 * Assigns minor tick marks to the groups of a layout. Holds the grid size, the minimum spacing
 * between ticks and whether ticks are aligned to the grid; the grid is anchored at the origin of
 * the chart being processed.
 */
public class TickScale
{
  /** Side flags, in the order rangesOf returns the sides: top, right, bottom, left. */
  private static final int[] SIDE_FLAGS = {1, 2, 4, 8};

  private final int gridSize;
  private final int minSpacing;
  private final boolean gridAligned;
  private final TickBuilder builder;
  private ChartView view;

  public TickScale(int gridSize, int minSpacing, boolean gridAligned)
  {
    this.gridSize = gridSize;
    this.minSpacing = minSpacing;
    this.gridAligned = gridAligned;
    builder = new TickBuilder(this);
  }

  /** Assigns the ticks of every group of the layout; they go to the layout through setTicks. */
  public void assignTicks(Layout layout)
  {
    view = layout.getChart();
    builder.assignAllTicks(layout);
  }

  public int getGridSize()
  {
    return gridSize;
  }

  public int getMinSpacing()
  {
    return minSpacing;
  }

  public boolean isGridAligned()
  {
    return gridAligned;
  }

  /** The chart whose layout is being processed; its origin anchors the grid. */
  static ChartView viewOf(TickScale scale)
  {
    return scale.view;
  }

  /**
   * The range of a layer at one of its groups, or null when the layer has no bounds. For an
   * incoming layer it runs as the layer does, from source to target; for an outgoing one it is
   * reversed, so that it too ends at the group.
   */
  static Range toRange(Segment bounds, boolean incoming)
  {
    if (bounds == null)
      return null;
    return incoming ? new Range(bounds.getStart(), bounds.getEnd()) :
        new Range(bounds.getEnd(), bounds.getStart());
  }

  /** The range running east or south: a range running west or north is reversed. */
  static Range normalize(Range range)
  {
    int direction = range.getDirection();
    if (direction == Range.WEST || direction == Range.NORTH)
      return new Range(range.getEnd(), range.getStart());
    return range;
  }

  /**
   * The four sides of the labels' box, clockwise from the top-left corner: top, right, bottom,
   * left. No labels give no sides.
   */
  static Range[] rangesOf(LabelGroup labels)
  {
    if (labels == null)
      return new Range[0];
    Rectangle2D b = labels.getBounds();
    Shape topLeft = new Shape(b.getMinX(), b.getMinY());
    Shape topRight = new Shape(b.getMaxX(), b.getMinY());
    Shape bottomRight = new Shape(b.getMaxX(), b.getMaxY());
    Shape bottomLeft = new Shape(b.getMinX(), b.getMaxY());
    return new Range[] {
        new Range(topLeft, topRight), new Range(topRight, bottomRight),
        new Range(bottomRight, bottomLeft), new Range(bottomLeft, topLeft)};
  }

  /** The flag of each side returned by rangesOf, at the same index. */
  static int[] sideFlags()
  {
    return SIDE_FLAGS;
  }

  /** The y coordinate of the point when first is set, otherwise its x coordinate. */
  static double coordinate(Shape point, boolean first)
  {
    return first ? point.y : point.x;
  }

  /** The coordinate as a whole axis unit, its fraction dropped. */
  static double toAxis(double value)
  {
    return (long) value;
  }

  /**
   * The positions along the given normalized range where the given ranges cross its line, in
   * ascending order. Ranges parallel to the line and crossings outside the range are left out.
   */
  static double[] occupiedPositions(Range range, List ranges)
  {
    boolean along = range.getDirection() == range.getBaseDirection();
    double line = coordinate(range.getStart(), !along);
    double low = coordinate(range.getStart(), along);
    double high = coordinate(range.getEnd(), along);

    double[] positions = new double[ranges.size()];
    int n = 0;
    for (int i = 0; i < ranges.size(); ++i)
    {
      Range other = (Range) ranges.get(i);
      double c0 = coordinate(other.getStart(), !along);
      double c1 = coordinate(other.getEnd(), !along);
      if (c0 == c1 || (c0 - line) * (c1 - line) > 0)
        continue;
      double a0 = coordinate(other.getStart(), along);
      double a1 = coordinate(other.getEnd(), along);
      double position = a0 + (line - c0) / (c1 - c0) * (a1 - a0);
      if (low <= position && position <= high)
        positions[n++] = position;
    }
    positions = Arrays.copyOf(positions, n);
    Arrays.sort(positions);
    return positions;
  }

  /** The value rounded to the nearest whole number, halves upward. */
  static double roundValue(double value)
  {
    return Math.floor(value + 0.5);
  }

  static double snapDown(double value)
  {
    return Math.floor(value);
  }

  static double snapUp(double value)
  {
    return Math.ceil(value);
  }

  /**
   * The grid position nearest to value on its inner side: the lowest position at or above it for
   * a lower bound, the highest at or below it for an upper one.
   */
  static double gridBound(double value, int reference, int gridSize, boolean lower)
  {
    double steps = (value - reference) / gridSize;
    return reference + (lower ? Math.ceil(steps) : Math.floor(steps)) * gridSize;
  }

  /**
   * The grid position nearest to center, moved inside [start, end] when it lies outside; NaN when
   * end is below start.
   */
  static double alignedCenter(double center, int reference, int gridSize,
      double start, double end)
  {
    if (end < start)
      return Double.NaN;
    double value = reference + Math.floor((center - reference) / gridSize + 0.5) * gridSize;
    return Math.min(Math.max(value, start), end);
  }
}
