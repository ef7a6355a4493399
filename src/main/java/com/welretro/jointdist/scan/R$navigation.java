/*
 * Holds the ids of two navigation graph resources, 0x7F0F0009 and 0x7F0F000C, as constants in a
 * class that cannot be instantiated.
 */
package com.welretro.jointdist.scan;

public final class R$navigation {
  public static final int scan_main_navigation = 2131689481;

  public static final int template_manage_navigation = 2131689484;

  private R$navigation() {
  }
}
