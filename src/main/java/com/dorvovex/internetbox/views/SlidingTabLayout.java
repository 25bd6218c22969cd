/*
 * A horizontally scrolling row of tabs kept in step with a ViewPager. setViewPager builds one tab
 * per adapter page into an inner TabStrip and registers a listener. That listener passes scroll
 * positions to the strip, which draws a coloured bar under the current tab that slides toward the
 * next one; it also marks the selected tab, scrolls it into view and forwards every event to an
 * optional outside listener. The custom tab view, drawable provider and even distribution are read
 * while tabs are built, so they must be set before setViewPager, while the colorizer can change at
 * any time.
 */
package com.dorvovex.internetbox.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Row of tabs above a ViewPager: one tab a page, an indicator under the selected tab that follows
 * the scrolling. Tabs show the page title, or with a custom tab view the page's drawable.
 */
public class SlidingTabLayout extends HorizontalScrollView {

    /**
     * Gives the drawable shown on the tab of a page.
     */
    public interface TabDrawableProvider {
        Drawable getPageDrawable(int position);
    }

    /**
     * Gives the colour of the indicator under the tab of a page.
     */
    public interface TabColorizer {
        int getIndicatorColor(int position);
    }

    /**
     * Indicator height in dp, converted to pixels once in the TabStrip constructor.
     */
    private static final int INDICATOR_THICKNESS_DIPS = 3;

    /**
     * The only child of this scroll view; every tab view is added to it.
     */
    private final TabStrip tabStrip;
    /**
     * A value of 0 means there is no custom layout, so plain centred TextViews are made instead.
     */
    private int tabViewLayoutId;
    private int tabViewTextViewId;
    private boolean distributeEvenly;
    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener viewPagerPageChangeListener;
    private TabDrawableProvider tabDrawableProvider;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setHorizontalScrollBarEnabled(false);
        // Lets the strip stretch to the full width when the tabs are narrower than the view, which
        // even distribution needs.
        setFillViewport(true);
        tabStrip = new TabStrip(context);
        addView(tabStrip, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    public void setCustomTabColorizer(TabColorizer tabColorizer) {
        tabStrip.tabColorizer = tabColorizer;
        // Redraws at once, because the indicator colour is read only in onDraw.
        tabStrip.invalidate();
    }

    public void setDistributeEvenly(boolean distributeEvenly) {
        this.distributeEvenly = distributeEvenly;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        viewPagerPageChangeListener = listener;
    }

    public void setTabDrawableProvider(TabDrawableProvider tabDrawableProvider) {
        this.tabDrawableProvider = tabDrawableProvider;
    }

    /**
     * With textViewId 0 the tab layout's root is the title view when it is a TextView, otherwise
     * the first ImageView found in it shows the page's drawable.
     */
    public void setCustomTabView(int layoutResId, int textViewId) {
        tabViewLayoutId = layoutResId;
        tabViewTextViewId = textViewId;
    }

    public void setViewPager(ViewPager viewPager) {
        // Old tabs are removed first, so calling this again rebuilds the row; a null pager leaves
        // the row empty.
        tabStrip.removeAllViews();
        this.viewPager = viewPager;
        if (viewPager != null) {
            viewPager.addOnPageChangeListener(new InternalViewPagerListener());
            populateTabStrip();
        }
    }

    private void populateTabStrip() {
        final PagerAdapter adapter = viewPager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tabView;
            if (tabViewLayoutId != 0) {
                tabView = LayoutInflater.from(getContext()).inflate(tabViewLayoutId, tabStrip, false);
                // With textViewId 0 the root itself is the title view; a title view that is not a
                // TextView is skipped without error.
                View titleView = tabViewTextViewId != 0 ? tabView.findViewById(tabViewTextViewId) : tabView;
                if (titleView instanceof TextView) {
                    ((TextView) titleView).setText(adapter.getPageTitle(i));
                }
                ImageView imageView = findImageView(tabView);
                // The drawable is set whenever a provider is present and an ImageView exists
                // anywhere in the tab, whatever textViewId is.
                if (imageView != null && tabDrawableProvider != null) {
                    imageView.setImageDrawable(tabDrawableProvider.getPageDrawable(i));
                }
            } else {
                TextView textView = new TextView(getContext());
                textView.setGravity(Gravity.CENTER);
                textView.setText(adapter.getPageTitle(i));
                tabView = textView;
            }
            if (distributeEvenly) {
                // Zero width with weight 1 gives every tab an equal share, so three tabs on a 1080
                // px strip get 360 px each.
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
                tabView.setLayoutParams(lp);
            }
            // Copied into a final local so each click listener keeps its own page index.
            final int position = i;
            tabView.setOnClickListener(v -> viewPager.setCurrentItem(position));
            // Only the tab of the pager's current page starts selected; later changes arrive
            // through onPageSelected.
            tabView.setSelected(i == viewPager.getCurrentItem());
            tabStrip.addView(tabView);
        }
    }

    /**
     * Depth-first search: checks the view itself, then each child in order, and returns the first
     * ImageView found, or null.
     */
    private static ImageView findImageView(View view) {
        if (view instanceof ImageView) {
            return (ImageView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ImageView found = findImageView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private class InternalViewPagerListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // The strip gets every scroll step, so the indicator moves with the finger instead of
            // jumping when the page settles.
            tabStrip.onViewPagerPageChanged(position, positionOffset);
            if (viewPagerPageChangeListener != null) {
                viewPagerPageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            for (int i = 0; i < tabStrip.getChildCount(); i++) {
                tabStrip.getChildAt(i).setSelected(i == position);
            }
            // getChildAt returns null for a position past the last tab, and the scroll is then
            // skipped.
            View selected = tabStrip.getChildAt(position);
            if (selected != null) {
                // Scrolls so the selected tab's left edge lines up with the left of the visible
                // row, as far as the scroll range allows.
                smoothScrollTo(selected.getLeft(), 0);
            }
            if (viewPagerPageChangeListener != null) {
                viewPagerPageChangeListener.onPageSelected(position);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (viewPagerPageChangeListener != null) {
                viewPagerPageChangeListener.onPageScrollStateChanged(state);
            }
        }
    }

    private static class TabStrip extends LinearLayout {
        private final Paint indicatorPaint = new Paint();
        private final int indicatorThickness;
        private TabColorizer tabColorizer;
        private int selectedPosition;
        private float selectionOffset;

        TabStrip(Context context) {
            super(context);
            // LinearLayout skips onDraw by default; this turns drawing on so the indicator
            // appears.
            setWillNotDraw(false);
            indicatorThickness = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    INDICATOR_THICKNESS_DIPS, context.getResources().getDisplayMetrics());
        }

        void onViewPagerPageChanged(int position, float positionOffset) {
            selectedPosition = position;
            selectionOffset = positionOffset;
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            View selectedTitle = getChildAt(selectedPosition);
            // Without a colorizer, no indicator is drawn at all.
            if (selectedTitle == null || tabColorizer == null) {
                return;
            }
            int left = selectedTitle.getLeft();
            int right = selectedTitle.getRight();
            View nextTitle = getChildAt(selectedPosition + 1);
            // While scrolling toward the next page, the bar is blended between the two tabs by the
            // offset. For example, at offset 0.25, going from a tab spanning 0 to 200 toward one
            // spanning 200 to 400, the bar spans 50 to 250.
            if (selectionOffset > 0f && nextTitle != null) {
                left = (int) (selectionOffset * nextTitle.getLeft() + (1f - selectionOffset) * left);
                right = (int) (selectionOffset * nextTitle.getRight() + (1f - selectionOffset) * right);
            }
            // The colour belongs to the page the scroll started from, so it changes only once the
            // next page becomes the position.
            indicatorPaint.setColor(tabColorizer.getIndicatorColor(selectedPosition));
            // The bar fills the bottom indicatorThickness pixels of the strip, across the blended
            // width.
            canvas.drawRect(left, getHeight() - indicatorThickness, right, getHeight(), indicatorPaint);
        }
    }
}
