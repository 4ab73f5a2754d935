/*
 * Gives each animation entry name a fixed int handle, held as public static final constants in a
 * final class that has no methods or state. Every value shares the high 16 bits 0x7f01 and differs
 * only in the low 16 bits. This matches the package byte, type byte and entry index layout that
 * Android uses for resource identifiers. Values rise in the same order as the names sort as text.
 * Each field is a compile-time constant, so the Java compiler copies its value into any class that
 * reads it, and a changed value reaches only readers that are recompiled.
 */
package com.talberix.core;

/**
 * The fields are reached through the class name, so callers never need an instance, and being
 * final the class cannot be subclassed to add or shadow entries.
 */
public final class R$anim {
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

  public static final int alpha_in = 0x7f01000c;

  public static final int alpha_out = 0x7f01000d;

  /**
   * The low half jumps from 0x000d at alpha_out to 0x0010 here. Indices are not consecutive, so a
   * handle cannot be found by adding one to a neighbour's value.
   */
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

  /**
   * This jump, from 0x001b to 0x0029, skips thirteen index values, so code must use the named
   * field rather than an offset from btn_radio_to_on_mtrl_ring_outer_path_animation.
   */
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

  public static final int size_scale = 0x7f01005c;

  /**
   * After the shared prefix "slide_", 'i' sorts before 'l', 'o' and 'r'. That puts slide_in_left
   * at 0x005e ahead of slide_left_in at 0x0060 and slide_out_left at 0x0063, so the order follows
   * text, not direction.
   */
  public static final int slide_in_left = 0x7f01005e;

  public static final int slide_in_right = 0x7f01005f;

  public static final int slide_left_in = 0x7f010060;

  public static final int slide_left_out = 0x7f010061;

  public static final int slide_out_left = 0x7f010063;

  public static final int slide_out_right = 0x7f010064;

  public static final int slide_right_in = 0x7f010065;

  public static final int slide_right_out = 0x7f010066;

  public static final int slide_still = 0x7f010067;

  public static final int slide_top_in = 0x7f010068;

  public static final int slide_top_out = 0x7f010069;

  public static final int swipe_back_enter = 0x7f01006c;

  public static final int swipe_back_exit = 0x7f01006d;

  public static final int swipe_back_exit_still = 0x7f01006e;

  /**
   * The last three entries sit at 0x0081 to 0x0083, the highest here. All values stay between
   * 0x7f010000 and 0x7f01ffff, so they never overlap the 0x7f04, 0x7f07 or 0x7f09 handles of the
   * sibling classes.
   */
  public static final int ui_ratingbar_rotation = 0x7f010081;

  public static final int ui_ratingbar_scale_down = 0x7f010082;

  public static final int ui_ratingbar_scale_up = 0x7f010083;
}
