/*
 * Lets the user choose which bulbs to group with an initiating bulb passed under the Initiator
 * extra. While inflating, each added bulb that is the initiator or shares its non-null group is
 * preselected in both the current and the initial list. Done is greyed out while the selection
 * equals the initial one. On click it creates a group, destroys it, or sends an add command and
 * then a remove command 100 ms later. It then refreshes the app widget and closes.
 */
package com.dorvovex.internetbox.activities.home;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.controller.haengine.HAEngineController;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.views.grids.BulbsGroupingGridView;
import com.dorvovex.internetbox.widget.CustomAppWidgetProvider;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.utils.AndroidUtils;
import com.weldenor.commonutilityandroid.view.tabs.AbstractViewSingleChildLayout;
import com.weldenor.redisconnectionlibrary.models.devices.Device;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceBulb;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;

public class BulbsGroupingActivity extends AddRemoveDevicesActivity {

    /**
     * Set only in inflateYourself. getGridTitle and the click handler dereference it without a
     * null check.
     */
    private DeviceBulb initiator;

    @Override
    public String getGridTitle() {
        return getString(R.string.WhichBulbsToGroup, initiator.getName());
    }

    @Override
    protected AbstractViewSingleChildLayout inflateYourself() {
        // If the extra is missing, initiator stays unset and no view is returned.
        Object initiatorDevice = (DeviceBulb) getIntent().getSerializableExtra("Initiator");
        if (initiatorDevice != null) {
            initiator = (DeviceBulb) initiatorDevice;

            HAEngineController controller = IBAppHolder.getApp().getHaengineController();
            for (Device device : controller.getAddedDevices().values()) {
                if(device instanceof DeviceBulb) {
                    DeviceBulb bulb = (DeviceBulb) device;
                    DeviceBulb initiatorDeviceBulb = initiator;

                    String initiatorId = initiatorDeviceBulb.getId();
                    String initiatorGroup = initiatorDeviceBulb.getGroup();

                    // Both groups must be non-null, so two bulbs without a group are not treated
                    // as grouped.
                    boolean inTheSameGroup = initiatorGroup != null && bulb.getGroup() != null && initiatorGroup.equals(bulb.getGroup());
                    // The initiator is preselected whenever it is among the added devices.
                    if(initiatorId.equals(device.getId()) || inTheSameGroup) {
                        initiallySelectedDevicesIds.add(device.getId());
                        selectedDevicesIds.add(device.getId());
                    }
                }
            }
            return BulbsGroupingGridView.build(initiator);
        }

        return null;
    }

    @Override
    protected String getAnalyticsViewInfo() {
        return null;
    }

    @Override
    protected int getAnalyticsNavigationLevel() {
        return 0;
    }

    @Override
    public String getEmptyViewText() {
        return "";
    }

    @Override
    public int getEmptyViewIconResId() {
        return 0;
    }

    @Override
    public String getEmptyButtonText() {
        return getString(R.string.AddDevices);
    }

    @Override
    public String getEmptyButton2Text() {
        return null;
    }

    @Override
    protected boolean isRightActionBarButtonGreyedOut() {
        // Equal size plus containsAll treats the two lists as the same set, so [a, b] against [b,
        // a] counts as unchanged.
        return initiallySelectedDevicesIds.size() == selectedDevicesIds.size() && initiallySelectedDevicesIds.containsAll(selectedDevicesIds);
    }

    @Override
    protected String getRightActionBarButtonTitle() {
        return getString(R.string.txtDone);
    }

    @Override
    protected void onRightActionBarButtonClick() {
        if(initiallySelectedDevicesIds.size() == selectedDevicesIds.size() && initiallySelectedDevicesIds.containsAll(selectedDevicesIds)) {
            // list of devices unchanged, nothing to do
            return;
        }

        try {
            // With at most one bulb initially selected there is no existing multi-bulb group to
            // edit, so the whole selection is sent as a new group.
            if(initiallySelectedDevicesIds.size() <= 1) {
                initiator.createGroup(selectedDevicesIds);
                AndroidUtils.triggerAppWidgetUpdate(CustomAppWidgetProvider.class);
                finish();
                return;
            }

            // Reducing the selection to one bulb or none dissolves the group instead of removing
            // members one by one.
            if(selectedDevicesIds.size() <= 1) {
                initiator.destroyGroup();
                AndroidUtils.triggerAppWidgetUpdate(CustomAppWidgetProvider.class);
                finish();
                return;
            }

            // the add and remove commands are sent separately, the second one after a short delay

            List<String> toAdd = new ArrayList<>();
            // Collects ids selected now but not initially. For example, initial [a, b, c] and
            // selected [a, c, d] gives toAdd [d].
            for (String id : selectedDevicesIds) {
                if(!initiallySelectedDevicesIds.contains(id)) {
                    toAdd.add(id);
                }
            }

            initiator.addToGroup(toAdd);

            // The timer fires on the computation scheduler and is observed on the main thread, so
            // removal, the widget refresh and finish run on the UI thread. The subscription is
            // kept in disposables.
            disposables.add(Observable.timer(100, TimeUnit.MILLISECONDS, Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(delay -> {
                // sending second group change command
                List<String> toRemove = new ArrayList<>();
                // In the same example, [a, b, c] against [a, c, d] gives toRemove [b].
                for (String id : initiallySelectedDevicesIds) {
                    if(!selectedDevicesIds.contains(id)) {
                        toRemove.add(id);
                    }
                }

                initiator.removeFromGroup(toRemove);
                AndroidUtils.triggerAppWidgetUpdate(CustomAppWidgetProvider.class);
                finish();
            }, error -> {
                // On a timer error the remove command is skipped, but the screen still closes.
                Log.d(this, "Error while removing bulbs from group: " + error.getMessage());
                finish();
            }));

        } catch (JSONException e) {
            // A JSON failure while building any command is only logged, and the screen closes
            // anyway.
            Log.d(this, "Error while sending command " + e.getMessage());
            finish();
        }
    }
}
