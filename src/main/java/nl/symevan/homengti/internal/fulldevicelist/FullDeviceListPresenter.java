/*
 * Loads the full device list through the interactor's observable and turns each response into a
 * FullDeviceListViewItem, which it holds as its current item. That item can be saved to and
 * restored from a file through SaveStateHelper, and observers are told when a load completes. The
 * chosen grouping is kept in the app's default shared preferences rather than in memory, and the
 * text filter is held in lower case. onForceClear disposes the pending file work along with the
 * base cleanup.
 */
package nl.symevan.homengti.internal.fulldevicelist;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import io.reactivex.Observable;

import nl.symevan.homengti.NHClient;
import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.FileInteractor;
import nl.symevan.homengti.internal.RefreshViewModel;
import nl.symevan.homengti.internal.SaveStateHelper;
import nl.symevan.homengti.internal.deviceIcon.DeviceIconTable;
import nl.symevan.homengti.internal.devicedetails.TopologyNodeViewItem;
import nl.symevan.homengti.internal.fulldeviceloading.FullDeviceLoadingInteractor;

public class FullDeviceListPresenter extends RefreshViewModel<FullDeviceLoadingInteractor.FullDeviceList> {
    /**
     * This key addresses the grouping in the default shared preferences, so every instance reads
     * and writes the same entry.
     */
    private static final String GROUPING_KEY = "GROUPING_KEY";

    /**
     * This name identifies the file that SaveStateHelper uses for the view item.
     */
    private final String FILE_NAME = "fullDeviceListViewItem";
    private final FullDeviceLoadingInteractor interactor;
    private final NHClient nhClient;
    private final SaveStateHelper<FullDeviceListViewItem> saveStateHelper;
    private FullDeviceListViewItem fullDeviceListViewItem;
    private String filter;

    FullDeviceListPresenter(FullDeviceLoadingInteractor interactor,
                            FileInteractor<FullDeviceListViewItem> fullDeviceListInteractor,
                            FullDeviceListViewItem fullDeviceListViewItem, NHClient nHClient) {
        this.interactor = interactor;
        this.fullDeviceListViewItem = fullDeviceListViewItem;
        nhClient = nHClient;
        saveStateHelper = new SaveStateHelper<>(fullDeviceListInteractor, FILE_NAME);
    }

    NHClient getNhClient() {
        return nhClient;
    }

    FullDeviceListGrouping getGrouping(Context context) {
        return retrieveGrouping(context);
    }

    void setGrouping(FullDeviceListGrouping grouping, Context context) {
        storeGrouping(grouping, context);
    }

    String getFilter() {
        return filter;
    }

    void setFilter(String filter) {
        // The filter is lowercased with the default locale so later matching is case-insensitive;
        // null stays null, meaning no filter.
        this.filter = filter == null ? null : filter.toLowerCase();
    }

    @Override
    protected Observable<FullDeviceLoadingInteractor.FullDeviceList> getRefreshObservable() {
        return interactor.getDevices();
    }

    @Override
    protected boolean checkRefresh(FullDeviceLoadingInteractor.FullDeviceList response) {
        // The converted response replaces the held item as a side effect, and the method returns
        // false for every response.
        fullDeviceListViewItem = convertToFullDeviceListViewItem(response);
        return false;
    }

    void loadDeviceListItem(Context context) {
        // The current item is handed over together with a callback, and the callback replaces the
        // field once the stored copy has loaded.
        saveStateHelper.loadState(context, fullDeviceListViewItem,
                fullDeviceListViewItemLoaded -> fullDeviceListViewItem = fullDeviceListViewItemLoaded);
    }

    void saveDeviceListItem(Context context, FullDeviceListViewItem currentFullDeviceListViewItem) {
        saveStateHelper.saveState(context, currentFullDeviceListViewItem);
    }

    void observeFullDeviceListViewItemLoaded(LifecycleOwner lifecycleOwner, Observer<FullDeviceListViewItem> observer) {
        saveStateHelper.observeStateLoaded(lifecycleOwner, observer);
    }

    @NonNull
    private FullDeviceListViewItem convertToFullDeviceListViewItem(FullDeviceLoadingInteractor.FullDeviceList fullDeviceList) {
        return new FullDeviceListViewItem(fullDeviceList);
    }

    int getIconTypeResourceId(Context context, TopologyNodeViewItem node) {

        // Internet boosters get a fixed drawable. Every other node is resolved through
        // DeviceIconTable from its icon device type.
        if (node.getNodeDevice() == TopologyNodeViewItem.TopologyNodeDeviceType.TOPOLOGY_NODE_DEVICE_TYPE_INTERNET_BOOSTER)
            return R.drawable.ic_internet_booster;

        return DeviceIconTable.getDeviceIcon(context, nhClient, node.getIconDeviceType()).getIconResourceId();
    }

    private void storeGrouping(FullDeviceListGrouping deviceListGrouping, Context context) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        // The grouping is saved as its toString form and read back through
        // toFullDeviceListGrouping.
        sharedPref.edit().putString(GROUPING_KEY, deviceListGrouping.toString()).apply();
    }

    private FullDeviceListGrouping retrieveGrouping(Context context) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        // The empty string is the default when nothing has been stored, and
        // toFullDeviceListGrouping decides which grouping that yields.
        String retrievedString = sharedPref.getString(GROUPING_KEY, "");
        return FullDeviceListGrouping.toFullDeviceListGrouping(retrievedString);
    }

    @Override
    public void onForceClear() {
        // The base cleanup runs first, and then any file load or save still in progress is
        // disposed.
        super.onForceClear();
        saveStateHelper.disposeFileDisposable();
    }
}
