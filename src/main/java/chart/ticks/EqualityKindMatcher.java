/*
 * Two SortItems match when their getKind results compare equal with ==.
 */
package chart.ticks;

class EqualityKindMatcher extends Matcher
{

  public boolean sameKind(Object i, Object j)
  {
    return ((SortItem) i).getKind() == ((SortItem) j).getKind();
  }

}
