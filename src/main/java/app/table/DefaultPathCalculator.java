package app.table;

/**
 * The path calculator used when nothing else is registered.
 */
final class DefaultPathCalculator implements PathCalculator {
}
