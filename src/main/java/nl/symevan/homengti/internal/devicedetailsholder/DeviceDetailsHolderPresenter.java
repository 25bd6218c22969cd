/*
 * Keeps the holder screen's state as a ViewModel: the device being shown, and whether the first
 * child screen has already been chosen for it.
 */
package nl.symevan.homengti.internal.devicedetailsholder;

import androidx.lifecycle.ViewModel;

import nl.symevan.homengti.internal.devicedetails.TopologyNodeViewItem;

public class DeviceDetailsHolderPresenter extends ViewModel {

    private TopologyNodeViewItem device;
    /**
     * Starts false. The view sets it to true once its first onResume has picked a child screen, so
     * later resumes leave the child alone.
     */
    private boolean deviceInfoLoaded = false;

    TopologyNodeViewItem getDevice() {
        return device;
    }

    void setDevice(TopologyNodeViewItem device) {
        this.device = device;
    }

    boolean isDeviceInfoLoaded() {
        return deviceInfoLoaded;
    }

    void setDeviceInfoLoaded(boolean devicesLoaded) {
        this.deviceInfoLoaded = devicesLoaded;
    }

}
