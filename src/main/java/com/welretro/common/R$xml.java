/*
 * Lists ten XML resource identifiers as static final int constants, running consecutively from
 * 2132082688 to 2132082697 in name order; none equals a value in the mipmap, plurals or raw
 * classes above.
 */
package com.welretro.common;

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

  /**
   * Private constructor blocks instantiation, as in the other resource classes.
   */
  private R$xml() {}
}
