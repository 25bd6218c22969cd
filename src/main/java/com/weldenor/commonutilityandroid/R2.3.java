package com.weldenor.commonutilityandroid;

/**
 * Every field here is a static final int with a constant initializer, so Java inlines each value
 * into any class that reads it. Changing a value here does not update callers that were compiled
 * earlier; they must be rebuilt too. Because these are compile-time constants, they can be used
 * where Java requires constants, such as annotation arguments and switch case labels.
 */
public final class R2 {

  /**
   * Each name joins a styleable group and one attribute with an underscore. Within a group, fields
   * are listed by name, but their numbers follow a different order. Code must not assume that
   * listing order matches numeric order.
   */
  public static final class styleable {
    /**
     * The values run through one shared range without gaps, from 0x00000cfb up to 0x00000d18 in
     * this first run. No two fields share a value, so each number picks out exactly one field. Any
     * new field needs an unused number, or two attributes would resolve to the same constant.
     */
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
    /**
     * This run of Constraint attributes ends at 0x00000d18, and the next listed field starts at
     * 0x00000de2. The numbers in between belong to no field shown here, so code should not expect
     * every value in the range to map to a name.
     */
    public static final int Constraint_motionStagger = 0x00000d12;
    public static final int Constraint_pathMotionArc = 0x00000d13;
    public static final int Constraint_pivotAnchor = 0x00000d14;
    public static final int Constraint_progress = 0x00000d15;
    public static final int Constraint_transitionEasing = 0x00000d16;
    public static final int Constraint_transitionPathRotate = 0x00000d17;
    public static final int Constraint_visibilityMode = 0x00000d18;

    /**
     * The CoordinatorLayout_Layout fields (0x00000de2 to 0x00000de8) are listed before
     * CoordinatorLayout_keylines (0x00000de0) and statusBarBackground (0x00000de1), even though
     * those two have lower numbers. This shows that the numeric order differs from the
     * alphabetical listing order.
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
    public static final int CustomAttribute_attributeName = 0x00000de9;
    public static final int CustomAttribute_customBoolean = 0x00000dea;
    public static final int CustomAttribute_customColorDrawableValue = 0x00000deb;
    public static final int CustomAttribute_customColorValue = 0x00000dec;
    public static final int CustomAttribute_customDimension = 0x00000ded;
    public static final int CustomAttribute_customFloatValue = 0x00000dee;
    public static final int CustomAttribute_customIntegerValue = 0x00000def;
    public static final int CustomAttribute_customPixelDimension = 0x00000df0;
    public static final int CustomAttribute_customStringValue = 0x00000df1;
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
    public static final int ExButton_analyticsEnabled = 0x00000dfc;
    public static final int ExView_name = 0x00000dfd;
    /**
     * ExtendedFloatingActionButton_Behavior_Layout values (0x00000e03, 0x00000e04) sit after the
     * plain ExtendedFloatingActionButton values (0x00000dfe to 0x00000e02). The nested group's
     * numbers come after its parent's numbers, not where the nested group appears in the listing.
     */
    public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoHide = 0x00000e03;
    public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoShrink = 0x00000e04;
    public static final int ExtendedFloatingActionButton_elevation = 0x00000dfe;
    public static final int ExtendedFloatingActionButton_extendMotionSpec = 0x00000dff;
    public static final int ExtendedFloatingActionButton_hideMotionSpec = 0x00000e00;
    public static final int ExtendedFloatingActionButton_showMotionSpec = 0x00000e01;
    public static final int ExtendedFloatingActionButton_shrinkMotionSpec = 0x00000e02;
    /**
     * FloatingActionButton_Behavior_Layout_behavior_autoHide is 0x00000e16, which is one past the
     * last plain FloatingActionButton value (0x00000e15). Its name shares a suffix with
     * ExtendedFloatingActionButton_Behavior_Layout_behavior_autoHide, but the two values differ.
     * Code that compares against one will not match the other.
     */
    public static final int FloatingActionButton_Behavior_Layout_behavior_autoHide = 0x00000e16;
    public static final int FloatingActionButton_android_enabled = 0x00000e05;
    /**
     * The name FloatingActionButton_backgroundTint also appears as MaterialButton_backgroundTint,
     * but with a different value. Constants are keyed by their full name, so the same attribute
     * name under two groups gives two distinct numbers.
     */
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
    public static final int FlowLayout_itemSpacing = 0x00000e17;
    public static final int FlowLayout_lineSpacing = 0x00000e18;
    /**
     * FontFamilyFont has both android_-prefixed and unprefixed forms of font, fontStyle,
     * fontVariationSettings, fontWeight and ttcIndex, each with its own value. A lookup must use
     * the exact constant for the form wanted; the pairs are not interchangeable.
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
    /**
     * FontFamily (0x00000e19 to 0x00000e1e) is listed after FontFamilyFont (0x00000e1f to
     * 0x00000e28) but has lower numbers. The listing order follows the full names, while the
     * numbers follow group order.
     */
    public static final int FontFamily_fontProviderAuthority = 0x00000e19;
    public static final int FontFamily_fontProviderCerts = 0x00000e1a;
    public static final int FontFamily_fontProviderFetchStrategy = 0x00000e1b;
    public static final int FontFamily_fontProviderFetchTimeout = 0x00000e1c;
    public static final int FontFamily_fontProviderPackage = 0x00000e1d;
    public static final int FontFamily_fontProviderQuery = 0x00000e1e;
    public static final int ForegroundLinearLayout_android_foreground = 0x00000e29;
    public static final int ForegroundLinearLayout_android_foregroundGravity = 0x00000e2a;
    public static final int ForegroundLinearLayout_foregroundInsidePadding = 0x00000e2b;
    /**
     * GradientColorItem (0x00000e38, 0x00000e39) is listed before GradientColor but numbered after
     * it. GradientColor runs 0x00000e2c to 0x00000e37 with no gaps.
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
     * GridLayout_Layout fields start at 0x00000e41, right after the last GridLayout field
     * (0x00000e40). The same group-then-nested-group numbering is used here as for
     * CoordinatorLayout.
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
     * Insets has three fields, bottom, left and right, at 0x00000e58 to 0x00000e5a. Code must not
     * assume a top or other side exists in this group.
     */
    public static final int Insets_paddingBottomSystemWindowInsets = 0x00000e58;
    public static final int Insets_paddingLeftSystemWindowInsets = 0x00000e59;
    public static final int Insets_paddingRightSystemWindowInsets = 0x00000e5a;
    /**
     * KeyAttribute, KeyCycle and KeyTimeCycle define many attributes with the same names, such as
     * android_alpha, curveFit and framePosition. Each group has its own numbers: for example,
     * android_alpha is 0x00000e5b, 0x00000e6c and 0x00000e8c. A value read for one group cannot be
     * reused for another.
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
    /**
     * KeyCycle's wave attributes (waveOffset, wavePeriod, waveShape, waveVariesBy) differ from
     * KeyTimeCycle's (waveDecay, waveOffset, wavePeriod, waveShape). Only the shared names exist
     * in both groups.
     */
    public static final int KeyCycle_waveOffset = 0x00000e7c;
    public static final int KeyCycle_wavePeriod = 0x00000e7d;
    public static final int KeyCycle_waveShape = 0x00000e7e;
    public static final int KeyCycle_waveVariesBy = 0x00000e7f;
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
     * The Layout group spans 0x00000eaa to 0x00000eec, with android_-prefixed attributes first.
     * Its layout_ attribute names match those of the Constraint group above, but every value
     * differs, for example constraintRight_toLeftOf is 0x00000cfb there and 0x00000ed3 here.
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
     * LinearLayoutCompat_Layout (0x00000ef6 to 0x00000ef9) is listed before LinearLayoutCompat but
     * numbered after it (0x00000eed to 0x00000ef5).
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
    public static final int ListPopupWindow_android_dropDownHorizontalOffset = 0x00000efa;
    public static final int ListPopupWindow_android_dropDownVerticalOffset = 0x00000efb;
    /**
     * MaterialAlertDialogTheme (0x00000f00 to 0x00000f04) comes after MaterialAlertDialog
     * (0x00000efc to 0x00000eff) in numbering, though it is listed first.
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
     * MaterialButtonToggleGroup values (0x00000f19 to 0x00000f1b) follow the last MaterialButton
     * value (0x00000f18), even though the group is listed first.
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
     * MaterialCalendarItem lists insetBottom, insetLeft and insetRight at 0x00000f25 to
     * 0x00000f27. Values from 0x00000f1c to 0x00000f24 belong to no field shown in this class.
     */
    public static final int MaterialCalendarItem_android_insetBottom = 0x00000f25;
    public static final int MaterialCalendarItem_android_insetLeft = 0x00000f26;
    public static final int MaterialCalendarItem_android_insetRight = 0x00000f27;
  }
}
