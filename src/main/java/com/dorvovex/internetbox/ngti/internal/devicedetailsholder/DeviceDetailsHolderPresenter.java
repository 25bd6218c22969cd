/*
 * ViewModel state for the device details container: the device being shown, plus whether the first
 * child screen has already been chosen, held outside the fragment instance for as long as the
 * ViewModel lives.
 */
package com.dorvovex.internetbox.ngti.internal.devicedetailsholder;

import androidx.lifecycle.ViewModel;

import com.dorvovex.internetbox.ngti.internal.devicedetails.TopologyNodeViewItem;

public class DeviceDetailsHolderPresenter extends ViewModel {

    private TopologyNodeViewItem device;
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
