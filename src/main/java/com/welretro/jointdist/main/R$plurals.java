/*
 * Holds the one plurals resource ID, for quantity-dependent text, under prefix 0x7f10.
 */
package com.welretro.jointdist.main;

public final class R$plurals {
  public static final int mtrl_badge_content_description = 0x7f100000;

  private R$plurals() {}
}
