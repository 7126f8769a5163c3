package app.table;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import app.reflect.Group;

/**
 * A search that hands out the elements its filter accepts one at a time, resuming after the last
 * element it looked at.
 */
final class SearchState {
    /** What is searched and which elements match. */
    interface Filter {
        /** The elements from the given position on. */
        Iterator iterate(int start);

        boolean accepts(Group element);
    }

    final Filter model;
    final ArrayDeque<Group> pending = new ArrayDeque<Group>();
    final AtomicInteger currentIndex = new AtomicInteger(-1);
    final List<SearchTask> tasks = new ArrayList<SearchTask>();
    final List<Group> visited = new ArrayList<Group>();
    private final Step step;
    private boolean finished;

    SearchState(Filter model) {
        this.model = model;
        this.step = new FilteredIterator(this);
    }

    /** The position after the last element looked at. */
    static int getStart(SearchState state) {
        return state.currentIndex.get() + 1;
    }

    void visit(Group element) {
        visited.add(element);
    }

    /** The next match, or null when the search is through. */
    Group next() {
        while (pending.isEmpty() && !finished) {
            finished = step.advance();
        }
        return pending.poll();
    }
}
