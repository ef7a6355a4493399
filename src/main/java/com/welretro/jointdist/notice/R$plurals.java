/*
 * Holds the int resource ID of one plurals resource, used for quantity strings.
 */
package com.welretro.jointdist.notice;

public final class R$plurals {
  public static final int mtrl_badge_content_description = 0x7f100000;

  private R$plurals() {
  }
}
