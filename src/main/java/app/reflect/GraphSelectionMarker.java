package app.reflect;

/**
 * Marks a listener that follows a graph's selection.
 */
public interface GraphSelectionMarker {
}
