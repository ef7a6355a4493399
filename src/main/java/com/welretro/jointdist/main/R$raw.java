/*
 * Holds the IDs of three raw resources, files packaged unprocessed, under prefix 0x7f11.
 */
package com.welretro.jointdist.main;

public final class R$raw {
  public static final int beep = 0x7f110009;
  public static final int bingo = 0x7f11000a;
  public static final int eng = 0x7f11000d;

  private R$raw() {}
}
