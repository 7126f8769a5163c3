/*
 * Checks the default methods of ItemStore through Store, a minimal implementation whose stubs
 * return null or do nothing and which hands out one fixed current item. findItem falls back to
 * that current item for any id, negative included, and getDescription to null, while a subclass
 * overriding both gets its own values.
 */
package com.intellij.ide.state;

import static org.junit.Assert.*;

import com.intellij.ide.model.Item;
import com.intellij.ide.model.Options;
import com.intellij.ide.model.Result;
import com.intellij.ide.model.context.Context;

import java.util.Collection;

import org.junit.Test;

public class ItemStoreTest {
    static class Store implements ItemStore {
        final Item current = new Item();
        public Context getContext() { return null; }
        public Item getCurrentItem() { return current; }
        public Collection listItemsById(long elementId) { return null; }
        public Result resolve(Item element, long options) { return null; }
        public Collection listChildren(Item element, long maxCount) { return null; }
        public Result createEntry(Item parent, Options newEntry, int index, char recursive, short zombie) { return null; }
        public String getLabel(long process, Item item) { return null; }
        public void clearEntry(long process, Item item) { }
        public void setExpanded(boolean onOff, long mask) { }
    }

    @Test
    public void defaultsGiveTheCurrentItemAndNoDescriptionUnlessOverridden() {
        Store store = new Store();
        assertSame(store.current, store.findItem(42));
        // A negative id also yields the current item.
        assertSame(store.current, store.findItem(-1));
        assertNull(store.getDescription());

        Item own = new Item();
        // Overrides on an anonymous subclass of Store take the place of both defaults.
        ItemStore custom = new Store() {
            public Item findItem(long id) { return own; }
            public String getDescription() { return "own"; }
        };
        assertSame(own, custom.findItem(1));
        assertEquals("own", custom.getDescription());
    }
}
