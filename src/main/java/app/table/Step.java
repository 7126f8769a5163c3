package app.table;

/**
 * One unit of a stepwise search.
 */
interface Step {
    /** Does the next piece of work; true when there is nothing left to do. */
    boolean advance();
}
