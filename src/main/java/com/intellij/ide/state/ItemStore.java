/*
 * Declares the contract for looking up, listing, resolving, creating, labelling and clearing items
 * within a context; only the lookup and description methods have default bodies.
 */
package com.intellij.ide.state;

import com.intellij.ide.model.Item;
import com.intellij.ide.model.Options;
import com.intellij.ide.model.Result;
import com.intellij.ide.model.context.Context;
import com.intellij.openapi.util.NlsContexts;

import java.util.Collection;

import org.jetbrains.annotations.Nls;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ItemStore {
    Context getContext();

    /**
     * The default ignores the id and returns whatever getCurrentItem gives, so it can return null.
     */
    @Nullable
    default Item findItem(long id) {
        return getCurrentItem();
    }

    /**
     * Implementations without a description can keep this default, which returns null.
     */
    @Nullable
    default @NlsContexts.DetailedDescription String getDescription() {
        return null;
    }

    @Nullable Item getCurrentItem();
    Collection listItemsById(long elementId);
    Result resolve(Item element, long options);
    @NotNull Collection listChildren(Item element, long maxCount);
    /**
     * Declared to throw any checked exception, so callers must catch or propagate it.
     */
    Result createEntry(Item parent, Options newEntry, int index, char recursive, short zombie) throws Exception;
    @Nls String getLabel(long process, Item item);
    void clearEntry(long process, Item item);
    void setExpanded(boolean onOff, long mask);
}
