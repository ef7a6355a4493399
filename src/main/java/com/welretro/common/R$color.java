/*
 * Maps color entry names to int identifiers and holds no color data of its own. Every field is a
 * static final int set from a literal, so each is a compile-time constant that other classes can
 * read without running any code here. The values rise in the same order as the names sort, but
 * some numbers between neighbors are skipped. The private constructor leaves the type as nothing
 * more than a namespace for these constants.
 */
package com.welretro.common;

/**
 * Because each field is a constant expression, javac copies the number into every class that reads
 * it, and it can be used as a switch case label. If a value here changes, any class compiled
 * against the old number keeps the old number until it is recompiled. For example, a caller
 * compiled when black was 2131099683 still holds 2131099683.
 */
public final class R$color {
    /**
     * This is the lowest value in the class, 2131099648, and it comes first because the names sort
     * by character code: uppercase C is 67, which is below lowercase a at 97. It is a separate
     * identifier from color_999999 (2131099726), so the two names are not interchangeable even
     * though their suffixes match.
     */
    public static final int C_999999 = 2131099648;
    /**
     * The 25 names from here through abc_tint_switch_track use 2131099649 to 2131099673 with no
     * gaps. That holds only within this run; elsewhere the sequence skips numbers, so no
     * identifier can be found by adding one to a neighbor.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 2131099649;
    public static final int abc_background_cache_hint_selector_material_light = 2131099650;
    public static final int abc_btn_colored_borderless_text_material = 2131099651;
    public static final int abc_btn_colored_text_material = 2131099652;
    public static final int abc_color_highlight_material = 2131099653;
    public static final int abc_decor_view_status_guard = 2131099654;
    public static final int abc_decor_view_status_guard_light = 2131099655;
    public static final int abc_hint_foreground_material_dark = 2131099656;
    public static final int abc_hint_foreground_material_light = 2131099657;
    public static final int abc_primary_text_disable_only_material_dark = 2131099658;
    public static final int abc_primary_text_disable_only_material_light = 2131099659;
    public static final int abc_primary_text_material_dark = 2131099660;
    public static final int abc_primary_text_material_light = 2131099661;
    public static final int abc_search_url_text = 2131099662;
    public static final int abc_search_url_text_normal = 2131099663;
    public static final int abc_search_url_text_pressed = 2131099664;
    public static final int abc_search_url_text_selected = 2131099665;
    public static final int abc_secondary_text_material_dark = 2131099666;
    public static final int abc_secondary_text_material_light = 2131099667;
    public static final int abc_tint_btn_checkable = 2131099668;
    public static final int abc_tint_default = 2131099669;
    public static final int abc_tint_edittext = 2131099670;
    public static final int abc_tint_seek_thumb = 2131099671;
    public static final int abc_tint_spinner = 2131099672;
    public static final int abc_tint_switch_track = 2131099673;
    public static final int accent_material_dark = 2131099674;
    public static final int accent_material_light = 2131099675;
    public static final int address_sign_type_item_text = 2131099676;
    public static final int androidx_core_ripple_material_light = 2131099677;
    public static final int androidx_core_secondary_text_default_material_light = 2131099678;
    public static final int background_floating_material_dark = 2131099679;
    public static final int background_floating_material_light = 2131099680;
    public static final int background_material_dark = 2131099681;
    public static final int background_material_light = 2131099682;
    /**
     * The suffixes on the black_ names are only part of each name and are not color values. For
     * example, black_ff_40 holds 2131099687, which is an identifier and not a packed color. Code
     * that needs the color has to look it up by this identifier rather than use the field
     * directly.
     */
    public static final int black = 2131099683;
    public static final int black_33_00 = 2131099684;
    public static final int black_35_ff = 2131099685;
    public static final int black_99_00 = 2131099686;
    public static final int black_ff_40 = 2131099687;
    public static final int black_ff_52 = 2131099688;
    public static final int black_overlay = 2131099689;
    public static final int blue_bar = 2131099690;
    public static final int blue_ff_ff = 2131099691;
    public static final int blue_login_7a = 2131099692;
    public static final int blue_login_bf = 2131099693;
    public static final int blue_login_c1 = 2131099694;
    public static final int blue_login_c4 = 2131099695;
    public static final int bright_foreground_disabled_material_dark = 2131099696;
    public static final int bright_foreground_disabled_material_light = 2131099697;
    public static final int bright_foreground_inverse_material_dark = 2131099698;
    public static final int bright_foreground_inverse_material_light = 2131099699;
    public static final int bright_foreground_material_dark = 2131099700;
    public static final int bright_foreground_material_light = 2131099701;
    public static final int button_material_dark = 2131099702;
    public static final int button_material_light = 2131099703;
    public static final int cardview_dark_background = 2131099704;
    public static final int cardview_light_background = 2131099705;
    public static final int cardview_shadow_end_color = 2131099706;
    public static final int cardview_shadow_start_color = 2131099707;
    public static final int catalyst_logbox_background = 2131099708;
    public static final int catalyst_redbox_background = 2131099709;
    public static final int checkbox_themeable_attribute_color = 2131099710;
    /**
     * Camel-case names sort ahead of the underscore names that follow them, because A (65) and P
     * (80) come before _ (95) in character order. So colorAccent gets 2131099711, colorWhite gets
     * 2131099714, and color_000000 gets 2131099715. Each value follows the position of its name,
     * not its meaning.
     */
    public static final int colorAccent = 2131099711;
    public static final int colorPrimary = 2131099712;
    public static final int colorPrimaryDark = 2131099713;
    public static final int colorWhite = 2131099714;
    /**
     * The hex-like suffix is not the value. For example, color_FF0000 holds 2131099731, not
     * 0xFF0000 (16711680). Renaming a field leaves its number unchanged, and renumbering it leaves
     * its name unchanged.
     */
    public static final int color_000000 = 2131099715;
    public static final int color_0068F9 = 2131099716;
    public static final int color_242424 = 2131099717;
    public static final int color_333333 = 2131099718;
    public static final int color_333951C4 = 2131099719;
    public static final int color_3752C4 = 2131099720;
    public static final int color_3951C4 = 2131099721;
    public static final int color_405182 = 2131099722;
    public static final int color_4474FF = 2131099723;
    public static final int color_61FF4500 = 2131099724;
    public static final int color_666666 = 2131099725;
    public static final int color_999999 = 2131099726;
    public static final int color_A6A6C0 = 2131099727;
    public static final int color_CCCCCC = 2131099728;
    public static final int color_F1F3F9 = 2131099729;
    public static final int color_F4F5F6 = 2131099730;
    public static final int color_FF0000 = 2131099731;
    public static final int color_FF4500 = 2131099732;
    public static final int color_FF6347 = 2131099733;
    public static final int color_FF7F50 = 2131099734;
    public static final int color_FFA500 = 2131099735;
    /**
     * Java names are case-sensitive, so color_cccccc (2131099736) and color_CCCCCC (2131099728)
     * are two separate entries. Editing or removing one does not affect the other.
     */
    public static final int color_cccccc = 2131099736;
    /**
     * 2131099737 is skipped before this entry and 2131099739 after it, so the numbers in this
     * block are not contiguous.
     */
    public static final int color_d8d8d8 = 2131099738;
    public static final int color_e7f1ff = 2131099740;
    public static final int color_e9e9e9 = 2131099741;
    /**
     * This is a separate entry from color_F4F5F6 (2131099730), just as the cccccc pair above are
     * separate. Code that picks one of the pair gets that entry only.
     */
    public static final int color_f4f5f6 = 2131099742;
    public static final int color_fab27b = 2131099743;
    public static final int color_fcefe6 = 2131099744;
    public static final int color_ff4a50 = 2131099745;
    public static final int color_ff7820 = 2131099746;
    public static final int color_ffffff = 2131099747;
    /**
     * The numbers 2131099749 and 2131099751 do not appear around the next two entries. Code that
     * steps through these identifiers by counting would land on numbers that no field holds.
     */
    public static final int color_grey_fb = 2131099748;
    public static final int color_orange_00 = 2131099750;
    public static final int color_white_f7 = 2131099752;
    /**
     * The eight color_zmas_ names share one contiguous run, from 2131099753 to 2131099760. They
     * sort after color_white_f7 because z is the highest letter at that position.
     */
    public static final int color_zmas_sdk_photo_edit_text = 2131099753;
    public static final int color_zmas_sdk_photo_select_preview = 2131099754;
    public static final int color_zmas_sdk_photo_text = 2131099755;
    public static final int color_zmas_selected_bg = 2131099756;
    public static final int color_zmas_space_bg = 2131099757;
    public static final int color_zmas_space_line = 2131099758;
    public static final int color_zmas_white = 2131099759;
    public static final int color_zmas_window_cancel = 2131099760;
    /**
     * The sequence jumps from 2131099760 to 2131099772 here, leaving out the eleven numbers
     * 2131099761 through 2131099771. This is the widest gap in the class.
     */
    public static final int design_bottom_navigation_shadow_color = 2131099772;
    public static final int design_box_stroke_color = 2131099773;
    public static final int design_dark_default_color_background = 2131099774;
    public static final int design_dark_default_color_error = 2131099775;
    public static final int design_dark_default_color_on_background = 2131099776;
    public static final int design_dark_default_color_on_error = 2131099777;
    public static final int design_dark_default_color_on_primary = 2131099778;
    public static final int design_dark_default_color_on_secondary = 2131099779;
    public static final int design_dark_default_color_on_surface = 2131099780;
    public static final int design_dark_default_color_primary = 2131099781;
    public static final int design_dark_default_color_primary_dark = 2131099782;
    public static final int design_dark_default_color_primary_variant = 2131099783;
    public static final int design_dark_default_color_secondary = 2131099784;
    public static final int design_dark_default_color_secondary_variant = 2131099785;
    public static final int design_dark_default_color_surface = 2131099786;
    /**
     * The thirteen design_default_color_ entries mirror the thirteen design_dark_default_color_
     * entries, and each matching pair sits 13 apart. For example, design_dark_default_color_error
     * is 2131099775 and design_default_color_error is 2131099788. That spacing comes only from how
     * the names sort, so no code should derive one member of a pair from the other.
     */
    public static final int design_default_color_background = 2131099787;
    public static final int design_default_color_error = 2131099788;
    public static final int design_default_color_on_background = 2131099789;
    public static final int design_default_color_on_error = 2131099790;
    public static final int design_default_color_on_primary = 2131099791;
    public static final int design_default_color_on_secondary = 2131099792;
    public static final int design_default_color_on_surface = 2131099793;
    public static final int design_default_color_primary = 2131099794;
    public static final int design_default_color_primary_dark = 2131099795;
    public static final int design_default_color_primary_variant = 2131099796;
    public static final int design_default_color_secondary = 2131099797;
    public static final int design_default_color_secondary_variant = 2131099798;
    public static final int design_default_color_surface = 2131099799;
    public static final int design_error = 2131099800;
    public static final int design_fab_shadow_end_color = 2131099801;
    public static final int design_fab_shadow_mid_color = 2131099802;
    public static final int design_fab_shadow_start_color = 2131099803;
    public static final int design_fab_stroke_end_inner_color = 2131099804;
    public static final int design_fab_stroke_end_outer_color = 2131099805;
    public static final int design_fab_stroke_top_inner_color = 2131099806;
    public static final int design_fab_stroke_top_outer_color = 2131099807;
    public static final int design_icon_tint = 2131099808;
    public static final int design_snackbar_background_color = 2131099809;
    /**
     * The eight dialog_ entries run contiguously from 2131099810 to 2131099817. dialog_list_while
     * is spelled as written and is a different name from any white entry.
     */
    public static final int dialog_background = 2131099810;
    public static final int dialog_cancel = 2131099811;
    public static final int dialog_content = 2131099812;
    public static final int dialog_list_grey = 2131099813;
    public static final int dialog_list_while = 2131099814;
    public static final int dialog_positive = 2131099815;
    public static final int dialog_take_photo_item_status = 2131099816;
    public static final int dialog_title = 2131099817;
    public static final int dim_foreground_disabled_material_dark = 2131099818;
    public static final int dim_foreground_disabled_material_light = 2131099819;
    public static final int dim_foreground_material_dark = 2131099820;
    public static final int dim_foreground_material_light = 2131099821;
    public static final int divider = 2131099822;
    /**
     * The nine doodle_color_ entries use 2131099823 to 2131099831 in alphabetical order of the
     * color word. A list built in declaration order would therefore start at black and end at
     * yellow.
     */
    public static final int doodle_color_black = 2131099823;
    public static final int doodle_color_blue = 2131099824;
    public static final int doodle_color_cyan = 2131099825;
    public static final int doodle_color_green = 2131099826;
    public static final int doodle_color_orange = 2131099827;
    public static final int doodle_color_pink = 2131099828;
    public static final int doodle_color_purple = 2131099829;
    public static final int doodle_color_white = 2131099830;
    public static final int doodle_color_yellow = 2131099831;
    public static final int edit_hint_b4 = 2131099832;
    /**
     * Numeric suffixes sort as text, not as numbers. So emui_color_gray_10 (2131099834) comes
     * before emui_color_gray_7 (2131099835), because the character 1 is lower than 7.
     */
    public static final int emui_color_gray_1 = 2131099833;
    public static final int emui_color_gray_10 = 2131099834;
    public static final int emui_color_gray_7 = 2131099835;
    public static final int error_color_material_dark = 2131099836;
    public static final int error_color_material_light = 2131099837;
    public static final int finder_frame = 2131099838;
    public static final int finder_laser = 2131099839;
    public static final int finder_mask = 2131099840;
    public static final int font_common = 2131099841;
    public static final int font_prompt = 2131099842;
    public static final int foreground_material_dark = 2131099843;
    public static final int foreground_material_light = 2131099844;
    public static final int forget_password_background = 2131099845;
    /**
     * 2131099847 is skipped between gray and green_ff_06, so entries that are neighbors by name
     * need not differ by one.
     */
    public static final int gray = 2131099846;
    public static final int green_ff_06 = 2131099848;
    public static final int grey_ff_98 = 2131099849;
    public static final int grey_ff_f6 = 2131099850;
    public static final int grey_line_73 = 2131099851;
    public static final int grey_password_login_af = 2131099852;
    public static final int grey_text_85 = 2131099853;
    public static final int highlighted_text_material_dark = 2131099854;
    public static final int highlighted_text_material_light = 2131099855;
    public static final int hint_text_bd = 2131099856;
    public static final int image_color_accent = 2131099857;
    public static final int image_color_black = 2131099858;
    public static final int image_color_blue = 2131099859;
    public static final int image_color_cyan = 2131099860;
    public static final int image_color_primary = 2131099861;
    public static final int image_color_red = 2131099862;
    public static final int image_color_text = 2131099863;
    public static final int image_color_white = 2131099864;
    public static final int image_color_yellow = 2131099865;
    /**
     * 2131099866 is skipped before this run. The eight lego_zrn_ entries then run contiguously
     * from 2131099867 to 2131099874.
     */
    public static final int lego_zrn_error_page_close_text = 2131099867;
    public static final int lego_zrn_error_page_hint_text = 2131099868;
    public static final int lego_zrn_error_page_reload_text = 2131099869;
    public static final int lego_zrn_page_bg = 2131099870;
    public static final int lego_zrn_title_bar_bg = 2131099871;
    public static final int lego_zrn_title_bar_sub_text = 2131099872;
    public static final int lego_zrn_title_bar_text = 2131099873;
    public static final int lego_zrn_white = 2131099874;
    public static final int light_black = 2131099875;
    public static final int light_blue = 2131099876;
    /**
     * light_blue_600 gets 2131099878 rather than 2131099877, so 2131099877 is not held by either
     * light_blue name.
     */
    public static final int light_blue_600 = 2131099878;
    public static final int light_blue_900 = 2131099879;
    public static final int light_blue_A200 = 2131099880;
    public static final int light_blue_A400 = 2131099881;
    public static final int line = 2131099882;
    public static final int line_50_d8 = 2131099883;
    public static final int line_ff_f4 = 2131099884;
    /**
     * login_button_color skips 2131099885. After login_purple_200 (2131099888), four numbers
     * (2131099889 through 2131099892) are unused before login_text_color at 2131099893.
     */
    public static final int login_button_color = 2131099886;
    public static final int login_page_background = 2131099887;
    public static final int login_purple_200 = 2131099888;
    public static final int login_text_color = 2131099893;
    public static final int login_text_hint_color = 2131099894;
    public static final int material_blue_grey_800 = 2131099896;
    public static final int material_blue_grey_900 = 2131099897;
    public static final int material_blue_grey_950 = 2131099898;
    public static final int material_cursor_color = 2131099899;
    public static final int material_deep_teal_200 = 2131099900;
    public static final int material_deep_teal_500 = 2131099901;
    /**
     * These suffixes also sort as text. material_grey_50 (2131099904) comes after
     * material_grey_300 (2131099903) because 5 is higher than 3, and 600 follows it at 2131099905.
     */
    public static final int material_grey_100 = 2131099902;
    public static final int material_grey_300 = 2131099903;
    public static final int material_grey_50 = 2131099904;
    public static final int material_grey_600 = 2131099905;
    public static final int material_grey_800 = 2131099906;
    public static final int material_grey_850 = 2131099907;
    public static final int material_grey_900 = 2131099908;
    public static final int material_on_background_disabled = 2131099909;
    public static final int material_on_background_emphasis_high_type = 2131099910;
    public static final int material_on_background_emphasis_medium = 2131099911;
    public static final int material_on_primary_disabled = 2131099912;
    public static final int material_on_primary_emphasis_high_type = 2131099913;
    public static final int material_on_primary_emphasis_medium = 2131099914;
    public static final int material_on_surface_disabled = 2131099915;
    public static final int material_on_surface_emphasis_high_type = 2131099916;
    public static final int material_on_surface_emphasis_medium = 2131099917;
    public static final int material_on_surface_stroke = 2131099918;
    public static final int material_slider_active_tick_marks_color = 2131099919;
    public static final int material_slider_active_track_color = 2131099920;
    public static final int material_slider_halo_color = 2131099921;
    public static final int material_slider_inactive_tick_marks_color = 2131099922;
    public static final int material_slider_inactive_track_color = 2131099923;
    public static final int material_slider_thumb_color = 2131099924;
    public static final int material_timepicker_button_background = 2131099925;
    public static final int material_timepicker_button_stroke = 2131099926;
    public static final int material_timepicker_clock_text_color = 2131099927;
    public static final int material_timepicker_clockface = 2131099928;
    public static final int material_timepicker_modebutton_tint = 2131099929;
    /**
     * The 51 mtrl_ names from here through mtrl_textinput_hovered_box_stroke_color fill 2131099930
     * to 2131099980 with no gaps. This is the longest unbroken run in the class.
     */
    public static final int mtrl_btn_bg_color_selector = 2131099930;
    public static final int mtrl_btn_ripple_color = 2131099931;
    public static final int mtrl_btn_stroke_color_selector = 2131099932;
    public static final int mtrl_btn_text_btn_bg_color_selector = 2131099933;
    public static final int mtrl_btn_text_btn_ripple_color = 2131099934;
    public static final int mtrl_btn_text_color_disabled = 2131099935;
    public static final int mtrl_btn_text_color_selector = 2131099936;
    public static final int mtrl_btn_transparent_bg_color = 2131099937;
    public static final int mtrl_calendar_item_stroke_color = 2131099938;
    public static final int mtrl_calendar_selected_range = 2131099939;
    public static final int mtrl_card_view_foreground = 2131099940;
    public static final int mtrl_card_view_ripple = 2131099941;
    public static final int mtrl_chip_background_color = 2131099942;
    public static final int mtrl_chip_close_icon_tint = 2131099943;
    public static final int mtrl_chip_surface_color = 2131099944;
    public static final int mtrl_chip_text_color = 2131099945;
    public static final int mtrl_choice_chip_background_color = 2131099946;
    public static final int mtrl_choice_chip_ripple_color = 2131099947;
    public static final int mtrl_choice_chip_text_color = 2131099948;
    public static final int mtrl_error = 2131099949;
    public static final int mtrl_fab_bg_color_selector = 2131099950;
    public static final int mtrl_fab_icon_text_color_selector = 2131099951;
    public static final int mtrl_fab_ripple_color = 2131099952;
    public static final int mtrl_filled_background_color = 2131099953;
    public static final int mtrl_filled_icon_tint = 2131099954;
    public static final int mtrl_filled_stroke_color = 2131099955;
    public static final int mtrl_indicator_text_color = 2131099956;
    public static final int mtrl_navigation_bar_colored_item_tint = 2131099957;
    public static final int mtrl_navigation_bar_colored_ripple_color = 2131099958;
    public static final int mtrl_navigation_bar_item_tint = 2131099959;
    public static final int mtrl_navigation_bar_ripple_color = 2131099960;
    public static final int mtrl_navigation_item_background_color = 2131099961;
    public static final int mtrl_navigation_item_icon_tint = 2131099962;
    public static final int mtrl_navigation_item_text_color = 2131099963;
    public static final int mtrl_on_primary_text_btn_text_color_selector = 2131099964;
    public static final int mtrl_on_surface_ripple_color = 2131099965;
    public static final int mtrl_outlined_icon_tint = 2131099966;
    public static final int mtrl_outlined_stroke_color = 2131099967;
    public static final int mtrl_popupmenu_overlay_color = 2131099968;
    public static final int mtrl_scrim_color = 2131099969;
    public static final int mtrl_tabs_colored_ripple_color = 2131099970;
    public static final int mtrl_tabs_icon_color_selector = 2131099971;
    public static final int mtrl_tabs_icon_color_selector_colored = 2131099972;
    public static final int mtrl_tabs_legacy_text_color_selector = 2131099973;
    public static final int mtrl_tabs_ripple_color = 2131099974;
    public static final int mtrl_text_btn_text_color_selector = 2131099975;
    public static final int mtrl_textinput_default_box_stroke_color = 2131099976;
    public static final int mtrl_textinput_disabled_color = 2131099977;
    public static final int mtrl_textinput_filled_box_default_background_color = 2131099978;
    public static final int mtrl_textinput_focused_box_stroke_color = 2131099979;
    public static final int mtrl_textinput_hovered_box_stroke_color = 2131099980;
    public static final int notification_action_color_filter = 2131099981;
    public static final int notification_icon_bg_color = 2131099982;
    public static final int notification_material_background_media_default_color = 2131099983;
    public static final int photo_background = 2131099984;
    public static final int photo_select_bg = 2131099985;
    public static final int photo_select_checked_bg = 2131099986;
    public static final int photo_select_checked_cancel_bg = 2131099987;
    public static final int photo_select_grid_padding_color = 2131099988;
    public static final int photo_select_preview_enabled = 2131099989;
    public static final int photo_select_preview_no_enabled = 2131099990;
    public static final int photo_select_title = 2131099991;
    public static final int photo_select_translucent_bg = 2131099992;
    public static final int photo_send = 2131099993;
    public static final int photo_title = 2131099994;
    /**
     * This is a separate identifier (2131099995) from color_666666 (2131099726). Switching a
     * caller from one to the other changes which entry it reads.
     */
    public static final int pickerview_666666 = 2131099995;
    public static final int pickerview_bgColor_default = 2131099996;
    public static final int pickerview_bgColor_overlay = 2131099997;
    public static final int pickerview_bg_topbar = 2131099998;
    public static final int pickerview_timebtn_nor = 2131099999;
    public static final int pickerview_timebtn_pre = 2131100000;
    public static final int pickerview_topbar_title = 2131100001;
    public static final int pickerview_wheelview_textcolor_center = 2131100002;
    public static final int pickerview_wheelview_textcolor_divider = 2131100003;
    public static final int pickerview_wheelview_textcolor_out = 2131100004;
    public static final int primary_dark_material_dark = 2131100005;
    public static final int primary_dark_material_light = 2131100006;
    public static final int primary_material_dark = 2131100007;
    public static final int primary_material_light = 2131100008;
    public static final int primary_text_default_material_dark = 2131100009;
    public static final int primary_text_default_material_light = 2131100010;
    public static final int primary_text_disabled_material_dark = 2131100011;
    public static final int primary_text_disabled_material_light = 2131100012;
    /**
     * 2131100013 is skipped before purple_500, which leaves purple_500 and purple_700 two apart
     * from primary_text_disabled_material_light.
     */
    public static final int purple_500 = 2131100014;
    public static final int purple_700 = 2131100015;
    public static final int radiobutton_themeable_attribute_color = 2131100016;
    public static final int red_disable_50 = 2131100017;
    public static final int ripple_material_dark = 2131100018;
    public static final int ripple_material_light = 2131100019;
    /**
     * Three numbers, 2131100021 through 2131100023, fall between scan_common_blue_purple and
     * scankit_mask. Because _ (95) sorts before k (107), scan_ comes ahead of scankit_.
     */
    public static final int scan_common_blue_purple = 2131100020;
    public static final int scankit_mask = 2131100024;
    public static final int scankit_viewfinder_corner = 2131100025;
    public static final int scankit_viewfinder_frame = 2131100026;
    public static final int scankit_viewfinder_lasers = 2131100027;
    public static final int scankit_viewfinder_mask = 2131100028;
    public static final int scankit_viewfinder_result_point_color = 2131100029;
    public static final int scankit_viewfinder_text_color = 2131100030;
    public static final int scankit_viewfinder_translant = 2131100031;
    public static final int secondary_text_default_material_dark = 2131100032;
    public static final int secondary_text_default_material_light = 2131100033;
    public static final int secondary_text_disabled_material_dark = 2131100034;
    public static final int secondary_text_disabled_material_light = 2131100035;
    public static final int sel_sign_type_item_text = 2131100036;
    public static final int switch_thumb_disabled_material_dark = 2131100037;
    public static final int switch_thumb_disabled_material_light = 2131100038;
    public static final int switch_thumb_material_dark = 2131100039;
    public static final int switch_thumb_material_light = 2131100040;
    public static final int switch_thumb_normal_material_dark = 2131100041;
    public static final int switch_thumb_normal_material_light = 2131100042;
    public static final int teal_200 = 2131100043;
    public static final int teal_700 = 2131100044;
    public static final int test_mtrl_calendar_day = 2131100045;
    public static final int test_mtrl_calendar_day_selected = 2131100046;
    public static final int title_dark = 2131100047;
    public static final int title_light = 2131100048;
    public static final int toolbar_content_color = 2131100049;
    public static final int toolbar_text_color = 2131100050;
    public static final int toolbar_title_color = 2131100051;
    public static final int tooltip_background_dark = 2131100052;
    public static final int tooltip_background_light = 2131100053;
    /**
     * Like every field here, transparent holds an identifier (2131100054) and not a color value.
     * It is not zero and has no alpha bits to read.
     */
    public static final int transparent = 2131100054;
    public static final int upsdk_blue_text_007dff = 2131100055;
    public static final int upsdk_category_button_select_pressed = 2131100056;
    public static final int upsdk_white = 2131100057;
    public static final int viewfinder_laser = 2131100058;
    public static final int viewfinder_mask = 2131100059;
    /**
     * white (2131100060), white_90, white_all and white_ff are four separate entries, and
     * colorWhite and the zmas_ white names are further separate entries. Choosing among them picks
     * a different entry each time.
     */
    public static final int white = 2131100060;
    public static final int white_90 = 2131100061;
    public static final int white_all = 2131100062;
    public static final int white_ff = 2131100063;
    /**
     * The 23 zmas_sdk_ entries run contiguously from 2131100064 to 2131100086. Names with a number
     * suffix, such as zmas_sdk_white_80, still sort after the same name without the suffix.
     */
    public static final int zmas_sdk_black = 2131100064;
    public static final int zmas_sdk_blue = 2131100065;
    public static final int zmas_sdk_colorAccent = 2131100066;
    public static final int zmas_sdk_colorPrimary = 2131100067;
    public static final int zmas_sdk_colorPrimaryDark = 2131100068;
    public static final int zmas_sdk_crash_background_color = 2131100069;
    public static final int zmas_sdk_crash_black_text_color_01 = 2131100070;
    public static final int zmas_sdk_crash_black_text_color_02 = 2131100071;
    public static final int zmas_sdk_crash_line_color = 2131100072;
    public static final int zmas_sdk_crash_tool_bar_color = 2131100073;
    public static final int zmas_sdk_crash_white = 2131100074;
    public static final int zmas_sdk_dark_gray = 2131100075;
    public static final int zmas_sdk_gray = 2131100076;
    public static final int zmas_sdk_gray_background = 2131100077;
    public static final int zmas_sdk_gray_e6 = 2131100078;
    public static final int zmas_sdk_gray_line = 2131100079;
    public static final int zmas_sdk_green = 2131100080;
    public static final int zmas_sdk_light_gray = 2131100081;
    public static final int zmas_sdk_red = 2131100082;
    public static final int zmas_sdk_trace_normal = 2131100083;
    public static final int zmas_sdk_trace_yellow = 2131100084;
    public static final int zmas_sdk_white = 2131100085;
    public static final int zmas_sdk_white_80 = 2131100086;
    public static final int zmas_webapp_color_title = 2131100087;
    /**
     * The ztp_ entries come before the zwa_ entries because t sorts below w. zwa_viewfinder_mask
     * ends the list with the highest value in the class, 2131100093.
     */
    public static final int ztp_viewfinder_border = 2131100088;
    public static final int ztp_viewfinder_laser = 2131100089;
    public static final int ztp_viewfinder_mask = 2131100090;
    public static final int zwa_viewfinder_border = 2131100091;
    public static final int zwa_viewfinder_laser = 2131100092;
    public static final int zwa_viewfinder_mask = 2131100093;

    /**
     * Because the constructor is private, no other class can create an instance. Every member is a
     * static constant, so an instance would have nothing to hold, and all access goes through the
     * class name.
     */
    private R$color() {
    }
}
