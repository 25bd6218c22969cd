/*
 * Builds a two-page contacts tab: getTab1View supplies the VoipStargateContactsView page and
 * getTab2View the VoipMobileContactsView page. Each of the two buttons gets a label string id and
 * an analytics string id. The analytics text is looked up from that id on every call. Whenever the
 * current page changes, the add action is shown only while page index 0 is selected.
 */
package com.dorvovex.internetbox.tabs.newdesign.phone;

import android.content.Context;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.tabs.newdesign.SecondTabView;
import com.dorvovex.internetbox.tabs.newdesign.base.BaseRequiredView;
import com.dorvovex.internetbox.views.voip.VoipMobileContactsView;
import com.dorvovex.internetbox.views.voip.VoipStargateContactsView;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.view.tabs.AbstractViewSingleChildLayout;

public class ContactsTabView extends SecondTabView {

    /**
     * Each call creates a new tab and wraps it in a BaseRequiredView; callers receive the wrapper,
     * not the tab.
     */
    public static BaseRequiredView build(Context context) {
        return new BaseRequiredView(new ContactsTabView(context));
    }

    public ContactsTabView(Context context) {
        super(context);
    }

    @Override
    protected void pageAppearedToUser() {
    }

    @Override
    public void setCurrentPage(int item) {
        // The superclass switches the page first; the add action's visibility is then set to match
        // the new index.
        super.setCurrentPage(item);
        toggleViewVisibility(item == 0);
    }

    private void toggleViewVisibility(boolean visible) {
        // INVISIBLE hides the action but keeps its layout space, so the header does not shift when
        // pages change. Any index other than 0 hides it.
        findViewById(R.id.tab_action_add).setVisibility(visible ? VISIBLE : INVISIBLE);
    }

    @Override
    protected AbstractViewSingleChildLayout getTab2View() {
        return new VoipMobileContactsView();
    }

    @Override
    protected AbstractViewSingleChildLayout getTab1View() {
        return new VoipStargateContactsView();
    }

    @Override
    public int getButton1Text() {
        return R.string.InternetBoxData;
    }

    @Override
    public String getButton1AnalyticsText() {
        // The text is resolved through AppHolder on every call, so it always matches
        // getButton1AnalyticsId.
        return AppHolder.getString(getButton1AnalyticsId());
    }

    @Override
    public int getButton1AnalyticsId() {
        return R.string.analytics_InternetBox;
    }

    @Override
    public int getButton2Text() {
        return R.string.Smartphone;
    }

    @Override
    public String getButton2AnalyticsText() {
        return AppHolder.getString(getButton2AnalyticsId());
    }

    @Override
    public int getButton2AnalyticsId() {
        return R.string.analytics_Smartphone;
    }

}
