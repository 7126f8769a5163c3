/*
 * Orders SortItems by primary, then secondary, then tertiary key, each through
 * Numbers.compareKeys; a later key is checked only when all earlier ones tie.
 */
package chart.ticks;

import util.Numbers;

import java.util.Comparator;

class SortKeyComparator implements Comparator
{
  public int compare(Object o1, Object o2)
  {
    int c;
    return (c = Numbers.compareKeys(((SortItem) o1).getPrimaryKey(),
      ((SortItem) o2).getPrimaryKey())) != 0 ? c :
      (c = Numbers.compareKeys(((SortItem) o1).getSecondaryKey(),
      ((SortItem) o2).getSecondaryKey())) != 0 ? c :
      Numbers.compareKeys(((SortItem) o1).getTertiaryKey(),
      ((SortItem) o2).getTertiaryKey());
  }
}
