/*
 * Holds one plurals resource ID, 0x7F100000: type byte 0x10, entry 0.
 */
package com.welretro.jointdist.function;

public final class R$plurals {
   public static final int mtrl_badge_content_description = 2131755008;

   private R$plurals() {
   }
}
