/*
 * Keeps the first and last cells and links every cell both ways, so appending and removing a given
 * cell need no search; cursor and iterator both walk forward from the first cell.
 */
package app.reflect;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * A doubly linked list whose cells are handed out, so that a cell can be removed without a search.
 */
public class ElementSet implements Iterable<Object> {
    private ListNode first;
    private ListNode last;

    public ListNode append(Object value) {
        ListNode cell = new ListNode(value);
        cell.prev = last;
        if (last == null) first = cell; else last.next = cell;
        last = cell;
        return cell;
    }

    public void removeCell(ListNode cell) {
        // Patches the neighbours' links, or moves first or last when the cell sits at an end.
        if (cell.prev == null) first = cell.next; else cell.prev.next = cell.next;
        if (cell.next == null) last = cell.prev; else cell.next.prev = cell.prev;
        // Clears the removed cell's own links.
        cell.prev = cell.next = null;
    }

    public void clear() {
        first = last = null;
    }

    public ElementCursor cursor() {
        return new ElementCursor(first);
    }

    public Iterator<Object> iterator() {
        return new Iterator<Object>() {
            private ListNode cell = first;

            public boolean hasNext() {
                return cell != null;
            }

            public Object next() {
                // Past the end it throws, as the Iterator contract asks.
                if (cell == null) throw new NoSuchElementException();
                Object value = cell.value;
                cell = cell.next;
                return value;
            }
        };
    }
}
