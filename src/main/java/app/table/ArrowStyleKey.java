package app.table;

/**
 * A part of a RealizerConfig, registered and looked up by this key class.
 */
public interface ArrowStyleKey {
}
