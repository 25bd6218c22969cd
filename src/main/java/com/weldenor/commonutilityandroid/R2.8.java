package com.weldenor.commonutilityandroid;

/**
 * Per-module resource constant table. Every member is a compile-time constant, so switch
 * statements and annotation arguments, which reject the runtime-assigned ids in R, can use these.
 * Because constants are inlined into the calling code, renumbering an entry takes effect in a
 * caller only once the caller is recompiled.
 */
public final class R2 {


  /**
   * Animation resource constants, numbered consecutively from 1 in alphabetical order of name.
   * Adding or removing an entry shifts the number of every later name, so these values cannot be
   * stored or compared across builds; look them up by name each time.
   */
  public static final class anim {
    /**
     * Numbering begins at 1, not 0, so a value of 0 can serve as "no resource" without clashing
     * with any entry here.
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
     * The names in this class follow plain alphabetical order, which puts the custom blink entry
     * between the abc_ and btn_ groups instead of after them.
     */
    public static final int blink = 13;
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
    public static final int design_bottom_sheet_slide_in = 26;
    public static final int design_bottom_sheet_slide_out = 27;
    public static final int design_snackbar_in = 28;
    public static final int design_snackbar_out = 29;
    public static final int mtrl_bottom_sheet_slide_in = 30;
    public static final int mtrl_bottom_sheet_slide_out = 31;
    public static final int mtrl_card_lowers_interpolator = 32;
  }

  /**
   * Attribute constants. These numbers share a single counter with anim and the other resource
   * classes, so they are unique across the whole table but are not unique Android resource ids.
   * They start at 781 here because the names earlier in the alphabet hold the lower numbers.
   */
  public static final class attr {
    /**
     * The sequence stays contiguous, with each name one above the one before it. For example,
     * subtitleTextColor is 781 and subtitleTextStyle is 782; yearTodayStyle ends the class at 929,
     * which gives 149 entries.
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
    /**
     * The telltales_ prefix and its underscore are part of the attribute name and are used exactly
     * as they appear.
     */
    public static final int telltales_tailColor = 818;
    public static final int telltales_tailScale = 819;
    public static final int telltales_velocityMode = 820;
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
     * The name theme is sorted among the other names and has no special position; its value, 850,
     * follows textStartPadding at 849.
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
    public static final int tickColor = 859;
    public static final int tickColorActive = 860;
    public static final int tickColorInactive = 861;
    public static final int tickMark = 862;
    public static final int tickMarkTint = 863;
    public static final int tickMarkTintMode = 864;
    public static final int tint = 865;
    public static final int tintMode = 866;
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
    /**
     * The ordering is case-sensitive, so ttcIndex sorts after triggerSlack and before
     * useCompatPadding.
     */
    public static final int ttcIndex = 903;
    public static final int useCompatPadding = 904;
    public static final int useDefaultMargins = 905;
    public static final int useMaterialThemeColors = 906;
    public static final int verticalOffset = 907;
    public static final int viewInflaterClass = 908;
    public static final int visibilityMode = 909;
    public static final int voiceIcon = 910;
    public static final int warmth = 911;
    public static final int waveDecay = 912;
    public static final int waveOffset = 913;
    public static final int wavePeriod = 914;
    public static final int waveShape = 915;
    public static final int waveVariesBy = 916;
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
    public static final int yearSelectedStyle = 927;
    public static final int yearStyle = 928;
    public static final int yearTodayStyle = 929;
  }
}
