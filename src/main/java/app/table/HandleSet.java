package app.table;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.geom.Shape;

/**
 * The handle positions of an overlay, in the order they were added.
 */
final class HandleSet implements Iterable<Shape> {
    private final List<Shape> handles = new ArrayList<Shape>();

    void add(Shape handle) {
        handles.add(handle);
    }

    boolean isEmpty() {
        return handles.isEmpty();
    }

    public Iterator<Shape> iterator() {
        return handles.iterator();
    }
}
