package app.table;

final class BendPoint {
    final RouteSegment owner;
    final double origin, span;
    private double value;
    private boolean initialized;

    BendPoint(RouteSegment owner, double origin, double value) {
        this.owner = owner;
        this.origin = origin;
        this.value = value;
        // Example: origin 2, value 5 gives span 3 and an initial value of 5.
        span = value - origin;
    }

    double getValue() {
        return value;
    }

    /**
     * Returns the origin if the offset points against the span, otherwise origin plus offset.
     */
    double computeOffset(double offset) {
        // Example with origin 2 and span 3: an offset of -1 gives 2, and an offset of 4 gives 6.
        return (offset < 0 && span > 0 || offset > 0 && span < 0) ?
            origin : origin + offset;
    }

    void setValue(double offset) {
        double position = computeOffset(offset);

        // Only the first call stores a value. Later differing values only invalidate the owner and
        // leave value unchanged.
        if (initialized) {
            if (value != position) {
                owner.invalidate();
            }
        } else {
            initialized = true;
            value = position;
        }
    }
}
