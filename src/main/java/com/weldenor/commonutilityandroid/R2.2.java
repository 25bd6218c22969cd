package com.weldenor.commonutilityandroid;

/**
 * Every field below is a static final int with a constant initializer, so Java inlines its value
 * into each class that reads it when that class is compiled. If a value here changes, any class
 * compiled against the old value keeps the old number until it is recompiled.
 */
public final class R2 {
  /**
   * Names follow the pattern of a group prefix, an underscore, then an attribute name. For
   * example, CollapsingToolbarLayout_title pairs the prefix CollapsingToolbarLayout with the
   * attribute title.
   */
  public static final class styleable {
    /**
     * Within a run of neighbouring names the values rise by one. For example, Chip_showMotionSpec
     * is 0x0c87, Chip_textEndPadding is 0x0c88 and Chip_textStartPadding is 0x0c89.
     */
    public static final int Chip_showMotionSpec = 0x00000c87;
    public static final int Chip_textEndPadding = 0x00000c88;
    public static final int Chip_textStartPadding = 0x00000c89;
    /**
     * Between the Chip and CollapsingToolbarLayout entries the values jump from 0x0c89 to 0x0c91.
     * The numbers in that gap are not held by any field shown here.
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
    /**
     * The names with the CollapsingToolbarLayout_Layout_ prefix continue the same run, so 0x0ca0
     * is followed by 0x0ca1.
     */
    public static final int CollapsingToolbarLayout_Layout_layout_collapseMode = 0x00000ca1;
    public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 0x00000ca2;
    public static final int ColorStateListItem_alpha = 0x00000ca3;
    public static final int ColorStateListItem_android_alpha = 0x00000ca4;
    public static final int ColorStateListItem_android_color = 0x00000ca5;
    /**
     * The CompoundButton values run from 0x0ca6 to 0x0ca9. The Constraint_ entries further down
     * resume at 0x0caa, so those two groups are contiguous in value even though they are far apart
     * in the text.
     */
    public static final int CompoundButton_android_button = 0x00000ca6;
    public static final int CompoundButton_buttonCompat = 0x00000ca7;
    public static final int CompoundButton_buttonTint = 0x00000ca8;
    public static final int CompoundButton_buttonTintMode = 0x00000ca9;
    /**
     * The values jump here from 0x0ca9 to 0x0d19. The numbers 0x0caa to 0x0cfa belong to the
     * Constraint_ entries listed later, because "ConstraintLayout" sorts before "Constraint_" in
     * ASCII ('L' is below '_').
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
     * ConstraintLayout_placeholder_ continues straight after the ConstraintLayout_Layout_ run, at
     * 0x0d6f.
     */
    public static final int ConstraintLayout_placeholder_content = 0x00000d6f;
    public static final int ConstraintLayout_placeholder_placeholder_emptyVisibility = 0x00000d70;
    /**
     * The ConstraintSet_ run begins at 0x0d71, directly after the last placeholder value of
     * 0x0d70.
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
    /**
     * ConstraintSet_deriveConstraintsFrom has no Constraint_ counterpart in this list. This is why
     * the ConstraintSet_ values from this point on are offset by one more than their Constraint_
     * equivalents.
     */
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
     * Although the Constraint_ entries come after ConstraintSet_ in the text, their values are
     * lower and start at 0x0caa. This is because "ConstraintSet" sorts before "Constraint_" in
     * ASCII.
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
    /**
     * Constraint_drawPath follows Constraint_constraint_referenced_ids with no
     * deriveConstraintsFrom entry in between. The same attribute therefore has a different numeric
     * distance here than it does in the ConstraintSet_ run.
     */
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
    /**
     * The list ends at 0x0cfa. The next ConstraintLayout_Layout_ value, 0x0d19, leaves the numbers
     * between them unused by any field shown here.
     */
    public static final int Constraint_layout_constraintRight_creator = 0x00000cfa;
  }
}
