package app.table;

/**
 * Router component that sets the flags its settings need; applied when its settings are activated.
 */
public interface Rules {
    void apply(Flags flags);
}
