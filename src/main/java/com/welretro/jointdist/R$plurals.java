/*
 * Holds one plurals resource ID, read by quantity through Resources.getQuantityString.
 */
package com.welretro.jointdist;

public final class R$plurals {
  public static final int mtrl_badge_content_description = 0x7f100000;

  private R$plurals() {}
}
