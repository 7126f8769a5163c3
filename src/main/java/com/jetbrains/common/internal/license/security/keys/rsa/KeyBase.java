package com.jetbrains.common.internal.license.security.keys.rsa;

/**
 * Base of the licence keys. No flow states are set, so every key is checked in full.
 */
public abstract class KeyBase {
    protected KeyBase(boolean preset) {
    }

    static String[] getFlowStates() {
        return null;
    }
}
