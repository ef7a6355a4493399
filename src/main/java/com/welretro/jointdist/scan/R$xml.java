/*
 * Holds the ids of the app's XML resources, type 0x15: file_paths is 2132082688 (0x7F150000), and
 * the ten entries run consecutively to zrn_provider_paths at 0x7F150009. The class defines nothing
 * else and cannot be instantiated.
 */
package com.welretro.jointdist.scan;

public final class R$xml {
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
