/*
 * Holds one plural-string identifier as a compile-time int constant.
 */
package com.welretro.common;

public final class R$plurals {
  public static final int mtrl_badge_content_description = 2131755008;

  private R$plurals() {}
}
