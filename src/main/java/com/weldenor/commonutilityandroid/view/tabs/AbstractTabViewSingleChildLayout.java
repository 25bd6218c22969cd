/*
 * Hosts a ViewPager of tab pages: subclasses supply the TabElement array, the pager and whether
 * swiping is enabled, and onCreateView wires these to a private adapter. The adapter stores each
 * instantiated page's root layout by position, and lifecycle calls (resume, pause, activity
 * result, connectivity, selection) are forwarded to the page currently shown. A selection that
 * arrives before its page exists is held in selectedNotInitializedPosition and delivered when
 * instantiateItem creates that page. Analytics paths join the current tab's name, any extra path
 * and the child page's own path.
 */
package com.weldenor.commonutilityandroid.view.tabs;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.weldenor.commonutilityandroid.analytics.AnalyticsActivityInterface;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.utils.LocaleUtils;
import com.weldenor.commonutilityandroid.view.TestValuesContainer;

import java.util.ArrayList;
import java.util.Arrays;

public abstract class AbstractTabViewSingleChildLayout extends AbstractViewSingleChildLayout {

    public AbstractTabViewSingleChildLayout() {
        super(AppHolder.getCurrentActivity());
    }

    public AbstractTabViewSingleChildLayout(Context context) {
        super(context);
    }

    public AbstractTabViewSingleChildLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AbstractTabViewSingleChildLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * currentPosition keeps a page requested before the pager exists and is applied in
     * onCreateView. lastPosition is the page last reported by the change listener and receives
     * onPageUnselected.
     */
    private int currentPosition, lastPosition;

    public void setCurrentPage(int position) {
        currentPosition = position;
        if (viewPager != null)
            viewPager.setCurrentItem(position, true);
    }

    /**
     * With smoothScroll true the one-argument ViewPager overload is used, which leaves the choice
     * of animation to ViewPager.
     */
    public void setCurrentPage(int position, boolean smoothScroll) {
        currentPosition = position;
        if (viewPager != null) {
            if (smoothScroll) {
                viewPager.setCurrentItem(position);
            } else {
                viewPager.setCurrentItem(position, false);
            }
        }
    }

    /**
     * Before onCreateView has built the pager, the stored request is reported instead.
     */
    public int getCurrentPageIndex() {
        return viewPager != null ? viewPager.getCurrentItem() : currentPosition;
    }

    public AbstractViewSingleChildLayout getCurrentPage() {
        return myViewPagerAdapter != null ? myViewPagerAdapter.getCurrentPage() : null;
    }

    public AbstractViewSingleChildLayout getPage(int i) {
        return myViewPagerAdapter != null ? myViewPagerAdapter.getPage(i) : null;
    }

    /**
     * Offset from the current item, e.g. current 2 and i = -1 gives 1; viewPager must already
     * exist.
     */
    protected int getItem(int i) {
        return viewPager.getCurrentItem() + i;
    }

    // Views
    protected TabViewPager viewPager;

    private TabPagerAdapter myViewPagerAdapter;

    protected TabElement[] pages;

    /**
     * -1 means no selection is waiting for its page to be instantiated.
     */
    private int selectedNotInitializedPosition = -1;

    protected abstract TabElement[] setupPages();

    protected abstract TabViewPager setupTabViewPager();

    protected abstract boolean setupPagingIsEnabled();

    // Tab adapter
    private class TabPagerAdapter extends PagerAdapter {

        private LayoutInflater layoutInflater;
        private ArrayList<AbstractViewSingleChildLayout> views;

        /**
         * Pre-filled with count nulls so set(position) works in any order; slots not yet
         * instantiated read as null.
         */
        TabPagerAdapter(int count) {
            layoutInflater = LayoutInflater.from(getContext());
            views = new ArrayList<AbstractViewSingleChildLayout>(Arrays.asList(new AbstractViewSingleChildLayout[count]));
        }

        @Override
        public Object instantiateItem(ViewGroup collection, int position) {
            TabElement tabElement = pages[position];
            View view = tabElement.getLayout();
            // For a layout without a parent, getRootView returns the layout itself; the cast
            // expects that to be an AbstractViewSingleChildLayout.
            AbstractViewSingleChildLayout div = (AbstractViewSingleChildLayout) view.getRootView();

            addAutomatedTestingId(div, tabElement.getAutomatedTestTabId());
            views.set(position, div);
            collection.addView(view);

            // Delivers a selection made while this page did not exist yet, and clears it so it
            // fires only once.
            if (selectedNotInitializedPosition != -1 && position == selectedNotInitializedPosition) {
                selectedNotInitializedPosition = -1;
                div.onPageSelected();
            }

            return view;
        }

        public AbstractViewSingleChildLayout getCurrentPage() {
            // Returns null when the index is past the list or the slot has not been instantiated.
            if (viewPager.getCurrentItem() < views.size()) {
                return views.get(viewPager.getCurrentItem());
            }

            return null;
        }

        public AbstractViewSingleChildLayout getPage(int i) {
            if (i < views.size()) {
                return views.get(i);
            }

            return null;
        }

        @Override
        public int getCount() {
            return pages.length;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            // instantiateItem returns the page view itself as its key, so identity is the match.
            return view == o;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return pages[position].getTitle();
        }

        @Override
        public void destroyItem(@NonNull ViewGroup collection, int position, @NonNull Object view) {
            // The views entry is left in place, so getPage can still return this layout after
            // removal.
            collection.removeView((View) view);
        }

        private void addAutomatedTestingId(View currentView, Integer tabId) {
            if (tabId != null) {
                TestValuesContainer valuesContainer = TestValuesContainer.instanceWithDefaultId((ViewGroup) currentView);
                valuesContainer.addTestViewWithId(tabId);
            }
        }

    }

    @Override
    public void onCreateView() {
        super.onCreateView();

        // The adapter is created only on the first call; its slot list is sized from the pages
        // length at that time, while getCount reads pages directly.
        pages = setupPages();

        if (myViewPagerAdapter == null) {
            myViewPagerAdapter = new TabPagerAdapter(pages.length);
        }

        viewPager = setupTabViewPager();
        viewPager.setAdapter(myViewPagerAdapter);
        viewPager.setPagingEnabled(setupPagingIsEnabled());

        // Applies a position requested through setCurrentPage before the pager existed.
        viewPager.setCurrentItem(currentPosition);

        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(final int position) {
                // When the current activity does not implement AnalyticsActivityInterface, no
                // select or unselect callbacks reach the pages.
                if (!(AppHolder.getCurrentActivity() instanceof AnalyticsActivityInterface)) {
                    return;
                }

                // The previous page is notified before lastPosition moves to the new one.
                AbstractViewSingleChildLayout old = getPage(lastPosition);
                if (old != null) {
                    old.onPageUnselected();
                }

                lastPosition = position;

                onViewPageSelected();

                // Posted, so tracking runs after the selection callbacks have returned.
                post(TrackingHelper::trackState);
            }
        });
    }

    private void onViewPageSelected() {

        // If the current page has not been instantiated yet, its index is recorded so
        // instantiateItem can select it later.
        AbstractViewSingleChildLayout currentPage = getCurrentPage();
        if (currentPage != null) {
            selectedNotInitializedPosition = -1;
            currentPage.onPageSelected();
        } else {
            if (viewPager != null) {
                selectedNotInitializedPosition = viewPager.getCurrentItem();
            }
        }

        // The pageAppearedToUser hook (empty by default) runs only after inflation.
        if (inflated) {
            pageAppearedToUser();
        }
    }

    protected void pageAppearedToUser() {

    }

    @Nullable
    @Override
    public String getAnalyticsPath() {
        // E.g. a tab path "Home" and a child path "News" give "Home/News"; with no child path,
        // only the tab path is returned.
        AbstractViewSingleChildLayout currentPage = getCurrentPage();

        if (currentPage != null) {
            String nextPath = currentPage.getAnalyticsPath();
            if (nextPath != null) {
                return getAnalyticsDefaultPath() + "/" + nextPath;
            }
        }

        return getAnalyticsDefaultPath();
    }

    /**
     * Returns null when there is no pager, the tab is hidden from analytics, or neither an
     * analytics id nor a title resource is set (both 0). The analytics id takes priority over the
     * title id.
     */
    private String getAnalyticsDefaultPath() {
        if (viewPager == null || pages == null) {
            return null;
        } else if (!pages[viewPager.getCurrentItem()].getVisibleByAnalytics()) {
            return null;
        } else {
            TabElement tabElement = pages[viewPager.getCurrentItem()];
            int title = tabElement.getAnalyticsViewId();
            if (title == 0) {
                title = tabElement.getTitleResId();
                if (title == 0) {
                    return null;
                }
            }

            // A page layout implementing ExtraPathAnalyticsInterface with a non-null extra path
            // adds it as a further segment, e.g. "Settings/advanced".
            if (pages[viewPager.getCurrentItem()].getLayout() instanceof ExtraPathAnalyticsInterface) {
                ExtraPathAnalyticsInterface extraPathAnalyticsInterface = (ExtraPathAnalyticsInterface) pages[viewPager.getCurrentItem()].getLayout();
                if (extraPathAnalyticsInterface.getExtraPath() != null)
                    return LocaleUtils.getDefaultString(title) + "/" + extraPathAnalyticsInterface.getExtraPath();
            }

            return LocaleUtils.getDefaultString(title);
        }
    }

    @Nullable
    @Override
    protected String getTitle() {
        if (viewPager == null || pages == null) {
            return null;
        } else {
            return pages[viewPager.getCurrentItem()].getTitle();
        }
    }

    // State of parent fragment
    @Override
    public void onResume() {
        super.onResume();

        // Only the visible page is resumed; other instantiated pages get nothing.
        AbstractViewSingleChildLayout currentPage = getCurrentPage();
        if (currentPage != null) {
            currentPage.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        AbstractViewSingleChildLayout currentPage = getCurrentPage();
        if (currentPage != null) {
            currentPage.onPause();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        AbstractViewSingleChildLayout currentPage = getCurrentPage();
        if (currentPage != null) {
            currentPage.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onInternetConnectionChanged() {
        super.onInternetConnectionChanged();

        AbstractViewSingleChildLayout currentPage = getCurrentPage();
        if (currentPage != null) {
            currentPage.onInternetConnectionChanged();
        }
    }

    // State is for currently visible tab (or for first tab if no tab was seen)
    @Override
    public void onPageSelected() {
        super.onPageSelected();
        // When this tab host itself becomes selected, the selection passes on to its current
        // child, or is held until that child is instantiated.
        onViewPageSelected();
    }

    @Override
    public void onPageUnselected() {
        super.onPageUnselected();

        // Uses lastPosition, which only the page-change listener updates.
        AbstractViewSingleChildLayout current = getPage(lastPosition);
        if (current != null) {
            current.onPageUnselected();
        }
    }
}
