/*
 * Builds the Help page as a tab layout over a pager with a single support list page, with swiping
 * off and no title. Each time the page appears, it asks the Internet Mobile Connect controller for
 * its base status, using a fetch mode that only fetches once, and reports the HELP navigation
 * level to the tab controller.
 */
package com.dorvovex.internetbox.tabs.newdesign;

import android.content.Context;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.controller.imc.InternetMobileConnectInterface;
import com.dorvovex.internetbox.controller.navigation.MainActivityTabController;
import com.dorvovex.internetbox.controller.navigation.NavigationLevel;
import com.dorvovex.internetbox.databinding.TabMainSupportBinding;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.views.lists.recycler.RecyclerListSupport;
import com.weldenor.commonutilityandroid.view.tabs.AbstractTabViewSingleChildLayout;
import com.weldenor.commonutilityandroid.view.tabs.TabElement;
import com.weldenor.commonutilityandroid.view.tabs.TabViewPager;

public class SupportTabView extends AbstractTabViewSingleChildLayout {

    private TabMainSupportBinding mBinding;

    public SupportTabView(Context context) {
        super(context);
    }

    @Override
    protected void inflateYourself() {
        mBinding = TabMainSupportBinding.inflate(layoutInflater, this, true);
        mBinding.setDataContext(this);
    }

    @Override
    public void onCreateView() {
        super.onCreateView();
        // The tab strip is linked only after the base class has created the pager and its adapter
        // in super.onCreateView.
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager);
        mBinding.tabLayout.setTabsFromPagerAdapter(mBinding.viewPager.getAdapter());
    }

    @Override
    protected TabElement[] setupPages() {
        return new TabElement[]{
                new TabElement(new RecyclerListSupport(), R.string.Help, false, R.id.helpPageHeader)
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
    public String getTitle() {
        // Returns null, so this view provides no title.
        return null;
    }

    @Override
    protected void pageAppearedToUser() {
        // The status fetch is requested on every appearance, and the ONLY_ONCE mode is passed to
        // the controller, which decides whether to fetch again.
        IBAppHolder.getIMCController().fetchBaseIMCStatusData(InternetMobileConnectInterface.FetchMode.ONLY_ONCE);

        MainActivityTabController.notifySelectedTab(NavigationLevel.HELP);
    }
}
