package chart;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Items in insertion order, each with a count. Adding an item again raises its count.
 */
public class ItemSet
{
  /** The key under which a chart keeps the annotation sets of its groups. */
  public static final Object MAP_KEY = "annotations";

  private final Map counts = new LinkedHashMap();

  public void add(Object item, int count)
  {
    Integer old = (Integer) counts.get(item);
    counts.put(item, Integer.valueOf(old == null ? count : old.intValue() + count));
  }

  /** Each item once, in the order it was first added. */
  public Iterator items()
  {
    return counts.keySet().iterator();
  }
}
