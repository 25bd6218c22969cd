/*
 * Runs the recognized-devices wizard for robots, gated by authorization through a shared
 * controller that this activity observes from onCreate until onDestroy. Steps 1 and 2 and device
 * pairing are turned off. Searching goes ahead only when the controller is paired or saving
 * credentials; otherwise it starts authorization. setDownloadExternalAppView works as a router:
 * when paired it moves to search unless the grid is already showing, and when not paired it clears
 * the saving flag and shows the download view. onResume and controller notifications both call it,
 * so a finished authorization moves the wizard forward.
 */
package com.dorvovex.internetbox.activities.wizards;

import android.os.Bundle;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.controller.vendor.IRobotController;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.views.add_device.BaseAddDeviceView;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceType;
import com.weldenor.redisconnectionlibrary.models.devices.Vendor;

import java.util.Observable;

public class RoombaAddActivity extends AddDeviceWithRecognizedDevicesGridActivity {

    /**
     * Taken from the app holder when the activity is constructed, so the same instance is added as
     * observed and later removed.
     */
    private IRobotController iRobotController = IBAppHolder.getIRobotController();

    @Override
    public void update(Observable observable, Object data) {
        super.update(observable, data);
        // Reacts only while this wizard is the current activity and the notice came from the robot
        // controller. In the Intro state no view change is made.
        if (AppHolder.isCurrentActivityClassEquals(RoombaAddActivity.class)) {
            if (observable instanceof IRobotController) {
                if (!WizardState.Intro.equals(wizardState)) {
                    setDownloadExternalAppView();
                }
            }
        }
    }

    @Override
    public void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        iRobotController.addObserver(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Once authorization succeeds, a relogin simply closes the wizard, while a first login
        // goes on to the next view.
        if (iRobotController.checkAuthorization()){
            Log.d(this, "authorization success");
            if(iRobotController.isRelogin()) {
                Log.d(this, "finish on relogin");
                finish();
            } else {
                setDownloadExternalAppView();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        iRobotController.deleteObserver(this);
    }

    @Override
    public BaseAddDeviceView.ViewType getViewType() {
        return BaseAddDeviceView.ViewType.ROOMBA;
    }

    @Override
    protected String deviceClassSearching() {
        return DeviceType.ROOMBA.getDeviceClass();
    }

    @Override
    protected String getNavigationPath() {
        return AppHolder.getString(R.string.analytics_Roomba);
    }

    @Override
    public Vendor getVendor() {
        return Vendor.IROBOT;
    }

    @Override
    public String getItemSelectedAnalytics() {
        return getString(R.string.analytics_RoombaSelected);
    }

    @Override
    public int getEmptyViewIcon() {
        return R.drawable.icon_home_tile_roomba;
    }

    @Override
    protected String getDevicesNotFoundText() {
        return getString(R.string.RoombaNotFoundTitle);
    }

    @Override
    protected String getDevicesFoundText(int emptySize) {
        return String.format("%s %s", getString(R.string.NewiRobotsWereFound, emptySize), getString(R.string.TapOnADevice));
    }

    @Override
    protected boolean setSearchView() {
        // While credentials are being saved, the search goes ahead even though the controller does
        // not yet report pairing.
        if (iRobotController.isPaired() || iRobotController.isCredentialsSaveInProgress()) {
            return super.setSearchView();
        } else {
            iRobotController.startAuthorization();
            // Returns true to report the step as handled while authorization runs in place of the
            // search view.
            return true;
        }
    }

    @Override
    protected boolean setStep1View() {
        return false;
    }

    @Override
    protected boolean setStep2View() {
        return false;
    }

    @Override
    public boolean isPairDeviceSupported() {
        return false;
    }

    @Override
    protected boolean setDownloadExternalAppView() {
        if (iRobotController.isPaired()) {
            // The found-devices grid is already showing, so no view change is made and false is
            // returned.
            if (WizardState.RecognizedDevices.equals(wizardState)) {
                return false;
            } else {
                return setSearchView();
            }
        }

        // Cleared before the download view is shown, so a later setSearchView call starts
        // authorization again instead of searching.
        iRobotController.setCredentialsSaveInProgress(false);
        if (super.setDownloadExternalAppView()) {
            // The terms dialog is offered only when the base actually set the download view.
            showGTCDialogIfNeeded();
            return true;
        }
        return false;
    }

    @Override
    protected void onBackPressedFromSearchView() {
        setIntroView();
    }
}
