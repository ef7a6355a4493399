/*
 * Holds a fixed table of named int identifiers as public static final fields, so callers refer to
 * each one by name instead of repeating the raw number. Most fields are constant variables with an
 * inline initializer, while four are blank finals that the static initializer sets once. Both
 * kinds hold their values before any outside read can see them. The private constructor leaves the
 * class as a holder with no instances.
 */
package com.brivitro.framework.webapp;

public final class R$anim {
    /**
     * Values from here through anim_keep rise by exactly one per field, 2130771968 to 2130771980.
     * Later groups skip values, so each entry must be looked up by name rather than computed from
     * a neighbour.
     */
    public static final int abc_fade_in = 2130771968;
    public static final int abc_fade_out = 2130771969;
    public static final int abc_grow_fade_in_from_bottom = 2130771970;
    public static final int abc_popup_enter = 2130771971;
    public static final int abc_popup_exit = 2130771972;
    public static final int abc_shrink_fade_out_from_bottom = 2130771973;
    public static final int abc_slide_in_bottom = 2130771974;
    public static final int abc_slide_in_top = 2130771975;
    public static final int abc_slide_out_bottom = 2130771976;
    public static final int abc_slide_out_top = 2130771977;
    public static final int abc_tooltip_enter = 2130771978;
    public static final int abc_tooltip_exit = 2130771979;
    public static final int anim_keep = 2130771980;
    /**
     * Declared without an initializer, so this is a blank final that the static block must assign
     * exactly once. Because it is not a constant variable, other classes read its value at run
     * time instead of inlining it, and it cannot be used as a switch case label.
     */
    public static final int anim_zmas_encore_enter;
    public static final int anim_zmas_encore_exit;
    public static final int anim_zmas_sdk_photo_dialog_enter = 2130771983;
    public static final int anim_zmas_sdk_photo_dialog_exit = 2130771984;
    public static final int anim_zmas_sdk_photo_fade_in = 2130771985;
    public static final int anim_zmas_sdk_photo_fade_out = 2130771986;
    public static final int anim_zmas_sdk_photo_fake = 2130771987;
    public static final int anim_zmas_sdk_photo_tran_in = 2130771988;
    public static final int anim_zmas_sdk_photo_tran_out = 2130771989;
    public static final int anim_zmas_sdk_webapp_mini_app_fake = 2130771990;
    public static final int anim_zmas_sdk_webapp_mini_app_in = 2130771991;
    public static final int anim_zmas_sdk_webapp_mini_app_out = 2130771992;
    /**
     * Another pair of blank finals, which the static block fills with 2130771993 and 2130771994,
     * the two values missing between anim_zmas_sdk_webapp_mini_app_out (2130771992) and
     * anim_zmas_window_action_sheet_enter (2130771995).
     */
    public static final int anim_zmas_transition_enter;
    public static final int anim_zmas_transition_exit;
    public static final int anim_zmas_window_action_sheet_enter = 2130771995;
    public static final int anim_zmas_window_action_sheet_exit = 2130771996;
    public static final int btn_checkbox_to_checked_box_inner_merged_animation = 2130771997;
    public static final int btn_checkbox_to_checked_box_outer_merged_animation = 2130771998;
    public static final int btn_checkbox_to_checked_icon_null_animation = 2130771999;
    public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 2130772000;
    public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 2130772001;
    public static final int btn_checkbox_to_unchecked_icon_null_animation = 2130772002;
    public static final int btn_radio_to_off_mtrl_dot_group_animation = 2130772003;
    public static final int btn_radio_to_off_mtrl_ring_outer_animation = 2130772004;
    public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 2130772005;
    public static final int btn_radio_to_on_mtrl_dot_group_animation = 2130772006;
    public static final int btn_radio_to_on_mtrl_ring_outer_animation = 2130772007;
    public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 2130772008;
    /**
     * The sequence jumps here from 2130772008 to 2130772015, and again later, for example from
     * 2130772026 to 2130772037. Values are therefore not contiguous across the class.
     */
    public static final int design_bottom_sheet_slide_in = 2130772015;
    public static final int design_bottom_sheet_slide_out = 2130772016;
    public static final int design_snackbar_in = 2130772017;
    public static final int design_snackbar_out = 2130772018;
    public static final int fragment_fast_out_extra_slow_in = 2130772019;
    public static final int mtrl_bottom_sheet_slide_in = 2130772024;
    public static final int mtrl_bottom_sheet_slide_out = 2130772025;
    public static final int mtrl_card_lowers_interpolator = 2130772026;
    public static final int push_bottom_in = 2130772037;
    public static final int push_bottom_out = 2130772038;
    public static final int slide_in_down = 2130772039;
    public static final int slide_in_up = 2130772042;
    public static final int slide_out_down = 2130772043;
    public static final int slide_out_up = 2130772046;
    public static final int view_fade_in = 2130772047;
    public static final int view_fade_out = 2130772048;
    public static final int zpicker_pickerview_dialog_scale_in = 2130772049;
    public static final int zpicker_pickerview_dialog_scale_out = 2130772050;
    public static final int zpicker_pickerview_slide_in_bottom = 2130772051;
    public static final int zpicker_pickerview_slide_out_bottom = 2130772052;

    private R$anim() {
    }

    static {
        // Assigns 2130771981 and 2130771982, which fall between anim_keep (2130771980) and
        // anim_zmas_sdk_photo_dialog_enter (2130771983), so ordering the fields by value still
        // matches their declaration order.
        anim_zmas_encore_enter = 2130771981;
        anim_zmas_encore_exit = 2130771982;
        anim_zmas_transition_enter = 2130771993;
        anim_zmas_transition_exit = 2130771994;
    }
}
