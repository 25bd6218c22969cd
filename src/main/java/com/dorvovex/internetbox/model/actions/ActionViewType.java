/*
 * View types of action rows; AbstractActionItem hands out their ordinals, so their order matters.
 */
package com.dorvovex.internetbox.model.actions;

public enum ActionViewType {
    TestButton,
    Simple,
    Shuffle,
    Volume,
    Favourite,
    BulbBrightness,
    ColorPicker,
	SummaryHeader,
	AdvancedInfo,
    FadeIn,
    FadeOut,
}
