/*
 * ButterKnife binding that assigns the activity's three @BindView fields from a view tree and
 * clears them on unbind. The single-argument constructor uses the window's decor view as the root,
 * and findRequiredViewAsType looks up each id, checks its type and names the field in its error.
 * Two ids come from the dev R class and the switch from the main one, matching the annotations.
 */
package com.dorvovex.internetbox.activities.parentalControl.timelimit;

import android.view.View;
import android.widget.TimePicker;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.views.custom_views.SimpleRowItemView;
import com.dorvovex.internetbox.views.custom_views.SmallTextView;

public class ParentalControlTimeLimitActivity_ViewBinding implements Unbinder {
    private ParentalControlTimeLimitActivity target;

    public ParentalControlTimeLimitActivity_ViewBinding(ParentalControlTimeLimitActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ParentalControlTimeLimitActivity_ViewBinding(ParentalControlTimeLimitActivity target, View source) {
        this.target = target;

        target.toggleSwitch = Utils.findRequiredViewAsType(source, R.id.toggle_time_limit_switch, "field 'toggleSwitch'", SimpleRowItemView.class);
        target.timePicker = Utils.findRequiredViewAsType(source, com.dorvovex.internetbox.dev.R.id.time_picker, "field 'timePicker'", TimePicker.class);
        target.helpTextView = Utils.findRequiredViewAsType(source, com.dorvovex.internetbox.dev.R.id.help_text, "field 'helpTextView'", SmallTextView.class);
    }

    @Override
    public void unbind() {
        ParentalControlTimeLimitActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Target is cleared before the fields, so a second unbind throws instead of running twice.
        this.target = null;

        target.toggleSwitch = null;
        target.timePicker = null;
        target.helpTextView = null;
    }
}
