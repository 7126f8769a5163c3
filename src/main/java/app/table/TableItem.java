package app.table;

/**
 * An item of the table that a SelectionHandler is given.
 */
interface TableItem {
}
