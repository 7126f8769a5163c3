/*
 * Factory interface that creates an ItemView for a given RealizerSource.
 */
package app.table;

public interface ViewFactory {
    ItemView createView(RealizerSource source);
}
