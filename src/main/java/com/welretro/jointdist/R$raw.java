/*
 * Lists the app's raw resources, files kept byte for byte and read by ID through
 * Resources.openRawResource, which returns an InputStream. Every field shares type byte 0x11, and
 * indexes run without gaps from 0x00 to 0x6e, 111 entries in ASCII name order. The private
 * constructor keeps the class a namespace only.
 */
package com.welretro.jointdist;

public final class R$raw {
  public static final int baishi_voice_001 = 0x7f110000;
  public static final int baishi_voice_002 = 0x7f110001;
  /**
   * Name digits skip values (001, 002, then 005) while IDs do not: baishi_voice_002 is 0x7f110001
   * and baishi_voice_005 is 0x7f110002, so a name's number cannot be turned into an ID by
   * arithmetic.
   */
  public static final int baishi_voice_005 = 0x7f110002;
  public static final int baishi_voice_006 = 0x7f110003;
  public static final int baishi_voice_007 = 0x7f110004;
  public static final int baishi_voice_008 = 0x7f110005;
  public static final int baishi_voice_009 = 0x7f110006;
  public static final int baishi_voice_010 = 0x7f110007;
  public static final int baishi_voice_011 = 0x7f110008;
  public static final int beep = 0x7f110009;
  public static final int bingo = 0x7f11000a;
  public static final int common_voice_10002 = 0x7f11000b;
  public static final int common_voice_30002 = 0x7f11000c;
  public static final int eng = 0x7f11000d;
  /**
   * The express_ names hold 18 consecutive indexes, 0x0e to 0x1f (14 to 31), and include both
   * express_fengwang and express_fw as separate entries.
   */
  public static final int express_anneng = 0x7f11000e;
  public static final int express_bestex = 0x7f11000f;
  public static final int express_chongfu = 0x7f110010;
  public static final int express_daishouhuokui = 0x7f110011;
  public static final int express_ems = 0x7f110012;
  public static final int express_fengwang = 0x7f110013;
  public static final int express_fw = 0x7f110014;
  public static final int express_jt = 0x7f110015;
  public static final int express_open_lock = 0x7f110016;
  public static final int express_phone = 0x7f110017;
  public static final int express_sto = 0x7f110018;
  public static final int express_tip_voice = 0x7f110019;
  public static final int express_tt = 0x7f11001a;
  public static final int express_yousu = 0x7f11001b;
  public static final int express_yto = 0x7f11001c;
  public static final int express_yunda = 0x7f11001d;
  public static final int express_zhongyou = 0x7f11001e;
  public static final int express_zto = 0x7f11001f;
  public static final int fw_voice_001 = 0x7f110020;
  public static final int fw_voice_002 = 0x7f110021;
  public static final int fw_voice_003 = 0x7f110022;
  public static final int fw_voice_004 = 0x7f110023;
  public static final int fw_voice_005 = 0x7f110024;
  public static final int fw_voice_006 = 0x7f110025;
  public static final int jt_voice_001 = 0x7f110026;
  public static final int jt_voice_002 = 0x7f110027;
  public static final int jt_voice_003 = 0x7f110028;
  public static final int jt_voice_004 = 0x7f110029;
  public static final int jt_voice_005 = 0x7f11002a;
  public static final int no_set_next_site = 0x7f11002b;
  public static final int ocr_tips = 0x7f11002c;
  /**
   * Index 0x2d (45); the digits in the name other_612 play no part in its ID.
   */
  public static final int other_612 = 0x7f11002d;
  /**
   * The twelve pro_ names take 0x2e to 0x39 (46 to 57), directly after other_612, because "ot"
   * sorts before "pr".
   */
  public static final int pro_anneng = 0x7f11002e;
  public static final int pro_bestex = 0x7f11002f;
  public static final int pro_ems = 0x7f110030;
  public static final int pro_fengwang = 0x7f110031;
  public static final int pro_jt = 0x7f110032;
  public static final int pro_sto = 0x7f110033;
  public static final int pro_tt = 0x7f110034;
  public static final int pro_yousu = 0x7f110035;
  public static final int pro_yto = 0x7f110036;
  public static final int pro_yunda = 0x7f110037;
  public static final int pro_zhongyou = 0x7f110038;
  public static final int pro_zto = 0x7f110039;
  public static final int scan_dj = 0x7f11003a;
  public static final int scan_dp = 0x7f11003b;
  public static final int scan_fj = 0x7f11003c;
  public static final int scan_fp = 0x7f11003d;
  public static final int scan_pj = 0x7f11003e;
  public static final int scan_qs = 0x7f11003f;
  /**
   * scanok comes after scan_qs because '_' (0x5f) sorts before 'o' (0x6f) in ASCII, which gives it
   * index 0x40 (64).
   */
  public static final int scanok = 0x7f110040;
  public static final int select_next_site = 0x7f110041;
  public static final int select_send_brand = 0x7f110042;
  public static final int sto_voice_001 = 0x7f110043;
  public static final int sto_voice_002 = 0x7f110044;
  public static final int sto_voice_003 = 0x7f110045;
  public static final int sto_voice_004 = 0x7f110046;
  public static final int sto_voice_005 = 0x7f110047;
  public static final int sto_voice_006 = 0x7f110048;
  public static final int sto_voice_007 = 0x7f110049;
  public static final int sto_voice_008 = 0x7f11004a;
  public static final int yto_voice_001 = 0x7f11004b;
  public static final int yto_voice_002 = 0x7f11004c;
  public static final int yto_voice_003 = 0x7f11004d;
  public static final int yto_voice_004 = 0x7f11004e;
  public static final int yto_voice_005 = 0x7f11004f;
  public static final int yto_voice_006 = 0x7f110050;
  public static final int yto_voice_007 = 0x7f110051;
  public static final int yto_voice_008 = 0x7f110052;
  public static final int yto_voice_009 = 0x7f110053;
  public static final int yto_voice_010 = 0x7f110054;
  public static final int yunda_voice_001 = 0x7f110055;
  public static final int yunda_voice_002 = 0x7f110056;
  public static final int yunda_voice_003 = 0x7f110057;
  public static final int yunda_voice_004 = 0x7f110058;
  public static final int yunda_voice_005 = 0x7f110059;
  public static final int yunda_voice_006 = 0x7f11005a;
  public static final int yunda_voice_007 = 0x7f11005b;
  public static final int yunda_voice_008 = 0x7f11005c;
  public static final int zto_voice_001 = 0x7f11005d;
  public static final int zto_voice_002 = 0x7f11005e;
  public static final int zto_voice_003 = 0x7f11005f;
  public static final int zto_voice_004 = 0x7f110060;
  public static final int zto_voice_005 = 0x7f110061;
  public static final int zto_voice_006 = 0x7f110062;
  public static final int zto_voice_007 = 0x7f110063;
  /**
   * The names jump from zto_voice_007 to zto_voice_009 while the IDs go from 0x63 to 0x64 (99 to
   * 100), so the ID of voice n is not a base value plus n.
   */
  public static final int zto_voice_009 = 0x7f110064;
  public static final int zto_voice_010 = 0x7f110065;
  public static final int zto_voice_011 = 0x7f110066;
  public static final int zto_voice_012 = 0x7f110067;
  public static final int zto_voice_013 = 0x7f110068;
  public static final int zto_voice_014 = 0x7f110069;
  public static final int zto_voice_015 = 0x7f11006a;
  public static final int zto_voice_016 = 0x7f11006b;
  public static final int zto_voice_017 = 0x7f11006c;
  public static final int zto_voice_018 = 0x7f11006d;
  /**
   * Last raw entry, 0x6e (110), which closes the gap-free range of 111 IDs.
   */
  public static final int zto_voice_019 = 0x7f11006e;

  private R$raw() {}
}
