/*
 * Add-device step that tells the user a companion app is needed and offers it for download, with
 * texts picked by the client's view type. build wraps a new instance in a BaseRequiredView. When
 * the view is created, init fills both texts and both buttons; the next button hands control back
 * to the client, and the cancel button passes the package chosen in init to
 * AndroidUtils.openExternalAppOrGooglePlayAppDetails. The analytics name also depends on the view
 * type, and the navigation level can be raised by two at construction.
 */
package com.dorvovex.internetbox.views.add_device;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;

import com.dorvovex.internetbox.tabs.newdesign.base.BaseRequiredView;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.utils.AndroidUtils;
import com.weldenor.homeapi.R;

public class AddNewDeviceDownloadExternalAppView extends BaseAddDeviceView {

    @BindView(com.dorvovex.internetbox.dev.R.id.text_1) protected TextView text1;
    @BindView(com.dorvovex.internetbox.dev.R.id.text_2) protected TextView text2;
    @BindView(com.dorvovex.internetbox.dev.R.id.next_button) protected AppCompatButton nextButton;
    @BindView(R.id.cancel_button) protected AppCompatButton cancelButton;

    /**
     * Package name handed to AndroidUtils on cancel; set only in init, so it stays null for a type
     * with no case there.
     */
    private String cancelBtnLink;

    private final boolean higherAnalyticsNavigationLevel;

    public static BaseRequiredView build(AddDeviceViewClient client, boolean addHigherAnalyticsNavigationLevel) {
        return new BaseRequiredView(new AddNewDeviceDownloadExternalAppView(client, addHigherAnalyticsNavigationLevel));
    }

    @Override
    protected int getLayoutId() {
        return com.dorvovex.internetbox.R.layout.view_add_new_device_download_external_app;
    }

    public AddNewDeviceDownloadExternalAppView(AddDeviceViewClient client, boolean addHigherAnalyticsNavigationLevel) {
        super(client);
        higherAnalyticsNavigationLevel = addHigherAnalyticsNavigationLevel;
    }

    /**
     * Types without a case here fall to the setup-tips name, including two types that init does
     * handle.
     */
    @Override
    public int getAnalyticsNameId() {
        switch (client.getViewType()) {
            case LOGITECH_CAMERA:
                return com.dorvovex.internetbox.R.string.analytics_LoginToLogitechCircle;
            case NETATMO:
                return com.dorvovex.internetbox.R.string.analytics_Netatmo_LoginToNetatmo;
            case GIGASET:
                return com.dorvovex.internetbox.R.string.analytics_LoginToGigaset;
            case SONOS:
                return com.dorvovex.internetbox.R.string.analytics_LoginToSonos;
            case ROOMBA:
                return com.dorvovex.internetbox.R.string.analytics_LoginToIRobot;
            default:
                return com.dorvovex.internetbox.R.string.analytics_SetupTips;
        }
    }

    @Override
    protected int getAnalyticsNavigationLevel() {
        // Example: a base level of 1 gives 3 when built with the flag true, and 1 otherwise.
        return super.getAnalyticsNavigationLevel() + (higherAnalyticsNavigationLevel ? 2 : 0);
    }

    @Override
    public void onCreateView() {
        super.onCreateView();
        init();
    }

    /**
     * Tracking on every resume reports the screen each time it returns to the foreground, not just
     * when it is first created.
     */
    @Override
    public void onResume() {
        super.onResume();
        trackAnalyticsView();
    }

    private void init() {
        // Defaults for types that don't override them: the Setup title and the Next label, while
        // the zero ids stay zero for a type with no case below.
        int text1Id = com.dorvovex.internetbox.R.string.Setup;
        int text2Id = 0;
        int nextBtnTextId = com.dorvovex.internetbox.R.string.Next;
        int cancelBtnTextId = 0;
        int cancelBtnAnalyticsId = 0;


        // Every listed case sets the second text, the download label, the package and its
        // analytics string; three of them also switch the next label to GoToLogin, and one
        // replaces the title with GatewayNotFound.
        switch (client.getViewType()) {
            case LOGITECH_CAMERA:
                text2Id = com.dorvovex.internetbox.R.string.CircleCameraAddInfo;
                cancelBtnTextId = com.dorvovex.internetbox.R.string.DownloadLogiCircleApp;
                cancelBtnLink = "com.logitech.circle";
                cancelBtnAnalyticsId = com.dorvovex.internetbox.R.string.analytics_DownloadLogiCircleApp;
                break;
            case NETATMO:
                text2Id = com.dorvovex.internetbox.R.string.ToAddNetatmoYouNeedNetatmoApp;
                nextBtnTextId = com.dorvovex.internetbox.R.string.GoToLogin;
                cancelBtnTextId = com.dorvovex.internetbox.R.string.DownloadNetatmoApp;
                cancelBtnLink = "com.netatmo.netatmo";
                cancelBtnAnalyticsId = com.dorvovex.internetbox.R.string.analytics_Netatmo_DownloadNetatmoApp;
                break;
            case GIGASET:
                text2Id = com.dorvovex.internetbox.R.string.ToAddGigasetYouNeedGigasetApp;
                nextBtnTextId = com.dorvovex.internetbox.R.string.GoToLogin;
                cancelBtnTextId = com.dorvovex.internetbox.R.string.DownloadGigasetApp;
                cancelBtnLink = "com.gigaset.elements";
                cancelBtnAnalyticsId = com.dorvovex.internetbox.R.string.analytics_DownloadGigasetApp;
                break;
            case SONOS:
                text2Id = com.dorvovex.internetbox.R.string.SonosAddInfo;
                cancelBtnTextId = com.dorvovex.internetbox.R.string.DownloadSonosApp;
                cancelBtnLink = "com.sonos.acr2";
                cancelBtnAnalyticsId = com.dorvovex.internetbox.R.string.analytics_DownloadSonosApp;
                break;
            case ROOMBA:
                text2Id = com.dorvovex.internetbox.R.string.RoombaAddInfo;
                nextBtnTextId = com.dorvovex.internetbox.R.string.GoToLogin;
                cancelBtnTextId = com.dorvovex.internetbox.R.string.DownloadiRobotApp;
                cancelBtnLink = "com.irobot.home";
                cancelBtnAnalyticsId = com.dorvovex.internetbox.R.string.analytics_DownloadIRobotApp;
                break;
            case HUE_BULB:
                text2Id = com.dorvovex.internetbox.R.string.PhilipsHueSetupInfo;
                cancelBtnTextId = com.dorvovex.internetbox.R.string.DownloadPhilipsHueApp;
                cancelBtnLink = "com.philips.lighting.hue2";
                cancelBtnAnalyticsId = com.dorvovex.internetbox.R.string.analytics_DownloadHueApp;
                break;
            case IKEA_BULB:
                text1Id = com.dorvovex.internetbox.R.string.GatewayNotFound;
                text2Id = com.dorvovex.internetbox.R.string.UseIkeaAppToAddBulbs;
                cancelBtnTextId = com.dorvovex.internetbox.R.string.DownloadIkeaTradfriApp;
                cancelBtnLink = "com.ikea.tradfri.lighting";
                cancelBtnAnalyticsId = com.dorvovex.internetbox.R.string.analytics_DownloadTradfriApp;
                break;
            default:
                break;
        }

        text1.setText(text1Id);
        text2.setText(text2Id);
        nextButton.setText(nextBtnTextId);
        nextButton.setOnClickListener(v -> client.nextButtonClicked());

        // The cancel button gets no listener here; its action is the cancelButtonClicked override.
        cancelButton.setText(cancelBtnTextId);
        // The analytics string is put on the button as its content description instead of being
        // sent to tracking here.
        cancelButton.setContentDescription(AppHolder.getString(cancelBtnAnalyticsId));
    }

    @Override
    protected void cancelButtonClicked() {
        AndroidUtils.openExternalAppOrGooglePlayAppDetails(cancelBtnLink, null);
    }
}
