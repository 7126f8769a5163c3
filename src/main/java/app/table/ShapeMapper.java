package app.table;

/**
 * Router component that maps node shapes to obstacles. Registered in RouterSettings by its class.
 */
public interface ShapeMapper {
}
