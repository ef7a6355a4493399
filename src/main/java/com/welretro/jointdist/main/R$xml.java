/*
 * Holds the IDs of ten XML resources, numbered 0x7f150000 through 0x7f150009 under the shared
 * prefix 0x7f15, for Android APIs that load XML by resource ID. The private constructor prevents
 * instances, so the class only groups these constants.
 */
package com.welretro.jointdist.main;

public final class R$xml {
  public static final int file_paths = 0x7f150000;
  public static final int network_security_config = 0x7f150001;
  public static final int rn_dev_preferences = 0x7f150002;
  public static final int standalone_badge = 0x7f150003;
  public static final int standalone_badge_gravity_bottom_end = 0x7f150004;
  public static final int standalone_badge_gravity_bottom_start = 0x7f150005;
  public static final int standalone_badge_gravity_top_start = 0x7f150006;
  public static final int standalone_badge_offset = 0x7f150007;
  public static final int util_code_provider_paths = 0x7f150008;
  public static final int zrn_provider_paths = 0x7f150009;

  private R$xml() {}
}
