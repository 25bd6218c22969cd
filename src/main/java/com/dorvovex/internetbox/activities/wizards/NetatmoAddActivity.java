/*
 * Runs the wizard that adds Netatmo modules, shows only recognized devices whose model is
 * supported, and handles authorization through the shared Netatmo controller. The activity
 * observes that controller from onCreate to onDestroy and rechecks the download step when it is
 * notified. On resume, a successful authorization check closes the wizard during relogin;
 * otherwise it moves on. setSearchView starts authorization when unpaired and no credential save
 * is in progress.
 */
package com.dorvovex.internetbox.activities.wizards;

import android.os.Bundle;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.controller.netatmo.NetatmoController;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.views.add_device.BaseAddDeviceView;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceNetatmo;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceType;
import com.weldenor.redisconnectionlibrary.models.devices.NewDevice;
import com.weldenor.redisconnectionlibrary.models.devices.Vendor;

import java.util.ArrayList;
import java.util.Observable;

public class NetatmoAddActivity extends AddDeviceWithRecognizedDevicesGridActivity {

    private NetatmoController netatmoController;

    {
        // The instance initializer runs before onCreate, so the controller is set before the
        // observer is registered.
        netatmoController = IBAppHolder.getNetatmoController();
    }

    @Override
    public void update(Observable o, Object arg) {
        super.update(o, arg);
        // Reacts only when this activity is in front and the notification comes from the Netatmo
        // controller; in the Intro state the view is left alone.
        if (AppHolder.isCurrentActivityClassEquals(NetatmoAddActivity.class) && o instanceof NetatmoController) {
            if (!WizardState.Intro.equals(wizardState)) {
                setDownloadExternalAppView();
            }
        }
    }

    @Override
    public BaseAddDeviceView.ViewType getViewType() {
        return BaseAddDeviceView.ViewType.NETATMO;
    }

    @Override
    protected String deviceClassSearching() {
        return DeviceType.NETATMO.getDeviceClass();
    }

    @Override
    public ArrayList<NewDevice> getRecognizedDevices() {
        // Filters the base list by model; an unsupported model is dropped, and if none are
        // supported the result is empty.
        ArrayList<NewDevice> devices = super.getRecognizedDevices();
        ArrayList<NewDevice> result = new ArrayList<>();
        for (NewDevice device : devices) {
            if (DeviceNetatmo.isModelSupported(device.getModel())) {
                result.add(device);
            }
        }
        return result;
    }

    @Override
    protected String getNavigationPath() {
        return getString(R.string.analytics_Netatmo_general);
    }

    @Override
    public Vendor getVendor() {
        return Vendor.NETATMO;
    }

    @Override
    protected boolean setStep1View() {
        return false;
    }

    @Override
    public int getEmptyViewIcon() {
        return R.drawable.icon_home_tile_netatmo_indoor;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        netatmoController.addObserver(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When authorized, relogin closes the wizard; otherwise the download check runs again and
        // moves to search once paired.
        if (netatmoController.checkAuthorization()) {
            if (netatmoController.isRelogin()) {
                finish();
            } else {
                setDownloadExternalAppView();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The observer is removed after the base onDestroy, so notifications stop only then.
        netatmoController.deleteObserver(this);
    }

    @Override
    public void finish() {
        if (netatmoController.isRelogin()) {
            netatmoController.setRelogin(false);
        }
        super.finish();
    }

    @Override
    protected boolean setStartView() {
        // During relogin no start view is set; onResume closes the wizard once the authorization
        // check succeeds.
        return netatmoController.isRelogin() || super.setStartView();
    }

    @Override
    protected boolean setDownloadExternalAppView() {
        if (netatmoController.isPaired()) {
            // When paired, the wizard goes to search unless the recognized-devices grid is already
            // shown, in which case false is returned.
            return wizardState != WizardState.RecognizedDevices && setSearchView();
        }
        // Clearing this flag before the download view means a later setSearchView starts
        // authorization again.
        netatmoController.setCredentialsSaveInProgress(false);
        boolean setExternalAppView = super.setDownloadExternalAppView();
        if (setExternalAppView) {
            showGTCDialogIfNeeded();
            return true;
        }
        return false;
    }

    @Override
    protected boolean setSearchView() {
        if (!netatmoController.isPaired() && !netatmoController.isCredentialsSaveInProgress()) {
            // Unpaired with no credential save in progress, authorization starts and true is
            // returned instead of searching.
            netatmoController.startAuthorization();
            return true;
        } else {
            return super.setSearchView();
        }
    }

    @Override
    protected void forcePairDevices() {
        // Forcing pairing publishes a Netatmo discovery request through the HA engine controller.
        app.getHaengineController().publishGatewayNetatmoDiscover();
    }

    @Override
    public boolean isPairDeviceSupported() {
        // Pairing is offered only if the base allows it and the recognized-devices view is not
        // ready yet.
        return super.isPairDeviceSupported() && !isReadyToShowRecognizedDevicesView();
    }

    @Override
    public String getItemSelectedAnalytics() {
        return AppHolder.getString(R.string.analytics_Netatmo_ModuleSelected);
    }

    @Override
    protected String getDevicesNotFoundText() {
        return getString(R.string.NoNetatmoFound);
    }

    @Override
    protected String getDevicesFoundText(int devicesCount) {
        return String.format("%s %s", getString(R.string.NewNetatmoModulesWereFound, devicesCount), getString(R.string.TapOnADevice));
    }

    @Override
    protected void onBackPressedFromSearchView() {
        setIntroView();
    }
}
