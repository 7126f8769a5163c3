package app.table;

/**
 * Something a realizer is built from or drawn for. flowGuard stays false: the files test it to
 * decide whether a step goes on.
 */
public interface RealizerSource {
    boolean flowGuard = false;
}
