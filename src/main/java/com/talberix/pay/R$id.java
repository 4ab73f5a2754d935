/*
 * Maps names to fixed int identifiers, held as public static final fields of one final class with
 * no methods and no mutable state, so callers read each value directly by name. Most fields have a
 * constant initializer. That makes them constant variables, which the Java compiler copies into
 * any class that reads them. Twenty-nine others are blank finals that the static initializer at
 * the end fills in once; these are read from this class at run time, after it has been
 * initialized. Every value shares the high bits 0x7f08, and across the whole list the values rise
 * strictly in the order the names sort, so no two fields hold the same value.
 */
package com.talberix.pay;

/**
 * The class is only a namespace for these ints, so nothing is ever created or changed through it.
 * Because every field is final, each value is fixed for the life of the program. A
 * constant-initialized value changes for its readers only when those readers are recompiled,
 * because they carry their own copy. A value set in the static block changes for readers as soon
 * as this class is rebuilt, since they load it from here.
 */
public final class R$id {
    /**
     * Names are ordered by character code, so all names made wholly of capitals come first and
     * take the lowest values. Here that runs from BLOCK at 0x7f080001 up to TRIANGLE at
     * 0x7f08001a, below every name that starts with a lowercase letter. The values are not
     * consecutive: CUSTOM is 0x7f080007 and BOTTOM_START is 0x7f080005, so nothing may compute one
     * value from its neighbour.
     */
    public static final int BLOCK = 0x7f080001;
    public static final int BOTH = 0x7f080002;
    public static final int BOTTOM = 0x7f080003;
    public static final int BOTTOM_END = 0x7f080004;
    public static final int BOTTOM_START = 0x7f080005;
    public static final int CUSTOM = 0x7f080007;
    /**
     * Full and Half mix capitals and lowercase but still sort among the capitalized names by their
     * first letters. Full at 0x7f080009 falls between CUSTOM at 0x7f080007 and Half at 0x7f08000a,
     * which keeps the ascending sequence.
     */
    public static final int Full = 0x7f080009;
    public static final int Half = 0x7f08000a;
    public static final int LEFT = 0x7f08000b;
    public static final int NONE = 0x7f08000d;
    public static final int NORMAL = 0x7f08000e;
    public static final int NO_DEBUG = 0x7f08000f;
    public static final int RIGHT = 0x7f080010;
    public static final int SELECT = 0x7f080011;
    public static final int SHOW_ALL = 0x7f080013;
    public static final int SHOW_PATH = 0x7f080014;
    public static final int SHOW_PROGRESS = 0x7f080015;
    public static final int TOP = 0x7f080017;
    public static final int TOP_END = 0x7f080018;
    public static final int TOP_START = 0x7f080019;
    public static final int TRIANGLE = 0x7f08001a;
    public static final int aboutMineListView = 0x7f08001b;
    public static final int about_mine_check_update = 0x7f08001c;
    public static final int about_mine_comments = 0x7f08001d;
    public static final int about_mine_feedback = 0x7f08001e;
    public static final int about_mine_feedback_qq = 0x7f08001f;
    public static final int about_mine_feedback_send_email = 0x7f080020;
    /**
     * The first name starting with a lowercase letter follows TRIANGLE at 0x7f08001a. From here on
     * the lowercase names continue the same ascending run.
     */
    public static final int accelerate = 0x7f080021;
    public static final int accessibility_action_clickable_span = 0x7f080022;
    /**
     * The thirty-two accessibility_custom_action fields are numbered 0 to 31 by name, but their
     * values follow the text order of the names, not the numeric suffix. Code that turns a suffix
     * number into an id by adding it to the value of _0 gets wrong results. For example, _0 plus 2
     * gives 0x7f080025, which belongs to _10, not _2.
     */
    public static final int accessibility_custom_action_0 = 0x7f080023;
    public static final int accessibility_custom_action_1 = 0x7f080024;
    public static final int accessibility_custom_action_10 = 0x7f080025;
    public static final int accessibility_custom_action_11 = 0x7f080026;
    public static final int accessibility_custom_action_12 = 0x7f080027;
    public static final int accessibility_custom_action_13 = 0x7f080028;
    public static final int accessibility_custom_action_14 = 0x7f080029;
    public static final int accessibility_custom_action_15 = 0x7f08002a;
    public static final int accessibility_custom_action_16 = 0x7f08002b;
    public static final int accessibility_custom_action_17 = 0x7f08002c;
    public static final int accessibility_custom_action_18 = 0x7f08002d;
    public static final int accessibility_custom_action_19 = 0x7f08002e;
    /**
     * This is the text-order effect in action: "2" sorts after "19", so _2 gets 0x7f08002f, one
     * above _19 at 0x7f08002e. Likewise _3 at 0x7f08003a follows _29 and _30 comes right after it.
     */
    public static final int accessibility_custom_action_2 = 0x7f08002f;
    public static final int accessibility_custom_action_20 = 0x7f080030;
    public static final int accessibility_custom_action_21 = 0x7f080031;
    public static final int accessibility_custom_action_22 = 0x7f080032;
    public static final int accessibility_custom_action_23 = 0x7f080033;
    public static final int accessibility_custom_action_24 = 0x7f080034;
    public static final int accessibility_custom_action_25 = 0x7f080035;
    public static final int accessibility_custom_action_26 = 0x7f080036;
    public static final int accessibility_custom_action_27 = 0x7f080037;
    public static final int accessibility_custom_action_28 = 0x7f080038;
    public static final int accessibility_custom_action_29 = 0x7f080039;
    public static final int accessibility_custom_action_3 = 0x7f08003a;
    public static final int accessibility_custom_action_30 = 0x7f08003b;
    public static final int accessibility_custom_action_31 = 0x7f08003c;
    public static final int accessibility_custom_action_4 = 0x7f08003d;
    public static final int accessibility_custom_action_5 = 0x7f08003e;
    public static final int accessibility_custom_action_6 = 0x7f08003f;
    public static final int accessibility_custom_action_7 = 0x7f080040;
    public static final int accessibility_custom_action_8 = 0x7f080041;
    public static final int accessibility_custom_action_9 = 0x7f080042;
    /**
     * action0 sorts before action_bar because '0' has a lower character code than '_'. It gets
     * 0x7f080043, while action_bar gets 0x7f080047.
     */
    public static final int action0 = 0x7f080043;
    public static final int action_bar = 0x7f080047;
    public static final int action_bar_activity_content = 0x7f080048;
    public static final int action_bar_container = 0x7f080049;
    public static final int action_bar_root = 0x7f08004a;
    public static final int action_bar_spinner = 0x7f08004b;
    public static final int action_bar_subtitle = 0x7f08004c;
    public static final int action_bar_title = 0x7f08004d;
    public static final int action_container = 0x7f08004e;
    public static final int action_context_bar = 0x7f08004f;
    public static final int action_divider = 0x7f080050;
    public static final int action_image = 0x7f080051;
    public static final int action_menu_divider = 0x7f080052;
    public static final int action_menu_presenter = 0x7f080053;
    public static final int action_mode_bar = 0x7f080054;
    public static final int action_mode_bar_stub = 0x7f080055;
    public static final int action_mode_close_button = 0x7f080056;
    /**
     * action_text at 0x7f080057 comes before actions at 0x7f080058 because '_' (0x5f) sorts below
     * 's' (0x73). The same rule places every underscore name ahead of a name that continues with a
     * lowercase letter.
     */
    public static final int action_text = 0x7f080057;
    public static final int actions = 0x7f080058;
    public static final int activity_chooser_view_content = 0x7f080059;
    public static final int add = 0x7f08005a;
    public static final int alertTitle = 0x7f08005c;
    public static final int aligned = 0x7f08005d;
    public static final int always = 0x7f080061;
    public static final int animateToEnd = 0x7f080066;
    public static final int animateToStart = 0x7f080067;
    public static final int arc = 0x7f08006a;
    public static final int asConfigured = 0x7f08006b;
    public static final int async = 0x7f08006c;
    public static final int auto = 0x7f08006d;
    public static final int autoComplete = 0x7f08006e;
    public static final int autoCompleteToEnd = 0x7f08006f;
    public static final int autoCompleteToStart = 0x7f080070;
    public static final int barrier = 0x7f080072;
    public static final int baseline = 0x7f080073;
    public static final int blocking = 0x7f080078;
    public static final int blockingView = 0x7f080079;
    /**
     * bottom and BOTTOM differ only in case. Java treats them as separate fields with separate
     * values, 0x7f08007b here against 0x7f080003. Using the wrong case compiles without error but
     * yields the other identifier.
     */
    public static final int bottom = 0x7f08007b;
    public static final int bottom_item_container = 0x7f08007c;
    public static final int bottom_sheet = 0x7f08007d;
    public static final int bounce = 0x7f08007e;
    /**
     * This is a blank final, so it is not a constant variable. It cannot serve as a switch case
     * label or an annotation element value, but it can be compared with == in ordinary code. Its
     * value, 0x7f080086, is set in the static block and fits between bounce at 0x7f08007e and
     * btnJoinQQ at 0x7f08008a.
     */
    public static final int btnDonate;
    /**
     * This constant-initialized field sits between two blank finals, btnDonate at 0x7f080086 and
     * btnPay at 0x7f08008e. Whether a field is set here or in the static block does not change its
     * place in the sorted sequence.
     */
    public static final int btnJoinQQ = 0x7f08008a;
    public static final int btnPay;
    public static final int btnSendLog = 0x7f080094;
    public static final int btnSubmit = 0x7f080097;
    public static final int buttonPanel = 0x7f08009b;
    public static final int cancel_action = 0x7f08009f;
    public static final int cancel_button = 0x7f0800a0;
    /**
     * cbPay is set in the static block to 0x7f0800a6. That value falls between cancel_button at
     * 0x7f0800a0 and center at 0x7f0800a7, keeping the ascending order across both ways of
     * assigning.
     */
    public static final int cbPay;
    public static final int center = 0x7f0800a7;
    public static final int centerCrop = 0x7f0800a8;
    public static final int centerInside = 0x7f0800a9;
    public static final int chain = 0x7f0800ac;
    public static final int checkbox = 0x7f0800af;
    public static final int checked = 0x7f0800b0;
    public static final int chevron = 0x7f0800b1;
    public static final int chip = 0x7f0800b2;
    public static final int chip1 = 0x7f0800b3;
    public static final int chip2 = 0x7f0800b4;
    public static final int chip3 = 0x7f0800b5;
    public static final int chip_group = 0x7f0800b6;
    public static final int chronometer = 0x7f0800b7;
    public static final int circle_center = 0x7f0800b9;
    public static final int clear_text = 0x7f0800bc;
    public static final int clockwise = 0x7f0800bf;
    public static final int compress = 0x7f0800c5;
    public static final int confirm_button = 0x7f0800c6;
    public static final int container = 0x7f0800cb;
    public static final int content = 0x7f0800cc;
    public static final int contentPanel = 0x7f0800cd;
    public static final int content_view = 0x7f0800d0;
    public static final int contiguous = 0x7f0800d1;
    public static final int coordinator = 0x7f0800d3;
    public static final int cos = 0x7f0800d4;
    public static final int counterclockwise = 0x7f0800d5;
    public static final int custom = 0x7f0800d7;
    public static final int customPanel = 0x7f0800d8;
    public static final int custom_toast_container = 0x7f0800d9;
    public static final int cut = 0x7f0800da;
    public static final int date_picker_actions = 0x7f0800dd;
    public static final int decelerate = 0x7f0800e0;
    public static final int decelerateAndComplete = 0x7f0800e1;
    public static final int decor_content_parent = 0x7f0800e2;
    public static final int default_activity_button = 0x7f0800e3;
    public static final int deltaRelative = 0x7f0800e5;
    public static final int design_bottom_sheet = 0x7f0800e7;
    public static final int design_menu_item_action_area = 0x7f0800e8;
    public static final int design_menu_item_action_area_stub = 0x7f0800e9;
    public static final int design_menu_item_text = 0x7f0800ea;
    public static final int design_navigation_view = 0x7f0800eb;
    public static final int dialog_button = 0x7f0800f1;
    public static final int disjoint = 0x7f0800f8;
    public static final int disposable = 0x7f0800f9;
    /**
     * The four donateContentView fields receive 0x7f080100 to 0x7f080103 from the static block.
     * That range fits between disposable at 0x7f0800f9 and dragDown at 0x7f080107. Their suffixes
     * 1 to 4 happen to match their value order, because single digits sort numerically.
     */
    public static final int donateContentView1;
    public static final int donateContentView2;
    public static final int donateContentView3;
    public static final int donateContentView4;
    public static final int dragDown = 0x7f080107;
    public static final int dragEnd = 0x7f080108;
    public static final int dragLeft = 0x7f080109;
    public static final int dragRight = 0x7f08010a;
    public static final int dragStart = 0x7f08010b;
    public static final int dragUp = 0x7f08010c;
    public static final int dropdown_editable = 0x7f08010d;
    public static final int dropdown_menu = 0x7f08010e;
    public static final int dropdown_noneditable = 0x7f08010f;
    public static final int easeIn = 0x7f080112;
    public static final int easeInOut = 0x7f080113;
    public static final int easeOut = 0x7f080114;
    public static final int edit_query = 0x7f080116;
    public static final int edittext_dropdown_editable = 0x7f080117;
    public static final int edittext_dropdown_noneditable = 0x7f080118;
    public static final int elastic = 0x7f080119;
    public static final int empty_button = 0x7f08011a;
    public static final int empty_content_text = 0x7f08011b;
    public static final int empty_title_text = 0x7f08011c;
    public static final int empty_view = 0x7f08011d;
    public static final int empty_view_button = 0x7f08011e;
    public static final int empty_view_detail = 0x7f08011f;
    public static final int empty_view_loading = 0x7f080120;
    public static final int empty_view_title = 0x7f080121;
    public static final int end = 0x7f080122;
    public static final int endToStart = 0x7f080123;
    public static final int end_padder = 0x7f080124;
    public static final int etMobile = 0x7f080127;
    /**
     * etNote is the only blank final among its neighbours. Its static value 0x7f080128 sits
     * exactly between etMobile at 0x7f080127 and etQQ at 0x7f080129, so a new field placed between
     * these two has no free value left.
     */
    public static final int etNote;
    public static final int etQQ = 0x7f080129;
    public static final int expand_activities_button = 0x7f08012b;
    public static final int expanded_menu = 0x7f08012c;
    public static final int fade = 0x7f08012d;
    public static final int feedback_content = 0x7f08012f;
    public static final int fill = 0x7f080130;
    public static final int filled = 0x7f080133;
    public static final int fitCenter = 0x7f080134;
    public static final int fitEnd = 0x7f080135;
    public static final int fitStart = 0x7f080136;
    public static final int fitXY = 0x7f080138;
    public static final int fixed = 0x7f080139;
    public static final int flip = 0x7f08013a;
    public static final int floating = 0x7f08013b;
    public static final int forever = 0x7f08013c;
    /**
     * fragmentContainer at 0x7f08013f precedes fragment_container_view_tag at 0x7f080140. A
     * capital 'C' (0x43) sorts below '_' (0x5f), so camel-case names come ahead of underscore
     * names that share their prefix.
     */
    public static final int fragmentContainer = 0x7f08013f;
    public static final int fragment_container_view_tag = 0x7f080140;
    public static final int fullscreen_header = 0x7f080142;
    public static final int ghost_view = 0x7f080144;
    public static final int ghost_view_holder = 0x7f080145;
    public static final int glide_custom_view_target_tag = 0x7f080146;
    public static final int gone = 0x7f080147;
    public static final int group_divider = 0x7f08014a;
    public static final int group_list_item_accessoryView = 0x7f08014b;
    public static final int group_list_item_detailTextView = 0x7f08014c;
    public static final int group_list_item_divider_view = 0x7f08014d;
    public static final int group_list_item_imageView = 0x7f08014e;
    public static final int group_list_item_textView = 0x7f08014f;
    public static final int group_list_item_tips_dot = 0x7f080150;
    public static final int group_list_item_tips_new = 0x7f080151;
    public static final int group_list_item_tips_textView = 0x7f080152;
    public static final int group_list_section_header_textView = 0x7f080153;
    public static final int guideline = 0x7f080156;
    public static final int gvPhoto = 0x7f080157;
    public static final int has_text = 0x7f080158;
    public static final int header_title = 0x7f080159;
    public static final int home = 0x7f08015f;
    public static final int honorRequest = 0x7f080161;
    public static final int horizontal = 0x7f080162;
    public static final int icon = 0x7f080164;
    public static final int icon_group = 0x7f080166;
    public static final int ignore = 0x7f080168;
    public static final int ignoreRequest = 0x7f080169;
    /**
     * image, imageView and image_view are three distinct identifiers, 0x7f08016a, 0x7f08016b and
     * 0x7f08016c, ordered by the character-code rule. They are easy to confuse, and picking the
     * wrong one still compiles.
     */
    public static final int image = 0x7f08016a;
    public static final int imageView = 0x7f08016b;
    public static final int image_view = 0x7f08016c;
    public static final int immersion_fits_layout_overlap = 0x7f08016e;
    public static final int immersion_navigation_bar_view = 0x7f08016f;
    public static final int immersion_status_bar_view = 0x7f080170;
    public static final int incompressible = 0x7f080172;
    public static final int info = 0x7f080173;
    public static final int invisible = 0x7f080175;
    public static final int inward = 0x7f080176;
    public static final int italic = 0x7f080178;
    public static final int item_touch_helper_previous_elevation = 0x7f080179;
    public static final int ivAppIcon = 0x7f08017a;
    /**
     * ivClose, ivDonateIcon, ivDonateLove and ivPayIcon are blank finals. Their static values fall
     * into the ascending run: ivClose at 0x7f080180 is after ivAppIcon at 0x7f08017a, and
     * ivPayIcon at 0x7f080197 is before ivPhoto at 0x7f080199.
     */
    public static final int ivClose;
    public static final int ivDonateIcon;
    public static final int ivDonateLove;
    public static final int ivPayIcon;
    public static final int ivPhoto = 0x7f080199;
    public static final int iv_tab_icon = 0x7f0801ad;
    public static final int jumpToEnd = 0x7f0801ae;
    public static final int jumpToStart = 0x7f0801af;
    /**
     * The values jump from jumpToStart at 0x7f0801af to labeled at 0x7f0803f5. Order is kept, but
     * the sequence is not dense, so a field's value cannot be inferred from its position in the
     * list.
     */
    public static final int labeled = 0x7f0803f5;
    public static final int layout = 0x7f0803fb;
    public static final int left = 0x7f0803fc;
    public static final int leftToRight = 0x7f080403;
    public static final int left_center = 0x7f080404;
    public static final int line1 = 0x7f080407;
    public static final int line3 = 0x7f080408;
    public static final int linear = 0x7f080409;
    public static final int listMode = 0x7f08040a;
    public static final int list_item = 0x7f08040b;
    public static final int llAnchor = 0x7f08040d;
    public static final int llAnchor2 = 0x7f08040e;
    /**
     * llDonate, llDonateItem, llNote and llPay are blank finals whose static values are
     * 0x7f08041a, 0x7f08041b, 0x7f080424 and 0x7f080428. All of them lie between llAnchor2 at
     * 0x7f08040e and ll_tab_container at 0x7f08043e.
     */
    public static final int llDonate;
    public static final int llDonateItem;
    public static final int llNote;
    public static final int llPay;
    /**
     * llPayItem is a constant variable at 0x7f080429, wedged between llPay at 0x7f080428 and
     * llPayMoneyItem at 0x7f08042a. Those two neighbours are set in the static block. The three
     * consecutive values therefore mix both kinds of field, and only this one can appear in a
     * switch case label.
     */
    public static final int llPayItem = 0x7f080429;
    public static final int llPayMoneyItem;
    public static final int ll_tab_container = 0x7f08043e;
    public static final int ll_tap = 0x7f08043f;
    public static final int masked = 0x7f080443;
    public static final int material_clock_display = 0x7f080446;
    public static final int material_clock_face = 0x7f080447;
    public static final int material_clock_hand = 0x7f080448;
    public static final int material_clock_period_am_button = 0x7f080449;
    public static final int material_clock_period_pm_button = 0x7f08044a;
    public static final int material_clock_period_toggle = 0x7f08044b;
    public static final int material_hour_text_input = 0x7f08044c;
    public static final int material_hour_tv = 0x7f08044d;
    public static final int material_label = 0x7f08044e;
    public static final int material_minute_text_input = 0x7f08044f;
    public static final int material_minute_tv = 0x7f080450;
    public static final int material_textinput_timepicker = 0x7f080451;
    public static final int material_timepicker_cancel_button = 0x7f080452;
    public static final int material_timepicker_container = 0x7f080453;
    public static final int material_timepicker_edit_text = 0x7f080454;
    public static final int material_timepicker_mode_button = 0x7f080455;
    public static final int material_timepicker_ok_button = 0x7f080456;
    public static final int material_timepicker_view = 0x7f080457;
    public static final int material_value_index = 0x7f080458;
    public static final int matrix = 0x7f080459;
    public static final int media_actions = 0x7f08045a;
    public static final int message = 0x7f08045c;
    public static final int messageText = 0x7f08045d;
    public static final int middle = 0x7f08045f;
    public static final int mini = 0x7f080461;
    public static final int mini_content_protection = 0x7f080462;
    /**
     * The three moneyContentView fields receive 0x7f080464 to 0x7f080466 in the static block. That
     * range is between mini_content_protection at 0x7f080462 and month_grid at 0x7f080468.
     */
    public static final int moneyContentView1;
    public static final int moneyContentView2;
    public static final int moneyContentView3;
    public static final int month_grid = 0x7f080468;
    public static final int month_navigation_bar = 0x7f080469;
    public static final int month_navigation_fragment_toggle = 0x7f08046a;
    public static final int month_navigation_next = 0x7f08046b;
    public static final int month_navigation_previous = 0x7f08046c;
    public static final int month_title = 0x7f08046d;
    public static final int more_action_view = 0x7f08046e;
    public static final int motion_base = 0x7f08046f;
    public static final int mtrl_anchor_parent = 0x7f080470;
    public static final int mtrl_calendar_day_selector_frame = 0x7f080471;
    public static final int mtrl_calendar_days_of_week = 0x7f080472;
    public static final int mtrl_calendar_frame = 0x7f080473;
    public static final int mtrl_calendar_main_pane = 0x7f080474;
    public static final int mtrl_calendar_months = 0x7f080475;
    public static final int mtrl_calendar_selection_frame = 0x7f080476;
    public static final int mtrl_calendar_text_input_frame = 0x7f080477;
    public static final int mtrl_calendar_year_selector_frame = 0x7f080478;
    public static final int mtrl_card_checked_layer_id = 0x7f080479;
    public static final int mtrl_child_content_container = 0x7f08047a;
    public static final int mtrl_internal_children_alpha_tag = 0x7f08047b;
    public static final int mtrl_motion_snapshot_view = 0x7f08047c;
    public static final int mtrl_picker_fullscreen = 0x7f08047d;
    public static final int mtrl_picker_header = 0x7f08047e;
    public static final int mtrl_picker_header_selection_text = 0x7f08047f;
    public static final int mtrl_picker_header_title_and_selection = 0x7f080480;
    public static final int mtrl_picker_header_toggle = 0x7f080481;
    public static final int mtrl_picker_text_input_date = 0x7f080482;
    public static final int mtrl_picker_text_input_range_end = 0x7f080483;
    public static final int mtrl_picker_text_input_range_start = 0x7f080484;
    public static final int mtrl_picker_title_text = 0x7f080485;
    public static final int mtrl_view_tag_bottom_padding = 0x7f080486;
    public static final int multiply = 0x7f080487;
    public static final int navigation_bar_item_active_indicator_view = 0x7f08048c;
    public static final int navigation_bar_item_icon_container = 0x7f08048d;
    public static final int navigation_bar_item_icon_view = 0x7f08048e;
    public static final int navigation_bar_item_labels_group = 0x7f08048f;
    public static final int navigation_bar_item_large_label_view = 0x7f080490;
    public static final int navigation_bar_item_small_label_view = 0x7f080491;
    public static final int navigation_header_container = 0x7f080493;
    public static final int negativeBtn = 0x7f080496;
    public static final int negativeLayout = 0x7f080497;
    public static final int never = 0x7f080498;
    /**
     * none at 0x7f08049e and NONE at 0x7f08000d are separate fields that differ only in case. The
     * same holds for normal and NORMAL, left and LEFT, right and RIGHT, top and TOP, custom and
     * CUSTOM, and triangle and TRIANGLE.
     */
    public static final int none = 0x7f08049e;
    public static final int normal = 0x7f08049f;
    public static final int notification_background = 0x7f0804a1;
    public static final int notification_large_icon = 0x7f0804a2;
    public static final int notification_main_column = 0x7f0804a3;
    public static final int notification_main_column_container = 0x7f0804a4;
    public static final int notification_text = 0x7f0804a5;
    public static final int notification_title = 0x7f0804a6;
    public static final int off = 0x7f0804a7;
    public static final int on = 0x7f0804a8;
    public static final int outline = 0x7f0804ae;
    public static final int outward = 0x7f0804af;
    public static final int packed = 0x7f0804b2;
    public static final int parallax = 0x7f0804b4;
    public static final int parent = 0x7f0804b5;
    public static final int parentPanel = 0x7f0804b6;
    public static final int parentRelative = 0x7f0804b7;
    public static final int parent_matrix = 0x7f0804b8;
    public static final int password_toggle = 0x7f0804b9;
    public static final int path = 0x7f0804ba;
    public static final int pathRelative = 0x7f0804bb;
    public static final int percent = 0x7f0804bd;
    public static final int permissionIcon = 0x7f0804be;
    public static final int permissionText = 0x7f0804c1;
    public static final int permissionsLayout = 0x7f0804c3;
    public static final int pin = 0x7f0804c4;
    public static final int position = 0x7f0804ca;
    public static final int positiveBtn = 0x7f0804cb;
    public static final int positiveLayout = 0x7f0804cc;
    public static final int postLayout = 0x7f0804cd;
    public static final int progressBar = 0x7f0804d3;
    /**
     * progressBar, progressBar1 and progress_bar are three separate values, 0x7f0804d3 to
     * 0x7f0804d5. The digit '1' sorts after the end of progressBar and before '_', which gives
     * this order.
     */
    public static final int progressBar1 = 0x7f0804d4;
    public static final int progress_bar = 0x7f0804d5;
    public static final int progress_circular = 0x7f0804d6;
    public static final int progress_horizontal = 0x7f0804d7;
    public static final int qmuiWebViewContainer = 0x7f0804d8;
    public static final int qmui_activity_fragment_container_id = 0x7f0804d9;
    public static final int qmui_activity_root_id = 0x7f0804da;
    public static final int qmui_arch_reused_layout = 0x7f0804db;
    public static final int qmui_arch_swipe_layout_in_back = 0x7f0804dc;
    public static final int qmui_arch_swipe_offset_helper = 0x7f0804dd;
    public static final int qmui_bottom_sheet_cancel = 0x7f0804de;
    public static final int qmui_bottom_sheet_title = 0x7f0804df;
    public static final int qmui_click_debounce_action = 0x7f0804e0;
    public static final int qmui_click_timestamp = 0x7f0804e1;
    public static final int qmui_dialog_content_id = 0x7f0804e2;
    public static final int qmui_dialog_edit_input = 0x7f0804e3;
    public static final int qmui_dialog_edit_right_icon = 0x7f0804e4;
    public static final int qmui_dialog_layout = 0x7f0804e5;
    public static final int qmui_dialog_operator_layout_id = 0x7f0804e6;
    public static final int qmui_dialog_root_layout = 0x7f0804e7;
    public static final int qmui_dialog_title_id = 0x7f0804e8;
    public static final int qmui_nav_fragment_container_id = 0x7f0804e9;
    public static final int qmui_popup_close_btn_id = 0x7f0804ea;
    public static final int qmui_skin_adapter = 0x7f0804eb;
    public static final int qmui_skin_apply_listener = 0x7f0804ec;
    public static final int qmui_skin_current = 0x7f0804ed;
    public static final int qmui_skin_default_attr_provider = 0x7f0804ee;
    public static final int qmui_skin_ignore_apply = 0x7f0804ef;
    public static final int qmui_skin_intercept_dispatch = 0x7f0804f0;
    public static final int qmui_skin_skip_for_maker = 0x7f0804f1;
    public static final int qmui_skin_value = 0x7f0804f2;
    public static final int qmui_tab_segment_item_id = 0x7f0804f3;
    public static final int qmui_topbar_item_left_back = 0x7f0804f4;
    public static final int qmui_view_can_not_cache_tag = 0x7f0804f5;
    public static final int qmui_view_offset_helper = 0x7f0804f6;
    public static final int radio = 0x7f0804f7;
    public static final int ratingBar = 0x7f0804fc;
    public static final int rectangles = 0x7f080507;
    public static final int reverseSawtooth = 0x7f08050c;
    public static final int right = 0x7f08050f;
    public static final int rightIconView = 0x7f080512;
    public static final int rightToLeft = 0x7f080516;
    public static final int right_icon = 0x7f080517;
    public static final int right_side = 0x7f080518;
    public static final int rl_progress = 0x7f080520;
    public static final int rounded = 0x7f080527;
    public static final int row_index_key = 0x7f080528;
    public static final int rtv_msg_tip = 0x7f08052a;
    public static final int save_non_transition_alpha = 0x7f080532;
    public static final int save_overlay_view = 0x7f080533;
    public static final int sawtooth = 0x7f080534;
    public static final int scale = 0x7f080535;
    public static final int screen = 0x7f080537;
    public static final int scrollIndicatorDown = 0x7f080539;
    public static final int scrollIndicatorUp = 0x7f08053a;
    public static final int scrollView = 0x7f08053b;
    public static final int scrollable = 0x7f08053c;
    public static final int search_badge = 0x7f08053d;
    public static final int search_bar = 0x7f08053e;
    public static final int search_button = 0x7f08053f;
    public static final int search_close_btn = 0x7f080540;
    public static final int search_edit_frame = 0x7f080541;
    public static final int search_go_btn = 0x7f080542;
    public static final int search_mag_icon = 0x7f080543;
    public static final int search_plate = 0x7f080544;
    public static final int search_src_text = 0x7f080545;
    public static final int search_voice_btn = 0x7f080546;
    public static final int select_dialog_listview = 0x7f080549;
    public static final int selected = 0x7f08054a;
    public static final int selection_type = 0x7f08054b;
    public static final int shortcut = 0x7f080556;
    public static final int sin = 0x7f08055b;
    public static final int singleWheelView = 0x7f080560;
    public static final int slide = 0x7f080563;
    public static final int snackbar_action = 0x7f080564;
    public static final int snackbar_text = 0x7f080565;
    public static final int spacer = 0x7f080569;
    public static final int special_effects_controller_view_tag = 0x7f08056a;
    public static final int spline = 0x7f080572;
    public static final int split_action_bar = 0x7f080573;
    public static final int spread = 0x7f080574;
    public static final int spread_inside = 0x7f080575;
    public static final int square = 0x7f080577;
    public static final int src_atop = 0x7f080578;
    public static final int src_in = 0x7f080579;
    public static final int src_over = 0x7f08057a;
    public static final int standard = 0x7f08057c;
    public static final int start = 0x7f08057d;
    public static final int startHorizontal = 0x7f08057e;
    public static final int startToEnd = 0x7f08057f;
    public static final int startVertical = 0x7f080580;
    public static final int staticLayout = 0x7f080581;
    public static final int staticPostLayout = 0x7f080582;
    public static final int status_bar_latest_event_content = 0x7f080583;
    public static final int stop = 0x7f080584;
    public static final int stretch = 0x7f080585;
    public static final int submenuarrow = 0x7f080586;
    public static final int submit_area = 0x7f080587;
    public static final int switcher = 0x7f08059f;
    public static final int tabMode = 0x7f0805a0;
    public static final int tag_accessibility_actions = 0x7f0805a2;
    public static final int tag_accessibility_clickable_spans = 0x7f0805a3;
    public static final int tag_accessibility_heading = 0x7f0805a4;
    public static final int tag_accessibility_pane_title = 0x7f0805a5;
    public static final int tag_on_apply_window_listener = 0x7f0805a6;
    public static final int tag_on_receive_content_listener = 0x7f0805a7;
    public static final int tag_on_receive_content_mime_types = 0x7f0805a8;
    public static final int tag_screen_reader_focusable = 0x7f0805a9;
    public static final int tag_state_description = 0x7f0805aa;
    public static final int tag_transition_group = 0x7f0805ab;
    public static final int tag_unhandled_key_event_manager = 0x7f0805ac;
    public static final int tag_unhandled_key_listeners = 0x7f0805ad;
    public static final int tag_window_insets_animation_callback = 0x7f0805ae;
    public static final int test_checkbox_android_button_tint = 0x7f0805af;
    public static final int test_checkbox_app_button_tint = 0x7f0805b0;
    public static final int test_radiobutton_android_button_tint = 0x7f0805b1;
    public static final int test_radiobutton_app_button_tint = 0x7f0805b2;
    public static final int text = 0x7f0805b3;
    public static final int text2 = 0x7f0805b4;
    public static final int textSpacerNoButtons = 0x7f0805b7;
    public static final int textSpacerNoTitle = 0x7f0805b8;
    public static final int textView = 0x7f0805bb;
    public static final int text_input_end_icon = 0x7f0805bc;
    public static final int text_input_error_icon = 0x7f0805bd;
    public static final int text_input_start_icon = 0x7f0805be;
    public static final int textinput_counter = 0x7f0805bf;
    public static final int textinput_error = 0x7f0805c0;
    public static final int textinput_helper_text = 0x7f0805c1;
    public static final int textinput_placeholder = 0x7f0805c2;
    public static final int textinput_prefix_text = 0x7f0805c3;
    public static final int textinput_suffix_text = 0x7f0805c4;
    public static final int time = 0x7f0805c6;
    public static final int title = 0x7f0805c7;
    public static final int titleDividerNoCustom = 0x7f0805c8;
    public static final int title_template = 0x7f0805ca;
    public static final int title_view = 0x7f0805cb;
    public static final int top = 0x7f0805d5;
    public static final int topPanel = 0x7f0805d6;
    /**
     * topbar is a blank final set to 0x7f0805d7 in the static block. That places it between
     * topPanel at 0x7f0805d6 and touch_outside at 0x7f0805d9.
     */
    public static final int topbar;
    public static final int touch_outside = 0x7f0805d9;
    public static final int transition_current_scene = 0x7f0805dc;
    public static final int transition_layout_save = 0x7f0805dd;
    public static final int transition_position = 0x7f0805de;
    public static final int transition_scene_layoutid_cache = 0x7f0805df;
    public static final int transition_transform = 0x7f0805e0;
    public static final int triangle = 0x7f0805e1;
    public static final int tvAppName = 0x7f0805f4;
    public static final int tvAppVersion = 0x7f0805f6;
    public static final int tvCancel = 0x7f0805fb;
    public static final int tvCompanyIcpNumber = 0x7f080600;
    public static final int tvCompanyVersion = 0x7f080601;
    public static final int tvDelete = 0x7f080606;
    /**
     * The blank finals among the tv names are tvDescription at 0x7f080607, tvMoney at 0x7f08061f,
     * tvPayTitle at 0x7f080624, tvTitle at 0x7f080636 and tvYj at 0x7f08063b. Each lies between
     * its constant neighbours; for example, tvMoney directly precedes tvOk at 0x7f080620.
     */
    public static final int tvDescription;
    public static final int tvMoney;
    public static final int tvOk = 0x7f080620;
    public static final int tvPayTitle;
    public static final int tvRatingTitle = 0x7f080627;
    public static final int tvTitle;
    public static final int tvUserProtocolAndPrivacy = 0x7f080638;
    public static final int tvVersionContent = 0x7f080639;
    public static final int tvVersionTitle = 0x7f08063a;
    /**
     * tvYj at 0x7f08063b is the last tv name that continues with a capital letter. tv_message at
     * 0x7f080649 follows because '_' sorts after all capitals.
     */
    public static final int tvYj;
    public static final int tv_message = 0x7f080649;
    public static final int tv_tab_title = 0x7f08064d;
    public static final int type_circle = 0x7f080650;
    public static final int type_fill_circle = 0x7f080651;
    public static final int type_rect = 0x7f080652;
    public static final int type_round_rect = 0x7f080653;
    public static final int unchecked = 0x7f080654;
    public static final int uniform = 0x7f080655;
    public static final int unlabeled = 0x7f080656;
    public static final int unless_editing = 0x7f080657;
    public static final int up = 0x7f080658;
    public static final int vertical = 0x7f08065c;
    /**
     * viewContentDonateBg gets 0x7f080664 in the static block, one below viewPager at 0x7f080665.
     * That leaves no room in the sequence right after vertical's successor range for another
     * field.
     */
    public static final int viewContentDonateBg;
    public static final int viewPager = 0x7f080665;
    public static final int view_offset_helper = 0x7f080666;
    public static final int view_tree_lifecycle_owner = 0x7f08066a;
    public static final int view_tree_on_back_pressed_dispatcher_owner = 0x7f08066b;
    public static final int view_tree_saved_state_registry_owner = 0x7f08066c;
    public static final int view_tree_view_model_store_owner = 0x7f08066d;
    public static final int visible = 0x7f08066e;
    public static final int visible_removing_fragment_view_tag = 0x7f08066f;
    public static final int while_editing = 0x7f080671;
    public static final int withinBounds = 0x7f080673;
    public static final int wrap = 0x7f080674;
    public static final int wrap_content = 0x7f080675;
    public static final int wvDay = 0x7f080678;
    public static final int wvMonth = 0x7f080679;
    public static final int wvYear = 0x7f08067a;
    /**
     * wxPayItemView is set to 0x7f08067b, just after wvYear at 0x7f08067a. The following constant
     * is zero_corner_chip at 0x7f08067e.
     */
    public static final int wxPayItemView;
    public static final int zero_corner_chip = 0x7f08067e;
    /**
     * This is the last field and holds the highest value in the class, 0x7f08067f, assigned at the
     * end of the static block.
     */
    public static final int zfbPayItemView;

    static {
        // Runs once, when the class is first initialized. That happens on the first read of any of
        // the twenty-nine blank finals below, because reads of constant variables are compiled
        // into the reading class and do not trigger initialization. Each blank final is assigned
        // here exactly once. Java's definite-assignment rules reject the class at compile time if
        // one is missed or assigned twice, so adding a new blank final means adding its assignment
        // here too.
        btnDonate = 0x7f080086;
        btnPay = 0x7f08008e;
        cbPay = 0x7f0800a6;
        donateContentView1 = 0x7f080100;
        donateContentView2 = 0x7f080101;
        donateContentView3 = 0x7f080102;
        donateContentView4 = 0x7f080103;
        // 0x7f080128 must stay strictly between etMobile at 0x7f080127 and etQQ at 0x7f080129 for
        // the values to remain ascending and unique.
        etNote = 0x7f080128;
        ivClose = 0x7f080180;
        ivDonateIcon = 0x7f080187;
        ivDonateLove = 0x7f080188;
        ivPayIcon = 0x7f080197;
        llDonate = 0x7f08041a;
        llDonateItem = 0x7f08041b;
        llNote = 0x7f080424;
        llPay = 0x7f080428;
        // Setting 0x7f08042a keeps this value one above llPayItem at 0x7f080429. That
        // constant-initialized field is declared between this group and llPay, so this value and
        // llPay's must not move onto 0x7f080429.
        llPayMoneyItem = 0x7f08042a;
        moneyContentView1 = 0x7f080464;
        moneyContentView2 = 0x7f080465;
        moneyContentView3 = 0x7f080466;
        // topbar is the only blank final between the money group and the tv group. Its value sits
        // one above topPanel.
        topbar = 0x7f0805d7;
        tvDescription = 0x7f080607;
        tvMoney = 0x7f08061f;
        tvPayTitle = 0x7f080624;
        tvTitle = 0x7f080636;
        tvYj = 0x7f08063b;
        viewContentDonateBg = 0x7f080664;
        wxPayItemView = 0x7f08067b;
        // zfbPayItemView takes 0x7f08067f, one above zero_corner_chip at 0x7f08067e, and is the
        // final assignment that completes initialization.
        zfbPayItemView = 0x7f08067f;
    }
}
