/*
 * ViewModel behind the change-icon screen. It holds the device being edited and sends icon-type
 * changes through a ChangeIconHelper built from the interactor. It saves and reloads the device
 * under a fixed file name through a SaveStateHelper, so the screen can restore it later. The view
 * watches two LiveData-style streams for the device-loaded and icon-change states. onForceClear
 * disposes both helpers' pending work.
 */
package com.dorvovex.internetbox.ngti.internal.fulldetailsiconlist;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import com.dorvovex.internetbox.ngti.NHClient;
import com.dorvovex.internetbox.ngti.internal.ChangeIconHelper;
import com.dorvovex.internetbox.ngti.internal.FileInteractor;
import com.dorvovex.internetbox.ngti.internal.SaveStateHelper;
import com.dorvovex.internetbox.ngti.internal.deviceIcon.DeviceIcon;
import com.dorvovex.internetbox.ngti.internal.deviceIcon.DeviceIconTable;
import com.dorvovex.internetbox.ngti.internal.devicedetails.TopologyNodeViewItem;

import java.util.List;

public class FullDetailsIconListPresenter extends ViewModel implements ChangeIconHelper.ChangeIconHelperInterface {

    private final NHClient nhClient;
    private final ChangeIconHelper changeIconHelper;
    private final SaveStateHelper<TopologyNodeViewItem> saveStateHelper;
    /**
     * Shared key for both saving and loading, so a save and a later load meet in the same file.
     */
    private final String FILE_NAME = "deviceIconItem";
    private TopologyNodeViewItem device;


    FullDetailsIconListPresenter(NHClient nhClient,
                                 FullDetailsIconListInteractor detailsIconListInteractor,
                                 FileInteractor<TopologyNodeViewItem> fileInteractor,
                                 TopologyNodeViewItem topologyNodeViewItem) {
        this.nhClient = nhClient;
        // Starting device; loadDeviceItem may replace it with the saved copy.
        this.device = topologyNodeViewItem;
        changeIconHelper = new ChangeIconHelper(detailsIconListInteractor);
        saveStateHelper = new SaveStateHelper<>(fileInteractor, FILE_NAME);
    }

    List<DeviceIcon> getDeviceIconList(Context context) {
        // The list is rebuilt from DeviceIconTable on every call, using the context and the NH
        // client.
        return DeviceIconTable.getDeviceIconList(context, nhClient);
    }

    void loadDeviceItem(Context context) {
        // Passes the current device in, and the callback overwrites the field with the loaded
        // state when it arrives.
        saveStateHelper.loadState(context, device, loadedState -> device = loadedState);
    }

    void saveDeviceItem(Context context, TopologyNodeViewItem topologyNodeViewItem) {
        // Saves the item passed in, not the field, so the view decides which device is kept.
        saveStateHelper.saveState(context, topologyNodeViewItem);
    }

    void observeDeviceItemLoaded(LifecycleOwner owner,
                                 Observer<TopologyNodeViewItem> object) {
        saveStateHelper.observeStateLoaded(owner, object);
    }

    @Override
    public void observeIconDeviceTypeChanged(LifecycleOwner owner,
                                             Observer<ChangeIconHelper.LoadingState> state) {
        // The methods below delegate straight to the change-icon helper to satisfy its interface.
        changeIconHelper.observeIconDeviceTypeChanged(owner, state);
    }

    @Override
    public void setIconDeviceType(TopologyNodeViewItem node, String newIconDeviceType) {
        changeIconHelper.setIconDeviceType(node, newIconDeviceType);
    }

    @Override
    public String getNewIconDeviceType() {
        return changeIconHelper.getNewIconDeviceType();
    }

    @Override
    public void disposeIconDeviceTypeDisposable() {
        changeIconHelper.disposeIconDeviceTypeDisposable();
    }

    /**
     * Disposes the file work first, then the icon-change work.
     */
    public void onForceClear() {
        saveStateHelper.disposeFileDisposable();
        disposeIconDeviceTypeDisposable();
    }
}
