/*
 * Internet tab with two swipeable pages, internet box data and files, shown in a view pager linked
 * to a tab layout from a data-binding layout. Each time a page appears, its index is mapped to a
 * NavigationLevel and reported to MainActivityTabController, and screen tracking runs on every
 * resume.
 */
package com.dorvovex.internetbox.tabs.newdesign;

import android.content.Context;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.controller.navigation.MainActivityTabController;
import com.dorvovex.internetbox.controller.navigation.NavigationLevel;
import com.dorvovex.internetbox.databinding.TabMainInternetBinding;
import com.dorvovex.internetbox.tabs.newdesign.base.BaseRequiredView;
import com.dorvovex.internetbox.views.lists.recycler.RecyclerListFiles;
import com.dorvovex.internetbox.views.lists.recycler.RecyclerListInternetBox;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.view.tabs.AbstractTabViewSingleChildLayout;
import com.weldenor.commonutilityandroid.view.tabs.TabElement;
import com.weldenor.commonutilityandroid.view.tabs.TabViewPager;

public class InternetTabView extends AbstractTabViewSingleChildLayout {

    private TabMainInternetBinding mBinding;

    public static BaseRequiredView build(Context context) {
        return new BaseRequiredView(new InternetTabView(context));
    }

    public InternetTabView(Context context) {
        super(context);
    }

    @Override
    protected void inflateYourself () {
        mBinding = TabMainInternetBinding.inflate(layoutInflater, this, true);
        // Lets layout binding expressions refer to this view.
        mBinding.setDataContext(this);
    }

    @Override
    public void onCreateView() {
        super.onCreateView();
        // Links the tabs to the pager so each page gets a tab and tab selection follows the pager.
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager);
        mBinding.tabLayout.setTabsFromPagerAdapter(mBinding.viewPager.getAdapter());
    }

    @Override
    protected TabElement[] setupPages() {
        Context context = getContext();
        // Index 0 is internet box data and index 1 is files; pageAppearedToUser compares these
        // with getLvl2 of INTERNET_INTERNETBOX and INTERNET_MYFILES.
        return new TabElement[] {
                new TabElement(RecyclerListInternetBox.build(context), R.string.InternetBoxData, true, R.id.internetPageInternetBoxTab, R.string.analytics_InternetBox),
                new TabElement(RecyclerListFiles.build(context), R.string.Files, true, R.id.internetPageFilesTab, R.string.analytics_Files)
        };
    }

    @Override
    public void onResume() {
        // Tracking runs before the base class resumes.
        TrackingHelper.trackState();
        super.onResume();
    }
    @Override
    protected TabViewPager setupTabViewPager() {
        return mBinding.viewPager;
    }

    @Override
    protected boolean setupPagingIsEnabled() {
        return true;
    }

    @Override
    protected void pageAppearedToUser() {
        NavigationLevel openedTab = null;
        // viewPager is the inherited pager; an index matching neither level leaves openedTab null,
        // and nothing is reported.
        if (viewPager.getCurrentItem() == NavigationLevel.INTERNET_INTERNETBOX.getLvl2()) {
            openedTab = NavigationLevel.INTERNET_INTERNETBOX;
        } else if (viewPager.getCurrentItem() == NavigationLevel.INTERNET_MYFILES.getLvl2()) {
            openedTab = NavigationLevel.INTERNET_MYFILES;
        }
        if (openedTab != null) {
            MainActivityTabController.notifySelectedTab(openedTab);
        }
    }
}
