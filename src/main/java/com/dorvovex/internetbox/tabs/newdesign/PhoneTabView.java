/*
 * Builds the Phone page as a swipeable pager with four tabs: History, Contacts, Number pad and
 * Settings. The tab strip is linked to the pager when the view is created. The Settings tab then
 * swaps its text for an icon, and every tab gets equal padding so the tabs together fill the
 * screen width. Each time a page appears to the user, its index is mapped to a NavigationLevel and
 * reported to the tab controller.
 */
package com.dorvovex.internetbox.tabs.newdesign;

import android.content.Context;
import android.util.TypedValue;
import android.widget.TextView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.controller.navigation.MainActivityTabController;
import com.dorvovex.internetbox.controller.navigation.NavigationLevel;
import com.dorvovex.internetbox.databinding.TabMainPhoneBinding;
import com.dorvovex.internetbox.tabs.newdesign.base.BaseRequiredView;
import com.dorvovex.internetbox.tabs.newdesign.phone.ContactsTabView;
import com.dorvovex.internetbox.tabs.newdesign.phone.RecentTabView;
import com.dorvovex.internetbox.utils.MobileUtils;
import com.dorvovex.internetbox.views.lists.recycler.RecyclerListVoipSettings;
import com.dorvovex.internetbox.views.voip.VoipNumberPadView;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.utils.DpUtils;
import com.weldenor.commonutilityandroid.utils.TextViewUtils;
import com.weldenor.commonutilityandroid.utils.TypefaceUtils;
import com.weldenor.commonutilityandroid.view.tabs.AbstractTabViewSingleChildLayout;
import com.weldenor.commonutilityandroid.view.tabs.TabElement;
import com.weldenor.commonutilityandroid.view.tabs.TabViewPager;

public class PhoneTabView extends AbstractTabViewSingleChildLayout {

    /**
     * Converted to pixels once, when the class is loaded.
     */
    private static final int ICON_SIZE = (int) DpUtils.convertDpToPixel(24f);
    private static final int ICON_PADDING_TOP = (int) DpUtils.convertDpToPixel(1f);
    private static final int TAB_FONT_SIZE_SP = 18;

    private TabMainPhoneBinding mBinding;

    public static BaseRequiredView build(Context context) {
        // The page is wrapped in a BaseRequiredView, which MainTabView.getSelectedHomeTabView also
        // unwraps for the Home page.
        return new BaseRequiredView(new PhoneTabView(context));
    }

    public PhoneTabView(Context context) {
        super(context);
    }

    @Override
    protected void inflateYourself() {
        mBinding = TabMainPhoneBinding.inflate(layoutInflater, this, true);
        mBinding.setDataContext(this);
    }

    @Override
    public void onCreateView() {
        super.onCreateView();
        // The tab strip must be linked to the pager before setupTabsViews runs, because it reads
        // tabs by index.
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager);
        mBinding.tabLayout.setTabsFromPagerAdapter(mBinding.viewPager.getAdapter());
        setupTabsViews();
    }

    private void setupTabsViews() {
        // Index 3 is the Settings page in setupPages.
        int settingsPosition = 3;
        mBinding.tabLayout.getTabAt(settingsPosition).setText(null);
        mBinding.tabLayout.getTabAt(settingsPosition).setIcon(R.drawable.icon_settings_navy_blue);
        setupTabsPadding();
    }

    /**
     * Calculates the correct padding in order to fill the screen dimensions.
     * This is needed to properly calculate the space between the tabs based on the tab/s text size,
     * icon size and screen width.
     * We always consider the screen width.
     */
    private void setupTabsPadding() {
        int totalTabPadding = AppHolder.getDimensionPixelSize(R.dimen.phone_tab_padding_offset);
        int tabCount = mBinding.tabLayout.getTabCount();

        // This TextView is only used for measuring. It copies the tab font and size so the
        // measured text widths match what the tabs draw, and it is never added to the layout.
        TextView defaultTabTextView = new TextView(getContext());
        defaultTabTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, TAB_FONT_SIZE_SP);
        defaultTabTextView.setTypeface(TypefaceUtils.getTypeface(R.font.the_sans_b4_semilight));

        // The space left for padding is the screen width minus the Settings icon and the three tab
        // labels.
        float totalAvailableNonTextSpace = MobileUtils.getScreenWidth() - ICON_SIZE -
                TextViewUtils.getTextWidth(defaultTabTextView, AppHolder.getString(R.string.History)) -
                TextViewUtils.getTextWidth(defaultTabTextView, AppHolder.getString(R.string.Contacts)) -
                TextViewUtils.getTextWidth(defaultTabTextView, AppHolder.getString(R.string.NumberPad));

        // The leftover space is shared evenly between the tabs and added to the resource offset.
        // For example, on a 1080 px screen with a 72 px icon and labels of 200, 220 and 240 px,
        // 348 px is left. Divided by 4 tabs that gives 87 px, so an offset of 10 would give 97 px.
        // Labels wider than the screen make this share negative.
        totalTabPadding += (int) (totalAvailableNonTextSpace / tabCount);

        int paddingLeft = totalTabPadding / 2;
        // With an odd total, the right side gets the extra pixel: 97 splits into 48 on the left
        // and 49 on the right.
        int paddingRight = totalTabPadding - paddingLeft;

        for (int i = 0; i < tabCount; i++) {
            // The settings tab shows an icon and gets a small top offset
            mBinding.tabLayout.getTabAt(i).view.setPadding(paddingLeft, i == 3 ? ICON_PADDING_TOP : 0, paddingRight, 0);
        }
    }

    @Override
    protected TabElement[] setupPages() {
        Context context = getContext();
        return new TabElement[]{
                new TabElement(RecentTabView.build(context), R.string.History, R.string.analytics_Recents),
                new TabElement(ContactsTabView.build(context), R.string.Contacts, R.string.analytics_Contacts),
                new TabElement(VoipNumberPadView.build(context), R.string.NumberPad, R.string.analytics_Keypad),
                new TabElement(new RecyclerListVoipSettings(context), R.string.Settings, R.string.analytics_Settings)
        };
    }

    @Override
    public void onResume() {
        // The screen state is tracked before the base class resumes.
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
        NavigationLevel level = null;
        // Page indices are matched against the second level index of each NavigationLevel. An
        // index that matches none of them sends no notification.
        if (viewPager.getCurrentItem() == NavigationLevel.PHONE_RECENTS_ALL.getLvl2()) {
            level = NavigationLevel.PHONE_RECENTS_ALL;
        } else if (viewPager.getCurrentItem() == NavigationLevel.PHONE_CONTACTS_INTERNETBOX.getLvl2()) {
            level = NavigationLevel.PHONE_CONTACTS_INTERNETBOX;
        } else if (viewPager.getCurrentItem() == NavigationLevel.PHONE_KEYPAD.getLvl2()) {
            level = NavigationLevel.PHONE_KEYPAD;
        } else if (viewPager.getCurrentItem() == NavigationLevel.PHONE_SETTINGS.getLvl2()) {
            level = NavigationLevel.PHONE_SETTINGS;
        }

        if (level != null) {
            MainActivityTabController.notifySelectedTab(level);
        }
    }
}
