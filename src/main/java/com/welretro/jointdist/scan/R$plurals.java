/*
 * Holds one quantity-string (plurals) resource id, 0x7F100000, of the kind getQuantityString
 * accepts.
 */
package com.welretro.jointdist.scan;

public final class R$plurals {
  public static final int mtrl_badge_content_description = 2131755008;

  private R$plurals() {
  }
}
