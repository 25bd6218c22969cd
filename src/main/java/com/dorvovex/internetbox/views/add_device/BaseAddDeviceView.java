/*
 * Provides the shared base for add-device screens. It holds the client that receives button clicks
 * and reports the current device type, derives the analytics navigation level from the launching
 * activity's extras, and sizes the product image or animation container to the screen. Subclasses
 * supply the analytics screen name, and trackAnalyticsView combines it with the level when a
 * screen is tracked.
 */
package com.dorvovex.internetbox.views.add_device;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;
import butterknife.Optional;

import com.dorvovex.internetbox.dev.R;
import com.dorvovex.internetbox.utils.MobileUtils;
import com.weldenor.commonutilityandroid.analytics.AppImmersionTrackingHelper;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.view.tabs.AbstractContentViewSingleChildLayout;
import com.weldenor.redisconnectionlibrary.models.devices.Device;

public abstract class BaseAddDeviceView extends AbstractContentViewSingleChildLayout {
    /**
     * Default used when the activity's extras carry no NAVIGATION_LEVEL; the screen itself is
     * tracked one level deeper.
     */
    private int analyticsNavigationLevel = 2;

    public enum ViewType {
        DORVOVEX_SWITCH,
        MYSTROM_SWITCH,
        QBEE_CAMERA,
        LOGITECH_CAMERA,
        HUE_BULB,
        MYSTROM_BULB,
        IKEA_BULB,
        SONOS,
        BUTTON,
        BUTTON_PLUS,
        NETATMO,
        GIGASET,
        MOTION_SENSOR,
        VOICE_ASSISTANT,
        ROOMBA
    }

    /**
     * Implemented by the flow hosting the screens, which views call for button clicks and for the
     * device type that drives their content.
     */
    public interface AddDeviceViewClient{
        void nextButtonClicked();
        void cancelButtonClicked();
        ViewType getViewType();
        Device getBridge();
    }

    protected BaseAddDeviceView.AddDeviceViewClient client;

    public BaseAddDeviceView(AddDeviceViewClient client){
        this.client = client;
    }

    public abstract int getAnalyticsNameId();

    @Override
    protected void initView() {
        // Reads the intent of whichever activity AppHolder reports as current, and extras may be
        // null when that intent carried none.
        Bundle bundle = AppHolder.getCurrentActivity().getIntent().getExtras();
        if (bundle != null && bundle.containsKey("NAVIGATION_LEVEL")) {
            analyticsNavigationLevel = bundle.getInt("NAVIGATION_LEVEL");
        }
    }

    @Override
    protected void updateView(String s) {

    }

    public void performAction() {

    }

    public void trackAnalyticsView() {
        // Level and screen name must be set before trackState records the state.
        AppImmersionTrackingHelper.setAtLevel(getAnalyticsNavigationLevel(), getAnalyticsNameId());
        TrackingHelper.trackState();
    }

    protected int getAnalyticsNavigationLevel() {
        // For example, with the default 2 this returns 3, and with NAVIGATION_LEVEL 4 in the
        // extras it returns 5.
        return analyticsNavigationLevel + 1;
    }

    @Optional
    @OnClick(R.id.next_button)
    protected void nextButtonClicked(){
        client.nextButtonClicked();
    }

    @Optional
    @OnClick(com.weldenor.homeapi.R.id.cancel_button)
    protected void cancelButtonClicked(){
        client.cancelButtonClicked();
    }

    protected void adjustContainerForProductImageOrAnimation(View targetToAdjust){
        int screenWidth = MobileUtils.getScreenWidth();
        // Keeps a fixed width-to-height ratio: a 1080-pixel-wide screen gives a height of 532,
        // since the int cast truncates 532.44.
        int imageHeight = (int) (screenWidth * 0.493f);

        // Changes the existing layout params in place, so the view must already have them.
        targetToAdjust.getLayoutParams().height = imageHeight;
        targetToAdjust.getLayoutParams().width = screenWidth;
    }
}
