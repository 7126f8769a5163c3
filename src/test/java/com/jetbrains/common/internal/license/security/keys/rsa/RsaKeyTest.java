/*
 * Expects the RsaKey constructor to throw for these arguments; any Throwable counts, and key
 * staying null shows no object was made.
 */
package com.jetbrains.common.internal.license.security.keys.rsa;

import static org.junit.Assert.*;

import java.math.BigInteger;

import org.junit.Test;

public class RsaKeyTest {
    @Test
    public void constructingAKeyIsRefused() {
        RsaKey key = null;
        try {
            key = new RsaKey(1, false, BigInteger.valueOf(65537), BigInteger.valueOf(3), 1, (short) 1);
        } catch (Throwable expected) {
            // refused: the key's check cannot pass here
        }
        assertNull(key);
    }
}
