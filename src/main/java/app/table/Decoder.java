package app.table;

/**
 * Seeds the hidden keys that some classes keep in unused locals. Nothing is decoded here: every
 * call gives an opaque value.
 */
public final class Decoder {
    private final long seed;

    private Decoder(long seed) {
        this.seed = seed;
    }

    public static Decoder wrap(long a, long b, Class owner) {
        return new Decoder(a ^ b);
    }

    public static Decoder create(long a, long b, Class owner) {
        return wrap(a, b, owner);
    }

    public long advance(long n) {
        return seed ^ n;
    }

    public long derive(long n) {
        return advance(n);
    }

    public long decodeLong(long n) {
        return advance(n);
    }
}
