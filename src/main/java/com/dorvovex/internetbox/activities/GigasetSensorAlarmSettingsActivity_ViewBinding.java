/*
 * Binds the sensor alarm settings activity's event label, option rows and checkmark images by ID,
 * and releases them on unbind. Each lookup is required and checked against its declared type, so a
 * layout mismatch fails at bind time.
 */
package com.dorvovex.internetbox.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class GigasetSensorAlarmSettingsActivity_ViewBinding implements Unbinder {
    private GigasetSensorAlarmSettingsActivity target;

    public GigasetSensorAlarmSettingsActivity_ViewBinding(GigasetSensorAlarmSettingsActivity target) {
        // Searches the whole window through its decor view, which is valid only after the layout
        // has been set.
        this(target, target.getWindow().getDecorView());
    }

    public GigasetSensorAlarmSettingsActivity_ViewBinding(GigasetSensorAlarmSettingsActivity target, View source) {
        this.target = target;

        target.tvEventType = Utils.findRequiredViewAsType(source, R.id.tvEventType, "field 'tvEventType'", TextView.class);
        target.tvOff = Utils.findRequiredViewAsType(source, R.id.tvOff, "field 'tvOff'", TextView.class);
        target.tvAlarm = Utils.findRequiredViewAsType(source, R.id.tvAlarm, "field 'tvAlarm'", TextView.class);
        target.ivOffCheckmark = Utils.findRequiredViewAsType(source, R.id.ivOffCheckmark, "field 'ivOffCheckmark'", ImageView.class);
        target.ivAlarmCheckmark = Utils.findRequiredViewAsType(source, R.id.ivAlarmCheckmark, "field 'ivAlarmCheckmark'", ImageView.class);
    }

    @Override
    public void unbind() {
        GigasetSensorAlarmSettingsActivity target = this.target;
        // A null target means unbind already ran once, so a repeated call is rejected here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Dropping the target first keeps the binder from holding the activity after release.
        this.target = null;

        target.tvEventType = null;
        target.tvOff = null;
        target.tvAlarm = null;
        target.ivOffCheckmark = null;
        target.ivAlarmCheckmark = null;
    }
}
