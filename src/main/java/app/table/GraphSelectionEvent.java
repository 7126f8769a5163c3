package app.table;

/**
 * The selection state of an item changed; the policy tells its new state.
 */
public class GraphSelectionEvent {
    private final Object item;
    private final SelectionPolicy policy;

    public GraphSelectionEvent(Object item, SelectionPolicy policy) {
        this.item = item;
        this.policy = policy;
    }

    public Object getItem() {
        return item;
    }

    public SelectionPolicy getSelectionPolicy() {
        return policy;
    }
}
