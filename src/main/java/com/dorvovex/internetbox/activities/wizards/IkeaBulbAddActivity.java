/*
 * Runs the wizard that pairs an IKEA gateway (bridge) with a security code and then lets the user
 * pick recognized bulbs. The code comes from a QR scan or manual entry and is stored in
 * securityCode; it gates isBridgeReadyToAdd and is passed on by addBridge. A relogin flag read
 * from the IKEA vendor controller changes many steps: the wizard starts at the pair view, the
 * right button becomes Done, back closes it, and finish resets the flag. Failed pairing deletes
 * added bridges that lack a PSK or identity.
 */
package com.dorvovex.internetbox.activities.wizards;

import android.os.Handler;
import android.text.TextUtils;

import butterknife.OnClick;
import butterknife.Optional;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.BaseActivity;
import com.dorvovex.internetbox.controller.vendor.IkeaController;
import com.dorvovex.internetbox.dialog.ThirdPartyGTCAcceptDialog;
import com.dorvovex.internetbox.tabs.newdesign.base.BaseRequiredView;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.views.add_device.AddNewDevicePairView;
import com.dorvovex.internetbox.views.add_device.BaseAddDeviceView;
import com.weldenor.commonutilityandroid.analytics.AppImmersionTrackingHelper;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.view.tabs.AbstractViewSingleChildLayout;
import com.weldenor.redisconnectionlibrary.models.devices.Device;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceBridge;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceType;
import com.weldenor.redisconnectionlibrary.models.devices.Vendor;

import java.util.ArrayList;

public class IkeaBulbAddActivity extends AddDeviceWithBridgeAndRecognizedDevicesGridActivity {

    /**
     * Set by startAddingBridge and cleared by clearAddingBridge; while it is null or empty,
     * isBridgeReadyToAdd returns false.
     */
    private String securityCode;

    @Override
    public BaseAddDeviceView.ViewType getViewType() {
        return BaseAddDeviceView.ViewType.IKEA_BULB;
    }

    @Override
    protected String deviceClassSearching() {
        return DeviceType.IKEA_BULB.getDeviceClass();
    }

    @Override
    protected String getNavigationPath() {
        return AppHolder.getString(R.string.analytics_ikeaTradfri);
    }

    @Override
    public Vendor getVendor() {
        return Vendor.IKEA;
    }

    @Override
    protected boolean isBridgeReadyToAdd() {
        // Both conditions must hold: for example, right after clearAddingBridge the code is null,
        // so this is false even if the base check passes.
        return super.isBridgeReadyToAdd() && !TextUtils.isEmpty(securityCode);
    }

    @Override
    public void addBridge() {
        IBAppHolder.getHAEngineController().addIkeaBridge(getBridge(), securityCode);
    }

    @Override
    public boolean isPairDeviceSupported() {
        return false;
    }

    public void startAddingBridge(String securityCode, boolean isManualSecurityCode) {
        // The progress dialog is shown before the code is stored and adding starts.
        IBAppHolder.getDialogAPI().showPairingWithGatewayProgress();
        Device device = getBridge();
        // manually entered codes are prefixed with the bridge address
        String prefix = isManualSecurityCode ? device.getAddress() + ',' : "";
        // Example: a manually typed code "1234" for a bridge whose address is "addr" is stored as
        // "addr,1234"; a scanned code is stored unchanged.
        this.securityCode = prefix + securityCode;
        // The base flow then continues and later calls addBridge, which reads the code stored
        // above.
        startAddingBridge();
    }

    @Override
    public void clearAddingBridge() {
        super.clearAddingBridge();
        // Dropping the code means a retry needs a new one before the bridge counts as ready.
        securityCode = null;
    }

    @Override
    protected void stopTasks() {
        super.stopTasks();
        // The inherited bridge controller is stopped after the base tasks.
        bridgeController.stop();
    }

    @Override
    protected void handleSuccessCode() {
        // Success closes the wizard only during relogin, after resetting the vendor controller's
        // flag for the authorization-failed info; outside relogin nothing happens here.
        if (isReloginInProgress()) {
            ((IkeaController) IBAppHolder.getHAEngineController().getVendorController(Vendor.IKEA))
                    .setVendorAuthorizationFailedInfoShown(false);
            finish();
        }
    }

    @Override
    protected boolean setStep1View() {
        // When the terms dialog is shown, step 1 waits for onAccept, which calls the base
        // setStep1View directly so the dialog check is not repeated.
        boolean showGTCDialogIfNeeded = showGTCDialogIfNeeded(onIkeaGTCListener);
        if (showGTCDialogIfNeeded) {
            return true;
        }
        return super.setStep1View();
    }

    /**
     * Listener for the third-party terms dialog; it reports IKEA as the vendor, and accepting it
     * opens the base step 1 view.
     */
    ThirdPartyGTCAcceptDialog.ThirdPartyGTCAcceptDialogListener onIkeaGTCListener = new ThirdPartyGTCAcceptDialog.ThirdPartyGTCAcceptDialogListener() {
        @Override
        public Vendor getVendor() {
            return IkeaBulbAddActivity.this.getVendor();
        }

        @Override
        public void onAccept() {
            IkeaBulbAddActivity.super.setStep1View();
        }

        @Override
        public void onDecline() {

        }
    };
    @Override
    protected void handleInvalidCode() {
        super.handleInvalidCode();
        // The error is shown only in the Pair state with a BaseRequiredView on screen; otherwise
        // only the base handling runs.
        if (WizardState.Pair.equals(wizardState) && view instanceof BaseRequiredView) {
            if (!isReloginInProgress()) {
                // Outside relogin, bridges without credentials are removed 100 ms later through
                // this thread's looper; during relogin the bridge is kept.
                new Handler().postDelayed(this::removeIncorrectlyAddedBridge, 100);
            }
            BaseRequiredView requiredView = (BaseRequiredView) view;
            AbstractViewSingleChildLayout childLayout = requiredView.getChildLayout();
            // The message appears only when the child layout is the pair view.
            if (childLayout instanceof AddNewDevicePairView) {
                AddNewDevicePairView pairView = (AddNewDevicePairView) childLayout;
                pairView.showError(getString(R.string.SecurityCodeIncorrect));
            }
        }
    }

    @Override
    public void handleDeviceNotFound(String ikeaErrorCode) {
        Log.d(this, "Device added failure because " + ikeaErrorCode);
        // During relogin the existing bridge is kept; otherwise bridges lacking credentials are
        // deleted.
        if (!isReloginInProgress()) {
            removeIncorrectlyAddedBridge();
        }
        // A non-null error code shows the pairing-failed dialog; a null code shows the not-found
        // view instead.
        if (ikeaErrorCode != null) {
            // The popup's analytics level is pushed before trackState, and the dismiss callback
            // removes it only if it is still the last level, then returns to step 1.
            AppImmersionTrackingHelper.addLevel(AppHolder.getString(R.string.analytics_Popup_GatewayPairingFailed));
            TrackingHelper.trackState();
            IBAppHolder.getDialogAPI().showIkeaGatewayPairingFailedDialog((dialogInterface) -> {
                AppImmersionTrackingHelper.removeLastIfEqual(R.string.analytics_Popup_GatewayPairingFailed);
                setStep1View();
            });
        } else {
            setNotFoundView();
        }
    }

    @Override
    protected boolean setDownloadExternalAppView() {
        // IKEA has no external-app download step.
        return false;
    }

    @Override
    public String getItemSelectedAnalytics() {
        return getString(R.string.analytics_BulbSelected);
    }

    @Override
    protected String getDevicesNotFoundText() {
        return getString(R.string.NoNewIkeaBulbs);
    }

    @Override
    protected String getDevicesNotFoundTitleText() {
        return getString(R.string.NoBulbsFound);
    }

    @Override
    protected String getDevicesFoundText(int devicesCount) {
        return String.format("%s %s", getString(R.string.NewIkeaTradfriBulbsWereFound, devicesCount), getString(R.string.TapOnBulb));
    }

    @Override
    @OnClick(R.id.next_button)
    @Optional
    public void nextButtonClicked() {
        switch (wizardState) {
            case Step1:
                // On step 1 the camera opens for QR scanning only after the vendor terms are
                // accepted; otherwise the click does nothing.
                if (app.getHaengineController().isThirdPartyGTCAccepted(getVendor())) {
                    openCameraWithCheck(BaseActivity.CameraOpenMode.SCAN_QR_CODE);
                }
                break;
            default:
                super.nextButtonClicked();
        }
    }

    @Override
    @OnClick(R.id.cancel_button)
    @Optional
    public void cancelButtonClicked() {
        switch (wizardState) {
            case Step1:
                // Cancel on step 1 switches to the pair view rather than using the base cancel.
                setPairView();
                break;
            default:
                super.cancelButtonClicked();
                break;
        }
    }

    @Override
    protected void useCamera(BaseActivity.CameraOpenMode cameraOpenMode) {
        // Only the QR-scan mode is handled; any other mode is ignored.
        if (BaseActivity.CameraOpenMode.SCAN_QR_CODE.equals(cameraOpenMode)) {
            setScanQRCode();
        }
    }

    protected void removeIncorrectlyAddedBridge() {
        // Looks at every added bridge of this vendor, not only the one in the current wizard.
        ArrayList<Device> bridges = IBAppHolder.getHAEngineController().addedDeviceForType(DeviceType.BRIDGE.getDeviceClass(), getVendorName());
        for (Device bridge : bridges) {
            DeviceBridge deviceBridge = (DeviceBridge) bridge;
            // a bridge without PSK and identity was not authorized
            boolean addedCorrectly = !TextUtils.isEmpty(deviceBridge.getPsk()) && !TextUtils.isEmpty(deviceBridge.getIdentity());
            if (!addedCorrectly) {
                Log.d(this, "Remove invalid ikea bridge");
                IBAppHolder.getHAEngineController().deleteDevice(deviceBridge);
            }
        }
    }

    @Override
    protected void onRightActionBarButtonClick() {
        // During relogin the button is titled Done and runs the current view's action; otherwise
        // bridges without credentials are removed before the base handling.
        if (isReloginInProgress()) {
            BaseAddDeviceView view = getView();
            view.performAction();
        } else {
            removeIncorrectlyAddedBridge();
            super.onRightActionBarButtonClick();
        }
    }

    @Override
    protected boolean setStartView() {
        // Relogin skips the intro and opens the pair view at once.
        return isReloginInProgress() ? setPairView() : super.setStartView();
    }

    @Override
    protected boolean isReloginInProgress() {
        IkeaController ikeaController = (IkeaController) IBAppHolder.getHAEngineController().getVendorController(Vendor.IKEA);
        return ikeaController.isRelogin();
    }

    @Override
    protected boolean shouldDelayAddingBridge() {
        // Adding the bridge is delayed only during relogin.
        return isReloginInProgress();
    }

    @Override
    protected boolean isCodeInvalid() {
        // The code counts as invalid only during relogin.
        return isReloginInProgress();
    }

    @Override
    protected String getRightActionBarButtonTitle() {
        // The title matches the two paths in onRightActionBarButtonClick.
        return getString(isReloginInProgress() ? R.string.Done : R.string.Cancel);
    }

    @Override
    public void onBackPressed() {
        if (isReloginInProgress()) {
            // During relogin, back closes the wizard, and finish then clears the relogin flag.
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void finish() {
        // The flag is cleared before the base finish, so the next start of this wizard does not
        // begin in relogin mode.
        if (isReloginInProgress()) {
            ((IkeaController) IBAppHolder.getHAEngineController().getVendorController(Vendor.IKEA)).setRelogin(false);
        }
        super.finish();
    }

    @Override
    protected void onBackPressedFromSearchView() {
        // Back from the search view returns to the intro.
        setIntroView();
    }
}
