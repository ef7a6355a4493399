/*
 * Gives each navigation graph XML resource an int ID under type byte 0x0f; the thirteen entries,
 * in name order, take indexes 0x00 to 0x0c, and the private constructor keeps the class a
 * namespace only.
 */
package com.welretro.jointdist;

public final class R$navigation {
  /**
   * 0x7f0f0000 splits into package 0x7f, type 0x0f and index 0.
   */
  public static final int express_brand_navigation = 0x7f0f0000;
  public static final int function_config_navigation = 0x7f0f0001;
  public static final int main_nav_home = 0x7f0f0002;
  public static final int message_send_navigation = 0x7f0f0003;
  public static final int nav_category = 0x7f0f0004;
  public static final int navigation = 0x7f0f0005;
  public static final int notice_navigation = 0x7f0f0006;
  public static final int personal_nav = 0x7f0f0007;
  public static final int personal_nav_main = 0x7f0f0008;
  public static final int scan_main_navigation = 0x7f0f0009;
  public static final int search_nav = 0x7f0f000a;
  public static final int sign_type_navigation = 0x7f0f000b;
  public static final int template_manage_navigation = 0x7f0f000c;

  private R$navigation() {}
}
