/*
 * Lists the devices that parental control can schedule in two containers, smartphones and other
 * devices, and opens a device's schedule when its row is tapped. The screen requires admin
 * authorization and hands its logic to ParentalControlListPresenter, which is attached in
 * onCreate, asked to load on every resume and detached in onDestroy. The presenter calls back
 * through ParentalControlListView to show rows, a please-wait dialog, a not-found notice or the
 * password recovery screen.
 */
package com.dorvovex.internetbox.activities.parentalControl.list;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.BaseSettingsActivity;
import com.dorvovex.internetbox.activities.parentalControl.scheduler.ParentalControlScheduleActivity;
import com.dorvovex.internetbox.activities.passwordRecovery.PasswordRecoveryActivity;
import com.dorvovex.internetbox.model.AuthorizationType;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.utils.NavigationUtils;

import java.util.List;

/**
 * The home-network devices whose internet time parental control can plan, smartphones first; a tap
 * opens the device's schedule.
 */
public class ParentalControlListActivity extends BaseSettingsActivity implements ParentalControlListView {

    private ParentalControlListPresenter presenter;

    public ParentalControlListActivity() {
        // Set in the constructor, so it is already in place when the base class's onCreate runs.
        this.requiredAuthorization = AuthorizationType.ADMIN;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_parental_control_list);
        presenter = new ParentalControlListPresenter();
        presenter.attachView(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading on each resume, not only in onCreate, refreshes the rows when the user comes
        // back from a device's schedule.
        presenter.load();
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void showItems(boolean showAddButton, List<ParentalControlListViewItem> smartphoneItems, List<ParentalControlListViewItem> genericDeviceItems) {
        fillRows(findViewById(R.id.parental_control_smartphones), smartphoneItems);
        fillRows(findViewById(R.id.parental_control_generic_devices), genericDeviceItems);
    }

    private void fillRows(ViewGroup container, List<ParentalControlListViewItem> items) {
        // Old rows are removed first, so a reload replaces the list rather than adding to it; an
        // empty list leaves the container empty.
        container.removeAllViews();
        for (ParentalControlListViewItem item : items) {
            TextView row = new TextView(this);
            // The icon goes only on the left side; each zero leaves that side without a drawable.
            row.setCompoundDrawablesWithIntrinsicBounds(item.iconId, 0, 0, 0);
            // The device name fills the placeholder of the scheduled or not-scheduled string,
            // chosen by schedulerOn.
            row.setText(getString(item.schedulerOn ? R.string.ParentalControlDeviceScheduled : R.string.ParentalControlDeviceNotScheduled, item.deviceName));
            row.setOnClickListener(v -> presenter.onItemClicked(item));
            container.addView(row);
        }
    }

    @Override
    public void openDeviceScheduleScreen(String macAddress, String deviceName) {
        Bundle bundle = new Bundle();
        // The schedule screen gets the MAC address under DEVICE_ID and the name under DEVICE_NAME.
        bundle.putString("DEVICE_ID", macAddress);
        bundle.putString("DEVICE_NAME", deviceName);
        NavigationUtils.changeActivity(ParentalControlScheduleActivity.class, bundle);
    }

    @Override
    public void showInternetBoxNotFoundError() {
        IBAppHolder.getDialogAPI().showInternetBoxNotFoundNotice();
    }

    @Override
    public void showLoadingDialog(boolean show) {
        if (show) {
            IBAppHolder.getDialogAPI().showPleaseWaitProgress();
        } else {
            IBAppHolder.getDialogAPI().dismissAndRemoveCurrentProgressDialog();
        }
    }

    @Override
    public void openPasswordRecoveryScreen() {
        NavigationUtils.changeActivity(PasswordRecoveryActivity.class);
    }
}
