/*
 * Runs the recognized-devices grid wizard for one camera type and adds two checks to the base
 * flow. Step 1 appears only when the vendor controller reports a login; otherwise the app switches
 * to the welcome activity. A launch extra read in retrieveData can make the start view jump
 * straight to step 1. retrieveData must therefore run before setStartView for that flag to matter.
 */
package com.dorvovex.internetbox.activities.wizards;

import android.os.Bundle;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.camera.qbee.QBeeWelcomeActivity;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.utils.NavigationUtils;
import com.dorvovex.internetbox.views.add_device.BaseAddDeviceView;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceType;
import com.weldenor.redisconnectionlibrary.models.devices.Vendor;

public class QbeeCameraAddActivity extends AddDeviceWithRecognizedDevicesGridActivity {

    /**
     * Stays false when the launching intent has no extras or no skipIntro entry.
     */
    private boolean skipIntro;

    @Override
    public BaseAddDeviceView.ViewType getViewType() {
        return BaseAddDeviceView.ViewType.QBEE_CAMERA;
    }

    @Override
    protected String deviceClassSearching() {
        return DeviceType.QBEE_CAMERA.getDeviceClass();
    }

    @Override
    protected String getNavigationPath() {
        return AppHolder.getString(R.string.analytics_QbeeCamera);
    }

    @Override
    public Vendor getVendor() {
        return Vendor.QBEE;
    }

    @Override
    protected boolean setDownloadExternalAppView() {
        return false;
    }

    @Override
    protected boolean setStep1View() {
        if (IBAppHolder.getQBeeController().isLogged()) {
            return super.setStep1View();
        } else {
            NavigationUtils.changeActivity(QBeeWelcomeActivity.class);
            // Returns true even though no step 1 view was set, because navigation to the welcome
            // screen took its place.
            return true;
        }
    }

    @Override
    protected void retrieveData() {
        // The base data is read first. The extras are then taken from the current activity's
        // intent obtained through AppHolder.
        super.retrieveData();
        Bundle extra = AppHolder.getCurrentActivity().getIntent().getExtras();
        if (extra != null) {
            skipIntro = extra.getBoolean("skipIntro", false);
        }
    }

    @Override
    protected boolean setStartView() {
        // With skipIntro set, the intro is bypassed, but step 1 still goes through the login check
        // above.
        return skipIntro ? setStep1View() : super.setStartView();
    }

    @Override
    public String getItemSelectedAnalytics() {
        return getString(R.string.analytics_CameraSelected);
    }

    @Override
    public int getEmptyViewIcon() {
        return R.drawable.icon_home_tile_qbee;
    }

    @Override
    protected String getDevicesNotFoundText() {
        return getString(R.string.NoQbeeCameraFound);
    }

    @Override
    protected String getDevicesFoundText(int size) {
        return String.format("%s %s", getString(R.string.NewQbeeCamerasWereFound, size), getString(R.string.TapOnCamera));
    }
}
