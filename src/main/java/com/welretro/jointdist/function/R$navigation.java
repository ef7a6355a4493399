/*
 * Holds one navigation-graph resource ID: type byte 0x0F, entry 1.
 */
package com.welretro.jointdist.function;

public final class R$navigation {
   public static final int function_config_navigation = 2131689473;

   private R$navigation() {
   }
}
