package app.table;

import app.reflect.Group;

/**
 * The work a search does on one accepted element: it hands the element over as a match.
 */
final class SearchTask {
    private final SearchState owner;
    private final Group element;

    SearchTask(SearchState owner, Group element) {
        this.owner = owner;
        this.element = element;
    }

    /** Puts the element among the owner's pending matches; the task is then done. */
    boolean step() {
        owner.pending.add(element);
        return true;
    }
}
