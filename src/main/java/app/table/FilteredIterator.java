/*
 * One Step of a search that walks the model's elements from the SearchState's start position. Each
 * advance pulls elements only while the state's pending collection is empty. It records each
 * element's index, visits it, and starts a SearchTask for elements the model accepts. A task that
 * completes on its first step is removed again.
 */
package app.table;

import java.util.Iterator;

import app.reflect.Group;

final class FilteredIterator implements Step{

    private final Iterator iterator;
    private final SearchState owner;

    FilteredIterator(SearchState owner){
        this.owner = owner;
        this.iterator = owner.model.iterate(SearchState.getStart(owner));
    }

    /**
     * Returns true when the iterator is exhausted and the most recently created task in this call,
     * if any, finished at once. It returns false when pending work stopped the loop with elements
     * still left.
     */
    public boolean advance() {
        boolean flag = RealizerSource.flowGuard;
        int added = 0;
        boolean remaining;
        while (true) {
            // Elements are only taken while nothing is pending
            if (this.iterator.hasNext()) {
                remaining = owner.pending.isEmpty();
                if (flag) {
                    break;
                }
                if (remaining) {
                    Group element = (Group) this.iterator.next();
                    owner.currentIndex.set(element.index());
                    owner.visit(element);
                    if (owner.model.accepts(element)) {
                        SearchTask task = new SearchTask(owner, element);
                        // slot is the new task's index, so remove(slot) drops exactly this task
                        // when its first step finishes it.
                        int slot = owner.tasks.size();
                        owner.tasks.add(task);
                        added = 1;
                        // A task that finishes at once is dropped again
                        if (task.step()) {
                            owner.tasks.remove(slot);
                            added = 0;
                        }
                    }
                    continue;
                }
            }
            remaining = this.iterator.hasNext();
            break;
        }
        return !remaining && added == 0;
    }
}
