package com.jetbrains.common.internal.license.security.config;

/**
 * Licence settings. None is set here, so no flag is enabled.
 */
public final class Flags {
    private Flags() {
    }

    public static boolean isEnabled(long key, String name) {
        return false;
    }
}
