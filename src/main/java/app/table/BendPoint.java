package app.table;

final class BendPoint {
    final RouteSegment owner;
    final double origin, span;
    private double value;
    private boolean initialized;

    BendPoint(RouteSegment path, double key, double spacing) {
        owner = path;
        origin = key;
        value = spacing;
        // Example: key 2, spacing 5 gives span 3 and an initial value of 5.
        span = spacing - key;
    }

    double getValue() {
        return value;
    }

    /**
     * Returns the origin if the offset points against the span, otherwise origin plus offset.
     */
    double computeOffset(double spacing) {
        // Example with origin 2 and span 3: an offset of -1 gives 2, and an offset of 4 gives 6.
        return (spacing < 0 && span > 0 || spacing > 0 && span < 0) ?
            origin : origin + spacing;
    }

    void setValue(double range) {
        double sign = computeOffset(range);

        // Only the first call stores a value. Later differing values only invalidate the owner and
        // leave value unchanged.
        if (initialized) {
            if (value != sign) {
                owner.invalidate();
            }
        } else {
            initialized = true;
            value = sign;
        }
    }
}
