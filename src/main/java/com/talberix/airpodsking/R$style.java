/*
 * Declares 1322 named int constants for styles and themes, held in one final class that has no
 * methods, no mutable state and no call order to respect. As listed, the values run from
 * 2131886080 to 2131887401 with no gap and no repeat, so any field equals 2131886080 plus its rank
 * in that numbering. The rank follows the listing order, which groups names by prefix, except for
 * MS_Fullscreen_Translucent, whose value sits 40 places past its neighbour. Callers read the
 * fields by name, and because each is a compile-time constant, the number is copied into the
 * reading class when that class compiles.
 */
package com.talberix.airpodsking;

/**
 * Being final, the class cannot be subclassed; the implicit constructor still exists, but an
 * instance would carry nothing, because every member is static and read through the class name, as
 * in R$style.AppTheme.
 */
public final class R$style
{
	/**
	 * Holds the lowest value in the class. Every later field is this number plus an offset from 1
	 * to 1321, so 2131886080 + 1321 = 2131887401 is the top of the range. A value computed outside
	 * that span cannot match any field here.
	 */
	public static final int AdTransparentTheme = 2131886080;

	/**
	 * Offset 1 from AdTransparentTheme. Its Light variant two lines down takes offset 2, so the
	 * plain name and its suffixed form are one apart; that pairing of a base name and its longer
	 * variant at adjacent values recurs through the whole class.
	 */
	public static final int AlertDialog_AppCompat = 2131886081;

	public static final int AlertDialog_AppCompat_Light = 2131886082;

	/**
	 * 2131886083 is offset 3. Because these are static final ints with literal initializers, Java
	 * treats them as constant expressions, so AlphaAnimation can be used as a case label in a
	 * switch over style values, and no two labels can clash since no value repeats.
	 */
	public static final int AlphaAnimation = 2131886083;

	public static final int AndroidThemeColorAccentYellow = 2131886084;

	/**
	 * Starts five Animation_ entries with consecutive values 2131886085 through 2131886089,
	 * offsets 5 to 9. The order within the run is the order written here: Dialog, DropDownUp,
	 * Tooltip, then the two BottomSheetDialog names.
	 */
	public static final int Animation_AppCompat_Dialog = 2131886085;

	public static final int Animation_AppCompat_DropDownUp = 2131886086;

	public static final int Animation_AppCompat_Tooltip = 2131886087;

	public static final int Animation_Design_BottomSheetDialog = 2131886088;

	public static final int Animation_MaterialComponents_BottomSheetDialog = 2131886089;

	/**
	 * Opens a run of five App-prefixed names, 2131886090 through 2131886094. AppTheme lands on
	 * 2131886093, offset 13, simply because three names precede it in this run; its value says
	 * nothing about how the style is built.
	 */
	public static final int AppBaseTheme = 2131886090;

	public static final int AppConfigTheme = 2131886091;

	public static final int AppRootTheme = 2131886092;

	public static final int AppTheme = 2131886093;

	public static final int AppThemeSlideAnimation = 2131886094;

	/**
	 * 2131886095 here and 2131886096 for AutoCompleteTextViewBase_Compat two lines on. The
	 * underscore form gets the lower value; the same ordering holds for the Button,
	 * DropDownListView, EditText, GridView, ImageButton and ListView pairs further down.
	 */
	public static final int AutoCompleteTextView_Compat = 2131886095;

	public static final int AutoCompleteTextViewBase_Compat = 2131886096;

	/**
	 * Starts the Base_ block, which runs to Base_v27_Theme_SplashScreen_Light: 268 values from
	 * 2131886097 to 2131886364. Any field whose name begins with Base_ falls inside that span,
	 * which is useful when reading a raw number in a log.
	 */
	public static final int Base_AlertDialog_AppCompat = 2131886097;

	public static final int Base_AlertDialog_AppCompat_Light = 2131886098;

	public static final int Base_Animation_AppCompat_Dialog = 2131886099;

	public static final int Base_Animation_AppCompat_DropDownUp = 2131886100;

	public static final int Base_Animation_AppCompat_Tooltip = 2131886101;

	/**
	 * 2131886102, a lone card entry between the Animation names and the DialogWindowTitle names;
	 * the plain CardView style further down is a different field with value 2131886372, 270
	 * higher.
	 */
	public static final int Base_CardView = 2131886102;

	public static final int Base_DialogWindowTitle_AppCompat = 2131886103;

	public static final int Base_DialogWindowTitleBackground_AppCompat = 2131886104;

	public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Icon = 2131886105;

	public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Panel = 2131886106;

	public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Text = 2131886107;

	/**
	 * Opens the Base_TextAppearance_ run: 52 entries from 2131886108 to 2131886159. AppCompat
	 * names fill it up to 2131886152, then four MaterialComponents names take 2131886153 to
	 * 2131886156 and three Widget names close it.
	 */
	public static final int Base_TextAppearance_AppCompat = 2131886108;

	public static final int Base_TextAppearance_AppCompat_Body1 = 2131886109;

	public static final int Base_TextAppearance_AppCompat_Body2 = 2131886110;

	public static final int Base_TextAppearance_AppCompat_Button = 2131886111;

	public static final int Base_TextAppearance_AppCompat_Caption = 2131886112;

	public static final int Base_TextAppearance_AppCompat_Display1 = 2131886113;

	public static final int Base_TextAppearance_AppCompat_Display2 = 2131886114;

	public static final int Base_TextAppearance_AppCompat_Display3 = 2131886115;

	public static final int Base_TextAppearance_AppCompat_Display4 = 2131886116;

	public static final int Base_TextAppearance_AppCompat_Headline = 2131886117;

	public static final int Base_TextAppearance_AppCompat_Inverse = 2131886118;

	public static final int Base_TextAppearance_AppCompat_Large = 2131886119;

	public static final int Base_TextAppearance_AppCompat_Large_Inverse = 2131886120;

	/**
	 * The two Light_ popup-menu sizes, 2131886121 and 2131886122, sit between Large_Inverse and
	 * Medium rather than near the other popup-menu names at 2131886149 and 2131886150, since
	 * placement follows the full name, not the widget involved.
	 */
	public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2131886121;

	public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2131886122;

	public static final int Base_TextAppearance_AppCompat_Medium = 2131886123;

	public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 2131886124;

	public static final int Base_TextAppearance_AppCompat_Menu = 2131886125;

	public static final int Base_TextAppearance_AppCompat_SearchResult = 2131886126;

	public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 2131886127;

	public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 2131886128;

	public static final int Base_TextAppearance_AppCompat_Small = 2131886129;

	public static final int Base_TextAppearance_AppCompat_Small_Inverse = 2131886130;

	public static final int Base_TextAppearance_AppCompat_Subhead = 2131886131;

	public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 2131886132;

	public static final int Base_TextAppearance_AppCompat_Title = 2131886133;

	public static final int Base_TextAppearance_AppCompat_Title_Inverse = 2131886134;

	public static final int Base_TextAppearance_AppCompat_Tooltip = 2131886135;

	/**
	 * Widget_ActionBar and Widget_ActionMode text styles take 2131886136 through 2131886142.
	 * Subtitle precedes Title in each pair, and the Inverse forms sit right after their plain
	 * form.
	 */
	public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 2131886136;

	public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2131886137;

	public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2131886138;

	public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 2131886139;

	public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2131886140;

	public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2131886141;

	public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 2131886142;

	public static final int Base_TextAppearance_AppCompat_Widget_Button = 2131886143;

	public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 2131886144;

	public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = 2131886145;

	public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 2131886146;

	public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 2131886147;

	public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 2131886148;

	public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 2131886149;

	public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 2131886150;

	public static final int Base_TextAppearance_AppCompat_Widget_Switch = 2131886151;

	public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 2131886152;

	/**
	 * Four MaterialComponents text appearances, 2131886153 to 2131886156. Headline6 and Subtitle2
	 * are the only numbered sizes in this Base_ run; the wider set of Headline1 to Headline6
	 * appears only under TextAppearance_MaterialComponents_, at 2131886798 onward.
	 */
	public static final int Base_TextAppearance_MaterialComponents_Badge = 2131886153;

	public static final int Base_TextAppearance_MaterialComponents_Button = 2131886154;

	public static final int Base_TextAppearance_MaterialComponents_Headline6 = 2131886155;

	public static final int Base_TextAppearance_MaterialComponents_Subtitle2 = 2131886156;

	public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2131886157;

	public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 2131886158;

	public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 2131886159;

	/**
	 * Base_Theme_ run: 42 entries, 2131886160 to 2131886201. AppCompat themes take the first 14,
	 * Material3 the next 6, MaterialComponents 19, and SplashScreen the last 3.
	 */
	public static final int Base_Theme_AppCompat = 2131886160;

	public static final int Base_Theme_AppCompat_CompactMenu = 2131886161;

	public static final int Base_Theme_AppCompat_Dialog = 2131886162;

	public static final int Base_Theme_AppCompat_Dialog_Alert = 2131886163;

	public static final int Base_Theme_AppCompat_Dialog_FixedSize = 2131886164;

	public static final int Base_Theme_AppCompat_Dialog_MinWidth = 2131886165;

	public static final int Base_Theme_AppCompat_DialogWhenLarge = 2131886166;

	public static final int Base_Theme_AppCompat_Light = 2131886167;

	public static final int Base_Theme_AppCompat_Light_DarkActionBar = 2131886168;

	public static final int Base_Theme_AppCompat_Light_Dialog = 2131886169;

	public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 2131886170;

	public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 2131886171;

	public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 2131886172;

	public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 2131886173;

	/**
	 * Six Material3 base themes, 2131886174 to 2131886179, Dark first and Light second, each
	 * followed by its BottomSheetDialog and Dialog forms in that order.
	 */
	public static final int Base_Theme_Material3_Dark = 2131886174;

	public static final int Base_Theme_Material3_Dark_BottomSheetDialog = 2131886175;

	public static final int Base_Theme_Material3_Dark_Dialog = 2131886176;

	public static final int Base_Theme_Material3_Light = 2131886177;

	public static final int Base_Theme_Material3_Light_BottomSheetDialog = 2131886178;

	public static final int Base_Theme_Material3_Light_Dialog = 2131886179;

	public static final int Base_Theme_MaterialComponents = 2131886180;

	/**
	 * The Bridge forms pair with their plain names at adjacent values; for example
	 * Base_Theme_MaterialComponents is 2131886180 and its Bridge form is 2131886181.
	 */
	public static final int Base_Theme_MaterialComponents_Bridge = 2131886181;

	public static final int Base_Theme_MaterialComponents_CompactMenu = 2131886182;

	public static final int Base_Theme_MaterialComponents_Dialog = 2131886183;

	public static final int Base_Theme_MaterialComponents_Dialog_Alert = 2131886184;

	public static final int Base_Theme_MaterialComponents_Dialog_Bridge = 2131886185;

	public static final int Base_Theme_MaterialComponents_Dialog_FixedSize = 2131886186;

	public static final int Base_Theme_MaterialComponents_Dialog_MinWidth = 2131886187;

	public static final int Base_Theme_MaterialComponents_DialogWhenLarge = 2131886188;

	public static final int Base_Theme_MaterialComponents_Light = 2131886189;

	public static final int Base_Theme_MaterialComponents_Light_Bridge = 2131886190;

	public static final int Base_Theme_MaterialComponents_Light_DarkActionBar = 2131886191;

	public static final int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 2131886192;

	public static final int Base_Theme_MaterialComponents_Light_Dialog = 2131886193;

	public static final int Base_Theme_MaterialComponents_Light_Dialog_Alert = 2131886194;

	public static final int Base_Theme_MaterialComponents_Light_Dialog_Bridge = 2131886195;

	public static final int Base_Theme_MaterialComponents_Light_Dialog_FixedSize = 2131886196;

	public static final int Base_Theme_MaterialComponents_Light_Dialog_MinWidth = 2131886197;

	public static final int Base_Theme_MaterialComponents_Light_DialogWhenLarge = 2131886198;

	/**
	 * Three SplashScreen bases, 2131886199 to 2131886201, the last entries of Base_Theme_. The
	 * lowercase Base_v21 and Base_v27 splash names are separate fields at 2131886361 to
	 * 2131886364, 162 values further on.
	 */
	public static final int Base_Theme_SplashScreen = 2131886199;

	public static final int Base_Theme_SplashScreen_DayNight = 2131886200;

	public static final int Base_Theme_SplashScreen_Light = 2131886201;

	/**
	 * Base_ThemeOverlay_ run: 16 entries, 2131886202 to 2131886217, AppCompat first, then four
	 * Material3 and six MaterialComponents overlays.
	 */
	public static final int Base_ThemeOverlay_AppCompat = 2131886202;

	public static final int Base_ThemeOverlay_AppCompat_ActionBar = 2131886203;

	public static final int Base_ThemeOverlay_AppCompat_Dark = 2131886204;

	public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 2131886205;

	public static final int Base_ThemeOverlay_AppCompat_Dialog = 2131886206;

	public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 2131886207;

	public static final int Base_ThemeOverlay_AppCompat_Light = 2131886208;

	public static final int Base_ThemeOverlay_Material3_AutoCompleteTextView = 2131886209;

	public static final int Base_ThemeOverlay_Material3_BottomSheetDialog = 2131886210;

	public static final int Base_ThemeOverlay_Material3_Dialog = 2131886211;

	public static final int Base_ThemeOverlay_Material3_TextInputEditText = 2131886212;

	public static final int Base_ThemeOverlay_MaterialComponents_Dialog = 2131886213;

	public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert = 2131886214;

	public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert_Framework = 2131886215;

	public static final int Base_ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework = 2131886216;

	public static final int Base_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 2131886217;

	/**
	 * Base_V14_ run: 20 entries, 2131886218 to 2131886237. Themes take 13 of them and
	 * ThemeOverlays the last 7, starting at 2131886231 + 2 = 2131886233.
	 */
	public static final int Base_V14_Theme_Material3_Dark = 2131886218;

	public static final int Base_V14_Theme_Material3_Dark_BottomSheetDialog = 2131886219;

	public static final int Base_V14_Theme_Material3_Dark_Dialog = 2131886220;

	public static final int Base_V14_Theme_Material3_Light = 2131886221;

	public static final int Base_V14_Theme_Material3_Light_BottomSheetDialog = 2131886222;

	public static final int Base_V14_Theme_Material3_Light_Dialog = 2131886223;

	public static final int Base_V14_Theme_MaterialComponents = 2131886224;

	public static final int Base_V14_Theme_MaterialComponents_Bridge = 2131886225;

	public static final int Base_V14_Theme_MaterialComponents_Dialog = 2131886226;

	public static final int Base_V14_Theme_MaterialComponents_Dialog_Bridge = 2131886227;

	public static final int Base_V14_Theme_MaterialComponents_Light = 2131886228;

	public static final int Base_V14_Theme_MaterialComponents_Light_Bridge = 2131886229;

	public static final int Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 2131886230;

	public static final int Base_V14_Theme_MaterialComponents_Light_Dialog = 2131886231;

	public static final int Base_V14_Theme_MaterialComponents_Light_Dialog_Bridge = 2131886232;

	public static final int Base_V14_ThemeOverlay_Material3_BottomSheetDialog = 2131886233;

	public static final int Base_V14_ThemeOverlay_MaterialComponents_BottomSheetDialog = 2131886234;

	public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog = 2131886235;

	public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert = 2131886236;

	public static final int Base_V14_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 2131886237;

	/**
	 * Base_V21_ run: 11 entries, 2131886238 to 2131886248, four AppCompat themes, four
	 * MaterialComponents themes, then three overlays.
	 */
	public static final int Base_V21_Theme_AppCompat = 2131886238;

	public static final int Base_V21_Theme_AppCompat_Dialog = 2131886239;

	public static final int Base_V21_Theme_AppCompat_Light = 2131886240;

	public static final int Base_V21_Theme_AppCompat_Light_Dialog = 2131886241;

	public static final int Base_V21_Theme_MaterialComponents = 2131886242;

	public static final int Base_V21_Theme_MaterialComponents_Dialog = 2131886243;

	public static final int Base_V21_Theme_MaterialComponents_Light = 2131886244;

	public static final int Base_V21_Theme_MaterialComponents_Light_Dialog = 2131886245;

	public static final int Base_V21_ThemeOverlay_AppCompat_Dialog = 2131886246;

	public static final int Base_V21_ThemeOverlay_Material3_BottomSheetDialog = 2131886247;

	public static final int Base_V21_ThemeOverlay_MaterialComponents_BottomSheetDialog = 2131886248;

	/**
	 * V22, V23, V24, V26 and V28 entries follow in that order, 13 values from 2131886249 to
	 * 2131886261. Only V24 has Material3 names, four of them at 2131886253 to 2131886256.
	 */
	public static final int Base_V22_Theme_AppCompat = 2131886249;

	public static final int Base_V22_Theme_AppCompat_Light = 2131886250;

	public static final int Base_V23_Theme_AppCompat = 2131886251;

	public static final int Base_V23_Theme_AppCompat_Light = 2131886252;

	public static final int Base_V24_Theme_Material3_Dark = 2131886253;

	public static final int Base_V24_Theme_Material3_Dark_Dialog = 2131886254;

	public static final int Base_V24_Theme_Material3_Light = 2131886255;

	public static final int Base_V24_Theme_Material3_Light_Dialog = 2131886256;

	public static final int Base_V26_Theme_AppCompat = 2131886257;

	public static final int Base_V26_Theme_AppCompat_Light = 2131886258;

	/**
	 * Base_V26_Widget_AppCompat_Toolbar, 2131886259, is the one widget style among the V26 names;
	 * the other Toolbar bases are Base_V7_Widget_AppCompat_Toolbar at 2131886269 and
	 * Base_Widget_AppCompat_Toolbar at 2131886326.
	 */
	public static final int Base_V26_Widget_AppCompat_Toolbar = 2131886259;

	public static final int Base_V28_Theme_AppCompat = 2131886260;

	public static final int Base_V28_Theme_AppCompat_Light = 2131886261;

	/**
	 * The eight V7 entries, 2131886262 to 2131886269, come after V28, not before V14. A maintainer
	 * looking up a V7 name by value should search just below 2131886270, where Base_Widget_
	 * begins.
	 */
	public static final int Base_V7_Theme_AppCompat = 2131886262;

	public static final int Base_V7_Theme_AppCompat_Dialog = 2131886263;

	public static final int Base_V7_Theme_AppCompat_Light = 2131886264;

	public static final int Base_V7_Theme_AppCompat_Light_Dialog = 2131886265;

	public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = 2131886266;

	public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 2131886267;

	public static final int Base_V7_Widget_AppCompat_EditText = 2131886268;

	public static final int Base_V7_Widget_AppCompat_Toolbar = 2131886269;

	/**
	 * Base_Widget_ run: 91 entries, 2131886270 to 2131886360. AppCompat widgets take the first 58,
	 * up to Toolbar_Button_Navigation at 2131886327, then one Design entry, 18 Material3 entries
	 * and 14 MaterialComponents entries.
	 */
	public static final int Base_Widget_AppCompat_ActionBar = 2131886270;

	public static final int Base_Widget_AppCompat_ActionBar_Solid = 2131886271;

	public static final int Base_Widget_AppCompat_ActionBar_TabBar = 2131886272;

	public static final int Base_Widget_AppCompat_ActionBar_TabText = 2131886273;

	public static final int Base_Widget_AppCompat_ActionBar_TabView = 2131886274;

	public static final int Base_Widget_AppCompat_ActionButton = 2131886275;

	public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 2131886276;

	public static final int Base_Widget_AppCompat_ActionButton_Overflow = 2131886277;

	/**
	 * 2131886278. The ActionBar entries just above take 2131886270 to 2131886277, so every
	 * ActionBar and ActionButton name lies below this ActionMode value.
	 */
	public static final int Base_Widget_AppCompat_ActionMode = 2131886278;

	public static final int Base_Widget_AppCompat_ActivityChooserView = 2131886279;

	public static final int Base_Widget_AppCompat_AutoCompleteTextView = 2131886280;

	public static final int Base_Widget_AppCompat_Button = 2131886281;

	public static final int Base_Widget_AppCompat_Button_Borderless = 2131886282;

	public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 2131886283;

	public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 2131886284;

	public static final int Base_Widget_AppCompat_Button_Colored = 2131886285;

	public static final int Base_Widget_AppCompat_Button_Small = 2131886286;

	public static final int Base_Widget_AppCompat_ButtonBar = 2131886287;

	public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 2131886288;

	/**
	 * Three CompoundButton styles, 2131886289 to 2131886291, in the order CheckBox, RadioButton,
	 * Switch; the same three-name order returns for Material3 at 2131886334 and for the Widget_
	 * forms at 2131887049.
	 */
	public static final int Base_Widget_AppCompat_CompoundButton_CheckBox = 2131886289;

	public static final int Base_Widget_AppCompat_CompoundButton_RadioButton = 2131886290;

	public static final int Base_Widget_AppCompat_CompoundButton_Switch = 2131886291;

	public static final int Base_Widget_AppCompat_DrawerArrowToggle = 2131886292;

	public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common = 2131886293;

	public static final int Base_Widget_AppCompat_DropDownItem_Spinner = 2131886294;

	public static final int Base_Widget_AppCompat_EditText = 2131886295;

	public static final int Base_Widget_AppCompat_ImageButton = 2131886296;

	/**
	 * Light ActionBar and PopupMenu bases: eight entries, 2131886297 to 2131886304.
	 * TabText_Inverse (2131886301) sits between TabText and TabView, one above its plain form.
	 */
	public static final int Base_Widget_AppCompat_Light_ActionBar = 2131886297;

	public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = 2131886298;

	public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = 2131886299;

	public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = 2131886300;

	public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 2131886301;

	public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = 2131886302;

	public static final int Base_Widget_AppCompat_Light_PopupMenu = 2131886303;

	public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 2131886304;

	public static final int Base_Widget_AppCompat_ListMenuView = 2131886305;

	public static final int Base_Widget_AppCompat_ListPopupWindow = 2131886306;

	public static final int Base_Widget_AppCompat_ListView = 2131886307;

	public static final int Base_Widget_AppCompat_ListView_DropDown = 2131886308;

	public static final int Base_Widget_AppCompat_ListView_Menu = 2131886309;

	public static final int Base_Widget_AppCompat_PopupMenu = 2131886310;

	public static final int Base_Widget_AppCompat_PopupMenu_Overflow = 2131886311;

	public static final int Base_Widget_AppCompat_PopupWindow = 2131886312;

	/**
	 * ProgressBar, RatingBar, SearchView, SeekBar and Spinner bases take 2131886313 to 2131886323,
	 * eleven values, each family written plain form first.
	 */
	public static final int Base_Widget_AppCompat_ProgressBar = 2131886313;

	public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = 2131886314;

	public static final int Base_Widget_AppCompat_RatingBar = 2131886315;

	public static final int Base_Widget_AppCompat_RatingBar_Indicator = 2131886316;

	public static final int Base_Widget_AppCompat_RatingBar_Small = 2131886317;

	public static final int Base_Widget_AppCompat_SearchView = 2131886318;

	public static final int Base_Widget_AppCompat_SearchView_ActionBar = 2131886319;

	public static final int Base_Widget_AppCompat_SeekBar = 2131886320;

	public static final int Base_Widget_AppCompat_SeekBar_Discrete = 2131886321;

	public static final int Base_Widget_AppCompat_Spinner = 2131886322;

	public static final int Base_Widget_AppCompat_Spinner_Underlined = 2131886323;

	public static final int Base_Widget_AppCompat_TextView = 2131886324;

	public static final int Base_Widget_AppCompat_TextView_SpinnerItem = 2131886325;

	public static final int Base_Widget_AppCompat_Toolbar = 2131886326;

	public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation = 2131886327;

	/**
	 * 2131886328, the only Design entry in Base_Widget_; it separates the AppCompat widgets below
	 * from the Material3 widgets above.
	 */
	public static final int Base_Widget_Design_TabLayout = 2131886328;

	/**
	 * Material3 base widgets: 18 entries, 2131886329 to 2131886346, ending with the three
	 * TabLayout forms at 2131886344, 2131886345 and 2131886346.
	 */
	public static final int Base_Widget_Material3_ActionBar_Solid = 2131886329;

	public static final int Base_Widget_Material3_ActionMode = 2131886330;

	public static final int Base_Widget_Material3_CardView = 2131886331;

	public static final int Base_Widget_Material3_Chip = 2131886332;

	public static final int Base_Widget_Material3_CollapsingToolbar = 2131886333;

	public static final int Base_Widget_Material3_CompoundButton_CheckBox = 2131886334;

	public static final int Base_Widget_Material3_CompoundButton_RadioButton = 2131886335;

	public static final int Base_Widget_Material3_CompoundButton_Switch = 2131886336;

	public static final int Base_Widget_Material3_ExtendedFloatingActionButton = 2131886337;

	public static final int Base_Widget_Material3_ExtendedFloatingActionButton_Icon = 2131886338;

	public static final int Base_Widget_Material3_FloatingActionButton = 2131886339;

	public static final int Base_Widget_Material3_FloatingActionButton_Large = 2131886340;

	public static final int Base_Widget_Material3_Light_ActionBar_Solid = 2131886341;

	public static final int Base_Widget_Material3_MaterialCalendar_NavigationButton = 2131886342;

	public static final int Base_Widget_Material3_Snackbar = 2131886343;

	public static final int Base_Widget_Material3_TabLayout = 2131886344;

	public static final int Base_Widget_Material3_TabLayout_OnSurface = 2131886345;

	public static final int Base_Widget_Material3_TabLayout_Secondary = 2131886346;

	/**
	 * MaterialComponents base widgets: 14 entries, 2131886347 to 2131886360. TextView at
	 * 2131886360 is the last Base_Widget_ value; the next number, 2131886361, goes to a lowercase
	 * v21 name.
	 */
	public static final int Base_Widget_MaterialComponents_AutoCompleteTextView = 2131886347;

	public static final int Base_Widget_MaterialComponents_CheckedTextView = 2131886348;

	public static final int Base_Widget_MaterialComponents_Chip = 2131886349;

	public static final int Base_Widget_MaterialComponents_MaterialCalendar_HeaderToggleButton = 2131886350;

	public static final int Base_Widget_MaterialComponents_MaterialCalendar_NavigationButton = 2131886351;

	public static final int Base_Widget_MaterialComponents_PopupMenu = 2131886352;

	public static final int Base_Widget_MaterialComponents_PopupMenu_ContextMenu = 2131886353;

	public static final int Base_Widget_MaterialComponents_PopupMenu_ListPopupWindow = 2131886354;

	public static final int Base_Widget_MaterialComponents_PopupMenu_Overflow = 2131886355;

	public static final int Base_Widget_MaterialComponents_Slider = 2131886356;

	public static final int Base_Widget_MaterialComponents_Snackbar = 2131886357;

	public static final int Base_Widget_MaterialComponents_TextInputEditText = 2131886358;

	public static final int Base_Widget_MaterialComponents_TextInputLayout = 2131886359;

	public static final int Base_Widget_MaterialComponents_TextView = 2131886360;

	/**
	 * Four names with a lowercase v, 2131886361 to 2131886364. They take values after every
	 * Base_Widget_ name, whereas the uppercase Base_V21_ names sit far lower, at 2131886238 to
	 * 2131886248.
	 */
	public static final int Base_v21_Theme_SplashScreen = 2131886361;

	public static final int Base_v21_Theme_SplashScreen_Light = 2131886362;

	public static final int Base_v27_Theme_SplashScreen = 2131886363;

	public static final int Base_v27_Theme_SplashScreen_Light = 2131886364;

	/**
	 * 2131886365, the first value after the Base_ block closes. Names that begin with Base but
	 * have no underscore after it, such as this one and BasePreferenceThemeOverlay at 2131886366,
	 * come after every Base_ name.
	 */
	public static final int BaseDialogStyle = 2131886365;

	public static final int BasePreferenceThemeOverlay = 2131886366;

	/**
	 * BottomAnimation 2131886367 and BottomSheetText 2131886368 precede
	 * Bullet_Bottom_Dialog_Animation 2131886369, so the three bottom-related names share
	 * neighbouring values only because their spellings sort together.
	 */
	public static final int BottomAnimation = 2131886367;

	public static final int BottomSheetText = 2131886368;

	public static final int Bullet_Bottom_Dialog_Animation = 2131886369;

	/**
	 * Button_Compat 2131886370 and ButtonBase_Compat 2131886371 follow the same plain-then-Base
	 * pairing described for AutoCompleteTextView; neither name is tied to the AppCompat button
	 * styles at 2131886281 or 2131887041.
	 */
	public static final int Button_Compat = 2131886370;

	public static final int ButtonBase_Compat = 2131886371;

	/**
	 * Three CardView entries, 2131886372 to 2131886374: plain, then Dark, then Light. All three
	 * are distinct from Base_CardView at 2131886102.
	 */
	public static final int CardView = 2131886372;

	public static final int CardView_Dark = 2131886373;

	public static final int CardView_Light = 2131886374;

	public static final int CommonTipDialog = 2131886375;

	/**
	 * 2131886376 comes before DialogAnimationRight at 2131886377, so the underscored name
	 * Dialog_BottomSheet_Transparent sits ahead of every Dialog name that continues without an
	 * underscore.
	 */
	public static final int Dialog_BottomSheet_Transparent = 2131886376;

	public static final int DialogAnimationRight = 2131886377;

	public static final int DialogAnimationUp = 2131886378;

	public static final int DialogFullScreen = 2131886379;

	/**
	 * DialogTheme2 and its six suffixed forms take seven consecutive values, 2131886380 to
	 * 2131886386. Suffixes run ActionContainerStyle, ActionStyle, MenuContainerStyle,
	 * MenuItemStyle, MessageContentStyle, TitleStyle.
	 */
	public static final int DialogTheme2 = 2131886380;

	public static final int DialogTheme2ActionContainerStyle = 2131886381;

	public static final int DialogTheme2ActionStyle = 2131886382;

	public static final int DialogTheme2MenuContainerStyle = 2131886383;

	public static final int DialogTheme2MenuItemStyle = 2131886384;

	public static final int DialogTheme2MessageContentStyle = 2131886385;

	public static final int DialogTheme2TitleStyle = 2131886386;

	/**
	 * 2131886387; the DropDownListView pair that follows takes 2131886388 and 2131886389.
	 */
	public static final int DialogWindowTheme = 2131886387;

	public static final int DropDownListView_Compat = 2131886388;

	public static final int DropDownListViewBase_Compat = 2131886389;

	/**
	 * EC_Widget_Design_BottomSheet_Modal 2131886390 begins seven EC names ending at
	 * ECSlideOutWindowAnimation 2131886396. It has a different value from
	 * Widget_Design_BottomSheet_Modal at 2131887107.
	 */
	public static final int EC_Widget_Design_BottomSheet_Modal = 2131886390;

	public static final int ECBaseDialogFragmentAnimation = 2131886391;

	public static final int ECBottomInWindowAnimation = 2131886392;

	public static final int ECBottomOutWindowAnimation = 2131886393;

	public static final int ECHalfScreenAnchorV4Anime = 2131886394;

	public static final int ECSlideInWindowAnimation = 2131886395;

	public static final int ECSlideOutWindowAnimation = 2131886396;

	/**
	 * EditText_Compat 2131886397 and EditTextBase_Compat 2131886398 repeat the plain-then-Base
	 * pairing; EmptyTheme follows at 2131886399.
	 */
	public static final int EditText_Compat = 2131886397;

	public static final int EditTextBase_Compat = 2131886398;

	public static final int EmptyTheme = 2131886399;

	/**
	 * ExpandAnimation 2131886400 lands on a round offset, 320 from the first value; nothing in the
	 * class gives that roundness any meaning.
	 */
	public static final int ExpandAnimation = 2131886400;

	/**
	 * Floating dialog names take 2131886401 and 2131886402, and FullScreenDialogTheme follows at
	 * 2131886403.
	 */
	public static final int FloatingDialogTheme = 2131886401;

	public static final int FloatingDialogWindowTheme = 2131886402;

	public static final int FullScreenDialogTheme = 2131886403;

	/**
	 * Five Glip names, 2131886404 to 2131886408. The three themes whose names end DialogTheme,
	 * DialogThemeV23 and DialogThemeV27 take 2131886405 to 2131886407 in the order written.
	 */
	public static final int GlipTheme_BottomSheetDialog_DayNight = 2131886404;

	public static final int GlipTheme_BottomSheetDialogTheme = 2131886405;

	public static final int GlipTheme_BottomSheetDialogThemeV23 = 2131886406;

	public static final int GlipTheme_BottomSheetDialogThemeV27 = 2131886407;

	public static final int GlipWidget_Guide_Sheet_Animation = 2131886408;

	/**
	 * GridView_Compat 2131886409 and GridViewBase_Compat 2131886410 follow the same
	 * plain-then-Base pairing.
	 */
	public static final int GridView_Compat = 2131886409;

	public static final int GridViewBase_Compat = 2131886410;

	/**
	 * Five Home names, 2131886411 to 2131886415. HomeShadowStyle at 2131886413 precedes its _Left
	 * and _Right forms at 2131886414 and 2131886415.
	 */
	public static final int HomeFuncIconStyle = 2131886411;

	public static final int HomeFuncTextStyle = 2131886412;

	public static final int HomeShadowStyle = 2131886413;

	public static final int HomeShadowStyle_Left = 2131886414;

	public static final int HomeShadowStyle_Right = 2131886415;

	/**
	 * ImageButton and ListView Compat pairs take 2131886416 to 2131886419, the last of the
	 * Compat/Base pairs in the class.
	 */
	public static final int ImageButton_Compat = 2131886416;

	public static final int ImageButtonBase_Compat = 2131886417;

	public static final int ListView_Compat = 2131886418;

	public static final int ListViewBase_Compat = 2131886419;

	/**
	 * 2131886420. The next number, 2131886421, belongs to MSWidget two fields down, not to the
	 * field directly below, so value order and listing order first part here.
	 */
	public static final int LoginCheckBox = 2131886420;

	/**
	 * 2131886460, 40 above LoginCheckBox. The 39 MSWidget values from 2131886421 to 2131886459 lie
	 * in between, so by value this field falls after MSWidget_TextView_Toast and before
	 * MaterialAlertDialog_Material3, not where it is written. Code that walks fields assuming
	 * listed order means ascending values must treat this field separately.
	 */
	public static final int MS_Fullscreen_Translucent = 2131886460;

	/**
	 * MSWidget block: 39 entries, 2131886421 to 2131886459. Each value here is one less than it
	 * would be if values followed listing position, because the field above took a value from
	 * after this block.
	 */
	public static final int MSWidget = 2131886421;

	public static final int MSWidget_Button = 2131886422;

	public static final int MSWidget_EditText = 2131886423;

	public static final int MSWidget_EditText_Appbar = 2131886424;

	public static final int MSWidget_EditText_Field = 2131886425;

	/**
	 * Three HandsUpTextView entries, 2131886426 to 2131886428: plain, then Content, then Title.
	 */
	public static final int MSWidget_HandsUpTextView = 2131886426;

	public static final int MSWidget_HandsUpTextView_Content = 2131886427;

	public static final int MSWidget_HandsUpTextView_Title = 2131886428;

	/**
	 * The two TabTextAppearance entries take 2131886429 and 2131886430, the Dark form one above
	 * the plain form.
	 */
	public static final int MSWidget_TabTextAppearance = 2131886429;

	public static final int MSWidget_TabTextAppearance_Dark = 2131886430;

	/**
	 * MSWidget_TextView and its forms take 29 values, 2131886431 to 2131886459, closing the
	 * MSWidget block.
	 */
	public static final int MSWidget_TextView = 2131886431;

	/**
	 * Banner and its five kinds take 2131886432 to 2131886437, in the order Common, Dnd, Error,
	 * Success, Warning.
	 */
	public static final int MSWidget_TextView_Banner = 2131886432;

	public static final int MSWidget_TextView_Banner_Common = 2131886433;

	public static final int MSWidget_TextView_Banner_Dnd = 2131886434;

	public static final int MSWidget_TextView_Banner_Error = 2131886435;

	public static final int MSWidget_TextView_Banner_Success = 2131886436;

	public static final int MSWidget_TextView_Banner_Warning = 2131886437;

	public static final int MSWidget_TextView_Caption = 2131886438;

	public static final int MSWidget_TextView_Display1 = 2131886439;

	public static final int MSWidget_TextView_Display2 = 2131886440;

	public static final int MSWidget_TextView_Display3 = 2131886441;

	public static final int MSWidget_TextView_Display4 = 2131886442;

	public static final int MSWidget_TextView_FieldSummary = 2131886443;

	public static final int MSWidget_TextView_FieldTitle = 2131886444;

	public static final int MSWidget_TextView_Header = 2131886445;

	public static final int MSWidget_TextView_Inverse = 2131886446;

	/**
	 * Label1 to Label7 hold seven consecutive values, 2131886447 to 2131886453, so here the digit
	 * in the name equals the value minus 2131886446. That match holds only for this run.
	 */
	public static final int MSWidget_TextView_Label1 = 2131886447;

	public static final int MSWidget_TextView_Label2 = 2131886448;

	public static final int MSWidget_TextView_Label3 = 2131886449;

	public static final int MSWidget_TextView_Label4 = 2131886450;

	public static final int MSWidget_TextView_Label5 = 2131886451;

	public static final int MSWidget_TextView_Label6 = 2131886452;

	public static final int MSWidget_TextView_Label7 = 2131886453;

	public static final int MSWidget_TextView_ListItemSecondaryText = 2131886454;

	public static final int MSWidget_TextView_SubBaseHead = 2131886455;

	public static final int MSWidget_TextView_SubHead = 2131886456;

	public static final int MSWidget_TextView_Summary = 2131886457;

	public static final int MSWidget_TextView_Title = 2131886458;

	/**
	 * 2131886459, the top of the MSWidget block. The next value, 2131886460, was given to
	 * MS_Fullscreen_Translucent, which is written before the block.
	 */
	public static final int MSWidget_TextView_Toast = 2131886459;

	/**
	 * 2131886461. From here to the end, value and listing position agree again: a field on the
	 * n-th written line below has value 2131886080 + (n - 6) / 2, e.g. 2131886080 + 381 for this
	 * one.
	 */
	public static final int MaterialAlertDialog_Material3 = 2131886461;

	public static final int MaterialAlertDialog_Material3_Body_Text = 2131886462;

	public static final int MaterialAlertDialog_Material3_Body_Text_CenterStacked = 2131886463;

	public static final int MaterialAlertDialog_Material3_Title_Icon = 2131886464;

	public static final int MaterialAlertDialog_Material3_Title_Icon_CenterStacked = 2131886465;

	public static final int MaterialAlertDialog_Material3_Title_Panel = 2131886466;

	public static final int MaterialAlertDialog_Material3_Title_Panel_CenterStacked = 2131886467;

	public static final int MaterialAlertDialog_Material3_Title_Text = 2131886468;

	public static final int MaterialAlertDialog_Material3_Title_Text_CenterStacked = 2131886469;

	/**
	 * MaterialComponents alert-dialog names, ten entries 2131886470 to 2131886479. With the nine
	 * Material3 names above, the MaterialAlertDialog_ prefix covers 19 values from 2131886461.
	 */
	public static final int MaterialAlertDialog_MaterialComponents = 2131886470;

	public static final int MaterialAlertDialog_MaterialComponents_Body_Text = 2131886471;

	public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Calendar = 2131886472;

	public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Spinner = 2131886473;

	public static final int MaterialAlertDialog_MaterialComponents_Title_Icon = 2131886474;

	public static final int MaterialAlertDialog_MaterialComponents_Title_Icon_CenterStacked = 2131886475;

	public static final int MaterialAlertDialog_MaterialComponents_Title_Panel = 2131886476;

	public static final int MaterialAlertDialog_MaterialComponents_Title_Panel_CenterStacked = 2131886477;

	public static final int MaterialAlertDialog_MaterialComponents_Title_Text = 2131886478;

	public static final int MaterialAlertDialog_MaterialComponents_Title_Text_CenterStacked = 2131886479;

	/**
	 * 2131886480, placed after every MaterialAlertDialog name although its second letter is also
	 * lowercase; placement follows the whole spelling.
	 */
	public static final int MsThemeBase = 2131886480;

	public static final int MyRadioButtonStyle = 2131886481;

	/**
	 * Eight MyTextView entries, 2131886482 to 2131886490. The written labels are Label1, Label2,
	 * Label4 and Label5 with consecutive values 2131886485 to 2131886488, so the digit in a name
	 * cannot be used to compute a value here.
	 */
	public static final int MyTextView = 2131886482;

	public static final int MyTextView_Button = 2131886483;

	public static final int MyTextView_Header = 2131886484;

	public static final int MyTextView_Label1 = 2131886485;

	public static final int MyTextView_Label2 = 2131886486;

	public static final int MyTextView_Label4 = 2131886487;

	public static final int MyTextView_Label5 = 2131886488;

	public static final int MyTextView_Title = 2131886489;

	public static final int MyTextView_ToolTipAction = 2131886490;

	/**
	 * 2131886491, alone between the MyTextView and Platform names.
	 */
	public static final int NormalShadowStyle = 2131886491;

	/**
	 * Platform names: 14 entries, 2131886492 to 2131886505, AppCompat and MaterialComponents
	 * first, then ThemeOverlay, V21, V25 and the Spinner widget.
	 */
	public static final int Platform_AppCompat = 2131886492;

	public static final int Platform_AppCompat_Light = 2131886493;

	public static final int Platform_MaterialComponents = 2131886494;

	public static final int Platform_MaterialComponents_Dialog = 2131886495;

	public static final int Platform_MaterialComponents_Light = 2131886496;

	public static final int Platform_MaterialComponents_Light_Dialog = 2131886497;

	public static final int Platform_ThemeOverlay_AppCompat = 2131886498;

	public static final int Platform_ThemeOverlay_AppCompat_Dark = 2131886499;

	public static final int Platform_ThemeOverlay_AppCompat_Light = 2131886500;

	public static final int Platform_V21_AppCompat = 2131886501;

	public static final int Platform_V21_AppCompat_Light = 2131886502;

	public static final int Platform_V25_AppCompat = 2131886503;

	public static final int Platform_V25_AppCompat_Light = 2131886504;

	public static final int Platform_Widget_AppCompat_Spinner = 2131886505;

	/**
	 * 2131886506; the Preference names start at the next value.
	 */
	public static final int PopupWindowFadeAnimationStyle = 2131886506;

	/**
	 * Preference_ names take 22 values, 2131886507 to 2131886528. Most appear as a plain and
	 * _Material pair at adjacent values, e.g. Preference_Category 2131886508 and
	 * Preference_Category_Material 2131886509.
	 */
	public static final int Preference = 2131886507;

	public static final int Preference_Category = 2131886508;

	public static final int Preference_Category_Material = 2131886509;

	public static final int Preference_CheckBoxPreference = 2131886510;

	public static final int Preference_CheckBoxPreference_Material = 2131886511;

	public static final int Preference_DialogPreference = 2131886512;

	public static final int Preference_DialogPreference_EditTextPreference = 2131886513;

	public static final int Preference_DialogPreference_EditTextPreference_Material = 2131886514;

	public static final int Preference_DialogPreference_Material = 2131886515;

	public static final int Preference_DropDown = 2131886516;

	public static final int Preference_DropDown_Material = 2131886517;

	public static final int Preference_Information = 2131886518;

	public static final int Preference_Information_Material = 2131886519;

	public static final int Preference_Material = 2131886520;

	public static final int Preference_PreferenceScreen = 2131886521;

	public static final int Preference_PreferenceScreen_Material = 2131886522;

	public static final int Preference_SeekBarPreference = 2131886523;

	public static final int Preference_SeekBarPreference_Material = 2131886524;

	public static final int Preference_SwitchPreference = 2131886525;

	public static final int Preference_SwitchPreference_Material = 2131886526;

	public static final int Preference_SwitchPreferenceCompat = 2131886527;

	public static final int Preference_SwitchPreferenceCompat_Material = 2131886528;

	/**
	 * Preference names without the underscore after Preference take 2131886529 to 2131886537, from
	 * PreferenceCategoryTitleTextStyle to PreferenceThemeOverlay_v14_Material.
	 */
	public static final int PreferenceCategoryTitleTextStyle = 2131886529;

	public static final int PreferenceFragment = 2131886530;

	public static final int PreferenceFragment_Material = 2131886531;

	public static final int PreferenceFragmentList = 2131886532;

	public static final int PreferenceFragmentList_Material = 2131886533;

	public static final int PreferenceSummaryTextStyle = 2131886534;

	public static final int PreferenceThemeOverlay = 2131886535;

	public static final int PreferenceThemeOverlay_v14 = 2131886536;

	public static final int PreferenceThemeOverlay_v14_Material = 2131886537;

	/**
	 * 2131886538, the single Progress name between the Preference and QD groups.
	 */
	public static final int ProgressDialogStyle = 2131886538;

	/**
	 * Six QD names, 2131886539 to 2131886544. QDtextAppearanceListItem, with a lowercase t, gets
	 * the last of them, after QDTopBar.
	 */
	public static final int QDCommonDescription = 2131886539;

	public static final int QDCommonTitle = 2131886540;

	public static final int QDRoundButtonStyle = 2131886541;

	public static final int QDTextAppearanceListItemSmall = 2131886542;

	public static final int QDTopBar = 2131886543;

	public static final int QDtextAppearanceListItem = 2131886544;

	/**
	 * QMUI block: 52 entries, 2131886545 to 2131886596, from plain QMUI up to QMUI_TopBar. The
	 * seven QMUITextAppearance names that follow continue the run to 2131886603.
	 */
	public static final int QMUI = 2131886545;

	/**
	 * Nine Animation names, 2131886546 to 2131886554, the PopDownMenu family before PopUpMenu,
	 * each family written plain, Center, Left, Right; Scale follows at 2131886555.
	 */
	public static final int QMUI_Animation = 2131886546;

	public static final int QMUI_Animation_PopDownMenu = 2131886547;

	public static final int QMUI_Animation_PopDownMenu_Center = 2131886548;

	public static final int QMUI_Animation_PopDownMenu_Left = 2131886549;

	public static final int QMUI_Animation_PopDownMenu_Right = 2131886550;

	public static final int QMUI_Animation_PopUpMenu = 2131886551;

	public static final int QMUI_Animation_PopUpMenu_Center = 2131886552;

	public static final int QMUI_Animation_PopUpMenu_Left = 2131886553;

	public static final int QMUI_Animation_PopUpMenu_Right = 2131886554;

	public static final int QMUI_Animation_Scale = 2131886555;

	/**
	 * QMUI_BaseDialog 2131886556 and the seven BottomSheet names 2131886557 to 2131886563.
	 */
	public static final int QMUI_BaseDialog = 2131886556;

	public static final int QMUI_BottomSheet = 2131886557;

	public static final int QMUI_BottomSheet_Cancel = 2131886558;

	public static final int QMUI_BottomSheet_Grid = 2131886559;

	public static final int QMUI_BottomSheet_Grid_Text = 2131886560;

	public static final int QMUI_BottomSheet_List = 2131886561;

	public static final int QMUI_BottomSheet_List_Text = 2131886562;

	public static final int QMUI_BottomSheet_Title = 2131886563;

	public static final int QMUI_CollapsingTopBarLayoutCollapsed = 2131886564;

	public static final int QMUI_CollapsingTopBarLayoutExpanded = 2131886565;

	public static final int QMUI_CommonListItemView = 2131886566;

	public static final int QMUI_CommonListItemViewNoMargin = 2131886567;

	public static final int QMUI_Compat = 2131886568;

	public static final int QMUI_Compat_NoActionBar = 2131886569;

	/**
	 * Eight Dialog names from 2131886570 to 2131886577, plain dialog first and Title last.
	 */
	public static final int QMUI_Dialog = 2131886570;

	public static final int QMUI_Dialog_Action = 2131886571;

	public static final int QMUI_Dialog_ActionContainer = 2131886572;

	public static final int QMUI_Dialog_EditContent = 2131886573;

	public static final int QMUI_Dialog_MenuContainer = 2131886574;

	public static final int QMUI_Dialog_MenuItem = 2131886575;

	public static final int QMUI_Dialog_MessageContent = 2131886576;

	public static final int QMUI_Dialog_Title = 2131886577;

	public static final int QMUI_GroupListSectionView = 2131886578;

	/**
	 * Loading and Loading_White take 2131886579 and 2131886580.
	 */
	public static final int QMUI_Loading = 2131886579;

	public static final int QMUI_Loading_White = 2131886580;

	public static final int QMUI_NoActionBar = 2131886581;

	public static final int QMUI_PullLayout = 2131886582;

	public static final int QMUI_PullLoadMore = 2131886583;

	public static final int QMUI_PullRefreshLayout = 2131886584;

	public static final int QMUI_QQFaceView = 2131886585;

	public static final int QMUI_RadiusImageView = 2131886586;

	public static final int QMUI_RoundButton = 2131886587;

	public static final int QMUI_SeekBar = 2131886588;

	public static final int QMUI_Slider = 2131886589;

	public static final int QMUI_SliderThumb = 2131886590;

	/**
	 * TabSegment 2131886591 and TabSegment_SignCount 2131886592; the Tip names follow at
	 * 2131886593 to 2131886595.
	 */
	public static final int QMUI_TabSegment = 2131886591;

	public static final int QMUI_TabSegment_SignCount = 2131886592;

	public static final int QMUI_TipDialog = 2131886593;

	public static final int QMUI_TipNew = 2131886594;

	public static final int QMUI_TipPoint = 2131886595;

	public static final int QMUI_TopBar = 2131886596;

	/**
	 * QMUITextAppearance and six forms, 2131886597 to 2131886603. These come after every QMUI_
	 * name, so QMUI_TopBar (2131886596) is directly below this value.
	 */
	public static final int QMUITextAppearance = 2131886597;

	public static final int QMUITextAppearance_GridItem = 2131886598;

	public static final int QMUITextAppearance_GridItem_Small = 2131886599;

	public static final int QMUITextAppearance_ListItem = 2131886600;

	public static final int QMUITextAppearance_Title = 2131886601;

	public static final int QMUITextAppearance_Title_Gray = 2131886602;

	public static final int QMUITextAppearance_Title_Large = 2131886603;

	/**
	 * Release names take 2131886604 and 2131886605.
	 */
	public static final int ReleaseDialogTheme = 2131886604;

	public static final int ReleaseMessageContentStyle = 2131886605;

	/**
	 * RtlOverlay names: 15 entries, 2131886606 to 2131886620; the two RtlUnderlay names follow at
	 * 2131886621 and 2131886622.
	 */
	public static final int RtlOverlay_DialogWindowTitle_AppCompat = 2131886606;

	public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 2131886607;

	public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 2131886608;

	public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = 2131886609;

	public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 2131886610;

	public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut = 2131886611;

	public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow = 2131886612;

	public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 2131886613;

	public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Title = 2131886614;

	public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 2131886615;

	public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 2131886616;

	public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 2131886617;

	public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 2131886618;

	public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 2131886619;

	public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 2131886620;

	public static final int RtlUnderlay_Widget_AppCompat_ActionButton = 2131886621;

	public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 2131886622;

	/**
	 * 2131886623, placed just before the ShapeAppearance names, which start at 2131886624.
	 */
	public static final int SKUPanelDialogAnimation = 2131886623;

	/**
	 * ShapeAppearance_ names: 29 entries, 2131886624 to 2131886652. M3_Sys_Shape_Corner takes 11,
	 * Material3 12 and MaterialComponents 6.
	 */
	public static final int ShapeAppearance_M3_Sys_Shape_Corner_ExtraLarge = 2131886624;

	public static final int ShapeAppearance_M3_Sys_Shape_Corner_ExtraLarge_Top = 2131886625;

	public static final int ShapeAppearance_M3_Sys_Shape_Corner_ExtraSmall = 2131886626;

	public static final int ShapeAppearance_M3_Sys_Shape_Corner_ExtraSmall_Top = 2131886627;

	public static final int ShapeAppearance_M3_Sys_Shape_Corner_Full = 2131886628;

	public static final int ShapeAppearance_M3_Sys_Shape_Corner_Large = 2131886629;

	public static final int ShapeAppearance_M3_Sys_Shape_Corner_Large_End = 2131886630;

	public static final int ShapeAppearance_M3_Sys_Shape_Corner_Large_Top = 2131886631;

	public static final int ShapeAppearance_M3_Sys_Shape_Corner_Medium = 2131886632;

	public static final int ShapeAppearance_M3_Sys_Shape_Corner_None = 2131886633;

	public static final int ShapeAppearance_M3_Sys_Shape_Corner_Small = 2131886634;

	/**
	 * The Material3 shape names run 2131886635 to 2131886646. Their corner sizes carry the same
	 * labels as the M3_Sys set just above, yet every one has its own value, 11 apart, e.g.
	 * Corner_Full 2131886628 and 2131886637.
	 */
	public static final int ShapeAppearance_Material3_Corner_ExtraLarge = 2131886635;

	public static final int ShapeAppearance_Material3_Corner_ExtraSmall = 2131886636;

	public static final int ShapeAppearance_Material3_Corner_Full = 2131886637;

	public static final int ShapeAppearance_Material3_Corner_Large = 2131886638;

	public static final int ShapeAppearance_Material3_Corner_Medium = 2131886639;

	public static final int ShapeAppearance_Material3_Corner_None = 2131886640;

	public static final int ShapeAppearance_Material3_Corner_Small = 2131886641;

	public static final int ShapeAppearance_Material3_LargeComponent = 2131886642;

	public static final int ShapeAppearance_Material3_MediumComponent = 2131886643;

	public static final int ShapeAppearance_Material3_NavigationBarView_ActiveIndicator = 2131886644;

	public static final int ShapeAppearance_Material3_SmallComponent = 2131886645;

	public static final int ShapeAppearance_Material3_Tooltip = 2131886646;

	/**
	 * Six MaterialComponents shapes, 2131886647 to 2131886652, including one Test name at
	 * 2131886651.
	 */
	public static final int ShapeAppearance_MaterialComponents = 2131886647;

	public static final int ShapeAppearance_MaterialComponents_LargeComponent = 2131886648;

	public static final int ShapeAppearance_MaterialComponents_MediumComponent = 2131886649;

	public static final int ShapeAppearance_MaterialComponents_SmallComponent = 2131886650;

	public static final int ShapeAppearance_MaterialComponents_Test = 2131886651;

	public static final int ShapeAppearance_MaterialComponents_Tooltip = 2131886652;

	/**
	 * ShapeAppearanceOverlay names: 21 entries, 2131886653 to 2131886673, plain names and
	 * Material3 and MaterialComponents groups mixed in written order.
	 */
	public static final int ShapeAppearanceOverlay = 2131886653;

	public static final int ShapeAppearanceOverlay_BottomLeftDifferentCornerSize = 2131886654;

	public static final int ShapeAppearanceOverlay_BottomRightCut = 2131886655;

	public static final int ShapeAppearanceOverlay_Cut = 2131886656;

	public static final int ShapeAppearanceOverlay_DifferentCornerSize = 2131886657;

	public static final int ShapeAppearanceOverlay_Material3_Button = 2131886658;

	public static final int ShapeAppearanceOverlay_Material3_Chip = 2131886659;

	public static final int ShapeAppearanceOverlay_Material3_FloatingActionButton = 2131886660;

	public static final int ShapeAppearanceOverlay_Material3_NavigationView_Item = 2131886661;

	public static final int ShapeAppearanceOverlay_Material3_TextField_Filled = 2131886662;

	public static final int ShapeAppearanceOverlay_MaterialAlertDialog_Material3 = 2131886663;

	public static final int ShapeAppearanceOverlay_MaterialComponents_BottomSheet = 2131886664;

	public static final int ShapeAppearanceOverlay_MaterialComponents_Chip = 2131886665;

	public static final int ShapeAppearanceOverlay_MaterialComponents_ExtendedFloatingActionButton = 2131886666;

	public static final int ShapeAppearanceOverlay_MaterialComponents_FloatingActionButton = 2131886667;

	public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day = 2131886668;

	public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Window_Fullscreen = 2131886669;

	public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Year = 2131886670;

	public static final int ShapeAppearanceOverlay_MaterialComponents_TextInputLayout_FilledBox = 2131886671;

	public static final int ShapeAppearanceOverlay_TopLeftCut = 2131886672;

	public static final int ShapeAppearanceOverlay_TopRightDifferentCornerSize = 2131886673;

	/**
	 * SlideAnimation through SwitchButtonMD take five values, 2131886674 to 2131886678.
	 */
	public static final int SlideAnimation = 2131886674;

	public static final int SplashAdTheme = 2131886675;

	public static final int StoreAppBottomSheetStyle = 2131886676;

	public static final int SwipeBackLayout = 2131886677;

	public static final int SwitchButtonMD = 2131886678;

	/**
	 * Five Test_ names, 2131886679 to 2131886683, then six TestStyle and TestTheme names,
	 * 2131886684 to 2131886689.
	 */
	public static final int Test_ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day = 2131886679;

	public static final int Test_Theme_MaterialComponents_MaterialCalendar = 2131886680;

	public static final int Test_Widget_MaterialComponents_MaterialCalendar = 2131886681;

	public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day = 2131886682;

	public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day_Selected = 2131886683;

	public static final int TestStyleWithLineHeight = 2131886684;

	public static final int TestStyleWithLineHeightAppearance = 2131886685;

	public static final int TestStyleWithThemeLineHeightAttribute = 2131886686;

	public static final int TestStyleWithoutLineHeight = 2131886687;

	public static final int TestThemeWithLineHeight = 2131886688;

	public static final int TestThemeWithLineHeightDisabled = 2131886689;

	/**
	 * TextAppearance_ names: 125 entries, 2131886690 to 2131886814, the largest block after
	 * Widget_. AppCompat takes the first 48, up to 2131886737.
	 */
	public static final int TextAppearance_AppCompat = 2131886690;

	public static final int TextAppearance_AppCompat_Body1 = 2131886691;

	public static final int TextAppearance_AppCompat_Body2 = 2131886692;

	public static final int TextAppearance_AppCompat_Button = 2131886693;

	public static final int TextAppearance_AppCompat_Caption = 2131886694;

	public static final int TextAppearance_AppCompat_Display1 = 2131886695;

	public static final int TextAppearance_AppCompat_Display2 = 2131886696;

	public static final int TextAppearance_AppCompat_Display3 = 2131886697;

	public static final int TextAppearance_AppCompat_Display4 = 2131886698;

	public static final int TextAppearance_AppCompat_Headline = 2131886699;

	public static final int TextAppearance_AppCompat_Inverse = 2131886700;

	public static final int TextAppearance_AppCompat_Large = 2131886701;

	public static final int TextAppearance_AppCompat_Large_Inverse = 2131886702;

	/**
	 * Four Light_ names, 2131886703 to 2131886706, sit between Large_Inverse and Medium; the plain
	 * SearchResult names are 2131886710 and 2131886711, seven above their Light twins.
	 */
	public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 2131886703;

	public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 2131886704;

	public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2131886705;

	public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2131886706;

	public static final int TextAppearance_AppCompat_Medium = 2131886707;

	public static final int TextAppearance_AppCompat_Medium_Inverse = 2131886708;

	public static final int TextAppearance_AppCompat_Menu = 2131886709;

	public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 2131886710;

	public static final int TextAppearance_AppCompat_SearchResult_Title = 2131886711;

	public static final int TextAppearance_AppCompat_Small = 2131886712;

	public static final int TextAppearance_AppCompat_Small_Inverse = 2131886713;

	public static final int TextAppearance_AppCompat_Subhead = 2131886714;

	public static final int TextAppearance_AppCompat_Subhead_Inverse = 2131886715;

	public static final int TextAppearance_AppCompat_Title = 2131886716;

	public static final int TextAppearance_AppCompat_Title_Inverse = 2131886717;

	public static final int TextAppearance_AppCompat_Tooltip = 2131886718;

	public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 2131886719;

	public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2131886720;

	public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2131886721;

	public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 2131886722;

	public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2131886723;

	/**
	 * ActionMode names: four entries, 2131886724 to 2131886727, each with an Inverse form one
	 * above it.
	 */
	public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2131886724;

	public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 2131886725;

	public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = 2131886726;

	public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 2131886727;

	public static final int TextAppearance_AppCompat_Widget_Button = 2131886728;

	public static final int TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 2131886729;

	public static final int TextAppearance_AppCompat_Widget_Button_Colored = 2131886730;

	public static final int TextAppearance_AppCompat_Widget_Button_Inverse = 2131886731;

	public static final int TextAppearance_AppCompat_Widget_DropDownItem = 2131886732;

	public static final int TextAppearance_AppCompat_Widget_PopupMenu_Header = 2131886733;

	public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 2131886734;

	public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 2131886735;

	public static final int TextAppearance_AppCompat_Widget_Switch = 2131886736;

	public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 2131886737;

	/**
	 * Compat_Notification names: ten entries, 2131886738 to 2131886747, each plain form with a
	 * _Media form one above it where both exist, e.g. Info 2131886739 and Info_Media 2131886740.
	 */
	public static final int TextAppearance_Compat_Notification = 2131886738;

	public static final int TextAppearance_Compat_Notification_Info = 2131886739;

	public static final int TextAppearance_Compat_Notification_Info_Media = 2131886740;

	public static final int TextAppearance_Compat_Notification_Line2 = 2131886741;

	public static final int TextAppearance_Compat_Notification_Line2_Media = 2131886742;

	public static final int TextAppearance_Compat_Notification_Media = 2131886743;

	public static final int TextAppearance_Compat_Notification_Time = 2131886744;

	public static final int TextAppearance_Compat_Notification_Time_Media = 2131886745;

	public static final int TextAppearance_Compat_Notification_Title = 2131886746;

	public static final int TextAppearance_Compat_Notification_Title_Media = 2131886747;

	/**
	 * Eleven Design names, 2131886748 to 2131886758, from CollapsingToolbar_Expanded to Tab.
	 */
	public static final int TextAppearance_Design_CollapsingToolbar_Expanded = 2131886748;

	public static final int TextAppearance_Design_Counter = 2131886749;

	public static final int TextAppearance_Design_Counter_Overflow = 2131886750;

	public static final int TextAppearance_Design_Error = 2131886751;

	public static final int TextAppearance_Design_HelperText = 2131886752;

	public static final int TextAppearance_Design_Hint = 2131886753;

	public static final int TextAppearance_Design_Placeholder = 2131886754;

	public static final int TextAppearance_Design_Prefix = 2131886755;

	public static final int TextAppearance_Design_Snackbar_Message = 2131886756;

	public static final int TextAppearance_Design_Suffix = 2131886757;

	public static final int TextAppearance_Design_Tab = 2131886758;

	/**
	 * M3_Sys_Typescale names: 15 entries, 2131886759 to 2131886773, five roles in three sizes
	 * each, Large before Medium before Small.
	 */
	public static final int TextAppearance_M3_Sys_Typescale_BodyLarge = 2131886759;

	public static final int TextAppearance_M3_Sys_Typescale_BodyMedium = 2131886760;

	public static final int TextAppearance_M3_Sys_Typescale_BodySmall = 2131886761;

	public static final int TextAppearance_M3_Sys_Typescale_DisplayLarge = 2131886762;

	public static final int TextAppearance_M3_Sys_Typescale_DisplayMedium = 2131886763;

	public static final int TextAppearance_M3_Sys_Typescale_DisplaySmall = 2131886764;

	public static final int TextAppearance_M3_Sys_Typescale_HeadlineLarge = 2131886765;

	public static final int TextAppearance_M3_Sys_Typescale_HeadlineMedium = 2131886766;

	public static final int TextAppearance_M3_Sys_Typescale_HeadlineSmall = 2131886767;

	public static final int TextAppearance_M3_Sys_Typescale_LabelLarge = 2131886768;

	public static final int TextAppearance_M3_Sys_Typescale_LabelMedium = 2131886769;

	public static final int TextAppearance_M3_Sys_Typescale_LabelSmall = 2131886770;

	public static final int TextAppearance_M3_Sys_Typescale_TitleLarge = 2131886771;

	public static final int TextAppearance_M3_Sys_Typescale_TitleMedium = 2131886772;

	public static final int TextAppearance_M3_Sys_Typescale_TitleSmall = 2131886773;

	/**
	 * Material3 text appearances: 18 entries, 2131886774 to 2131886791. The typescale roles repeat
	 * here 15 values above their M3_Sys counterparts, e.g. BodyLarge 2131886759 and 2131886776.
	 */
	public static final int TextAppearance_Material3_ActionBar_Subtitle = 2131886774;

	public static final int TextAppearance_Material3_ActionBar_Title = 2131886775;

	public static final int TextAppearance_Material3_BodyLarge = 2131886776;

	public static final int TextAppearance_Material3_BodyMedium = 2131886777;

	public static final int TextAppearance_Material3_BodySmall = 2131886778;

	public static final int TextAppearance_Material3_DisplayLarge = 2131886779;

	public static final int TextAppearance_Material3_DisplayMedium = 2131886780;

	public static final int TextAppearance_Material3_DisplaySmall = 2131886781;

	public static final int TextAppearance_Material3_HeadlineLarge = 2131886782;

	public static final int TextAppearance_Material3_HeadlineMedium = 2131886783;

	public static final int TextAppearance_Material3_HeadlineSmall = 2131886784;

	public static final int TextAppearance_Material3_LabelLarge = 2131886785;

	public static final int TextAppearance_Material3_LabelMedium = 2131886786;

	public static final int TextAppearance_Material3_LabelSmall = 2131886787;

	public static final int TextAppearance_Material3_MaterialTimePicker_Title = 2131886788;

	public static final int TextAppearance_Material3_TitleLarge = 2131886789;

	public static final int TextAppearance_Material3_TitleMedium = 2131886790;

	public static final int TextAppearance_Material3_TitleSmall = 2131886791;

	/**
	 * MaterialComponents text appearances: 17 entries, 2131886792 to 2131886808. Headline1 to
	 * Headline6 hold 2131886798 to 2131886803, so for this run headline n is 2131886797 + n.
	 */
	public static final int TextAppearance_MaterialComponents_Badge = 2131886792;

	public static final int TextAppearance_MaterialComponents_Body1 = 2131886793;

	public static final int TextAppearance_MaterialComponents_Body2 = 2131886794;

	public static final int TextAppearance_MaterialComponents_Button = 2131886795;

	public static final int TextAppearance_MaterialComponents_Caption = 2131886796;

	public static final int TextAppearance_MaterialComponents_Chip = 2131886797;

	public static final int TextAppearance_MaterialComponents_Headline1 = 2131886798;

	public static final int TextAppearance_MaterialComponents_Headline2 = 2131886799;

	public static final int TextAppearance_MaterialComponents_Headline3 = 2131886800;

	public static final int TextAppearance_MaterialComponents_Headline4 = 2131886801;

	public static final int TextAppearance_MaterialComponents_Headline5 = 2131886802;

	public static final int TextAppearance_MaterialComponents_Headline6 = 2131886803;

	public static final int TextAppearance_MaterialComponents_Overline = 2131886804;

	public static final int TextAppearance_MaterialComponents_Subtitle1 = 2131886805;

	public static final int TextAppearance_MaterialComponents_Subtitle2 = 2131886806;

	public static final int TextAppearance_MaterialComponents_TimePicker_Title = 2131886807;

	public static final int TextAppearance_MaterialComponents_Tooltip = 2131886808;

	/**
	 * Three Test names, 2131886809 to 2131886811, then three Widget names, 2131886812 to
	 * 2131886814, close the TextAppearance_ block.
	 */
	public static final int TextAppearance_Test_NoTextSize = 2131886809;

	public static final int TextAppearance_Test_UsesDp = 2131886810;

	public static final int TextAppearance_Test_UsesSP = 2131886811;

	public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2131886812;

	public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 2131886813;

	public static final int TextAppearance_Widget_AppCompat_Toolbar_Title = 2131886814;

	/**
	 * 2131886815 comes after every TextAppearance_ name; TextView_Compat follows at 2131886816.
	 */
	public static final int TextAppearanceBase = 2131886815;

	public static final int TextView_Compat = 2131886816;

	/**
	 * Theme_ names: 110 entries, 2131886817 to 2131886926. AppCompat themes take 22, Base and
	 * Design 7, Main 1, Material3 24, MaterialComponents 49, and seven more close the block.
	 */
	public static final int Theme_AppCompat = 2131886817;

	public static final int Theme_AppCompat_CompactMenu = 2131886818;

	/**
	 * Eight DayNight forms, 2131886819 to 2131886826 counting Theme_AppCompat_Dialog, which sorts
	 * after them.
	 */
	public static final int Theme_AppCompat_DayNight = 2131886819;

	public static final int Theme_AppCompat_DayNight_DarkActionBar = 2131886820;

	public static final int Theme_AppCompat_DayNight_Dialog = 2131886821;

	public static final int Theme_AppCompat_DayNight_Dialog_Alert = 2131886822;

	public static final int Theme_AppCompat_DayNight_Dialog_MinWidth = 2131886823;

	public static final int Theme_AppCompat_DayNight_DialogWhenLarge = 2131886824;

	public static final int Theme_AppCompat_DayNight_NoActionBar = 2131886825;

	public static final int Theme_AppCompat_Dialog = 2131886826;

	public static final int Theme_AppCompat_Dialog_Alert = 2131886827;

	public static final int Theme_AppCompat_Dialog_MinWidth = 2131886828;

	public static final int Theme_AppCompat_DialogWhenLarge = 2131886829;

	public static final int Theme_AppCompat_Empty = 2131886830;

	/**
	 * Light forms: eight entries, 2131886831 to 2131886838 counting NoActionBar, which follows
	 * them.
	 */
	public static final int Theme_AppCompat_Light = 2131886831;

	public static final int Theme_AppCompat_Light_DarkActionBar = 2131886832;

	public static final int Theme_AppCompat_Light_Dialog = 2131886833;

	public static final int Theme_AppCompat_Light_Dialog_Alert = 2131886834;

	public static final int Theme_AppCompat_Light_Dialog_MinWidth = 2131886835;

	public static final int Theme_AppCompat_Light_DialogWhenLarge = 2131886836;

	public static final int Theme_AppCompat_Light_NoActionBar = 2131886837;

	public static final int Theme_AppCompat_NoActionBar = 2131886838;

	public static final int Theme_Base = 2131886839;

	public static final int Theme_Design = 2131886840;

	public static final int Theme_Design_BottomSheetDialog = 2131886841;

	public static final int Theme_Design_Light = 2131886842;

	public static final int Theme_Design_Light_BottomSheetDialog = 2131886843;

	public static final int Theme_Design_Light_NoActionBar = 2131886844;

	public static final int Theme_Design_NoActionBar = 2131886845;

	public static final int Theme_Main = 2131886846;

	/**
	 * Material3 themes: 24 entries, 2131886847 to 2131886870, covering Dark, DayNight,
	 * DynamicColors and Light. An int read back from a theme setting can be matched against this
	 * span to tell a Material3 theme apart.
	 */
	public static final int Theme_Material3_Dark = 2131886847;

	public static final int Theme_Material3_Dark_BottomSheetDialog = 2131886848;

	public static final int Theme_Material3_Dark_Dialog = 2131886849;

	public static final int Theme_Material3_Dark_Dialog_Alert = 2131886850;

	public static final int Theme_Material3_Dark_Dialog_MinWidth = 2131886851;

	public static final int Theme_Material3_Dark_DialogWhenLarge = 2131886852;

	public static final int Theme_Material3_Dark_NoActionBar = 2131886853;

	public static final int Theme_Material3_DayNight = 2131886854;

	public static final int Theme_Material3_DayNight_BottomSheetDialog = 2131886855;

	public static final int Theme_Material3_DayNight_Dialog = 2131886856;

	public static final int Theme_Material3_DayNight_Dialog_Alert = 2131886857;

	public static final int Theme_Material3_DayNight_Dialog_MinWidth = 2131886858;

	public static final int Theme_Material3_DayNight_DialogWhenLarge = 2131886859;

	public static final int Theme_Material3_DayNight_NoActionBar = 2131886860;

	/**
	 * Three DynamicColors themes, 2131886861 to 2131886863, order Dark, DayNight, Light.
	 */
	public static final int Theme_Material3_DynamicColors_Dark = 2131886861;

	public static final int Theme_Material3_DynamicColors_DayNight = 2131886862;

	public static final int Theme_Material3_DynamicColors_Light = 2131886863;

	public static final int Theme_Material3_Light = 2131886864;

	public static final int Theme_Material3_Light_BottomSheetDialog = 2131886865;

	public static final int Theme_Material3_Light_Dialog = 2131886866;

	public static final int Theme_Material3_Light_Dialog_Alert = 2131886867;

	public static final int Theme_Material3_Light_Dialog_MinWidth = 2131886868;

	public static final int Theme_Material3_Light_DialogWhenLarge = 2131886869;

	public static final int Theme_Material3_Light_NoActionBar = 2131886870;

	/**
	 * MaterialComponents themes: 49 entries, 2131886871 to 2131886919, many paired with a _Bridge
	 * form one value above the plain form.
	 */
	public static final int Theme_MaterialComponents = 2131886871;

	public static final int Theme_MaterialComponents_BottomSheetDialog = 2131886872;

	public static final int Theme_MaterialComponents_Bridge = 2131886873;

	public static final int Theme_MaterialComponents_CompactMenu = 2131886874;

	public static final int Theme_MaterialComponents_DayNight = 2131886875;

	public static final int Theme_MaterialComponents_DayNight_BottomSheetDialog = 2131886876;

	public static final int Theme_MaterialComponents_DayNight_Bridge = 2131886877;

	public static final int Theme_MaterialComponents_DayNight_DarkActionBar = 2131886878;

	public static final int Theme_MaterialComponents_DayNight_DarkActionBar_Bridge = 2131886879;

	public static final int Theme_MaterialComponents_DayNight_Dialog = 2131886880;

	public static final int Theme_MaterialComponents_DayNight_Dialog_Alert = 2131886881;

	public static final int Theme_MaterialComponents_DayNight_Dialog_Alert_Bridge = 2131886882;

	public static final int Theme_MaterialComponents_DayNight_Dialog_Bridge = 2131886883;

	public static final int Theme_MaterialComponents_DayNight_Dialog_FixedSize = 2131886884;

	public static final int Theme_MaterialComponents_DayNight_Dialog_FixedSize_Bridge = 2131886885;

	public static final int Theme_MaterialComponents_DayNight_Dialog_MinWidth = 2131886886;

	public static final int Theme_MaterialComponents_DayNight_Dialog_MinWidth_Bridge = 2131886887;

	public static final int Theme_MaterialComponents_DayNight_DialogWhenLarge = 2131886888;

	public static final int Theme_MaterialComponents_DayNight_NoActionBar = 2131886889;

	public static final int Theme_MaterialComponents_DayNight_NoActionBar_Bridge = 2131886890;

	public static final int Theme_MaterialComponents_Dialog = 2131886891;

	public static final int Theme_MaterialComponents_Dialog_Alert = 2131886892;

	public static final int Theme_MaterialComponents_Dialog_Alert_Bridge = 2131886893;

	public static final int Theme_MaterialComponents_Dialog_Bridge = 2131886894;

	public static final int Theme_MaterialComponents_Dialog_FixedSize = 2131886895;

	public static final int Theme_MaterialComponents_Dialog_FixedSize_Bridge = 2131886896;

	public static final int Theme_MaterialComponents_Dialog_MinWidth = 2131886897;

	public static final int Theme_MaterialComponents_Dialog_MinWidth_Bridge = 2131886898;

	public static final int Theme_MaterialComponents_DialogWhenLarge = 2131886899;

	public static final int Theme_MaterialComponents_Light = 2131886900;

	public static final int Theme_MaterialComponents_Light_BarSize = 2131886901;

	public static final int Theme_MaterialComponents_Light_BottomSheetDialog = 2131886902;

	public static final int Theme_MaterialComponents_Light_Bridge = 2131886903;

	public static final int Theme_MaterialComponents_Light_DarkActionBar = 2131886904;

	public static final int Theme_MaterialComponents_Light_DarkActionBar_Bridge = 2131886905;

	public static final int Theme_MaterialComponents_Light_Dialog = 2131886906;

	public static final int Theme_MaterialComponents_Light_Dialog_Alert = 2131886907;

	public static final int Theme_MaterialComponents_Light_Dialog_Alert_Bridge = 2131886908;

	public static final int Theme_MaterialComponents_Light_Dialog_Bridge = 2131886909;

	public static final int Theme_MaterialComponents_Light_Dialog_FixedSize = 2131886910;

	public static final int Theme_MaterialComponents_Light_Dialog_FixedSize_Bridge = 2131886911;

	public static final int Theme_MaterialComponents_Light_Dialog_MinWidth = 2131886912;

	public static final int Theme_MaterialComponents_Light_Dialog_MinWidth_Bridge = 2131886913;

	public static final int Theme_MaterialComponents_Light_DialogWhenLarge = 2131886914;

	public static final int Theme_MaterialComponents_Light_LargeTouch = 2131886915;

	public static final int Theme_MaterialComponents_Light_NoActionBar = 2131886916;

	public static final int Theme_MaterialComponents_Light_NoActionBar_Bridge = 2131886917;

	public static final int Theme_MaterialComponents_NoActionBar = 2131886918;

	public static final int Theme_MaterialComponents_NoActionBar_Bridge = 2131886919;

	/**
	 * Seven names after the MaterialComponents themes, 2131886920 to 2131886926, ending with
	 * Theme_Transparent, the top of Theme_.
	 */
	public static final int Theme_Setting = 2131886920;

	public static final int Theme_Splash = 2131886921;

	public static final int Theme_SplashScreen = 2131886922;

	public static final int Theme_SplashScreen_Common = 2131886923;

	public static final int Theme_SplashScreen_IconBackground = 2131886924;

	public static final int Theme_Starting = 2131886925;

	public static final int Theme_Transparent = 2131886926;

	/**
	 * ThemeOverlay_ names: 99 entries, 2131886927 to 2131887025. AppCompat takes 10, Design 1,
	 * Material3 48 and MaterialComponents 40.
	 */
	public static final int ThemeOverlay_AppCompat = 2131886927;

	public static final int ThemeOverlay_AppCompat_ActionBar = 2131886928;

	public static final int ThemeOverlay_AppCompat_Dark = 2131886929;

	public static final int ThemeOverlay_AppCompat_Dark_ActionBar = 2131886930;

	public static final int ThemeOverlay_AppCompat_DayNight = 2131886931;

	public static final int ThemeOverlay_AppCompat_DayNight_ActionBar = 2131886932;

	public static final int ThemeOverlay_AppCompat_Dialog = 2131886933;

	public static final int ThemeOverlay_AppCompat_Dialog_Alert = 2131886934;

	public static final int ThemeOverlay_AppCompat_Light = 2131886935;

	public static final int ThemeOverlay_Design_TextInputEditText = 2131886936;

	/**
	 * Material3 overlays: 48 entries, 2131886937 to 2131886984.
	 */
	public static final int ThemeOverlay_Material3 = 2131886937;

	public static final int ThemeOverlay_Material3_ActionBar = 2131886938;

	public static final int ThemeOverlay_Material3_AutoCompleteTextView = 2131886939;

	public static final int ThemeOverlay_Material3_AutoCompleteTextView_FilledBox = 2131886940;

	public static final int ThemeOverlay_Material3_AutoCompleteTextView_FilledBox_Dense = 2131886941;

	public static final int ThemeOverlay_Material3_AutoCompleteTextView_OutlinedBox = 2131886942;

	public static final int ThemeOverlay_Material3_AutoCompleteTextView_OutlinedBox_Dense = 2131886943;

	public static final int ThemeOverlay_Material3_BottomAppBar = 2131886944;

	public static final int ThemeOverlay_Material3_BottomSheetDialog = 2131886945;

	/**
	 * Five Button overlays, 2131886946 to 2131886950, written in the order plain, ElevatedButton,
	 * TextButton, TextButton_Snackbar, TonalButton.
	 */
	public static final int ThemeOverlay_Material3_Button = 2131886946;

	public static final int ThemeOverlay_Material3_Button_ElevatedButton = 2131886947;

	public static final int ThemeOverlay_Material3_Button_TextButton = 2131886948;

	public static final int ThemeOverlay_Material3_Button_TextButton_Snackbar = 2131886949;

	public static final int ThemeOverlay_Material3_Button_TonalButton = 2131886950;

	public static final int ThemeOverlay_Material3_Chip = 2131886951;

	public static final int ThemeOverlay_Material3_Chip_Assist = 2131886952;

	public static final int ThemeOverlay_Material3_Dark = 2131886953;

	public static final int ThemeOverlay_Material3_Dark_ActionBar = 2131886954;

	public static final int ThemeOverlay_Material3_DayNight_BottomSheetDialog = 2131886955;

	public static final int ThemeOverlay_Material3_Dialog = 2131886956;

	public static final int ThemeOverlay_Material3_Dialog_Alert = 2131886957;

	public static final int ThemeOverlay_Material3_Dialog_Alert_Framework = 2131886958;

	public static final int ThemeOverlay_Material3_DynamicColors_Dark = 2131886959;

	public static final int ThemeOverlay_Material3_DynamicColors_DayNight = 2131886960;

	public static final int ThemeOverlay_Material3_DynamicColors_Light = 2131886961;

	/**
	 * Four FloatingActionButton overlays, 2131886962 to 2131886965, in the order Primary,
	 * Secondary, Surface, Tertiary; the Widget_Material3 FAB styles reuse that order at 2131887183
	 * to 2131887186.
	 */
	public static final int ThemeOverlay_Material3_FloatingActionButton_Primary = 2131886962;

	public static final int ThemeOverlay_Material3_FloatingActionButton_Secondary = 2131886963;

	public static final int ThemeOverlay_Material3_FloatingActionButton_Surface = 2131886964;

	public static final int ThemeOverlay_Material3_FloatingActionButton_Tertiary = 2131886965;

	public static final int ThemeOverlay_Material3_HarmonizedColors = 2131886966;

	public static final int ThemeOverlay_Material3_HarmonizedColors_Empty = 2131886967;

	public static final int ThemeOverlay_Material3_Light = 2131886968;

	public static final int ThemeOverlay_Material3_Light_Dialog_Alert_Framework = 2131886969;

	public static final int ThemeOverlay_Material3_MaterialAlertDialog = 2131886970;

	public static final int ThemeOverlay_Material3_MaterialAlertDialog_Centered = 2131886971;

	public static final int ThemeOverlay_Material3_MaterialCalendar = 2131886972;

	public static final int ThemeOverlay_Material3_MaterialCalendar_Fullscreen = 2131886973;

	public static final int ThemeOverlay_Material3_MaterialCalendar_HeaderCancelButton = 2131886974;

	public static final int ThemeOverlay_Material3_MaterialTimePicker = 2131886975;

	public static final int ThemeOverlay_Material3_MaterialTimePicker_Display_TextInputEditText = 2131886976;

	public static final int ThemeOverlay_Material3_NavigationView = 2131886977;

	public static final int ThemeOverlay_Material3_Snackbar = 2131886978;

	public static final int ThemeOverlay_Material3_TextInputEditText = 2131886979;

	public static final int ThemeOverlay_Material3_TextInputEditText_FilledBox = 2131886980;

	public static final int ThemeOverlay_Material3_TextInputEditText_FilledBox_Dense = 2131886981;

	public static final int ThemeOverlay_Material3_TextInputEditText_OutlinedBox = 2131886982;

	public static final int ThemeOverlay_Material3_TextInputEditText_OutlinedBox_Dense = 2131886983;

	public static final int ThemeOverlay_Material3_Toolbar_Surface = 2131886984;

	public static final int ThemeOverlay_MaterialAlertDialog_Material3_Title_Icon = 2131886985;

	/**
	 * MaterialComponents overlays: 40 entries, 2131886986 to 2131887025.
	 */
	public static final int ThemeOverlay_MaterialComponents = 2131886986;

	public static final int ThemeOverlay_MaterialComponents_ActionBar = 2131886987;

	public static final int ThemeOverlay_MaterialComponents_ActionBar_Primary = 2131886988;

	public static final int ThemeOverlay_MaterialComponents_ActionBar_Surface = 2131886989;

	public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView = 2131886990;

	public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox = 2131886991;

	public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox_Dense = 2131886992;

	public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox = 2131886993;

	public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense = 2131886994;

	public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Primary = 2131886995;

	public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Surface = 2131886996;

	public static final int ThemeOverlay_MaterialComponents_BottomSheetDialog = 2131886997;

	public static final int ThemeOverlay_MaterialComponents_Dark = 2131886998;

	public static final int ThemeOverlay_MaterialComponents_Dark_ActionBar = 2131886999;

	/**
	 * Value 2131887000, 920 above the first value; like the other round-looking values it marks
	 * nothing.
	 */
	public static final int ThemeOverlay_MaterialComponents_DayNight_BottomSheetDialog = 2131887000;

	public static final int ThemeOverlay_MaterialComponents_Dialog = 2131887001;

	public static final int ThemeOverlay_MaterialComponents_Dialog_Alert = 2131887002;

	public static final int ThemeOverlay_MaterialComponents_Dialog_Alert_Framework = 2131887003;

	public static final int ThemeOverlay_MaterialComponents_Light = 2131887004;

	public static final int ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework = 2131887005;

	public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog = 2131887006;

	public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Centered = 2131887007;

	/**
	 * Five Picker_Date overlays, 2131887008 to 2131887012. Header_Text_Day at 2131887011 sits one
	 * above Header_Text.
	 */
	public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date = 2131887008;

	public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Calendar = 2131887009;

	public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text = 2131887010;

	public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text_Day = 2131887011;

	public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Spinner = 2131887012;

	public static final int ThemeOverlay_MaterialComponents_MaterialCalendar = 2131887013;

	public static final int ThemeOverlay_MaterialComponents_MaterialCalendar_Fullscreen = 2131887014;

	public static final int ThemeOverlay_MaterialComponents_TextInputEditText = 2131887015;

	public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox = 2131887016;

	public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox_Dense = 2131887017;

	public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox = 2131887018;

	public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 2131887019;

	public static final int ThemeOverlay_MaterialComponents_TimePicker = 2131887020;

	public static final int ThemeOverlay_MaterialComponents_TimePicker_Display = 2131887021;

	public static final int ThemeOverlay_MaterialComponents_TimePicker_Display_TextInputEditText = 2131887022;

	public static final int ThemeOverlay_MaterialComponents_Toolbar_Popup_Primary = 2131887023;

	public static final int ThemeOverlay_MaterialComponents_Toolbar_Primary = 2131887024;

	public static final int ThemeOverlay_MaterialComponents_Toolbar_Surface = 2131887025;

	/**
	 * 2131887026; the three Transparent names follow at 2131887027 to 2131887029.
	 */
	public static final int ThemeOverlayColorAccentRed = 2131887026;

	public static final int TransparentDialogActivity = 2131887027;

	public static final int TransparentDialogStyle = 2131887028;

	public static final int TransparentTheme = 2131887029;

	/**
	 * Widget_ names: 348 entries, 2131887030 to 2131887377, the largest block. AppCompat takes 73,
	 * Compat 2, Design 11, Material3 136, MaterialComponents 125, and one Support name closes it.
	 */
	public static final int Widget_AppCompat_ActionBar = 2131887030;

	public static final int Widget_AppCompat_ActionBar_Solid = 2131887031;

	public static final int Widget_AppCompat_ActionBar_TabBar = 2131887032;

	public static final int Widget_AppCompat_ActionBar_TabText = 2131887033;

	public static final int Widget_AppCompat_ActionBar_TabView = 2131887034;

	public static final int Widget_AppCompat_ActionButton = 2131887035;

	public static final int Widget_AppCompat_ActionButton_CloseMode = 2131887036;

	public static final int Widget_AppCompat_ActionButton_Overflow = 2131887037;

	public static final int Widget_AppCompat_ActionMode = 2131887038;

	public static final int Widget_AppCompat_ActivityChooserView = 2131887039;

	public static final int Widget_AppCompat_AutoCompleteTextView = 2131887040;

	public static final int Widget_AppCompat_Button = 2131887041;

	public static final int Widget_AppCompat_Button_Borderless = 2131887042;

	public static final int Widget_AppCompat_Button_Borderless_Colored = 2131887043;

	public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog = 2131887044;

	public static final int Widget_AppCompat_Button_Colored = 2131887045;

	public static final int Widget_AppCompat_Button_Small = 2131887046;

	public static final int Widget_AppCompat_ButtonBar = 2131887047;

	public static final int Widget_AppCompat_ButtonBar_AlertDialog = 2131887048;

	public static final int Widget_AppCompat_CompoundButton_CheckBox = 2131887049;

	public static final int Widget_AppCompat_CompoundButton_RadioButton = 2131887050;

	public static final int Widget_AppCompat_CompoundButton_Switch = 2131887051;

	public static final int Widget_AppCompat_DrawerArrowToggle = 2131887052;

	public static final int Widget_AppCompat_DropDownItem_Spinner = 2131887053;

	public static final int Widget_AppCompat_EditText = 2131887054;

	public static final int Widget_AppCompat_ImageButton = 2131887055;

	/**
	 * Light AppCompat widgets: 22 entries, 2131887056 to 2131887077, with Inverse forms one above
	 * their plain forms where present.
	 */
	public static final int Widget_AppCompat_Light_ActionBar = 2131887056;

	public static final int Widget_AppCompat_Light_ActionBar_Solid = 2131887057;

	public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 2131887058;

	public static final int Widget_AppCompat_Light_ActionBar_TabBar = 2131887059;

	public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 2131887060;

	public static final int Widget_AppCompat_Light_ActionBar_TabText = 2131887061;

	public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 2131887062;

	public static final int Widget_AppCompat_Light_ActionBar_TabView = 2131887063;

	public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 2131887064;

	public static final int Widget_AppCompat_Light_ActionButton = 2131887065;

	public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 2131887066;

	public static final int Widget_AppCompat_Light_ActionButton_Overflow = 2131887067;

	public static final int Widget_AppCompat_Light_ActionMode_Inverse = 2131887068;

	public static final int Widget_AppCompat_Light_ActivityChooserView = 2131887069;

	public static final int Widget_AppCompat_Light_AutoCompleteTextView = 2131887070;

	public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 2131887071;

	public static final int Widget_AppCompat_Light_ListPopupWindow = 2131887072;

	public static final int Widget_AppCompat_Light_ListView_DropDown = 2131887073;

	public static final int Widget_AppCompat_Light_PopupMenu = 2131887074;

	public static final int Widget_AppCompat_Light_PopupMenu_Overflow = 2131887075;

	public static final int Widget_AppCompat_Light_SearchView = 2131887076;

	public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 2131887077;

	public static final int Widget_AppCompat_ListMenuView = 2131887078;

	public static final int Widget_AppCompat_ListPopupWindow = 2131887079;

	public static final int Widget_AppCompat_ListView = 2131887080;

	public static final int Widget_AppCompat_ListView_DropDown = 2131887081;

	public static final int Widget_AppCompat_ListView_Menu = 2131887082;

	public static final int Widget_AppCompat_PopupMenu = 2131887083;

	public static final int Widget_AppCompat_PopupMenu_Overflow = 2131887084;

	public static final int Widget_AppCompat_PopupWindow = 2131887085;

	public static final int Widget_AppCompat_ProgressBar = 2131887086;

	public static final int Widget_AppCompat_ProgressBar_Horizontal = 2131887087;

	public static final int Widget_AppCompat_RatingBar = 2131887088;

	public static final int Widget_AppCompat_RatingBar_Indicator = 2131887089;

	public static final int Widget_AppCompat_RatingBar_Small = 2131887090;

	public static final int Widget_AppCompat_SearchView = 2131887091;

	public static final int Widget_AppCompat_SearchView_ActionBar = 2131887092;

	public static final int Widget_AppCompat_SeekBar = 2131887093;

	public static final int Widget_AppCompat_SeekBar_Discrete = 2131887094;

	public static final int Widget_AppCompat_Spinner = 2131887095;

	public static final int Widget_AppCompat_Spinner_DropDown = 2131887096;

	public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 2131887097;

	public static final int Widget_AppCompat_Spinner_Underlined = 2131887098;

	public static final int Widget_AppCompat_TextView = 2131887099;

	public static final int Widget_AppCompat_TextView_SpinnerItem = 2131887100;

	public static final int Widget_AppCompat_Toolbar = 2131887101;

	public static final int Widget_AppCompat_Toolbar_Button_Navigation = 2131887102;

	/**
	 * Two Compat notification styles, 2131887103 and 2131887104.
	 */
	public static final int Widget_Compat_NotificationActionContainer = 2131887103;

	public static final int Widget_Compat_NotificationActionText = 2131887104;

	/**
	 * Eleven Design widgets, 2131887105 to 2131887115. Widget_Design_BottomSheet_Modal at
	 * 2131887107 is a different value from EC_Widget_Design_BottomSheet_Modal at 2131886390.
	 */
	public static final int Widget_Design_AppBarLayout = 2131887105;

	public static final int Widget_Design_BottomNavigationView = 2131887106;

	public static final int Widget_Design_BottomSheet_Modal = 2131887107;

	public static final int Widget_Design_CollapsingToolbar = 2131887108;

	public static final int Widget_Design_FloatingActionButton = 2131887109;

	public static final int Widget_Design_NavigationView = 2131887110;

	public static final int Widget_Design_ScrimInsetsFrameLayout = 2131887111;

	public static final int Widget_Design_Snackbar = 2131887112;

	public static final int Widget_Design_TabLayout = 2131887113;

	public static final int Widget_Design_TextInputEditText = 2131887114;

	public static final int Widget_Design_TextInputLayout = 2131887115;

	/**
	 * Material3 widgets: 136 entries, 2131887116 to 2131887251.
	 */
	public static final int Widget_Material3_ActionBar_Solid = 2131887116;

	public static final int Widget_Material3_ActionMode = 2131887117;

	public static final int Widget_Material3_AppBarLayout = 2131887118;

	public static final int Widget_Material3_AutoCompleteTextView_FilledBox = 2131887119;

	public static final int Widget_Material3_AutoCompleteTextView_FilledBox_Dense = 2131887120;

	public static final int Widget_Material3_AutoCompleteTextView_OutlinedBox = 2131887121;

	public static final int Widget_Material3_AutoCompleteTextView_OutlinedBox_Dense = 2131887122;

	public static final int Widget_Material3_Badge = 2131887123;

	public static final int Widget_Material3_BottomAppBar = 2131887124;

	public static final int Widget_Material3_BottomNavigationView = 2131887125;

	public static final int Widget_Material3_BottomNavigationView_ActiveIndicator = 2131887126;

	public static final int Widget_Material3_BottomSheet = 2131887127;

	public static final int Widget_Material3_BottomSheet_Modal = 2131887128;

	/**
	 * Button styles: 16 entries, 2131887129 to 2131887144, with _Icon forms one above their plain
	 * forms.
	 */
	public static final int Widget_Material3_Button = 2131887129;

	public static final int Widget_Material3_Button_ElevatedButton = 2131887130;

	public static final int Widget_Material3_Button_ElevatedButton_Icon = 2131887131;

	public static final int Widget_Material3_Button_Icon = 2131887132;

	public static final int Widget_Material3_Button_IconButton = 2131887133;

	public static final int Widget_Material3_Button_OutlinedButton = 2131887134;

	public static final int Widget_Material3_Button_OutlinedButton_Icon = 2131887135;

	public static final int Widget_Material3_Button_TextButton = 2131887136;

	public static final int Widget_Material3_Button_TextButton_Dialog = 2131887137;

	public static final int Widget_Material3_Button_TextButton_Dialog_Flush = 2131887138;

	public static final int Widget_Material3_Button_TextButton_Dialog_Icon = 2131887139;

	public static final int Widget_Material3_Button_TextButton_Icon = 2131887140;

	public static final int Widget_Material3_Button_TextButton_Snackbar = 2131887141;

	public static final int Widget_Material3_Button_TonalButton = 2131887142;

	public static final int Widget_Material3_Button_TonalButton_Icon = 2131887143;

	public static final int Widget_Material3_Button_UnelevatedButton = 2131887144;

	public static final int Widget_Material3_CardView_Elevated = 2131887145;

	public static final int Widget_Material3_CardView_Filled = 2131887146;

	public static final int Widget_Material3_CardView_Outlined = 2131887147;

	public static final int Widget_Material3_CheckedTextView = 2131887148;

	/**
	 * Chip styles: ten entries, 2131887149 to 2131887158, each with an _Elevated form one above.
	 */
	public static final int Widget_Material3_Chip_Assist = 2131887149;

	public static final int Widget_Material3_Chip_Assist_Elevated = 2131887150;

	public static final int Widget_Material3_Chip_Filter = 2131887151;

	public static final int Widget_Material3_Chip_Filter_Elevated = 2131887152;

	public static final int Widget_Material3_Chip_Input = 2131887153;

	public static final int Widget_Material3_Chip_Input_Elevated = 2131887154;

	public static final int Widget_Material3_Chip_Input_Icon = 2131887155;

	public static final int Widget_Material3_Chip_Input_Icon_Elevated = 2131887156;

	public static final int Widget_Material3_Chip_Suggestion = 2131887157;

	public static final int Widget_Material3_Chip_Suggestion_Elevated = 2131887158;

	public static final int Widget_Material3_ChipGroup = 2131887159;

	public static final int Widget_Material3_CircularProgressIndicator = 2131887160;

	public static final int Widget_Material3_CircularProgressIndicator_ExtraSmall = 2131887161;

	public static final int Widget_Material3_CircularProgressIndicator_Medium = 2131887162;

	public static final int Widget_Material3_CircularProgressIndicator_Small = 2131887163;

	public static final int Widget_Material3_CollapsingToolbar = 2131887164;

	public static final int Widget_Material3_CollapsingToolbar_Large = 2131887165;

	public static final int Widget_Material3_CollapsingToolbar_Medium = 2131887166;

	public static final int Widget_Material3_CompoundButton_CheckBox = 2131887167;

	public static final int Widget_Material3_CompoundButton_RadioButton = 2131887168;

	public static final int Widget_Material3_CompoundButton_Switch = 2131887169;

	public static final int Widget_Material3_DrawerLayout = 2131887170;

	public static final int Widget_Material3_ExtendedFloatingActionButton_Icon_Primary = 2131887171;

	public static final int Widget_Material3_ExtendedFloatingActionButton_Icon_Secondary = 2131887172;

	public static final int Widget_Material3_ExtendedFloatingActionButton_Icon_Surface = 2131887173;

	public static final int Widget_Material3_ExtendedFloatingActionButton_Icon_Tertiary = 2131887174;

	public static final int Widget_Material3_ExtendedFloatingActionButton_Primary = 2131887175;

	public static final int Widget_Material3_ExtendedFloatingActionButton_Secondary = 2131887176;

	public static final int Widget_Material3_ExtendedFloatingActionButton_Surface = 2131887177;

	public static final int Widget_Material3_ExtendedFloatingActionButton_Tertiary = 2131887178;

	public static final int Widget_Material3_FloatingActionButton_Large_Primary = 2131887179;

	public static final int Widget_Material3_FloatingActionButton_Large_Secondary = 2131887180;

	public static final int Widget_Material3_FloatingActionButton_Large_Surface = 2131887181;

	public static final int Widget_Material3_FloatingActionButton_Large_Tertiary = 2131887182;

	public static final int Widget_Material3_FloatingActionButton_Primary = 2131887183;

	public static final int Widget_Material3_FloatingActionButton_Secondary = 2131887184;

	public static final int Widget_Material3_FloatingActionButton_Surface = 2131887185;

	public static final int Widget_Material3_FloatingActionButton_Tertiary = 2131887186;

	public static final int Widget_Material3_Light_ActionBar_Solid = 2131887187;

	public static final int Widget_Material3_LinearProgressIndicator = 2131887188;

	/**
	 * MaterialCalendar styles: 22 entries, 2131887189 to 2131887210.
	 */
	public static final int Widget_Material3_MaterialCalendar = 2131887189;

	public static final int Widget_Material3_MaterialCalendar_Day = 2131887190;

	public static final int Widget_Material3_MaterialCalendar_Day_Invalid = 2131887191;

	public static final int Widget_Material3_MaterialCalendar_Day_Selected = 2131887192;

	public static final int Widget_Material3_MaterialCalendar_Day_Today = 2131887193;

	public static final int Widget_Material3_MaterialCalendar_DayOfWeekLabel = 2131887194;

	public static final int Widget_Material3_MaterialCalendar_DayTextView = 2131887195;

	public static final int Widget_Material3_MaterialCalendar_Fullscreen = 2131887196;

	public static final int Widget_Material3_MaterialCalendar_HeaderCancelButton = 2131887197;

	public static final int Widget_Material3_MaterialCalendar_HeaderDivider = 2131887198;

	public static final int Widget_Material3_MaterialCalendar_HeaderLayout = 2131887199;

	public static final int Widget_Material3_MaterialCalendar_HeaderSelection = 2131887200;

	public static final int Widget_Material3_MaterialCalendar_HeaderSelection_Fullscreen = 2131887201;

	public static final int Widget_Material3_MaterialCalendar_HeaderTitle = 2131887202;

	public static final int Widget_Material3_MaterialCalendar_HeaderToggleButton = 2131887203;

	public static final int Widget_Material3_MaterialCalendar_Item = 2131887204;

	public static final int Widget_Material3_MaterialCalendar_MonthNavigationButton = 2131887205;

	public static final int Widget_Material3_MaterialCalendar_MonthTextView = 2131887206;

	public static final int Widget_Material3_MaterialCalendar_Year = 2131887207;

	public static final int Widget_Material3_MaterialCalendar_Year_Selected = 2131887208;

	public static final int Widget_Material3_MaterialCalendar_Year_Today = 2131887209;

	public static final int Widget_Material3_MaterialCalendar_YearNavigationButton = 2131887210;

	public static final int Widget_Material3_MaterialDivider = 2131887211;

	public static final int Widget_Material3_MaterialDivider_Heavy = 2131887212;

	/**
	 * TimePicker styles: nine entries, 2131887213 to 2131887221.
	 */
	public static final int Widget_Material3_MaterialTimePicker = 2131887213;

	public static final int Widget_Material3_MaterialTimePicker_Button = 2131887214;

	public static final int Widget_Material3_MaterialTimePicker_Clock = 2131887215;

	public static final int Widget_Material3_MaterialTimePicker_Display = 2131887216;

	public static final int Widget_Material3_MaterialTimePicker_Display_Divider = 2131887217;

	public static final int Widget_Material3_MaterialTimePicker_Display_HelperText = 2131887218;

	public static final int Widget_Material3_MaterialTimePicker_Display_TextInputEditText = 2131887219;

	public static final int Widget_Material3_MaterialTimePicker_Display_TextInputLayout = 2131887220;

	public static final int Widget_Material3_MaterialTimePicker_ImageButton = 2131887221;

	public static final int Widget_Material3_NavigationRailView = 2131887222;

	public static final int Widget_Material3_NavigationRailView_ActiveIndicator = 2131887223;

	public static final int Widget_Material3_NavigationView = 2131887224;

	public static final int Widget_Material3_PopupMenu = 2131887225;

	public static final int Widget_Material3_PopupMenu_ContextMenu = 2131887226;

	public static final int Widget_Material3_PopupMenu_ListPopupWindow = 2131887227;

	public static final int Widget_Material3_PopupMenu_Overflow = 2131887228;

	public static final int Widget_Material3_Slider = 2131887229;

	public static final int Widget_Material3_Snackbar = 2131887230;

	public static final int Widget_Material3_Snackbar_FullWidth = 2131887231;

	public static final int Widget_Material3_Snackbar_TextView = 2131887232;

	public static final int Widget_Material3_TabLayout = 2131887233;

	public static final int Widget_Material3_TabLayout_OnSurface = 2131887234;

	public static final int Widget_Material3_TabLayout_Secondary = 2131887235;

	/**
	 * Text input styles: 12 entries, 2131887236 to 2131887247; layouts take eight of them, with
	 * Dense and ExposedDropdownMenu forms adjacent.
	 */
	public static final int Widget_Material3_TextInputEditText_FilledBox = 2131887236;

	public static final int Widget_Material3_TextInputEditText_FilledBox_Dense = 2131887237;

	public static final int Widget_Material3_TextInputEditText_OutlinedBox = 2131887238;

	public static final int Widget_Material3_TextInputEditText_OutlinedBox_Dense = 2131887239;

	public static final int Widget_Material3_TextInputLayout_FilledBox = 2131887240;

	public static final int Widget_Material3_TextInputLayout_FilledBox_Dense = 2131887241;

	public static final int Widget_Material3_TextInputLayout_FilledBox_Dense_ExposedDropdownMenu = 2131887242;

	public static final int Widget_Material3_TextInputLayout_FilledBox_ExposedDropdownMenu = 2131887243;

	public static final int Widget_Material3_TextInputLayout_OutlinedBox = 2131887244;

	public static final int Widget_Material3_TextInputLayout_OutlinedBox_Dense = 2131887245;

	public static final int Widget_Material3_TextInputLayout_OutlinedBox_Dense_ExposedDropdownMenu = 2131887246;

	public static final int Widget_Material3_TextInputLayout_OutlinedBox_ExposedDropdownMenu = 2131887247;

	public static final int Widget_Material3_Toolbar = 2131887248;

	public static final int Widget_Material3_Toolbar_OnSurface = 2131887249;

	public static final int Widget_Material3_Toolbar_Surface = 2131887250;

	public static final int Widget_Material3_Tooltip = 2131887251;

	/**
	 * MaterialComponents widgets: 125 entries, 2131887252 to 2131887376.
	 */
	public static final int Widget_MaterialComponents_ActionBar_Primary = 2131887252;

	public static final int Widget_MaterialComponents_ActionBar_PrimarySurface = 2131887253;

	public static final int Widget_MaterialComponents_ActionBar_Solid = 2131887254;

	public static final int Widget_MaterialComponents_ActionBar_Surface = 2131887255;

	public static final int Widget_MaterialComponents_ActionMode = 2131887256;

	public static final int Widget_MaterialComponents_AppBarLayout_Primary = 2131887257;

	public static final int Widget_MaterialComponents_AppBarLayout_PrimarySurface = 2131887258;

	public static final int Widget_MaterialComponents_AppBarLayout_Surface = 2131887259;

	public static final int Widget_MaterialComponents_AutoCompleteTextView_FilledBox = 2131887260;

	public static final int Widget_MaterialComponents_AutoCompleteTextView_FilledBox_Dense = 2131887261;

	public static final int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox = 2131887262;

	public static final int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense = 2131887263;

	public static final int Widget_MaterialComponents_Badge = 2131887264;

	public static final int Widget_MaterialComponents_BottomAppBar = 2131887265;

	public static final int Widget_MaterialComponents_BottomAppBar_Colored = 2131887266;

	public static final int Widget_MaterialComponents_BottomAppBar_PrimarySurface = 2131887267;

	public static final int Widget_MaterialComponents_BottomNavigationView = 2131887268;

	public static final int Widget_MaterialComponents_BottomNavigationView_Colored = 2131887269;

	public static final int Widget_MaterialComponents_BottomNavigationView_PrimarySurface = 2131887270;

	public static final int Widget_MaterialComponents_BottomSheet = 2131887271;

	public static final int Widget_MaterialComponents_BottomSheet_Modal = 2131887272;

	public static final int Widget_MaterialComponents_Button = 2131887273;

	public static final int Widget_MaterialComponents_Button_Icon = 2131887274;

	public static final int Widget_MaterialComponents_Button_OutlinedButton = 2131887275;

	public static final int Widget_MaterialComponents_Button_OutlinedButton_Icon = 2131887276;

	public static final int Widget_MaterialComponents_Button_TextButton = 2131887277;

	public static final int Widget_MaterialComponents_Button_TextButton_Dialog = 2131887278;

	public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Flush = 2131887279;

	public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Icon = 2131887280;

	public static final int Widget_MaterialComponents_Button_TextButton_Icon = 2131887281;

	public static final int Widget_MaterialComponents_Button_TextButton_Snackbar = 2131887282;

	public static final int Widget_MaterialComponents_Button_UnelevatedButton = 2131887283;

	public static final int Widget_MaterialComponents_Button_UnelevatedButton_Icon = 2131887284;

	public static final int Widget_MaterialComponents_CardView = 2131887285;

	public static final int Widget_MaterialComponents_CheckedTextView = 2131887286;

	public static final int Widget_MaterialComponents_Chip_Action = 2131887287;

	public static final int Widget_MaterialComponents_Chip_Choice = 2131887288;

	public static final int Widget_MaterialComponents_Chip_Entry = 2131887289;

	public static final int Widget_MaterialComponents_Chip_Filter = 2131887290;

	public static final int Widget_MaterialComponents_ChipGroup = 2131887291;

	public static final int Widget_MaterialComponents_CircularProgressIndicator = 2131887292;

	public static final int Widget_MaterialComponents_CircularProgressIndicator_ExtraSmall = 2131887293;

	public static final int Widget_MaterialComponents_CircularProgressIndicator_Medium = 2131887294;

	public static final int Widget_MaterialComponents_CircularProgressIndicator_Small = 2131887295;

	public static final int Widget_MaterialComponents_CollapsingToolbar = 2131887296;

	public static final int Widget_MaterialComponents_CompoundButton_CheckBox = 2131887297;

	public static final int Widget_MaterialComponents_CompoundButton_RadioButton = 2131887298;

	public static final int Widget_MaterialComponents_CompoundButton_Switch = 2131887299;

	public static final int Widget_MaterialComponents_ExtendedFloatingActionButton = 2131887300;

	public static final int Widget_MaterialComponents_ExtendedFloatingActionButton_Icon = 2131887301;

	public static final int Widget_MaterialComponents_FloatingActionButton = 2131887302;

	public static final int Widget_MaterialComponents_Light_ActionBar_Solid = 2131887303;

	public static final int Widget_MaterialComponents_LinearProgressIndicator = 2131887304;

	public static final int Widget_MaterialComponents_MaterialButtonToggleGroup = 2131887305;

	/**
	 * MaterialCalendar styles: 23 entries, 2131887306 to 2131887328, one more than the Material3
	 * set because HeaderConfirmButton appears only here, at 2131887315.
	 */
	public static final int Widget_MaterialComponents_MaterialCalendar = 2131887306;

	public static final int Widget_MaterialComponents_MaterialCalendar_Day = 2131887307;

	public static final int Widget_MaterialComponents_MaterialCalendar_Day_Invalid = 2131887308;

	public static final int Widget_MaterialComponents_MaterialCalendar_Day_Selected = 2131887309;

	public static final int Widget_MaterialComponents_MaterialCalendar_Day_Today = 2131887310;

	public static final int Widget_MaterialComponents_MaterialCalendar_DayOfWeekLabel = 2131887311;

	public static final int Widget_MaterialComponents_MaterialCalendar_DayTextView = 2131887312;

	public static final int Widget_MaterialComponents_MaterialCalendar_Fullscreen = 2131887313;

	public static final int Widget_MaterialComponents_MaterialCalendar_HeaderCancelButton = 2131887314;

	public static final int Widget_MaterialComponents_MaterialCalendar_HeaderConfirmButton = 2131887315;

	public static final int Widget_MaterialComponents_MaterialCalendar_HeaderDivider = 2131887316;

	public static final int Widget_MaterialComponents_MaterialCalendar_HeaderLayout = 2131887317;

	public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection = 2131887318;

	public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection_Fullscreen = 2131887319;

	public static final int Widget_MaterialComponents_MaterialCalendar_HeaderTitle = 2131887320;

	public static final int Widget_MaterialComponents_MaterialCalendar_HeaderToggleButton = 2131887321;

	public static final int Widget_MaterialComponents_MaterialCalendar_Item = 2131887322;

	public static final int Widget_MaterialComponents_MaterialCalendar_MonthNavigationButton = 2131887323;

	public static final int Widget_MaterialComponents_MaterialCalendar_MonthTextView = 2131887324;

	public static final int Widget_MaterialComponents_MaterialCalendar_Year = 2131887325;

	public static final int Widget_MaterialComponents_MaterialCalendar_Year_Selected = 2131887326;

	public static final int Widget_MaterialComponents_MaterialCalendar_Year_Today = 2131887327;

	public static final int Widget_MaterialComponents_MaterialCalendar_YearNavigationButton = 2131887328;

	public static final int Widget_MaterialComponents_MaterialDivider = 2131887329;

	public static final int Widget_MaterialComponents_NavigationRailView = 2131887330;

	public static final int Widget_MaterialComponents_NavigationRailView_Colored = 2131887331;

	public static final int Widget_MaterialComponents_NavigationRailView_Colored_Compact = 2131887332;

	public static final int Widget_MaterialComponents_NavigationRailView_Compact = 2131887333;

	public static final int Widget_MaterialComponents_NavigationRailView_PrimarySurface = 2131887334;

	public static final int Widget_MaterialComponents_NavigationView = 2131887335;

	public static final int Widget_MaterialComponents_PopupMenu = 2131887336;

	public static final int Widget_MaterialComponents_PopupMenu_ContextMenu = 2131887337;

	public static final int Widget_MaterialComponents_PopupMenu_ListPopupWindow = 2131887338;

	public static final int Widget_MaterialComponents_PopupMenu_Overflow = 2131887339;

	public static final int Widget_MaterialComponents_ProgressIndicator = 2131887340;

	public static final int Widget_MaterialComponents_ShapeableImageView = 2131887341;

	public static final int Widget_MaterialComponents_Slider = 2131887342;

	public static final int Widget_MaterialComponents_Snackbar = 2131887343;

	public static final int Widget_MaterialComponents_Snackbar_FullWidth = 2131887344;

	public static final int Widget_MaterialComponents_Snackbar_TextView = 2131887345;

	public static final int Widget_MaterialComponents_TabLayout = 2131887346;

	public static final int Widget_MaterialComponents_TabLayout_Colored = 2131887347;

	public static final int Widget_MaterialComponents_TabLayout_PrimarySurface = 2131887348;

	public static final int Widget_MaterialComponents_TextInputEditText_FilledBox = 2131887349;

	public static final int Widget_MaterialComponents_TextInputEditText_FilledBox_Dense = 2131887350;

	public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox = 2131887351;

	public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 2131887352;

	public static final int Widget_MaterialComponents_TextInputLayout_FilledBox = 2131887353;

	public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense = 2131887354;

	public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense_ExposedDropdownMenu = 2131887355;

	public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_ExposedDropdownMenu = 2131887356;

	public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox = 2131887357;

	public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense = 2131887358;

	public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense_ExposedDropdownMenu = 2131887359;

	public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_ExposedDropdownMenu = 2131887360;

	public static final int Widget_MaterialComponents_TextView = 2131887361;

	/**
	 * TimePicker styles: ten entries, 2131887362 to 2131887371.
	 */
	public static final int Widget_MaterialComponents_TimePicker = 2131887362;

	public static final int Widget_MaterialComponents_TimePicker_Button = 2131887363;

	public static final int Widget_MaterialComponents_TimePicker_Clock = 2131887364;

	public static final int Widget_MaterialComponents_TimePicker_Display = 2131887365;

	public static final int Widget_MaterialComponents_TimePicker_Display_Divider = 2131887366;

	public static final int Widget_MaterialComponents_TimePicker_Display_HelperText = 2131887367;

	public static final int Widget_MaterialComponents_TimePicker_Display_TextInputEditText = 2131887368;

	public static final int Widget_MaterialComponents_TimePicker_Display_TextInputLayout = 2131887369;

	public static final int Widget_MaterialComponents_TimePicker_ImageButton = 2131887370;

	public static final int Widget_MaterialComponents_TimePicker_ImageButton_ShapeAppearance = 2131887371;

	public static final int Widget_MaterialComponents_Toolbar = 2131887372;

	public static final int Widget_MaterialComponents_Toolbar_Primary = 2131887373;

	public static final int Widget_MaterialComponents_Toolbar_PrimarySurface = 2131887374;

	public static final int Widget_MaterialComponents_Toolbar_Surface = 2131887375;

	public static final int Widget_MaterialComponents_Tooltip = 2131887376;

	/**
	 * 2131887377, the last name that begins with an uppercase letter. Every field below starts
	 * with a lowercase letter and holds a higher value.
	 */
	public static final int Widget_Support_CoordinatorLayout = 2131887377;

	/**
	 * Lowercase names: 24 entries, 2131887378 to 2131887401, from anim_inspect_dialog to
	 * ttlive_right_dialog_anim.
	 */
	public static final int anim_inspect_dialog = 2131887378;

	public static final int app_skin_base = 2131887379;

	public static final int bottom_sheet_anime = 2131887380;

	public static final int button_wrapper_style = 2131887381;

	public static final int commerce_dialog_dim_non_enter_animation = 2131887382;

	public static final int ec_plugin_progress_dialog = 2131887383;

	public static final int ec_sku_prerender_dialog_anim = 2131887384;

	/**
	 * Four ksad names, 2131887385 to 2131887388.
	 */
	public static final int ksad_LiveSubscriberAvatar = 2131887385;

	public static final int ksad_RewardCardBtnInstall = 2131887386;

	public static final int ksad_RewardCardTag = 2131887387;

	public static final int ksad_RewardCardTagWhite = 2131887388;

	/**
	 * Five tt_appdownloader names, 2131887389 to 2131887393, then ttdownloader_translucent_dialog
	 * at 2131887394.
	 */
	public static final int tt_appdownloader_style_detail_download_progress_bar = 2131887389;

	public static final int tt_appdownloader_style_notification_text = 2131887390;

	public static final int tt_appdownloader_style_notification_title = 2131887391;

	public static final int tt_appdownloader_style_progress_bar = 2131887392;

	public static final int tt_appdownloader_style_progress_bar_new = 2131887393;

	public static final int ttdownloader_translucent_dialog = 2131887394;

	/**
	 * Seven ttlive names, 2131887395 to 2131887401.
	 */
	public static final int ttlive_PopupWindowAnimationStyle = 2131887395;

	public static final int ttlive_bottom_dialog_anim = 2131887396;

	public static final int ttlive_bottom_dialog_anim_fast = 2131887397;

	public static final int ttlive_bottom_dialog_anim_normal = 2131887398;

	public static final int ttlive_comb_dialog_anim = 2131887399;

	public static final int ttlive_dialog_popup_animation = 2131887400;

	/**
	 * 2131887401 is the highest value in the class, 15596246 below Integer.MAX_VALUE, so every
	 * value fits a positive int. Because callers hold copies of these numbers, changing any value
	 * or name here takes effect for them only once they are compiled again.
	 */
	public static final int ttlive_right_dialog_anim = 2131887401;
}
