/*
 * Binds the view fields of a ScheduleLayoutView by finding each id under a source view and casting
 * it to the field's type, then clears those fields again on unbind. The target reference is nulled
 * on unbind, which both releases the views and marks the binding as used.
 */
package com.dorvovex.internetbox.views;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class ScheduleLayoutView_ViewBinding implements Unbinder {
    private ScheduleLayoutView target;

    public ScheduleLayoutView_ViewBinding(ScheduleLayoutView target) {
        // Uses the layout itself as the root to search for the child views.
        this(target, target);
    }

    public ScheduleLayoutView_ViewBinding(ScheduleLayoutView target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when an id is missing or has the wrong type; the quoted
        // field name appears in that error.
        target.surf_time_info = Utils.findRequiredViewAsType(source, R.id.surf_time_info, "field 'surf_time_info'", LinearLayout.class);
        target.surf_time_label = Utils.findRequiredViewAsType(source, R.id.surf_time_label, "field 'surf_time_label'", TextView.class);
        target.surf_time = Utils.findRequiredViewAsType(source, R.id.surf_time, "field 'surf_time'", TextView.class);
        target.remain_label = Utils.findRequiredViewAsType(source, R.id.remain_label, "field 'remain_label'", TextView.class);
        target.remain_time = Utils.findRequiredViewAsType(source, R.id.remain_time, "field 'remain_time'", TextView.class);
        // The scheduler id comes from the dev package's R class, unlike the other ids.
        target.schedule = Utils.findRequiredViewAsType(source, com.dorvovex.internetbox.dev.R.id.schedule_scheduler, "field 'schedule'", DurationScheduleView.class);
    }

    @Override
    public void unbind() {
        ScheduleLayoutView target = this.target;
        // unbind may run only once; a second call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.surf_time_info = null;
        target.surf_time_label = null;
        target.surf_time = null;
        target.remain_label = null;
        target.remain_time = null;
        target.schedule = null;
    }
}
