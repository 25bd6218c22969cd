/*
 * Loads the full device list for the screen and turns each response into a FullDeviceListViewItem.
 * That item is kept in a file through SaveStateHelper so the view can restore and observe it.
 * Refreshing goes through RefreshViewModel via getRefreshObservable and checkRefresh, which
 * replaces the held item. The chosen grouping lives in the default SharedPreferences, and the text
 * filter is held in memory in lower case.
 */
package com.dorvovex.internetbox.ngti.internal.fulldevicelist;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.NHClient;
import com.dorvovex.internetbox.ngti.internal.FileInteractor;
import com.dorvovex.internetbox.ngti.internal.RefreshViewModel;
import com.dorvovex.internetbox.ngti.internal.SaveStateHelper;
import com.dorvovex.internetbox.ngti.internal.deviceIcon.DeviceIconTable;
import com.dorvovex.internetbox.ngti.internal.devicedetails.TopologyNodeViewItem;
import com.dorvovex.internetbox.ngti.internal.fulldeviceloading.FullDeviceLoadingInteractor;

import io.reactivex.Observable;

public class FullDeviceListPresenter extends RefreshViewModel<FullDeviceLoadingInteractor.FullDeviceList> {

  /**
   * Name under which SaveStateHelper stores the saved view item.
   */
  private final String FILE_NAME = "fullDeviceListViewItem";
  private static final String GROUPING_KEY = "GROUPING_KEY";
  private final FullDeviceLoadingInteractor interactor;
  private final NHClient nhClient;
  /**
   * Replaced both by each refresh result and by a loaded saved state, whichever arrives last.
   */
  private FullDeviceListViewItem fullDeviceListViewItem;
  private final SaveStateHelper<FullDeviceListViewItem> saveStateHelper;
  private String filter;

  FullDeviceListPresenter(FullDeviceLoadingInteractor interactor,
                          FileInteractor<FullDeviceListViewItem> fileInteractor,
                          FullDeviceListViewItem fullDeviceListViewItem,
                          NHClient nhClient) {
    this.interactor = interactor;
    this.fullDeviceListViewItem = fullDeviceListViewItem;
    this.nhClient = nhClient;
    saveStateHelper = new SaveStateHelper<>(fileInteractor, FILE_NAME);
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
    // Lowercased once here, so later comparisons need not repeat it. A null filter stays null.
    this.filter = filter == null ? null : filter.toLowerCase();
  }

  @Override
  protected Observable<FullDeviceLoadingInteractor.FullDeviceList> getRefreshObservable() {
    return interactor.getDevices().toObservable();
  }

  /**
   * Only stores the converted item. It returns false whatever the response holds.
   */
  @Override
  protected boolean checkRefresh(FullDeviceLoadingInteractor.FullDeviceList response) {
    fullDeviceListViewItem = convertToFullDeviceListViewItem(response);
    return false;
  }

  void loadDeviceListItem(Context context) {
    // The current item is passed along, and the callback overwrites the field once the saved state
    // has been read.
    saveStateHelper.loadState(context, fullDeviceListViewItem, stateLoaded -> fullDeviceListViewItem = stateLoaded);
  }

  void saveDeviceListItem(Context context, FullDeviceListViewItem currentFullDeviceListViewItem) {
    saveStateHelper.saveState(context, currentFullDeviceListViewItem);
  }

  void observeFullDeviceListViewItemLoaded(LifecycleOwner owner, Observer<FullDeviceListViewItem> object) {
    saveStateHelper.observeStateLoaded(owner, object);
  }

  private FullDeviceListViewItem convertToFullDeviceListViewItem(FullDeviceLoadingInteractor.FullDeviceList fullDeviceListResponse) {
    return new FullDeviceListViewItem(fullDeviceListResponse);
  }

  /**
   * Internet boosters get a fixed drawable. Every other node type is looked up in DeviceIconTable
   * together with the client.
   */
  int getIconTypeResourceId(Context context, TopologyNodeViewItem node) {
    if (node.getNodeDevice() == TopologyNodeViewItem.TopologyNodeDeviceType.TOPOLOGY_NODE_DEVICE_TYPE_INTERNET_BOOSTER) {
      return R.drawable.ic_internet_booster;
    }
    return DeviceIconTable.getDeviceIcon(context, nhClient, node.getIconDeviceType()).getIconResourceId();
  }

  /**
   * Stored as the grouping's toString text, so retrieveGrouping relies on toFullDeviceListGrouping
   * parsing that same text back.
   */
  private void storeGrouping(FullDeviceListGrouping grouping, Context context) {
    SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    sharedPreferences.edit()
        .putString(GROUPING_KEY, grouping.toString())
        .apply();
  }

  private FullDeviceListGrouping retrieveGrouping(Context context) {
    SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    String groupingString = sharedPreferences.getString(GROUPING_KEY, "");
    return FullDeviceListGrouping.toFullDeviceListGrouping(groupingString);
  }

  /**
   * Also disposes SaveStateHelper's pending file work after the superclass clear.
   */
  @Override
  public void onForceClear() {
    super.onForceClear();
    saveStateHelper.disposeFileDisposable();
  }
}
