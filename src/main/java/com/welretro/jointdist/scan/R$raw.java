/*
 * Lists the ids of the app's raw resources, which Android stores unprocessed and opens by id, for
 * example through Resources.openRawResource. Every value has package 0x7F and type 0x11:
 * baishi_voice_001 is 2131820544, which is 0x7F110000, entry 0. Like the other R$ classes here, it
 * only carries constants and has a private constructor.
 */
package com.welretro.jointdist.scan;

public final class R$raw {
  public static final int baishi_voice_001 = 2131820544;

  public static final int baishi_voice_002 = 2131820545;

  /**
   * The number in the names skips from 002 to 005, but the ids stay consecutive (2131820545, then
   * 2131820546): the entry index counts the listed resources, not the digits in their names, so a
   * name's suffix cannot be turned into an id by arithmetic.
   */
  public static final int baishi_voice_005 = 2131820546;

  public static final int baishi_voice_006 = 2131820547;

  public static final int baishi_voice_007 = 2131820548;

  public static final int baishi_voice_008 = 2131820549;

  public static final int baishi_voice_009 = 2131820550;

  public static final int baishi_voice_010 = 2131820551;

  public static final int baishi_voice_011 = 2131820552;

  public static final int beep = 2131820553;

  public static final int bingo = 2131820554;

  public static final int common_voice_10002 = 2131820555;

  public static final int common_voice_30002 = 2131820556;

  public static final int eng = 2131820557;

  public static final int express_anneng = 2131820558;

  public static final int express_bestex = 2131820559;

  public static final int express_chongfu = 2131820560;

  public static final int express_daishouhuokui = 2131820561;

  public static final int express_ems = 2131820562;

  public static final int express_fengwang = 2131820563;

  public static final int express_fw = 2131820564;

  public static final int express_jt = 2131820565;

  public static final int express_open_lock = 2131820566;

  public static final int express_phone = 2131820567;

  public static final int express_sto = 2131820568;

  public static final int express_tip_voice = 2131820569;

  public static final int express_tt = 2131820570;

  public static final int express_yousu = 2131820571;

  public static final int express_yto = 2131820572;

  public static final int express_yunda = 2131820573;

  public static final int express_zhongyou = 2131820574;

  public static final int express_zto = 2131820575;

  public static final int fw_voice_001 = 2131820576;

  public static final int fw_voice_002 = 2131820577;

  public static final int fw_voice_003 = 2131820578;

  public static final int fw_voice_004 = 2131820579;

  public static final int fw_voice_005 = 2131820580;

  public static final int fw_voice_006 = 2131820581;

  public static final int jt_voice_001 = 2131820582;

  public static final int jt_voice_002 = 2131820583;

  public static final int jt_voice_003 = 2131820584;

  public static final int jt_voice_004 = 2131820585;

  public static final int jt_voice_005 = 2131820586;

  /**
   * Unlike the mipmap table, this list has no holes: each field's id is exactly one above the one
   * before, from entry 0 to entry 110 at zto_voice_019, so there are 111 entries in all.
   */
  public static final int no_set_next_site = 2131820587;

  public static final int ocr_tips = 2131820588;

  public static final int other_612 = 2131820589;

  public static final int pro_anneng = 2131820590;

  public static final int pro_bestex = 2131820591;

  public static final int pro_ems = 2131820592;

  public static final int pro_fengwang = 2131820593;

  public static final int pro_jt = 2131820594;

  public static final int pro_sto = 2131820595;

  public static final int pro_tt = 2131820596;

  public static final int pro_yousu = 2131820597;

  public static final int pro_yto = 2131820598;

  public static final int pro_yunda = 2131820599;

  public static final int pro_zhongyou = 2131820600;

  public static final int pro_zto = 2131820601;

  public static final int scan_dj = 2131820602;

  public static final int scan_dp = 2131820603;

  public static final int scan_fj = 2131820604;

  public static final int scan_fp = 2131820605;

  public static final int scan_pj = 2131820606;

  public static final int scan_qs = 2131820607;

  /**
   * scanok comes after scan_qs because the underscore (0x5F) sorts before lowercase letters (from
   * 0x61), so the scan_* names take the lower ids 2131820602 to 2131820607 and scanok gets
   * 2131820608.
   */
  public static final int scanok = 2131820608;

  public static final int select_next_site = 2131820609;

  public static final int select_send_brand = 2131820610;

  public static final int sto_voice_001 = 2131820611;

  public static final int sto_voice_002 = 2131820612;

  public static final int sto_voice_003 = 2131820613;

  public static final int sto_voice_004 = 2131820614;

  public static final int sto_voice_005 = 2131820615;

  public static final int sto_voice_006 = 2131820616;

  public static final int sto_voice_007 = 2131820617;

  public static final int sto_voice_008 = 2131820618;

  public static final int yto_voice_001 = 2131820619;

  public static final int yto_voice_002 = 2131820620;

  public static final int yto_voice_003 = 2131820621;

  public static final int yto_voice_004 = 2131820622;

  public static final int yto_voice_005 = 2131820623;

  public static final int yto_voice_006 = 2131820624;

  public static final int yto_voice_007 = 2131820625;

  public static final int yto_voice_008 = 2131820626;

  public static final int yto_voice_009 = 2131820627;

  public static final int yto_voice_010 = 2131820628;

  public static final int yunda_voice_001 = 2131820629;

  public static final int yunda_voice_002 = 2131820630;

  public static final int yunda_voice_003 = 2131820631;

  public static final int yunda_voice_004 = 2131820632;

  public static final int yunda_voice_005 = 2131820633;

  public static final int yunda_voice_006 = 2131820634;

  public static final int yunda_voice_007 = 2131820635;

  public static final int yunda_voice_008 = 2131820636;

  public static final int zto_voice_001 = 2131820637;

  public static final int zto_voice_002 = 2131820638;

  public static final int zto_voice_003 = 2131820639;

  public static final int zto_voice_004 = 2131820640;

  public static final int zto_voice_005 = 2131820641;

  public static final int zto_voice_006 = 2131820642;

  public static final int zto_voice_007 = 2131820643;

  /**
   * The name jumps from 007 to 009 while the id rises by one, from 2131820643 to 2131820644,
   * following the same rule as the baishi entries.
   */
  public static final int zto_voice_009 = 2131820644;

  public static final int zto_voice_010 = 2131820645;

  public static final int zto_voice_011 = 2131820646;

  public static final int zto_voice_012 = 2131820647;

  public static final int zto_voice_013 = 2131820648;

  public static final int zto_voice_014 = 2131820649;

  public static final int zto_voice_015 = 2131820650;

  public static final int zto_voice_016 = 2131820651;

  public static final int zto_voice_017 = 2131820652;

  public static final int zto_voice_018 = 2131820653;

  /**
   * Last entry: 2131820654 - 2131820544 = 110, written 0x7F11006E.
   */
  public static final int zto_voice_019 = 2131820654;

  /**
   * Private, so the class serves only as a holder of static constants.
   */
  private R$raw() {
  }
}
