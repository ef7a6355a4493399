/*
 * Stand-in for the Honeywell decoder's symbology ids (com.honeywell.barcode.Symbology): the callers
 * index SYMS positionally (0..46).
 */
package com.honeywell.barcode;

public class Symbology {
    public static final int[] SYMS = new int[47];

    static {
        for (int i = 0; i < SYMS.length; i++) SYMS[i] = i + 1;
    }
}
