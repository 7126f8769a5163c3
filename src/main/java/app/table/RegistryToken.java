package app.table;

/**
 * Handed to the RouterRegistry constructor by the class that owns the registry, so that only it
 * creates one.
 */
final class RegistryToken {
}
