package app.table;

/**
 * Router component that maps edges to ports. Registered in RouterSettings by its class.
 */
public interface Mapper {
}
