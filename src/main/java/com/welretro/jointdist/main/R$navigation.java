/*
 * Holds the single navigation graph resource ID, main_nav_home, under type prefix 0x7f0f.
 */
package com.welretro.jointdist.main;

public final class R$navigation {
  public static final int main_nav_home = 0x7f0f0002;

  private R$navigation() {}
}
