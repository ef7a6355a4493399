/*
 * Maps names to fixed int identifiers that all begin with 0x7f06, so other code can use a name
 * instead of a bare number. The class has no behaviour. Apart from a private constructor, every
 * member is a public static final int. The fields are listed in ASCII name order, and their values
 * rise strictly down the list. All fields but one take their value from a constant initializer, so
 * the compiler copies those numbers into any class that reads them. grey_ff_f6 alone is assigned
 * in a static block and is read at run time. Values are unique but not contiguous, so no value
 * should be worked out from a field's position.
 */
package com.welretro.jointdist.brand;

/**
 * The class is final and has only a private constructor, so it can be neither subclassed nor
 * instantiated, and there is no per-object state. Every value shares the upper 16 bits 0x7f06. In
 * Android's resource ID layout, that is package byte 0x7f and type byte 0x06, which leaves the low
 * 16 bits to pick the entry. The only run-time work is the single static initializer near the end,
 * which runs once when the class is first initialized.
 */
public final class R$color {
    /**
     * C_999999 comes first because upper-case letters sort before lower-case ones in ASCII, and it
     * holds the lowest value, 0x7f060000. It is a separate field from color_999999 further down,
     * which holds 0x7f06004e. The two names share their trailing digits but are unrelated
     * identifiers, so using one in place of the other passes a different number.
     */
    public static final int C_999999 = 0x7f060000;
    /**
     * From here the values step by one: 0x7f060001, 0x7f060002 and so on. Each value is copied
     * into reading classes at compile time. A class built against an earlier copy of these numbers
     * keeps the old value until it is recompiled, so renumbering a field here without rebuilding
     * its readers leaves them out of step.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 0x7f060001;
    public static final int abc_background_cache_hint_selector_material_light = 0x7f060002;
    public static final int abc_btn_colored_borderless_text_material = 0x7f060003;
    public static final int abc_btn_colored_text_material = 0x7f060004;
    public static final int abc_color_highlight_material = 0x7f060005;
    public static final int abc_decor_view_status_guard = 0x7f060006;
    public static final int abc_decor_view_status_guard_light = 0x7f060007;
    public static final int abc_hint_foreground_material_dark = 0x7f060008;
    public static final int abc_hint_foreground_material_light = 0x7f060009;
    public static final int abc_primary_text_disable_only_material_dark = 0x7f06000a;
    public static final int abc_primary_text_disable_only_material_light = 0x7f06000b;
    public static final int abc_primary_text_material_dark = 0x7f06000c;
    public static final int abc_primary_text_material_light = 0x7f06000d;
    public static final int abc_search_url_text = 0x7f06000e;
    public static final int abc_search_url_text_normal = 0x7f06000f;
    public static final int abc_search_url_text_pressed = 0x7f060010;
    public static final int abc_search_url_text_selected = 0x7f060011;
    public static final int abc_secondary_text_material_dark = 0x7f060012;
    public static final int abc_secondary_text_material_light = 0x7f060013;
    public static final int abc_tint_btn_checkable = 0x7f060014;
    public static final int abc_tint_default = 0x7f060015;
    public static final int abc_tint_edittext = 0x7f060016;
    public static final int abc_tint_seek_thumb = 0x7f060017;
    public static final int abc_tint_spinner = 0x7f060018;
    public static final int abc_tint_switch_track = 0x7f060019;
    public static final int accent_material_dark = 0x7f06001a;
    public static final int accent_material_light = 0x7f06001b;
    public static final int address_sign_type_item_text = 0x7f06001c;
    public static final int androidx_core_ripple_material_light = 0x7f06001d;
    public static final int androidx_core_secondary_text_default_material_light = 0x7f06001e;
    public static final int background_floating_material_dark = 0x7f06001f;
    public static final int background_floating_material_light = 0x7f060020;
    public static final int background_material_dark = 0x7f060021;
    public static final int background_material_light = 0x7f060022;
    /**
     * A worked offset: black holds 0x7f060023, which is 0x23 (35) above the first value,
     * 0x7f060000. It is also the thirty-sixth field in the list, because no value has been skipped
     * up to this point. That match between position and value ends just after color_cccccc, so the
     * pattern must not be used to predict later values.
     */
    public static final int black = 0x7f060023;
    /**
     * black sorts before black_33_00 because a name that is a prefix of another comes first. The
     * digits in this name are part of the identifier only. The value, 0x7f060024, is simply the
     * next one after black's 0x7f060023 and is not derived from the suffix.
     */
    public static final int black_33_00 = 0x7f060024;
    public static final int black_35_ff = 0x7f060025;
    public static final int black_99_00 = 0x7f060026;
    public static final int black_ff_40 = 0x7f060027;
    public static final int black_ff_52 = 0x7f060028;
    public static final int black_overlay = 0x7f060029;
    public static final int blue_bar = 0x7f06002a;
    public static final int blue_ff_ff = 0x7f06002b;
    public static final int blue_login_7a = 0x7f06002c;
    public static final int blue_login_bf = 0x7f06002d;
    public static final int blue_login_c1 = 0x7f06002e;
    public static final int blue_login_c4 = 0x7f06002f;
    public static final int bright_foreground_disabled_material_dark = 0x7f060030;
    public static final int bright_foreground_disabled_material_light = 0x7f060031;
    public static final int bright_foreground_inverse_material_dark = 0x7f060032;
    public static final int bright_foreground_inverse_material_light = 0x7f060033;
    public static final int bright_foreground_material_dark = 0x7f060034;
    public static final int bright_foreground_material_light = 0x7f060035;
    public static final int button_material_dark = 0x7f060036;
    public static final int button_material_light = 0x7f060037;
    public static final int cardview_dark_background = 0x7f060038;
    public static final int cardview_light_background = 0x7f060039;
    public static final int cardview_shadow_end_color = 0x7f06003a;
    public static final int cardview_shadow_start_color = 0x7f06003b;
    public static final int catalyst_logbox_background = 0x7f06003c;
    public static final int catalyst_redbox_background = 0x7f06003d;
    public static final int checkbox_themeable_attribute_color = 0x7f06003e;
    /**
     * colorAccent through colorWhite sort ahead of color_000000. The capital letters A, P and W
     * (0x41, 0x50 and 0x57) that follow "color" come before the underscore (0x5f) in ASCII. The
     * values follow the same order: 0x7f06003f up to 0x7f060042, then 0x7f060043 for color_000000.
     */
    public static final int colorAccent = 0x7f06003f;
    public static final int colorPrimary = 0x7f060040;
    public static final int colorPrimaryDark = 0x7f060041;
    public static final int colorWhite = 0x7f060042;
    /**
     * The color_ names carry hex-looking suffixes, but no field value is derived from its suffix.
     * color_000000 holds 0x7f060043, which is just its place in the sequence. Renaming one of
     * these fields changes no other field's value, and adding a field only shifts values if they
     * are edited by hand.
     */
    public static final int color_000000 = 0x7f060043;
    public static final int color_0068F9 = 0x7f060044;
    public static final int color_242424 = 0x7f060045;
    public static final int color_333333 = 0x7f060046;
    public static final int color_333951C4 = 0x7f060047;
    public static final int color_3752C4 = 0x7f060048;
    public static final int color_3951C4 = 0x7f060049;
    public static final int color_405182 = 0x7f06004a;
    public static final int color_4474FF = 0x7f06004b;
    public static final int color_61FF4500 = 0x7f06004c;
    public static final int color_666666 = 0x7f06004d;
    public static final int color_999999 = 0x7f06004e;
    public static final int color_A6A6C0 = 0x7f06004f;
    /**
     * color_CCCCCC (0x7f060050) and color_cccccc (0x7f060058) differ only in letter case. Java
     * identifiers are case-sensitive, so both compile as separate fields with separate values. A
     * wrong letter case at a call site still compiles but picks the other value, eight positions
     * away.
     */
    public static final int color_CCCCCC = 0x7f060050;
    /**
     * The same case-only pairing holds here: color_F4F5F6 is 0x7f060052 and color_f4f5f6 is
     * 0x7f06005e, twelve apart. Lower-case names follow all the upper-case color_ names because
     * lower-case letters have higher ASCII codes.
     */
    public static final int color_F1F3F9 = 0x7f060051;
    public static final int color_F4F5F6 = 0x7f060052;
    public static final int color_FF0000 = 0x7f060053;
    public static final int color_FF4500 = 0x7f060054;
    public static final int color_FF6347 = 0x7f060055;
    public static final int color_FF7F50 = 0x7f060056;
    public static final int color_FFA500 = 0x7f060057;
    /**
     * This field ends the unbroken run that starts at 0x7f060000. The next field, color_d8d8d8,
     * holds 0x7f06005a, so no field here holds 0x7f060059. Skips like this recur further down,
     * which is why a value cannot be computed as the base plus a field's position.
     */
    public static final int color_cccccc = 0x7f060058;
    public static final int color_d8d8d8 = 0x7f06005a;
    public static final int color_e7f1ff = 0x7f06005c;
    public static final int color_e9e9e9 = 0x7f06005d;
    public static final int color_f4f5f6 = 0x7f06005e;
    public static final int color_fab27b = 0x7f06005f;
    public static final int color_fcefe6 = 0x7f060060;
    public static final int color_ff4a50 = 0x7f060061;
    public static final int color_ff7820 = 0x7f060062;
    public static final int color_ffffff = 0x7f060063;
    public static final int color_grey_fb = 0x7f060064;
    /**
     * Another skip: color_grey_fb holds 0x7f060064 and this field holds 0x7f060066, then
     * color_white_f7 jumps again to 0x7f060068. The rising order is kept across each jump.
     */
    public static final int color_orange_00 = 0x7f060066;
    public static final int color_white_f7 = 0x7f060068;
    public static final int color_zmas_sdk_photo_edit_text = 0x7f060069;
    public static final int color_zmas_sdk_photo_select_preview = 0x7f06006a;
    public static final int color_zmas_sdk_photo_text = 0x7f06006b;
    public static final int color_zmas_selected_bg = 0x7f06006c;
    public static final int color_zmas_space_bg = 0x7f06006d;
    public static final int color_zmas_space_line = 0x7f06006e;
    public static final int color_zmas_white = 0x7f06006f;
    public static final int color_zmas_window_cancel = 0x7f060070;
    /**
     * The widest skip in the list is here. color_zmas_window_cancel holds 0x7f060070 and this
     * field holds 0x7f06007c, so the eleven values 0x7f060071 through 0x7f06007b are held by no
     * field in this class.
     */
    public static final int design_bottom_navigation_shadow_color = 0x7f06007c;
    public static final int design_box_stroke_color = 0x7f06007d;
    /**
     * design_dark_default_ names sort before design_default_ names because "da" compares below
     * "de". The two runs therefore sit in separate value blocks: 0x7f06007e to 0x7f06008a for the
     * dark set and 0x7f06008b to 0x7f060097 for the other.
     */
    public static final int design_dark_default_color_background = 0x7f06007e;
    public static final int design_dark_default_color_error = 0x7f06007f;
    public static final int design_dark_default_color_on_background = 0x7f060080;
    public static final int design_dark_default_color_on_error = 0x7f060081;
    public static final int design_dark_default_color_on_primary = 0x7f060082;
    public static final int design_dark_default_color_on_secondary = 0x7f060083;
    public static final int design_dark_default_color_on_surface = 0x7f060084;
    public static final int design_dark_default_color_primary = 0x7f060085;
    public static final int design_dark_default_color_primary_dark = 0x7f060086;
    public static final int design_dark_default_color_primary_variant = 0x7f060087;
    public static final int design_dark_default_color_secondary = 0x7f060088;
    public static final int design_dark_default_color_secondary_variant = 0x7f060089;
    public static final int design_dark_default_color_surface = 0x7f06008a;
    public static final int design_default_color_background = 0x7f06008b;
    public static final int design_default_color_error = 0x7f06008c;
    public static final int design_default_color_on_background = 0x7f06008d;
    public static final int design_default_color_on_error = 0x7f06008e;
    public static final int design_default_color_on_primary = 0x7f06008f;
    public static final int design_default_color_on_secondary = 0x7f060090;
    public static final int design_default_color_on_surface = 0x7f060091;
    public static final int design_default_color_primary = 0x7f060092;
    public static final int design_default_color_primary_dark = 0x7f060093;
    public static final int design_default_color_primary_variant = 0x7f060094;
    public static final int design_default_color_secondary = 0x7f060095;
    public static final int design_default_color_secondary_variant = 0x7f060096;
    public static final int design_default_color_surface = 0x7f060097;
    public static final int design_error = 0x7f060098;
    public static final int design_fab_shadow_end_color = 0x7f060099;
    public static final int design_fab_shadow_mid_color = 0x7f06009a;
    public static final int design_fab_shadow_start_color = 0x7f06009b;
    public static final int design_fab_stroke_end_inner_color = 0x7f06009c;
    public static final int design_fab_stroke_end_outer_color = 0x7f06009d;
    public static final int design_fab_stroke_top_inner_color = 0x7f06009e;
    public static final int design_fab_stroke_top_outer_color = 0x7f06009f;
    public static final int design_icon_tint = 0x7f0600a0;
    public static final int design_snackbar_background_color = 0x7f0600a1;
    public static final int dialog_background = 0x7f0600a2;
    public static final int dialog_cancel = 0x7f0600a3;
    public static final int dialog_content = 0x7f0600a4;
    public static final int dialog_list_grey = 0x7f0600a5;
    public static final int dialog_list_while = 0x7f0600a6;
    public static final int dialog_positive = 0x7f0600a7;
    public static final int dialog_take_photo_item_status = 0x7f0600a8;
    public static final int dialog_title = 0x7f0600a9;
    public static final int dim_foreground_disabled_material_dark = 0x7f0600aa;
    public static final int dim_foreground_disabled_material_light = 0x7f0600ab;
    public static final int dim_foreground_material_dark = 0x7f0600ac;
    public static final int dim_foreground_material_light = 0x7f0600ad;
    public static final int divider = 0x7f0600ae;
    public static final int doodle_color_black = 0x7f0600af;
    public static final int doodle_color_blue = 0x7f0600b0;
    public static final int doodle_color_cyan = 0x7f0600b1;
    public static final int doodle_color_green = 0x7f0600b2;
    public static final int doodle_color_orange = 0x7f0600b3;
    public static final int doodle_color_pink = 0x7f0600b4;
    public static final int doodle_color_purple = 0x7f0600b5;
    public static final int doodle_color_white = 0x7f0600b6;
    public static final int doodle_color_yellow = 0x7f0600b7;
    public static final int edit_hint_b4 = 0x7f0600b8;
    public static final int emui_color_gray_1 = 0x7f0600b9;
    /**
     * These names are in string order, not numeric order. gray_10 (0x7f0600ba) sits between gray_1
     * (0x7f0600b9) and gray_7 (0x7f0600bb). Comparing character by character, "10" extends "1" and
     * its first character is below "7".
     */
    public static final int emui_color_gray_10 = 0x7f0600ba;
    public static final int emui_color_gray_7 = 0x7f0600bb;
    public static final int error_color_material_dark = 0x7f0600bc;
    public static final int error_color_material_light = 0x7f0600bd;
    public static final int finder_frame = 0x7f0600be;
    public static final int finder_laser = 0x7f0600bf;
    public static final int finder_mask = 0x7f0600c0;
    public static final int font_common = 0x7f0600c1;
    public static final int font_prompt = 0x7f0600c2;
    public static final int foreground_material_dark = 0x7f0600c3;
    public static final int foreground_material_light = 0x7f0600c4;
    public static final int forget_password_background = 0x7f0600c5;
    /**
     * gray holds 0x7f0600c6 and green_ff_06 holds 0x7f0600c8, so 0x7f0600c7 is held by no field
     * here.
     */
    public static final int gray = 0x7f0600c6;
    public static final int green_ff_06 = 0x7f0600c8;
    public static final int grey_ff_98 = 0x7f0600c9;
    /**
     * grey_ff_f6 is a blank final: it has no initializer and receives 0x7f0600ca in the static
     * block. Because it is not a constant expression, it is not copied into other classes at
     * compile time. Unlike the other fields, it cannot serve as a switch case label or an
     * annotation value. Reading it also forces this class to initialize, which reading a constant
     * field does not.
     */
    public static final int grey_ff_f6;
    public static final int grey_line_73 = 0x7f0600cb;
    public static final int grey_password_login_af = 0x7f0600cc;
    public static final int grey_text_85 = 0x7f0600cd;
    public static final int highlighted_text_material_dark = 0x7f0600ce;
    public static final int highlighted_text_material_light = 0x7f0600cf;
    public static final int hint_text_bd = 0x7f0600d0;
    public static final int image_color_accent = 0x7f0600d1;
    public static final int image_color_black = 0x7f0600d2;
    public static final int image_color_blue = 0x7f0600d3;
    public static final int image_color_cyan = 0x7f0600d4;
    public static final int image_color_primary = 0x7f0600d5;
    public static final int image_color_red = 0x7f0600d6;
    public static final int image_color_text = 0x7f0600d7;
    public static final int image_color_white = 0x7f0600d8;
    public static final int image_color_yellow = 0x7f0600d9;
    public static final int lego_zrn_error_page_close_text = 0x7f0600db;
    public static final int lego_zrn_error_page_hint_text = 0x7f0600dc;
    public static final int lego_zrn_error_page_reload_text = 0x7f0600dd;
    public static final int lego_zrn_page_bg = 0x7f0600de;
    public static final int lego_zrn_title_bar_bg = 0x7f0600df;
    public static final int lego_zrn_title_bar_sub_text = 0x7f0600e0;
    public static final int lego_zrn_title_bar_text = 0x7f0600e1;
    public static final int lego_zrn_white = 0x7f0600e2;
    public static final int light_black = 0x7f0600e3;
    public static final int light_blue = 0x7f0600e4;
    public static final int light_blue_600 = 0x7f0600e6;
    public static final int light_blue_900 = 0x7f0600e7;
    public static final int light_blue_A200 = 0x7f0600e8;
    public static final int light_blue_A400 = 0x7f0600e9;
    public static final int line = 0x7f0600ea;
    public static final int line_50_d8 = 0x7f0600eb;
    public static final int line_ff_f4 = 0x7f0600ec;
    public static final int login_button_color = 0x7f0600ee;
    public static final int login_page_background = 0x7f0600ef;
    public static final int login_purple_200 = 0x7f0600f0;
    /**
     * login_purple_200 holds 0x7f0600f0 and this field holds 0x7f0600f5, so four values lie
     * between them with no field. The list stays in rising order across the jump, and
     * login_text_hint_color then continues at 0x7f0600f6.
     */
    public static final int login_text_color = 0x7f0600f5;
    public static final int login_text_hint_color = 0x7f0600f6;
    public static final int material_blue_grey_800 = 0x7f0600f8;
    public static final int material_blue_grey_900 = 0x7f0600f9;
    public static final int material_blue_grey_950 = 0x7f0600fa;
    public static final int material_cursor_color = 0x7f0600fb;
    public static final int material_deep_teal_200 = 0x7f0600fc;
    public static final int material_deep_teal_500 = 0x7f0600fd;
    public static final int material_grey_100 = 0x7f0600fe;
    public static final int material_grey_300 = 0x7f0600ff;
    /**
     * material_grey_50 (0x7f060100) comes after material_grey_300 and before material_grey_600 by
     * string order, since '5' sorts between '3' and '6'. Its value also crosses from 0x7f0600ff to
     * 0x7f060100, so from here the low 16 bits need three hex digits.
     */
    public static final int material_grey_50 = 0x7f060100;
    public static final int material_grey_600 = 0x7f060101;
    public static final int material_grey_800 = 0x7f060102;
    public static final int material_grey_850 = 0x7f060103;
    public static final int material_grey_900 = 0x7f060104;
    public static final int material_on_background_disabled = 0x7f060105;
    public static final int material_on_background_emphasis_high_type = 0x7f060106;
    public static final int material_on_background_emphasis_medium = 0x7f060107;
    public static final int material_on_primary_disabled = 0x7f060108;
    public static final int material_on_primary_emphasis_high_type = 0x7f060109;
    public static final int material_on_primary_emphasis_medium = 0x7f06010a;
    public static final int material_on_surface_disabled = 0x7f06010b;
    public static final int material_on_surface_emphasis_high_type = 0x7f06010c;
    public static final int material_on_surface_emphasis_medium = 0x7f06010d;
    public static final int material_on_surface_stroke = 0x7f06010e;
    public static final int material_slider_active_tick_marks_color = 0x7f06010f;
    public static final int material_slider_active_track_color = 0x7f060110;
    public static final int material_slider_halo_color = 0x7f060111;
    public static final int material_slider_inactive_tick_marks_color = 0x7f060112;
    public static final int material_slider_inactive_track_color = 0x7f060113;
    public static final int material_slider_thumb_color = 0x7f060114;
    public static final int material_timepicker_button_background = 0x7f060115;
    public static final int material_timepicker_button_stroke = 0x7f060116;
    public static final int material_timepicker_clock_text_color = 0x7f060117;
    public static final int material_timepicker_clockface = 0x7f060118;
    public static final int material_timepicker_modebutton_tint = 0x7f060119;
    public static final int mtrl_btn_bg_color_selector = 0x7f06011a;
    public static final int mtrl_btn_ripple_color = 0x7f06011b;
    public static final int mtrl_btn_stroke_color_selector = 0x7f06011c;
    public static final int mtrl_btn_text_btn_bg_color_selector = 0x7f06011d;
    public static final int mtrl_btn_text_btn_ripple_color = 0x7f06011e;
    public static final int mtrl_btn_text_color_disabled = 0x7f06011f;
    public static final int mtrl_btn_text_color_selector = 0x7f060120;
    public static final int mtrl_btn_transparent_bg_color = 0x7f060121;
    public static final int mtrl_calendar_item_stroke_color = 0x7f060122;
    public static final int mtrl_calendar_selected_range = 0x7f060123;
    public static final int mtrl_card_view_foreground = 0x7f060124;
    public static final int mtrl_card_view_ripple = 0x7f060125;
    public static final int mtrl_chip_background_color = 0x7f060126;
    public static final int mtrl_chip_close_icon_tint = 0x7f060127;
    public static final int mtrl_chip_surface_color = 0x7f060128;
    public static final int mtrl_chip_text_color = 0x7f060129;
    public static final int mtrl_choice_chip_background_color = 0x7f06012a;
    public static final int mtrl_choice_chip_ripple_color = 0x7f06012b;
    public static final int mtrl_choice_chip_text_color = 0x7f06012c;
    public static final int mtrl_error = 0x7f06012d;
    public static final int mtrl_fab_bg_color_selector = 0x7f06012e;
    public static final int mtrl_fab_icon_text_color_selector = 0x7f06012f;
    public static final int mtrl_fab_ripple_color = 0x7f060130;
    public static final int mtrl_filled_background_color = 0x7f060131;
    public static final int mtrl_filled_icon_tint = 0x7f060132;
    public static final int mtrl_filled_stroke_color = 0x7f060133;
    public static final int mtrl_indicator_text_color = 0x7f060134;
    public static final int mtrl_navigation_bar_colored_item_tint = 0x7f060135;
    public static final int mtrl_navigation_bar_colored_ripple_color = 0x7f060136;
    public static final int mtrl_navigation_bar_item_tint = 0x7f060137;
    public static final int mtrl_navigation_bar_ripple_color = 0x7f060138;
    public static final int mtrl_navigation_item_background_color = 0x7f060139;
    public static final int mtrl_navigation_item_icon_tint = 0x7f06013a;
    public static final int mtrl_navigation_item_text_color = 0x7f06013b;
    public static final int mtrl_on_primary_text_btn_text_color_selector = 0x7f06013c;
    public static final int mtrl_on_surface_ripple_color = 0x7f06013d;
    public static final int mtrl_outlined_icon_tint = 0x7f06013e;
    public static final int mtrl_outlined_stroke_color = 0x7f06013f;
    public static final int mtrl_popupmenu_overlay_color = 0x7f060140;
    public static final int mtrl_scrim_color = 0x7f060141;
    public static final int mtrl_tabs_colored_ripple_color = 0x7f060142;
    public static final int mtrl_tabs_icon_color_selector = 0x7f060143;
    public static final int mtrl_tabs_icon_color_selector_colored = 0x7f060144;
    public static final int mtrl_tabs_legacy_text_color_selector = 0x7f060145;
    public static final int mtrl_tabs_ripple_color = 0x7f060146;
    public static final int mtrl_text_btn_text_color_selector = 0x7f060147;
    public static final int mtrl_textinput_default_box_stroke_color = 0x7f060148;
    public static final int mtrl_textinput_disabled_color = 0x7f060149;
    public static final int mtrl_textinput_filled_box_default_background_color = 0x7f06014a;
    public static final int mtrl_textinput_focused_box_stroke_color = 0x7f06014b;
    public static final int mtrl_textinput_hovered_box_stroke_color = 0x7f06014c;
    public static final int notification_action_color_filter = 0x7f06014d;
    public static final int notification_icon_bg_color = 0x7f06014e;
    public static final int notification_material_background_media_default_color = 0x7f06014f;
    public static final int photo_background = 0x7f060150;
    public static final int photo_select_bg = 0x7f060151;
    public static final int photo_select_checked_bg = 0x7f060152;
    public static final int photo_select_checked_cancel_bg = 0x7f060153;
    public static final int photo_select_grid_padding_color = 0x7f060154;
    public static final int photo_select_preview_enabled = 0x7f060155;
    public static final int photo_select_preview_no_enabled = 0x7f060156;
    public static final int photo_select_title = 0x7f060157;
    public static final int photo_select_translucent_bg = 0x7f060158;
    public static final int photo_send = 0x7f060159;
    public static final int photo_title = 0x7f06015a;
    /**
     * pickerview_666666 sorts first in this group because digits come before letters in ASCII.
     * Later, pickerview_bgColor_overlay (0x7f06015d) precedes pickerview_bg_topbar (0x7f06015e)
     * because 'C' (0x43) is below '_' (0x5f).
     */
    public static final int pickerview_666666 = 0x7f06015b;
    public static final int pickerview_bgColor_default = 0x7f06015c;
    public static final int pickerview_bgColor_overlay = 0x7f06015d;
    public static final int pickerview_bg_topbar = 0x7f06015e;
    public static final int pickerview_timebtn_nor = 0x7f06015f;
    public static final int pickerview_timebtn_pre = 0x7f060160;
    public static final int pickerview_topbar_title = 0x7f060161;
    public static final int pickerview_wheelview_textcolor_center = 0x7f060162;
    public static final int pickerview_wheelview_textcolor_divider = 0x7f060163;
    public static final int pickerview_wheelview_textcolor_out = 0x7f060164;
    public static final int primary_dark_material_dark = 0x7f060165;
    public static final int primary_dark_material_light = 0x7f060166;
    public static final int primary_material_dark = 0x7f060167;
    public static final int primary_material_light = 0x7f060168;
    public static final int primary_text_default_material_dark = 0x7f060169;
    public static final int primary_text_default_material_light = 0x7f06016a;
    public static final int primary_text_disabled_material_dark = 0x7f06016b;
    public static final int primary_text_disabled_material_light = 0x7f06016c;
    public static final int purple_500 = 0x7f06016e;
    public static final int purple_700 = 0x7f06016f;
    public static final int radiobutton_themeable_attribute_color = 0x7f060170;
    public static final int red_disable_50 = 0x7f060171;
    public static final int ripple_material_dark = 0x7f060172;
    public static final int ripple_material_light = 0x7f060173;
    public static final int scan_common_blue_purple = 0x7f060174;
    /**
     * scan_common_blue_purple sorts before the scankit_ names because '_' (0x5f) is below 'k'
     * (0x6b). Its value is 0x7f060174 while this field holds 0x7f060178, so three values between
     * them have no field.
     */
    public static final int scankit_mask = 0x7f060178;
    public static final int scankit_viewfinder_corner = 0x7f060179;
    public static final int scankit_viewfinder_frame = 0x7f06017a;
    public static final int scankit_viewfinder_lasers = 0x7f06017b;
    public static final int scankit_viewfinder_mask = 0x7f06017c;
    public static final int scankit_viewfinder_result_point_color = 0x7f06017d;
    public static final int scankit_viewfinder_text_color = 0x7f06017e;
    public static final int scankit_viewfinder_translant = 0x7f06017f;
    public static final int secondary_text_default_material_dark = 0x7f060180;
    public static final int secondary_text_default_material_light = 0x7f060181;
    public static final int secondary_text_disabled_material_dark = 0x7f060182;
    public static final int secondary_text_disabled_material_light = 0x7f060183;
    public static final int sel_sign_type_item_text = 0x7f060184;
    public static final int switch_thumb_disabled_material_dark = 0x7f060185;
    public static final int switch_thumb_disabled_material_light = 0x7f060186;
    public static final int switch_thumb_material_dark = 0x7f060187;
    public static final int switch_thumb_material_light = 0x7f060188;
    public static final int switch_thumb_normal_material_dark = 0x7f060189;
    public static final int switch_thumb_normal_material_light = 0x7f06018a;
    public static final int teal_200 = 0x7f06018b;
    public static final int teal_700 = 0x7f06018c;
    public static final int test_mtrl_calendar_day = 0x7f06018d;
    public static final int test_mtrl_calendar_day_selected = 0x7f06018e;
    public static final int title_dark = 0x7f06018f;
    public static final int title_light = 0x7f060190;
    public static final int toolbar_content_color = 0x7f060191;
    public static final int toolbar_text_color = 0x7f060192;
    public static final int toolbar_title_color = 0x7f060193;
    public static final int tooltip_background_dark = 0x7f060194;
    public static final int tooltip_background_light = 0x7f060195;
    public static final int transparent = 0x7f060196;
    public static final int upsdk_blue_text_007dff = 0x7f060197;
    public static final int upsdk_category_button_select_pressed = 0x7f060198;
    public static final int upsdk_white = 0x7f060199;
    public static final int viewfinder_laser = 0x7f06019a;
    public static final int viewfinder_mask = 0x7f06019b;
    /**
     * The white_ names show the same ASCII rule: white_90, white_all and white_ff follow plain
     * white in that order because '9' is below 'a', which is below 'f'. Their values run without a
     * break, from 0x7f06019c to 0x7f06019f.
     */
    public static final int white = 0x7f06019c;
    public static final int white_90 = 0x7f06019d;
    public static final int white_all = 0x7f06019e;
    public static final int white_ff = 0x7f06019f;
    public static final int zmas_sdk_black = 0x7f0601a0;
    public static final int zmas_sdk_blue = 0x7f0601a1;
    public static final int zmas_sdk_colorAccent = 0x7f0601a2;
    public static final int zmas_sdk_colorPrimary = 0x7f0601a3;
    public static final int zmas_sdk_colorPrimaryDark = 0x7f0601a4;
    public static final int zmas_sdk_crash_background_color = 0x7f0601a5;
    public static final int zmas_sdk_crash_black_text_color_01 = 0x7f0601a6;
    public static final int zmas_sdk_crash_black_text_color_02 = 0x7f0601a7;
    public static final int zmas_sdk_crash_line_color = 0x7f0601a8;
    public static final int zmas_sdk_crash_tool_bar_color = 0x7f0601a9;
    public static final int zmas_sdk_crash_white = 0x7f0601aa;
    public static final int zmas_sdk_dark_gray = 0x7f0601ab;
    public static final int zmas_sdk_gray = 0x7f0601ac;
    public static final int zmas_sdk_gray_background = 0x7f0601ad;
    public static final int zmas_sdk_gray_e6 = 0x7f0601ae;
    public static final int zmas_sdk_gray_line = 0x7f0601af;
    public static final int zmas_sdk_green = 0x7f0601b0;
    public static final int zmas_sdk_light_gray = 0x7f0601b1;
    public static final int zmas_sdk_red = 0x7f0601b2;
    public static final int zmas_sdk_trace_normal = 0x7f0601b3;
    public static final int zmas_sdk_trace_yellow = 0x7f0601b4;
    public static final int zmas_sdk_white = 0x7f0601b5;
    public static final int zmas_sdk_white_80 = 0x7f0601b6;
    public static final int zmas_webapp_color_title = 0x7f0601b7;
    public static final int ztp_viewfinder_border = 0x7f0601b8;
    public static final int ztp_viewfinder_laser = 0x7f0601b9;
    public static final int ztp_viewfinder_mask = 0x7f0601ba;
    public static final int zwa_viewfinder_border = 0x7f0601bb;
    public static final int zwa_viewfinder_laser = 0x7f0601bc;
    /**
     * The last field holds the highest value, 0x7f0601bd. Its offset from the first value is
     * 0x1bd, or 445. That is larger than its position in the list because of the skips above, so
     * the number of fields cannot be read off the last value.
     */
    public static final int zwa_viewfinder_mask = 0x7f0601bd;

    static {
        // This value keeps the ascending order intact: it is one above grey_ff_98 (0x7f0600c9) and
        // one below grey_line_73 (0x7f0600cb). Other classes read this field at run time, so
        // changing it takes effect without recompiling them. Changing any constant-initialized
        // field above does need those readers rebuilt.
        grey_ff_f6 = 0x7f0600ca;
    }

    /**
     * Private and empty, so no instance can be created from outside the class. Every member is a
     * static field, so nothing here needs an object.
     */
    private R$color() {
    }
}
