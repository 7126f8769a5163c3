package app.table;

/**
 * Something interaction modes are installed on or belong to.
 */
public interface ModeHost {
}
