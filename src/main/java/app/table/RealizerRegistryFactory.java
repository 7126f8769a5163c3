package app.table;

/**
 * Type of the unused argument that lets NodeRealizer reach RealizerRegistry's constructor.
 */
final class RealizerRegistryFactory {
}
