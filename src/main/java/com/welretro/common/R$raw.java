/*
 * Holds three raw-resource ids as compile-time int constants, never instantiated.
 */
package com.welretro.common;

public final class R$raw {
  public static final int beep = 2131820553;

  public static final int bingo = 2131820554;

  public static final int eng = 2131820557;

  private R$raw() {}
}
