/*
 * Maps animation resource names to int ids, so Java code can load a view or window animation by id
 * through calls such as AnimationUtils.loadAnimation, Activity.overridePendingTransition or
 * FragmentTransaction.setCustomAnimations. Each call looks the id up in the packaged resource
 * table. Every value begins with 0x7f01, so only the low 16 bits tell entries apart, and the
 * values rise down the list.
 */
package com.talberix.statistics;

/**
 * Holds only static final int fields, so each is a compile-time constant that Java copies into
 * every class reading it; after a value here changes, those classes keep the old number until they
 * are recompiled. A value that no longer matches the table makes the lookup throw
 * Resources.NotFoundException or load a different animation.
 */
public final class R$anim {
    /**
     * Worked decode: 0x7f010000 is package byte 0x7f, type byte 0x01 and entry 0x0000, which is
     * decimal 2130771968. Errors print ids in hex, as in Resource ID #0x7f010000, so search this
     * list by the hex text.
     */
    public static final int abc_fade_in = 0x7f010000;
    public static final int abc_fade_out = 0x7f010001;
    public static final int abc_grow_fade_in_from_bottom = 0x7f010002;
    public static final int abc_popup_enter = 0x7f010003;
    public static final int abc_popup_exit = 0x7f010004;
    public static final int abc_shrink_fade_out_from_bottom = 0x7f010005;
    public static final int abc_slide_in_bottom = 0x7f010006;
    public static final int abc_slide_in_top = 0x7f010007;
    public static final int abc_slide_out_bottom = 0x7f010008;
    public static final int abc_slide_out_top = 0x7f010009;
    public static final int abc_tooltip_enter = 0x7f01000a;
    public static final int abc_tooltip_exit = 0x7f01000b;
    public static final int btn_checkbox_to_checked_box_inner_merged_animation = 0x7f010010;
    public static final int btn_checkbox_to_checked_box_outer_merged_animation = 0x7f010011;
    public static final int btn_checkbox_to_checked_icon_null_animation = 0x7f010012;
    public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 0x7f010013;
    public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 0x7f010014;
    public static final int btn_checkbox_to_unchecked_icon_null_animation = 0x7f010015;
    public static final int btn_radio_to_off_mtrl_dot_group_animation = 0x7f010016;
    public static final int btn_radio_to_off_mtrl_ring_outer_animation = 0x7f010017;
    public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 0x7f010018;
    public static final int btn_radio_to_on_mtrl_dot_group_animation = 0x7f010019;
    public static final int btn_radio_to_on_mtrl_ring_outer_animation = 0x7f01001a;
    public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 0x7f01001b;
    public static final int decelerate_factor_interpolator = 0x7f010029;
    public static final int decelerate_low_factor_interpolator = 0x7f01002a;
    public static final int design_bottom_sheet_slide_in = 0x7f01002b;
    public static final int design_bottom_sheet_slide_out = 0x7f01002c;
    public static final int design_snackbar_in = 0x7f01002d;
    public static final int design_snackbar_out = 0x7f01002e;
    public static final int fragment_fast_out_extra_slow_in = 0x7f010040;
    public static final int grow_from_bottom = 0x7f010041;
    public static final int grow_from_bottomleft_to_topright = 0x7f010042;
    public static final int grow_from_bottomright_to_topleft = 0x7f010043;
    public static final int grow_from_top = 0x7f010044;
    public static final int grow_from_topleft_to_bottomright = 0x7f010045;
    public static final int grow_from_topright_to_bottomleft = 0x7f010046;
    public static final int mtrl_bottom_sheet_slide_in = 0x7f010049;
    public static final int mtrl_bottom_sheet_slide_out = 0x7f01004a;
    public static final int mtrl_card_lowers_interpolator = 0x7f01004b;
    /**
     * scale_enter here (0x7f010050) and scale_enter in R$animator (0x7f020024) share a name but
     * not an id, so picking the class picks which resource is loaded.
     */
    public static final int scale_enter = 0x7f010050;
    public static final int scale_exit = 0x7f010051;
    public static final int scale_in_center = 0x7f010052;
    public static final int scale_out_center = 0x7f010053;
    public static final int shrink_from_bottom = 0x7f010056;
    public static final int shrink_from_bottomleft_to_topright = 0x7f010057;
    public static final int shrink_from_bottomright_to_topleft = 0x7f010058;
    public static final int shrink_from_top = 0x7f010059;
    public static final int shrink_from_topleft_to_bottomright = 0x7f01005a;
    public static final int shrink_from_topright_to_bottomleft = 0x7f01005b;
    public static final int slide_in_left = 0x7f01005e;
    public static final int slide_in_right = 0x7f01005f;
    /**
     * slide_left_in (0x7f010060) and slide_in_left (0x7f01005e) are separate entries with separate
     * ids, so check the exact word order before swapping one for the other.
     */
    public static final int slide_left_in = 0x7f010060;
    public static final int slide_left_out = 0x7f010061;
    public static final int slide_out_left = 0x7f010063;
    public static final int slide_out_right = 0x7f010064;
    public static final int slide_right_in = 0x7f010065;
    public static final int slide_right_out = 0x7f010066;
    public static final int slide_still = 0x7f010067;
    public static final int swipe_back_enter = 0x7f01006c;
    public static final int swipe_back_exit = 0x7f01006d;
    public static final int swipe_back_exit_still = 0x7f01006e;
    /**
     * 0x7f010081 is entry 129, decimal 2130772097; the top byte 0x7f leaves the sign bit clear, so
     * every id in this list is a positive int.
     */
    public static final int ui_ratingbar_rotation = 0x7f010081;
    public static final int ui_ratingbar_scale_down = 0x7f010082;
    public static final int ui_ratingbar_scale_up = 0x7f010083;
}
