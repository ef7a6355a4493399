/*
 * Holds int IDs for XML resources, all with type byte 0x15 and entry indices 0 through 9, ordered
 * by name.
 */
package com.welretro.jointdist.login;

public final class R$xml {
  /**
   * Entry 0 of this type. Like every constant here, it is inlined into each caller when that
   * caller is compiled.
   */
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
