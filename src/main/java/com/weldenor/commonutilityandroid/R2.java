package com.weldenor.commonutilityandroid;

/**
 * Styleable resource identifier constants.
 */
public final class R2 {

    /**
     * Every field here is a static final int with a constant initializer, so javac copies the
     * value into any class that reads it. If a value changes, callers pick up the new number only
     * after they are recompiled as well.
     */
    public static final class styleable {
        /**
         * Fields are sorted by name, not by value. This entry sorts first but holds 2908, which is
         * above the ActionBar_ values 2879 to 2907 listed after it. The first line of a group does
         * not give the low end of its range.
         */
        public static final int ActionBarLayout_android_layout_gravity = 2908;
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
         * The ActionBar_ group runs 2879 to 2907 in name order. Its layout entry is 2908, and this
         * one, 2909, continues on from there.
         */
        public static final int ActionMenuItemView_android_minWidth = 2909;
        public static final int ActionMode_background = 2910;
        public static final int ActionMode_backgroundSplit = 2911;
        public static final int ActionMode_closeItemLayout = 2912;
        public static final int ActionMode_height = 2913;
        public static final int ActionMode_subtitleTextStyle = 2914;
        public static final int ActionMode_titleTextStyle = 2915;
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
         * Name order again differs from value order. The AppBarLayoutStates_ values 2946 to 2949
         * and AppBarLayout_Layout_ values 2950 to 2951 are listed above AppBarLayout_ entries that
         * hold the lower values 2938 to 2945.
         */
        public static final int AppBarLayoutStates_state_collapsed = 2946;
        public static final int AppBarLayoutStates_state_collapsible = 2947;
        public static final int AppBarLayoutStates_state_liftable = 2948;
        public static final int AppBarLayoutStates_state_lifted = 2949;
        public static final int AppBarLayout_Layout_layout_scrollFlags = 2950;
        public static final int AppBarLayout_Layout_layout_scrollInterpolator = 2951;
        /**
         * AppBarLayout_ entries take 2938 to 2945, which come straight after the
         * AnimatedStateListDrawableTransition_ values ending at 2937.
         */
        public static final int AppBarLayout_android_background = 2938;
        public static final int AppBarLayout_android_keyboardNavigationCluster = 2939;
        public static final int AppBarLayout_android_touchscreenBlocksFocus = 2940;
        public static final int AppBarLayout_elevation = 2941;
        public static final int AppBarLayout_expanded = 2942;
        public static final int AppBarLayout_liftOnScroll = 2943;
        public static final int AppBarLayout_liftOnScrollTargetViewId = 2944;
        public static final int AppBarLayout_statusBarForeground = 2945;
        public static final int AppCompatImageView_android_src = 2952;
        public static final int AppCompatImageView_srcCompat = 2953;
        public static final int AppCompatImageView_tint = 2954;
        public static final int AppCompatImageView_tintMode = 2955;
        public static final int AppCompatSeekBar_android_thumb = 2956;
        public static final int AppCompatSeekBar_tickMark = 2957;
        public static final int AppCompatSeekBar_tickMarkTint = 2958;
        public static final int AppCompatSeekBar_tickMarkTintMode = 2959;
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
         * AppCompatTheme_ entries form one unbroken run in name order, 2988 through 3112. Adding
         * an entry in the middle would shift every value after it, and callers compiled against
         * the old numbers would then read the wrong one.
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
         * Within this class no two fields share a value. They are also compile-time constants, so
         * they can serve as case labels in a switch without clashing.
         */
        public static final int Badge_backgroundColor = 3113;
        public static final int Badge_badgeGravity = 3114;
        public static final int Badge_badgeTextColor = 3115;
        public static final int Badge_horizontalOffset = 3116;
        public static final int Badge_maxCharacterCount = 3117;
        public static final int Badge_number = 3118;
        public static final int Badge_verticalOffset = 3119;
        public static final int BlinkingView_animation = 3120;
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
         * The numbering does not continue across this boundary: Chip_ ends at 3206 and ChipGroup_
         * starts at 3210. A value in one group cannot be derived from another group by adding an
         * offset.
         */
        public static final int ChipGroup_checkedChip = 3210;
        public static final int ChipGroup_chipSpacing = 3211;
        public static final int ChipGroup_chipSpacingHorizontal = 3212;
        public static final int ChipGroup_chipSpacingVertical = 3213;
        public static final int ChipGroup_selectionRequired = 3214;
        public static final int ChipGroup_singleLine = 3215;
        public static final int ChipGroup_singleSelection = 3216;
    }
}
