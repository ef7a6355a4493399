/*
 * Holds the single plurals resource ID, with type byte 0x10, as a static constant.
 */
package com.welretro.jointdist.login;

public final class R$plurals {
  public static final int mtrl_badge_content_description = 0x7f100000;

  private R$plurals() {}
}
