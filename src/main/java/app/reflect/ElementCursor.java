/*
 * Steps through an ElementSet's cells by following each cell's next link until none is left.
 */
package app.reflect;

/**
 * Walks an ElementSet from its first cell.
 */
public final class ElementCursor {
    private ListNode cell;

    ElementCursor(ListNode first) {
        cell = first;
    }

    public boolean hasMore() {
        return cell != null;
    }

    /**
     * Call only while hasMore is true.
     */
    public void moveNext() {
        cell = cell.next;
    }

    public Object current() {
        return cell.value;
    }
}
