/*
 * Presenter for the change-icon screen, kept as an AndroidX ViewModel. It hands icon-type changes
 * to a ChangeIconHelper built on the interactor, and stores or restores the current
 * TopologyNodeViewItem through a SaveStateHelper under one fixed file name. The view registers
 * androidx Observers on both helpers through this class. onForceClear disposes the pending work of
 * both helpers.
 */
package nl.symevan.homengti.internal.fulldetailsiconlist;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import java.util.List;

import nl.symevan.homengti.NHClient;
import nl.symevan.homengti.internal.ChangeIconHelper;
import nl.symevan.homengti.internal.FileInteractor;
import nl.symevan.homengti.internal.SaveStateHelper;
import nl.symevan.homengti.internal.deviceIcon.DeviceIcon;
import nl.symevan.homengti.internal.deviceIcon.DeviceIconTable;
import nl.symevan.homengti.internal.devicedetails.TopologyNodeViewItem;

public class FullDetailsIconListPresenter extends ViewModel implements ChangeIconHelper.ChangeIconHelperInterface {

    private final NHClient nhClient;
    /**
     * Not final: it starts as the view's device and is replaced by whatever loadDeviceItem
     * delivers.
     */
    private TopologyNodeViewItem device;
    private final ChangeIconHelper changeIconHelper;
    private final SaveStateHelper<TopologyNodeViewItem> saveStateHelper;
    /**
     * Saving and loading both use this name, so they read and write the same stored item.
     */
    private final String FILE_NAME = "deviceIconItem";

    FullDetailsIconListPresenter(NHClient nhClient, FullDetailsIconListInteractor detailsIconListInteractor, FileInteractor<TopologyNodeViewItem> fileInteractor, TopologyNodeViewItem device) {
        this.nhClient = nhClient;
        this.device = device;
        changeIconHelper = new ChangeIconHelper(detailsIconListInteractor);
        saveStateHelper = new SaveStateHelper<>(fileInteractor, FILE_NAME);
    }

    List<DeviceIcon> getDeviceIconList(Context context) {
        return DeviceIconTable.getDeviceIconList(context, nhClient);
    }

    void loadDeviceItem(Context context) {
        // The current device is passed in, and the loaded item, once delivered, overwrites the
        // field.
        saveStateHelper.loadState(context, device, stateLoaded -> device = stateLoaded);
    }

    void saveDeviceItem(Context context, TopologyNodeViewItem topologyNodeViewItem) {
        saveStateHelper.saveState(context, topologyNodeViewItem);
    }

    void observeDeviceItemLoaded(LifecycleOwner owner, Observer<TopologyNodeViewItem> observer) {
        saveStateHelper.observeStateLoaded(owner, observer);
    }

    @Override
    public void observeIconDeviceTypeChanged(LifecycleOwner owner, Observer<ChangeIconHelper.LoadingState> state) {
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

    public void onForceClear() {
        // The view calls this only on a final destroy. It releases the file subscription first,
        // then the icon-change subscription.
        saveStateHelper.disposeFileDisposable();
        disposeIconDeviceTypeDisposable();
    }
}
