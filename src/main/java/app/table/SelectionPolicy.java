package app.table;

import app.reflect.Group;

/**
 * Tells whether a group is selected.
 */
public interface SelectionPolicy {
    boolean allows(Group g);
}
