package com.dorvovex.internetbox.views.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.interfaces.OnTileColorHasBeenChosenListener;
import com.dorvovex.internetbox.converter.ColorSetUtils;
import com.dorvovex.internetbox.views.tiles.TileColor;
import com.weldenor.commonutilityandroid.app.AppHolder;

import java.util.List;

/**
 * Class allowing to show and color-changes for devices
 * This class allows you to add dots with color previously converted by {@link ColorSetUtils}
 * You should try to update Dots list when set of items on your container stays stable
 * <p>
 * You can add listener, so view can send the tile color of the clicked dot to you
 */
public class WidgetDeviceColorsSelector extends LinearLayout {

    private OnTileColorHasBeenChosenListener onTileColorHasBeenChosenListener;

    private DotsListener dotsListener = new DotsListener();
    private int selectedItemIndex;
    private int widgetHeight;
    private List<TileColor> dotsList;

    public WidgetDeviceColorsSelector(Context context) {
        super(context);
        init();
    }

    public WidgetDeviceColorsSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WidgetDeviceColorsSelector(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public WidgetDeviceColorsSelector(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        // Tries once after 150ms in case the layout already has a height; the global layout
        // listener covers a later layout.
        postDelayed(() -> actualiseHeightAndAddItems(), 150);
        addHeightObserver();
    }

    /**
     * Add dots visually to show size
     *
     * @param dotsList colors to show as dots
     */
    public void addDots(List<TileColor> dotsList) {
        this.dotsList = dotsList;
        actualiseHeightAndAddItems();
    }

    /**
     * Add listener to actualise view when it is finally laid out with a height
     */
    private void addHeightObserver() {
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                if (getHeight() > 0) {
                    // The listener is removed after the first layout with a height, so later
                    // height changes do not rebuild the dots.
                    getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    actualiseHeightAndAddItems();
                }
            }

        });
    }

    /**
     * Add visible dots to show information
     */
    private void actualiseHeightAndAddItems() {
        widgetHeight = getHeight();
        // Nothing is built before there is a height, since each dot's size comes from the height.
        if (widgetHeight > 0) {
            if (dotsList != null && dotsList.size() > 0) {
                addItemsToContainerAndShowSelectedItem();
            }
        }
    }

    private void addItemsToContainerAndShowSelectedItem() {
        // All previous dots are dropped, so calling this again rebuilds the row from dotsList.
        removeAllViews();

        Context context = getContext();
        setOrientation(LinearLayout.HORIZONTAL);
        int size = getHeight();
        int rightMargin = (int) AppHolder.getDimension(R.dimen.color_selector_right_margin);

        for (TileColor tileColor : dotsList) {
            int upperColor = ColorSetUtils.colorForBack(tileColor.getColorSetIndex());
            int bottomColor = ColorSetUtils.colorForFront(tileColor.getColorSetIndex());
            TwoColoredCircle twoColoredCircle = new TwoColoredCircle(context, upperColor, bottomColor);
            // The extra width gives the spacing between dots, while each circle is drawn from its
            // height.
            LayoutParams params = new LayoutParams(size + rightMargin, size);
            twoColoredCircle.setLayoutParams(params);
            twoColoredCircle.setOnClickListener(dotsListener);
            // The color name in the tag is how a click is mapped back to its TileColor.
            twoColoredCircle.setTag(tileColor.getColorName());
            addView(twoColoredCircle);
        }
        updateSelection();
    }


    /**
     * Manually select item with given index
     *
     * @param indexToSelect index of the item to select
     */
    public void selectItem(int indexToSelect) {
        selectedItemIndex = indexToSelect;
        updateSelection();
    }

    /**
     * Update dots visually to show which one is selected and which one is not
     */
    private void updateSelection() {
        for (int i = 0, n = getChildCount(); i < n; i++) {
            // Selection is by child position, so the index must match the order of dotsList.
            getChildAt(i).setSelected(selectedItemIndex == i);
        }
    }


    /**
     * Set listener to get message when item was selected
     *
     * @param onTileColorHasBeenChosenListener listener to notify
     */
    public void setOnTileColorHasBeenChosenListener(OnTileColorHasBeenChosenListener onTileColorHasBeenChosenListener) {
        this.onTileColorHasBeenChosenListener = onTileColorHasBeenChosenListener;
    }

    /**
     * Calls {@link OnTileColorHasBeenChosenListener} when item gets clicked
     */
    private class DotsListener implements OnClickListener {

        @Override
        public void onClick(View v) {
            String colorName = (String) v.getTag();
            TileColor tileColor = ColorSetUtils.getTileColorFromName(colorName);
            // The color set index is used as the child position, which only works if dotsList
            // lists colors in the order of their set index.
            selectItem(tileColor.getColorSetIndex());
            if (onTileColorHasBeenChosenListener != null) {
                onTileColorHasBeenChosenListener.onColorClicked(tileColor);
            }
        }
    }
}
