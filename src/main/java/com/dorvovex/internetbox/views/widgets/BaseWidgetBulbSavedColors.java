/*
 * Keeps a list of saved bulb colors and mirrors it as a grid of SavedColorCircle views inside
 * saved_colors_container. fillSavedColors copies the list, converts it for bulbs whose isIkea() is
 * true, then rebuilds the circles. selectCircleByBulbColor and taps set selectedColorIndex, and
 * markSelectedCircle repaints the highlight from it. The bulb must be set before fillSavedColors,
 * since translation happens only there. Taps are reported to the RetrieveColorInterface if one is
 * set.
 */
package com.dorvovex.internetbox.views.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.interfaces.RetrieveColorInterface;
import com.dorvovex.internetbox.utils.ColorUtils;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.redisconnectionlibrary.models.data.colors.BulbColor;
import com.weldenor.redisconnectionlibrary.models.data.colors.HSVColor;
import com.weldenor.redisconnectionlibrary.models.data.colors.KelvinColor;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceBulb;
import com.weldenor.redisconnectionlibrary.utils.XYZColorConverter;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of saved bulb color slots: a tap selects the slot's color, a second tap on the selected
 * slot asks to send it to the bulb. Subclasses give the layout, the slots in a row and the gap.
 */
public abstract class BaseWidgetBulbSavedColors extends LinearLayout {

    /**
     * Set at the end of init; refreshColorSlots does nothing until then.
     */
    protected boolean inflated;
    protected List<BulbColor> savedColors = new ArrayList<>();
    /**
     * Index into savedColors and colorCircles of the highlighted slot, or null for none.
     */
    protected Integer selectedColorIndex;
    /**
     * One circle per entry of savedColors in the same order, rebuilt by refreshColorSlots.
     */
    protected List<SavedColorCircle> colorCircles = new ArrayList<>();
    protected RetrieveColorInterface retrieveColorInterface;
    protected DeviceBulb bulb;

    private LinearLayout slotsContainer;

    public BaseWidgetBulbSavedColors(Context context) {
        super(context);
        init();
    }

    public BaseWidgetBulbSavedColors(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BaseWidgetBulbSavedColors(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Called from the constructor through init, before subclass fields are initialized, so it
     * should return a constant rather than read instance state.
     */
    protected abstract int getLayoutId();

    /**
     * Must be above zero: refreshColorSlots starts a new row whenever the index modulo this value
     * is 0.
     */
    protected abstract int getSlotsInRowNumber();

    /**
     * @return dimen resource id of the gap between two circles
     */
    protected abstract int getGapBetweenCirclesSize();

    private void init() {
        setOrientation(VERTICAL);
        // Inflates into this view, so the layout must contain saved_colors_container for the
        // lookup below.
        inflate(getContext(), getLayoutId(), this);
        slotsContainer = findViewById(R.id.saved_colors_container);
        inflated = true;
    }

    public void setRetrieveColorInterface(RetrieveColorInterface retrieveColorInterface) {
        this.retrieveColorInterface = retrieveColorInterface;
    }

    /**
     * The bulb whose colors are shown; Ikea bulbs get their colors and white temperatures in their own form (XYZ).
     */
    public void setBulb(DeviceBulb bulb) {
        this.bulb = bulb;
    }

    public void fillSavedColors(List<BulbColor> colors) {
        // Copied, so later changes to the caller's list do not reach the slots; null gives an
        // empty grid.
        savedColors = colors != null ? new ArrayList<>(colors) : new ArrayList<>();
        translateSavedBulbColorsInCaseOfIkea();
        refreshColorSlots();
    }

    /**
     * Marks the first slot holding the given color (brightness left aside) as selected, or none.
     */
    public void selectCircleByBulbColor(BulbColor bulbColor) {
        selectedColorIndex = null;
        if (bulbColor != null && savedColors != null) {
            // Bounded by both lists, so an index without a circle is never selected.
            for (int i = 0; i < savedColors.size() && i < colorCircles.size(); i++) {
                // Compared against savedColors after any translation, and the first equal entry
                // wins when a color is saved twice.
                if (!ColorUtils.checkIfTwoColorsAreDifferentExcludingBrightness(savedColors.get(i), bulbColor)) {
                    selectedColorIndex = i;
                    break;
                }
            }
        }
        markSelectedCircle();
    }

    protected void translateSavedBulbColorsInCaseOfIkea() {
        // Other bulbs keep their colors as given.
        if (bulb == null || !bulb.isIkea() || savedColors == null) {
            return;
        }
        List<BulbColor> translated = new ArrayList<>();
        for (BulbColor color : savedColors) {
            if (color instanceof KelvinColor) {
                KelvinColor kelvinColor = (KelvinColor) color;
                // White temperatures are rebuilt from the same temperature and brightness.
                translated.add(KelvinColor.createFromTempAndBri(kelvinColor.getTemp(), kelvinColor.getBrigthness(), true));
            } else if (color instanceof HSVColor) {
                translated.add(XYZColorConverter.convertHSVToXYZ((HSVColor) color));
            } else {
                translated.add(color);
            }
        }
        // The new list replaces savedColors; the list it was built from is left as it was.
        savedColors = translated;
    }

    protected void setColorToCircle(SavedColorCircle circle, BulbColor bulbColor) {
        if (bulbColor == null) {
            circle.clearColor();
        } else {
            // Forces full alpha: an RGB value of 0x3366CC becomes 0xFF3366CC.
            circle.setCircleColor(0xFF000000 | ColorUtils.convertBulbColorToRGBNoOpaque(bulbColor));
        }
    }

    /**
     * Builds one circle a saved color, getSlotsInRowNumber() in a row.
     */
    protected void refreshColorSlots() {
        if (!inflated) {
            return;
        }
        slotsContainer.removeAllViews();
        colorCircles.clear();
        if (savedColors == null) {
            return;
        }
        // Drops an index left over from a longer list: index 5 with 3 new colors becomes null.
        if (selectedColorIndex != null && selectedColorIndex >= savedColors.size()) {
            selectedColorIndex = null;
        }
        int gap = AppHolder.getDimensionPixelSize(getGapBetweenCirclesSize());
        LinearLayout row = null;
        for (int i = 0; i < savedColors.size(); i++) {
            // With 4 slots in a row and 6 colors, rows start at i = 0 and i = 4, giving rows of 4
            // and 2; with weight 1 each, the 2 circles of the short row share the full width.
            if (i % getSlotsInRowNumber() == 0) {
                row = new LinearLayout(getContext());
                row.setOrientation(HORIZONTAL);
                slotsContainer.addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            SavedColorCircle circle = new SavedColorCircle(getContext());
            // The circle carries its own index, which onCircleClicked reads back on a tap.
            circle.setSelectedColorIndex(i);
            setColorToCircle(circle, savedColors.get(i));
            circle.setOnClickListener(v -> onCircleClicked((SavedColorCircle) v));
            LayoutParams params = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
            // Half the gap on each side puts a full gap between neighbours: 10 px gives 5 px per
            // side, and 11 px rounds down to 5.
            params.leftMargin = gap / 2;
            params.rightMargin = gap / 2;
            row.addView(circle, params);
            colorCircles.add(circle);
        }
        // Circles are square: their height follows the width the row gives them.
        post(() -> {
            // Runs later from the view's message queue; a circle that has not been laid out yet
            // reports width 0 and gets height 0.
            for (SavedColorCircle circle : colorCircles) {
                LayoutParams params = (LayoutParams) circle.getLayoutParams();
                params.height = circle.getWidth();
                circle.setLayoutParams(params);
            }
        });
        // New circles start unmarked, so the kept selection is painted again.
        markSelectedCircle();
    }

    private void onCircleClicked(SavedColorCircle circle) {
        int index = circle.getSelectedColorIndex();
        // True only when the tapped slot was already selected: the first tap on slot 2 gives
        // false, a second tap on slot 2 gives true.
        boolean secondTap = selectedColorIndex != null && selectedColorIndex == index;
        selectedColorIndex = index;
        markSelectedCircle();
        if (retrieveColorInterface != null) {
            // The index comes from a circle built from the current list, so it is in range.
            retrieveColorInterface.onSavedColorSelected(savedColors.get(index), secondTap);
        }
    }

    private void markSelectedCircle() {
        for (int i = 0; i < colorCircles.size(); i++) {
            // At most one circle is marked; a null index clears every mark.
            colorCircles.get(i).setIsClicked(selectedColorIndex != null && selectedColorIndex == i);
        }
    }
}
