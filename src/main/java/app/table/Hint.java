package app.table;

/**
 * The owner a job or animation runs for.
 */
interface Hint {
}
