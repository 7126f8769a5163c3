package app.table;

import java.util.BitSet;

/**
 * The routing flags of a view, one bit each, together with the router settings active for it.
 */
public final class Flags extends BitSet {
    private static final RouterRegistry registry = new RouterRegistry(new RegistryToken());
    private RouterSettings active;

    /** The router registry whose settings are activated on flags. */
    public static RouterRegistry getRouterRegistry() {
        return registry;
    }

    static RouterSettings activeSettings(Flags flags) {
        return flags.active;
    }

    static void setActiveSettings(Flags flags, RouterSettings settings) {
        flags.active = settings;
    }

    /** Clears every flag; the active settings stay. */
    void reset() {
        clear();
    }
}
