package chart.ticks;

import app.reflect.AxisMap;
import app.reflect.Group;
import app.reflect.Layer;
import chart.*;
import geom.Segment;
import geom.Shape;
import java.awt.geom.Rectangle2D;
import java.util.*;
import org.junit.Test;
import static org.junit.Assert.*;

public class TickScaleTest {
  /** Counts the ticks of each side (flags 1, 2, 4, 8: top, right, bottom, left) and checks them. */
  private static Map<Integer, Integer> sides(ItemSet set, Object kept, int crossed) {
    Map<Integer, Integer> counts = new HashMap<>();
    for (Iterator it = set.items(); it.hasNext(); ) {
      Object item = it.next();
      assertNotSame(kept, item);
      TickMark t = (TickMark) item;
      int side = t.getSideMask();
      boolean horizontal = side == 1 || side == 4;
      // on the side of the 100 x 100 label box centered on the shape
      assertEquals(side == 1 || side == 8 ? -50 : 50, horizontal ? t.getY() : t.getX(), 0);
      double u = horizontal ? t.getX() : t.getY();
      assertEquals(0.2 + 0.2 * Math.abs(u) / 100, t.getWeight(), 1e-9);
      // the layer crosses the right side of A and the left side of B at 0; min spacing is 2
      if (side == crossed) assertTrue(Math.abs(u) >= 2);
      counts.merge(side, 1, Integer::sum);
    }
    return counts;
  }

  private final Group a = new Group("a"), b = new Group("b");
  private final TickMark annotated = new TickMark(0, 0, 1 | 2, 1, false);

  /** A at (0, 0) and B at (300, 0), joined by a layer; A's annotation selects top and right. */
  private Layout layout(Shape origin) {
    Layer layer = new Layer(a, b);
    AxisMap info = new AxisMap(), labels = new AxisMap(), shapes = new AxisMap(),
        annotations = new AxisMap(), ranges = new AxisMap();
    info.put(layer, new LayerInfo(new Segment(new Shape(0, 0), new Shape(300, 0))));
    shapes.put(a, new Shape(0, 0));
    shapes.put(b, new Shape(300, 0));
    labels.put(a, new LabelGroup(new Rectangle2D.Double(-50, -50, 100, 100)));
    labels.put(b, new LabelGroup(new Rectangle2D.Double(250, -50, 100, 100)));
    ItemSet items = new ItemSet();
    items.add(new AxisItem(annotated), 1);
    annotations.put(a, items);
    Range r = new Range(new Shape(0, 0), new Shape(1, 0));
    ranges.put(a, Collections.nCopies(2, r));
    ranges.put(b, Collections.nCopies(8, r));
    ChartView chart = new ChartView(Collections.singletonMap(ItemSet.MAP_KEY, annotations),
        info, labels, shapes, origin);
    return new Layout(chart, Arrays.asList(a, b), ranges);
  }

  @Test
  public void assignsTicksOnSelectedSidesAwayFromLayers() {
    Layout layout = layout(new Shape(0, 0));
    new TickScale(1, 2, false).assignTicks(layout);

    // a: only top and right (its annotation's mask), 2 ranges * 3 = 6 per side
    Map<Integer, Integer> sa = sides(layout.getTicks(a), annotated, 2);
    assertEquals(new HashSet<>(Arrays.asList(1, 2)), sa.keySet());
    assertEquals(6, (int) sa.get(1));
    assertEquals(6, (int) sa.get(2));
    // b: no annotations, every side; 8 * 3 = 24 is capped at 20 per side
    Map<Integer, Integer> sb = sides(layout.getTicks(b), annotated, 8);
    assertEquals(new HashSet<>(Arrays.asList(1, 2, 4, 8)), sb.keySet());
    for (int n : sb.values()) assertEquals(20, n);
  }

  @Test
  public void gridAlignedTicksFollowTheOriginOnEachAxis() {
    Layout layout = layout(new Shape(3, 7));
    new TickScale(10, 10, true).assignTicks(layout);

    // top and bottom ticks sit on x = 3 + 10k (B's shape x is 300), left and right on y = 7 + 10k
    Map<Integer, Integer> sb = sides(layout.getTicks(b), annotated, 8);
    assertEquals(new HashSet<>(Arrays.asList(1, 2, 4, 8)), sb.keySet());
    for (Iterator it = layout.getTicks(b).items(); it.hasNext(); ) {
      TickMark t = (TickMark) it.next();
      boolean horizontal = t.getSideMask() == 1 || t.getSideMask() == 4;
      assertEquals(horizontal ? 3 : 7, Math.floorMod((long) (horizontal ? t.getX() : t.getY()), 10));
    }
  }

  @Test
  public void spacedValuesKeepToTheRequestedCount() {
    TickBuilder builder = new TickBuilder(new TickScale(1, 1, false));
    TickBuilder.setOddCount(builder, false);
    // a span of 10 over 4 gaps floors to spacing 2, which would fit 6 values
    assertEquals(Arrays.asList(0.0, 2.0, 4.0, 6.0, 8.0), builder.generateValues(5, 0, 10, false));
  }
}
