package app.table;

/**
 * Router component that finds free space. Registered in RouterSettings by its class.
 */
public interface Finder {
}
