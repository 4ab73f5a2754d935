/*
 * Maps property-animator resource names to int ids, for loading through
 * AnimatorInflater.loadAnimator or AnimatorInflater.loadStateListAnimator, or for passing to
 * FragmentTransaction.setCustomAnimations. Every value starts with 0x7f02, which keeps these ids
 * apart from the R$anim ids even where the names match.
 */
package com.talberix.statistics;

public final class R$animator {
    /**
     * Worked decode: 0x7f020000 is type byte 0x02 and entry 0, decimal 2130837504. These are
     * compile-time constants, so callers must be recompiled before a changed value reaches them.
     */
    public static final int design_appbar_state_list_animator = 0x7f020000;
    public static final int design_fab_hide_motion_spec = 0x7f020001;
    public static final int design_fab_show_motion_spec = 0x7f020002;
    public static final int fragment_close_enter = 0x7f020003;
    public static final int fragment_close_exit = 0x7f020004;
    public static final int fragment_fade_enter = 0x7f020005;
    public static final int fragment_fade_exit = 0x7f020006;
    public static final int fragment_open_enter = 0x7f020007;
    public static final int fragment_open_exit = 0x7f020008;
    public static final int linear_indeterminate_line1_head_interpolator = 0x7f020009;
    public static final int linear_indeterminate_line1_tail_interpolator = 0x7f02000a;
    public static final int linear_indeterminate_line2_head_interpolator = 0x7f02000b;
    public static final int linear_indeterminate_line2_tail_interpolator = 0x7f02000c;
    public static final int m3_btn_elevated_btn_state_list_anim = 0x7f02000d;
    public static final int m3_btn_state_list_anim = 0x7f02000e;
    public static final int m3_card_elevated_state_list_anim = 0x7f02000f;
    public static final int m3_card_state_list_anim = 0x7f020010;
    public static final int m3_chip_state_list_anim = 0x7f020011;
    public static final int m3_elevated_chip_state_list_anim = 0x7f020012;
    public static final int mtrl_btn_state_list_anim = 0x7f020013;
    public static final int mtrl_btn_unelevated_state_list_anim = 0x7f020014;
    public static final int mtrl_card_state_list_anim = 0x7f020015;
    public static final int mtrl_chip_state_list_anim = 0x7f020016;
    public static final int mtrl_extended_fab_change_size_collapse_motion_spec = 0x7f020017;
    public static final int mtrl_extended_fab_change_size_expand_motion_spec = 0x7f020018;
    public static final int mtrl_extended_fab_hide_motion_spec = 0x7f020019;
    public static final int mtrl_extended_fab_show_motion_spec = 0x7f02001a;
    public static final int mtrl_extended_fab_state_list_animator = 0x7f02001b;
    public static final int mtrl_fab_hide_motion_spec = 0x7f02001c;
    public static final int mtrl_fab_show_motion_spec = 0x7f02001d;
    public static final int mtrl_fab_transformation_sheet_collapse_spec = 0x7f02001e;
    public static final int mtrl_fab_transformation_sheet_expand_spec = 0x7f02001f;
    /**
     * scale_enter is entry 0x24 (36) in this table and entry 0x50 (80) in R$anim. Passing this id
     * where a view Animation is expected selects a different kind of resource.
     */
    public static final int scale_enter = 0x7f020024;
    public static final int scale_exit = 0x7f020025;
    public static final int slide_in_left = 0x7f020026;
    public static final int slide_in_right = 0x7f020027;
    public static final int slide_out_left = 0x7f020028;
    public static final int slide_out_right = 0x7f020029;
    /**
     * slide_still is entry 42, decimal 2130837546, and also has its own id in R$anim.
     */
    public static final int slide_still = 0x7f02002a;
}
