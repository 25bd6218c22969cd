/*
 * Builds the call-history tab with two VoipHistoryView pages that differ only in the boolean
 * passed to their constructor: true for tab 1 and false for tab 2. The buttons are labelled All
 * and Missed, each with its own analytics id. Each time the page appears to the user, the phone
 * badge is reset through PhoneBadgeController.
 */
package com.dorvovex.internetbox.tabs.newdesign.phone;

import android.content.Context;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.controller.bagde.PhoneBadgeController;
import com.dorvovex.internetbox.tabs.newdesign.SecondTabView;
import com.dorvovex.internetbox.tabs.newdesign.base.BaseRequiredView;
import com.dorvovex.internetbox.views.voip.VoipHistoryView;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.view.tabs.AbstractViewSingleChildLayout;

public class RecentTabView extends SecondTabView {

    /**
     * Each call returns a fresh tab wrapped in BaseRequiredView.
     */
    public static BaseRequiredView build(Context context) {
        return new BaseRequiredView(new RecentTabView(context));
    }

    public RecentTabView(Context context) {
        super(context);
    }

    @Override
    public int getButton1Text() {
        return R.string.All;
    }

    @Override
    public String getButton1AnalyticsText() {
        return AppHolder.getString(getButton1AnalyticsId());
    }

    @Override
    public int getButton1AnalyticsId() {
        return R.string.analytics_All;
    }

    @Override
    public int getButton2Text() {
        return R.string.Missed;
    }

    @Override
    public String getButton2AnalyticsText() {
        return AppHolder.getString(getButton2AnalyticsId());
    }

    @Override
    public int getButton2AnalyticsId() {
        return R.string.analytics_Missed;
    }

    @Override
    protected AbstractViewSingleChildLayout getTab1View() {
        // Each call builds a new history view with the flag set to true. Tab 2 differs only by
        // passing false.
        return new VoipHistoryView(getContext(), true);
    }

    @Override
    protected AbstractViewSingleChildLayout getTab2View() {
        return new VoipHistoryView(getContext(), false);
    }

    @Override
    protected void pageAppearedToUser() {
        // The badge is cleared on every appearance, not only the first.
        PhoneBadgeController.reset();
    }

}
