/*
 * Holds IDs for ten XML resources under type byte 0x15, with entries 0 through 9 assigned one
 * after another in name order.
 */
package com.welretro.jointdist.function;

public final class R$xml {
   /**
    * Worked decode: 2132082688 minus 2130706432 is 1376256, which is 0x150000, so the type byte is
    * 0x15 and the entry index is 0.
    */
   public static final int file_paths = 2132082688;
   public static final int network_security_config = 2132082689;
   public static final int rn_dev_preferences = 2132082690;
   public static final int standalone_badge = 2132082691;
   public static final int standalone_badge_gravity_bottom_end = 2132082692;
   public static final int standalone_badge_gravity_bottom_start = 2132082693;
   public static final int standalone_badge_gravity_top_start = 2132082694;
   public static final int standalone_badge_offset = 2132082695;
   public static final int util_code_provider_paths = 2132082696;
   public static final int zrn_provider_paths = 2132082697;

   private R$xml() {
   }
}
