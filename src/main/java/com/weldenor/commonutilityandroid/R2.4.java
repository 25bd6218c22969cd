package com.weldenor.commonutilityandroid;

/**
 * Every field in this class is a static final int set from a literal, so it is a compile-time
 * constant. Java copies such values into each class that reads them, which is why they can be used
 * as switch case labels and as annotation arguments. The cost is that renumbering a field here
 * does not reach code that was compiled against the old number until that code is recompiled too.
 * The numbers should therefore be regenerated together with their users, never edited one at a
 * time by hand.
 */
public final class R2 {
    /**
     * Style identifiers run as one gapless ascending sequence in declaration order, from 2196 up
     * to 2390. That makes 195 names, one per value (2390 - 2196 + 1 = 195). Each name maps to
     * exactly one number, and no two names in this class share a value. Inserting a name in the
     * middle shifts every later number up by one, so code that stored a number instead of reading
     * the field would silently point at a different style.
     */
    public static final class style {
        /**
         * Field names follow the dotted resource name with each dot written as an underscore. So
         * AlertDialog_AppCompat stands for the style AlertDialog.AppCompat. The names are sorted
         * the way the generator lists them, not by theme family, and the numbers follow that same
         * sorted order.
         */
        public static final int AlertDialog_AppCompat = 2196;
        public static final int AlertDialog_AppCompat_Light = 2197;
        /**
         * This name sits in alphabetical position between the AlertDialog and Animation entries
         * and takes the next number in the run, 2198. It is treated exactly like the
         * library-provided names around it, and nothing in this class marks it as different.
         */
        public static final int AndroidThemeColorAccentYellow = 2198;
        public static final int Animation_AppCompat_Dialog = 2199;
        public static final int Animation_AppCompat_DropDownUp = 2200;
        public static final int Animation_AppCompat_Tooltip = 2201;
        public static final int Animation_Design_BottomSheetDialog = 2202;
        public static final int Animation_MaterialComponents_BottomSheetDialog = 2203;
        public static final int Base_AlertDialog_AppCompat = 2204;
        public static final int Base_AlertDialog_AppCompat_Light = 2205;
        public static final int Base_Animation_AppCompat_Dialog = 2206;
        public static final int Base_Animation_AppCompat_DropDownUp = 2207;
        public static final int Base_Animation_AppCompat_Tooltip = 2208;
        public static final int Base_CardView = 2209;
        public static final int Base_DialogWindowTitleBackground_AppCompat = 2210;
        public static final int Base_DialogWindowTitle_AppCompat = 2211;
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Icon = 2212;
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Panel = 2213;
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Text = 2214;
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
         * The V14 and later names are separate identifiers with their own numbers. Code that
         * refers to Base_V14_Theme_MaterialComponents gets 2313, not the 2291 assigned to
         * Base_Theme_MaterialComponents. Picking which one applies is left to the caller, because
         * nothing in this class relates one name to another.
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
        public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = 2336;
        public static final int Base_V7_Theme_AppCompat = 2337;
        public static final int Base_V7_Theme_AppCompat_Dialog = 2338;
        public static final int Base_V7_Theme_AppCompat_Light = 2339;
        public static final int Base_V7_Theme_AppCompat_Light_Dialog = 2340;
        public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 2341;
        public static final int Base_V7_Widget_AppCompat_EditText = 2342;
        public static final int Base_V7_Widget_AppCompat_Toolbar = 2343;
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
        public static final int Base_Widget_AppCompat_RatingBar_Indicator = 2390;
    }
    /**
     * Styleable identifiers continue as their own gapless ascending run, from 4234 to 4347, which
     * is 114 names. This range does not overlap the style range above, since 4234 is greater than
     * 2390. So a number alone is enough to tell which class it came from. These values are plain
     * ints, not arrays of attribute references, and they carry no index into any array declared
     * here.
     */
    public static final class styleable {
        /**
         * Each styleable name is the owning view or component name, then an underscore, then the
         * attribute name. For example, TextInputLayout_errorIconTint pairs TextInputLayout with
         * errorIconTint. All entries for one owner are contiguous: TextInputLayout fills 4234
         * through 4266 with no entries from other owners mixed in.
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
        /**
         * Attributes from the android namespace keep an android_ infix after the owner, as in
         * ThemeEnforcement_android_textAppearance. That name is a different identifier from one
         * without the infix. Compare View_android_theme at 4337 and View_theme at 4340: the two
         * names differ by a single segment yet map to unrelated numbers, so they must not be
         * swapped.
         */
        public static final int ThemeEnforcement_android_textAppearance = 4267;
        public static final int ThemeEnforcement_enforceMaterialTheme = 4268;
        public static final int ThemeEnforcement_enforceTextAppearance = 4269;
        /**
         * The Toolbar entries take 4270 through 4299, thirty consecutive values. Both
         * Toolbar_titleMargin at 4292 and Toolbar_titleMargins at 4297 appear. They are separate
         * names with separate numbers, and the one-letter difference is easy to miss when choosing
         * between them.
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
        public static final int Tooltip_android_layout_margin = 4300;
        public static final int Tooltip_android_minHeight = 4301;
        public static final int Tooltip_android_minWidth = 4302;
        public static final int Tooltip_android_padding = 4303;
        public static final int Tooltip_android_text = 4304;
        public static final int Tooltip_android_textAppearance = 4305;
        public static final int Tooltip_backgroundTint = 4306;
        /**
         * The Transform group runs from 4307 to 4320. Its android-prefixed attributes come first
         * and the unprefixed pivotAnchor, pivotX and pivotY come last. This is because the
         * underscore-separated names sort that way, not because of any relationship between them.
         */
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
        /**
         * The Variant entries take 4331 through 4335 and follow directly after the Transition
         * block, which ends at 4330. Adding or removing one Transition name would shift every
         * later styleable number, including all View and ViewPager2 entries.
         */
        public static final int Variant_constraints = 4331;
        public static final int Variant_region_heightLessThan = 4332;
        public static final int Variant_region_heightMoreThan = 4333;
        public static final int Variant_region_widthLessThan = 4334;
        public static final int Variant_region_widthMoreThan = 4335;
        public static final int View_android_focusable = 4336;
        public static final int View_android_theme = 4337;
        public static final int View_paddingEnd = 4338;
        public static final int View_paddingStart = 4339;
        public static final int View_theme = 4340;
        public static final int ViewBackgroundHelper_android_background = 4341;
        public static final int ViewBackgroundHelper_backgroundTint = 4342;
        public static final int ViewBackgroundHelper_backgroundTintMode = 4343;
        public static final int ViewPager2_android_orientation = 4344;
        public static final int ViewStubCompat_android_id = 4345;
        public static final int ViewStubCompat_android_inflatedId = 4346;
        /**
         * This is the last and highest styleable value, 4347. Any range check built on these
         * constants has to use the first and last numbers shown, 4234 to 4347 inclusive. Counting
         * the fields will not do, because the count and the numbers only agree while the run stays
         * gapless.
         */
        public static final int ViewStubCompat_android_layout = 4347;
    }
}
