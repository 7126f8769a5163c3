package app.table;

/**
 * The bend handler used when nothing else is registered.
 */
final class DefaultBendHandler implements BendHandler {
}
