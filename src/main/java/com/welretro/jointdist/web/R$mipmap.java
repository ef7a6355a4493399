/*
 * Holds one int constant per mipmap image resource, so code names an icon by field instead of by
 * number; that int is what Android image calls such as ImageView.setImageResource or
 * Resources.getDrawable accept, and the platform resolves it at run time to the image for the
 * screen density. The class keeps no state beyond these constants and has no methods, so there is
 * no call order to respect. Each field is a static final int set from a literal, which Java treats
 * as a compile-time constant and copies into every class that reads it, so a changed value reaches
 * a caller only once that caller is recompiled.
 */
package com.welretro.jointdist.web;

public final class R$mipmap {
    /**
     * Private and empty, so together with the final class modifier nothing can create or extend
     * this class, and the static fields are its only use.
     */
    private R$mipmap() {
    }

    /**
     * The values are all different and rise with the field names in alphabetical order, but they
     * are not consecutive: this one is followed by 2131623937 and then 2131623939, so never derive
     * one ID by adding an offset to another; read each from its own field.
     */
    public static final int agree_protocol_ic = 2131623936;

    public static final int agree_user_protocol_iv = 2131623937;

    /**
     * The *_rec_icon fields (baishi, fengwang, jt, sto, yto, yunda, zto) sit apart from each other
     * in name order rather than as a block, and none shares a value with the ic_rect_*_logo
     * fields, so the two sets are separate resources.
     */
    public static final int baishi_rec_icon = 2131623939;

    public static final int btn_clear_edit = 2131623942;

    public static final int checked_icon = 2131623943;

    public static final int close_icon = 2131623944;

    public static final int common_ic_next_site = 2131623945;

    public static final int detail_has_img_icon = 2131623948;

    public static final int down_pull_selecet_iv = 2131623949;

    public static final int down_select_icon = 2131623950;

    public static final int expand_down_icon = 2131623952;

    public static final int expand_up_icon = 2131623953;

    public static final int express_select_icon = 2131623956;

    public static final int express_unselect_icon = 2131623957;

    public static final int eyes_close_iv = 2131623958;

    public static final int fengwang_rec_icon = 2131623959;

    public static final int has_img_icon = 2131623961;

    public static final int home_search_ic = 2131623962;

    public static final int ic_bottom_big_add = 2131623965;

    public static final int ic_camera_off = 2131623966;

    public static final int ic_check = 2131623967;

    public static final int ic_choose_off = 2131623968;

    public static final int ic_choose_on = 2131623969;

    public static final int ic_copy = 2131623970;

    public static final int ic_debug = 2131623971;

    public static final int ic_disp_guide = 2131623972;

    public static final int ic_edit = 2131623973;

    public static final int ic_edit_order = 2131623974;

    public static final int ic_flash_off = 2131623975;

    public static final int ic_home_tab_pro = 2131623976;

    public static final int ic_item_sign_type_check = 2131623977;

    /**
     * ic_launcher and ic_launcher_round are two independent IDs, 2131623978 and 2131623979; code
     * that wants the round form must name it, as nothing here maps one to the other.
     */
    public static final int ic_launcher = 2131623978;

    public static final int ic_launcher_round = 2131623979;

    public static final int ic_net_error = 2131623982;

    /**
     * The twelve ic_rect_*_logo constants happen to run consecutively from 2131623983 to
     * 2131623994, yet other runs in this class skip values, so a table keyed by some code should
     * list these fields one by one rather than add an index to the first.
     */
    public static final int ic_rect_an_logo = 2131623983;

    public static final int ic_rect_bs_logo = 2131623984;

    public static final int ic_rect_ems_logo = 2131623985;

    public static final int ic_rect_fw_logo = 2131623986;

    public static final int ic_rect_jt_logo = 2131623987;

    public static final int ic_rect_sto_logo = 2131623988;

    public static final int ic_rect_tt_logo = 2131623989;

    public static final int ic_rect_yd_logo = 2131623990;

    public static final int ic_rect_ys_logo = 2131623991;

    public static final int ic_rect_yt_logo = 2131623992;

    public static final int ic_rect_zto_logo = 2131623993;

    public static final int ic_rect_zy_logo = 2131623994;

    public static final int ic_scan_expand = 2131623995;

    public static final int ic_scan_item_lock_delete = 2131623996;

    public static final int ic_scan_light = 2131623997;

    public static final int ic_setting_sign_type = 2131623998;

    public static final int ic_sms = 2131623999;

    public static final int ic_stock_choose = 2131624000;

    public static final int ic_stock_no_choose = 2131624001;

    public static final int ic_tab_item_problem_type = 2131624002;

    public static final int ic_tab_item_sign_type = 2131624003;

    public static final int ic_tab_item_sms = 2131624004;

    public static final int ic_take_photo = 2131624005;

    public static final int ic_take_photo_del = 2131624006;

    public static final int ic_un_check = 2131624007;

    /**
     * This select/unselect pair, like the on/off, checked/unchecked and open/close pairs elsewhere
     * in the class, is just two unrelated ints; switching between them is the caller's job, and
     * whatever state decides which one to show is kept outside this class.
     */
    public static final int ic_zmas_sdk_check_select = 2131624008;

    public static final int ic_zmas_sdk_check_unselect = 2131624009;

    public static final int ic_zmas_sdk_close = 2131624010;

    public static final int ic_zmas_sdk_photo = 2131624011;

    public static final int ic_zmas_sdk_remove = 2131624012;

    public static final int ic_zmas_sdk_video_play = 2131624013;

    public static final int icon_calendar_last = 2131624014;

    public static final int icon_calendar_next = 2131624015;

    public static final int icon_compony_zto = 2131624016;

    public static final int icon_empty_nosales = 2131624017;

    public static final int icon_fold_close = 2131624019;

    public static final int icon_fold_open = 2131624020;

    public static final int icon_lock_close = 2131624021;

    public static final int icon_lock_open = 2131624022;

    public static final int icon_sacn_back = 2131624031;

    public static final int icon_search = 2131624032;

    public static final int icon_search_white_bg = 2131624033;

    /**
     * Because values rise with the names, off (2131624034) comes before on (2131624035) here; the
     * size of an ID says nothing about which state it shows, so code must not pick a state by
     * comparing IDs.
     */
    public static final int icon_web_audio_off = 2131624034;

    public static final int icon_web_audio_on = 2131624035;

    public static final int icon_web_end_call = 2131624036;

    public static final int icon_web_error = 2131624037;

    public static final int icon_web_load_move = 2131624038;

    public static final int icon_web_loading = 2131624039;

    public static final int icon_web_phone_call_avater = 2131624040;

    public static final int icon_web_pop_close = 2131624041;

    public static final int icon_web_share_about = 2131624042;

    public static final int icon_web_share_browser = 2131624043;

    public static final int icon_web_share_dingding = 2131624044;

    public static final int icon_web_share_link = 2131624045;

    public static final int icon_web_share_moment = 2131624046;

    public static final int icon_web_share_refresh = 2131624047;

    public static final int icon_web_share_reopen = 2131624048;

    public static final int icon_web_share_wechat = 2131624049;

    /**
     * The five title icons (back, close, delete, home, more) each come as a _dark and a _light
     * field with adjacent values, dark first; the caller decides which fits, so adding another
     * title icon means adding both variants to keep every pair complete.
     */
    public static final int icon_web_title_back_dark = 2131624050;

    public static final int icon_web_title_back_light = 2131624051;

    public static final int icon_web_title_close_dark = 2131624052;

    public static final int icon_web_title_close_light = 2131624053;

    public static final int icon_web_title_delete_dark = 2131624054;

    public static final int icon_web_title_delete_light = 2131624055;

    public static final int icon_web_title_home_dark = 2131624056;

    public static final int icon_web_title_home_light = 2131624057;

    public static final int icon_web_title_more_dark = 2131624058;

    public static final int icon_web_title_more_light = 2131624059;

    /**
     * This fail/success pair and the icon_zmas_toast_error/success pair further down carry
     * different values, so they are separate resources, and swapping a field from one pair for the
     * other changes which resource is loaded.
     */
    public static final int icon_web_toast_icon_fail = 2131624060;

    public static final int icon_web_toast_icon_success = 2131624061;

    public static final int icon_zmas_dialog_input_clear = 2131624062;

    public static final int icon_zmas_progress_loading = 2131624063;

    public static final int icon_zmas_sdk_app = 2131624064;

    public static final int icon_zmas_sdk_battery = 2131624065;

    public static final int icon_zmas_sdk_cpu = 2131624066;

    public static final int icon_zmas_sdk_hz = 2131624067;

    public static final int icon_zmas_sdk_log = 2131624068;

    public static final int icon_zmas_sdk_memory = 2131624069;

    public static final int icon_zmas_sdk_net = 2131624070;

    public static final int icon_zmas_sdk_phone = 2131624071;

    /**
     * The icon_zmas_sdk_photo_* run holds plain, _checked, _pressed and _disable variants of many
     * names as separate fields; each state is its own ID, for example undo is 2131624112 and
     * undo_disable is 2131624113, so showing the disabled look means passing the other field.
     */
    public static final int icon_zmas_sdk_photo_adjust = 2131624072;

    public static final int icon_zmas_sdk_photo_arrow_down = 2131624073;

    public static final int icon_zmas_sdk_photo_artwork_check = 2131624074;

    public static final int icon_zmas_sdk_photo_artwork_no_check = 2131624075;

    public static final int icon_zmas_sdk_photo_back = 2131624076;

    public static final int icon_zmas_sdk_photo_camera = 2131624077;

    public static final int icon_zmas_sdk_photo_cancel = 2131624078;

    public static final int icon_zmas_sdk_photo_cancel_pressed = 2131624079;

    public static final int icon_zmas_sdk_photo_checked = 2131624080;

    public static final int icon_zmas_sdk_photo_clip = 2131624081;

    public static final int icon_zmas_sdk_photo_clip_checked = 2131624082;

    public static final int icon_zmas_sdk_photo_delete = 2131624083;

    public static final int icon_zmas_sdk_photo_delete_gray = 2131624084;

    public static final int icon_zmas_sdk_photo_delete_while = 2131624085;

    public static final int icon_zmas_sdk_photo_doodle = 2131624086;

    public static final int icon_zmas_sdk_photo_doodle_checked = 2131624087;

    public static final int icon_zmas_sdk_photo_edit_clip = 2131624088;

    public static final int icon_zmas_sdk_photo_edit_clip_adjust = 2131624089;

    public static final int icon_zmas_sdk_photo_edit_clip_cancel = 2131624090;

    public static final int icon_zmas_sdk_photo_edit_clip_cancel_pressed = 2131624091;

    public static final int icon_zmas_sdk_photo_edit_clip_checked = 2131624092;

    public static final int icon_zmas_sdk_photo_edit_clip_ok = 2131624093;

    public static final int icon_zmas_sdk_photo_edit_clip_ok_pressed = 2131624094;

    public static final int icon_zmas_sdk_photo_edit_clip_rotate = 2131624095;

    public static final int icon_zmas_sdk_photo_edit_clip_rotate_pressed = 2131624096;

    public static final int icon_zmas_sdk_photo_edit_doodle = 2131624097;

    public static final int icon_zmas_sdk_photo_edit_doodle_checked = 2131624098;

    public static final int icon_zmas_sdk_photo_edit_mosaic = 2131624099;

    public static final int icon_zmas_sdk_photo_edit_mosaic_checked = 2131624100;

    public static final int icon_zmas_sdk_photo_edit_sticker_delete = 2131624101;

    public static final int icon_zmas_sdk_photo_edit_text = 2131624102;

    public static final int icon_zmas_sdk_photo_edit_text_checked = 2131624103;

    public static final int icon_zmas_sdk_photo_mosaic = 2131624104;

    public static final int icon_zmas_sdk_photo_mosaic_checked = 2131624105;

    public static final int icon_zmas_sdk_photo_ok = 2131624106;

    public static final int icon_zmas_sdk_photo_ok_pressed = 2131624107;

    public static final int icon_zmas_sdk_photo_repeal = 2131624108;

    public static final int icon_zmas_sdk_photo_rotate = 2131624109;

    public static final int icon_zmas_sdk_photo_rotate_pressed = 2131624110;

    public static final int icon_zmas_sdk_photo_text = 2131624111;

    public static final int icon_zmas_sdk_photo_undo = 2131624112;

    public static final int icon_zmas_sdk_photo_undo_disable = 2131624113;

    public static final int icon_zmas_sdk_photo_video_play = 2131624114;

    public static final int icon_zmas_sdk_photo_video_tag = 2131624115;

    public static final int icon_zmas_sdk_scan = 2131624116;

    public static final int icon_zmas_sdk_test = 2131624117;

    public static final int icon_zmas_toast_error = 2131624118;

    public static final int icon_zmas_toast_success = 2131624119;

    /**
     * The image_ic_* fields repeat most suffixes of the icon_zmas_sdk_photo_* set above, from
     * adjust through undo_disable, but carry their own values: image_ic_adjust is 2131624120 while
     * icon_zmas_sdk_photo_adjust is 2131624072, so changing the prefix in a caller switches to a
     * different resource.
     */
    public static final int image_ic_adjust = 2131624120;

    public static final int image_ic_cancel = 2131624121;

    public static final int image_ic_cancel_pressed = 2131624122;

    public static final int image_ic_clip = 2131624123;

    public static final int image_ic_clip_checked = 2131624124;

    public static final int image_ic_delete = 2131624125;

    public static final int image_ic_doodle = 2131624126;

    public static final int image_ic_doodle_checked = 2131624127;

    public static final int image_ic_mosaic = 2131624128;

    public static final int image_ic_mosaic_checked = 2131624129;

    public static final int image_ic_ok = 2131624130;

    public static final int image_ic_ok_pressed = 2131624131;

    public static final int image_ic_rotate = 2131624132;

    public static final int image_ic_rotate_pressed = 2131624133;

    public static final int image_ic_text = 2131624134;

    public static final int image_ic_text_checked = 2131624135;

    public static final int image_ic_undo = 2131624136;

    public static final int image_ic_undo_disable = 2131624137;

    public static final int img_example_icon = 2131624140;

    public static final int img_placeholder = 2131624141;

    public static final int jt_rec_icon = 2131624142;

    public static final int navi_back = 2131624149;

    public static final int next_branch_empty = 2131624151;

    public static final int next_step_ic = 2131624152;

    public static final int notice_bg = 2131624154;

    public static final int oval = 2131624155;

    public static final int password_eyes_ic = 2131624156;

    public static final int people_ic = 2131624157;

    public static final int problem_must_img_icon = 2131624160;

    public static final int problem_tips_close_icon = 2131624161;

    public static final int question_icon = 2131624163;

    public static final int read_all_icon = 2131624164;

    public static final int sign_has_img_icon = 2131624167;

    public static final int sms_icon = 2131624168;

    /**
     * The field whose name pairs with this one is declared below as stutas_close, spelled that
     * way, so a search for status_close finds nothing.
     */
    public static final int status_open = 2131624170;

    public static final int sto_rec_icon = 2131624171;

    public static final int stutas_close = 2131624172;

    public static final int take_care_icon = 2131624173;

    public static final int tips_icon = 2131624174;

    public static final int title_question_icon = 2131624175;

    public static final int unchecked_icon = 2131624177;

    public static final int upload_icon = 2131624178;

    public static final int url_icon_action_left = 2131624179;

    public static final int yto_circle_icon = 2131624182;

    public static final int yto_rec_icon = 2131624183;

    public static final int yunda_rec_icon = 2131624184;

    public static final int zfb_icon = 2131624185;

    public static final int zmas_sdk_scan_back = 2131624186;

    /**
     * The flashlight pair keeps the same off-before-on value order as the audio pair, 2131624187
     * then 2131624188; which one to show is left to the caller.
     */
    public static final int zmas_sdk_scan_flashlight_off = 2131624187;

    public static final int zmas_sdk_scan_flashlight_on = 2131624188;

    public static final int zmas_sdk_scan_oval = 2131624189;

    public static final int zmas_sdk_scan_photo = 2131624190;

    public static final int zto_logo_ic = 2131624191;

    public static final int zto_rec_icon = 2131624192;

    /**
     * ztp_loading sorts last by name and holds the largest value here, 2131624193; it is a
     * separate resource from the other loading images, such as icon_web_loading and
     * icon_zmas_progress_loading.
     */
    public static final int ztp_loading = 2131624193;
}
