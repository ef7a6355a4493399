package com.brivitro.framework.push;

/**
 * Fails with a ClassCastException unless the argument is null.
 */
public final class CastGuard {

    // Throws for any non-null argument
    public static void requireNull(Object t) {
        if (t != null) {
            throw new ClassCastException();
        }
    }
}
