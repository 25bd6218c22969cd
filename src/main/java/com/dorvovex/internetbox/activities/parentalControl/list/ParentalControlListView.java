/*
 * Callback surface a parental-control device list screen implements: it gets smartphone and
 * generic-device rows as separate lists, plus navigation, loading and error requests.
 */
package com.dorvovex.internetbox.activities.parentalControl.list;

import java.util.List;

interface ParentalControlListView {
    void showItems(boolean showAddButton, List<ParentalControlListViewItem> smartphoneItems, List<ParentalControlListViewItem> genericDeviceItems);

    void openDeviceScheduleScreen(String macAddress, String deviceName);

    void showInternetBoxNotFoundError();

    void showLoadingDialog(boolean show);

    void openPasswordRecoveryScreen();
}
