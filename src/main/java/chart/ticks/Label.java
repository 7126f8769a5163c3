package chart.ticks;

import geom.Segment;

/**
 * A label placed along an axis; its placement has an index.
 */
class Label
{
  /** The place of a label, known by its index. */
  static class Placement
  {
    private final int index;

    Placement(int index)
    {
      this.index = index;
    }

    int getIndex()
    {
      return index;
    }
  }

  private final Segment axis;
  private final Placement placement;

  Label(Segment axis, Placement placement)
  {
    this.axis = axis;
    this.placement = placement;
  }

  Segment getAxis()
  {
    return axis;
  }

  static Placement placementOf(Label label)
  {
    return label.placement;
  }
}
