/*
 * Checks small tick helpers: how TickRange classifies its bounds and limits, insertion order and
 * duplicates in NodeIndex, identity-based kind matching, and three comparators, one by sort keys,
 * one by placement rank chosen from the axis direction, and one ordering layers by the tick info
 * at their far ends.
 */
package chart.ticks;

import app.reflect.AxisMap;
import app.reflect.Group;
import app.reflect.Layer;
import geom.Segment;
import geom.Shape;
import java.util.*;
import org.junit.Test;
import static org.junit.Assert.*;

public class TickRulesTest {
  @Test
  public void tickRangeTerminals() {
    TickRange r = TickRange.create("v", 4, 1, 0, true, 5, true);
    assertEquals(TickRange.CLOSED_BOTH, r.getKind());
    assertFalse(r.isEnabled());
    // Width 4 gives half-width 2; without limits they default to minus and plus Double.MAX_VALUE,
    // and the weight is NaN.
    assertEquals(2, r.halfWidth, 0);
    assertTrue(Double.isNaN(r.getWeight()));
    assertEquals(-Double.MAX_VALUE, r.getPreviousLimit(), 0);
    assertEquals(Double.MAX_VALUE, r.getLimit(), 0);
    r = TickRange.create("v", 4, 1, 0, true, 5, false);
    assertEquals(TickRange.CLOSED_LOWER_ONLY, r.getKind());
    assertTrue(r.isEnabled());
    // Only one closed bound enables the range; both closed or both open leave it disabled.
    assertFalse(TickRange.create("v", 4, 1, 0, false, 5, false).isEnabled());
    // swapped bounds: each parity moves with its bound
    r = TickRange.createBounded("v", 4, 1, 5, false, 0, true, -3, 9);
    assertEquals(TickRange.CLOSED_LOWER_ONLY, r.getKind());
    assertEquals(0, TickRange.lowerOf(r), 0);
    assertEquals(5, TickRange.upperOf(r), 0);
    assertEquals(-3, r.getPreviousLimit(), 0);
    assertEquals(9, r.getLimit(), 0);
  }

  @Test
  public void nodeIndexKeepsInsertionOrder() {
    NodeIndex index = new NodeIndex();
    index.insert("b");
    index.insert("a");
    // A repeated insert and removing an absent key change nothing, so size is 3 and order b, c
    // survives removing a.
    index.insert("b");
    index.remove("c");
    index.insert("c");
    assertEquals(3, index.size());
    index.remove("a");
    List<Object> keys = new ArrayList<>();
    index.iterateNodes().forEachRemaining(keys::add);
    assertEquals(Arrays.asList("b", "c"), keys);
  }

  @Test
  public void kindsMatchByIdentity() {
    Object kind = new Object();
    EqualityKindMatcher m = new EqualityKindMatcher();
    assertTrue(m.sameKind(new SortItem(kind, 1, 0, 0), new SortItem(kind, 2, 0, 0)));
    // Equal but distinct strings are different kinds, since matching is by identity.
    assertFalse(m.sameKind(new SortItem(new String("k"), 0, 0, 0), new SortItem("k", 0, 0, 0)));
  }

  @Test
  public void comparators() {
    Object kind = new Object();
    SortKeyComparator keys = new SortKeyComparator();
    assertTrue(keys.compare(new SortItem(kind, 1, 2, 3), new SortItem(kind, 1, 2, 4)) < 0);
    assertTrue(keys.compare(new SortItem(kind, 1, 3, 0), new SortItem(kind, 1, 2, 9)) > 0);
    // Keys compare in order and the first difference decides: 0 against 1 wins despite 9 against 0
    // later.
    assertTrue(keys.compare(new SortItem(kind, 0, 9, 9), new SortItem(kind, 1, 0, 0)) < 0);
    assertEquals(0, keys.compare(new SortItem(kind, 1, 2, 3), new SortItem(kind, 1, 2, 3)));

    // forward ranks when the axis start x is at or right of its end x
    AxisComparator axes = new AxisComparator(new SortTables(new int[] {5, 1}, new int[] {0, 9}));
    Segment back = new Segment(new Shape(10, 0), new Shape(10, 4));
    Segment ahead = new Segment(new Shape(0, 0), new Shape(10, 0));
    Label fwd0 = new Label(back, new Label.Placement(0));
    // back runs from x 10 to x 10, so it is forward and placement 0 ranks 5; ahead runs left to
    // right, so placement 1 ranks 9 from the second table, and 5 < 9.
    assertTrue(axes.compare(fwd0, new Label(ahead, new Label.Placement(1))) < 0);
    assertTrue(axes.compare(fwd0, new Label(back, new Label.Placement(1))) > 0);

    Group s = new Group("s"), g1 = new Group("1"), g2 = new Group("2"), g3 = new Group("3");
    Layer l1 = new Layer(s, g1), l2 = new Layer(g2, s), l3 = new Layer(s, g3);
    AxisMap infos = new AxisMap();
    infos.put(g1, new TickInfo(5, 100, true));
    infos.put(g2, new TickInfo(100, -3, false));
    TickNodeComparator nodes = new TickNodeComparator(new Shape(0, 0), infos);
    nodes.setSortAxis(s);
    assertTrue(nodes.compare(l1, l2) > 0);
    assertTrue(nodes.compare(l2, l1) < 0);
    // l3's far end g3 has no TickInfo and compares as -1 against l1.
    assertEquals(-1, nodes.compare(l3, l1));
    assertEquals(0, nodes.compare(l3, l3));
  }
}
