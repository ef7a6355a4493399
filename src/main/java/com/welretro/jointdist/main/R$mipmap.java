/*
 * Holds the integer resource IDs of the app's mipmap images as public static final int fields,
 * which code passes to Android APIs that take a resource ID. In the Android resource ID layout,
 * the top byte 0x7f marks the app's own package, the next byte is the resource type, and the low
 * 16 bits number the entry. Every value in this class starts with 0x7f0e, so all of them share one
 * type byte. The fields are compile-time constants, so Java copies their values into each class
 * that reads them. A changed number only takes effect where those readers are compiled again.
 */
package com.welretro.jointdist.main;

public final class R$mipmap {
  /**
   * Worked split: 0x7f0e0000 breaks into package 0x7f, type 0x0e and entry 0x0000, and
   * agree_user_protocol_iv on the next line is entry 0x0001 of the same type.
   */
  public static final int agree_protocol_ic = 0x7f0e0000;
  public static final int agree_user_protocol_iv = 0x7f0e0001;
  /**
   * The entry numbers jump here from 0x0001 to 0x0003, so an ID cannot be worked out from a
   * field's position in this list; read each one by name.
   */
  public static final int baishi_rec_icon = 0x7f0e0003;
  public static final int bg_main_home = 0x7f0e0004;
  public static final int bg_main_home_yellow = 0x7f0e0005;
  public static final int btn_clear_edit = 0x7f0e0006;
  public static final int checked_icon = 0x7f0e0007;
  public static final int close_icon = 0x7f0e0008;
  public static final int common_ic_next_site = 0x7f0e0009;
  public static final int detail_has_img_icon = 0x7f0e000c;
  public static final int down_pull_selecet_iv = 0x7f0e000d;
  public static final int down_select_icon = 0x7f0e000e;
  public static final int expand_down_icon = 0x7f0e0010;
  public static final int expand_up_icon = 0x7f0e0011;
  public static final int express_select_icon = 0x7f0e0014;
  public static final int express_unselect_icon = 0x7f0e0015;
  public static final int eyes_close_iv = 0x7f0e0016;
  public static final int fengwang_rec_icon = 0x7f0e0017;
  public static final int has_img_icon = 0x7f0e0019;
  public static final int home_search_ic = 0x7f0e001a;
  public static final int ic_bottom_big_add = 0x7f0e001d;
  public static final int ic_camera_off = 0x7f0e001e;
  public static final int ic_check = 0x7f0e001f;
  public static final int ic_choose_off = 0x7f0e0020;
  public static final int ic_choose_on = 0x7f0e0021;
  public static final int ic_copy = 0x7f0e0022;
  public static final int ic_debug = 0x7f0e0023;
  public static final int ic_disp_guide = 0x7f0e0024;
  public static final int ic_edit = 0x7f0e0025;
  public static final int ic_edit_order = 0x7f0e0026;
  public static final int ic_flash_off = 0x7f0e0027;
  public static final int ic_home_tab_pro = 0x7f0e0028;
  public static final int ic_item_sign_type_check = 0x7f0e0029;
  /**
   * ic_launcher (0x7f0e002a) and ic_launcher_round (0x7f0e002b) are separate entries, so code that
   * wants a particular shape has to name that field, since neither value is derived from the
   * other.
   */
  public static final int ic_launcher = 0x7f0e002a;
  public static final int ic_launcher_round = 0x7f0e002b;
  public static final int ic_net_error = 0x7f0e002e;
  /**
   * The ic_rect_*_logo fields form one run of twelve consecutive IDs, 0x7f0e002f through
   * 0x7f0e003a (0x3a - 0x2f + 1 = 12). A table keyed on the part between ic_rect_ and _logo has to
   * map each key to its field by name. Offsets from the first ID would shift whenever an image is
   * added earlier in the sort order.
   */
  public static final int ic_rect_an_logo = 0x7f0e002f;
  public static final int ic_rect_bs_logo = 0x7f0e0030;
  public static final int ic_rect_ems_logo = 0x7f0e0031;
  public static final int ic_rect_fw_logo = 0x7f0e0032;
  public static final int ic_rect_jt_logo = 0x7f0e0033;
  public static final int ic_rect_sto_logo = 0x7f0e0034;
  public static final int ic_rect_tt_logo = 0x7f0e0035;
  public static final int ic_rect_yd_logo = 0x7f0e0036;
  public static final int ic_rect_ys_logo = 0x7f0e0037;
  public static final int ic_rect_yt_logo = 0x7f0e0038;
  public static final int ic_rect_zto_logo = 0x7f0e0039;
  public static final int ic_rect_zy_logo = 0x7f0e003a;
  public static final int ic_scan_expand = 0x7f0e003b;
  public static final int ic_scan_item_lock_delete = 0x7f0e003c;
  public static final int ic_scan_light = 0x7f0e003d;
  public static final int ic_setting_sign_type = 0x7f0e003e;
  public static final int ic_sms = 0x7f0e003f;
  public static final int ic_stock_choose = 0x7f0e0040;
  public static final int ic_stock_no_choose = 0x7f0e0041;
  public static final int ic_tab_item_problem_type = 0x7f0e0042;
  public static final int ic_tab_item_sign_type = 0x7f0e0043;
  public static final int ic_tab_item_sms = 0x7f0e0044;
  public static final int ic_take_photo = 0x7f0e0045;
  public static final int ic_take_photo_del = 0x7f0e0046;
  public static final int ic_un_check = 0x7f0e0047;
  /**
   * Selected and unselected looks are separate entries (0x7f0e0048 and 0x7f0e0049), so code that
   * toggles a check state has to refer to both fields.
   */
  public static final int ic_zmas_sdk_check_select = 0x7f0e0048;
  public static final int ic_zmas_sdk_check_unselect = 0x7f0e0049;
  public static final int ic_zmas_sdk_close = 0x7f0e004a;
  public static final int ic_zmas_sdk_photo = 0x7f0e004b;
  public static final int ic_zmas_sdk_remove = 0x7f0e004c;
  public static final int ic_zmas_sdk_video_play = 0x7f0e004d;
  public static final int icon_calendar_last = 0x7f0e004e;
  public static final int icon_calendar_next = 0x7f0e004f;
  public static final int icon_compony_zto = 0x7f0e0050;
  public static final int icon_empty_nosales = 0x7f0e0051;
  public static final int icon_expection_handle = 0x7f0e0052;
  public static final int icon_fold_close = 0x7f0e0053;
  public static final int icon_fold_open = 0x7f0e0054;
  public static final int icon_lock_close = 0x7f0e0055;
  public static final int icon_lock_open = 0x7f0e0056;
  public static final int icon_main_home_dao = 0x7f0e0057;
  public static final int icon_main_home_fa = 0x7f0e0058;
  public static final int icon_main_home_merge = 0x7f0e0059;
  public static final int icon_main_home_qian = 0x7f0e005a;
  public static final int icon_main_home_scan = 0x7f0e005b;
  public static final int icon_main_question = 0x7f0e005c;
  public static final int icon_push_scan = 0x7f0e005d;
  public static final int icon_recieve_push = 0x7f0e005e;
  public static final int icon_sacn_back = 0x7f0e005f;
  public static final int icon_search = 0x7f0e0060;
  public static final int icon_search_white_bg = 0x7f0e0061;
  public static final int icon_web_audio_off = 0x7f0e0062;
  public static final int icon_web_audio_on = 0x7f0e0063;
  public static final int icon_web_end_call = 0x7f0e0064;
  public static final int icon_web_error = 0x7f0e0065;
  public static final int icon_web_load_move = 0x7f0e0066;
  public static final int icon_web_loading = 0x7f0e0067;
  public static final int icon_web_phone_call_avater = 0x7f0e0068;
  public static final int icon_web_pop_close = 0x7f0e0069;
  public static final int icon_web_share_about = 0x7f0e006a;
  public static final int icon_web_share_browser = 0x7f0e006b;
  public static final int icon_web_share_dingding = 0x7f0e006c;
  public static final int icon_web_share_link = 0x7f0e006d;
  public static final int icon_web_share_moment = 0x7f0e006e;
  public static final int icon_web_share_refresh = 0x7f0e006f;
  public static final int icon_web_share_reopen = 0x7f0e0070;
  public static final int icon_web_share_wechat = 0x7f0e0071;
  /**
   * The icon_web_title_* images come in _dark and _light pairs with adjacent IDs, e.g. back_dark
   * 0x7f0e0072 and back_light 0x7f0e0073. The gap of 1 comes only from the values rising in step
   * with the alphabetical order of the names. Switching theme by adding 1 to an ID would land on
   * the wrong image once an entry sorts in between.
   */
  public static final int icon_web_title_back_dark = 0x7f0e0072;
  public static final int icon_web_title_back_light = 0x7f0e0073;
  public static final int icon_web_title_close_dark = 0x7f0e0074;
  public static final int icon_web_title_close_light = 0x7f0e0075;
  public static final int icon_web_title_delete_dark = 0x7f0e0076;
  public static final int icon_web_title_delete_light = 0x7f0e0077;
  public static final int icon_web_title_home_dark = 0x7f0e0078;
  public static final int icon_web_title_home_light = 0x7f0e0079;
  public static final int icon_web_title_more_dark = 0x7f0e007a;
  public static final int icon_web_title_more_light = 0x7f0e007b;
  public static final int icon_web_toast_icon_fail = 0x7f0e007c;
  public static final int icon_web_toast_icon_success = 0x7f0e007d;
  /**
   * The icon_zmas_* fields run from 0x7f0e007e to 0x7f0e00b7 in one block. Within the block,
   * icon_zmas_sdk_* sorts after icon_zmas_progress_* and before icon_zmas_toast_*, which is why
   * the sdk icons sit in the middle of the numbers.
   */
  public static final int icon_zmas_dialog_input_clear = 0x7f0e007e;
  public static final int icon_zmas_progress_loading = 0x7f0e007f;
  public static final int icon_zmas_sdk_app = 0x7f0e0080;
  public static final int icon_zmas_sdk_battery = 0x7f0e0081;
  public static final int icon_zmas_sdk_cpu = 0x7f0e0082;
  public static final int icon_zmas_sdk_hz = 0x7f0e0083;
  public static final int icon_zmas_sdk_log = 0x7f0e0084;
  public static final int icon_zmas_sdk_memory = 0x7f0e0085;
  public static final int icon_zmas_sdk_net = 0x7f0e0086;
  public static final int icon_zmas_sdk_phone = 0x7f0e0087;
  public static final int icon_zmas_sdk_photo_adjust = 0x7f0e0088;
  public static final int icon_zmas_sdk_photo_arrow_down = 0x7f0e0089;
  public static final int icon_zmas_sdk_photo_artwork_check = 0x7f0e008a;
  public static final int icon_zmas_sdk_photo_artwork_no_check = 0x7f0e008b;
  public static final int icon_zmas_sdk_photo_back = 0x7f0e008c;
  public static final int icon_zmas_sdk_photo_camera = 0x7f0e008d;
  public static final int icon_zmas_sdk_photo_cancel = 0x7f0e008e;
  /**
   * Pressed and normal looks are separate entries, here cancel at 0x7f0e008e and cancel_pressed at
   * 0x7f0e008f. Code that swaps images on touch has to hold both IDs, because no state is encoded
   * in the number itself.
   */
  public static final int icon_zmas_sdk_photo_cancel_pressed = 0x7f0e008f;
  public static final int icon_zmas_sdk_photo_checked = 0x7f0e0090;
  public static final int icon_zmas_sdk_photo_clip = 0x7f0e0091;
  public static final int icon_zmas_sdk_photo_clip_checked = 0x7f0e0092;
  public static final int icon_zmas_sdk_photo_delete = 0x7f0e0093;
  public static final int icon_zmas_sdk_photo_delete_gray = 0x7f0e0094;
  public static final int icon_zmas_sdk_photo_delete_while = 0x7f0e0095;
  public static final int icon_zmas_sdk_photo_doodle = 0x7f0e0096;
  public static final int icon_zmas_sdk_photo_doodle_checked = 0x7f0e0097;
  public static final int icon_zmas_sdk_photo_edit_clip = 0x7f0e0098;
  public static final int icon_zmas_sdk_photo_edit_clip_adjust = 0x7f0e0099;
  public static final int icon_zmas_sdk_photo_edit_clip_cancel = 0x7f0e009a;
  public static final int icon_zmas_sdk_photo_edit_clip_cancel_pressed = 0x7f0e009b;
  public static final int icon_zmas_sdk_photo_edit_clip_checked = 0x7f0e009c;
  public static final int icon_zmas_sdk_photo_edit_clip_ok = 0x7f0e009d;
  public static final int icon_zmas_sdk_photo_edit_clip_ok_pressed = 0x7f0e009e;
  public static final int icon_zmas_sdk_photo_edit_clip_rotate = 0x7f0e009f;
  public static final int icon_zmas_sdk_photo_edit_clip_rotate_pressed = 0x7f0e00a0;
  public static final int icon_zmas_sdk_photo_edit_doodle = 0x7f0e00a1;
  public static final int icon_zmas_sdk_photo_edit_doodle_checked = 0x7f0e00a2;
  public static final int icon_zmas_sdk_photo_edit_mosaic = 0x7f0e00a3;
  public static final int icon_zmas_sdk_photo_edit_mosaic_checked = 0x7f0e00a4;
  public static final int icon_zmas_sdk_photo_edit_sticker_delete = 0x7f0e00a5;
  public static final int icon_zmas_sdk_photo_edit_text = 0x7f0e00a6;
  public static final int icon_zmas_sdk_photo_edit_text_checked = 0x7f0e00a7;
  public static final int icon_zmas_sdk_photo_mosaic = 0x7f0e00a8;
  public static final int icon_zmas_sdk_photo_mosaic_checked = 0x7f0e00a9;
  public static final int icon_zmas_sdk_photo_ok = 0x7f0e00aa;
  public static final int icon_zmas_sdk_photo_ok_pressed = 0x7f0e00ab;
  public static final int icon_zmas_sdk_photo_repeal = 0x7f0e00ac;
  public static final int icon_zmas_sdk_photo_rotate = 0x7f0e00ad;
  public static final int icon_zmas_sdk_photo_rotate_pressed = 0x7f0e00ae;
  public static final int icon_zmas_sdk_photo_text = 0x7f0e00af;
  public static final int icon_zmas_sdk_photo_undo = 0x7f0e00b0;
  public static final int icon_zmas_sdk_photo_undo_disable = 0x7f0e00b1;
  public static final int icon_zmas_sdk_photo_video_play = 0x7f0e00b2;
  public static final int icon_zmas_sdk_photo_video_tag = 0x7f0e00b3;
  public static final int icon_zmas_sdk_scan = 0x7f0e00b4;
  public static final int icon_zmas_sdk_test = 0x7f0e00b5;
  public static final int icon_zmas_toast_error = 0x7f0e00b6;
  public static final int icon_zmas_toast_success = 0x7f0e00b7;
  /**
   * The image_ic_* run (0x7f0e00b8 to 0x7f0e00c9) uses suffixes that also appear in the
   * icon_zmas_sdk_photo_* edit icons, such as clip, doodle and mosaic with their _checked forms.
   * Each set still has its own IDs, so pointing code at one set leaves the other untouched.
   */
  public static final int image_ic_adjust = 0x7f0e00b8;
  public static final int image_ic_cancel = 0x7f0e00b9;
  public static final int image_ic_cancel_pressed = 0x7f0e00ba;
  public static final int image_ic_clip = 0x7f0e00bb;
  public static final int image_ic_clip_checked = 0x7f0e00bc;
  public static final int image_ic_delete = 0x7f0e00bd;
  public static final int image_ic_doodle = 0x7f0e00be;
  public static final int image_ic_doodle_checked = 0x7f0e00bf;
  public static final int image_ic_mosaic = 0x7f0e00c0;
  public static final int image_ic_mosaic_checked = 0x7f0e00c1;
  public static final int image_ic_ok = 0x7f0e00c2;
  public static final int image_ic_ok_pressed = 0x7f0e00c3;
  public static final int image_ic_rotate = 0x7f0e00c4;
  public static final int image_ic_rotate_pressed = 0x7f0e00c5;
  public static final int image_ic_text = 0x7f0e00c6;
  public static final int image_ic_text_checked = 0x7f0e00c7;
  public static final int image_ic_undo = 0x7f0e00c8;
  public static final int image_ic_undo_disable = 0x7f0e00c9;
  public static final int img_example_icon = 0x7f0e00cc;
  public static final int img_placeholder = 0x7f0e00cd;
  public static final int jt_rec_icon = 0x7f0e00ce;
  public static final int navi_back = 0x7f0e00d5;
  public static final int next_branch_empty = 0x7f0e00d7;
  public static final int next_step_ic = 0x7f0e00d8;
  public static final int notice_bg = 0x7f0e00da;
  public static final int oval = 0x7f0e00db;
  public static final int password_eyes_ic = 0x7f0e00dc;
  public static final int people_ic = 0x7f0e00dd;
  public static final int problem_must_img_icon = 0x7f0e00e0;
  public static final int problem_tips_close_icon = 0x7f0e00e1;
  public static final int question_icon = 0x7f0e00e3;
  public static final int read_all_icon = 0x7f0e00e4;
  public static final int sign_has_img_icon = 0x7f0e00e7;
  public static final int sms_icon = 0x7f0e00e8;
  public static final int status_open = 0x7f0e00ea;
  public static final int sto_rec_icon = 0x7f0e00eb;
  /**
   * The spelling stutas_close, unlike status_open two lines up, is the identifier itself. A
   * reference written as status_close names no field in this class and will not compile.
   */
  public static final int stutas_close = 0x7f0e00ec;
  public static final int take_care_icon = 0x7f0e00ed;
  public static final int tips_icon = 0x7f0e00ee;
  public static final int title_question_icon = 0x7f0e00ef;
  public static final int unchecked_icon = 0x7f0e00f1;
  public static final int upload_icon = 0x7f0e00f2;
  public static final int url_icon_action_left = 0x7f0e00f3;
  public static final int yto_circle_icon = 0x7f0e00f6;
  public static final int yto_rec_icon = 0x7f0e00f7;
  public static final int yunda_rec_icon = 0x7f0e00f8;
  public static final int zfb_icon = 0x7f0e00f9;
  /**
   * The zmas_sdk_scan_* fields, 0x7f0e00fa to 0x7f0e00fe, sort after zfb_icon and before the zto_*
   * names. They therefore sit apart from the icon_zmas_sdk_scan entry at 0x7f0e00b4, even though
   * the prefixes look alike.
   */
  public static final int zmas_sdk_scan_back = 0x7f0e00fa;
  public static final int zmas_sdk_scan_flashlight_off = 0x7f0e00fb;
  public static final int zmas_sdk_scan_flashlight_on = 0x7f0e00fc;
  public static final int zmas_sdk_scan_oval = 0x7f0e00fd;
  public static final int zmas_sdk_scan_photo = 0x7f0e00fe;
  public static final int zto_logo_ic = 0x7f0e00ff;
  public static final int zto_rec_icon = 0x7f0e0100;
  /**
   * The last entry, 0x0101 (257), is larger than one byte can hold, so entry numbers need the full
   * low 16 bits of the ID and cannot be squeezed into 8.
   */
  public static final int ztp_loading = 0x7f0e0101;

  /**
   * A private constructor with no other constructors means the class cannot be instantiated; it
   * only groups the static constants.
   */
  private R$mipmap() {}
}
