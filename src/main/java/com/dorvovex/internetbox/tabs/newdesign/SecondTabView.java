/*
 * A base class for a two-page pager driven by a two-button segmented RadioGroup instead of
 * swiping. Subclasses supply both pages, their button text and their analytics values. Choosing a
 * button changes the page, and every page change checks the matching button again, so the buttons
 * and the pager stay in step.
 */
package com.dorvovex.internetbox.tabs.newdesign;

import android.content.Context;
import android.widget.RadioGroup;

import com.dorvovex.internetbox.databinding.ViewSecondTabBinding;
import com.dorvovex.internetbox.dev.R;
import com.weldenor.commonutilityandroid.view.tabs.AbstractTabViewSingleChildLayout;
import com.weldenor.commonutilityandroid.view.tabs.AbstractViewSingleChildLayout;
import com.weldenor.commonutilityandroid.view.tabs.TabElement;
import com.weldenor.commonutilityandroid.view.tabs.TabViewPager;

public abstract class SecondTabView extends AbstractTabViewSingleChildLayout {

    /**
     * The binding is null until inflateYourself runs; checkSelectedSegment reads it only once
     * inflated is set.
     */
    private ViewSecondTabBinding mBinding;

    public SecondTabView(Context context) {
        super(context);
    }

    @Override
    protected void inflateYourself() {
        mBinding = ViewSecondTabBinding.inflate(layoutInflater, this, true);
        mBinding.setDataContext(this);
        checkSelectedSegment();
    }

    @Override
    protected TabElement[] setupPages() {
        // Index 0 belongs to button1 and index 1 to button2, and onSplitTypeChanged and
        // checkSelectedSegment both rely on that.
        return new TabElement[]{
                new TabElement(getTab1View(), getButton1Text(), getButton1AnalyticsId()),
                new TabElement(getTab2View(), getButton2Text(), getButton2AnalyticsId())
        };
    }

    @Override
    protected TabViewPager setupTabViewPager() {
        return mBinding.viewPager;
    }

    public void onSplitTypeChanged(RadioGroup group, int id) {
        // Ids other than the two buttons are ignored.
        switch (id) {
            case R.id.button1: {
                setCurrentPage(0);
                break;
            }
            case R.id.button2: {
                setCurrentPage(1);
                break;
            }
        }
    }

    @Override
    public void setCurrentPage(int item) {
        super.setCurrentPage(item);
        // Checks the matching button again after each page change, including changes that did not
        // come from the buttons.
        checkSelectedSegment();
    }

    public void checkSelectedSegment() {
        if (inflated) {
            // Any page index other than 0 checks button2.
            mBinding.segmented.check(getCurrentPageIndex() == 0 ?
                    R.id.button1 : R.id.button2);
        }
    }

    @Override
    protected boolean setupPagingIsEnabled() {
        // Swiping is disabled, so pages change only through the buttons or setCurrentPage.
        return false;
    }

    public abstract String getButton1AnalyticsText();
    public abstract String getButton2AnalyticsText();

    public abstract int getButton1AnalyticsId();
    public abstract int getButton2AnalyticsId();

    public abstract int getButton1Text();
    public abstract int getButton2Text();

    protected abstract AbstractViewSingleChildLayout getTab1View();
    protected abstract AbstractViewSingleChildLayout getTab2View();
}
