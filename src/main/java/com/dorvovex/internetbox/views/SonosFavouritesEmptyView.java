/*
 * Empty-state view for Sonos favourites that inflates its layout into itself and offers two
 * buttons, one opening the Sonos app and one opening a FAQ page in the web browser.
 */
package com.dorvovex.internetbox.views;

import android.content.Context;
import android.util.AttributeSet;

import butterknife.OnClick;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.utils.NavigationUtils;
import com.dorvovex.internetbox.utils.devices.DeviceUtils;
import com.weldenor.commonutilityandroid.analytics.AnalyticsAction;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.view.tabs.AbstractViewSingleChildLayout;

public class SonosFavouritesEmptyView extends AbstractViewSingleChildLayout {

    public SonosFavouritesEmptyView(Context context) {
        super(context);
    }

    public SonosFavouritesEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SonosFavouritesEmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void inflateYourself() {
        // attachToRoot is true, so the layout's views become children of this view.
        layoutInflater.inflate(R.layout.view_sonos_favourites_empty, this, true);
    }

    @OnClick(R.id.open_app_button)
    protected void onOpenSonosAppClicked() {
        // Each handler sends its analytics action before handing off to the Sonos app or the
        // browser.
        AnalyticsAction.build(R.string.analytics_OpenSonosApp).send();
        DeviceUtils.openSonosApp();
    }

    @OnClick(R.id.learn_more_button)
    protected void onLearnMoreClicked() {
        AnalyticsAction.build(R.string.analytics_OpenLink).send();
        NavigationUtils.runLinkInWebBrowser(AppHolder.getString(R.string.SonosFAQUrl));
    }


}
