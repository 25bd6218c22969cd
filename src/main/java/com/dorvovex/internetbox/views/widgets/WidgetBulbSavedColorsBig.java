/*
 * Large variant of the saved-colors widget, with its own layout, three slots per row and its own
 * gap dimension. It can also overwrite the selected slot's color and load either a default or a
 * supplied color list. Both public methods change the inherited savedColors list and then update
 * the circles through inherited helpers.
 */
package com.dorvovex.internetbox.views.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.utils.ColorUtils;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.redisconnectionlibrary.models.data.colors.BulbColor;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceBulb;

import java.util.ArrayList;
import java.util.List;

public class WidgetBulbSavedColorsBig extends BaseWidgetBulbSavedColors {



    public WidgetBulbSavedColorsBig(Context context) {
        super(context);
    }

    public WidgetBulbSavedColorsBig(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public WidgetBulbSavedColorsBig(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.widget_bulb_saved_colors_big;
    }

    @Override
    protected int getSlotsInRowNumber() {
        return 3;
    }

    @Override
    protected int getGapBetweenCirclesSize() {
        // Returns a dimension resource id, not a pixel value.
        return R.dimen.bulb_saved_slot_gap_between_items;
    }

    /**
     * Change color of the Selected item
     * @param bulbColor new color of the selected slot
     */
    public void setColorForCurrentSelectedSlot(BulbColor bulbColor) {
        // Does nothing until the layout is inflated, the list has colors and a slot is selected;
        // selectedColorIndex is compared with null, so it is a boxed value.
        if (inflated && savedColors != null && savedColors.size() > 0 && selectedColorIndex != null) {
            SavedColorCircle currentColorCircle = colorCircles.get(selectedColorIndex);
            Log.d(this, "update slot color at index", selectedColorIndex, "new color is", bulbColor.parseColorToString());
            // The list entry and the circle are both updated so the stored colors and the visible
            // slot agree; only then is the listener told the list changed.
            savedColors.set(selectedColorIndex, bulbColor);
            setColorToCircle(currentColorCircle, bulbColor);
            if (retrieveColorInterface != null) {
                retrieveColorInterface.handleColorAddedToList();
            }
        }
    }


    public void fillSavedColorsIfChangedAndSetCapability(List<BulbColor> newMixedColors, DeviceBulb.Capability capability) {
        // Defaults are used only when neither the current nor the new list has colors, and only if
        // a default list exists for this capability.
        boolean isSetDefaultColors = savedColors.isEmpty() && (newMixedColors == null || newMixedColors.isEmpty());
        if (isSetDefaultColors && ColorUtils.DEFAULT_COLOR_LIST.containsKey(capability)) {
            // A copy of the default list for this capability, so that a slot changed here leaves the defaults as they are.
            savedColors = new ArrayList<>(ColorUtils.DEFAULT_COLOR_LIST.get(capability));
            translateSavedBulbColorsInCaseOfIkea();
        } else if (savedColors.isEmpty() && newMixedColors != null) { // if we have more than 0 values on show, there is no need to update values
            savedColors = newMixedColors;
        }
        refreshColorSlots();
    }
}
