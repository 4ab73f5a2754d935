/*
 * Holds int identifiers for string resources, one public static final field per string, in the
 * form that Android lookups such as Resources.getString(int) or TextView.setText(int) accept. No
 * logic runs here. Each field has a constant initializer, so it is a compile-time constant: javac
 * copies the number into every class that reads it. A changed value therefore only reaches those
 * classes after they are recompiled as well. Every value shares the upper 16 bits 0x7f11, and the
 * values rise from the first field to the last. They have gaps, so an ID can never be computed
 * from the one before it.
 */
package com.talberix.common;

/**
 * Final, so no subclass can add or shadow identifiers. No constructor is declared, so javac
 * supplies a public no-argument one, but an instance holds no state and every use goes through the
 * static fields.
 */
public final class R$string {
    /**
     * In the standard Android resource ID layout 0xPPTTEEEE, 0x7f is the package byte of the app's
     * own resources, the second byte (0x11) is a type byte shared by every field in this class,
     * and the low 16 bits are the entry index, which is 0x0000 for this first field.
     */
    public static final int abc_action_bar_home_description=0x7f110000;

    public static final int abc_action_bar_up_description=0x7f110001;

    public static final int abc_action_menu_overflow_description=0x7f110002;

    public static final int abc_action_mode_done=0x7f110003;

    public static final int abc_activity_chooser_view_see_all=0x7f110004;

    public static final int abc_activitychooserview_choose_application=0x7f110005;

    public static final int abc_capital_off=0x7f110006;

    public static final int abc_capital_on=0x7f110007;

    public static final int abc_menu_alt_shortcut_label=0x7f110008;

    public static final int abc_menu_ctrl_shortcut_label=0x7f110009;

    public static final int abc_menu_delete_shortcut_label=0x7f11000a;

    /**
     * From the first field down to the one after this, entries 0x0000 through 0x001a are used
     * without a break, 27 fields in a row. Lookups still must use the named field rather than an
     * offset from 0x7f110000.
     */
    public static final int abc_menu_enter_shortcut_label=0x7f11000b;

    public static final int abc_menu_function_shortcut_label=0x7f11000c;

    public static final int abc_menu_meta_shortcut_label=0x7f11000d;

    public static final int abc_menu_shift_shortcut_label=0x7f11000e;

    public static final int abc_menu_space_shortcut_label=0x7f11000f;

    public static final int abc_menu_sym_shortcut_label=0x7f110010;

    public static final int abc_prepend_shortcut_label=0x7f110011;

    public static final int abc_search_hint=0x7f110012;

    public static final int abc_searchview_description_clear=0x7f110013;

    public static final int abc_searchview_description_query=0x7f110014;

    public static final int abc_searchview_description_search=0x7f110015;

    public static final int abc_searchview_description_submit=0x7f110016;

    public static final int abc_searchview_description_voice=0x7f110017;

    public static final int abc_shareactionprovider_share_with=0x7f110018;

    public static final int abc_shareactionprovider_share_with_application=0x7f110019;

    public static final int abc_toolbar_collapse_description=0x7f11001a;

    /**
     * The entry jumps here from 0x001a to 0x0038, a step of 30 instead of 1. This is the first
     * place where neighbouring fields stop having neighbouring values.
     */
    public static final int androidx_startup=0x7f110038;

    public static final int app_name=0x7f110039;

    public static final int appbar_scrolling_view_behavior=0x7f11003d;

    public static final int authentication_required=0x7f11003e;

    public static final int bottom_sheet_behavior=0x7f11005a;

    public static final int bottomsheet_action_expand_halfway=0x7f11005f;

    /**
     * Follows 0x7f11005f with 0x7f110062, a step of 3. The ascending order holds even where the
     * steps are uneven, so sorting by name and sorting by value give the same sequence for these
     * fields.
     */
    public static final int cancel=0x7f110062;

    public static final int cannot_connect_to_server_content=0x7f110063;

    public static final int cannot_connect_to_server_title=0x7f110064;

    public static final int cannot_send_file=0x7f110065;

    public static final int cannot_send_gif=0x7f110066;

    public static final int cannot_send_image=0x7f110067;

    /**
     * These three fields take consecutive entries 0x0069, 0x006a and 0x006b. Any logic that picks
     * one of them must still switch on or map the named constants, since the next field after
     * them, at 0x0072, skips six entries.
     */
    public static final int character_counter_content_description=0x7f110069;

    public static final int character_counter_overflowed_content_description=0x7f11006a;

    public static final int character_counter_pattern=0x7f11006b;

    public static final int chip_text=0x7f110072;

    public static final int clear=0x7f110073;

    public static final int clear_text_end_icon_content_description=0x7f110074;

    public static final int contact_permission_required_hint=0x7f1100b0;

    public static final int contacts=0x7f1100b1;

    public static final int contacts_permission_alert_title=0x7f1100b2;

    /**
     * Six fields with a shared name prefix sit at entries 0x00e2 to 0x00e7 with no gap. Because
     * they are constant expressions, they can serve directly as case labels when a switch chooses
     * between them.
     */
    public static final int does_not_have_access_to_your_camera_message=0x7f1100e2;

    public static final int does_not_have_access_to_your_contacts_message=0x7f1100e3;

    public static final int does_not_have_access_to_your_microphone_message=0x7f1100e4;

    public static final int does_not_have_access_to_your_phone_and_microphone_message=0x7f1100e5;

    public static final int does_not_have_access_to_your_phone_message=0x7f1100e6;

    public static final int does_not_have_access_to_your_storage_message=0x7f1100e7;

    public static final int enable=0x7f1100ef;

    public static final int error_icon_content_description=0x7f1100f0;

    public static final int exposed_dropdown_menu_content_description=0x7f1100f4;

    public static final int fab_transformation_scrim_behavior=0x7f1100f5;

    public static final int fab_transformation_sheet_behavior=0x7f1100f6;

    public static final int file_exceeds_limit=0x7f1100fe;

    public static final int file_not_support=0x7f1100ff;

    public static final int full_app_name=0x7f110105;

    public static final int gif_exceeds_limit=0x7f11010b;

    public static final int hello=0x7f110112;

    public static final int hide_bottom_view_on_scroll_behavior=0x7f110113;

    public static final int hour_format=0x7f110114;

    public static final int hour_minute_format=0x7f110115;

    /**
     * The next field is at 0x7f11020f, 0x020f minus 0x0154 = 187 entries further on, the widest
     * step between adjacent fields in this class.
     */
    public static final int icon_content_description=0x7f110154;

    public static final int image_exceeds_limit=0x7f11020f;

    public static final int item_view_role_description=0x7f110213;

    public static final int label=0x7f110236;

    public static final int m3_ref_typeface_brand_medium=0x7f11023a;

    public static final int m3_ref_typeface_brand_regular=0x7f11023b;

    public static final int m3_ref_typeface_plain_medium=0x7f11023c;

    public static final int m3_ref_typeface_plain_regular=0x7f11023d;

    /**
     * Eleven easing-named fields run from 0x023e through 0x0248 without a break. Each is still a
     * plain int ID, so resolving one returns whatever string the resource table holds for that
     * entry, not a parsed curve.
     */
    public static final int m3_sys_motion_easing_emphasized=0x7f11023e;

    public static final int m3_sys_motion_easing_emphasized_accelerate=0x7f11023f;

    public static final int m3_sys_motion_easing_emphasized_decelerate=0x7f110240;

    public static final int m3_sys_motion_easing_emphasized_path_data=0x7f110241;

    public static final int m3_sys_motion_easing_legacy=0x7f110242;

    public static final int m3_sys_motion_easing_legacy_accelerate=0x7f110243;

    public static final int m3_sys_motion_easing_legacy_decelerate=0x7f110244;

    public static final int m3_sys_motion_easing_linear=0x7f110245;

    public static final int m3_sys_motion_easing_standard=0x7f110246;

    public static final int m3_sys_motion_easing_standard_accelerate=0x7f110247;

    public static final int m3_sys_motion_easing_standard_decelerate=0x7f110248;

    public static final int material_clock_display_divider=0x7f11024a;

    public static final int material_clock_toggle_content_description=0x7f11024b;

    public static final int material_hour_selection=0x7f11024c;

    public static final int material_hour_suffix=0x7f11024d;

    public static final int material_minute_selection=0x7f11024e;

    public static final int material_minute_suffix=0x7f11024f;

    public static final int material_motion_easing_accelerated=0x7f110250;

    public static final int material_motion_easing_decelerated=0x7f110251;

    public static final int material_motion_easing_emphasized=0x7f110252;

    public static final int material_motion_easing_linear=0x7f110253;

    public static final int material_motion_easing_standard=0x7f110254;

    public static final int material_slider_range_end=0x7f110255;

    public static final int material_slider_range_start=0x7f110256;

    public static final int material_timepicker_am=0x7f110257;

    public static final int material_timepicker_clock_mode_description=0x7f110258;

    public static final int material_timepicker_hour=0x7f110259;

    public static final int material_timepicker_minute=0x7f11025a;

    public static final int material_timepicker_pm=0x7f11025b;

    public static final int material_timepicker_select_time=0x7f11025c;

    public static final int material_timepicker_text_input_mode_description=0x7f11025d;

    /**
     * Two related fields take back-to-back entries 0x025e and 0x025f, so a call site can choose
     * between them with a condition while both remain fixed at compile time.
     */
    public static final int max_photos_limit_calling=0x7f11025e;

    public static final int max_photos_limit_no_calling=0x7f11025f;

    public static final int messages_empty_start_conversation=0x7f110260;

    public static final int minute_format=0x7f11026d;

    public static final int minute_second_format=0x7f11026e;

    /**
     * From here to mtrl_timepicker_confirm, 36 fields fill entries 0x026f through 0x0292 with no
     * gap, the longest unbroken run in this class.
     */
    public static final int mtrl_badge_numberless_content_description=0x7f11026f;

    public static final int mtrl_chip_close_icon_content_description=0x7f110270;

    public static final int mtrl_exceed_max_badge_number_content_description=0x7f110271;

    public static final int mtrl_exceed_max_badge_number_suffix=0x7f110272;

    public static final int mtrl_picker_a11y_next_month=0x7f110273;

    public static final int mtrl_picker_a11y_prev_month=0x7f110274;

    public static final int mtrl_picker_announce_current_selection=0x7f110275;

    public static final int mtrl_picker_cancel=0x7f110276;

    public static final int mtrl_picker_confirm=0x7f110277;

    public static final int mtrl_picker_date_header_selected=0x7f110278;

    public static final int mtrl_picker_date_header_title=0x7f110279;

    public static final int mtrl_picker_date_header_unselected=0x7f11027a;

    public static final int mtrl_picker_day_of_week_column_header=0x7f11027b;

    public static final int mtrl_picker_invalid_format=0x7f11027c;

    public static final int mtrl_picker_invalid_format_example=0x7f11027d;

    public static final int mtrl_picker_invalid_format_use=0x7f11027e;

    public static final int mtrl_picker_invalid_range=0x7f11027f;

    public static final int mtrl_picker_navigate_to_year_description=0x7f110280;

    public static final int mtrl_picker_out_of_range=0x7f110281;

    public static final int mtrl_picker_range_header_only_end_selected=0x7f110282;

    public static final int mtrl_picker_range_header_only_start_selected=0x7f110283;

    public static final int mtrl_picker_range_header_selected=0x7f110284;

    public static final int mtrl_picker_range_header_title=0x7f110285;

    public static final int mtrl_picker_range_header_unselected=0x7f110286;

    public static final int mtrl_picker_save=0x7f110287;

    public static final int mtrl_picker_text_input_date_hint=0x7f110288;

    public static final int mtrl_picker_text_input_date_range_end_hint=0x7f110289;

    public static final int mtrl_picker_text_input_date_range_start_hint=0x7f11028a;

    public static final int mtrl_picker_text_input_day_abbr=0x7f11028b;

    public static final int mtrl_picker_text_input_month_abbr=0x7f11028c;

    public static final int mtrl_picker_text_input_year_abbr=0x7f11028d;

    public static final int mtrl_picker_toggle_to_calendar_input_mode=0x7f11028e;

    public static final int mtrl_picker_toggle_to_day_selection=0x7f11028f;

    public static final int mtrl_picker_toggle_to_text_input_mode=0x7f110290;

    public static final int mtrl_picker_toggle_to_year_selection=0x7f110291;

    public static final int mtrl_timepicker_confirm=0x7f110292;

    public static final int needs_access_to_bluetooth=0x7f110296;

    public static final int needs_access_to_bluetooth_content=0x7f110297;

    public static final int network_error_tap_to_retry=0x7f110298;

    /**
     * Twelve fields from here to no_access_to_storage occupy entries 0x0299 to 0x02a4
     * consecutively. The field after them, no_browser_app_found, continues directly at 0x02a5.
     */
    public static final int no_access_to_audio_file=0x7f110299;

    public static final int no_access_to_camera=0x7f11029a;

    public static final int no_access_to_contacts=0x7f11029b;

    public static final int no_access_to_microphone=0x7f11029c;

    public static final int no_access_to_notification=0x7f11029d;

    public static final int no_access_to_permissions=0x7f11029e;

    public static final int no_access_to_permissions_message=0x7f11029f;

    public static final int no_access_to_permissions_takephoto=0x7f1102a0;

    public static final int no_access_to_phone=0x7f1102a1;

    public static final int no_access_to_phone_and_microphone=0x7f1102a2;

    public static final int no_access_to_photo_and_video=0x7f1102a3;

    public static final int no_access_to_storage=0x7f1102a4;

    public static final int no_browser_app_found=0x7f1102a5;

    public static final int no_email_app_found=0x7f1102a6;

    public static final int no_internet_connection=0x7f1102a7;

    public static final int no_internet_connection_message=0x7f1102a8;

    public static final int none=0x7f1102a9;

    /**
     * Jumps from 0x02a9 (none) to 0x02b0, a step of 7, so ok and none are not adjacent values even
     * though they are adjacent fields.
     */
    public static final int ok=0x7f1102b0;

    public static final int open_in=0x7f1102b4;

    public static final int password=0x7f1102b5;

    public static final int password_toggle_content_description=0x7f1102b6;

    public static final int path_password_eye=0x7f1102b7;

    public static final int path_password_eye_mask_strike_through=0x7f1102b8;

    public static final int path_password_eye_mask_visible=0x7f1102b9;

    public static final int path_password_strike_through=0x7f1102ba;

    public static final int photo_saved=0x7f1102ca;

    public static final int please_install_a_browser_app=0x7f1102cb;

    public static final int please_install_an_email_app=0x7f1102cc;

    public static final int please_wait=0x7f1102cd;

    public static final int qmui_cancel=0x7f1102d9;

    public static final int qmui_tool_fixellipsize=0x7f1102da;

    public static final int remove=0x7f1102e3;

    public static final int request_fail_network_error=0x7f1102e6;

    public static final int request_fail_unknown_error=0x7f1102e7;

    /**
     * The nine fields from here to the one before save occupy entries 0x02ed to 0x02f5 in
     * sequence. save then continues at 0x02f6 with no gap.
     */
    public static final int ringcentral_does_not_have_access_to_your_audio=0x7f1102ed;

    public static final int ringcentral_does_not_have_access_to_your_camera_message=0x7f1102ee;

    public static final int ringcentral_does_not_have_access_to_your_contacts_message=0x7f1102ef;

    public static final int ringcentral_does_not_have_access_to_your_microphone_message=0x7f1102f0;

    public static final int ringcentral_does_not_have_access_to_your_notification=0x7f1102f1;

    public static final int ringcentral_does_not_have_access_to_your_phone_and_microphone_message=0x7f1102f2;

    public static final int ringcentral_does_not_have_access_to_your_phone_message=0x7f1102f3;

    public static final int ringcentral_does_not_have_access_to_your_photo_and_video=0x7f1102f4;

    public static final int ringcentral_does_not_have_access_to_your_storage_message=0x7f1102f5;

    public static final int save=0x7f1102f6;

    public static final int search_menu_title=0x7f1102f9;

    public static final int second_format=0x7f1102fa;

    public static final int send_email_ellipsis=0x7f1102fc;

    /**
     * Steps from 0x02fc to 0x030e, 18 entries. Any table kept elsewhere that is keyed by these IDs
     * has to use the exact constants, because entries in between have no field in this class.
     */
    public static final int settings=0x7f11030e;

    public static final int share_file_error=0x7f110314;

    public static final int show_colon=0x7f110316;

    public static final int sign_in=0x7f11031a;

    public static final int single_item_with_toggle_off_description=0x7f11031b;

    public static final int single_item_with_toggle_on_description=0x7f11031c;

    public static final int sso_login_authentication_content=0x7f110320;

    public static final int status_bar_notification_info_overflow=0x7f110321;

    public static final int storage_is_full=0x7f110322;

    public static final int storage_is_full_message=0x7f110323;

    /**
     * Steps from 0x0323 (storage_is_full_message) to 0x033f, 28 entries. The toggle off/on pair
     * here takes 0x033f and 0x0340, in the same off-then-on order as the single_item pair at
     * 0x031b and 0x031c.
     */
    public static final int summary_item_with_toggle_off_description=0x7f11033f;

    public static final int summary_item_with_toggle_on_description=0x7f110340;

    public static final int take_photo=0x7f110343;

    public static final int title_with_badge=0x7f110368;

    public static final int today=0x7f110369;

    public static final int tomorrow=0x7f11036a;

    public static final int unknow_file_not_support=0x7f11039e;

    public static final int username=0x7f1103a0;

    public static final int yesterday=0x7f1103a4;

    /**
     * The last and highest value, entry 0x03a5 = 933. The 217 fields here spread over entries 0 to
     * 933, 934 slots in all, so most entry numbers in that span have no field in this class.
     * Because each field is inlined into its readers, renumbering requires recompiling every
     * reader.
     */
    public static final int you_can_enable_access_in_settings_message=0x7f1103a5;

}
