/*
 * Assigns each integer entry name a fixed int handle under the 0x7f09 prefix, as compile-time
 * constants in a final class with no behaviour. A field's value is the handle itself, not the
 * number its name suggests: m3_sys_motion_duration_100 holds 0x7f090011, not 100. Handles rise
 * with the text order of the names, so suffixes that look like numbers sort as strings.
 */
package com.talberix.core;

public final class R$integer {
  public static final int abc_config_activityDefaultDur = 0x7f090000;

  public static final int abc_config_activityShortDur = 0x7f090001;

  public static final int alpha_duration = 0x7f090002;

  public static final int app_bar_elevation_anim_duration = 0x7f090003;

  public static final int bottom_sheet_slide_duration = 0x7f090004;

  public static final int cancel_button_image_alpha = 0x7f090005;

  public static final int config_tooltipAnimTime = 0x7f090007;

  public static final int design_snackbar_text_max_lines = 0x7f090009;

  public static final int design_tab_indicator_anim_duration_ms = 0x7f09000a;

  public static final int hide_password_duration = 0x7f09000b;

  public static final int m3_btn_anim_delay_ms = 0x7f09000c;

  public static final int m3_btn_anim_duration_ms = 0x7f09000d;

  public static final int m3_card_anim_delay_ms = 0x7f09000e;

  public static final int m3_card_anim_duration_ms = 0x7f09000f;

  public static final int m3_chip_anim_duration = 0x7f090010;

  /**
   * Text order puts _100 and _1000 (0x0011, 0x0012) before _150. It also puts _50 at 0x001a, right
   * after _450 at 0x0019, because '4' sorts before '5'. Never infer a handle from the number in
   * the name.
   */
  public static final int m3_sys_motion_duration_100 = 0x7f090011;

  public static final int m3_sys_motion_duration_1000 = 0x7f090012;

  public static final int m3_sys_motion_duration_150 = 0x7f090013;

  public static final int m3_sys_motion_duration_200 = 0x7f090014;

  public static final int m3_sys_motion_duration_250 = 0x7f090015;

  public static final int m3_sys_motion_duration_300 = 0x7f090016;

  public static final int m3_sys_motion_duration_350 = 0x7f090017;

  public static final int m3_sys_motion_duration_400 = 0x7f090018;

  public static final int m3_sys_motion_duration_450 = 0x7f090019;

  public static final int m3_sys_motion_duration_50 = 0x7f09001a;

  public static final int m3_sys_motion_duration_500 = 0x7f09001b;

  public static final int m3_sys_motion_duration_550 = 0x7f09001c;

  public static final int m3_sys_motion_duration_600 = 0x7f09001d;

  public static final int m3_sys_motion_duration_700 = 0x7f09001e;

  public static final int m3_sys_motion_duration_800 = 0x7f09001f;

  public static final int m3_sys_motion_duration_900 = 0x7f090020;

  public static final int m3_sys_motion_path = 0x7f090021;

  public static final int material_motion_duration_long_1 = 0x7f090022;

  public static final int material_motion_duration_long_2 = 0x7f090023;

  public static final int material_motion_duration_medium_1 = 0x7f090024;

  public static final int material_motion_duration_medium_2 = 0x7f090025;

  public static final int material_motion_duration_short_1 = 0x7f090026;

  public static final int material_motion_duration_short_2 = 0x7f090027;

  public static final int material_motion_path = 0x7f090028;

  /**
   * The index jumps from 0x0028 at material_motion_path to 0x002a here, skipping 0x0029.
   */
  public static final int mtrl_badge_max_character_count = 0x7f09002a;

  public static final int mtrl_btn_anim_delay_ms = 0x7f09002b;

  public static final int mtrl_btn_anim_duration_ms = 0x7f09002c;

  public static final int mtrl_calendar_header_orientation = 0x7f09002d;

  public static final int mtrl_calendar_selection_text_lines = 0x7f09002e;

  public static final int mtrl_calendar_year_selector_span = 0x7f09002f;

  public static final int mtrl_card_anim_delay_ms = 0x7f090030;

  public static final int mtrl_card_anim_duration_ms = 0x7f090031;

  public static final int mtrl_chip_anim_duration = 0x7f090032;

  public static final int mtrl_tab_indicator_anim_duration_ms = 0x7f090033;

  /**
   * These three hold the handles 0x7f090034 to 0x7f090036 in the text order gone, invisible,
   * visible. The value is the handle, not any setting the name describes.
   */
  public static final int mtrl_view_gone = 0x7f090034;

  public static final int mtrl_view_invisible = 0x7f090035;

  public static final int mtrl_view_visible = 0x7f090036;

  /**
   * The index jumps here to 0x0039, skipping two values after mtrl_view_visible at 0x0036.
   * status_bar_notification_info_maxnum at 0x003c ends the class.
   */
  public static final int qmui_anim_duration = 0x7f090039;

  public static final int show_password_duration = 0x7f09003a;

  public static final int slide_duration = 0x7f09003b;

  public static final int status_bar_notification_info_maxnum = 0x7f09003c;
}
