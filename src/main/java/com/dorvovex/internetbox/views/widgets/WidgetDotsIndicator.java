/*
 * Draws a row of dots with optional left and right arrows, one dot per item, and highlights the
 * current item by shrinking and dimming every other dot. Dots can only be built once the widget
 * has a measured height, so the count may arrive first and be kept until a delayed call or the
 * first sized layout pass builds the row. Arrow clicks move the selection with wrap-around and
 * then notify the listener. Setting the index from outside only redraws the highlight. The arrows
 * and the top line can be shown or hidden independently.
 */
package com.dorvovex.internetbox.views.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvovex.internetbox.R;

public class WidgetDotsIndicator extends ConstraintLayout {
    /**
     * Holds what inflate returns; because the layout is inflated into this widget as root, that is
     * the widget itself.
     */
    private View view;
    /**
     * Stays 0 until a measured height is copied in, and while it is 0 both building and
     * highlighting are skipped.
     */
    private int widgetHeight = 0;
    private int itemsCount;
    /**
     * Not checked against itemsCount; an index past the last dot leaves every dot dimmed.
     */
    private int currentSelectedItemIndex;
    private WidgetDotsInterface itemSelectedListener;

    @BindView(com.dorvovex.internetbox.dev.R.id.top_line)
    protected View topLine;
    @BindView(R.id.ll_dots_container)
    protected ViewGroup dotsContainer;
    @BindView(R.id.iv_arrow_left)
    protected View leftArrow;
    @BindView(R.id.iv_arrow_right)
    protected View rightArrow;

    public WidgetDotsIndicator(Context context) {
        super(context);
        init();
    }

    public WidgetDotsIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public WidgetDotsIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    private void init() {
        this.view = inflate(getContext(), R.layout.widget_dots_indicator_layout, this);

        ButterKnife.bind(this, view);

        // Both the delayed call and the layout listener copy the height and rebuild, and whichever
        // runs with a non-zero height draws the dots. Each rebuild clears the row first, so
        // running both leaves a single set.
        postDelayed(() -> actualiseHeightAndAddItems(), 50);

        addHeightObserver();
    }

    private void addHeightObserver() {
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Waits for a layout that gives the widget real height, then detaches so later
                // layouts don't rebuild the dots.
                if(getHeight() > 0) {
                    getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    actualiseHeightAndAddItems();
                }
            }
        });
    }

    private void actualiseHeightAndAddItems() {
        widgetHeight = getHeight();
        addItemsToContainerAndShowSelectedItem();
    }

    @OnClick(R.id.iv_arrow_right)
    protected void nextItemToTheRight() {
        // Wraps around: with 4 items, index 3 moves to 0.
        if (currentSelectedItemIndex == itemsCount - 1) {
            currentSelectedItemIndex = 0;
        } else {
            currentSelectedItemIndex++;
        }
        selectCurrentItem();
        handleListener();
    }

    @OnClick(R.id.iv_arrow_left)
    protected void previousItemToTheLeft() {

        // Wraps around: with 4 items, index 0 moves to 3. With 0 items the index becomes -1, and
        // there is no dot to match it.
        if (currentSelectedItemIndex == 0) {
            currentSelectedItemIndex = itemsCount - 1;
        } else {
            currentSelectedItemIndex--;
        }
        selectCurrentItem();
        handleListener();
    }

    /**
     * Only arrow clicks reach this, so setCurrentSelectedItemIndex changes the dots without
     * calling the listener.
     */
    private void handleListener() {
        if (itemSelectedListener != null) {
            itemSelectedListener.handleItemSelected(currentSelectedItemIndex);
        }
    }

    /**
     * Before the widget has a height this only stores the count, and the dots are built later when
     * the height arrives.
     */
    public void setItemsCountAndShowSelectedItemIfAvailable(int itemsCount) {
        this.itemsCount = itemsCount;
        addItemsToContainerAndShowSelectedItem();
    }

    public void setCurrentSelectedItemIndex(int chosenPageIndex) {
        this.currentSelectedItemIndex = chosenPageIndex;
        selectCurrentItem();
    }

    private void addItemsToContainerAndShowSelectedItem() {
        // Cleared first so every call replaces the dots rather than adding to them.
        dotsContainer.removeAllViews();

        if(itemsCount > 0 && widgetHeight > 0) {
            View v = null;
            for (int i = 0; i < itemsCount; i++) {
                v = getInflatedView();
            }
            ((MarginLayoutParams)v.getLayoutParams()).rightMargin = 0;
            selectCurrentItem();
        }

    }

    private View getInflatedView() {
        View v = inflate(getContext(), R.layout.dot_ico, null);
        dotsContainer.addView(v);
        MarginLayoutParams params = (MarginLayoutParams) v.getLayoutParams();
        // Dots are square and fill the container's inner height: height 60 with 10 top and 10
        // bottom padding gives 40 by 40.
        int size = widgetHeight - dotsContainer.getPaddingTop() - dotsContainer.getPaddingBottom();
        params.height = size;
        params.width = size;

        // 20 pixel gap between neighbouring dots.
        params.rightMargin = 20;
        return v;
    }

    private void selectCurrentItem() {
        int n = dotsContainer.getChildCount();
        if (n == 0 || widgetHeight == 0)
            return;

        for (int i = 0; i < n; i++) {
            View v = dotsContainer.getChildAt(i);
            // Unselected dots are drawn at half size and half opacity, and the selected one at
            // full size and opacity.
            if (i != currentSelectedItemIndex) {
                v.setScaleX(0.5f);
                v.setScaleY(0.5f);
                v.setAlpha(0.5f);
            } else{
                v.setScaleX(1f);
                v.setScaleY(1f);
                v.setAlpha(1f);
            }

        }

    }

    public void setAllArrowsVisible(boolean isVisible){
        setArrowsVisible(isVisible, isVisible);
    }

    /**
     * GONE takes an arrow out of the layout so the row can shift; hideArrows below uses INVISIBLE,
     * which keeps its space.
     */
    public void setArrowsVisible(boolean leftArrowIsVisible, boolean rightArrowIsVisible) {
        leftArrow.setVisibility(leftArrowIsVisible ? VISIBLE : GONE);
        rightArrow.setVisibility(rightArrowIsVisible ? VISIBLE : GONE);
    }

    /**
     * True shows that arrow; false hides it but keeps its space, so the dots don't move.
     */
    public void hideArrows(boolean leftArrowIsVisible, boolean rightArrowIsVisible) {
        leftArrow.setVisibility(leftArrowIsVisible ? VISIBLE : INVISIBLE);
        rightArrow.setVisibility(rightArrowIsVisible ? VISIBLE : INVISIBLE);
    }

    public void setTopLineVisible(boolean isVisible){
        topLine.setVisibility(isVisible ? VISIBLE : GONE);
    }

    public void setItemSelectedListener(WidgetDotsInterface itemSelectedListener) {
        this.itemSelectedListener = itemSelectedListener;
    }

    public interface WidgetDotsInterface {
        void handleItemSelected(int itemIndex);
    }
}
