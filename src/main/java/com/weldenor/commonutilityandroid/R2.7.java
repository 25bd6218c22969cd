package com.weldenor.commonutilityandroid;

/**
 * Generated resource-ID constants, grouped in nested classes by resource type.
 */
public final class R2 {

    /**
     * Each value is a constant initialised from a literal, so Java copies it into every class that
     * reads it at compile time. Any class that uses these fields must be recompiled after the
     * numbers change, or it keeps the old ones.
     */
    public static final class bool {
        /**
         * The bool IDs run without gaps from 930 to 935, in alphabetical order of name. The color
         * IDs carry on straight after, from 936. A new bool entry would shift every color value by
         * one.
         */
        public static final int abc_action_bar_embed_tabs = 930;
        public static final int abc_allow_stacked_button_bar = 931;
        public static final int abc_config_actionMenuItemAllCaps = 932;
        public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 933;
        /**
         * Like every entry here, this is an identifier for a resource, not the resource's own
         * value. Comparing it with true or false, or using it as a flag, tells nothing about what
         * the resource holds.
         */
        public static final int is_tablet = 934;
        public static final int mtrl_btn_textappearance_all_caps = 935;
    }

    /**
     * The color IDs run without gaps from 936 to 1136, sorted by name, with one number per name.
     * Inserting or removing a name renumbers every entry after it in the block.
     */
    public static final class color {
        public static final int abc_background_cache_hint_selector_material_dark = 936;
        public static final int abc_background_cache_hint_selector_material_light = 937;
        public static final int abc_btn_colored_borderless_text_material = 938;
        public static final int abc_btn_colored_text_material = 939;
        public static final int abc_color_highlight_material = 940;
        public static final int abc_hint_foreground_material_dark = 941;
        public static final int abc_hint_foreground_material_light = 942;
        public static final int abc_input_method_navigation_guard = 943;
        public static final int abc_primary_text_disable_only_material_dark = 944;
        public static final int abc_primary_text_disable_only_material_light = 945;
        public static final int abc_primary_text_material_dark = 946;
        public static final int abc_primary_text_material_light = 947;
        public static final int abc_search_url_text = 948;
        public static final int abc_search_url_text_normal = 949;
        public static final int abc_search_url_text_pressed = 950;
        public static final int abc_search_url_text_selected = 951;
        public static final int abc_secondary_text_material_dark = 952;
        public static final int abc_secondary_text_material_light = 953;
        public static final int abc_tint_btn_checkable = 954;
        public static final int abc_tint_default = 955;
        public static final int abc_tint_edittext = 956;
        public static final int abc_tint_seek_thumb = 957;
        public static final int abc_tint_spinner = 958;
        public static final int abc_tint_switch_track = 959;
        public static final int accent_material_dark = 960;
        public static final int accent_material_light = 961;
        public static final int background_floating_material_dark = 962;
        public static final int background_floating_material_light = 963;
        public static final int background_material_dark = 964;
        public static final int background_material_light = 965;
        public static final int bright_foreground_disabled_material_dark = 966;
        public static final int bright_foreground_disabled_material_light = 967;
        public static final int bright_foreground_inverse_material_dark = 968;
        public static final int bright_foreground_inverse_material_light = 969;
        public static final int bright_foreground_material_dark = 970;
        public static final int bright_foreground_material_light = 971;
        public static final int button_material_dark = 972;
        public static final int button_material_light = 973;
        public static final int cardview_dark_background = 974;
        public static final int cardview_light_background = 975;
        public static final int cardview_shadow_end_color = 976;
        public static final int cardview_shadow_start_color = 977;
        public static final int checkbox_themeable_attribute_color = 978;
        public static final int design_bottom_navigation_shadow_color = 979;
        public static final int design_box_stroke_color = 980;
        public static final int design_dark_default_color_background = 981;
        public static final int design_dark_default_color_error = 982;
        public static final int design_dark_default_color_on_background = 983;
        public static final int design_dark_default_color_on_error = 984;
        public static final int design_dark_default_color_on_primary = 985;
        public static final int design_dark_default_color_on_secondary = 986;
        public static final int design_dark_default_color_on_surface = 987;
        public static final int design_dark_default_color_primary = 988;
        public static final int design_dark_default_color_primary_dark = 989;
        public static final int design_dark_default_color_primary_variant = 990;
        public static final int design_dark_default_color_secondary = 991;
        public static final int design_dark_default_color_secondary_variant = 992;
        public static final int design_dark_default_color_surface = 993;
        public static final int design_default_color_background = 994;
        public static final int design_default_color_error = 995;
        public static final int design_default_color_on_background = 996;
        public static final int design_default_color_on_error = 997;
        public static final int design_default_color_on_primary = 998;
        public static final int design_default_color_on_secondary = 999;
        public static final int design_default_color_on_surface = 1000;
        public static final int design_default_color_primary = 1001;
        public static final int design_default_color_primary_dark = 1002;
        public static final int design_default_color_primary_variant = 1003;
        public static final int design_default_color_secondary = 1004;
        public static final int design_default_color_secondary_variant = 1005;
        public static final int design_default_color_surface = 1006;
        public static final int design_error = 1007;
        public static final int design_fab_shadow_end_color = 1008;
        public static final int design_fab_shadow_mid_color = 1009;
        public static final int design_fab_shadow_start_color = 1010;
        public static final int design_fab_stroke_end_inner_color = 1011;
        public static final int design_fab_stroke_end_outer_color = 1012;
        public static final int design_fab_stroke_top_inner_color = 1013;
        public static final int design_fab_stroke_top_outer_color = 1014;
        public static final int design_icon_tint = 1015;
        public static final int design_snackbar_background_color = 1016;
        public static final int dim_foreground_disabled_material_dark = 1017;
        public static final int dim_foreground_disabled_material_light = 1018;
        public static final int dim_foreground_material_dark = 1019;
        public static final int dim_foreground_material_light = 1020;
        public static final int error_color_material = 1021;
        public static final int error_color_material_dark = 1022;
        public static final int error_color_material_light = 1023;
        public static final int foreground_material_dark = 1024;
        public static final int foreground_material_light = 1025;
        public static final int highlighted_text_material_dark = 1026;
        public static final int highlighted_text_material_light = 1027;
        /**
         * Names sort as plain strings, not by number. This is why material_grey_50 (1035) comes
         * after material_grey_300 (1034). Anything that assumes ascending IDs follow ascending
         * shade numbers will misorder these.
         */
        public static final int material_blue_grey_800 = 1028;
        public static final int material_blue_grey_900 = 1029;
        public static final int material_blue_grey_950 = 1030;
        public static final int material_deep_teal_200 = 1031;
        public static final int material_deep_teal_500 = 1032;
        public static final int material_grey_100 = 1033;
        public static final int material_grey_300 = 1034;
        public static final int material_grey_50 = 1035;
        public static final int material_grey_600 = 1036;
        public static final int material_grey_800 = 1037;
        public static final int material_grey_850 = 1038;
        public static final int material_grey_900 = 1039;
        public static final int material_on_background_disabled = 1040;
        public static final int material_on_background_emphasis_high_type = 1041;
        public static final int material_on_background_emphasis_medium = 1042;
        public static final int material_on_primary_disabled = 1043;
        public static final int material_on_primary_emphasis_high_type = 1044;
        public static final int material_on_primary_emphasis_medium = 1045;
        public static final int material_on_surface_disabled = 1046;
        public static final int material_on_surface_emphasis_high_type = 1047;
        public static final int material_on_surface_emphasis_medium = 1048;
        public static final int material_slider_active_tick_marks_color = 1049;
        public static final int material_slider_active_track_color = 1050;
        public static final int material_slider_halo_color = 1051;
        public static final int material_slider_inactive_tick_marks_color = 1052;
        public static final int material_slider_inactive_track_color = 1053;
        public static final int material_slider_thumb_color = 1054;
        public static final int mtrl_bottom_nav_colored_item_tint = 1055;
        public static final int mtrl_bottom_nav_colored_ripple_color = 1056;
        public static final int mtrl_bottom_nav_item_tint = 1057;
        public static final int mtrl_bottom_nav_ripple_color = 1058;
        public static final int mtrl_btn_bg_color_selector = 1059;
        public static final int mtrl_btn_ripple_color = 1060;
        public static final int mtrl_btn_stroke_color_selector = 1061;
        public static final int mtrl_btn_text_btn_bg_color_selector = 1062;
        public static final int mtrl_btn_text_btn_ripple_color = 1063;
        public static final int mtrl_btn_text_color_disabled = 1064;
        public static final int mtrl_btn_text_color_selector = 1065;
        public static final int mtrl_btn_transparent_bg_color = 1066;
        public static final int mtrl_calendar_item_stroke_color = 1067;
        public static final int mtrl_calendar_selected_range = 1068;
        public static final int mtrl_card_view_foreground = 1069;
        public static final int mtrl_card_view_ripple = 1070;
        public static final int mtrl_chip_background_color = 1071;
        public static final int mtrl_chip_close_icon_tint = 1072;
        public static final int mtrl_chip_ripple_color = 1073;
        public static final int mtrl_chip_surface_color = 1074;
        public static final int mtrl_chip_text_color = 1075;
        public static final int mtrl_choice_chip_background_color = 1076;
        public static final int mtrl_choice_chip_ripple_color = 1077;
        public static final int mtrl_choice_chip_text_color = 1078;
        public static final int mtrl_error = 1079;
        public static final int mtrl_fab_bg_color_selector = 1080;
        public static final int mtrl_fab_icon_text_color_selector = 1081;
        public static final int mtrl_fab_ripple_color = 1082;
        public static final int mtrl_filled_background_color = 1083;
        public static final int mtrl_filled_icon_tint = 1084;
        public static final int mtrl_filled_stroke_color = 1085;
        public static final int mtrl_indicator_text_color = 1086;
        public static final int mtrl_navigation_item_background_color = 1087;
        public static final int mtrl_navigation_item_icon_tint = 1088;
        public static final int mtrl_navigation_item_text_color = 1089;
        public static final int mtrl_on_primary_text_btn_text_color_selector = 1090;
        public static final int mtrl_outlined_icon_tint = 1091;
        public static final int mtrl_outlined_stroke_color = 1092;
        public static final int mtrl_popupmenu_overlay_color = 1093;
        public static final int mtrl_scrim_color = 1094;
        public static final int mtrl_tabs_colored_ripple_color = 1095;
        public static final int mtrl_tabs_icon_color_selector = 1096;
        public static final int mtrl_tabs_icon_color_selector_colored = 1097;
        public static final int mtrl_tabs_legacy_text_color_selector = 1098;
        public static final int mtrl_tabs_ripple_color = 1099;
        public static final int mtrl_text_btn_text_color_selector = 1100;
        public static final int mtrl_textinput_default_box_stroke_color = 1101;
        public static final int mtrl_textinput_disabled_color = 1102;
        public static final int mtrl_textinput_filled_box_default_background_color = 1103;
        public static final int mtrl_textinput_focused_box_stroke_color = 1104;
        public static final int mtrl_textinput_hovered_box_stroke_color = 1105;
        public static final int notification_action_color_filter = 1106;
        public static final int notification_icon_bg_color = 1107;
        public static final int primary_dark_material_dark = 1108;
        public static final int primary_dark_material_light = 1109;
        public static final int primary_material_dark = 1110;
        public static final int primary_material_light = 1111;
        public static final int primary_text_default_material_dark = 1112;
        public static final int primary_text_default_material_light = 1113;
        public static final int primary_text_disabled_material_dark = 1114;
        public static final int primary_text_disabled_material_light = 1115;
        public static final int radio_button_selected_color = 1116;
        public static final int radio_button_unselected_color = 1117;
        /**
         * The value is the resource's ID, not a packed ARGB color. Passing 1118 where a color int
         * is expected produces a near-transparent, almost black color, not the named one.
         */
        public static final int red = 1118;
        /**
         * The constant name must match the resource name exactly, spelling included. Renaming it
         * here alone breaks every reference by name, and the constant no longer lines up with the
         * resource.
         */
        public static final int rippelColor = 1119;
        public static final int ripple_material_dark = 1120;
        public static final int ripple_material_light = 1121;
        public static final int secondary_text_default_material_dark = 1122;
        public static final int secondary_text_default_material_light = 1123;
        public static final int secondary_text_disabled_material_dark = 1124;
        public static final int secondary_text_disabled_material_light = 1125;
        public static final int switch_thumb_disabled_material_dark = 1126;
        public static final int switch_thumb_disabled_material_light = 1127;
        public static final int switch_thumb_material_dark = 1128;
        public static final int switch_thumb_material_light = 1129;
        public static final int switch_thumb_normal_material_dark = 1130;
        public static final int switch_thumb_normal_material_light = 1131;
        /**
         * Entries with a test_ prefix get numbers in the same sequence as the rest. Removing them
         * would still renumber every later color.
         */
        public static final int test_mtrl_calendar_day = 1132;
        public static final int test_mtrl_calendar_day_selected = 1133;
        public static final int tooltip_background_dark = 1134;
        public static final int tooltip_background_light = 1135;
        public static final int webview_default_color = 1136;
    }

    /**
     * The attr IDs start at 33 and run without gaps, sorted by name, to 280 in this listing. They
     * sit below the bool and color ranges, so none of the numbers shown overlap across these three
     * classes.
     */
    public static final class attr {
        public static final int actionBarDivider = 33;
        public static final int actionBarItemBackground = 34;
        public static final int actionBarPopupTheme = 35;
        public static final int actionBarSize = 36;
        public static final int actionBarSplitStyle = 37;
        public static final int actionBarStyle = 38;
        public static final int actionBarTabBarStyle = 39;
        public static final int actionBarTabStyle = 40;
        public static final int actionBarTabTextStyle = 41;
        public static final int actionBarTheme = 42;
        public static final int actionBarWidgetTheme = 43;
        public static final int actionButtonStyle = 44;
        public static final int actionDropDownStyle = 45;
        public static final int actionLayout = 46;
        public static final int actionMenuTextAppearance = 47;
        public static final int actionMenuTextColor = 48;
        public static final int actionModeBackground = 49;
        public static final int actionModeCloseButtonStyle = 50;
        public static final int actionModeCloseDrawable = 51;
        public static final int actionModeCopyDrawable = 52;
        public static final int actionModeCutDrawable = 53;
        public static final int actionModeFindDrawable = 54;
        public static final int actionModePasteDrawable = 55;
        public static final int actionModePopupWindowStyle = 56;
        public static final int actionModeSelectAllDrawable = 57;
        public static final int actionModeShareDrawable = 58;
        public static final int actionModeSplitBackground = 59;
        public static final int actionModeStyle = 60;
        public static final int actionModeWebSearchDrawable = 61;
        public static final int actionOverflowButtonStyle = 62;
        public static final int actionOverflowMenuStyle = 63;
        public static final int actionProviderClass = 64;
        public static final int actionTextColorAlpha = 65;
        public static final int actionViewClass = 66;
        public static final int activityChooserViewStyle = 67;
        public static final int alertDialogButtonGroupStyle = 68;
        public static final int alertDialogCenterButtons = 69;
        public static final int alertDialogStyle = 70;
        public static final int alertDialogTheme = 71;
        public static final int alignmentMode = 72;
        public static final int allowStacking = 73;
        public static final int alpha = 74;
        public static final int alphabeticModifiers = 75;
        public static final int altSrc = 76;
        public static final int analyticsEnabled = 77;
        /**
         * Underscores in a name are kept as written. The lookup is exact-match on the name, so
         * animate_relativeTo and a camel-case spelling would be two different constants.
         */
        public static final int animate_relativeTo = 78;
        public static final int animation = 79;
        public static final int animationMode = 80;
        public static final int appBarLayoutStyle = 81;
        public static final int applyMotionScene = 82;
        public static final int arcMode = 83;
        public static final int arrowHeadLength = 84;
        public static final int arrowShaftLength = 85;
        public static final int attributeName = 86;
        public static final int autoCompleteTextViewStyle = 87;
        public static final int autoSizeMaxTextSize = 88;
        public static final int autoSizeMinTextSize = 89;
        public static final int autoSizePresetSizes = 90;
        public static final int autoSizeStepGranularity = 91;
        public static final int autoSizeTextType = 92;
        public static final int autoSwipeOutDisabled = 93;
        public static final int autoTransition = 94;
        public static final int background = 95;
        public static final int backgroundColor = 96;
        public static final int backgroundInsetBottom = 97;
        public static final int backgroundInsetEnd = 98;
        public static final int backgroundInsetStart = 99;
        public static final int backgroundInsetTop = 100;
        public static final int backgroundOverlayColorAlpha = 101;
        public static final int backgroundSplit = 102;
        public static final int backgroundStacked = 103;
        public static final int backgroundTint = 104;
        public static final int backgroundTintMode = 105;
        public static final int badgeGravity = 106;
        public static final int badgeStyle = 107;
        public static final int badgeTextColor = 108;
        public static final int barLength = 109;
        public static final int barrierAllowsGoneWidgets = 110;
        public static final int barrierDirection = 111;
        public static final int barrierMargin = 112;
        public static final int behavior_autoHide = 113;
        public static final int behavior_autoShrink = 114;
        public static final int behavior_draggable = 115;
        public static final int behavior_expandedOffset = 116;
        public static final int behavior_fitToContents = 117;
        public static final int behavior_halfExpandedRatio = 118;
        public static final int behavior_hideable = 119;
        public static final int behavior_overlapTop = 120;
        public static final int behavior_peekHeight = 121;
        public static final int behavior_saveFlags = 122;
        public static final int behavior_skipCollapsed = 123;
        public static final int borderWidth = 124;
        public static final int borderlessButtonStyle = 125;
        public static final int bottomAppBarStyle = 126;
        public static final int bottomDrawable = 127;
        public static final int bottomDrawableTint = 128;
        public static final int bottomNavigationStyle = 129;
        public static final int bottomSheetDialogTheme = 130;
        public static final int bottomSheetStyle = 131;
        public static final int boxBackgroundColor = 132;
        public static final int boxBackgroundMode = 133;
        public static final int boxCollapsedPaddingTop = 134;
        public static final int boxCornerRadiusBottomEnd = 135;
        public static final int boxCornerRadiusBottomStart = 136;
        public static final int boxCornerRadiusTopEnd = 137;
        public static final int boxCornerRadiusTopStart = 138;
        public static final int boxStrokeColor = 139;
        public static final int boxStrokeErrorColor = 140;
        public static final int boxStrokeWidth = 141;
        public static final int boxStrokeWidthFocused = 142;
        public static final int brightness = 143;
        public static final int buttonBarButtonStyle = 144;
        public static final int buttonBarNegativeButtonStyle = 145;
        public static final int buttonBarNeutralButtonStyle = 146;
        public static final int buttonBarPositiveButtonStyle = 147;
        public static final int buttonBarStyle = 148;
        public static final int buttonCompat = 149;
        public static final int buttonGravity = 150;
        public static final int buttonIconDimen = 151;
        public static final int buttonPanelSideLayout = 152;
        public static final int buttonStyle = 153;
        public static final int buttonStyleSmall = 154;
        public static final int buttonTint = 155;
        public static final int buttonTintMode = 156;
        public static final int canvasHeight = 157;
        public static final int canvasWidth = 158;
        public static final int cardBackgroundColor = 159;
        public static final int cardCornerRadius = 160;
        public static final int cardElevation = 161;
        public static final int cardForegroundColor = 162;
        public static final int cardMaxElevation = 163;
        public static final int cardPreventCornerOverlap = 164;
        public static final int cardUseCompatPadding = 165;
        public static final int cardViewStyle = 166;
        public static final int chainUseRtl = 167;
        public static final int checkboxStyle = 168;
        public static final int checkedButton = 169;
        public static final int checkedChip = 170;
        public static final int checkedIcon = 171;
        public static final int checkedIconEnabled = 172;
        public static final int checkedIconTint = 173;
        public static final int checkedIconVisible = 174;
        public static final int checkedTextViewStyle = 175;
        public static final int chipBackgroundColor = 176;
        public static final int chipCornerRadius = 177;
        public static final int chipEndPadding = 178;
        public static final int chipGroupStyle = 179;
        public static final int chipIcon = 180;
        public static final int chipIconEnabled = 181;
        public static final int chipIconSize = 182;
        public static final int chipIconTint = 183;
        public static final int chipIconVisible = 184;
        public static final int chipMinHeight = 185;
        public static final int chipMinTouchTargetSize = 186;
        public static final int chipSpacing = 187;
        public static final int chipSpacingHorizontal = 188;
        public static final int chipSpacingVertical = 189;
        public static final int chipStandaloneStyle = 190;
        public static final int chipStartPadding = 191;
        public static final int chipStrokeColor = 192;
        public static final int chipStrokeWidth = 193;
        public static final int chipStyle = 194;
        public static final int chipSurfaceColor = 195;
        public static final int circleRadius = 196;
        public static final int clickAction = 197;
        public static final int closeIcon = 198;
        public static final int closeIconEnabled = 199;
        public static final int closeIconEndPadding = 200;
        public static final int closeIconSize = 201;
        public static final int closeIconStartPadding = 202;
        public static final int closeIconTint = 203;
        public static final int closeIconVisible = 204;
        public static final int closeItemLayout = 205;
        public static final int collapseContentDescription = 206;
        public static final int collapseIcon = 207;
        public static final int collapsedTitleGravity = 208;
        public static final int collapsedTitleTextAppearance = 209;
        /**
         * This field shares its name with the nested class color. Inside attr, a bare "color"
         * refers to this int, so code in here must write R2.color to reach the class.
         */
        public static final int color = 210;
        public static final int colorAccent = 211;
        public static final int colorBackgroundFloating = 212;
        public static final int colorButtonNormal = 213;
        public static final int colorControlActivated = 214;
        public static final int colorControlHighlight = 215;
        public static final int colorControlNormal = 216;
        public static final int colorError = 217;
        public static final int colorOnBackground = 218;
        public static final int colorOnError = 219;
        public static final int colorOnPrimary = 220;
        public static final int colorOnPrimarySurface = 221;
        public static final int colorOnSecondary = 222;
        public static final int colorOnSurface = 223;
        public static final int colorPrimary = 224;
        public static final int colorPrimaryDark = 225;
        public static final int colorPrimarySurface = 226;
        public static final int colorPrimaryVariant = 227;
        public static final int colorSecondary = 228;
        public static final int colorSecondaryVariant = 229;
        public static final int colorSurface = 230;
        public static final int colorSwitchThumbNormal = 231;
        public static final int columnCount = 232;
        public static final int columnOrderPreserved = 233;
        public static final int commitIcon = 234;
        public static final int constraintSet = 235;
        public static final int constraintSetEnd = 236;
        public static final int constraintSetStart = 237;
        /**
         * The name is fixed by the resource and has to be used as written.
         */
        public static final int constraint_referenced_ids = 238;
        public static final int constraints = 239;
        public static final int content = 240;
        public static final int contentDescription = 241;
        public static final int contentInsetEnd = 242;
        public static final int contentInsetEndWithActions = 243;
        public static final int contentInsetLeft = 244;
        public static final int contentInsetRight = 245;
        public static final int contentInsetStart = 246;
        public static final int contentInsetStartWithNavigation = 247;
        public static final int contentPadding = 248;
        public static final int contentPaddingBottom = 249;
        public static final int contentPaddingLeft = 250;
        public static final int contentPaddingRight = 251;
        public static final int contentPaddingTop = 252;
        public static final int contentScrim = 253;
        public static final int contrast = 254;
        public static final int controlBackground = 255;
        public static final int coordinatorLayoutStyle = 256;
        public static final int cornerFamily = 257;
        public static final int cornerFamilyBottomLeft = 258;
        public static final int cornerFamilyBottomRight = 259;
        public static final int cornerFamilyTopLeft = 260;
        public static final int cornerFamilyTopRight = 261;
        public static final int cornerRadius = 262;
        public static final int cornerSize = 263;
        public static final int cornerSizeBottomLeft = 264;
        public static final int cornerSizeBottomRight = 265;
        public static final int cornerSizeTopLeft = 266;
        public static final int cornerSizeTopRight = 267;
        public static final int counterEnabled = 268;
        public static final int counterMaxLength = 269;
        public static final int counterOverflowTextAppearance = 270;
        public static final int counterOverflowTextColor = 271;
        public static final int counterTextAppearance = 272;
        public static final int counterTextColor = 273;
        public static final int crossfade = 274;
        public static final int currentState = 275;
        public static final int curveFit = 276;
        public static final int customBoolean = 277;
        public static final int customColorDrawableValue = 278;
        public static final int customColorValue = 279;
        /**
         * The values are plain ints. Nothing in the type system stops an attr ID from being passed
         * where a color or bool ID is expected, and a mix-up only shows up when the lookup runs.
         */
        public static final int customDimension = 280;
    }
}
