/*
 * Defines int constants that name resource entries, with one nested final class per kind: anim,
 * attr, bool, color, drawable, id, string, style and styleable. Nothing here holds state, runs
 * code or depends on call order. Every field is public static final and set from an int literal,
 * so each is a compile-time constant that javac copies into any class that reads it. A changed
 * value therefore reaches callers only after they are recompiled, and the fields are legal as
 * annotation values and switch case labels. Values climb block by block, from anim's 1 up to
 * styleable's 4347, and the shown ranges of the nine blocks never overlap.
 */
package com.weldenor.commonutilityandroid;

/**
 * Resource identifier constants, grouped in nested classes by resource type.
 */
public final class R2 {
  /**
   * Animation entries numbered 1 to 32, each one above the previous, so the last value equals the
   * field count. Taking 33 for a new entry would clash with attr.actionBarDivider, which already
   * holds 33. Any addition here therefore means renumbering the later blocks, or choosing a number
   * outside every range in use, if the blocks are to stay disjoint.
   */
  public static final class anim {
    /**
     * The twelve abc_ entries take 1 through 12 in name order, so within this block a field's
     * value is also its one-based position. For example, abc_popup_enter is the fourth name and
     * holds 4.
     */
    public static final int abc_fade_in = 1;
    public static final int abc_fade_out = 2;
    public static final int abc_grow_fade_in_from_bottom = 3;
    public static final int abc_popup_enter = 4;
    public static final int abc_popup_exit = 5;
    public static final int abc_shrink_fade_out_from_bottom = 6;
    public static final int abc_slide_in_bottom = 7;
    public static final int abc_slide_in_top = 8;
    public static final int abc_slide_out_bottom = 9;
    public static final int abc_slide_out_top = 10;
    public static final int abc_tooltip_enter = 11;
    public static final int abc_tooltip_exit = 12;
    /**
     * blink holds 13 because it sorts after every abc_ name and before every btn_ name. The value
     * is fixed by its literal, though, so renaming the field would not renumber it or its
     * neighbours.
     */
    public static final int blink = 13;
    /**
     * The six btn_checkbox_ entries take 14 to 19, and the six btn_radio_ entries that follow take
     * 20 to 25. Within each group the to_checked and to_on names come before to_unchecked and
     * to_off, because 'c' sorts before 'u' and "on" before "off" only where the shorter text is a
     * prefix.
     */
    public static final int btn_checkbox_to_checked_box_inner_merged_animation = 14;
    public static final int btn_checkbox_to_checked_box_outer_merged_animation = 15;
    public static final int btn_checkbox_to_checked_icon_null_animation = 16;
    public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 17;
    public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 18;
    public static final int btn_checkbox_to_unchecked_icon_null_animation = 19;
    public static final int btn_radio_to_off_mtrl_dot_group_animation = 20;
    public static final int btn_radio_to_off_mtrl_ring_outer_animation = 21;
    public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 22;
    public static final int btn_radio_to_on_mtrl_dot_group_animation = 23;
    public static final int btn_radio_to_on_mtrl_ring_outer_animation = 24;
    public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 25;
    /**
     * The design_ entries take 26 to 29 and the mtrl_ entries take 30 to 32.
     * mtrl_card_lowers_interpolator at 32 is the highest anim value, and the attr block starts
     * directly above it at 33.
     */
    public static final int design_bottom_sheet_slide_in = 26;
    public static final int design_bottom_sheet_slide_out = 27;
    public static final int design_snackbar_in = 28;
    public static final int design_snackbar_out = 29;
    public static final int mtrl_bottom_sheet_slide_in = 30;
    public static final int mtrl_bottom_sheet_slide_out = 31;
    public static final int mtrl_card_lowers_interpolator = 32;
  }

    /**
     * Attribute ids in two runs, each counting up by one: 33 to 280 covers actionBarDivider
     * through customDimension, and 781 to 929 covers subtitleTextColor through yearTodayStyle.
     * Subtracting a run's first value gives a field's place in that run. For example,
     * customDimension is 280 − 33 = 247 places after actionBarDivider.
     */
    public static final class attr {
        /**
         * The eleven actionBar names take 33 to 43. actionBarDivider through actionBarWidgetTheme
         * are in character order, which is why actionBarSize (36) comes before actionBarSplitStyle
         * (37): 'i' sorts before 'p'.
         */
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
        /**
         * The action names continue from 44 (actionButtonStyle) to 66 (actionViewClass). The
         * actionMode ones hold 49 to 61, with actionModeWebSearchDrawable last because 'W' sorts
         * after 'S' in actionModeStyle (60).
         */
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
        /**
         * alpha holds 74 here, while styleable uses its own numbers for ColorStateListItem_alpha
         * and ConstraintSet_android_alpha. The same attribute name does not share one value across
         * blocks.
         */
        public static final int actionOverflowMenuStyle = 63;
        public static final int actionProviderClass = 64;
        public static final int actionTextColorAlpha = 65;
        /**
         * analyticsEnabled is 77, while the styleable constant ExButton_analyticsEnabled is
         * 0x00000dfc, which is 3580. Code that reads one must not be handed the other, since the
         * two numbers share nothing but the name suffix.
         */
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
        public static final int animate_relativeTo = 78;
        public static final int animation = 79;
        public static final int animationMode = 80;
        public static final int appBarLayoutStyle = 81;
        public static final int applyMotionScene = 82;
        public static final int arcMode = 83;
        /**
         * background (95) and its variants run to backgroundTintMode (105). backgroundInsetBottom
         * through backgroundInsetTop take 97 to 100 in character order of Bottom, End, Start and
         * Top.
         */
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
        /**
         * The eleven behavior_ names take 113 to 123. The styleable block has
         * BottomSheetBehavior_Layout_behavior_ constants with the same suffixes but values from
         * 3146. A maintainer who copies between blocks must copy names, not numbers.
         */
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
        /**
         * The box names take 132 to 142. boxCornerRadius BottomEnd, BottomStart, TopEnd and
         * TopStart are 135 to 138 in that order, because "Bottom" sorts before "Top" and "End"
         * before "Start".
         */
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
        /**
         * The button names take 144 to 156. buttonBarButtonStyle (144) through buttonBarStyle
         * (148) come before buttonCompat (149) because "Bar" sorts ahead of "Compat".
         */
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
        /**
         * The card names take 159 to 166. The styleable CardView_ constants carry the same
         * suffixes but hold 3159 onward, so each block must be read on its own terms.
         */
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
        /**
         * The chip names take 176 to 195. chipSpacing (187) precedes chipSpacingHorizontal (188)
         * because a name sorts before any longer name it prefixes.
         */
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
         * Inside R2.attr, a bare color in an expression means this field (210), not the sibling
         * class R2.color. Java prefers a variable over a type of the same simple name, so code in
         * this class that wants the nested class has to write R2.color.
         */
        public static final int color = 210;
        /**
         * The theme color names take 211 to 231. The colorOn names, 218 to 223, come before
         * colorPrimary (224) because 'O' sorts before 'P'. colorPrimaryDark (225) precedes
         * colorPrimarySurface (226) by 'D' before 'S'.
         */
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
        /**
         * constraintSet, constraintSetEnd and constraintSetStart take 235 to 237.
         * constraint_referenced_ids follows at 238 because '_' sorts after every upper-case
         * letter. constraints at 239 comes last because its 's' sorts after '_'.
         */
        public static final int constraintSet = 235;
        public static final int constraintSetEnd = 236;
        public static final int constraintSetStart = 237;
        public static final int constraint_referenced_ids = 238;
        public static final int constraints = 239;
        /**
         * content (240) begins a run of content names that ends at contentScrim (253).
         * contentInset names hold 242 to 247 and contentPadding names hold 248 to 252.
         */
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
        /**
         * The corner names take 257 to 267. The five cornerFamily names (257 to 261) precede
         * cornerRadius (262), and the cornerSize names follow at 263 to 267.
         */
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
        /**
         * The counter names take 268 to 273. counterOverflowTextAppearance (270) comes before
         * counterTextAppearance (272) because 'O' sorts before 'T'.
         */
        public static final int counterEnabled = 268;
        public static final int counterMaxLength = 269;
        public static final int counterOverflowTextAppearance = 270;
        public static final int counterOverflowTextColor = 271;
        public static final int counterTextAppearance = 272;
        public static final int counterTextColor = 273;
        public static final int crossfade = 274;
        public static final int currentState = 275;
        public static final int curveFit = 276;
        /**
         * customBoolean through customDimension take 277 to 280. customDimension, at 280, is the
         * top of the first run of attr values.
         */
        public static final int customBoolean = 277;
        public static final int customColorDrawableValue = 278;
        public static final int customColorValue = 279;
        public static final int customDimension = 280;
    /**
     * Opens the second attr run at 781. Each field from here is one above the one before, up to
     * 929. For example, tabStyle at 813 is 32 places after subtitleTextColor.
     */
    public static final int subtitleTextColor = 781;
    public static final int subtitleTextStyle = 782;
    public static final int suffixText = 783;
    public static final int suffixTextAppearance = 784;
    public static final int suffixTextColor = 785;
    public static final int suggestionRowLayout = 786;
    public static final int switchMinWidth = 787;
    public static final int switchPadding = 788;
    public static final int switchStyle = 789;
    public static final int switchTextAppearance = 790;
    /**
     * The twenty-six tab names take 791 to 816. tabIndicator (796) through tabIndicatorHeight
     * (801) sit together because each later name extends "tabIndicator".
     */
    public static final int tabBackground = 791;
    public static final int tabContentStart = 792;
    public static final int tabGravity = 793;
    public static final int tabIconTint = 794;
    public static final int tabIconTintMode = 795;
    public static final int tabIndicator = 796;
    public static final int tabIndicatorAnimationDuration = 797;
    public static final int tabIndicatorColor = 798;
    public static final int tabIndicatorFullWidth = 799;
    public static final int tabIndicatorGravity = 800;
    public static final int tabIndicatorHeight = 801;
    public static final int tabInlineLabel = 802;
    public static final int tabMaxWidth = 803;
    public static final int tabMinWidth = 804;
    public static final int tabMode = 805;
    public static final int tabPadding = 806;
    public static final int tabPaddingBottom = 807;
    public static final int tabPaddingEnd = 808;
    public static final int tabPaddingStart = 809;
    public static final int tabPaddingTop = 810;
    public static final int tabRippleColor = 811;
    public static final int tabSelectedTextColor = 812;
    public static final int tabStyle = 813;
    public static final int tabTextAppearance = 814;
    public static final int tabTextColor = 815;
    public static final int tabUnboundedRipple = 816;
    public static final int targetId = 817;
    public static final int telltales_tailColor = 818;
    public static final int telltales_tailScale = 819;
    public static final int telltales_velocityMode = 820;
    /**
     * textAllCaps (821) precedes the twenty-two textAppearance names, which take 822 to 843.
     * textAppearanceBody1 and Body2 come first because 'B' sorts before 'C', 'H' and so on.
     */
    public static final int textAllCaps = 821;
    public static final int textAppearanceBody1 = 822;
    public static final int textAppearanceBody2 = 823;
    public static final int textAppearanceButton = 824;
    public static final int textAppearanceCaption = 825;
    public static final int textAppearanceHeadline1 = 826;
    public static final int textAppearanceHeadline2 = 827;
    public static final int textAppearanceHeadline3 = 828;
    public static final int textAppearanceHeadline4 = 829;
    public static final int textAppearanceHeadline5 = 830;
    public static final int textAppearanceHeadline6 = 831;
    public static final int textAppearanceLargePopupMenu = 832;
    public static final int textAppearanceLineHeightEnabled = 833;
    public static final int textAppearanceListItem = 834;
    public static final int textAppearanceListItemSecondary = 835;
    public static final int textAppearanceListItemSmall = 836;
    public static final int textAppearanceOverline = 837;
    public static final int textAppearancePopupMenuHeader = 838;
    public static final int textAppearanceSearchResultSubtitle = 839;
    public static final int textAppearanceSearchResultTitle = 840;
    public static final int textAppearanceSmallPopupMenu = 841;
    public static final int textAppearanceSubtitle1 = 842;
    public static final int textAppearanceSubtitle2 = 843;
    public static final int textColorAlertDialogListItem = 844;
    public static final int textColorSearchUrl = 845;
    public static final int textEndPadding = 846;
    public static final int textInputStyle = 847;
    public static final int textLocale = 848;
    public static final int textStartPadding = 849;
    /**
     * theme is 850 and themeLineHeight 851. styleable has View_theme at 4340 and
     * View_android_theme at 4337, each with its own value.
     */
    public static final int theme = 850;
    public static final int themeLineHeight = 851;
    public static final int thickness = 852;
    public static final int thumbColor = 853;
    public static final int thumbElevation = 854;
    public static final int thumbRadius = 855;
    public static final int thumbTextPadding = 856;
    public static final int thumbTint = 857;
    public static final int thumbTintMode = 858;
    /**
     * The six tick names take 859 to 864. tickColor is followed by tickColorActive and
     * tickColorInactive, and then tickMark and its tint fields.
     */
    public static final int tickColor = 859;
    public static final int tickColorActive = 860;
    public static final int tickColorInactive = 861;
    public static final int tickMark = 862;
    public static final int tickMarkTint = 863;
    public static final int tickMarkTintMode = 864;
    public static final int tint = 865;
    public static final int tintMode = 866;
    /**
     * The title names take 867 to 877. titleMargin (869) precedes titleMarginBottom through
     * titleMarginTop (870 to 873), and titleMargins (874) comes after them because its 's' sorts
     * after 'T'.
     */
    public static final int title = 867;
    public static final int titleEnabled = 868;
    public static final int titleMargin = 869;
    public static final int titleMarginBottom = 870;
    public static final int titleMarginEnd = 871;
    public static final int titleMarginStart = 872;
    public static final int titleMarginTop = 873;
    public static final int titleMargins = 874;
    public static final int titleTextAppearance = 875;
    public static final int titleTextColor = 876;
    public static final int titleTextStyle = 877;
    public static final int toolbarId = 878;
    public static final int toolbarNavigationButtonStyle = 879;
    public static final int toolbarStyle = 880;
    public static final int tooltipForegroundColor = 881;
    public static final int tooltipFrameBackground = 882;
    public static final int tooltipStyle = 883;
    public static final int tooltipText = 884;
    public static final int topDrawable = 885;
    public static final int topDrawableTint = 886;
    public static final int touchAnchorId = 887;
    public static final int touchAnchorSide = 888;
    public static final int touchRegionId = 889;
    /**
     * The track names take 890 to 896. track (890) comes before trackColor (891) as a prefix of
     * it.
     */
    public static final int track = 890;
    public static final int trackColor = 891;
    public static final int trackColorActive = 892;
    public static final int trackColorInactive = 893;
    public static final int trackHeight = 894;
    public static final int trackTint = 895;
    public static final int trackTintMode = 896;
    public static final int transitionDisable = 897;
    public static final int transitionEasing = 898;
    public static final int transitionPathRotate = 899;
    public static final int triggerId = 900;
    public static final int triggerReceiver = 901;
    public static final int triggerSlack = 902;
    public static final int ttcIndex = 903;
    public static final int useCompatPadding = 904;
    public static final int useDefaultMargins = 905;
    public static final int useMaterialThemeColors = 906;
    public static final int verticalOffset = 907;
    public static final int viewInflaterClass = 908;
    public static final int visibilityMode = 909;
    public static final int voiceIcon = 910;
    /**
     * The wave names take 912 to 916. The KeyCycle_ and KeyTimeCycle_ styleable constants carry
     * similar suffixes under far larger values.
     */
    public static final int warmth = 911;
    public static final int waveDecay = 912;
    public static final int waveOffset = 913;
    public static final int wavePeriod = 914;
    public static final int waveShape = 915;
    public static final int waveVariesBy = 916;
    /**
     * The ten window names take 917 to 926. windowFixedHeightMajor through windowMinWidthMinor
     * pair Major before Minor, because 'a' sorts before 'i'.
     */
    public static final int windowActionBar = 917;
    public static final int windowActionBarOverlay = 918;
    public static final int windowActionModeOverlay = 919;
    public static final int windowFixedHeightMajor = 920;
    public static final int windowFixedHeightMinor = 921;
    public static final int windowFixedWidthMajor = 922;
    public static final int windowFixedWidthMinor = 923;
    public static final int windowMinWidthMajor = 924;
    public static final int windowMinWidthMinor = 925;
    public static final int windowNoTitle = 926;
    /**
     * The three year names close attr at 927 to 929. bool's first value, 930, is the next number.
     */
    public static final int yearSelectedStyle = 927;
    public static final int yearStyle = 928;
    public static final int yearTodayStyle = 929;
    }

    /**
     * Six entries numbered 930 to 935. They are ints, not booleans, and Java will not turn an int
     * into a boolean, so a line like if (R2.bool.is_tablet) does not compile. The constant only
     * names the entry.
     */
    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 930;
        public static final int abc_allow_stacked_button_bar = 931;
        public static final int abc_config_actionMenuItemAllCaps = 932;
        public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 933;
        /**
         * is_tablet holds 934. It sits between the abc_config names and
         * mtrl_btn_textappearance_all_caps because 'i' falls between 'a' and 'm'.
         */
        public static final int is_tablet = 934;
        public static final int mtrl_btn_textappearance_all_caps = 935;
    }

    /**
     * Color entries numbered 936 to 1136, one step per field. Each value is just its place in that
     * count. For example, red is 1118 only because it follows radio_button_unselected_color at
     * 1117.
     */
    public static final class color {
        /**
         * The abc_ color names take 936 to 959. In every _dark/_light pair shown here, the _dark
         * name is one below its twin, because 'd' sorts before 'l'. For example,
         * abc_hint_foreground_material_dark is 941 and its light twin is 942.
         */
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
        /**
         * accent, background and bright_foreground pairs keep the dark-below-light rule. For
         * example, accent_material_dark is 960, accent_material_light is 961, and
         * background_material_dark is 964.
         */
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
        /**
         * The cardview names take 974 to 977. cardview_dark_background (974) and
         * cardview_light_background (975) again put dark one below light.
         */
        public static final int cardview_dark_background = 974;
        public static final int cardview_light_background = 975;
        public static final int cardview_shadow_end_color = 976;
        public static final int cardview_shadow_start_color = 977;
        public static final int checkbox_themeable_attribute_color = 978;
        /**
         * The design_ names take 979 to 1016. The thirteen design_dark_default_color_ names (981
         * to 993) and the thirteen design_default_color_ names (994 to 1006) use the same suffixes
         * in the same order. Each matching pair is therefore 13 apart: for example, primary is 988
         * and 1001.
         */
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
        /**
         * The dim_foreground pairs take 1017 to 1020, and error_color_material through foreground
         * and highlighted_text run to 1027, keeping dark below light. error_color_material (1021)
         * precedes its _dark variant as a prefix of it.
         */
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
         * The material_ names take 1028 to 1054. Digits in names sort as characters, not numbers.
         * That is why material_grey_50 (1035) lands after material_grey_300 (1034) and before
         * material_grey_600 (1036).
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
        /**
         * The six material_slider_ names take 1049 to 1054. active names come before halo, and
         * inactive names before thumb, by first letter.
         */
        public static final int material_slider_active_tick_marks_color = 1049;
        public static final int material_slider_active_track_color = 1050;
        public static final int material_slider_halo_color = 1051;
        public static final int material_slider_inactive_tick_marks_color = 1052;
        public static final int material_slider_inactive_track_color = 1053;
        public static final int material_slider_thumb_color = 1054;
        /**
         * The mtrl_ color names take 1055 to 1105. mtrl_bottom_nav names come first at 1055 to
         * 1058, and mtrl_textinput names last at 1101 to 1105.
         */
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
        /**
         * mtrl_calendar_item_stroke_color (1067) and mtrl_calendar_selected_range (1068) sit
         * between the mtrl_btn names and mtrl_card_view names because "cal" sorts before "car".
         */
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
        /**
         * notification_action_color_filter and notification_icon_bg_color take 1106 and 1107. The
         * primary pairs that follow, 1108 to 1115, put dark below light.
         */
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
         * red (1118) and rippelColor (1119) come before ripple_material_dark (1120). rippelColor
         * sorts first because its fifth letter 'e' comes before the 'l' of ripple.
         */
        public static final int red = 1118;
        public static final int rippelColor = 1119;
        public static final int ripple_material_dark = 1120;
        public static final int ripple_material_light = 1121;
        public static final int secondary_text_default_material_dark = 1122;
        public static final int secondary_text_default_material_light = 1123;
        public static final int secondary_text_disabled_material_dark = 1124;
        public static final int secondary_text_disabled_material_light = 1125;
        /**
         * The switch_thumb pairs take 1126 to 1131 with dark below light: disabled, then material,
         * then normal.
         */
        public static final int switch_thumb_disabled_material_dark = 1126;
        public static final int switch_thumb_disabled_material_light = 1127;
        public static final int switch_thumb_material_dark = 1128;
        public static final int switch_thumb_material_light = 1129;
        public static final int switch_thumb_normal_material_dark = 1130;
        public static final int switch_thumb_normal_material_light = 1131;
        /**
         * test_mtrl_calendar_day (1132) precedes test_mtrl_calendar_day_selected (1133) as its
         * prefix. The tooltip pair takes 1134 and 1135.
         */
        public static final int test_mtrl_calendar_day = 1132;
        public static final int test_mtrl_calendar_day_selected = 1133;
        public static final int tooltip_background_dark = 1134;
        public static final int tooltip_background_light = 1135;
        /**
         * webview_default_color, at 1136, is the highest color value.
         */
        public static final int webview_default_color = 1136;
    }

  /**
   * Drawable entries numbered 1485 to 1627, one step per field, spread over every second line. The
   * range starts above every color value and ends just below id's first value, 1628, so no
   * drawable shares a number with another block.
   */
  public static final class drawable {
    /**
     * The abc_ drawables take 1485 to 1570. Their names sort by character, so the abc_btn names
     * (1487 to 1499) come before abc_cab (1500 to 1502) and abc_control (1503).
     */
    public static final int abc_ab_share_pack_mtrl_alpha=1485;

    public static final int abc_action_bar_item_background_material=1486;

    public static final int abc_btn_borderless_material=1487;

    public static final int abc_btn_check_material=1488;

    public static final int abc_btn_check_material_anim=1489;

    /**
     * The numeric endings _000 and _015 are parts of the name, and they sort as text.
     * abc_btn_check_to_on_mtrl_000 (1490) precedes _015 (1491) because '0' sorts before '1' in the
     * second digit.
     */
    public static final int abc_btn_check_to_on_mtrl_000=1490;

    public static final int abc_btn_check_to_on_mtrl_015=1491;

    public static final int abc_btn_colored_material=1492;

    public static final int abc_btn_default_mtrl_shape=1493;

    public static final int abc_btn_radio_material=1494;

    public static final int abc_btn_radio_material_anim=1495;

    public static final int abc_btn_radio_to_on_mtrl_000=1496;

    public static final int abc_btn_radio_to_on_mtrl_015=1497;

    /**
     * The _00001 and _00012 endings order the same way: 1498 before 1499, compared one character
     * at a time.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001=1498;

    public static final int abc_btn_switch_to_on_mtrl_00012=1499;

    public static final int abc_cab_background_internal_bg=1500;

    public static final int abc_cab_background_top_material=1501;

    public static final int abc_cab_background_top_mtrl_alpha=1502;

    public static final int abc_control_background_material=1503;

    public static final int abc_dialog_material_background=1504;

    public static final int abc_edit_text_material=1505;

    /**
     * The abc_ic names take 1506 to 1524. abc_ic_ab_back_material (1506) comes first because "ab"
     * sorts before "arrow", "clear" and the rest.
     */
    public static final int abc_ic_ab_back_material=1506;

    public static final int abc_ic_arrow_drop_right_black_24dp=1507;

    public static final int abc_ic_clear_material=1508;

    public static final int abc_ic_commit_search_api_mtrl_alpha=1509;

    public static final int abc_ic_go_search_api_material=1510;

    public static final int abc_ic_menu_copy_mtrl_am_alpha=1511;

    public static final int abc_ic_menu_cut_mtrl_alpha=1512;

    public static final int abc_ic_menu_overflow_material=1513;

    public static final int abc_ic_menu_paste_mtrl_am_alpha=1514;

    public static final int abc_ic_menu_selectall_mtrl_alpha=1515;

    public static final int abc_ic_menu_share_mtrl_alpha=1516;

    public static final int abc_ic_search_api_material=1517;

    /**
     * The six star drawables take 1518 to 1523. The three star_black sizes (16dp, 36dp, 48dp) come
     * before the three star_half_black ones because 'b' sorts before 'h'.
     */
    public static final int abc_ic_star_black_16dp=1518;

    public static final int abc_ic_star_black_36dp=1519;

    public static final int abc_ic_star_black_48dp=1520;

    public static final int abc_ic_star_half_black_16dp=1521;

    public static final int abc_ic_star_half_black_36dp=1522;

    public static final int abc_ic_star_half_black_48dp=1523;

    public static final int abc_ic_voice_search_api_material=1524;

    public static final int abc_item_background_holo_dark=1525;

    public static final int abc_item_background_holo_light=1526;

    public static final int abc_list_divider_material=1527;

    public static final int abc_list_divider_mtrl_alpha=1528;

    /**
     * The abc_list names take 1527 to 1538. The selector entries, 1533 to 1538, pair dark before
     * light wherever the names differ only in that suffix.
     */
    public static final int abc_list_focused_holo=1529;

    public static final int abc_list_longpressed_holo=1530;

    public static final int abc_list_pressed_holo_dark=1531;

    public static final int abc_list_pressed_holo_light=1532;

    public static final int abc_list_selector_background_transition_holo_dark=1533;

    public static final int abc_list_selector_background_transition_holo_light=1534;

    public static final int abc_list_selector_disabled_holo_dark=1535;

    public static final int abc_list_selector_disabled_holo_light=1536;

    public static final int abc_list_selector_holo_dark=1537;

    public static final int abc_list_selector_holo_light=1538;

    public static final int abc_menu_hardkey_panel_mtrl_mult=1539;

    public static final int abc_popup_background_mtrl_mult=1540;

    public static final int abc_ratingbar_indicator_material=1541;

    public static final int abc_ratingbar_material=1542;

    public static final int abc_ratingbar_small_material=1543;

    /**
     * The abc_scrubber and abc_seekbar names take 1544 to 1551.
     * abc_scrubber_control_to_pressed_mtrl_000 and _005 hold 1545 and 1546.
     */
    public static final int abc_scrubber_control_off_mtrl_alpha=1544;

    public static final int abc_scrubber_control_to_pressed_mtrl_000=1545;

    public static final int abc_scrubber_control_to_pressed_mtrl_005=1546;

    public static final int abc_scrubber_primary_mtrl_alpha=1547;

    public static final int abc_scrubber_track_mtrl_alpha=1548;

    public static final int abc_seekbar_thumb_material=1549;

    public static final int abc_seekbar_tick_mark_material=1550;

    public static final int abc_seekbar_track_material=1551;

    public static final int abc_spinner_mtrl_am_alpha=1552;

    public static final int abc_spinner_textfield_background_material=1553;

    public static final int abc_switch_thumb_material=1554;

    public static final int abc_switch_track_mtrl_alpha=1555;

    public static final int abc_tab_indicator_material=1556;

    public static final int abc_tab_indicator_mtrl_alpha=1557;

    public static final int abc_text_cursor_material=1558;

    /**
     * The six text-select-handle names take 1559 to 1564, ordered left, middle, right, each dark
     * before light.
     */
    public static final int abc_text_select_handle_left_mtrl_dark=1559;

    public static final int abc_text_select_handle_left_mtrl_light=1560;

    public static final int abc_text_select_handle_middle_mtrl_dark=1561;

    public static final int abc_text_select_handle_middle_mtrl_light=1562;

    public static final int abc_text_select_handle_right_mtrl_dark=1563;

    public static final int abc_text_select_handle_right_mtrl_light=1564;

    public static final int abc_textfield_activated_mtrl_alpha=1565;

    public static final int abc_textfield_default_mtrl_alpha=1566;

    public static final int abc_textfield_search_activated_mtrl_alpha=1567;

    public static final int abc_textfield_search_default_mtrl_alpha=1568;

    public static final int abc_textfield_search_material=1569;

    public static final int abc_vector_test=1570;

    /**
     * avd_hide_password and avd_show_password take 1571 and 1572, ordered by "hide" before "show".
     */
    public static final int avd_hide_password=1571;

    public static final int avd_show_password=1572;

    /**
     * The btn_ drawables take 1573 to 1580. Checkbox names precede radio names, and within each,
     * checked_mtrl precedes checked_to_unchecked because a shorter prefix sorts first.
     */
    public static final int btn_checkbox_checked_mtrl=1573;

    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation=1574;

    public static final int btn_checkbox_unchecked_mtrl=1575;

    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation=1576;

    public static final int btn_radio_off_mtrl=1577;

    public static final int btn_radio_off_to_on_mtrl_animation=1578;

    public static final int btn_radio_on_mtrl=1579;

    public static final int btn_radio_on_to_off_mtrl_animation=1580;

    /**
     * button_text_color is a drawable constant at 1581, so it is read as
     * R2.drawable.button_text_color. Despite its name it is not in the color block, whose numbers
     * stop at 1136.
     */
    public static final int button_text_color=1581;

    /**
     * The design_ drawables take 1582 to 1587. design_ic_visibility (1584) precedes
     * design_ic_visibility_off (1585) as its prefix.
     */
    public static final int design_bottom_navigation_item_background=1582;

    public static final int design_fab_background=1583;

    public static final int design_ic_visibility=1584;

    public static final int design_ic_visibility_off=1585;

    public static final int design_password_eye=1586;

    public static final int design_snackbar_background=1587;

    /**
     * The ic_ drawables take 1588 to 1598. The ic_mtrl_ names come last, at 1595 to 1598, because
     * 'm' follows 'k' of ic_keyboard and the 'm' of ic_menu is followed by 'e', which sorts before
     * 't'.
     */
    public static final int ic_calendar_black_24dp=1588;

    public static final int ic_clear_black_24dp=1589;

    public static final int ic_edit_black_24dp=1590;

    public static final int ic_keyboard_arrow_left_black_24dp=1591;

    public static final int ic_keyboard_arrow_right_black_24dp=1592;

    public static final int ic_menu_arrow_down_black_24dp=1593;

    public static final int ic_menu_arrow_up_black_24dp=1594;

    public static final int ic_mtrl_checked_circle=1595;

    public static final int ic_mtrl_chip_checked_black=1596;

    public static final int ic_mtrl_chip_checked_circle=1597;

    public static final int ic_mtrl_chip_close_circle=1598;

    /**
     * The mtrl_ drawables take 1599 to 1607. mtrl_popupmenu_background (1605) precedes
     * mtrl_popupmenu_background_dark (1606) as its prefix.
     */
    public static final int mtrl_dialog_background=1599;

    public static final int mtrl_dropdown_arrow=1600;

    public static final int mtrl_ic_arrow_drop_down=1601;

    public static final int mtrl_ic_arrow_drop_up=1602;

    public static final int mtrl_ic_cancel=1603;

    public static final int mtrl_ic_error=1604;

    public static final int mtrl_popupmenu_background=1605;

    public static final int mtrl_popupmenu_background_dark=1606;

    public static final int mtrl_tabs_default_indicator=1607;

    /**
     * navigation_empty_icon holds 1608. The notification_ names follow at 1609 to 1619, and
     * notify_panel_notification_icon_bg at 1620 comes after them because "notify" sorts after
     * "notifi".
     */
    public static final int navigation_empty_icon=1608;

    public static final int notification_action_background=1609;

    public static final int notification_bg=1610;

    public static final int notification_bg_low=1611;

    public static final int notification_bg_low_normal=1612;

    public static final int notification_bg_low_pressed=1613;

    public static final int notification_bg_normal=1614;

    public static final int notification_bg_normal_pressed=1615;

    public static final int notification_icon_background=1616;

    public static final int notification_template_icon_bg=1617;

    public static final int notification_template_icon_low_bg=1618;

    public static final int notification_tile_bg=1619;

    public static final int notify_panel_notification_icon_bg=1620;

    /**
     * radio_checked and radio_unchecked take 1621 and 1622. recording_circle and
     * recording_circle_small take 1623 and 1624.
     */
    public static final int radio_checked=1621;

    public static final int radio_unchecked=1622;

    public static final int recording_circle=1623;

    public static final int recording_circle_small=1624;

    /**
     * test_custom_background is 1625. The two tooltip_frame names end the block at 1626 and 1627.
     */
    public static final int test_custom_background=1625;

    public static final int tooltip_frame_dark=1626;

    public static final int tooltip_frame_light=1627;
  }

    /**
     * View id constants, one per id that the library binds, numbered on from the drawable block.
     */
    public static final class id {
        /**
         * action_next (1628) precedes action_prev (1629) because 'n' sorts before 'p'.
         */
        public static final int action_next = 1628;
        public static final int action_prev = 1629;
        /**
         * frameLayout (1630) comes before grid_image (1631) because 'f' sorts before 'g'.
         * Upper-case letters inside a name only matter when two names agree up to that point.
         */
        public static final int frameLayout = 1630;
        public static final int grid_image = 1631;
        /**
         * label, layout and layout_to_swipe take 1632 to 1634. layout precedes layout_to_swipe as
         * its prefix.
         */
        public static final int label = 1632;
        public static final int layout = 1633;
        public static final int layout_to_swipe = 1634;
        /**
         * offline (1635) comes before privacy (1636), which precedes privacy_button (1637).
         */
        public static final int offline = 1635;
        public static final int privacy = 1636;
        public static final int privacy_button = 1637;
        /**
         * The three record_ ids take 1638 to 1640, in the order dot, indicator, timer.
         */
        public static final int record_dot = 1638;
        public static final int record_indicator = 1639;
        public static final int record_timer = 1640;
        /**
         * state_to_swipe, at 1641, is the highest id value.
         */
        public static final int state_to_swipe = 1641;
    }

    /**
     * String entries numbered 2101 to 2195, held in one declaration statement with 95
     * comma-separated declarators that all share the modifiers public static final int. Deleting
     * an entry means fixing the commas around it, and the last one,
     * status_bar_notification_info_overflow, must keep the closing semicolon.
     */
    public static final class string {
        /**
         * AppLanguage is first at 2101 because upper-case letters sort before lower-case ones. The
         * abc_ names then run to abc_toolbar_collapse_description at 2140, and app_name is 2141.
         * The mtrl_picker names span 2158 to 2188, and password and path names take 2189 to 2193.
         */
        public static final int AppLanguage=2101, abc_action_bar_home_description=2102,
        abc_action_bar_up_description=2103, abc_action_menu_overflow_description=2104,
        abc_action_mode_done=2105, abc_activity_chooser_view_see_all=2106,
        abc_activitychooserview_choose_application=2107, abc_capital_off=2108,
        abc_capital_on=2109, abc_font_family_body_1_material=2110,
        abc_font_family_body_2_material=2111, abc_font_family_button_material=2112,
        abc_font_family_caption_material=2113, abc_font_family_display_1_material=2114,
        abc_font_family_display_2_material=2115, abc_font_family_display_3_material=2116,
        abc_font_family_display_4_material=2117, abc_font_family_headline_material=2118,
        abc_font_family_menu_material=2119, abc_font_family_subhead_material=2120,
        abc_font_family_title_material=2121, abc_menu_alt_shortcut_label=2122,
        abc_menu_ctrl_shortcut_label=2123, abc_menu_delete_shortcut_label=2124,
        abc_menu_enter_shortcut_label=2125, abc_menu_function_shortcut_label=2126,
        abc_menu_meta_shortcut_label=2127, abc_menu_shift_shortcut_label=2128,
        abc_menu_space_shortcut_label=2129, abc_menu_sym_shortcut_label=2130,
        abc_prepend_shortcut_label=2131, abc_search_hint=2132,
        abc_searchview_description_clear=2133, abc_searchview_description_query=2134,
        abc_searchview_description_search=2135, abc_searchview_description_submit=2136,
        abc_searchview_description_voice=2137, abc_shareactionprovider_share_with=2138,
        abc_shareactionprovider_share_with_application=2139,
        abc_toolbar_collapse_description=2140, app_name=2141,
        appbar_scrolling_view_behavior=2142, bottom_sheet_behavior=2143,
        character_counter_content_description=2144,
        character_counter_overflowed_content_description=2145,
        character_counter_pattern=2146, chip_text=2147,
        clear_text_end_icon_content_description=2148,
        error_icon_content_description=2149,
        exposed_dropdown_menu_content_description=2150,
        fab_transformation_scrim_behavior=2151, fab_transformation_sheet_behavior=2152,
        hide_bottom_view_on_scroll_behavior=2153, icon_content_description=2154,
        mtrl_badge_numberless_content_description=2155,
        mtrl_chip_close_icon_content_description=2156,
        mtrl_exceed_max_badge_number_suffix=2157,
        mtrl_picker_a11y_next_month=2158, mtrl_picker_a11y_prev_month=2159,
        mtrl_picker_announce_current_selection=2160, mtrl_picker_cancel=2161,
        mtrl_picker_confirm=2162, mtrl_picker_date_header_selected=2163,
        mtrl_picker_date_header_title=2164, mtrl_picker_date_header_unselected=2165,
        mtrl_picker_day_of_week_column_header=2166, mtrl_picker_invalid_format=2167,
        mtrl_picker_invalid_format_example=2168, mtrl_picker_invalid_format_use=2169,
        mtrl_picker_invalid_range=2170,
        mtrl_picker_navigate_to_year_description=2171, mtrl_picker_out_of_range=2172,
        mtrl_picker_range_header_only_end_selected=2173,
        mtrl_picker_range_header_only_start_selected=2174,
        mtrl_picker_range_header_selected=2175, mtrl_picker_range_header_title=2176,
        mtrl_picker_range_header_unselected=2177, mtrl_picker_save=2178,
        mtrl_picker_text_input_date_hint=2179, mtrl_picker_text_input_date_range_end_hint=2180,
        mtrl_picker_text_input_date_range_start_hint=2181,
        mtrl_picker_text_input_day_abbr=2182, mtrl_picker_text_input_month_abbr=2183,
        mtrl_picker_text_input_year_abbr=2184,
        mtrl_picker_toggle_to_calendar_input_mode=2185,
        mtrl_picker_toggle_to_day_selection=2186,
        mtrl_picker_toggle_to_text_input_mode=2187,
        mtrl_picker_toggle_to_year_selection=2188,
        password_toggle_content_description=2189, path_password_eye=2190,
        path_password_eye_mask_strike_through=2191,
        path_password_eye_mask_visible=2192,
        path_password_strike_through=2193, search_menu_title=2194,
        status_bar_notification_info_overflow=2195;
    }

    /**
     * Style entries in two runs: 2196 to 2390 as separate declarations, then 2669 to 2878 inside
     * one multi-declarator statement. In both runs, names joined by underscores sort character by
     * character. Because '_' sorts after every letter, a name that runs on with a letter comes
     * before one that continues with '_'.
     */
    public static final class style {
        public static final int AlertDialog_AppCompat = 2196;
        public static final int AlertDialog_AppCompat_Light = 2197;
        /**
         * AndroidThemeColorAccentYellow, at 2198, lies between the AlertDialog and Animation
         * names. "Al" sorts before "An", and "And" before "Ani".
         */
        public static final int AndroidThemeColorAccentYellow = 2198;
        public static final int Animation_AppCompat_Dialog = 2199;
        public static final int Animation_AppCompat_DropDownUp = 2200;
        public static final int Animation_AppCompat_Tooltip = 2201;
        public static final int Animation_Design_BottomSheetDialog = 2202;
        public static final int Animation_MaterialComponents_BottomSheetDialog = 2203;
        /**
         * The Base_ styles start at 2204 and fill the rest of the first run, up to 2390.
         */
        public static final int Base_AlertDialog_AppCompat = 2204;
        public static final int Base_AlertDialog_AppCompat_Light = 2205;
        public static final int Base_Animation_AppCompat_Dialog = 2206;
        public static final int Base_Animation_AppCompat_DropDownUp = 2207;
        public static final int Base_Animation_AppCompat_Tooltip = 2208;
        public static final int Base_CardView = 2209;
        /**
         * Base_DialogWindowTitleBackground_AppCompat (2210) precedes
         * Base_DialogWindowTitle_AppCompat (2211) because 'B' sorts before '_'. The longer name
         * comes first here.
         */
        public static final int Base_DialogWindowTitleBackground_AppCompat = 2210;
        public static final int Base_DialogWindowTitle_AppCompat = 2211;
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Icon = 2212;
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Panel = 2213;
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Text = 2214;
        /**
         * The Base_TextAppearance names take 2215 to 2266. Base_TextAppearance_AppCompat (2215)
         * leads its group as a prefix of the rest.
         */
        public static final int Base_TextAppearance_AppCompat = 2215;
        public static final int Base_TextAppearance_AppCompat_Body1 = 2216;
        public static final int Base_TextAppearance_AppCompat_Body2 = 2217;
        public static final int Base_TextAppearance_AppCompat_Button = 2218;
        public static final int Base_TextAppearance_AppCompat_Caption = 2219;
        public static final int Base_TextAppearance_AppCompat_Display1 = 2220;
        public static final int Base_TextAppearance_AppCompat_Display2 = 2221;
        public static final int Base_TextAppearance_AppCompat_Display3 = 2222;
        public static final int Base_TextAppearance_AppCompat_Display4 = 2223;
        public static final int Base_TextAppearance_AppCompat_Headline = 2224;
        public static final int Base_TextAppearance_AppCompat_Inverse = 2225;
        public static final int Base_TextAppearance_AppCompat_Large = 2226;
        /**
         * Large_Inverse (2227) precedes Light_Widget_PopupMenu_Large (2228) because "La" sorts
         * before "Li".
         */
        public static final int Base_TextAppearance_AppCompat_Large_Inverse = 2227;
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2228;
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2229;
        public static final int Base_TextAppearance_AppCompat_Medium = 2230;
        public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 2231;
        public static final int Base_TextAppearance_AppCompat_Menu = 2232;
        public static final int Base_TextAppearance_AppCompat_SearchResult = 2233;
        public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 2234;
        public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 2235;
        public static final int Base_TextAppearance_AppCompat_Small = 2236;
        public static final int Base_TextAppearance_AppCompat_Small_Inverse = 2237;
        public static final int Base_TextAppearance_AppCompat_Subhead = 2238;
        public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 2239;
        public static final int Base_TextAppearance_AppCompat_Title = 2240;
        public static final int Base_TextAppearance_AppCompat_Title_Inverse = 2241;
        public static final int Base_TextAppearance_AppCompat_Tooltip = 2242;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 2243;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2244;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2245;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 2246;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2247;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2248;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 2249;
        public static final int Base_TextAppearance_AppCompat_Widget_Button = 2250;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 2251;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = 2252;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 2253;
        public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 2254;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 2255;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 2256;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 2257;
        public static final int Base_TextAppearance_AppCompat_Widget_Switch = 2258;
        public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 2259;
        public static final int Base_TextAppearance_MaterialComponents_Badge = 2260;
        public static final int Base_TextAppearance_MaterialComponents_Button = 2261;
        public static final int Base_TextAppearance_MaterialComponents_Headline6 = 2262;
        public static final int Base_TextAppearance_MaterialComponents_Subtitle2 = 2263;
        public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2264;
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 2265;
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 2266;
        /**
         * The Base_ThemeOverlay names (2267 to 2276) come before the Base_Theme_ names (2277
         * onward) because 'O' sorts before '_'.
         */
        public static final int Base_ThemeOverlay_AppCompat = 2267;
        public static final int Base_ThemeOverlay_AppCompat_ActionBar = 2268;
        public static final int Base_ThemeOverlay_AppCompat_Dark = 2269;
        public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 2270;
        public static final int Base_ThemeOverlay_AppCompat_Dialog = 2271;
        public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 2272;
        public static final int Base_ThemeOverlay_AppCompat_Light = 2273;
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog = 2274;
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert = 2275;
        public static final int Base_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 2276;
        public static final int Base_Theme_AppCompat = 2277;
        public static final int Base_Theme_AppCompat_CompactMenu = 2278;
        public static final int Base_Theme_AppCompat_Dialog = 2279;
        /**
         * Base_Theme_AppCompat_DialogWhenLarge (2280) sorts ahead of
         * Base_Theme_AppCompat_Dialog_Alert (2281) by 'W' before '_'.
         */
        public static final int Base_Theme_AppCompat_DialogWhenLarge = 2280;
        public static final int Base_Theme_AppCompat_Dialog_Alert = 2281;
        public static final int Base_Theme_AppCompat_Dialog_FixedSize = 2282;
        public static final int Base_Theme_AppCompat_Dialog_MinWidth = 2283;
        public static final int Base_Theme_AppCompat_Light = 2284;
        public static final int Base_Theme_AppCompat_Light_DarkActionBar = 2285;
        public static final int Base_Theme_AppCompat_Light_Dialog = 2286;
        public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 2287;
        public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 2288;
        public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 2289;
        public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 2290;
        /**
         * The Base_Theme_MaterialComponents names take 2291 to 2309. Each _Bridge variant follows
         * its base name as a longer form of it.
         */
        public static final int Base_Theme_MaterialComponents = 2291;
        public static final int Base_Theme_MaterialComponents_Bridge = 2292;
        public static final int Base_Theme_MaterialComponents_CompactMenu = 2293;
        public static final int Base_Theme_MaterialComponents_Dialog = 2294;
        public static final int Base_Theme_MaterialComponents_DialogWhenLarge = 2295;
        public static final int Base_Theme_MaterialComponents_Dialog_Alert = 2296;
        public static final int Base_Theme_MaterialComponents_Dialog_Bridge = 2297;
        public static final int Base_Theme_MaterialComponents_Dialog_FixedSize = 2298;
        public static final int Base_Theme_MaterialComponents_Dialog_MinWidth = 2299;
        public static final int Base_Theme_MaterialComponents_Light = 2300;
        public static final int Base_Theme_MaterialComponents_Light_Bridge = 2301;
        public static final int Base_Theme_MaterialComponents_Light_DarkActionBar = 2302;
        public static final int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 2303;
        public static final int Base_Theme_MaterialComponents_Light_Dialog = 2304;
        public static final int Base_Theme_MaterialComponents_Light_DialogWhenLarge = 2305;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_Alert = 2306;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_Bridge = 2307;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_FixedSize = 2308;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_MinWidth = 2309;
        /**
         * The Base_V14_ names take 2310 to 2321. The V21 through V28 names follow at 2322 to 2335,
         * and Base_V7_ comes after them at 2336 because '7' sorts after '2'.
         */
        public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog = 2310;
        public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert = 2311;
        public static final int Base_V14_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 2312;
        public static final int Base_V14_Theme_MaterialComponents = 2313;
        public static final int Base_V14_Theme_MaterialComponents_Bridge = 2314;
        public static final int Base_V14_Theme_MaterialComponents_Dialog = 2315;
        public static final int Base_V14_Theme_MaterialComponents_Dialog_Bridge = 2316;
        public static final int Base_V14_Theme_MaterialComponents_Light = 2317;
        public static final int Base_V14_Theme_MaterialComponents_Light_Bridge = 2318;
        public static final int Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 2319;
        public static final int Base_V14_Theme_MaterialComponents_Light_Dialog = 2320;
        public static final int Base_V14_Theme_MaterialComponents_Light_Dialog_Bridge = 2321;
        public static final int Base_V21_ThemeOverlay_AppCompat_Dialog = 2322;
        public static final int Base_V21_Theme_AppCompat = 2323;
        public static final int Base_V21_Theme_AppCompat_Dialog = 2324;
        public static final int Base_V21_Theme_AppCompat_Light = 2325;
        public static final int Base_V21_Theme_AppCompat_Light_Dialog = 2326;
        public static final int Base_V22_Theme_AppCompat = 2327;
        public static final int Base_V22_Theme_AppCompat_Light = 2328;
        public static final int Base_V23_Theme_AppCompat = 2329;
        public static final int Base_V23_Theme_AppCompat_Light = 2330;
        public static final int Base_V26_Theme_AppCompat = 2331;
        public static final int Base_V26_Theme_AppCompat_Light = 2332;
        public static final int Base_V26_Widget_AppCompat_Toolbar = 2333;
        public static final int Base_V28_Theme_AppCompat = 2334;
        public static final int Base_V28_Theme_AppCompat_Light = 2335;
        /**
         * The five Base_V7_ names take 2336 to 2343 with the three V7 widget styles last.
         */
        public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = 2336;
        public static final int Base_V7_Theme_AppCompat = 2337;
        public static final int Base_V7_Theme_AppCompat_Dialog = 2338;
        public static final int Base_V7_Theme_AppCompat_Light = 2339;
        public static final int Base_V7_Theme_AppCompat_Light_Dialog = 2340;
        public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 2341;
        public static final int Base_V7_Widget_AppCompat_EditText = 2342;
        public static final int Base_V7_Widget_AppCompat_Toolbar = 2343;
        /**
         * The Base_Widget_AppCompat names start at 2344. Base_Widget_AppCompat_ButtonBar (2356)
         * precedes Base_Widget_AppCompat_Button_Borderless (2358) because 'B' sorts before '_'.
         */
        public static final int Base_Widget_AppCompat_ActionBar = 2344;
        public static final int Base_Widget_AppCompat_ActionBar_Solid = 2345;
        public static final int Base_Widget_AppCompat_ActionBar_TabBar = 2346;
        public static final int Base_Widget_AppCompat_ActionBar_TabText = 2347;
        public static final int Base_Widget_AppCompat_ActionBar_TabView = 2348;
        public static final int Base_Widget_AppCompat_ActionButton = 2349;
        public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 2350;
        public static final int Base_Widget_AppCompat_ActionButton_Overflow = 2351;
        public static final int Base_Widget_AppCompat_ActionMode = 2352;
        public static final int Base_Widget_AppCompat_ActivityChooserView = 2353;
        public static final int Base_Widget_AppCompat_AutoCompleteTextView = 2354;
        public static final int Base_Widget_AppCompat_Button = 2355;
        public static final int Base_Widget_AppCompat_ButtonBar = 2356;
        public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 2357;
        public static final int Base_Widget_AppCompat_Button_Borderless = 2358;
        public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 2359;
        public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 2360;
        public static final int Base_Widget_AppCompat_Button_Colored = 2361;
        public static final int Base_Widget_AppCompat_Button_Small = 2362;
        public static final int Base_Widget_AppCompat_CompoundButton_CheckBox = 2363;
        public static final int Base_Widget_AppCompat_CompoundButton_RadioButton = 2364;
        public static final int Base_Widget_AppCompat_CompoundButton_Switch = 2365;
        public static final int Base_Widget_AppCompat_DrawerArrowToggle = 2366;
        public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common = 2367;
        public static final int Base_Widget_AppCompat_DropDownItem_Spinner = 2368;
        public static final int Base_Widget_AppCompat_EditText = 2369;
        public static final int Base_Widget_AppCompat_ImageButton = 2370;
        /**
         * The Base_Widget_AppCompat_Light names take 2371 to 2378. They sit between ImageButton
         * (2370) and ListMenuView (2379) because "Li" follows "Im" and "Lig" precedes "Lis".
         */
        public static final int Base_Widget_AppCompat_Light_ActionBar = 2371;
        public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = 2372;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = 2373;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = 2374;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 2375;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = 2376;
        public static final int Base_Widget_AppCompat_Light_PopupMenu = 2377;
        public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 2378;
        public static final int Base_Widget_AppCompat_ListMenuView = 2379;
        public static final int Base_Widget_AppCompat_ListPopupWindow = 2380;
        public static final int Base_Widget_AppCompat_ListView = 2381;
        public static final int Base_Widget_AppCompat_ListView_DropDown = 2382;
        public static final int Base_Widget_AppCompat_ListView_Menu = 2383;
        public static final int Base_Widget_AppCompat_PopupMenu = 2384;
        public static final int Base_Widget_AppCompat_PopupMenu_Overflow = 2385;
        public static final int Base_Widget_AppCompat_PopupWindow = 2386;
        public static final int Base_Widget_AppCompat_ProgressBar = 2387;
        public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = 2388;
        public static final int Base_Widget_AppCompat_RatingBar = 2389;
        /**
         * Base_Widget_AppCompat_RatingBar_Indicator, at 2390, ends the first style run.
         */
        public static final int Base_Widget_AppCompat_RatingBar_Indicator = 2390;
        /**
         * The second style run is one statement of 210 declarators, from
         * Theme_MaterialComponents_DialogWhenLarge at 2669 to Widget_Support_CoordinatorLayout at
         * 2878. The Widget_AppCompat names start at 2697, the Widget_MaterialComponents names at
         * 2782, and styleable's first value, 2879, follows directly.
         */
        public static final int Theme_MaterialComponents_DialogWhenLarge=2669,
        Theme_MaterialComponents_Dialog_Alert=2670,
        Theme_MaterialComponents_Dialog_Alert_Bridge=2671, Theme_MaterialComponents_Dialog_Bridge=2672,
        Theme_MaterialComponents_Dialog_FixedSize=2673,
        Theme_MaterialComponents_Dialog_FixedSize_Bridge=2674,
        Theme_MaterialComponents_Dialog_MinWidth=2675,
        Theme_MaterialComponents_Dialog_MinWidth_Bridge=2676,
        Theme_MaterialComponents_Light=2677,
        Theme_MaterialComponents_Light_BarSize=2678,
        Theme_MaterialComponents_Light_BottomSheetDialog=2679,
        Theme_MaterialComponents_Light_Bridge=2680,
        Theme_MaterialComponents_Light_DarkActionBar=2681,
        Theme_MaterialComponents_Light_DarkActionBar_Bridge=2682,
        Theme_MaterialComponents_Light_Dialog=2683,
        Theme_MaterialComponents_Light_DialogWhenLarge=2684,
        Theme_MaterialComponents_Light_Dialog_Alert=2685,
        Theme_MaterialComponents_Light_Dialog_Alert_Bridge=2686,
        Theme_MaterialComponents_Light_Dialog_Bridge=2687,
        Theme_MaterialComponents_Light_Dialog_FixedSize=2688,
        Theme_MaterialComponents_Light_Dialog_FixedSize_Bridge=2689,
        Theme_MaterialComponents_Light_Dialog_MinWidth=2690,
        Theme_MaterialComponents_Light_Dialog_MinWidth_Bridge=2691,
        Theme_MaterialComponents_Light_LargeTouch=2692,
        Theme_MaterialComponents_Light_NoActionBar=2693,
        Theme_MaterialComponents_Light_NoActionBar_Bridge=2694,
        Theme_MaterialComponents_NoActionBar=2695,
        Theme_MaterialComponents_NoActionBar_Bridge=2696,
        Widget_AppCompat_ActionBar=2697, Widget_AppCompat_ActionBar_Solid=2698,
        Widget_AppCompat_ActionBar_TabBar=2699, Widget_AppCompat_ActionBar_TabText=2700,
        Widget_AppCompat_ActionBar_TabView=2701, Widget_AppCompat_ActionButton=2702,
        Widget_AppCompat_ActionButton_CloseMode=2703,
        Widget_AppCompat_ActionButton_Overflow=2704,
        Widget_AppCompat_ActionMode=2705,
        Widget_AppCompat_ActivityChooserView=2706,
        Widget_AppCompat_AutoCompleteTextView=2707, Widget_AppCompat_Button=2708,
        Widget_AppCompat_ButtonBar=2709, Widget_AppCompat_ButtonBar_AlertDialog=2710,
        Widget_AppCompat_Button_Borderless=2711, Widget_AppCompat_Button_Borderless_Colored=2712,
        Widget_AppCompat_Button_ButtonBar_AlertDialog=2713,
        Widget_AppCompat_Button_Colored=2714, Widget_AppCompat_Button_Small=2715,
        Widget_AppCompat_CompoundButton_CheckBox=2716,
        Widget_AppCompat_CompoundButton_RadioButton=2717,
        Widget_AppCompat_CompoundButton_Switch=2718,
        Widget_AppCompat_DrawerArrowToggle=2719, Widget_AppCompat_DropDownItem_Spinner=2720,
        Widget_AppCompat_EditText=2721, Widget_AppCompat_ImageButton=2722,
        Widget_AppCompat_Light_ActionBar=2723, Widget_AppCompat_Light_ActionBar_Solid=2724,
        Widget_AppCompat_Light_ActionBar_Solid_Inverse=2725,
        Widget_AppCompat_Light_ActionBar_TabBar=2726,
        Widget_AppCompat_Light_ActionBar_TabBar_Inverse=2727,
        Widget_AppCompat_Light_ActionBar_TabText=2728,
        Widget_AppCompat_Light_ActionBar_TabText_Inverse=2729,
        Widget_AppCompat_Light_ActionBar_TabView=2730,
        Widget_AppCompat_Light_ActionBar_TabView_Inverse=2731,
        Widget_AppCompat_Light_ActionButton=2732,
        Widget_AppCompat_Light_ActionButton_CloseMode=2733,
        Widget_AppCompat_Light_ActionButton_Overflow=2734,
        Widget_AppCompat_Light_ActionMode_Inverse=2735,
        Widget_AppCompat_Light_ActivityChooserView=2736,
        Widget_AppCompat_Light_AutoCompleteTextView=2737,
        Widget_AppCompat_Light_DropDownItem_Spinner=2738,
        Widget_AppCompat_Light_ListPopupWindow=2739,
        Widget_AppCompat_Light_ListView_DropDown=2740,
        Widget_AppCompat_Light_PopupMenu=2741,
        Widget_AppCompat_Light_PopupMenu_Overflow=2742,
        Widget_AppCompat_Light_SearchView=2743,
        Widget_AppCompat_Light_Spinner_DropDown_ActionBar=2744,
        Widget_AppCompat_ListMenuView=2745, Widget_AppCompat_ListPopupWindow=2746,
        Widget_AppCompat_ListView=2747, Widget_AppCompat_ListView_DropDown=2748,
        Widget_AppCompat_ListView_Menu=2749, Widget_AppCompat_PopupMenu=2750,
        Widget_AppCompat_PopupMenu_Overflow=2751, Widget_AppCompat_PopupWindow=2752,
        Widget_AppCompat_ProgressBar=2753, Widget_AppCompat_ProgressBar_Horizontal=2754,
        Widget_AppCompat_RatingBar=2755, Widget_AppCompat_RatingBar_Indicator=2756,
        Widget_AppCompat_RatingBar_Small=2757, Widget_AppCompat_SearchView=2758,
        Widget_AppCompat_SearchView_ActionBar=2759,
        Widget_AppCompat_SeekBar=2760, Widget_AppCompat_SeekBar_Discrete=2761,
        Widget_AppCompat_Spinner=2762, Widget_AppCompat_Spinner_DropDown=2763,
        Widget_AppCompat_Spinner_DropDown_ActionBar=2764,
        Widget_AppCompat_Spinner_Underlined=2765,
        Widget_AppCompat_TextView=2766, Widget_AppCompat_TextView_SpinnerItem=2767,
        Widget_AppCompat_Toolbar=2768, Widget_AppCompat_Toolbar_Button_Navigation=2769,
        Widget_Compat_NotificationActionContainer=2770,
        Widget_Compat_NotificationActionText=2771,
        Widget_Design_AppBarLayout=2772, Widget_Design_BottomNavigationView=2773,
        Widget_Design_BottomSheet_Modal=2774,
        Widget_Design_CollapsingToolbar=2775,
        Widget_Design_FloatingActionButton=2776,
        Widget_Design_NavigationView=2777,
        Widget_Design_ScrimInsetsFrameLayout=2778, Widget_Design_Snackbar=2779,
        Widget_Design_TabLayout=2780, Widget_Design_TextInputLayout=2781,
        Widget_MaterialComponents_ActionBar_Primary=2782,
        Widget_MaterialComponents_ActionBar_PrimarySurface=2783,
        Widget_MaterialComponents_ActionBar_Solid=2784,
        Widget_MaterialComponents_ActionBar_Surface=2785,
        Widget_MaterialComponents_AppBarLayout_Primary=2786,
        Widget_MaterialComponents_AppBarLayout_PrimarySurface=2787,
        Widget_MaterialComponents_AppBarLayout_Surface=2788,
        Widget_MaterialComponents_AutoCompleteTextView_FilledBox=2789,
        Widget_MaterialComponents_AutoCompleteTextView_FilledBox_Dense=2790,
        Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox=2791,
        Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense=2792,
        Widget_MaterialComponents_Badge=2793, Widget_MaterialComponents_BottomAppBar=2794,
        Widget_MaterialComponents_BottomAppBar_Colored=2795,
        Widget_MaterialComponents_BottomAppBar_PrimarySurface=2796,
        Widget_MaterialComponents_BottomNavigationView=2797,
        Widget_MaterialComponents_BottomNavigationView_Colored=2798,
        Widget_MaterialComponents_BottomNavigationView_PrimarySurface=2799,
        Widget_MaterialComponents_BottomSheet=2800,
        Widget_MaterialComponents_BottomSheet_Modal=2801,
        Widget_MaterialComponents_Button=2802,
        Widget_MaterialComponents_Button_Icon=2803,
        Widget_MaterialComponents_Button_OutlinedButton=2804,
        Widget_MaterialComponents_Button_OutlinedButton_Icon=2805,
        Widget_MaterialComponents_Button_TextButton=2806,
        Widget_MaterialComponents_Button_TextButton_Dialog=2807,
        Widget_MaterialComponents_Button_TextButton_Dialog_Flush=2808,
        Widget_MaterialComponents_Button_TextButton_Dialog_Icon=2809,
        Widget_MaterialComponents_Button_TextButton_Icon=2810,
        Widget_MaterialComponents_Button_TextButton_Snackbar=2811,
        Widget_MaterialComponents_Button_UnelevatedButton=2812,
        Widget_MaterialComponents_Button_UnelevatedButton_Icon=2813,
        Widget_MaterialComponents_CardView=2814, Widget_MaterialComponents_CheckedTextView=2815,
        Widget_MaterialComponents_ChipGroup=2816, Widget_MaterialComponents_Chip_Action=2817,
        Widget_MaterialComponents_Chip_Choice=2818, Widget_MaterialComponents_Chip_Entry=2819,
        Widget_MaterialComponents_Chip_Filter=2820,
        Widget_MaterialComponents_CompoundButton_CheckBox=2821,
        Widget_MaterialComponents_CompoundButton_RadioButton=2822,
        Widget_MaterialComponents_CompoundButton_Switch=2823,
        Widget_MaterialComponents_ExtendedFloatingActionButton=2824,
        Widget_MaterialComponents_ExtendedFloatingActionButton_Icon=2825,
        Widget_MaterialComponents_FloatingActionButton=2826,
        Widget_MaterialComponents_Light_ActionBar_Solid=2827,
        Widget_MaterialComponents_MaterialButtonToggleGroup=2828,
        Widget_MaterialComponents_MaterialCalendar=2829,
        Widget_MaterialComponents_MaterialCalendar_Day=2830,
        Widget_MaterialComponents_MaterialCalendar_DayTextView=2831,
        Widget_MaterialComponents_MaterialCalendar_Day_Invalid=2832,
        Widget_MaterialComponents_MaterialCalendar_Day_Selected=2833,
        Widget_MaterialComponents_MaterialCalendar_Day_Today=2834,
        Widget_MaterialComponents_MaterialCalendar_Fullscreen=2835,
        Widget_MaterialComponents_MaterialCalendar_HeaderConfirmButton=2836,
        Widget_MaterialComponents_MaterialCalendar_HeaderDivider=2837,
        Widget_MaterialComponents_MaterialCalendar_HeaderLayout=2838,
        Widget_MaterialComponents_MaterialCalendar_HeaderSelection=2839,
        Widget_MaterialComponents_MaterialCalendar_HeaderSelection_Fullscreen=2840,
        Widget_MaterialComponents_MaterialCalendar_HeaderTitle=2841,
        Widget_MaterialComponents_MaterialCalendar_HeaderToggleButton=2842,
        Widget_MaterialComponents_MaterialCalendar_Item=2843,
        Widget_MaterialComponents_MaterialCalendar_Year=2844,
        Widget_MaterialComponents_MaterialCalendar_Year_Selected=2845,
        Widget_MaterialComponents_MaterialCalendar_Year_Today=2846,
        Widget_MaterialComponents_NavigationView=2847, Widget_MaterialComponents_PopupMenu=2848,
        Widget_MaterialComponents_PopupMenu_ContextMenu=2849,
        Widget_MaterialComponents_PopupMenu_ListPopupWindow=2850,
        Widget_MaterialComponents_PopupMenu_Overflow=2851,
        Widget_MaterialComponents_ShapeableImageView=2852,
        Widget_MaterialComponents_Slider=2853, Widget_MaterialComponents_Snackbar=2854,
        Widget_MaterialComponents_Snackbar_FullWidth=2855,
        Widget_MaterialComponents_Snackbar_TextView=2856,
        Widget_MaterialComponents_TabLayout=2857,
        Widget_MaterialComponents_TabLayout_Colored=2858,
        Widget_MaterialComponents_TabLayout_PrimarySurface=2859,
        Widget_MaterialComponents_TextInputEditText_FilledBox=2860,
        Widget_MaterialComponents_TextInputEditText_FilledBox_Dense=2861,
        Widget_MaterialComponents_TextInputEditText_OutlinedBox=2862,
        Widget_MaterialComponents_TextInputEditText_OutlinedBox_Dense=2863,
        Widget_MaterialComponents_TextInputLayout_FilledBox=2864,
        Widget_MaterialComponents_TextInputLayout_FilledBox_Dense=2865,
        Widget_MaterialComponents_TextInputLayout_FilledBox_Dense_ExposedDropdownMenu=2866,
        Widget_MaterialComponents_TextInputLayout_FilledBox_ExposedDropdownMenu=2867,
        Widget_MaterialComponents_TextInputLayout_OutlinedBox=2868,
        Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense=2869,
        Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense_ExposedDropdownMenu=2870,
        Widget_MaterialComponents_TextInputLayout_OutlinedBox_ExposedDropdownMenu=2871,
        Widget_MaterialComponents_TextView=2872, Widget_MaterialComponents_Toolbar=2873,
        Widget_MaterialComponents_Toolbar_Primary=2874,
        Widget_MaterialComponents_Toolbar_PrimarySurface=2875,
        Widget_MaterialComponents_Toolbar_Surface=2876,
        Widget_MaterialComponents_Tooltip=2877, Widget_Support_CoordinatorLayout=2878;
    }

    /**
     * Styleable index constants, all plain int, written partly in decimal and partly as
     * hexadecimal literals. Values run 2879 to 3879 and then 4234 to 4347. Declaration order is
     * not always numeric order, so a constant is found by name, never by position in the list.
     */
    public static final class styleable {
        /**
         * ActionBarLayout_android_layout_gravity is declared first but holds 2908, one above
         * ActionBar_titleTextStyle at 2907. The ActionBar_ entries take 2879 to 2907 and are
         * numbered before it.
         */
        public static final int ActionBarLayout_android_layout_gravity = 2908;
        /**
         * The twenty-nine ActionBar_ constants take 2879 to 2907 in name order, from background to
         * titleTextStyle.
         */
        public static final int ActionBar_background = 2879;
        public static final int ActionBar_backgroundSplit = 2880;
        public static final int ActionBar_backgroundStacked = 2881;
        public static final int ActionBar_contentInsetEnd = 2882;
        public static final int ActionBar_contentInsetEndWithActions = 2883;
        public static final int ActionBar_contentInsetLeft = 2884;
        public static final int ActionBar_contentInsetRight = 2885;
        public static final int ActionBar_contentInsetStart = 2886;
        public static final int ActionBar_contentInsetStartWithNavigation = 2887;
        public static final int ActionBar_customNavigationLayout = 2888;
        public static final int ActionBar_displayOptions = 2889;
        public static final int ActionBar_divider = 2890;
        public static final int ActionBar_elevation = 2891;
        public static final int ActionBar_height = 2892;
        public static final int ActionBar_hideOnContentScroll = 2893;
        public static final int ActionBar_homeAsUpIndicator = 2894;
        public static final int ActionBar_homeLayout = 2895;
        public static final int ActionBar_icon = 2896;
        public static final int ActionBar_indeterminateProgressStyle = 2897;
        public static final int ActionBar_itemPadding = 2898;
        public static final int ActionBar_logo = 2899;
        public static final int ActionBar_navigationMode = 2900;
        public static final int ActionBar_popupTheme = 2901;
        public static final int ActionBar_progressBarPadding = 2902;
        public static final int ActionBar_progressBarStyle = 2903;
        public static final int ActionBar_subtitle = 2904;
        public static final int ActionBar_subtitleTextStyle = 2905;
        public static final int ActionBar_title = 2906;
        public static final int ActionBar_titleTextStyle = 2907;
        /**
         * ActionMenuItemView_android_minWidth is 2909. The six ActionMode_ constants follow at
         * 2910 to 2915.
         */
        public static final int ActionMenuItemView_android_minWidth = 2909;
        public static final int ActionMode_background = 2910;
        public static final int ActionMode_backgroundSplit = 2911;
        public static final int ActionMode_closeItemLayout = 2912;
        public static final int ActionMode_height = 2913;
        public static final int ActionMode_subtitleTextStyle = 2914;
        public static final int ActionMode_titleTextStyle = 2915;
        /**
         * ActivityChooserView takes 2916 and 2917, and the eight AlertDialog_ constants take 2918
         * to 2925.
         */
        public static final int ActivityChooserView_expandActivityOverflowButtonDrawable = 2916;
        public static final int ActivityChooserView_initialActivityCount = 2917;
        public static final int AlertDialog_android_layout = 2918;
        public static final int AlertDialog_buttonIconDimen = 2919;
        public static final int AlertDialog_buttonPanelSideLayout = 2920;
        public static final int AlertDialog_listItemLayout = 2921;
        public static final int AlertDialog_listLayout = 2922;
        public static final int AlertDialog_multiChoiceItemLayout = 2923;
        public static final int AlertDialog_showTitle = 2924;
        public static final int AlertDialog_singleChoiceItemLayout = 2925;
        /**
         * AnimatedStateListDrawableCompat takes 2926 to 2931, its Item group takes 2932 and 2933,
         * and its Transition group takes 2934 to 2937.
         */
        public static final int AnimatedStateListDrawableCompat_android_constantSize = 2926;
        public static final int AnimatedStateListDrawableCompat_android_dither = 2927;
        public static final int AnimatedStateListDrawableCompat_android_enterFadeDuration = 2928;
        public static final int AnimatedStateListDrawableCompat_android_exitFadeDuration = 2929;
        public static final int AnimatedStateListDrawableCompat_android_variablePadding = 2930;
        public static final int AnimatedStateListDrawableCompat_android_visible = 2931;
        public static final int AnimatedStateListDrawableItem_android_drawable = 2932;
        public static final int AnimatedStateListDrawableItem_android_id = 2933;
        public static final int AnimatedStateListDrawableTransition_android_drawable = 2934;
        public static final int AnimatedStateListDrawableTransition_android_fromId = 2935;
        public static final int AnimatedStateListDrawableTransition_android_reversible = 2936;
        public static final int AnimatedStateListDrawableTransition_android_toId = 2937;
        /**
         * AppBarLayoutStates (2946 to 2949) and AppBarLayout_Layout (2950 to 2951) are declared
         * before AppBarLayout_android_background, yet numbered after it. The AppBarLayout_
         * constants themselves take 2938 to 2945.
         */
        public static final int AppBarLayoutStates_state_collapsed = 2946;
        public static final int AppBarLayoutStates_state_collapsible = 2947;
        public static final int AppBarLayoutStates_state_liftable = 2948;
        public static final int AppBarLayoutStates_state_lifted = 2949;
        public static final int AppBarLayout_Layout_layout_scrollFlags = 2950;
        public static final int AppBarLayout_Layout_layout_scrollInterpolator = 2951;
        public static final int AppBarLayout_android_background = 2938;
        public static final int AppBarLayout_android_keyboardNavigationCluster = 2939;
        public static final int AppBarLayout_android_touchscreenBlocksFocus = 2940;
        public static final int AppBarLayout_elevation = 2941;
        public static final int AppBarLayout_expanded = 2942;
        public static final int AppBarLayout_liftOnScroll = 2943;
        public static final int AppBarLayout_liftOnScrollTargetViewId = 2944;
        public static final int AppBarLayout_statusBarForeground = 2945;
        /**
         * AppCompatImageView takes 2952 to 2955, and AppCompatSeekBar takes 2956 to 2959.
         */
        public static final int AppCompatImageView_android_src = 2952;
        public static final int AppCompatImageView_srcCompat = 2953;
        public static final int AppCompatImageView_tint = 2954;
        public static final int AppCompatImageView_tintMode = 2955;
        public static final int AppCompatSeekBar_android_thumb = 2956;
        public static final int AppCompatSeekBar_tickMark = 2957;
        public static final int AppCompatSeekBar_tickMarkTint = 2958;
        public static final int AppCompatSeekBar_tickMarkTintMode = 2959;
        /**
         * AppCompatTextHelper takes 2960 to 2966. AppCompatTextView follows at 2967 to 2987,
         * starting with its android_textAppearance entry.
         */
        public static final int AppCompatTextHelper_android_drawableBottom = 2960;
        public static final int AppCompatTextHelper_android_drawableEnd = 2961;
        public static final int AppCompatTextHelper_android_drawableLeft = 2962;
        public static final int AppCompatTextHelper_android_drawableRight = 2963;
        public static final int AppCompatTextHelper_android_drawableStart = 2964;
        public static final int AppCompatTextHelper_android_drawableTop = 2965;
        public static final int AppCompatTextHelper_android_textAppearance = 2966;
        public static final int AppCompatTextView_android_textAppearance = 2967;
        public static final int AppCompatTextView_autoSizeMaxTextSize = 2968;
        public static final int AppCompatTextView_autoSizeMinTextSize = 2969;
        public static final int AppCompatTextView_autoSizePresetSizes = 2970;
        public static final int AppCompatTextView_autoSizeStepGranularity = 2971;
        public static final int AppCompatTextView_autoSizeTextType = 2972;
        public static final int AppCompatTextView_drawableBottomCompat = 2973;
        public static final int AppCompatTextView_drawableEndCompat = 2974;
        public static final int AppCompatTextView_drawableLeftCompat = 2975;
        public static final int AppCompatTextView_drawableRightCompat = 2976;
        public static final int AppCompatTextView_drawableStartCompat = 2977;
        public static final int AppCompatTextView_drawableTint = 2978;
        public static final int AppCompatTextView_drawableTintMode = 2979;
        public static final int AppCompatTextView_drawableTopCompat = 2980;
        public static final int AppCompatTextView_firstBaselineToTopHeight = 2981;
        public static final int AppCompatTextView_fontFamily = 2982;
        public static final int AppCompatTextView_fontVariationSettings = 2983;
        public static final int AppCompatTextView_lastBaselineToBottomHeight = 2984;
        public static final int AppCompatTextView_lineHeight = 2985;
        public static final int AppCompatTextView_textAllCaps = 2986;
        public static final int AppCompatTextView_textLocale = 2987;
        /**
         * The AppCompatTheme_ constants take 2988 to 3112. Their distance from the same-named attr
         * fields is not fixed. actionBarDivider goes from 33 to 2988, a gap of 2955, while
         * actionModeWebSearchDrawable goes from 61 to 3015, a gap of 2954, so no offset converts
         * one block into the other.
         */
        public static final int AppCompatTheme_actionBarDivider = 2988;
        public static final int AppCompatTheme_actionBarItemBackground = 2989;
        public static final int AppCompatTheme_actionBarPopupTheme = 2990;
        public static final int AppCompatTheme_actionBarSize = 2991;
        public static final int AppCompatTheme_actionBarSplitStyle = 2992;
        public static final int AppCompatTheme_actionBarStyle = 2993;
        public static final int AppCompatTheme_actionBarTabBarStyle = 2994;
        public static final int AppCompatTheme_actionBarTabStyle = 2995;
        public static final int AppCompatTheme_actionBarTabTextStyle = 2996;
        public static final int AppCompatTheme_actionBarTheme = 2997;
        public static final int AppCompatTheme_actionBarWidgetTheme = 2998;
        public static final int AppCompatTheme_actionButtonStyle = 2999;
        public static final int AppCompatTheme_actionDropDownStyle = 3000;
        public static final int AppCompatTheme_actionMenuTextAppearance = 3001;
        public static final int AppCompatTheme_actionMenuTextColor = 3002;
        public static final int AppCompatTheme_actionModeBackground = 3003;
        public static final int AppCompatTheme_actionModeCloseButtonStyle = 3004;
        public static final int AppCompatTheme_actionModeCloseDrawable = 3005;
        public static final int AppCompatTheme_actionModeCopyDrawable = 3006;
        public static final int AppCompatTheme_actionModeCutDrawable = 3007;
        public static final int AppCompatTheme_actionModeFindDrawable = 3008;
        public static final int AppCompatTheme_actionModePasteDrawable = 3009;
        public static final int AppCompatTheme_actionModePopupWindowStyle = 3010;
        public static final int AppCompatTheme_actionModeSelectAllDrawable = 3011;
        public static final int AppCompatTheme_actionModeShareDrawable = 3012;
        public static final int AppCompatTheme_actionModeSplitBackground = 3013;
        public static final int AppCompatTheme_actionModeStyle = 3014;
        public static final int AppCompatTheme_actionModeWebSearchDrawable = 3015;
        public static final int AppCompatTheme_actionOverflowButtonStyle = 3016;
        public static final int AppCompatTheme_actionOverflowMenuStyle = 3017;
        public static final int AppCompatTheme_activityChooserViewStyle = 3018;
        public static final int AppCompatTheme_alertDialogButtonGroupStyle = 3019;
        public static final int AppCompatTheme_alertDialogCenterButtons = 3020;
        public static final int AppCompatTheme_alertDialogStyle = 3021;
        public static final int AppCompatTheme_alertDialogTheme = 3022;
        /**
         * The android_windowAnimationStyle and android_windowIsFloating entries (3023, 3024) sit
         * between alertDialogTheme and autoCompleteTextViewStyle by name. "al" sorts before "an",
         * which sorts before "au".
         */
        public static final int AppCompatTheme_android_windowAnimationStyle = 3023;
        public static final int AppCompatTheme_android_windowIsFloating = 3024;
        public static final int AppCompatTheme_autoCompleteTextViewStyle = 3025;
        public static final int AppCompatTheme_borderlessButtonStyle = 3026;
        public static final int AppCompatTheme_buttonBarButtonStyle = 3027;
        public static final int AppCompatTheme_buttonBarNegativeButtonStyle = 3028;
        public static final int AppCompatTheme_buttonBarNeutralButtonStyle = 3029;
        public static final int AppCompatTheme_buttonBarPositiveButtonStyle = 3030;
        public static final int AppCompatTheme_buttonBarStyle = 3031;
        public static final int AppCompatTheme_buttonStyle = 3032;
        public static final int AppCompatTheme_buttonStyleSmall = 3033;
        public static final int AppCompatTheme_checkboxStyle = 3034;
        public static final int AppCompatTheme_checkedTextViewStyle = 3035;
        public static final int AppCompatTheme_colorAccent = 3036;
        public static final int AppCompatTheme_colorBackgroundFloating = 3037;
        public static final int AppCompatTheme_colorButtonNormal = 3038;
        public static final int AppCompatTheme_colorControlActivated = 3039;
        public static final int AppCompatTheme_colorControlHighlight = 3040;
        public static final int AppCompatTheme_colorControlNormal = 3041;
        public static final int AppCompatTheme_colorError = 3042;
        public static final int AppCompatTheme_colorPrimary = 3043;
        public static final int AppCompatTheme_colorPrimaryDark = 3044;
        public static final int AppCompatTheme_colorSwitchThumbNormal = 3045;
        public static final int AppCompatTheme_controlBackground = 3046;
        public static final int AppCompatTheme_dialogCornerRadius = 3047;
        public static final int AppCompatTheme_dialogPreferredPadding = 3048;
        public static final int AppCompatTheme_dialogTheme = 3049;
        public static final int AppCompatTheme_dividerHorizontal = 3050;
        public static final int AppCompatTheme_dividerVertical = 3051;
        public static final int AppCompatTheme_dropDownListViewStyle = 3052;
        public static final int AppCompatTheme_dropdownListPreferredItemHeight = 3053;
        public static final int AppCompatTheme_editTextBackground = 3054;
        public static final int AppCompatTheme_editTextColor = 3055;
        public static final int AppCompatTheme_editTextStyle = 3056;
        public static final int AppCompatTheme_homeAsUpIndicator = 3057;
        public static final int AppCompatTheme_imageButtonStyle = 3058;
        public static final int AppCompatTheme_listChoiceBackgroundIndicator = 3059;
        public static final int AppCompatTheme_listChoiceIndicatorMultipleAnimated = 3060;
        public static final int AppCompatTheme_listChoiceIndicatorSingleAnimated = 3061;
        public static final int AppCompatTheme_listDividerAlertDialog = 3062;
        public static final int AppCompatTheme_listMenuViewStyle = 3063;
        public static final int AppCompatTheme_listPopupWindowStyle = 3064;
        public static final int AppCompatTheme_listPreferredItemHeight = 3065;
        public static final int AppCompatTheme_listPreferredItemHeightLarge = 3066;
        public static final int AppCompatTheme_listPreferredItemHeightSmall = 3067;
        public static final int AppCompatTheme_listPreferredItemPaddingEnd = 3068;
        public static final int AppCompatTheme_listPreferredItemPaddingLeft = 3069;
        public static final int AppCompatTheme_listPreferredItemPaddingRight = 3070;
        public static final int AppCompatTheme_listPreferredItemPaddingStart = 3071;
        public static final int AppCompatTheme_panelBackground = 3072;
        public static final int AppCompatTheme_panelMenuListTheme = 3073;
        public static final int AppCompatTheme_panelMenuListWidth = 3074;
        public static final int AppCompatTheme_popupMenuStyle = 3075;
        public static final int AppCompatTheme_popupWindowStyle = 3076;
        public static final int AppCompatTheme_radioButtonStyle = 3077;
        public static final int AppCompatTheme_ratingBarStyle = 3078;
        public static final int AppCompatTheme_ratingBarStyleIndicator = 3079;
        public static final int AppCompatTheme_ratingBarStyleSmall = 3080;
        public static final int AppCompatTheme_searchViewStyle = 3081;
        public static final int AppCompatTheme_seekBarStyle = 3082;
        public static final int AppCompatTheme_selectableItemBackground = 3083;
        public static final int AppCompatTheme_selectableItemBackgroundBorderless = 3084;
        public static final int AppCompatTheme_spinnerDropDownItemStyle = 3085;
        public static final int AppCompatTheme_spinnerStyle = 3086;
        public static final int AppCompatTheme_switchStyle = 3087;
        public static final int AppCompatTheme_textAppearanceLargePopupMenu = 3088;
        public static final int AppCompatTheme_textAppearanceListItem = 3089;
        public static final int AppCompatTheme_textAppearanceListItemSecondary = 3090;
        public static final int AppCompatTheme_textAppearanceListItemSmall = 3091;
        public static final int AppCompatTheme_textAppearancePopupMenuHeader = 3092;
        public static final int AppCompatTheme_textAppearanceSearchResultSubtitle = 3093;
        public static final int AppCompatTheme_textAppearanceSearchResultTitle = 3094;
        public static final int AppCompatTheme_textAppearanceSmallPopupMenu = 3095;
        public static final int AppCompatTheme_textColorAlertDialogListItem = 3096;
        public static final int AppCompatTheme_textColorSearchUrl = 3097;
        public static final int AppCompatTheme_toolbarNavigationButtonStyle = 3098;
        public static final int AppCompatTheme_toolbarStyle = 3099;
        public static final int AppCompatTheme_tooltipForegroundColor = 3100;
        public static final int AppCompatTheme_tooltipFrameBackground = 3101;
        public static final int AppCompatTheme_viewInflaterClass = 3102;
        public static final int AppCompatTheme_windowActionBar = 3103;
        public static final int AppCompatTheme_windowActionBarOverlay = 3104;
        public static final int AppCompatTheme_windowActionModeOverlay = 3105;
        public static final int AppCompatTheme_windowFixedHeightMajor = 3106;
        public static final int AppCompatTheme_windowFixedHeightMinor = 3107;
        public static final int AppCompatTheme_windowFixedWidthMajor = 3108;
        public static final int AppCompatTheme_windowFixedWidthMinor = 3109;
        public static final int AppCompatTheme_windowMinWidthMajor = 3110;
        public static final int AppCompatTheme_windowMinWidthMinor = 3111;
        public static final int AppCompatTheme_windowNoTitle = 3112;
        /**
         * The seven Badge_ constants take 3113 to 3119, and BlinkingView_animation is 3120.
         */
        public static final int Badge_backgroundColor = 3113;
        public static final int Badge_badgeGravity = 3114;
        public static final int Badge_badgeTextColor = 3115;
        public static final int Badge_horizontalOffset = 3116;
        public static final int Badge_maxCharacterCount = 3117;
        public static final int Badge_number = 3118;
        public static final int Badge_verticalOffset = 3119;
        public static final int BlinkingView_animation = 3120;
        /**
         * BottomAppBar takes 3121 to 3131 and BottomNavigationView takes 3132 to 3143.
         * BottomSheetBehavior_Layout takes 3144 to 3155.
         */
        public static final int BottomAppBar_backgroundTint = 3121;
        public static final int BottomAppBar_elevation = 3122;
        public static final int BottomAppBar_fabAlignmentMode = 3123;
        public static final int BottomAppBar_fabAnimationMode = 3124;
        public static final int BottomAppBar_fabCradleMargin = 3125;
        public static final int BottomAppBar_fabCradleRoundedCornerRadius = 3126;
        public static final int BottomAppBar_fabCradleVerticalOffset = 3127;
        public static final int BottomAppBar_hideOnScroll = 3128;
        public static final int BottomAppBar_paddingBottomSystemWindowInsets = 3129;
        public static final int BottomAppBar_paddingLeftSystemWindowInsets = 3130;
        public static final int BottomAppBar_paddingRightSystemWindowInsets = 3131;
        public static final int BottomNavigationView_backgroundTint = 3132;
        public static final int BottomNavigationView_elevation = 3133;
        public static final int BottomNavigationView_itemBackground = 3134;
        public static final int BottomNavigationView_itemHorizontalTranslationEnabled = 3135;
        public static final int BottomNavigationView_itemIconSize = 3136;
        public static final int BottomNavigationView_itemIconTint = 3137;
        public static final int BottomNavigationView_itemRippleColor = 3138;
        public static final int BottomNavigationView_itemTextAppearanceActive = 3139;
        public static final int BottomNavigationView_itemTextAppearanceInactive = 3140;
        public static final int BottomNavigationView_itemTextColor = 3141;
        public static final int BottomNavigationView_labelVisibilityMode = 3142;
        public static final int BottomNavigationView_menu = 3143;
        public static final int BottomSheetBehavior_Layout_android_elevation = 3144;
        public static final int BottomSheetBehavior_Layout_backgroundTint = 3145;
        public static final int BottomSheetBehavior_Layout_behavior_draggable = 3146;
        public static final int BottomSheetBehavior_Layout_behavior_expandedOffset = 3147;
        public static final int BottomSheetBehavior_Layout_behavior_fitToContents = 3148;
        public static final int BottomSheetBehavior_Layout_behavior_halfExpandedRatio = 3149;
        public static final int BottomSheetBehavior_Layout_behavior_hideable = 3150;
        public static final int BottomSheetBehavior_Layout_behavior_peekHeight = 3151;
        public static final int BottomSheetBehavior_Layout_behavior_saveFlags = 3152;
        public static final int BottomSheetBehavior_Layout_behavior_skipCollapsed = 3153;
        public static final int BottomSheetBehavior_Layout_shapeAppearance = 3154;
        public static final int BottomSheetBehavior_Layout_shapeAppearanceOverlay = 3155;
        /**
         * ButtonBarLayout_allowStacking is 3156, and the thirteen CardView_ constants take 3157 to
         * 3169.
         */
        public static final int ButtonBarLayout_allowStacking = 3156;
        public static final int CardView_android_minHeight = 3157;
        public static final int CardView_android_minWidth = 3158;
        public static final int CardView_cardBackgroundColor = 3159;
        public static final int CardView_cardCornerRadius = 3160;
        public static final int CardView_cardElevation = 3161;
        public static final int CardView_cardMaxElevation = 3162;
        public static final int CardView_cardPreventCornerOverlap = 3163;
        public static final int CardView_cardUseCompatPadding = 3164;
        public static final int CardView_contentPadding = 3165;
        public static final int CardView_contentPaddingBottom = 3166;
        public static final int CardView_contentPaddingLeft = 3167;
        public static final int CardView_contentPaddingRight = 3168;
        public static final int CardView_contentPaddingTop = 3169;
        /**
         * The Chip_ constants start at 3170 and run in decimal up to Chip_shapeAppearanceOverlay
         * at 3206. Three more Chip_ constants follow, in hexadecimal, after the ChipGroup block.
         */
        public static final int Chip_android_checkable = 3170;
        public static final int Chip_android_ellipsize = 3171;
        public static final int Chip_android_maxWidth = 3172;
        public static final int Chip_android_text = 3173;
        public static final int Chip_android_textAppearance = 3174;
        public static final int Chip_android_textColor = 3175;
        public static final int Chip_checkedIcon = 3176;
        public static final int Chip_checkedIconEnabled = 3177;
        public static final int Chip_checkedIconVisible = 3178;
        public static final int Chip_chipBackgroundColor = 3179;
        public static final int Chip_chipCornerRadius = 3180;
        public static final int Chip_chipEndPadding = 3181;
        public static final int Chip_chipIcon = 3182;
        public static final int Chip_chipIconEnabled = 3183;
        public static final int Chip_chipIconSize = 3184;
        public static final int Chip_chipIconTint = 3185;
        public static final int Chip_chipIconVisible = 3186;
        public static final int Chip_chipMinHeight = 3187;
        public static final int Chip_chipMinTouchTargetSize = 3188;
        public static final int Chip_chipStartPadding = 3189;
        public static final int Chip_chipStrokeColor = 3190;
        public static final int Chip_chipStrokeWidth = 3191;
        public static final int Chip_chipSurfaceColor = 3192;
        public static final int Chip_closeIcon = 3193;
        public static final int Chip_closeIconEnabled = 3194;
        public static final int Chip_closeIconEndPadding = 3195;
        public static final int Chip_closeIconSize = 3196;
        public static final int Chip_closeIconStartPadding = 3197;
        public static final int Chip_closeIconTint = 3198;
        public static final int Chip_closeIconVisible = 3199;
        public static final int Chip_ensureMinTouchTargetSize = 3200;
        public static final int Chip_hideMotionSpec = 3201;
        public static final int Chip_iconEndPadding = 3202;
        public static final int Chip_iconStartPadding = 3203;
        public static final int Chip_rippleColor = 3204;
        public static final int Chip_shapeAppearance = 3205;
        public static final int Chip_shapeAppearanceOverlay = 3206;
        /**
         * The seven ChipGroup_ constants (3210 to 3216) are declared in the middle of the Chip_
         * list, but numbered after all of it, three above Chip_shapeAppearanceOverlay.
         */
        public static final int ChipGroup_checkedChip = 3210;
        public static final int ChipGroup_chipSpacing = 3211;
        public static final int ChipGroup_chipSpacingHorizontal = 3212;
        public static final int ChipGroup_chipSpacingVertical = 3213;
        public static final int ChipGroup_selectionRequired = 3214;
        public static final int ChipGroup_singleLine = 3215;
        public static final int ChipGroup_singleSelection = 3216;
    /**
     * Hexadecimal starts here: 0x00000c87 is 12·256 + 8·16 + 7 = 3207, one above
     * Chip_shapeAppearanceOverlay. Leading zeros are harmless after 0x. A decimal literal, though,
     * must not start with 0, since Java reads 0 followed by digits as octal.
     */
    public static final int Chip_showMotionSpec = 0x00000c87;
    public static final int Chip_textEndPadding = 0x00000c88;
    public static final int Chip_textStartPadding = 0x00000c89;
    /**
     * CollapsingToolbarLayout takes 0xc91 to 0xca0, which is 3217 to 3232. Its Layout group takes
     * 0xca1 and 0xca2 (3233, 3234).
     */
    public static final int CollapsingToolbarLayout_collapsedTitleGravity = 0x00000c91;
    public static final int CollapsingToolbarLayout_collapsedTitleTextAppearance = 0x00000c92;
    public static final int CollapsingToolbarLayout_contentScrim = 0x00000c93;
    public static final int CollapsingToolbarLayout_expandedTitleGravity = 0x00000c94;
    public static final int CollapsingToolbarLayout_expandedTitleMargin = 0x00000c95;
    public static final int CollapsingToolbarLayout_expandedTitleMarginBottom = 0x00000c96;
    public static final int CollapsingToolbarLayout_expandedTitleMarginEnd = 0x00000c97;
    public static final int CollapsingToolbarLayout_expandedTitleMarginStart = 0x00000c98;
    public static final int CollapsingToolbarLayout_expandedTitleMarginTop = 0x00000c99;
    public static final int CollapsingToolbarLayout_expandedTitleTextAppearance = 0x00000c9a;
    public static final int CollapsingToolbarLayout_scrimAnimationDuration = 0x00000c9b;
    public static final int CollapsingToolbarLayout_scrimVisibleHeightTrigger = 0x00000c9c;
    public static final int CollapsingToolbarLayout_statusBarScrim = 0x00000c9d;
    public static final int CollapsingToolbarLayout_title = 0x00000c9e;
    public static final int CollapsingToolbarLayout_titleEnabled = 0x00000c9f;
    public static final int CollapsingToolbarLayout_toolbarId = 0x00000ca0;
    public static final int CollapsingToolbarLayout_Layout_layout_collapseMode = 0x00000ca1;
    public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 0x00000ca2;
    /**
     * ColorStateListItem takes 0xca3 to 0xca5 (3235 to 3237), and CompoundButton takes 0xca6 to
     * 0xca9 (3238 to 3241).
     */
    public static final int ColorStateListItem_alpha = 0x00000ca3;
    public static final int ColorStateListItem_android_alpha = 0x00000ca4;
    public static final int ColorStateListItem_android_color = 0x00000ca5;
    public static final int CompoundButton_android_button = 0x00000ca6;
    public static final int CompoundButton_buttonCompat = 0x00000ca7;
    public static final int CompoundButton_buttonTint = 0x00000ca8;
    public static final int CompoundButton_buttonTintMode = 0x00000ca9;
    /**
     * ConstraintLayout_Layout is declared before the Constraint_ constants, but numbered after
     * them. 0xd19 is 3353, one above Constraint_visibilityMode at 0xd18 (3352).
     */
    public static final int ConstraintLayout_Layout_android_maxHeight = 0x00000d19;
    public static final int ConstraintLayout_Layout_android_maxWidth = 0x00000d1a;
    public static final int ConstraintLayout_Layout_android_minHeight = 0x00000d1b;
    public static final int ConstraintLayout_Layout_android_minWidth = 0x00000d1c;
    public static final int ConstraintLayout_Layout_android_orientation = 0x00000d1d;
    public static final int ConstraintLayout_Layout_android_padding = 0x00000d1e;
    public static final int ConstraintLayout_Layout_android_paddingBottom = 0x00000d1f;
    public static final int ConstraintLayout_Layout_android_paddingLeft = 0x00000d20;
    public static final int ConstraintLayout_Layout_android_paddingRight = 0x00000d21;
    public static final int ConstraintLayout_Layout_android_paddingTop = 0x00000d22;
    public static final int ConstraintLayout_Layout_barrierAllowsGoneWidgets = 0x00000d23;
    public static final int ConstraintLayout_Layout_barrierDirection = 0x00000d24;
    public static final int ConstraintLayout_Layout_barrierMargin = 0x00000d25;
    public static final int ConstraintLayout_Layout_chainUseRtl = 0x00000d26;
    public static final int ConstraintLayout_Layout_constraintSet = 0x00000d27;
    public static final int ConstraintLayout_Layout_constraint_referenced_ids = 0x00000d28;
    /**
     * The same flow_ suffixes appear under ConstraintLayout_Layout, ConstraintSet and Constraint,
     * each with its own number. For example, flow_firstHorizontalBias is 0xd29, 0xd96 and 0xcce
     * respectively.
     */
    public static final int ConstraintLayout_Layout_flow_firstHorizontalBias = 0x00000d29;
    public static final int ConstraintLayout_Layout_flow_firstHorizontalStyle = 0x00000d2a;
    public static final int ConstraintLayout_Layout_flow_firstVerticalBias = 0x00000d2b;
    public static final int ConstraintLayout_Layout_flow_firstVerticalStyle = 0x00000d2c;
    public static final int ConstraintLayout_Layout_flow_horizontalAlign = 0x00000d2d;
    public static final int ConstraintLayout_Layout_flow_horizontalBias = 0x00000d2e;
    public static final int ConstraintLayout_Layout_flow_horizontalGap = 0x00000d2f;
    public static final int ConstraintLayout_Layout_flow_horizontalStyle = 0x00000d30;
    public static final int ConstraintLayout_Layout_flow_lastHorizontalBias = 0x00000d31;
    public static final int ConstraintLayout_Layout_flow_lastHorizontalStyle = 0x00000d32;
    public static final int ConstraintLayout_Layout_flow_lastVerticalBias = 0x00000d33;
    public static final int ConstraintLayout_Layout_flow_lastVerticalStyle = 0x00000d34;
    public static final int ConstraintLayout_Layout_flow_maxElementsWrap = 0x00000d35;
    public static final int ConstraintLayout_Layout_flow_verticalAlign = 0x00000d36;
    public static final int ConstraintLayout_Layout_flow_verticalBias = 0x00000d37;
    public static final int ConstraintLayout_Layout_flow_verticalGap = 0x00000d38;
    public static final int ConstraintLayout_Layout_flow_verticalStyle = 0x00000d39;
    public static final int ConstraintLayout_Layout_flow_wrapMode = 0x00000d3a;
    public static final int ConstraintLayout_Layout_layoutDescription = 0x00000d3b;
    public static final int ConstraintLayout_Layout_layout_constrainedHeight = 0x00000d3c;
    public static final int ConstraintLayout_Layout_layout_constrainedWidth = 0x00000d3d;
    public static final int ConstraintLayout_Layout_layout_constraintBaseline_creator = 0x00000d3e;
    public static final int ConstraintLayout_Layout_layout_constraintBaseline_toBaselineOf = 0x00000d3f;
    public static final int ConstraintLayout_Layout_layout_constraintBottom_creator = 0x00000d40;
    public static final int ConstraintLayout_Layout_layout_constraintBottom_toBottomOf = 0x00000d41;
    public static final int ConstraintLayout_Layout_layout_constraintBottom_toTopOf = 0x00000d42;
    public static final int ConstraintLayout_Layout_layout_constraintCircle = 0x00000d43;
    public static final int ConstraintLayout_Layout_layout_constraintCircleAngle = 0x00000d44;
    public static final int ConstraintLayout_Layout_layout_constraintCircleRadius = 0x00000d45;
    public static final int ConstraintLayout_Layout_layout_constraintDimensionRatio = 0x00000d46;
    public static final int ConstraintLayout_Layout_layout_constraintEnd_toEndOf = 0x00000d47;
    public static final int ConstraintLayout_Layout_layout_constraintEnd_toStartOf = 0x00000d48;
    public static final int ConstraintLayout_Layout_layout_constraintGuide_begin = 0x00000d49;
    public static final int ConstraintLayout_Layout_layout_constraintGuide_end = 0x00000d4a;
    public static final int ConstraintLayout_Layout_layout_constraintGuide_percent = 0x00000d4b;
    public static final int ConstraintLayout_Layout_layout_constraintHeight_default = 0x00000d4c;
    public static final int ConstraintLayout_Layout_layout_constraintHeight_max = 0x00000d4d;
    public static final int ConstraintLayout_Layout_layout_constraintHeight_min = 0x00000d4e;
    public static final int ConstraintLayout_Layout_layout_constraintHeight_percent = 0x00000d4f;
    public static final int ConstraintLayout_Layout_layout_constraintHorizontal_bias = 0x00000d50;
    public static final int ConstraintLayout_Layout_layout_constraintHorizontal_chainStyle = 0x00000d51;
    public static final int ConstraintLayout_Layout_layout_constraintHorizontal_weight = 0x00000d52;
    public static final int ConstraintLayout_Layout_layout_constraintLeft_creator = 0x00000d53;
    public static final int ConstraintLayout_Layout_layout_constraintLeft_toLeftOf = 0x00000d54;
    public static final int ConstraintLayout_Layout_layout_constraintLeft_toRightOf = 0x00000d55;
    public static final int ConstraintLayout_Layout_layout_constraintRight_creator = 0x00000d56;
    public static final int ConstraintLayout_Layout_layout_constraintRight_toLeftOf = 0x00000d57;
    public static final int ConstraintLayout_Layout_layout_constraintRight_toRightOf = 0x00000d58;
    public static final int ConstraintLayout_Layout_layout_constraintStart_toEndOf = 0x00000d59;
    public static final int ConstraintLayout_Layout_layout_constraintStart_toStartOf = 0x00000d5a;
    public static final int ConstraintLayout_Layout_layout_constraintTag = 0x00000d5b;
    public static final int ConstraintLayout_Layout_layout_constraintTop_creator = 0x00000d5c;
    public static final int ConstraintLayout_Layout_layout_constraintTop_toBottomOf = 0x00000d5d;
    public static final int ConstraintLayout_Layout_layout_constraintTop_toTopOf = 0x00000d5e;
    public static final int ConstraintLayout_Layout_layout_constraintVertical_bias = 0x00000d5f;
    public static final int ConstraintLayout_Layout_layout_constraintVertical_chainStyle = 0x00000d60;
    public static final int ConstraintLayout_Layout_layout_constraintVertical_weight = 0x00000d61;
    public static final int ConstraintLayout_Layout_layout_constraintWidth_default = 0x00000d62;
    public static final int ConstraintLayout_Layout_layout_constraintWidth_max = 0x00000d63;
    public static final int ConstraintLayout_Layout_layout_constraintWidth_min = 0x00000d64;
    public static final int ConstraintLayout_Layout_layout_constraintWidth_percent = 0x00000d65;
    public static final int ConstraintLayout_Layout_layout_editor_absoluteX = 0x00000d66;
    public static final int ConstraintLayout_Layout_layout_editor_absoluteY = 0x00000d67;
    public static final int ConstraintLayout_Layout_layout_goneMarginBottom = 0x00000d68;
    public static final int ConstraintLayout_Layout_layout_goneMarginEnd = 0x00000d69;
    public static final int ConstraintLayout_Layout_layout_goneMarginLeft = 0x00000d6a;
    public static final int ConstraintLayout_Layout_layout_goneMarginRight = 0x00000d6b;
    public static final int ConstraintLayout_Layout_layout_goneMarginStart = 0x00000d6c;
    public static final int ConstraintLayout_Layout_layout_goneMarginTop = 0x00000d6d;
    public static final int ConstraintLayout_Layout_layout_optimizationLevel = 0x00000d6e;
    /**
     * The two ConstraintLayout_placeholder constants take 0xd6f and 0xd70 (3439, 3440). They fall
     * between ConstraintLayout_Layout's last entry and ConstraintSet's first.
     */
    public static final int ConstraintLayout_placeholder_content = 0x00000d6f;
    public static final int ConstraintLayout_placeholder_placeholder_emptyVisibility = 0x00000d70;
    /**
     * ConstraintSet takes 0xd71 to 0xddf, which is 3441 to 3551: 111 constants, the same count as
     * the Constraint_ group.
     */
    public static final int ConstraintSet_android_alpha = 0x00000d71;
    public static final int ConstraintSet_android_elevation = 0x00000d72;
    public static final int ConstraintSet_android_id = 0x00000d73;
    public static final int ConstraintSet_android_layout_height = 0x00000d74;
    public static final int ConstraintSet_android_layout_marginBottom = 0x00000d75;
    public static final int ConstraintSet_android_layout_marginEnd = 0x00000d76;
    public static final int ConstraintSet_android_layout_marginLeft = 0x00000d77;
    public static final int ConstraintSet_android_layout_marginRight = 0x00000d78;
    public static final int ConstraintSet_android_layout_marginStart = 0x00000d79;
    public static final int ConstraintSet_android_layout_marginTop = 0x00000d7a;
    public static final int ConstraintSet_android_layout_width = 0x00000d7b;
    public static final int ConstraintSet_android_maxHeight = 0x00000d7c;
    public static final int ConstraintSet_android_maxWidth = 0x00000d7d;
    public static final int ConstraintSet_android_minHeight = 0x00000d7e;
    public static final int ConstraintSet_android_minWidth = 0x00000d7f;
    public static final int ConstraintSet_android_orientation = 0x00000d80;
    public static final int ConstraintSet_android_pivotX = 0x00000d81;
    public static final int ConstraintSet_android_pivotY = 0x00000d82;
    public static final int ConstraintSet_android_rotation = 0x00000d83;
    public static final int ConstraintSet_android_rotationX = 0x00000d84;
    public static final int ConstraintSet_android_rotationY = 0x00000d85;
    public static final int ConstraintSet_android_scaleX = 0x00000d86;
    public static final int ConstraintSet_android_scaleY = 0x00000d87;
    public static final int ConstraintSet_android_transformPivotX = 0x00000d88;
    public static final int ConstraintSet_android_transformPivotY = 0x00000d89;
    public static final int ConstraintSet_android_translationX = 0x00000d8a;
    public static final int ConstraintSet_android_translationY = 0x00000d8b;
    public static final int ConstraintSet_android_translationZ = 0x00000d8c;
    public static final int ConstraintSet_android_visibility = 0x00000d8d;
    public static final int ConstraintSet_animate_relativeTo = 0x00000d8e;
    public static final int ConstraintSet_barrierAllowsGoneWidgets = 0x00000d8f;
    public static final int ConstraintSet_barrierDirection = 0x00000d90;
    public static final int ConstraintSet_barrierMargin = 0x00000d91;
    public static final int ConstraintSet_chainUseRtl = 0x00000d92;
    public static final int ConstraintSet_constraint_referenced_ids = 0x00000d93;
    public static final int ConstraintSet_deriveConstraintsFrom = 0x00000d94;
    public static final int ConstraintSet_drawPath = 0x00000d95;
    public static final int ConstraintSet_flow_firstHorizontalBias = 0x00000d96;
    public static final int ConstraintSet_flow_firstHorizontalStyle = 0x00000d97;
    public static final int ConstraintSet_flow_firstVerticalBias = 0x00000d98;
    public static final int ConstraintSet_flow_firstVerticalStyle = 0x00000d99;
    public static final int ConstraintSet_flow_horizontalAlign = 0x00000d9a;
    public static final int ConstraintSet_flow_horizontalBias = 0x00000d9b;
    public static final int ConstraintSet_flow_horizontalGap = 0x00000d9c;
    public static final int ConstraintSet_flow_horizontalStyle = 0x00000d9d;
    public static final int ConstraintSet_flow_lastHorizontalBias = 0x00000d9e;
    public static final int ConstraintSet_flow_lastHorizontalStyle = 0x00000d9f;
    public static final int ConstraintSet_flow_lastVerticalBias = 0x00000da0;
    public static final int ConstraintSet_flow_lastVerticalStyle = 0x00000da1;
    public static final int ConstraintSet_flow_maxElementsWrap = 0x00000da2;
    public static final int ConstraintSet_flow_verticalAlign = 0x00000da3;
    public static final int ConstraintSet_flow_verticalBias = 0x00000da4;
    public static final int ConstraintSet_flow_verticalGap = 0x00000da5;
    public static final int ConstraintSet_flow_verticalStyle = 0x00000da6;
    public static final int ConstraintSet_flow_wrapMode = 0x00000da7;
    public static final int ConstraintSet_layout_constrainedHeight = 0x00000da8;
    public static final int ConstraintSet_layout_constrainedWidth = 0x00000da9;
    public static final int ConstraintSet_layout_constraintBaseline_creator = 0x00000daa;
    public static final int ConstraintSet_layout_constraintBaseline_toBaselineOf = 0x00000dab;
    public static final int ConstraintSet_layout_constraintBottom_creator = 0x00000dac;
    public static final int ConstraintSet_layout_constraintBottom_toBottomOf = 0x00000dad;
    public static final int ConstraintSet_layout_constraintBottom_toTopOf = 0x00000dae;
    public static final int ConstraintSet_layout_constraintCircle = 0x00000daf;
    public static final int ConstraintSet_layout_constraintCircleAngle = 0x00000db0;
    public static final int ConstraintSet_layout_constraintCircleRadius = 0x00000db1;
    public static final int ConstraintSet_layout_constraintDimensionRatio = 0x00000db2;
    public static final int ConstraintSet_layout_constraintEnd_toEndOf = 0x00000db3;
    public static final int ConstraintSet_layout_constraintEnd_toStartOf = 0x00000db4;
    public static final int ConstraintSet_layout_constraintGuide_begin = 0x00000db5;
    public static final int ConstraintSet_layout_constraintGuide_end = 0x00000db6;
    public static final int ConstraintSet_layout_constraintGuide_percent = 0x00000db7;
    public static final int ConstraintSet_layout_constraintHeight_default = 0x00000db8;
    public static final int ConstraintSet_layout_constraintHeight_max = 0x00000db9;
    public static final int ConstraintSet_layout_constraintHeight_min = 0x00000dba;
    public static final int ConstraintSet_layout_constraintHeight_percent = 0x00000dbb;
    public static final int ConstraintSet_layout_constraintHorizontal_bias = 0x00000dbc;
    public static final int ConstraintSet_layout_constraintHorizontal_chainStyle = 0x00000dbd;
    public static final int ConstraintSet_layout_constraintHorizontal_weight = 0x00000dbe;
    public static final int ConstraintSet_layout_constraintLeft_creator = 0x00000dbf;
    public static final int ConstraintSet_layout_constraintLeft_toLeftOf = 0x00000dc0;
    public static final int ConstraintSet_layout_constraintLeft_toRightOf = 0x00000dc1;
    public static final int ConstraintSet_layout_constraintRight_creator = 0x00000dc2;
    public static final int ConstraintSet_layout_constraintRight_toLeftOf = 0x00000dc3;
    public static final int ConstraintSet_layout_constraintRight_toRightOf = 0x00000dc4;
    public static final int ConstraintSet_layout_constraintStart_toEndOf = 0x00000dc5;
    public static final int ConstraintSet_layout_constraintStart_toStartOf = 0x00000dc6;
    public static final int ConstraintSet_layout_constraintTag = 0x00000dc7;
    public static final int ConstraintSet_layout_constraintTop_creator = 0x00000dc8;
    public static final int ConstraintSet_layout_constraintTop_toBottomOf = 0x00000dc9;
    public static final int ConstraintSet_layout_constraintTop_toTopOf = 0x00000dca;
    public static final int ConstraintSet_layout_constraintVertical_bias = 0x00000dcb;
    public static final int ConstraintSet_layout_constraintVertical_chainStyle = 0x00000dcc;
    public static final int ConstraintSet_layout_constraintVertical_weight = 0x00000dcd;
    public static final int ConstraintSet_layout_constraintWidth_default = 0x00000dce;
    public static final int ConstraintSet_layout_constraintWidth_max = 0x00000dcf;
    public static final int ConstraintSet_layout_constraintWidth_min = 0x00000dd0;
    public static final int ConstraintSet_layout_constraintWidth_percent = 0x00000dd1;
    public static final int ConstraintSet_layout_editor_absoluteX = 0x00000dd2;
    public static final int ConstraintSet_layout_editor_absoluteY = 0x00000dd3;
    public static final int ConstraintSet_layout_goneMarginBottom = 0x00000dd4;
    public static final int ConstraintSet_layout_goneMarginEnd = 0x00000dd5;
    public static final int ConstraintSet_layout_goneMarginLeft = 0x00000dd6;
    public static final int ConstraintSet_layout_goneMarginRight = 0x00000dd7;
    public static final int ConstraintSet_layout_goneMarginStart = 0x00000dd8;
    public static final int ConstraintSet_layout_goneMarginTop = 0x00000dd9;
    public static final int ConstraintSet_motionProgress = 0x00000dda;
    public static final int ConstraintSet_motionStagger = 0x00000ddb;
    public static final int ConstraintSet_pathMotionArc = 0x00000ddc;
    public static final int ConstraintSet_pivotAnchor = 0x00000ddd;
    public static final int ConstraintSet_transitionEasing = 0x00000dde;
    public static final int ConstraintSet_transitionPathRotate = 0x00000ddf;
    /**
     * The Constraint_ group takes 0xcaa to 0xd18, that is 3242 to 3352. It is declared after
     * ConstraintLayout_Layout and ConstraintSet because '_' sorts after 'L' and 'S', yet it is
     * numbered before both.
     */
    public static final int Constraint_android_alpha = 0x00000caa;
    public static final int Constraint_android_elevation = 0x00000cab;
    public static final int Constraint_android_id = 0x00000cac;
    public static final int Constraint_android_layout_height = 0x00000cad;
    public static final int Constraint_android_layout_marginBottom = 0x00000cae;
    public static final int Constraint_android_layout_marginEnd = 0x00000caf;
    public static final int Constraint_android_layout_marginLeft = 0x00000cb0;
    public static final int Constraint_android_layout_marginRight = 0x00000cb1;
    public static final int Constraint_android_layout_marginStart = 0x00000cb2;
    public static final int Constraint_android_layout_marginTop = 0x00000cb3;
    public static final int Constraint_android_layout_width = 0x00000cb4;
    public static final int Constraint_android_maxHeight = 0x00000cb5;
    public static final int Constraint_android_maxWidth = 0x00000cb6;
    public static final int Constraint_android_minHeight = 0x00000cb7;
    public static final int Constraint_android_minWidth = 0x00000cb8;
    public static final int Constraint_android_orientation = 0x00000cb9;
    public static final int Constraint_android_pivotX = 0x00000cba;
    public static final int Constraint_android_pivotY = 0x00000cbb;
    public static final int Constraint_android_rotation = 0x00000cbc;
    public static final int Constraint_android_rotationX = 0x00000cbd;
    public static final int Constraint_android_rotationY = 0x00000cbe;
    public static final int Constraint_android_scaleX = 0x00000cbf;
    public static final int Constraint_android_scaleY = 0x00000cc0;
    public static final int Constraint_android_transformPivotX = 0x00000cc1;
    public static final int Constraint_android_transformPivotY = 0x00000cc2;
    public static final int Constraint_android_translationX = 0x00000cc3;
    public static final int Constraint_android_translationY = 0x00000cc4;
    public static final int Constraint_android_translationZ = 0x00000cc5;
    public static final int Constraint_android_visibility = 0x00000cc6;
    public static final int Constraint_animate_relativeTo = 0x00000cc7;
    public static final int Constraint_barrierAllowsGoneWidgets = 0x00000cc8;
    public static final int Constraint_barrierDirection = 0x00000cc9;
    public static final int Constraint_barrierMargin = 0x00000cca;
    public static final int Constraint_chainUseRtl = 0x00000ccb;
    public static final int Constraint_constraint_referenced_ids = 0x00000ccc;
    public static final int Constraint_drawPath = 0x00000ccd;
    public static final int Constraint_flow_firstHorizontalBias = 0x00000cce;
    public static final int Constraint_flow_firstHorizontalStyle = 0x00000ccf;
    public static final int Constraint_flow_firstVerticalBias = 0x00000cd0;
    public static final int Constraint_flow_firstVerticalStyle = 0x00000cd1;
    public static final int Constraint_flow_horizontalAlign = 0x00000cd2;
    public static final int Constraint_flow_horizontalBias = 0x00000cd3;
    public static final int Constraint_flow_horizontalGap = 0x00000cd4;
    public static final int Constraint_flow_horizontalStyle = 0x00000cd5;
    public static final int Constraint_flow_lastHorizontalBias = 0x00000cd6;
    public static final int Constraint_flow_lastHorizontalStyle = 0x00000cd7;
    public static final int Constraint_flow_lastVerticalBias = 0x00000cd8;
    public static final int Constraint_flow_lastVerticalStyle = 0x00000cd9;
    public static final int Constraint_flow_maxElementsWrap = 0x00000cda;
    public static final int Constraint_flow_verticalAlign = 0x00000cdb;
    public static final int Constraint_flow_verticalBias = 0x00000cdc;
    public static final int Constraint_flow_verticalGap = 0x00000cdd;
    public static final int Constraint_flow_verticalStyle = 0x00000cde;
    public static final int Constraint_flow_wrapMode = 0x00000cdf;
    public static final int Constraint_layout_constrainedHeight = 0x00000ce0;
    public static final int Constraint_layout_constrainedWidth = 0x00000ce1;
    public static final int Constraint_layout_constraintBaseline_creator = 0x00000ce2;
    public static final int Constraint_layout_constraintBaseline_toBaselineOf = 0x00000ce3;
    public static final int Constraint_layout_constraintBottom_creator = 0x00000ce4;
    public static final int Constraint_layout_constraintBottom_toBottomOf = 0x00000ce5;
    public static final int Constraint_layout_constraintBottom_toTopOf = 0x00000ce6;
    public static final int Constraint_layout_constraintCircle = 0x00000ce7;
    public static final int Constraint_layout_constraintCircleAngle = 0x00000ce8;
    public static final int Constraint_layout_constraintCircleRadius = 0x00000ce9;
    public static final int Constraint_layout_constraintDimensionRatio = 0x00000cea;
    public static final int Constraint_layout_constraintEnd_toEndOf = 0x00000ceb;
    public static final int Constraint_layout_constraintEnd_toStartOf = 0x00000cec;
    public static final int Constraint_layout_constraintGuide_begin = 0x00000ced;
    public static final int Constraint_layout_constraintGuide_end = 0x00000cee;
    public static final int Constraint_layout_constraintGuide_percent = 0x00000cef;
    public static final int Constraint_layout_constraintHeight_default = 0x00000cf0;
    public static final int Constraint_layout_constraintHeight_max = 0x00000cf1;
    public static final int Constraint_layout_constraintHeight_min = 0x00000cf2;
    public static final int Constraint_layout_constraintHeight_percent = 0x00000cf3;
    public static final int Constraint_layout_constraintHorizontal_bias = 0x00000cf4;
    public static final int Constraint_layout_constraintHorizontal_chainStyle = 0x00000cf5;
    public static final int Constraint_layout_constraintHorizontal_weight = 0x00000cf6;
    public static final int Constraint_layout_constraintLeft_creator = 0x00000cf7;
    public static final int Constraint_layout_constraintLeft_toLeftOf = 0x00000cf8;
    public static final int Constraint_layout_constraintLeft_toRightOf = 0x00000cf9;
    public static final int Constraint_layout_constraintRight_creator = 0x00000cfa;
    public static final int Constraint_layout_constraintRight_toLeftOf = 0x00000cfb;
    public static final int Constraint_layout_constraintRight_toRightOf = 0x00000cfc;
    public static final int Constraint_layout_constraintStart_toEndOf = 0x00000cfd;
    public static final int Constraint_layout_constraintStart_toStartOf = 0x00000cfe;
    public static final int Constraint_layout_constraintTag = 0x00000cff;
    public static final int Constraint_layout_constraintTop_creator = 0x00000d00;
    public static final int Constraint_layout_constraintTop_toBottomOf = 0x00000d01;
    public static final int Constraint_layout_constraintTop_toTopOf = 0x00000d02;
    public static final int Constraint_layout_constraintVertical_bias = 0x00000d03;
    public static final int Constraint_layout_constraintVertical_chainStyle = 0x00000d04;
    public static final int Constraint_layout_constraintVertical_weight = 0x00000d05;
    public static final int Constraint_layout_constraintWidth_default = 0x00000d06;
    public static final int Constraint_layout_constraintWidth_max = 0x00000d07;
    public static final int Constraint_layout_constraintWidth_min = 0x00000d08;
    public static final int Constraint_layout_constraintWidth_percent = 0x00000d09;
    public static final int Constraint_layout_editor_absoluteX = 0x00000d0a;
    public static final int Constraint_layout_editor_absoluteY = 0x00000d0b;
    public static final int Constraint_layout_goneMarginBottom = 0x00000d0c;
    public static final int Constraint_layout_goneMarginEnd = 0x00000d0d;
    public static final int Constraint_layout_goneMarginLeft = 0x00000d0e;
    public static final int Constraint_layout_goneMarginRight = 0x00000d0f;
    public static final int Constraint_layout_goneMarginStart = 0x00000d10;
    public static final int Constraint_layout_goneMarginTop = 0x00000d11;
    public static final int Constraint_motionStagger = 0x00000d12;
    public static final int Constraint_pathMotionArc = 0x00000d13;
    public static final int Constraint_pivotAnchor = 0x00000d14;
    public static final int Constraint_progress = 0x00000d15;
    public static final int Constraint_transitionEasing = 0x00000d16;
    public static final int Constraint_transitionPathRotate = 0x00000d17;
    public static final int Constraint_visibilityMode = 0x00000d18;

    /**
     * CoordinatorLayout_Layout (0xde2 to 0xde8, or 3554 to 3560) is declared before
     * CoordinatorLayout_keylines (0xde0, or 3552) and statusBarBackground (0xde1, or 3553). It is
     * numbered after them.
     */
    public static final int CoordinatorLayout_Layout_android_layout_gravity = 0x00000de2;
    public static final int CoordinatorLayout_Layout_layout_anchor = 0x00000de3;
    public static final int CoordinatorLayout_Layout_layout_anchorGravity = 0x00000de4;
    public static final int CoordinatorLayout_Layout_layout_behavior = 0x00000de5;
    public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 0x00000de6;
    public static final int CoordinatorLayout_Layout_layout_insetEdge = 0x00000de7;
    public static final int CoordinatorLayout_Layout_layout_keyline = 0x00000de8;
    public static final int CoordinatorLayout_keylines = 0x00000de0;
    public static final int CoordinatorLayout_statusBarBackground = 0x00000de1;
    /**
     * CustomAttribute takes 0xde9 to 0xdf1 (3561 to 3569). attr's customBoolean through
     * customDimension hold 277 to 280, so the two blocks do not share values.
     */
    public static final int CustomAttribute_attributeName = 0x00000de9;
    public static final int CustomAttribute_customBoolean = 0x00000dea;
    public static final int CustomAttribute_customColorDrawableValue = 0x00000deb;
    public static final int CustomAttribute_customColorValue = 0x00000dec;
    public static final int CustomAttribute_customDimension = 0x00000ded;
    public static final int CustomAttribute_customFloatValue = 0x00000dee;
    public static final int CustomAttribute_customIntegerValue = 0x00000def;
    public static final int CustomAttribute_customPixelDimension = 0x00000df0;
    public static final int CustomAttribute_customStringValue = 0x00000df1;
    /**
     * DrawerArrowToggle takes 0xdf2 to 0xdf9 (3570 to 3577), and EllipsizedTextView takes 0xdfa
     * and 0xdfb (3578, 3579).
     */
    public static final int DrawerArrowToggle_arrowHeadLength = 0x00000df2;
    public static final int DrawerArrowToggle_arrowShaftLength = 0x00000df3;
    public static final int DrawerArrowToggle_barLength = 0x00000df4;
    public static final int DrawerArrowToggle_color = 0x00000df5;
    public static final int DrawerArrowToggle_drawableSize = 0x00000df6;
    public static final int DrawerArrowToggle_gapBetweenBars = 0x00000df7;
    public static final int DrawerArrowToggle_spinBars = 0x00000df8;
    public static final int DrawerArrowToggle_thickness = 0x00000df9;
    public static final int EllipsizedTextView_ellipsis = 0x00000dfa;
    public static final int EllipsizedTextView_ellipsisColor = 0x00000dfb;
    /**
     * ExButton_analyticsEnabled is 0xdfc (3580) and ExView_name is 0xdfd (3581).
     */
    public static final int ExButton_analyticsEnabled = 0x00000dfc;
    public static final int ExView_name = 0x00000dfd;
    /**
     * The two ExtendedFloatingActionButton_Behavior_Layout constants (0xe03, 0xe04, or 3587, 3588)
     * are declared before the group's own constants. Those own constants hold 0xdfe to 0xe02, or
     * 3582 to 3586.
     */
    public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoHide = 0x00000e03;
    public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoShrink = 0x00000e04;
    public static final int ExtendedFloatingActionButton_elevation = 0x00000dfe;
    public static final int ExtendedFloatingActionButton_extendMotionSpec = 0x00000dff;
    public static final int ExtendedFloatingActionButton_hideMotionSpec = 0x00000e00;
    public static final int ExtendedFloatingActionButton_showMotionSpec = 0x00000e01;
    public static final int ExtendedFloatingActionButton_shrinkMotionSpec = 0x00000e02;
    /**
     * FloatingActionButton_Behavior_Layout_behavior_autoHide, 0xe16 (3606), is declared first but
     * follows the group's own span of 0xe05 to 0xe15 (3589 to 3605).
     */
    public static final int FloatingActionButton_Behavior_Layout_behavior_autoHide = 0x00000e16;
    public static final int FloatingActionButton_android_enabled = 0x00000e05;
    public static final int FloatingActionButton_backgroundTint = 0x00000e06;
    public static final int FloatingActionButton_backgroundTintMode = 0x00000e07;
    public static final int FloatingActionButton_borderWidth = 0x00000e08;
    public static final int FloatingActionButton_elevation = 0x00000e09;
    public static final int FloatingActionButton_ensureMinTouchTargetSize = 0x00000e0a;
    public static final int FloatingActionButton_fabCustomSize = 0x00000e0b;
    public static final int FloatingActionButton_fabSize = 0x00000e0c;
    public static final int FloatingActionButton_hideMotionSpec = 0x00000e0d;
    public static final int FloatingActionButton_hoveredFocusedTranslationZ = 0x00000e0e;
    public static final int FloatingActionButton_maxImageSize = 0x00000e0f;
    public static final int FloatingActionButton_pressedTranslationZ = 0x00000e10;
    public static final int FloatingActionButton_rippleColor = 0x00000e11;
    public static final int FloatingActionButton_shapeAppearance = 0x00000e12;
    public static final int FloatingActionButton_shapeAppearanceOverlay = 0x00000e13;
    public static final int FloatingActionButton_showMotionSpec = 0x00000e14;
    public static final int FloatingActionButton_useCompatPadding = 0x00000e15;
    /**
     * FlowLayout takes 0xe17 and 0xe18 (3607, 3608).
     */
    public static final int FlowLayout_itemSpacing = 0x00000e17;
    public static final int FlowLayout_lineSpacing = 0x00000e18;
    /**
     * FontFamilyFont (0xe1f to 0xe28, or 3615 to 3624) is declared before FontFamily_ (0xe19 to
     * 0xe1e, or 3609 to 3614), but numbered after it.
     */
    public static final int FontFamilyFont_android_font = 0x00000e1f;
    public static final int FontFamilyFont_android_fontStyle = 0x00000e20;
    public static final int FontFamilyFont_android_fontVariationSettings = 0x00000e21;
    public static final int FontFamilyFont_android_fontWeight = 0x00000e22;
    public static final int FontFamilyFont_android_ttcIndex = 0x00000e23;
    public static final int FontFamilyFont_font = 0x00000e24;
    public static final int FontFamilyFont_fontStyle = 0x00000e25;
    public static final int FontFamilyFont_fontVariationSettings = 0x00000e26;
    public static final int FontFamilyFont_fontWeight = 0x00000e27;
    public static final int FontFamilyFont_ttcIndex = 0x00000e28;
    public static final int FontFamily_fontProviderAuthority = 0x00000e19;
    public static final int FontFamily_fontProviderCerts = 0x00000e1a;
    public static final int FontFamily_fontProviderFetchStrategy = 0x00000e1b;
    public static final int FontFamily_fontProviderFetchTimeout = 0x00000e1c;
    public static final int FontFamily_fontProviderPackage = 0x00000e1d;
    public static final int FontFamily_fontProviderQuery = 0x00000e1e;
    /**
     * ForegroundLinearLayout takes 0xe29 to 0xe2b (3625 to 3627).
     */
    public static final int ForegroundLinearLayout_android_foreground = 0x00000e29;
    public static final int ForegroundLinearLayout_android_foregroundGravity = 0x00000e2a;
    public static final int ForegroundLinearLayout_foregroundInsidePadding = 0x00000e2b;
    /**
     * GradientColorItem (0xe38, 0xe39, or 3640, 3641) is declared before GradientColor_, whose own
     * constants take 0xe2c to 0xe37 (3628 to 3639).
     */
    public static final int GradientColorItem_android_color = 0x00000e38;
    public static final int GradientColorItem_android_offset = 0x00000e39;
    public static final int GradientColor_android_centerColor = 0x00000e2c;
    public static final int GradientColor_android_centerX = 0x00000e2d;
    public static final int GradientColor_android_centerY = 0x00000e2e;
    public static final int GradientColor_android_endColor = 0x00000e2f;
    public static final int GradientColor_android_endX = 0x00000e30;
    public static final int GradientColor_android_endY = 0x00000e31;
    public static final int GradientColor_android_gradientRadius = 0x00000e32;
    public static final int GradientColor_android_startColor = 0x00000e33;
    public static final int GradientColor_android_startX = 0x00000e34;
    public static final int GradientColor_android_startY = 0x00000e35;
    public static final int GradientColor_android_tileMode = 0x00000e36;
    public static final int GradientColor_android_type = 0x00000e37;
    /**
     * GridLayout_Layout (0xe41 to 0xe4e, or 3649 to 3662) is declared before
     * GridLayout_alignmentMode and its group, which hold 0xe3a to 0xe40 (3642 to 3648).
     */
    public static final int GridLayout_Layout_android_layout_height = 0x00000e41;
    public static final int GridLayout_Layout_android_layout_margin = 0x00000e42;
    public static final int GridLayout_Layout_android_layout_marginBottom = 0x00000e43;
    public static final int GridLayout_Layout_android_layout_marginLeft = 0x00000e44;
    public static final int GridLayout_Layout_android_layout_marginRight = 0x00000e45;
    public static final int GridLayout_Layout_android_layout_marginTop = 0x00000e46;
    public static final int GridLayout_Layout_android_layout_width = 0x00000e47;
    public static final int GridLayout_Layout_layout_column = 0x00000e48;
    public static final int GridLayout_Layout_layout_columnSpan = 0x00000e49;
    public static final int GridLayout_Layout_layout_columnWeight = 0x00000e4a;
    public static final int GridLayout_Layout_layout_gravity = 0x00000e4b;
    public static final int GridLayout_Layout_layout_row = 0x00000e4c;
    public static final int GridLayout_Layout_layout_rowSpan = 0x00000e4d;
    public static final int GridLayout_Layout_layout_rowWeight = 0x00000e4e;
    public static final int GridLayout_alignmentMode = 0x00000e3a;
    public static final int GridLayout_columnCount = 0x00000e3b;
    public static final int GridLayout_columnOrderPreserved = 0x00000e3c;
    public static final int GridLayout_orientation = 0x00000e3d;
    public static final int GridLayout_rowCount = 0x00000e3e;
    public static final int GridLayout_rowOrderPreserved = 0x00000e3f;
    public static final int GridLayout_useDefaultMargins = 0x00000e40;
    /**
     * ImageFilterView takes 0xe4f to 0xe57 (3663 to 3671).
     */
    public static final int ImageFilterView_altSrc = 0x00000e4f;
    public static final int ImageFilterView_brightness = 0x00000e50;
    public static final int ImageFilterView_contrast = 0x00000e51;
    public static final int ImageFilterView_crossfade = 0x00000e52;
    public static final int ImageFilterView_overlay = 0x00000e53;
    public static final int ImageFilterView_round = 0x00000e54;
    public static final int ImageFilterView_roundPercent = 0x00000e55;
    public static final int ImageFilterView_saturation = 0x00000e56;
    public static final int ImageFilterView_warmth = 0x00000e57;
    /**
     * Insets takes 0xe58 to 0xe5a (3672 to 3674). BottomAppBar's constants with the same padding
     * suffixes hold 3129 to 3131 instead.
     */
    public static final int Insets_paddingBottomSystemWindowInsets = 0x00000e58;
    public static final int Insets_paddingLeftSystemWindowInsets = 0x00000e59;
    public static final int Insets_paddingRightSystemWindowInsets = 0x00000e5a;
    /**
     * KeyAttribute takes 0xe5b to 0xe6b (3675 to 3691), and KeyCycle takes 0xe6c to 0xe7f (3692 to
     * 3711).
     */
    public static final int KeyAttribute_android_alpha = 0x00000e5b;
    public static final int KeyAttribute_android_elevation = 0x00000e5c;
    public static final int KeyAttribute_android_rotation = 0x00000e5d;
    public static final int KeyAttribute_android_rotationX = 0x00000e5e;
    public static final int KeyAttribute_android_rotationY = 0x00000e5f;
    public static final int KeyAttribute_android_scaleX = 0x00000e60;
    public static final int KeyAttribute_android_scaleY = 0x00000e61;
    public static final int KeyAttribute_android_translationX = 0x00000e62;
    public static final int KeyAttribute_android_translationY = 0x00000e63;
    public static final int KeyAttribute_android_translationZ = 0x00000e64;
    public static final int KeyAttribute_android_visibility = 0x00000e65;
    public static final int KeyAttribute_curveFit = 0x00000e66;
    public static final int KeyAttribute_framePosition = 0x00000e67;
    public static final int KeyAttribute_motionProgress = 0x00000e68;
    public static final int KeyAttribute_motionTarget = 0x00000e69;
    public static final int KeyAttribute_transitionEasing = 0x00000e6a;
    public static final int KeyAttribute_transitionPathRotate = 0x00000e6b;
    public static final int KeyCycle_android_alpha = 0x00000e6c;
    public static final int KeyCycle_android_elevation = 0x00000e6d;
    public static final int KeyCycle_android_rotation = 0x00000e6e;
    public static final int KeyCycle_android_rotationX = 0x00000e6f;
    public static final int KeyCycle_android_rotationY = 0x00000e70;
    public static final int KeyCycle_android_scaleX = 0x00000e71;
    public static final int KeyCycle_android_scaleY = 0x00000e72;
    public static final int KeyCycle_android_translationX = 0x00000e73;
    public static final int KeyCycle_android_translationY = 0x00000e74;
    public static final int KeyCycle_android_translationZ = 0x00000e75;
    public static final int KeyCycle_curveFit = 0x00000e76;
    public static final int KeyCycle_framePosition = 0x00000e77;
    public static final int KeyCycle_motionProgress = 0x00000e78;
    public static final int KeyCycle_motionTarget = 0x00000e79;
    public static final int KeyCycle_transitionEasing = 0x00000e7a;
    public static final int KeyCycle_transitionPathRotate = 0x00000e7b;
    public static final int KeyCycle_waveOffset = 0x00000e7c;
    public static final int KeyCycle_wavePeriod = 0x00000e7d;
    public static final int KeyCycle_waveShape = 0x00000e7e;
    public static final int KeyCycle_waveVariesBy = 0x00000e7f;
    /**
     * KeyPosition takes 0xe80 to 0xe8b (3712 to 3723), and KeyTimeCycle takes 0xe8c to 0xe9f (3724
     * to 3743).
     */
    public static final int KeyPosition_curveFit = 0x00000e80;
    public static final int KeyPosition_drawPath = 0x00000e81;
    public static final int KeyPosition_framePosition = 0x00000e82;
    public static final int KeyPosition_keyPositionType = 0x00000e83;
    public static final int KeyPosition_motionTarget = 0x00000e84;
    public static final int KeyPosition_pathMotionArc = 0x00000e85;
    public static final int KeyPosition_percentHeight = 0x00000e86;
    public static final int KeyPosition_percentWidth = 0x00000e87;
    public static final int KeyPosition_percentX = 0x00000e88;
    public static final int KeyPosition_percentY = 0x00000e89;
    public static final int KeyPosition_sizePercent = 0x00000e8a;
    public static final int KeyPosition_transitionEasing = 0x00000e8b;
    public static final int KeyTimeCycle_android_alpha = 0x00000e8c;
    public static final int KeyTimeCycle_android_elevation = 0x00000e8d;
    public static final int KeyTimeCycle_android_rotation = 0x00000e8e;
    public static final int KeyTimeCycle_android_rotationX = 0x00000e8f;
    public static final int KeyTimeCycle_android_rotationY = 0x00000e90;
    public static final int KeyTimeCycle_android_scaleX = 0x00000e91;
    public static final int KeyTimeCycle_android_scaleY = 0x00000e92;
    public static final int KeyTimeCycle_android_translationX = 0x00000e93;
    public static final int KeyTimeCycle_android_translationY = 0x00000e94;
    public static final int KeyTimeCycle_android_translationZ = 0x00000e95;
    public static final int KeyTimeCycle_curveFit = 0x00000e96;
    public static final int KeyTimeCycle_framePosition = 0x00000e97;
    public static final int KeyTimeCycle_motionProgress = 0x00000e98;
    public static final int KeyTimeCycle_motionTarget = 0x00000e99;
    public static final int KeyTimeCycle_transitionEasing = 0x00000e9a;
    public static final int KeyTimeCycle_transitionPathRotate = 0x00000e9b;
    public static final int KeyTimeCycle_waveDecay = 0x00000e9c;
    public static final int KeyTimeCycle_waveOffset = 0x00000e9d;
    public static final int KeyTimeCycle_wavePeriod = 0x00000e9e;
    public static final int KeyTimeCycle_waveShape = 0x00000e9f;
    /**
     * KeyTrigger takes 0xea0 to 0xea9 (3744 to 3753).
     */
    public static final int KeyTrigger_framePosition = 0x00000ea0;
    public static final int KeyTrigger_motionTarget = 0x00000ea1;
    public static final int KeyTrigger_motion_postLayoutCollision = 0x00000ea2;
    public static final int KeyTrigger_motion_triggerOnCollision = 0x00000ea3;
    public static final int KeyTrigger_onCross = 0x00000ea4;
    public static final int KeyTrigger_onNegativeCross = 0x00000ea5;
    public static final int KeyTrigger_onPositiveCross = 0x00000ea6;
    public static final int KeyTrigger_triggerId = 0x00000ea7;
    public static final int KeyTrigger_triggerReceiver = 0x00000ea8;
    public static final int KeyTrigger_triggerSlack = 0x00000ea9;
    /**
     * The Layout_ constants take 0xeaa to 0xeec (3754 to 3820). They repeat many Constraint_
     * suffixes under distinct numbers.
     */
    public static final int Layout_android_layout_height = 0x00000eaa;
    public static final int Layout_android_layout_marginBottom = 0x00000eab;
    public static final int Layout_android_layout_marginEnd = 0x00000eac;
    public static final int Layout_android_layout_marginLeft = 0x00000ead;
    public static final int Layout_android_layout_marginRight = 0x00000eae;
    public static final int Layout_android_layout_marginStart = 0x00000eaf;
    public static final int Layout_android_layout_marginTop = 0x00000eb0;
    public static final int Layout_android_layout_width = 0x00000eb1;
    public static final int Layout_android_orientation = 0x00000eb2;
    public static final int Layout_barrierAllowsGoneWidgets = 0x00000eb3;
    public static final int Layout_barrierDirection = 0x00000eb4;
    public static final int Layout_barrierMargin = 0x00000eb5;
    public static final int Layout_chainUseRtl = 0x00000eb6;
    public static final int Layout_constraint_referenced_ids = 0x00000eb7;
    public static final int Layout_layout_constrainedHeight = 0x00000eb8;
    public static final int Layout_layout_constrainedWidth = 0x00000eb9;
    public static final int Layout_layout_constraintBaseline_creator = 0x00000eba;
    public static final int Layout_layout_constraintBaseline_toBaselineOf = 0x00000ebb;
    public static final int Layout_layout_constraintBottom_creator = 0x00000ebc;
    public static final int Layout_layout_constraintBottom_toBottomOf = 0x00000ebd;
    public static final int Layout_layout_constraintBottom_toTopOf = 0x00000ebe;
    public static final int Layout_layout_constraintCircle = 0x00000ebf;
    public static final int Layout_layout_constraintCircleAngle = 0x00000ec0;
    public static final int Layout_layout_constraintCircleRadius = 0x00000ec1;
    public static final int Layout_layout_constraintDimensionRatio = 0x00000ec2;
    public static final int Layout_layout_constraintEnd_toEndOf = 0x00000ec3;
    public static final int Layout_layout_constraintEnd_toStartOf = 0x00000ec4;
    public static final int Layout_layout_constraintGuide_begin = 0x00000ec5;
    public static final int Layout_layout_constraintGuide_end = 0x00000ec6;
    public static final int Layout_layout_constraintGuide_percent = 0x00000ec7;
    public static final int Layout_layout_constraintHeight_default = 0x00000ec8;
    public static final int Layout_layout_constraintHeight_max = 0x00000ec9;
    public static final int Layout_layout_constraintHeight_min = 0x00000eca;
    public static final int Layout_layout_constraintHeight_percent = 0x00000ecb;
    public static final int Layout_layout_constraintHorizontal_bias = 0x00000ecc;
    public static final int Layout_layout_constraintHorizontal_chainStyle = 0x00000ecd;
    public static final int Layout_layout_constraintHorizontal_weight = 0x00000ece;
    public static final int Layout_layout_constraintLeft_creator = 0x00000ecf;
    public static final int Layout_layout_constraintLeft_toLeftOf = 0x00000ed0;
    public static final int Layout_layout_constraintLeft_toRightOf = 0x00000ed1;
    public static final int Layout_layout_constraintRight_creator = 0x00000ed2;
    public static final int Layout_layout_constraintRight_toLeftOf = 0x00000ed3;
    public static final int Layout_layout_constraintRight_toRightOf = 0x00000ed4;
    public static final int Layout_layout_constraintStart_toEndOf = 0x00000ed5;
    public static final int Layout_layout_constraintStart_toStartOf = 0x00000ed6;
    public static final int Layout_layout_constraintTop_creator = 0x00000ed7;
    public static final int Layout_layout_constraintTop_toBottomOf = 0x00000ed8;
    public static final int Layout_layout_constraintTop_toTopOf = 0x00000ed9;
    public static final int Layout_layout_constraintVertical_bias = 0x00000eda;
    public static final int Layout_layout_constraintVertical_chainStyle = 0x00000edb;
    public static final int Layout_layout_constraintVertical_weight = 0x00000edc;
    public static final int Layout_layout_constraintWidth_default = 0x00000edd;
    public static final int Layout_layout_constraintWidth_max = 0x00000ede;
    public static final int Layout_layout_constraintWidth_min = 0x00000edf;
    public static final int Layout_layout_constraintWidth_percent = 0x00000ee0;
    public static final int Layout_layout_editor_absoluteX = 0x00000ee1;
    public static final int Layout_layout_editor_absoluteY = 0x00000ee2;
    public static final int Layout_layout_goneMarginBottom = 0x00000ee3;
    public static final int Layout_layout_goneMarginEnd = 0x00000ee4;
    public static final int Layout_layout_goneMarginLeft = 0x00000ee5;
    public static final int Layout_layout_goneMarginRight = 0x00000ee6;
    public static final int Layout_layout_goneMarginStart = 0x00000ee7;
    public static final int Layout_layout_goneMarginTop = 0x00000ee8;
    public static final int Layout_maxHeight = 0x00000ee9;
    public static final int Layout_maxWidth = 0x00000eea;
    public static final int Layout_minHeight = 0x00000eeb;
    public static final int Layout_minWidth = 0x00000eec;
    /**
     * LinearLayoutCompat_Layout (0xef6 to 0xef9, or 3830 to 3833) is declared before
     * LinearLayoutCompat_android_baselineAligned and its group (0xeed to 0xef5, or 3821 to 3829),
     * but numbered after them.
     */
    public static final int LinearLayoutCompat_Layout_android_layout_gravity = 0x00000ef6;
    public static final int LinearLayoutCompat_Layout_android_layout_height = 0x00000ef7;
    public static final int LinearLayoutCompat_Layout_android_layout_weight = 0x00000ef8;
    public static final int LinearLayoutCompat_Layout_android_layout_width = 0x00000ef9;
    public static final int LinearLayoutCompat_android_baselineAligned = 0x00000eed;
    public static final int LinearLayoutCompat_android_baselineAlignedChildIndex = 0x00000eee;
    public static final int LinearLayoutCompat_android_gravity = 0x00000eef;
    public static final int LinearLayoutCompat_android_orientation = 0x00000ef0;
    public static final int LinearLayoutCompat_android_weightSum = 0x00000ef1;
    public static final int LinearLayoutCompat_divider = 0x00000ef2;
    public static final int LinearLayoutCompat_dividerPadding = 0x00000ef3;
    public static final int LinearLayoutCompat_measureWithLargestChild = 0x00000ef4;
    public static final int LinearLayoutCompat_showDividers = 0x00000ef5;
    /**
     * ListPopupWindow takes 0xefa and 0xefb (3834, 3835).
     */
    public static final int ListPopupWindow_android_dropDownHorizontalOffset = 0x00000efa;
    public static final int ListPopupWindow_android_dropDownVerticalOffset = 0x00000efb;
    /**
     * MaterialAlertDialogTheme (0xf00 to 0xf04, or 3840 to 3844) is declared before
     * MaterialAlertDialog_ (0xefc to 0xeff, or 3836 to 3839), but numbered after it.
     */
    public static final int MaterialAlertDialogTheme_materialAlertDialogBodyTextStyle = 0x00000f00;
    public static final int MaterialAlertDialogTheme_materialAlertDialogTheme = 0x00000f01;
    public static final int MaterialAlertDialogTheme_materialAlertDialogTitleIconStyle = 0x00000f02;
    public static final int MaterialAlertDialogTheme_materialAlertDialogTitlePanelStyle = 0x00000f03;
    public static final int MaterialAlertDialogTheme_materialAlertDialogTitleTextStyle = 0x00000f04;
    public static final int MaterialAlertDialog_backgroundInsetBottom = 0x00000efc;
    public static final int MaterialAlertDialog_backgroundInsetEnd = 0x00000efd;
    public static final int MaterialAlertDialog_backgroundInsetStart = 0x00000efe;
    public static final int MaterialAlertDialog_backgroundInsetTop = 0x00000eff;
    /**
     * MaterialButtonToggleGroup (0xf19 to 0xf1b, or 3865 to 3867) is declared before
     * MaterialButton_ (0xf05 to 0xf18, or 3845 to 3864), but numbered after it.
     */
    public static final int MaterialButtonToggleGroup_checkedButton = 0x00000f19;
    public static final int MaterialButtonToggleGroup_selectionRequired = 0x00000f1a;
    public static final int MaterialButtonToggleGroup_singleSelection = 0x00000f1b;
    public static final int MaterialButton_android_checkable = 0x00000f05;
    public static final int MaterialButton_android_insetBottom = 0x00000f06;
    public static final int MaterialButton_android_insetLeft = 0x00000f07;
    public static final int MaterialButton_android_insetRight = 0x00000f08;
    public static final int MaterialButton_android_insetTop = 0x00000f09;
    public static final int MaterialButton_backgroundTint = 0x00000f0a;
    public static final int MaterialButton_backgroundTintMode = 0x00000f0b;
    public static final int MaterialButton_cornerRadius = 0x00000f0c;
    public static final int MaterialButton_elevation = 0x00000f0d;
    public static final int MaterialButton_icon = 0x00000f0e;
    public static final int MaterialButton_iconGravity = 0x00000f0f;
    public static final int MaterialButton_iconPadding = 0x00000f10;
    public static final int MaterialButton_iconSize = 0x00000f11;
    public static final int MaterialButton_iconTint = 0x00000f12;
    public static final int MaterialButton_iconTintMode = 0x00000f13;
    public static final int MaterialButton_rippleColor = 0x00000f14;
    public static final int MaterialButton_shapeAppearance = 0x00000f15;
    public static final int MaterialButton_shapeAppearanceOverlay = 0x00000f16;
    public static final int MaterialButton_strokeColor = 0x00000f17;
    public static final int MaterialButton_strokeWidth = 0x00000f18;
    /**
     * MaterialCalendarItem takes 0xf25 to 0xf27 (3877 to 3879), the highest hexadecimal values in
     * the block.
     */
    public static final int MaterialCalendarItem_android_insetBottom = 0x00000f25;
    public static final int MaterialCalendarItem_android_insetLeft = 0x00000f26;
    public static final int MaterialCalendarItem_android_insetRight = 0x00000f27;
        /**
         * Decimal resumes here at 4234 with TextInputLayout, whose constants run to 4266. The
         * three ThemeEnforcement constants follow at 4267 to 4269.
         */
        public static final int TextInputLayout_errorIconTint = 4234;
        public static final int TextInputLayout_errorIconTintMode = 4235;
        public static final int TextInputLayout_errorTextAppearance = 4236;
        public static final int TextInputLayout_errorTextColor = 4237;
        public static final int TextInputLayout_helperText = 4238;
        public static final int TextInputLayout_helperTextEnabled = 4239;
        public static final int TextInputLayout_helperTextTextAppearance = 4240;
        public static final int TextInputLayout_helperTextTextColor = 4241;
        public static final int TextInputLayout_hintAnimationEnabled = 4242;
        public static final int TextInputLayout_hintEnabled = 4243;
        public static final int TextInputLayout_hintTextAppearance = 4244;
        public static final int TextInputLayout_hintTextColor = 4245;
        public static final int TextInputLayout_passwordToggleContentDescription = 4246;
        public static final int TextInputLayout_passwordToggleDrawable = 4247;
        public static final int TextInputLayout_passwordToggleEnabled = 4248;
        public static final int TextInputLayout_passwordToggleTint = 4249;
        public static final int TextInputLayout_passwordToggleTintMode = 4250;
        public static final int TextInputLayout_placeholderText = 4251;
        public static final int TextInputLayout_placeholderTextAppearance = 4252;
        public static final int TextInputLayout_placeholderTextColor = 4253;
        public static final int TextInputLayout_prefixText = 4254;
        public static final int TextInputLayout_prefixTextAppearance = 4255;
        public static final int TextInputLayout_prefixTextColor = 4256;
        public static final int TextInputLayout_shapeAppearance = 4257;
        public static final int TextInputLayout_shapeAppearanceOverlay = 4258;
        public static final int TextInputLayout_startIconCheckable = 4259;
        public static final int TextInputLayout_startIconContentDescription = 4260;
        public static final int TextInputLayout_startIconDrawable = 4261;
        public static final int TextInputLayout_startIconTint = 4262;
        public static final int TextInputLayout_startIconTintMode = 4263;
        public static final int TextInputLayout_suffixText = 4264;
        public static final int TextInputLayout_suffixTextAppearance = 4265;
        public static final int TextInputLayout_suffixTextColor = 4266;
        public static final int ThemeEnforcement_android_textAppearance = 4267;
        public static final int ThemeEnforcement_enforceMaterialTheme = 4268;
        public static final int ThemeEnforcement_enforceTextAppearance = 4269;
        /**
         * The thirty Toolbar_ constants take 4270 to 4299. Toolbar_title (4291) and titleMargin
         * (4292) through titleMargins (4297) repeat the attr ordering under different values.
         */
        public static final int Toolbar_android_gravity = 4270;
        public static final int Toolbar_android_minHeight = 4271;
        public static final int Toolbar_buttonGravity = 4272;
        public static final int Toolbar_collapseContentDescription = 4273;
        public static final int Toolbar_collapseIcon = 4274;
        public static final int Toolbar_contentInsetEnd = 4275;
        public static final int Toolbar_contentInsetEndWithActions = 4276;
        public static final int Toolbar_contentInsetLeft = 4277;
        public static final int Toolbar_contentInsetRight = 4278;
        public static final int Toolbar_contentInsetStart = 4279;
        public static final int Toolbar_contentInsetStartWithNavigation = 4280;
        public static final int Toolbar_logo = 4281;
        public static final int Toolbar_logoDescription = 4282;
        public static final int Toolbar_maxButtonHeight = 4283;
        public static final int Toolbar_menu = 4284;
        public static final int Toolbar_navigationContentDescription = 4285;
        public static final int Toolbar_navigationIcon = 4286;
        public static final int Toolbar_popupTheme = 4287;
        public static final int Toolbar_subtitle = 4288;
        public static final int Toolbar_subtitleTextAppearance = 4289;
        public static final int Toolbar_subtitleTextColor = 4290;
        public static final int Toolbar_title = 4291;
        public static final int Toolbar_titleMargin = 4292;
        public static final int Toolbar_titleMarginBottom = 4293;
        public static final int Toolbar_titleMarginEnd = 4294;
        public static final int Toolbar_titleMarginStart = 4295;
        public static final int Toolbar_titleMarginTop = 4296;
        public static final int Toolbar_titleMargins = 4297;
        public static final int Toolbar_titleTextAppearance = 4298;
        public static final int Toolbar_titleTextColor = 4299;
        /**
         * Tooltip takes 4300 to 4306, and Transform takes 4307 to 4320.
         */
        public static final int Tooltip_android_layout_margin = 4300;
        public static final int Tooltip_android_minHeight = 4301;
        public static final int Tooltip_android_minWidth = 4302;
        public static final int Tooltip_android_padding = 4303;
        public static final int Tooltip_android_text = 4304;
        public static final int Tooltip_android_textAppearance = 4305;
        public static final int Tooltip_backgroundTint = 4306;
        public static final int Transform_android_elevation = 4307;
        public static final int Transform_android_rotation = 4308;
        public static final int Transform_android_rotationX = 4309;
        public static final int Transform_android_rotationY = 4310;
        public static final int Transform_android_scaleX = 4311;
        public static final int Transform_android_scaleY = 4312;
        public static final int Transform_android_transformPivotX = 4313;
        public static final int Transform_android_transformPivotY = 4314;
        public static final int Transform_android_translationX = 4315;
        public static final int Transform_android_translationY = 4316;
        public static final int Transform_android_translationZ = 4317;
        public static final int Transform_pivotAnchor = 4318;
        public static final int Transform_pivotX = 4319;
        public static final int Transform_pivotY = 4320;
        /**
         * Transition takes 4321 to 4330, and Variant takes 4331 to 4335.
         */
        public static final int Transition_android_id = 4321;
        public static final int Transition_autoTransition = 4322;
        public static final int Transition_constraintSetEnd = 4323;
        public static final int Transition_constraintSetStart = 4324;
        public static final int Transition_duration = 4325;
        public static final int Transition_layoutDuringTransition = 4326;
        public static final int Transition_motionInterpolator = 4327;
        public static final int Transition_pathMotionArc = 4328;
        public static final int Transition_staggered = 4329;
        public static final int Transition_transitionDisable = 4330;
        public static final int Variant_constraints = 4331;
        public static final int Variant_region_heightLessThan = 4332;
        public static final int Variant_region_heightMoreThan = 4333;
        public static final int Variant_region_widthLessThan = 4334;
        public static final int Variant_region_widthMoreThan = 4335;
        /**
         * The View_ constants (4336 to 4340) are declared and numbered before ViewBackgroundHelper
         * (4341 to 4343). Here declaration order and numeric order agree.
         */
        public static final int View_android_focusable = 4336;
        public static final int View_android_theme = 4337;
        public static final int View_paddingEnd = 4338;
        public static final int View_paddingStart = 4339;
        public static final int View_theme = 4340;
        public static final int ViewBackgroundHelper_android_background = 4341;
        public static final int ViewBackgroundHelper_backgroundTint = 4342;
        public static final int ViewBackgroundHelper_backgroundTintMode = 4343;
        /**
         * ViewPager2_android_orientation is 4344. The three ViewStubCompat constants end the file
         * at 4345 to 4347, and 4347 is the largest value in R2.
         */
        public static final int ViewPager2_android_orientation = 4344;
        public static final int ViewStubCompat_android_id = 4345;
        public static final int ViewStubCompat_android_inflatedId = 4346;
        public static final int ViewStubCompat_android_layout = 4347;
    }
}
