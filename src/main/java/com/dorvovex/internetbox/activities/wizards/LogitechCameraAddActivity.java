/*
 * Runs the wizard that adds Logitech cameras from a grid of recognized devices after the user
 * authorizes with the Logitech service. Each resume checks authorization. Without OAuth2 support
 * this is an Rx subscription; otherwise it is a direct check. On success the wizard finishes
 * during relogin or moves to search. setSearchView and setDownloadExternalAppView use the
 * controller's paired and credential-save flags to choose between starting authorization,
 * searching, or showing the download step. The one subscription is disposed before resubscribing,
 * in finish and in onDestroy.
 */
package com.dorvovex.internetbox.activities.wizards;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.controller.camera.LogitechController;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.views.add_device.BaseAddDeviceView;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.utils.DisposableUtils;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceType;
import com.weldenor.redisconnectionlibrary.models.devices.Vendor;

import io.reactivex.disposables.Disposable;

public class LogitechCameraAddActivity extends AddDeviceWithRecognizedDevicesGridActivity {

    /**
     * Shared controller that holds the relogin, paired and credential-save flags this wizard reads
     * and resets.
     */
    private LogitechController logitechController = IBAppHolder.getLogitechController();
    private Disposable checkIfAuthSuccessDisposable;

    @Override
    public BaseAddDeviceView.ViewType getViewType() {
        return BaseAddDeviceView.ViewType.LOGITECH_CAMERA;
    }

    @Override
    protected String deviceClassSearching() {
        return DeviceType.LOGITECH_CAMERA.getDeviceClass();
    }

    @Override
    protected String getNavigationPath() {
        return getString(R.string.analytics_LogiCircle2);
    }

    @Override
    public Vendor getVendor() {
        return Vendor.LOGITECH;
    }

    @Override
    protected boolean setStep1View() {
        // Returning false means step 1 is never shown.
        return false;
    }

    @Override
    public int getEmptyViewIcon() {
        return R.drawable.icon_home_tile_logitech_circle;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Without OAuth2 the check is asynchronous; errors are only logged and the current view
        // stays.
        if (!logitechController.isLogitechOauth2Supported()) {
            DisposableUtils.dispose(checkIfAuthSuccessDisposable);
            checkIfAuthSuccessDisposable = logitechController.checkLogitechAuthorization().subscribe(d -> handleAuthorizationSuceed(),
                    e -> Log.e(this, "error on check authorization", e));
        } else if (logitechController.checkAuthorization()) {
            handleAuthorizationSuceed();
        }
    }

    private void handleAuthorizationSuceed() {
        // A relogin only needs the authorization, so the wizard closes instead of searching.
        if (logitechController.isRelogin()) {
            finish();
        } else {
            setSearchView();
        }
    }

    @Override
    public void finish() {
        DisposableUtils.dispose(checkIfAuthSuccessDisposable);
        if (logitechController.isRelogin()) {
            logitechController.setRelogin(false);
        }
        super.finish();
    }

    @Override
    protected void onDestroy() {
        DisposableUtils.dispose(checkIfAuthSuccessDisposable);
        super.onDestroy();
    }

    @Override
    protected boolean setStartView() {
        // During relogin true is returned without a start view, and the authorization check in
        // onResume then closes the wizard.
        return logitechController.isRelogin() || super.setStartView();
    }

    @Override
    protected boolean setDownloadExternalAppView() {
        if (logitechController.isPaired()) {
            // When paired, the download step is skipped for the search; for example, if the
            // recognized-devices grid is already shown, false is returned and the view stays.
            return wizardState != WizardState.RecognizedDevices && setSearchView();
        }
        // Clearing this flag before the download view means a later setSearchView starts
        // authorization again.
        logitechController.setCredentialsSaveInProgress(false);
        boolean setExternalAppView = super.setDownloadExternalAppView();
        if (setExternalAppView) {
            showGTCDialogIfNeeded();
            return true;
        }
        return false;
    }

    @Override
    protected boolean setSearchView() {
        // Unpaired with no credential save in progress, authorization starts and true is returned
        // as if a view had been set.
        if (!logitechController.isPaired() && !logitechController.isCredentialsSaveInProgress()) {
            logitechController.startAuthorization();
            return true;
        } else {
            return super.setSearchView();
        }
    }

    @Override
    public boolean isPairDeviceSupported() {
        return false;
    }

    @Override
    public String getItemSelectedAnalytics() {
        return AppHolder.getString(R.string.analytics_CameraSelected);
    }

    @Override
    protected String getDevicesNotFoundText() {
        return getString(R.string.NoUnassignedCircle2Cameras);
    }

    @Override
    protected String getDevicesFoundText(int devicesCount) {
        return String.format("%s %s", getString(R.string.NewCircleCamerasWereFound, devicesCount), getString(R.string.TapOnCamera));
    }

    @Override
    protected void onBackPressedFromNotFoundView() {
        setIntroView();
    }

    @Override
    protected void onBackPressedFromSearchView() {
        setIntroView();
    }
}
