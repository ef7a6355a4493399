/*
 * Maps color resource names to the fixed int IDs that the Android resource system uses to look up
 * the matching color or color state list at runtime. Each field holds only an ID, not a color, so
 * callers pass it to a lookup such as Context.getColor or ContextCompat.getColor to get the ARGB
 * value. The class holds no state and no logic, so nothing here depends on call order. Every value
 * shares the same high bits, and the low 16 bits rise down the file, starting at 0 for the first
 * entry.
 */
package com.welretro.jointdist.login;

import androidx.annotation.ColorRes;

/**
 * Fields are read statically, as in R$color.black. The class is final and its constructor private,
 * so it is never subclassed or instantiated. Because each field is a static final int set to a
 * literal, it is a compile-time constant: the Java compiler copies the number into every class
 * that reads it. A changed value here therefore only reaches callers once they are compiled again,
 * and any such number must match the resource table packaged with the app, or lookups hit the
 * wrong color or fail.
 */
public final class R$color {
  /**
   * The first ID, 2131099648, is 0x7F060000 in hex, the usual Android layout of package byte, type
   * byte and a 16-bit entry index, here index 0. C_999999 and color_999999 further down are
   * separate names with separate IDs, 2131099648 and 2131099726, so swapping one for the other
   * selects a different resource even if both look alike.
   */
  @ColorRes
  public static final int C_999999 = 2131099648;
  @ColorRes
  public static final int abc_background_cache_hint_selector_material_dark = 2131099649;
  @ColorRes
  public static final int abc_background_cache_hint_selector_material_light = 2131099650;
  @ColorRes
  public static final int abc_btn_colored_borderless_text_material = 2131099651;
  @ColorRes
  public static final int abc_btn_colored_text_material = 2131099652;
  @ColorRes
  public static final int abc_color_highlight_material = 2131099653;
  @ColorRes
  public static final int abc_decor_view_status_guard = 2131099654;
  @ColorRes
  public static final int abc_decor_view_status_guard_light = 2131099655;
  @ColorRes
  public static final int abc_hint_foreground_material_dark = 2131099656;
  @ColorRes
  public static final int abc_hint_foreground_material_light = 2131099657;
  /**
   * Names ending in _dark and _light come in pairs with consecutive IDs here, 2131099658 and
   * 2131099659, and code that picks one by theme must use the name, since the pairing is not
   * something the values encode.
   */
  @ColorRes
  public static final int abc_primary_text_disable_only_material_dark = 2131099658;
  @ColorRes
  public static final int abc_primary_text_disable_only_material_light = 2131099659;
  @ColorRes
  public static final int abc_primary_text_material_dark = 2131099660;
  @ColorRes
  public static final int abc_primary_text_material_light = 2131099661;
  @ColorRes
  public static final int abc_search_url_text = 2131099662;
  @ColorRes
  public static final int abc_search_url_text_normal = 2131099663;
  @ColorRes
  public static final int abc_search_url_text_pressed = 2131099664;
  @ColorRes
  public static final int abc_search_url_text_selected = 2131099665;
  @ColorRes
  public static final int abc_secondary_text_material_dark = 2131099666;
  @ColorRes
  public static final int abc_secondary_text_material_light = 2131099667;
  /**
   * Entry index is the value minus the first ID: 2131099668 minus 2131099648 gives 20 for
   * abc_tint_btn_checkable. The same subtraction gives the index of any field in this class.
   */
  @ColorRes
  public static final int abc_tint_btn_checkable = 2131099668;
  @ColorRes
  public static final int abc_tint_default = 2131099669;
  @ColorRes
  public static final int abc_tint_edittext = 2131099670;
  @ColorRes
  public static final int abc_tint_seek_thumb = 2131099671;
  @ColorRes
  public static final int abc_tint_spinner = 2131099672;
  @ColorRes
  public static final int abc_tint_switch_track = 2131099673;
  @ColorRes
  public static final int accent_material_dark = 2131099674;
  @ColorRes
  public static final int accent_material_light = 2131099675;
  /**
   * A field like this may name either a plain color or a color state list; the int alone does not
   * tell which. getColor returns one ARGB value, while getColorStateList returns the per-state
   * list, and the right call depends on the resource the ID points to.
   */
  @ColorRes
  public static final int address_sign_type_item_text = 2131099676;
  @ColorRes
  public static final int androidx_core_ripple_material_light = 2131099677;
  @ColorRes
  public static final int androidx_core_secondary_text_default_material_light = 2131099678;
  @ColorRes
  public static final int background_floating_material_dark = 2131099679;
  @ColorRes
  public static final int background_floating_material_light = 2131099680;
  @ColorRes
  public static final int background_material_dark = 2131099681;
  @ColorRes
  public static final int background_material_light = 2131099682;
  /**
   * black is 2131099683, index 35. Looking it up yields whatever color the resource table holds
   * under that name, not something fixed by the name itself.
   */
  @ColorRes
  public static final int black = 2131099683;
  @ColorRes
  public static final int black_33_00 = 2131099684;
  @ColorRes
  public static final int black_35_ff = 2131099685;
  @ColorRes
  public static final int black_99_00 = 2131099686;
  @ColorRes
  public static final int black_ff_40 = 2131099687;
  @ColorRes
  public static final int black_ff_52 = 2131099688;
  @ColorRes
  public static final int black_overlay = 2131099689;
  @ColorRes
  public static final int blue_bar = 2131099690;
  @ColorRes
  public static final int blue_ff_ff = 2131099691;
  @ColorRes
  public static final int blue_login_7a = 2131099692;
  @ColorRes
  public static final int blue_login_bf = 2131099693;
  @ColorRes
  public static final int blue_login_c1 = 2131099694;
  @ColorRes
  public static final int blue_login_c4 = 2131099695;
  @ColorRes
  public static final int bright_foreground_disabled_material_dark = 2131099696;
  @ColorRes
  public static final int bright_foreground_disabled_material_light = 2131099697;
  @ColorRes
  public static final int bright_foreground_inverse_material_dark = 2131099698;
  @ColorRes
  public static final int bright_foreground_inverse_material_light = 2131099699;
  @ColorRes
  public static final int bright_foreground_material_dark = 2131099700;
  @ColorRes
  public static final int bright_foreground_material_light = 2131099701;
  @ColorRes
  public static final int button_material_dark = 2131099702;
  @ColorRes
  public static final int button_material_light = 2131099703;
  @ColorRes
  public static final int cardview_dark_background = 2131099704;
  @ColorRes
  public static final int cardview_light_background = 2131099705;
  @ColorRes
  public static final int cardview_shadow_end_color = 2131099706;
  @ColorRes
  public static final int cardview_shadow_start_color = 2131099707;
  @ColorRes
  public static final int catalyst_logbox_background = 2131099708;
  @ColorRes
  public static final int catalyst_redbox_background = 2131099709;
  @ColorRes
  public static final int checkbox_themeable_attribute_color = 2131099710;
  /**
   * Camel-case names such as colorAccent sit alongside snake_case names in one namespace; both are
   * plain Java identifiers here. colorAccent is 2131099711, index 63, and the four color-prefixed
   * camel-case names that follow take indices 63 to 66.
   */
  @ColorRes
  public static final int colorAccent = 2131099711;
  @ColorRes
  public static final int colorPrimary = 2131099712;
  @ColorRes
  public static final int colorPrimaryDark = 2131099713;
  @ColorRes
  public static final int colorWhite = 2131099714;
  /**
   * Names built from hex digits, like color_000000, are only identifiers; the shade they resolve
   * to is read from the resource table, so a name and its resolved color can drift apart without
   * any compile error.
   */
  @ColorRes
  public static final int color_000000 = 2131099715;
  @ColorRes
  public static final int color_0068F9 = 2131099716;
  @ColorRes
  public static final int color_242424 = 2131099717;
  @ColorRes
  public static final int color_333333 = 2131099718;
  /**
   * color_333951C4 carries eight hex digits in its name, but it is still a single int ID,
   * 2131099719, index 71, and any alpha comes from the resolved resource, not from this field.
   */
  @ColorRes
  public static final int color_333951C4 = 2131099719;
  @ColorRes
  public static final int color_3752C4 = 2131099720;
  @ColorRes
  public static final int color_3951C4 = 2131099721;
  @ColorRes
  public static final int color_405182 = 2131099722;
  @ColorRes
  public static final int color_4474FF = 2131099723;
  @ColorRes
  public static final int color_61FF4500 = 2131099724;
  @ColorRes
  public static final int color_666666 = 2131099725;
  /**
   * color_999999 is 2131099726, index 78, distinct from C_999999 at index 0 at the top of the
   * class.
   */
  @ColorRes
  public static final int color_999999 = 2131099726;
  @ColorRes
  public static final int color_A6A6C0 = 2131099727;
  /**
   * Java identifiers are case-sensitive, so color_CCCCCC here (2131099728, index 80) and
   * color_cccccc further down (2131099736, index 88) are two different constants naming two
   * different resources. The same holds for color_F4F5F6 and color_f4f5f6.
   */
  @ColorRes
  public static final int color_CCCCCC = 2131099728;
  @ColorRes
  public static final int color_F1F3F9 = 2131099729;
  @ColorRes
  public static final int color_F4F5F6 = 2131099730;
  @ColorRes
  public static final int color_FF0000 = 2131099731;
  @ColorRes
  public static final int color_FF4500 = 2131099732;
  @ColorRes
  public static final int color_FF6347 = 2131099733;
  @ColorRes
  public static final int color_FF7F50 = 2131099734;
  @ColorRes
  public static final int color_FFA500 = 2131099735;
  @ColorRes
  public static final int color_cccccc = 2131099736;
  /**
   * IDs are not contiguous: color_cccccc is index 88 and color_d8d8d8 is index 90, so index 89 has
   * no name in this class. Code must never reach a neighbouring color by adding or subtracting
   * from another ID.
   */
  @ColorRes
  public static final int color_d8d8d8 = 2131099738;
  /**
   * Another skip: color_d8d8d8 is index 90 and color_e7f1ff is index 92, leaving 91 without a
   * field here.
   */
  @ColorRes
  public static final int color_e7f1ff = 2131099740;
  @ColorRes
  public static final int color_e9e9e9 = 2131099741;
  @ColorRes
  public static final int color_f4f5f6 = 2131099742;
  @ColorRes
  public static final int color_fab27b = 2131099743;
  @ColorRes
  public static final int color_fcefe6 = 2131099744;
  @ColorRes
  public static final int color_ff4a50 = 2131099745;
  @ColorRes
  public static final int color_ff7820 = 2131099746;
  @ColorRes
  public static final int color_ffffff = 2131099747;
  @ColorRes
  public static final int color_grey_fb = 2131099748;
  /**
   * color_grey_fb is index 100 and color_orange_00 is index 102, so 101 is skipped; color_white_f7
   * after it is 104, skipping 103 as well.
   */
  @ColorRes
  public static final int color_orange_00 = 2131099750;
  @ColorRes
  public static final int color_white_f7 = 2131099752;
  /**
   * color_zmas_ names run from index 105 to 112, each one step apart, ending with
   * color_zmas_window_cancel at 2131099760.
   */
  @ColorRes
  public static final int color_zmas_sdk_photo_edit_text = 2131099753;
  @ColorRes
  public static final int color_zmas_sdk_photo_select_preview = 2131099754;
  @ColorRes
  public static final int color_zmas_sdk_photo_text = 2131099755;
  @ColorRes
  public static final int color_zmas_selected_bg = 2131099756;
  @ColorRes
  public static final int color_zmas_space_bg = 2131099757;
  @ColorRes
  public static final int color_zmas_space_line = 2131099758;
  @ColorRes
  public static final int color_zmas_white = 2131099759;
  @ColorRes
  public static final int color_zmas_window_cancel = 2131099760;
  /**
   * The largest skip in the class falls here: color_zmas_window_cancel is index 112 and
   * design_bottom_navigation_shadow_color is 2131099772, index 124, so indices 113 through 123
   * have no field in this class.
   */
  @ColorRes
  public static final int design_bottom_navigation_shadow_color = 2131099772;
  @ColorRes
  public static final int design_box_stroke_color = 2131099773;
  /**
   * The design_dark_default_ and design_default_ families list the same roles, such as color_error
   * and color_surface, under separate IDs, so a caller picks the variant by name; for example
   * design_dark_default_color_error is 2131099775 while design_default_color_error is 2131099788.
   */
  @ColorRes
  public static final int design_dark_default_color_background = 2131099774;
  @ColorRes
  public static final int design_dark_default_color_error = 2131099775;
  @ColorRes
  public static final int design_dark_default_color_on_background = 2131099776;
  @ColorRes
  public static final int design_dark_default_color_on_error = 2131099777;
  @ColorRes
  public static final int design_dark_default_color_on_primary = 2131099778;
  @ColorRes
  public static final int design_dark_default_color_on_secondary = 2131099779;
  @ColorRes
  public static final int design_dark_default_color_on_surface = 2131099780;
  @ColorRes
  public static final int design_dark_default_color_primary = 2131099781;
  @ColorRes
  public static final int design_dark_default_color_primary_dark = 2131099782;
  @ColorRes
  public static final int design_dark_default_color_primary_variant = 2131099783;
  @ColorRes
  public static final int design_dark_default_color_secondary = 2131099784;
  @ColorRes
  public static final int design_dark_default_color_secondary_variant = 2131099785;
  @ColorRes
  public static final int design_dark_default_color_surface = 2131099786;
  @ColorRes
  public static final int design_default_color_background = 2131099787;
  @ColorRes
  public static final int design_default_color_error = 2131099788;
  @ColorRes
  public static final int design_default_color_on_background = 2131099789;
  @ColorRes
  public static final int design_default_color_on_error = 2131099790;
  @ColorRes
  public static final int design_default_color_on_primary = 2131099791;
  @ColorRes
  public static final int design_default_color_on_secondary = 2131099792;
  @ColorRes
  public static final int design_default_color_on_surface = 2131099793;
  @ColorRes
  public static final int design_default_color_primary = 2131099794;
  @ColorRes
  public static final int design_default_color_primary_dark = 2131099795;
  @ColorRes
  public static final int design_default_color_primary_variant = 2131099796;
  @ColorRes
  public static final int design_default_color_secondary = 2131099797;
  @ColorRes
  public static final int design_default_color_secondary_variant = 2131099798;
  @ColorRes
  public static final int design_default_color_surface = 2131099799;
  @ColorRes
  public static final int design_error = 2131099800;
  @ColorRes
  public static final int design_fab_shadow_end_color = 2131099801;
  @ColorRes
  public static final int design_fab_shadow_mid_color = 2131099802;
  @ColorRes
  public static final int design_fab_shadow_start_color = 2131099803;
  @ColorRes
  public static final int design_fab_stroke_end_inner_color = 2131099804;
  @ColorRes
  public static final int design_fab_stroke_end_outer_color = 2131099805;
  @ColorRes
  public static final int design_fab_stroke_top_inner_color = 2131099806;
  @ColorRes
  public static final int design_fab_stroke_top_outer_color = 2131099807;
  @ColorRes
  public static final int design_icon_tint = 2131099808;
  @ColorRes
  public static final int design_snackbar_background_color = 2131099809;
  /**
   * dialog_ names take consecutive indices 162 through 169; dialog_list_while is spelled as shown
   * and must be referenced that way.
   */
  @ColorRes
  public static final int dialog_background = 2131099810;
  @ColorRes
  public static final int dialog_cancel = 2131099811;
  @ColorRes
  public static final int dialog_content = 2131099812;
  @ColorRes
  public static final int dialog_list_grey = 2131099813;
  @ColorRes
  public static final int dialog_list_while = 2131099814;
  @ColorRes
  public static final int dialog_positive = 2131099815;
  @ColorRes
  public static final int dialog_take_photo_item_status = 2131099816;
  @ColorRes
  public static final int dialog_title = 2131099817;
  @ColorRes
  public static final int dim_foreground_disabled_material_dark = 2131099818;
  @ColorRes
  public static final int dim_foreground_disabled_material_light = 2131099819;
  @ColorRes
  public static final int dim_foreground_material_dark = 2131099820;
  @ColorRes
  public static final int dim_foreground_material_light = 2131099821;
  @ColorRes
  public static final int divider = 2131099822;
  /**
   * The doodle_color_ names occupy indices 175 to 183 in name order, black first and yellow last,
   * with no gaps.
   */
  @ColorRes
  public static final int doodle_color_black = 2131099823;
  @ColorRes
  public static final int doodle_color_blue = 2131099824;
  @ColorRes
  public static final int doodle_color_cyan = 2131099825;
  @ColorRes
  public static final int doodle_color_green = 2131099826;
  @ColorRes
  public static final int doodle_color_orange = 2131099827;
  @ColorRes
  public static final int doodle_color_pink = 2131099828;
  @ColorRes
  public static final int doodle_color_purple = 2131099829;
  @ColorRes
  public static final int doodle_color_white = 2131099830;
  @ColorRes
  public static final int doodle_color_yellow = 2131099831;
  @ColorRes
  public static final int edit_hint_b4 = 2131099832;
  /**
   * emui_color_gray_10 sorts before emui_color_gray_7 because the names are ordered as text, not
   * as numbers, and their IDs follow that text order: 2131099834 for _10 and 2131099835 for _7.
   */
  @ColorRes
  public static final int emui_color_gray_1 = 2131099833;
  @ColorRes
  public static final int emui_color_gray_10 = 2131099834;
  @ColorRes
  public static final int emui_color_gray_7 = 2131099835;
  @ColorRes
  public static final int error_color_material_dark = 2131099836;
  @ColorRes
  public static final int error_color_material_light = 2131099837;
  @ColorRes
  public static final int finder_frame = 2131099838;
  @ColorRes
  public static final int finder_laser = 2131099839;
  @ColorRes
  public static final int finder_mask = 2131099840;
  @ColorRes
  public static final int font_common = 2131099841;
  @ColorRes
  public static final int font_prompt = 2131099842;
  @ColorRes
  public static final int foreground_material_dark = 2131099843;
  @ColorRes
  public static final int foreground_material_light = 2131099844;
  @ColorRes
  public static final int forget_password_background = 2131099845;
  /**
   * gray is index 198 and green_ff_06 is index 200, so 199 has no field here.
   */
  @ColorRes
  public static final int gray = 2131099846;
  @ColorRes
  public static final int green_ff_06 = 2131099848;
  @ColorRes
  public static final int grey_ff_98 = 2131099849;
  @ColorRes
  public static final int grey_ff_f6 = 2131099850;
  @ColorRes
  public static final int grey_line_73 = 2131099851;
  @ColorRes
  public static final int grey_password_login_af = 2131099852;
  @ColorRes
  public static final int grey_text_85 = 2131099853;
  @ColorRes
  public static final int highlighted_text_material_dark = 2131099854;
  @ColorRes
  public static final int highlighted_text_material_light = 2131099855;
  @ColorRes
  public static final int hint_text_bd = 2131099856;
  /**
   * image_color_ names run from index 209 to 217, each one step apart.
   */
  @ColorRes
  public static final int image_color_accent = 2131099857;
  @ColorRes
  public static final int image_color_black = 2131099858;
  @ColorRes
  public static final int image_color_blue = 2131099859;
  @ColorRes
  public static final int image_color_cyan = 2131099860;
  @ColorRes
  public static final int image_color_primary = 2131099861;
  @ColorRes
  public static final int image_color_red = 2131099862;
  @ColorRes
  public static final int image_color_text = 2131099863;
  @ColorRes
  public static final int image_color_white = 2131099864;
  @ColorRes
  public static final int image_color_yellow = 2131099865;
  /**
   * image_color_yellow is index 217 and lego_zrn_error_page_close_text is 2131099867, index 219,
   * so 218 is skipped.
   */
  @ColorRes
  public static final int lego_zrn_error_page_close_text = 2131099867;
  @ColorRes
  public static final int lego_zrn_error_page_hint_text = 2131099868;
  @ColorRes
  public static final int lego_zrn_error_page_reload_text = 2131099869;
  @ColorRes
  public static final int lego_zrn_page_bg = 2131099870;
  @ColorRes
  public static final int lego_zrn_title_bar_bg = 2131099871;
  @ColorRes
  public static final int lego_zrn_title_bar_sub_text = 2131099872;
  @ColorRes
  public static final int lego_zrn_title_bar_text = 2131099873;
  @ColorRes
  public static final int lego_zrn_white = 2131099874;
  @ColorRes
  public static final int light_black = 2131099875;
  @ColorRes
  public static final int light_blue = 2131099876;
  /**
   * light_blue is index 228 and light_blue_600 is index 230, skipping 229.
   */
  @ColorRes
  public static final int light_blue_600 = 2131099878;
  @ColorRes
  public static final int light_blue_900 = 2131099879;
  @ColorRes
  public static final int light_blue_A200 = 2131099880;
  @ColorRes
  public static final int light_blue_A400 = 2131099881;
  @ColorRes
  public static final int line = 2131099882;
  @ColorRes
  public static final int line_50_d8 = 2131099883;
  @ColorRes
  public static final int line_ff_f4 = 2131099884;
  @ColorRes
  public static final int login_black = 2131099885;
  @ColorRes
  public static final int login_button_color = 2131099886;
  @ColorRes
  public static final int login_page_background = 2131099887;
  /**
   * login_ names run from index 237 to 247 with no gaps, login_black first and login_white last.
   */
  @ColorRes
  public static final int login_purple_200 = 2131099888;
  @ColorRes
  public static final int login_purple_500 = 2131099889;
  @ColorRes
  public static final int login_purple_700 = 2131099890;
  @ColorRes
  public static final int login_teal_200 = 2131099891;
  @ColorRes
  public static final int login_teal_700 = 2131099892;
  @ColorRes
  public static final int login_text_color = 2131099893;
  @ColorRes
  public static final int login_text_hint_color = 2131099894;
  @ColorRes
  public static final int login_white = 2131099895;
  @ColorRes
  public static final int material_blue_grey_800 = 2131099896;
  @ColorRes
  public static final int material_blue_grey_900 = 2131099897;
  @ColorRes
  public static final int material_blue_grey_950 = 2131099898;
  @ColorRes
  public static final int material_cursor_color = 2131099899;
  @ColorRes
  public static final int material_deep_teal_200 = 2131099900;
  @ColorRes
  public static final int material_deep_teal_500 = 2131099901;
  @ColorRes
  public static final int material_grey_100 = 2131099902;
  @ColorRes
  public static final int material_grey_300 = 2131099903;
  @ColorRes
  public static final int material_grey_50 = 2131099904;
  @ColorRes
  public static final int material_grey_600 = 2131099905;
  @ColorRes
  public static final int material_grey_800 = 2131099906;
  @ColorRes
  public static final int material_grey_850 = 2131099907;
  @ColorRes
  public static final int material_grey_900 = 2131099908;
  @ColorRes
  public static final int material_on_background_disabled = 2131099909;
  @ColorRes
  public static final int material_on_background_emphasis_high_type = 2131099910;
  @ColorRes
  public static final int material_on_background_emphasis_medium = 2131099911;
  @ColorRes
  public static final int material_on_primary_disabled = 2131099912;
  @ColorRes
  public static final int material_on_primary_emphasis_high_type = 2131099913;
  @ColorRes
  public static final int material_on_primary_emphasis_medium = 2131099914;
  @ColorRes
  public static final int material_on_surface_disabled = 2131099915;
  @ColorRes
  public static final int material_on_surface_emphasis_high_type = 2131099916;
  @ColorRes
  public static final int material_on_surface_emphasis_medium = 2131099917;
  @ColorRes
  public static final int material_on_surface_stroke = 2131099918;
  @ColorRes
  public static final int material_slider_active_tick_marks_color = 2131099919;
  @ColorRes
  public static final int material_slider_active_track_color = 2131099920;
  @ColorRes
  public static final int material_slider_halo_color = 2131099921;
  @ColorRes
  public static final int material_slider_inactive_tick_marks_color = 2131099922;
  @ColorRes
  public static final int material_slider_inactive_track_color = 2131099923;
  @ColorRes
  public static final int material_slider_thumb_color = 2131099924;
  @ColorRes
  public static final int material_timepicker_button_background = 2131099925;
  @ColorRes
  public static final int material_timepicker_button_stroke = 2131099926;
  @ColorRes
  public static final int material_timepicker_clock_text_color = 2131099927;
  @ColorRes
  public static final int material_timepicker_clockface = 2131099928;
  @ColorRes
  public static final int material_timepicker_modebutton_tint = 2131099929;
  /**
   * The mtrl_ family is the longest unbroken run here, from index 282 at
   * mtrl_btn_bg_color_selector to index 332 at mtrl_textinput_hovered_box_stroke_color. Many of
   * these names end in _selector, which suggests a state list; look them up with getColorStateList
   * when per-state colors are needed.
   */
  @ColorRes
  public static final int mtrl_btn_bg_color_selector = 2131099930;
  @ColorRes
  public static final int mtrl_btn_ripple_color = 2131099931;
  @ColorRes
  public static final int mtrl_btn_stroke_color_selector = 2131099932;
  @ColorRes
  public static final int mtrl_btn_text_btn_bg_color_selector = 2131099933;
  @ColorRes
  public static final int mtrl_btn_text_btn_ripple_color = 2131099934;
  @ColorRes
  public static final int mtrl_btn_text_color_disabled = 2131099935;
  @ColorRes
  public static final int mtrl_btn_text_color_selector = 2131099936;
  @ColorRes
  public static final int mtrl_btn_transparent_bg_color = 2131099937;
  @ColorRes
  public static final int mtrl_calendar_item_stroke_color = 2131099938;
  @ColorRes
  public static final int mtrl_calendar_selected_range = 2131099939;
  @ColorRes
  public static final int mtrl_card_view_foreground = 2131099940;
  @ColorRes
  public static final int mtrl_card_view_ripple = 2131099941;
  @ColorRes
  public static final int mtrl_chip_background_color = 2131099942;
  @ColorRes
  public static final int mtrl_chip_close_icon_tint = 2131099943;
  @ColorRes
  public static final int mtrl_chip_surface_color = 2131099944;
  @ColorRes
  public static final int mtrl_chip_text_color = 2131099945;
  @ColorRes
  public static final int mtrl_choice_chip_background_color = 2131099946;
  @ColorRes
  public static final int mtrl_choice_chip_ripple_color = 2131099947;
  @ColorRes
  public static final int mtrl_choice_chip_text_color = 2131099948;
  @ColorRes
  public static final int mtrl_error = 2131099949;
  @ColorRes
  public static final int mtrl_fab_bg_color_selector = 2131099950;
  @ColorRes
  public static final int mtrl_fab_icon_text_color_selector = 2131099951;
  @ColorRes
  public static final int mtrl_fab_ripple_color = 2131099952;
  @ColorRes
  public static final int mtrl_filled_background_color = 2131099953;
  @ColorRes
  public static final int mtrl_filled_icon_tint = 2131099954;
  @ColorRes
  public static final int mtrl_filled_stroke_color = 2131099955;
  @ColorRes
  public static final int mtrl_indicator_text_color = 2131099956;
  @ColorRes
  public static final int mtrl_navigation_bar_colored_item_tint = 2131099957;
  @ColorRes
  public static final int mtrl_navigation_bar_colored_ripple_color = 2131099958;
  @ColorRes
  public static final int mtrl_navigation_bar_item_tint = 2131099959;
  @ColorRes
  public static final int mtrl_navigation_bar_ripple_color = 2131099960;
  @ColorRes
  public static final int mtrl_navigation_item_background_color = 2131099961;
  @ColorRes
  public static final int mtrl_navigation_item_icon_tint = 2131099962;
  @ColorRes
  public static final int mtrl_navigation_item_text_color = 2131099963;
  @ColorRes
  public static final int mtrl_on_primary_text_btn_text_color_selector = 2131099964;
  @ColorRes
  public static final int mtrl_on_surface_ripple_color = 2131099965;
  @ColorRes
  public static final int mtrl_outlined_icon_tint = 2131099966;
  @ColorRes
  public static final int mtrl_outlined_stroke_color = 2131099967;
  @ColorRes
  public static final int mtrl_popupmenu_overlay_color = 2131099968;
  @ColorRes
  public static final int mtrl_scrim_color = 2131099969;
  @ColorRes
  public static final int mtrl_tabs_colored_ripple_color = 2131099970;
  @ColorRes
  public static final int mtrl_tabs_icon_color_selector = 2131099971;
  @ColorRes
  public static final int mtrl_tabs_icon_color_selector_colored = 2131099972;
  @ColorRes
  public static final int mtrl_tabs_legacy_text_color_selector = 2131099973;
  @ColorRes
  public static final int mtrl_tabs_ripple_color = 2131099974;
  @ColorRes
  public static final int mtrl_text_btn_text_color_selector = 2131099975;
  @ColorRes
  public static final int mtrl_textinput_default_box_stroke_color = 2131099976;
  @ColorRes
  public static final int mtrl_textinput_disabled_color = 2131099977;
  @ColorRes
  public static final int mtrl_textinput_filled_box_default_background_color = 2131099978;
  @ColorRes
  public static final int mtrl_textinput_focused_box_stroke_color = 2131099979;
  @ColorRes
  public static final int mtrl_textinput_hovered_box_stroke_color = 2131099980;
  @ColorRes
  public static final int notification_action_color_filter = 2131099981;
  @ColorRes
  public static final int notification_icon_bg_color = 2131099982;
  @ColorRes
  public static final int notification_material_background_media_default_color = 2131099983;
  @ColorRes
  public static final int photo_background = 2131099984;
  @ColorRes
  public static final int photo_select_bg = 2131099985;
  @ColorRes
  public static final int photo_select_checked_bg = 2131099986;
  @ColorRes
  public static final int photo_select_checked_cancel_bg = 2131099987;
  @ColorRes
  public static final int photo_select_grid_padding_color = 2131099988;
  @ColorRes
  public static final int photo_select_preview_enabled = 2131099989;
  @ColorRes
  public static final int photo_select_preview_no_enabled = 2131099990;
  @ColorRes
  public static final int photo_select_title = 2131099991;
  @ColorRes
  public static final int photo_select_translucent_bg = 2131099992;
  @ColorRes
  public static final int photo_send = 2131099993;
  @ColorRes
  public static final int photo_title = 2131099994;
  /**
   * pickerview_ names span indices 347 to 356.
   */
  @ColorRes
  public static final int pickerview_666666 = 2131099995;
  @ColorRes
  public static final int pickerview_bgColor_default = 2131099996;
  @ColorRes
  public static final int pickerview_bgColor_overlay = 2131099997;
  @ColorRes
  public static final int pickerview_bg_topbar = 2131099998;
  @ColorRes
  public static final int pickerview_timebtn_nor = 2131099999;
  /**
   * pickerview_timebtn_pre is 2131100000, index 352, the point where the decimal values pass
   * 2131100000; only the decimal digits change, the high bits are the same as for every other
   * field.
   */
  @ColorRes
  public static final int pickerview_timebtn_pre = 2131100000;
  @ColorRes
  public static final int pickerview_topbar_title = 2131100001;
  @ColorRes
  public static final int pickerview_wheelview_textcolor_center = 2131100002;
  @ColorRes
  public static final int pickerview_wheelview_textcolor_divider = 2131100003;
  @ColorRes
  public static final int pickerview_wheelview_textcolor_out = 2131100004;
  @ColorRes
  public static final int primary_dark_material_dark = 2131100005;
  @ColorRes
  public static final int primary_dark_material_light = 2131100006;
  @ColorRes
  public static final int primary_material_dark = 2131100007;
  @ColorRes
  public static final int primary_material_light = 2131100008;
  @ColorRes
  public static final int primary_text_default_material_dark = 2131100009;
  @ColorRes
  public static final int primary_text_default_material_light = 2131100010;
  @ColorRes
  public static final int primary_text_disabled_material_dark = 2131100011;
  @ColorRes
  public static final int primary_text_disabled_material_light = 2131100012;
  /**
   * primary_text_disabled_material_light is index 364 and purple_500 is index 366, so 365 is
   * skipped.
   */
  @ColorRes
  public static final int purple_500 = 2131100014;
  @ColorRes
  public static final int purple_700 = 2131100015;
  @ColorRes
  public static final int radiobutton_themeable_attribute_color = 2131100016;
  @ColorRes
  public static final int red_disable_50 = 2131100017;
  @ColorRes
  public static final int ripple_material_dark = 2131100018;
  @ColorRes
  public static final int ripple_material_light = 2131100019;
  @ColorRes
  public static final int scan_common_blue_purple = 2131100020;
  /**
   * scan_common_blue_purple is index 372 and scankit_mask is 2131100024, index 376, leaving 373,
   * 374 and 375 without fields here.
   */
  @ColorRes
  public static final int scankit_mask = 2131100024;
  @ColorRes
  public static final int scankit_viewfinder_corner = 2131100025;
  @ColorRes
  public static final int scankit_viewfinder_frame = 2131100026;
  @ColorRes
  public static final int scankit_viewfinder_lasers = 2131100027;
  @ColorRes
  public static final int scankit_viewfinder_mask = 2131100028;
  @ColorRes
  public static final int scankit_viewfinder_result_point_color = 2131100029;
  @ColorRes
  public static final int scankit_viewfinder_text_color = 2131100030;
  @ColorRes
  public static final int scankit_viewfinder_translant = 2131100031;
  @ColorRes
  public static final int secondary_text_default_material_dark = 2131100032;
  @ColorRes
  public static final int secondary_text_default_material_light = 2131100033;
  @ColorRes
  public static final int secondary_text_disabled_material_dark = 2131100034;
  @ColorRes
  public static final int secondary_text_disabled_material_light = 2131100035;
  @ColorRes
  public static final int sel_sign_type_item_text = 2131100036;
  @ColorRes
  public static final int switch_thumb_disabled_material_dark = 2131100037;
  @ColorRes
  public static final int switch_thumb_disabled_material_light = 2131100038;
  @ColorRes
  public static final int switch_thumb_material_dark = 2131100039;
  @ColorRes
  public static final int switch_thumb_material_light = 2131100040;
  @ColorRes
  public static final int switch_thumb_normal_material_dark = 2131100041;
  @ColorRes
  public static final int switch_thumb_normal_material_light = 2131100042;
  @ColorRes
  public static final int teal_200 = 2131100043;
  @ColorRes
  public static final int teal_700 = 2131100044;
  /**
   * Names starting with test_ are ordinary constants like the rest; nothing in this class treats
   * them differently from other entries.
   */
  @ColorRes
  public static final int test_mtrl_calendar_day = 2131100045;
  @ColorRes
  public static final int test_mtrl_calendar_day_selected = 2131100046;
  @ColorRes
  public static final int title_dark = 2131100047;
  @ColorRes
  public static final int title_light = 2131100048;
  @ColorRes
  public static final int toolbar_content_color = 2131100049;
  @ColorRes
  public static final int toolbar_text_color = 2131100050;
  @ColorRes
  public static final int toolbar_title_color = 2131100051;
  @ColorRes
  public static final int tooltip_background_dark = 2131100052;
  @ColorRes
  public static final int tooltip_background_light = 2131100053;
  /**
   * transparent is only an ID, 2131100054, index 406; the alpha it resolves to comes from the
   * resource table, not from this int.
   */
  @ColorRes
  public static final int transparent = 2131100054;
  @ColorRes
  public static final int upsdk_blue_text_007dff = 2131100055;
  @ColorRes
  public static final int upsdk_category_button_select_pressed = 2131100056;
  @ColorRes
  public static final int upsdk_white = 2131100057;
  @ColorRes
  public static final int viewfinder_laser = 2131100058;
  @ColorRes
  public static final int viewfinder_mask = 2131100059;
  @ColorRes
  public static final int white = 2131100060;
  @ColorRes
  public static final int white_90 = 2131100061;
  @ColorRes
  public static final int white_all = 2131100062;
  @ColorRes
  public static final int white_ff = 2131100063;
  /**
   * zmas_sdk_ names fill indices 416 to 438 with no gaps.
   */
  @ColorRes
  public static final int zmas_sdk_black = 2131100064;
  @ColorRes
  public static final int zmas_sdk_blue = 2131100065;
  @ColorRes
  public static final int zmas_sdk_colorAccent = 2131100066;
  @ColorRes
  public static final int zmas_sdk_colorPrimary = 2131100067;
  @ColorRes
  public static final int zmas_sdk_colorPrimaryDark = 2131100068;
  @ColorRes
  public static final int zmas_sdk_crash_background_color = 2131100069;
  @ColorRes
  public static final int zmas_sdk_crash_black_text_color_01 = 2131100070;
  @ColorRes
  public static final int zmas_sdk_crash_black_text_color_02 = 2131100071;
  @ColorRes
  public static final int zmas_sdk_crash_line_color = 2131100072;
  @ColorRes
  public static final int zmas_sdk_crash_tool_bar_color = 2131100073;
  @ColorRes
  public static final int zmas_sdk_crash_white = 2131100074;
  @ColorRes
  public static final int zmas_sdk_dark_gray = 2131100075;
  @ColorRes
  public static final int zmas_sdk_gray = 2131100076;
  @ColorRes
  public static final int zmas_sdk_gray_background = 2131100077;
  @ColorRes
  public static final int zmas_sdk_gray_e6 = 2131100078;
  @ColorRes
  public static final int zmas_sdk_gray_line = 2131100079;
  @ColorRes
  public static final int zmas_sdk_green = 2131100080;
  @ColorRes
  public static final int zmas_sdk_light_gray = 2131100081;
  @ColorRes
  public static final int zmas_sdk_red = 2131100082;
  @ColorRes
  public static final int zmas_sdk_trace_normal = 2131100083;
  @ColorRes
  public static final int zmas_sdk_trace_yellow = 2131100084;
  @ColorRes
  public static final int zmas_sdk_white = 2131100085;
  @ColorRes
  public static final int zmas_sdk_white_80 = 2131100086;
  @ColorRes
  public static final int zmas_webapp_color_title = 2131100087;
  /**
   * ztp_viewfinder_ and zwa_viewfinder_ each list border, laser and mask as separate resources,
   * indices 440 to 442 and 443 to 445.
   */
  @ColorRes
  public static final int ztp_viewfinder_border = 2131100088;
  @ColorRes
  public static final int ztp_viewfinder_laser = 2131100089;
  @ColorRes
  public static final int ztp_viewfinder_mask = 2131100090;
  @ColorRes
  public static final int zwa_viewfinder_border = 2131100091;
  @ColorRes
  public static final int zwa_viewfinder_laser = 2131100092;
  /**
   * zwa_viewfinder_mask is the last and largest ID, 2131100093, index 445.
   */
  @ColorRes
  public static final int zwa_viewfinder_mask = 2131100093;
  
  /**
   * The private no-argument constructor stops any instance being created, so the fields can only
   * be read statically.
   */
  private R$color() {}
}
