/*
 * Iterator over exactly one item: the first next returns it and any later call throws
 * NoSuchElementException. remove is never supported. A null item is still returned once.
 */
package app.table;

import java.util.Iterator;
import java.util.NoSuchElementException;

class SingleItemIterator implements Iterator {
    private boolean hasMore;
    private final Object item;

    public SingleItemIterator(Object item) {
        this.item = item;
        hasMore = true;
    }

    public boolean hasNext() {
        return hasMore;
    }

    public Object next() {
        if (!hasMore)
            throw new NoSuchElementException();

        hasMore = false;
        
        return item;
    }

    public void remove() {
        throw new UnsupportedOperationException();
    }
}
