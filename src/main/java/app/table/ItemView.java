package app.table;

/**
 * A view of one item, as a ViewFactory builds it for a RealizerSource.
 */
public interface ItemView {
}
