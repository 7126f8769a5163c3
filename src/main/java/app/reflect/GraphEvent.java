package app.reflect;

/**
 * A change of a graph: kind 12 opens a batch, kind 13 closes it, kind 6 asks for the item's
 * selection state to be read again; other kinds name the change made to the item.
 */
public class GraphEvent {
    private final int kind;
    private final Object item;

    public GraphEvent(int kind, Object item) {
        this.kind = kind;
        this.item = item;
    }

    public int kind() {
        return kind;
    }

    public Object getItem() {
        return item;
    }
}
