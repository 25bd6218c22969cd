/*
 * Runs the speaker wizard on the recognized-devices grid, with cloud authorization through a
 * shared controller placed in front of searching. Whenever the controller says authorization is
 * needed, setSearchView and handleDeviceFound start authorization instead of going on, and only
 * then can the download view appear. On resume, if the engine supports the cloud login, a
 * completed authorization either returns home for relogin or migration, or opens the search view
 * after a progress wait. The recognized view is always ready, and the reset-help view and pairing
 * are off.
 */
package com.dorvovex.internetbox.activities.wizards;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.controller.sonos.SonosController;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.utils.NavigationUtils;
import com.dorvovex.internetbox.views.add_device.BaseAddDeviceView;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceType;
import com.weldenor.redisconnectionlibrary.models.devices.Vendor;

public class SonosAddActivity extends AddDeviceWithRecognizedDevicesGridActivity {

    /**
     * Fetched once when the activity is constructed and used by every authorization check here.
     */
    private SonosController sonosController = IBAppHolder.getSonosController();

    @Override
    protected void onResume() {
        super.onResume();
        if (IBAppHolder.getHAEngineController().isLoginToSonosCloudApiSupported()) {
            checkCloudApiAuth();
        }
    }

    private void checkCloudApiAuth() {
        // Nothing happens until the controller reports authorization. New devices are cleared
        // unless this is a relogin, and that also happens on a migration that then goes home.
        if (sonosController.checkAuthorization()) {
            if (!sonosController.isRelogin()) {
                IBAppHolder.getHAEngineController().removeAllNewSonosDevices();
            }
            if (sonosController.isReloginOrMigration()) {
                NavigationUtils.startHomeActivity();
            } else {
                IBAppHolder.getDialogAPI().showPleaseWaitProgress();
                // The progress dialog stays up for the controller's wait time. The delayed task
                // then dismisses it and calls setSearchView, which checks again whether
                // authorization is still needed.
                AppHolder.runOnUiThread(() -> {
                    IBAppHolder.getDialogAPI().dismissAndRemoveCurrentProgressDialog();
                    setSearchView();
                }, SonosController.WAIT_TIME_AFTER_AUTHORISATION);
            }
        }
    }

    @Override
    public BaseAddDeviceView.ViewType getViewType() {
        return BaseAddDeviceView.ViewType.SONOS;
    }

    @Override
    protected boolean isReadyToShowRecognizedDevicesView() {
        return true;
    }

    @Override
    public String getItemSelectedAnalytics() {
        return getString(R.string.analytics_SonosSpeakerSelected);
    }

    @Override
    public int getEmptyViewIcon() {
        return R.drawable.icon_home_tile_sonos;
    }

    @Override
    protected String getDevicesNotFoundText() {
        return null;
    }

    @Override
    protected String getDevicesFoundText(int emptySize) {
        return String.format("%s %s", getString(R.string.NewSonosSpeakersWereFound, emptySize), getString(R.string.TapOnADevice));
    }

    @Override
    protected boolean setHowToResetView() {
        return false;
    }

    @Override
    protected String deviceClassSearching() {
        return DeviceType.SONOS.getDeviceClass();
    }

    @Override
    protected String getNavigationPath() {
        return AppHolder.getString(R.string.analytics_Sonos);
    }

    @Override
    public Vendor getVendor() {
        return Vendor.SONOS;
    }

    @Override
    public boolean isPairDeviceSupported() {
        return false;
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
    protected boolean setDownloadExternalAppView() {
        // Returns true only when authorization is needed and the base set the download view, after
        // which the terms dialog may be shown.
        if (sonosController.shouldPerformAuthorization()) {
            if (super.setDownloadExternalAppView()) {
                showGTCDialogIfNeeded();
            } else {
                return false;
            }
        } else {
            return false;
        }

        return true;
    }

    @Override
    protected void handleDeviceFound() {
        // While authorization is needed, a found device does not move the wizard on; authorization
        // starts in its place.
        if (sonosController.shouldPerformAuthorization()) {
            sonosController.startAuthorization();
        } else {
            super.handleDeviceFound();
        }
    }

    @Override
    protected boolean setSearchView() {
        // Returns true as handled while authorization runs, so search begins only after the
        // controller no longer asks for it.
        if (sonosController.shouldPerformAuthorization()) {
            sonosController.startAuthorization();
            return true;
        } else {
            return super.setSearchView();
        }
    }
}
