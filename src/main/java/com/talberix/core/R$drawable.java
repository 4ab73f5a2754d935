/*
 * Maps each drawable entry name to a fixed int handle, using the shared high half 0x7f07 with a
 * 16-bit index below it. The class declares only public static final int constants, so a caller
 * reads a field and hands its value to whatever looks the entry up. Values rise in the order the
 * names sort as text, with gaps in the index. Each value is a compile-time constant that the
 * compiler copies into reading classes, so changing one here means rebuilding those readers. Names
 * with frame-like suffixes such as _000 and _015 are separate entries, each with its own index.
 */
package com.talberix.core;

/**
 * The class holds only static members, so it is used purely as a namespace and no instance is
 * needed.
 */
public final class R$drawable {
  /**
   * The lowest index in this class is 0x0006; no field here holds 0x7f070000.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f070006;

  public static final int abc_action_bar_item_background_material = 0x7f070007;

  public static final int abc_btn_borderless_material = 0x7f070008;

  public static final int abc_btn_check_material = 0x7f070009;

  public static final int abc_btn_check_material_anim = 0x7f07000a;

  /**
   * abc_btn_check_to_on_mtrl_000 and _015 get the adjacent indices 0x000b and 0x000c. The numeric
   * suffixes belong to the name only and do not show up in the values, which differ by one.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f07000b;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f07000c;

  public static final int abc_btn_colored_material = 0x7f07000d;

  public static final int abc_btn_default_mtrl_shape = 0x7f07000e;

  public static final int abc_btn_radio_material = 0x7f07000f;

  public static final int abc_btn_radio_material_anim = 0x7f070010;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f070011;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f070012;

  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f070013;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f070014;

  public static final int abc_cab_background_internal_bg = 0x7f070015;

  public static final int abc_cab_background_top_material = 0x7f070016;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f070017;

  public static final int abc_control_background_material = 0x7f070018;

  public static final int abc_dialog_material_background = 0x7f070019;

  public static final int abc_edit_text_material = 0x7f07001a;

  public static final int abc_ic_ab_back_material = 0x7f07001b;

  /**
   * Names sort by text, "ab" then "ar" then "cl". So this entry falls between
   * abc_ic_ab_back_material and abc_ic_clear_material, giving 0x001b, 0x001c and 0x001d.
   */
  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f07001c;

  public static final int abc_ic_clear_material = 0x7f07001d;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f07001e;

  public static final int abc_ic_go_search_api_material = 0x7f07001f;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f070020;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f070021;

  public static final int abc_ic_menu_overflow_material = 0x7f070022;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f070023;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f070024;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f070025;

  public static final int abc_ic_search_api_material = 0x7f070026;

  public static final int abc_ic_voice_search_api_material = 0x7f070027;

  /**
   * After the shared "abc_i", 'c' sorts before 't'. That is why abc_item_background_holo_dark
   * comes after every abc_ic_ name.
   */
  public static final int abc_item_background_holo_dark = 0x7f070028;

  public static final int abc_item_background_holo_light = 0x7f070029;

  public static final int abc_list_divider_material = 0x7f07002a;

  public static final int abc_list_divider_mtrl_alpha = 0x7f07002b;

  public static final int abc_list_focused_holo = 0x7f07002c;

  public static final int abc_list_longpressed_holo = 0x7f07002d;

  public static final int abc_list_pressed_holo_dark = 0x7f07002e;

  public static final int abc_list_pressed_holo_light = 0x7f07002f;

  public static final int abc_list_selector_background_transition_holo_dark = 0x7f070030;

  public static final int abc_list_selector_background_transition_holo_light = 0x7f070031;

  public static final int abc_list_selector_disabled_holo_dark = 0x7f070032;

  public static final int abc_list_selector_disabled_holo_light = 0x7f070033;

  public static final int abc_list_selector_holo_dark = 0x7f070034;

  public static final int abc_list_selector_holo_light = 0x7f070035;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f070036;

  public static final int abc_popup_background_mtrl_mult = 0x7f070037;

  public static final int abc_ratingbar_indicator_material = 0x7f070038;

  public static final int abc_ratingbar_material = 0x7f070039;

  public static final int abc_ratingbar_small_material = 0x7f07003a;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f07003b;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f07003c;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f07003d;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f07003e;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f07003f;

  public static final int abc_seekbar_thumb_material = 0x7f070040;

  public static final int abc_seekbar_tick_mark_material = 0x7f070041;

  public static final int abc_seekbar_track_material = 0x7f070042;

  public static final int abc_spinner_mtrl_am_alpha = 0x7f070043;

  public static final int abc_spinner_textfield_background_material = 0x7f070044;

  public static final int abc_star_black_48dp = 0x7f070045;

  public static final int abc_star_half_black_48dp = 0x7f070046;

  public static final int abc_switch_thumb_material = 0x7f070047;

  public static final int abc_switch_track_mtrl_alpha = 0x7f070048;

  public static final int abc_tab_indicator_material = 0x7f070049;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f07004a;

  /**
   * The abc_text_ names (0x004b to 0x004e) come before the abc_textfield_ names (0x004f onward),
   * because '_' (0x5f) sorts before 'f' (0x66).
   */
  public static final int abc_text_cursor_material = 0x7f07004b;

  public static final int abc_text_select_handle_left_mtrl = 0x7f07004c;

  public static final int abc_text_select_handle_middle_mtrl = 0x7f07004d;

  public static final int abc_text_select_handle_right_mtrl = 0x7f07004e;

  public static final int abc_textfield_activated_mtrl_alpha = 0x7f07004f;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f070050;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f070051;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f070052;

  public static final int abc_textfield_search_material = 0x7f070053;

  public static final int abc_vector_test = 0x7f070054;

  /**
   * After abc_vector_test at 0x0054 the index jumps to 0x0058, so neighbouring fields are not
   * always one apart.
   */
  public static final int avd_hide_password = 0x7f070058;

  public static final int avd_show_password = 0x7f070059;

  public static final int bg_tip_bottom_sheet_slide = 0x7f07005f;

  public static final int btn_checkbox_checked_mtrl = 0x7f070063;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f070064;

  public static final int btn_checkbox_unchecked_mtrl = 0x7f070065;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f070066;

  public static final int btn_radio_off_mtrl = 0x7f070068;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f070069;

  public static final int btn_radio_on_mtrl = 0x7f07006b;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f07006c;

  public static final int btn_rect_primary = 0x7f07006d;

  public static final int design_fab_background = 0x7f070073;

  public static final int design_ic_visibility = 0x7f070074;

  public static final int design_ic_visibility_off = 0x7f070075;

  public static final int design_password_eye = 0x7f070076;

  public static final int design_snackbar_background = 0x7f070077;

  public static final int edit_cursor_bg = 0x7f070078;

  public static final int fast_scroll_thumb = 0x7f07007a;

  public static final int feedback_add_photo = 0x7f07007b;

  /**
   * The jump from feedback_add_photo at 0x007b to 0x009b here skips 31 index values. Code that
   * needs a handle should name the field rather than derive it.
   */
  public static final int ic_clock_black_24dp = 0x7f07009b;

  public static final int ic_image_delete = 0x7f0700a4;

  public static final int ic_keyboard_black_24dp = 0x7f0700a5;

  public static final int ic_m3_chip_check = 0x7f0700a6;

  public static final int ic_m3_chip_checked_circle = 0x7f0700a7;

  public static final int ic_m3_chip_close = 0x7f0700a8;

  public static final int ic_mtrl_checked_circle = 0x7f0700ab;

  public static final int ic_mtrl_chip_checked_black = 0x7f0700ac;

  public static final int ic_mtrl_chip_checked_circle = 0x7f0700ad;

  public static final int ic_mtrl_chip_close_circle = 0x7f0700ae;

  public static final int ic_scroll_handle = 0x7f0700b5;

  public static final int ic_scroll_handle_pressed = 0x7f0700b6;

  public static final int ic_scroll_handle_pressed_tint = 0x7f0700b7;

  /**
   * After "ic", '_' (0x5f) sorts before 'o' (0x6f), so icon_all_arrow follows every ic_ name. Its
   * index 0x00e1 is well past ic_scroll_handle_pressed_tint at 0x00b7.
   */
  public static final int icon_all_arrow = 0x7f0700e1;

  /**
   * With 0x01b2 the index goes beyond one byte. The low half is a full 16-bit field, so values up
   * to 0x7f07ffff keep the 0x7f07 prefix.
   */
  public static final int ksw_md_thumb = 0x7f0701b2;

  public static final int loading_bg = 0x7f0701b3;

  public static final int m3_appbar_background = 0x7f0701b4;

  public static final int m3_popupmenu_background_overlay = 0x7f0701b5;

  public static final int m3_radiobutton_ripple = 0x7f0701b6;

  public static final int m3_selection_control_ripple = 0x7f0701b7;

  public static final int m3_tabs_background = 0x7f0701b8;

  public static final int m3_tabs_line_indicator = 0x7f0701b9;

  public static final int m3_tabs_rounded_line_indicator = 0x7f0701ba;

  public static final int m3_tabs_transparent_background = 0x7f0701bb;

  public static final int material_cursor_drawable = 0x7f0701bd;

  public static final int material_ic_calendar_black_24dp = 0x7f0701be;

  public static final int material_ic_clear_black_24dp = 0x7f0701bf;

  public static final int material_ic_edit_black_24dp = 0x7f0701c0;

  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f0701c1;

  public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f0701c2;

  public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f0701c3;

  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f0701c4;

  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f0701c5;

  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f0701c6;

  public static final int mtrl_dialog_background = 0x7f0701c7;

  public static final int mtrl_dropdown_arrow = 0x7f0701c8;

  public static final int mtrl_ic_arrow_drop_down = 0x7f0701c9;

  public static final int mtrl_ic_arrow_drop_up = 0x7f0701ca;

  public static final int mtrl_ic_cancel = 0x7f0701cb;

  public static final int mtrl_ic_error = 0x7f0701cc;

  public static final int mtrl_navigation_bar_item_background = 0x7f0701cd;

  public static final int mtrl_popupmenu_background = 0x7f0701ce;

  public static final int mtrl_popupmenu_background_overlay = 0x7f0701cf;

  public static final int mtrl_tabs_default_indicator = 0x7f0701d0;

  /**
   * my_pj_an_default and my_pj_an_select take 0x01d2 and 0x01d3, skipping 0x01d1 after
   * mtrl_tabs_default_indicator.
   */
  public static final int my_pj_an_default = 0x7f0701d2;

  public static final int my_pj_an_select = 0x7f0701d3;

  public static final int navigation_empty_icon = 0x7f0701d4;

  public static final int notification_action_background = 0x7f0701d5;

  public static final int notification_bg = 0x7f0701d6;

  public static final int notification_bg_low = 0x7f0701d7;

  public static final int notification_bg_low_normal = 0x7f0701d8;

  public static final int notification_bg_low_pressed = 0x7f0701d9;

  public static final int notification_bg_normal = 0x7f0701da;

  public static final int notification_bg_normal_pressed = 0x7f0701db;

  public static final int notification_icon_background = 0x7f0701dc;

  public static final int notification_template_icon_bg = 0x7f0701dd;

  public static final int notification_template_icon_low_bg = 0x7f0701de;

  public static final int notification_tile_bg = 0x7f0701df;

  public static final int notify_panel_notification_icon_bg = 0x7f0701e0;

  /**
   * The qmui_ names run without gaps from 0x01e7 to 0x0209 in text order. For example,
   * qmui_icon_switch_checked gets 0x01f9 ahead of qmui_icon_switch_normal at 0x01fa, since 'c'
   * sorts before 'n'.
   */
  public static final int qmui_divider = 0x7f0701e7;

  public static final int qmui_divider_bottom_bitmap = 0x7f0701e8;

  public static final int qmui_divider_top_bitmap = 0x7f0701e9;

  public static final int qmui_icon_checkbox_checked = 0x7f0701ea;

  public static final int qmui_icon_checkbox_normal = 0x7f0701eb;

  public static final int qmui_icon_checkmark = 0x7f0701ec;

  public static final int qmui_icon_chevron = 0x7f0701ed;

  public static final int qmui_icon_notify_done = 0x7f0701ee;

  public static final int qmui_icon_notify_error = 0x7f0701ef;

  public static final int qmui_icon_notify_info = 0x7f0701f0;

  public static final int qmui_icon_popup_close = 0x7f0701f1;

  public static final int qmui_icon_popup_close_with_bg = 0x7f0701f2;

  public static final int qmui_icon_pull_down = 0x7f0701f3;

  public static final int qmui_icon_quick_action_more_arrow_left = 0x7f0701f4;

  public static final int qmui_icon_quick_action_more_arrow_left_grey = 0x7f0701f5;

  public static final int qmui_icon_quick_action_more_arrow_right = 0x7f0701f6;

  public static final int qmui_icon_quick_action_more_arrow_right_grey = 0x7f0701f7;

  public static final int qmui_icon_scroll_bar = 0x7f0701f8;

  public static final int qmui_icon_switch_checked = 0x7f0701f9;

  public static final int qmui_icon_switch_normal = 0x7f0701fa;

  public static final int qmui_icon_tip_new = 0x7f0701fb;

  public static final int qmui_icon_topbar_back = 0x7f0701fc;

  public static final int qmui_popup_arrow_down = 0x7f0701fd;

  public static final int qmui_popup_bg = 0x7f0701fe;

  public static final int qmui_s_checkbox = 0x7f0701ff;

  public static final int qmui_s_icon_switch = 0x7f070200;

  public static final int qmui_s_list_item_bg_1 = 0x7f070201;

  public static final int qmui_s_list_item_bg_2 = 0x7f070202;

  public static final int qmui_s_switch_thumb = 0x7f070203;

  public static final int qmui_s_switch_track = 0x7f070204;

  public static final int qmui_switch_thumb = 0x7f070205;

  public static final int qmui_switch_thumb_checked = 0x7f070206;

  public static final int qmui_switch_track = 0x7f070207;

  public static final int qmui_switch_track_checked = 0x7f070208;

  public static final int qmui_tips_point = 0x7f070209;

  /**
   * s_list_item_bg_1 and _2 (0x020a, 0x020b) are distinct from qmui_s_list_item_bg_1 and _2
   * (0x0201, 0x0202). The prefix makes them different names with different handles.
   */
  public static final int s_list_item_bg_1 = 0x7f07020a;

  public static final int s_list_item_bg_2 = 0x7f07020b;

  public static final int shadow_bottom = 0x7f070214;

  public static final int shadow_left = 0x7f070215;

  public static final int shadow_right = 0x7f070216;

  public static final int shadow_top = 0x7f070217;

  /**
   * The index jumps from shadow_top at 0x0217 to 0x023b here. That skips 35 values, so positions
   * cannot be filled in by counting.
   */
  public static final int shape_tip_red_bg = 0x7f07023b;

  public static final int test_custom_background = 0x7f07023e;

  public static final int test_level_drawable = 0x7f07023f;

  public static final int tooltip_frame_dark = 0x7f070240;

  public static final int tooltip_frame_light = 0x7f070241;

  /**
   * web_explorer_progress and wheel_val close the class at 0x0254 and 0x0255, the highest handles
   * under 0x7f07.
   */
  public static final int web_explorer_progress = 0x7f070254;

  public static final int wheel_val = 0x7f070255;
}
