/*
 * Looks up each view that NetatmoNotificationsActivity uses by its id, stores it in the matching
 * field of the activity, and clears those fields again on unbind. The one-argument constructor
 * searches the activity's whole window through its decor view, so it can only run after the
 * content view is set. Each lookup throws an IllegalStateException naming the field if its id is
 * missing or has the wrong type, so a layout change shows up at binding time rather than on first
 * use.
 */
package com.dorvovex.internetbox.activities.netatmo;

import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.view.extended.ExSwitch;

/**
 * Binds the notification settings' switch, the two threshold pickers and their spinners, and
 * the texts and dots of the explanation.
 */
public class NetatmoNotificationsActivity_ViewBinding implements Unbinder {
    /**
     * Held only so unbind can clear its fields; it is null once unbound.
     */
    private NetatmoNotificationsActivity target;

    public NetatmoNotificationsActivity_ViewBinding(NetatmoNotificationsActivity target) {
        // The decor view is the root of the window, so ids anywhere in the activity's content are
        // found.
        this(target, target.getWindow().getDecorView());
    }

    public NetatmoNotificationsActivity_ViewBinding(NetatmoNotificationsActivity target, View source) {
        this.target = target;

        target.dotOne = Utils.findRequiredView(source, R.id.dotOne, "field 'dotOne'");
        target.dotThree = Utils.findRequiredView(source, R.id.dotThree, "field 'dotThree'");
        target.dotTwo = Utils.findRequiredView(source, R.id.dotTwo, "field 'dotTwo'");
        target.groupDotsWithTexts = Utils.findRequiredViewAsType(source, R.id.groupDotsWithTexts, "field 'groupDotsWithTexts'", Group.class);
        target.itemLabel = Utils.findRequiredViewAsType(source, R.id.list_item_label, "field 'itemLabel'", TextView.class);
        // The max picker is bound to numberPicker2 and the min picker to numberPicker, so these
        // ids do not follow the field names.
        target.numberPickerMax = Utils.findRequiredViewAsType(source, R.id.numberPicker2, "field 'numberPickerMax'", NumberPicker.class);
        target.numberPickerMin = Utils.findRequiredViewAsType(source, R.id.numberPicker, "field 'numberPickerMin'", NumberPicker.class);
        // The spinners are bound as plain views, with no type check.
        target.spinnerMax = Utils.findRequiredView(source, R.id.spinner_max, "field 'spinnerMax'");
        target.spinnerMin = Utils.findRequiredView(source, R.id.spinner_min, "field 'spinnerMin'");
        target.toggleSwitch = Utils.findRequiredViewAsType(source, R.id.toggle_switch, "field 'toggleSwitch'", ExSwitch.class);
        target.tvNotificationDescription = Utils.findRequiredViewAsType(source, R.id.tvNotificationDescription, "field 'tvNotificationDescription'", TextView.class);
        target.tvTextOne = Utils.findRequiredViewAsType(source, R.id.tvTextOne, "field 'tvTextOne'", TextView.class);
        target.tvTextThree = Utils.findRequiredViewAsType(source, R.id.tvTextThree, "field 'tvTextThree'", TextView.class);
        target.tvTextTwo = Utils.findRequiredViewAsType(source, R.id.tvTextTwo, "field 'tvTextTwo'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvTurnOnNotifications = Utils.findRequiredViewAsType(source, R.id.tvTurnOnNotifications, "field 'tvTurnOnNotifications'", TextView.class);
    }

    @Override
    public void unbind() {
        NetatmoNotificationsActivity target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the binding keeps no reference to the activity.
        this.target = null;

        target.dotOne = null;
        target.dotThree = null;
        target.dotTwo = null;
        target.groupDotsWithTexts = null;
        target.itemLabel = null;
        target.numberPickerMax = null;
        target.numberPickerMin = null;
        target.spinnerMax = null;
        target.spinnerMin = null;
        target.toggleSwitch = null;
        target.tvNotificationDescription = null;
        target.tvTextOne = null;
        target.tvTextThree = null;
        target.tvTextTwo = null;
        target.tvTitle = null;
        target.tvTurnOnNotifications = null;
    }
}
