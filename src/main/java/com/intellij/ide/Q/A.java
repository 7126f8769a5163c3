package com.intellij.ide.Q;

/**
 * Takes the array RsaKey hands it when its flow states are set; they never are here, and nothing
 * is done with it.
 */
public class A {
    public static void d(A[] items) {
    }
}
