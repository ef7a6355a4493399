/*
 * Holds IDs of three raw files: type byte 0x11, entries 9, 10 and 13.
 */
package com.welretro.jointdist.function;

public final class R$raw {
   public static final int beep = 2131820553;
   public static final int bingo = 2131820554;
   public static final int eng = 2131820557;

   private R$raw() {
   }
}
