/*
 * Live tab showing a single ScrollViewLive page inside the tab machinery shared with the other
 * main tabs, with paging off and no title. Whenever the page appears, it reports
 * NavigationLevel.LIVE to MainActivityTabController.
 */
package com.dorvovex.internetbox.tabs.newdesign;

import android.content.Context;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.controller.navigation.MainActivityTabController;
import com.dorvovex.internetbox.controller.navigation.NavigationLevel;
import com.dorvovex.internetbox.databinding.TabMainLiveBinding;
import com.dorvovex.internetbox.tabs.newdesign.base.BaseRequiredView;
import com.dorvovex.internetbox.views.liveview.ScrollViewLive;
import com.weldenor.commonutilityandroid.view.tabs.AbstractTabViewSingleChildLayout;
import com.weldenor.commonutilityandroid.view.tabs.TabElement;
import com.weldenor.commonutilityandroid.view.tabs.TabViewPager;

public class LiveTabView extends AbstractTabViewSingleChildLayout {

    private TabMainLiveBinding mBinding;

    public static BaseRequiredView build(Context context) {
        return new BaseRequiredView(new LiveTabView(context));
    }

    public LiveTabView(Context context) {
        super(context);
    }

    @Override
    protected void inflateYourself () {
        mBinding = TabMainLiveBinding.inflate(layoutInflater, this, true);
        // Lets layout binding expressions refer to this view.
        mBinding.setDataContext(this);
    }

    @Override
    public void onCreateView() {
        super.onCreateView();
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager);
        mBinding.tabLayout.setTabsFromPagerAdapter(mBinding.viewPager.getAdapter());
    }


    @Override
    protected TabElement[] setupPages() {
        // One page only, so paging has nothing to switch between.
        return new TabElement[] {
                new TabElement(new ScrollViewLive(getContext()), R.string.Live, false)
        };
    }

    @Override
    protected TabViewPager setupTabViewPager() {
        return mBinding.viewPager;
    }

    @Override
    protected boolean setupPagingIsEnabled() {
        return false;
    }

    @Override
    protected String getTitle() {
        // No title is provided for this tab.
        return null;
    }

    @Override
    protected void pageAppearedToUser() {
        // With a single page there is no index to check, so LIVE is reported every time.
        MainActivityTabController.notifySelectedTab(NavigationLevel.LIVE);
    }
}
