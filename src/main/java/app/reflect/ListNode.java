package app.reflect;

/**
 * One cell of an ElementSet.
 */
public final class ListNode {
    final Object value;
    ListNode prev;
    ListNode next;

    ListNode(Object value) {
        this.value = value;
    }
}
