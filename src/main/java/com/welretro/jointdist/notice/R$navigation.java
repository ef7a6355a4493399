/*
 * Holds the int resource ID of the notice_navigation navigation resource.
 */
package com.welretro.jointdist.notice;

public final class R$navigation {
  public static final int notice_navigation = 0x7f0f0006;

  private R$navigation() {
  }
}
