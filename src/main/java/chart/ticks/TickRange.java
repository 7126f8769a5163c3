package chart.ticks;

/**
 * A numeric range with a payload and closed or open terminals.
 */

class TickRange
{
  private final double origin;

  private double weight;

  private boolean enabled;

  private double previousLimit;
  private double limit;

  private final double lowerBound;
  private final double upperBound;

  final double halfWidth;

  /**
   * Bit 0 set means the lower end is open and bit 1 set means the upper end is open.
   */
  final static byte CLOSED_BOTH = 0;
  final static byte CLOSED_UPPER_ONLY = 1;
  final static byte CLOSED_LOWER_ONLY = 2;
  final static byte OPEN_BOTH = 3;

  private final byte kind;

  private final Object value;


  // Constructors

  /**
   * Main constructor
   * @param value the payload for this tick range
   * @param width the width; half of it is kept
   * @param origin the origin of the range
   * @param lowerBound the lower end of the range
   * @param upperBound the upper end of the range
   * @param kind one of the CLOSED_BOTH, CLOSED_UPPER_ONLY,
   *   CLOSED_LOWER_ONLY and OPEN_BOTH constants
   * @param previousLimit the initial previous limit
   * @param limit the initial limit
   */
  private TickRange(Object value, double width, double origin,
    double lowerBound, double upperBound, byte kind,
    double previousLimit, double limit)
  {
    int mode = Settings.mode;

    setPreviousLimit(previousLimit);
    setLimit(limit);

    // Only half of the width is kept.
    halfWidth = 0.5 * width;

    this.origin = origin;
    this.value = value;

    // The weight stays NaN until it is set.
    setWeight(Double.NaN);

    this.kind = kind;

    this.lowerBound = lowerBound;
    this.upperBound = upperBound;

    // CLOSED_BOTH and OPEN_BOTH ranges start disabled and the one-sided kinds start enabled. A
    // nonzero Settings.mode enables every range.
    switch (kind)
    {
      case CLOSED_BOTH:
      case OPEN_BOTH:
        setEnabled(false);
        break;
      case CLOSED_UPPER_ONLY:
      case CLOSED_LOWER_ONLY:
        setEnabled(true);
      default:
        setEnabled(true);
        break;
    }
    if (mode != 0) setEnabled(true);
  }


  public byte getKind()
  {
    return kind;
  }


  static TickRange create(Object value, double width,
      double origin, double lo, boolean loClosed,
      double hi, boolean hiClosed)
  {
    // Without bounds, the previous limit and the limit start at -Double.MAX_VALUE and
    // Double.MAX_VALUE.
    return createBounded(value, width, origin,
        lo, loClosed, hi, hiClosed, -Double.MAX_VALUE, Double.MAX_VALUE);
  }

  static TickRange createBounded(Object value,
      double width, double origin, double lo, boolean loClosed,
      double hi, boolean hiClosed, double min, double max)
  {
    // When lo > hi the bounds are swapped, and each closed flag moves with its bound, so the kind
    // still describes the lower and upper ends.
    if (lo > hi)
    {
      return new TickRange(value, width, origin,
        hi, lo, (hiClosed ? (loClosed ? CLOSED_BOTH : CLOSED_LOWER_ONLY) :
        (loClosed ? CLOSED_UPPER_ONLY : OPEN_BOTH)), min, max);
    }
    return new TickRange(value,
        width, origin, lo, hi, (loClosed ? (hiClosed ? CLOSED_BOTH :
        CLOSED_LOWER_ONLY) : (hiClosed ? CLOSED_UPPER_ONLY : OPEN_BOTH)), min, max);
  }


  public boolean isEnabled()
  {
    return enabled;
  }

  public Object getValue()
  {
    return value;
  }

  public double getWeight()
  {
    return weight;
  }

  public void setWeight(double weight)
  {
    this.weight = weight;
  }

  public double getPreviousLimit()
  {
    return previousLimit;
  }

  public void setPreviousLimit(double previousLimit)
  {
    this.previousLimit = previousLimit;
  }

  public double getLimit()
  {
    return limit;
  }

  public void setLimit(double limit)
  {
    this.limit = limit;
  }

  public void setEnabled(boolean enabled)
  {
    this.enabled = enabled;
  }

  static byte kindOf(TickRange range)
  {
    return range.kind;
  }


  static double upperOf(TickRange range)
  {
    return range.upperBound;
  }
  static double lowerOf(TickRange range)
  {
    return range.lowerBound;
  }

  static double weightOf(TickRange range)
  {
    return range.weight;
  }


  static double originOf(TickRange range)
  {
    return range.origin;
  }
}
