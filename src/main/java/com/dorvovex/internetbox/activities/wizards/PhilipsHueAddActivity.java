/*
 * Runs the recognized-devices wizard for bulbs reached through a bridge, with a relogin mode held
 * in one boolean field. That field, set through setReloginInProgress, decides in addBridge between
 * re-authorizing the known bridge and registering a new one with the engine controller. In
 * handleIfPaired it also makes the wizard resume bridge adding instead of taking the normal paired
 * path. A REJECTED not-found result resumes bridge adding too. Back presses from the search or
 * not-found view return to the intro.
 */
package com.dorvovex.internetbox.activities.wizards;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.views.add_device.BaseAddDeviceView;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceBridge;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceType;
import com.weldenor.redisconnectionlibrary.models.devices.Vendor;

/**
 * Add Hue bulbs wizard
 */
public class PhilipsHueAddActivity extends AddDeviceWithBridgeAndRecognizedDevicesGridActivity {

    /**
     * Starts as false, so a new wizard takes the new-bridge path until setReloginInProgress(true)
     * is called.
     */
    private boolean isReloginInProgress;

    @Override
    public BaseAddDeviceView.ViewType getViewType() {
        return BaseAddDeviceView.ViewType.HUE_BULB;
    }

    @Override
    protected String deviceClassSearching() {
        return DeviceType.HUE_BULB.getDeviceClass();
    }

    @Override
    public Vendor getVendor() {
        return Vendor.PHILIPS;
    }

    @Override
    protected String getNavigationPath() {
        return getString(R.string.analytics_PhilipsHue);
    }

    @Override
    public String getItemSelectedAnalytics() {
        return getString(R.string.analytics_BulbSelected);
    }

    @Override
    public void addBridge() {
        // In relogin, the bridge already known to the bridge controller only has to send
        // authorization again. Otherwise the new bridge is added with an empty second argument.
        if (isReloginInProgress) {
            ((DeviceBridge)bridgeController.getBridge()).sendAuthorize();
        } else {
            IBAppHolder.getHAEngineController().addDevice(bridgeController.getNewBridge(), "");
        }
    }

    @Override
    public void setReloginInProgress(boolean reloginInProgress) {
        isReloginInProgress = reloginInProgress;
    }

    @Override
    protected boolean isReloginInProgress() {
        return isReloginInProgress;
    }

    @Override
    protected boolean setDownloadExternalAppView() {
        // Evaluated left to right with short-circuiting, so setSearchView runs only when
        // setStep1View returned false. The result is true only when step 1 did not take over and
        // the search view was set.
        return !setStep1View() && setSearchView();
    }

    @Override
    protected String getDevicesNotFoundText() {
        return getString(R.string.NoUnassignedPhilipsHueBulbs);
    }

    @Override
    protected String getDevicesFoundText(int count) {
        return String.format("%s %s", getString(R.string.NewHueBulbsWereFound, count), getString(R.string.TapOnBulb));
    }

    @Override
    protected String getDevicesNotFoundTitleText() {
        return getString(R.string.NoBulbsFound);
    }

    @Override
    public void handleDeviceNotFound(String errorText) {
        // The literal is the receiver and the match ignores case. Any casing of REJECTED resumes
        // bridge adding, while null or any other text shows the not-found view.
        if ("REJECTED".equalsIgnoreCase(errorText)) {
            bridgeController.continueAddingBridge();
        } else {
            setNotFoundView();
        }
    }

    @Override
    protected void onBackPressedFromNotFoundView() {
        setIntroView();
    }

    @Override
    protected void onBackPressedFromSearchView() {
        setIntroView();
    }

    @Override
    public boolean handleIfPaired() {
        // Both conditions must hold. In that case bridge adding continues and false is returned in
        // place of the base result.
        if (isReloginInProgress && isReloginNeeded()) {
            bridgeController.continueAddingBridge();
            return false;
        }
        return super.handleIfPaired();
    }
}
