/*
 * Connects the parental-control schedule activity's fields to its views: the constructor looks up
 * each required view by id in the given root, or in the window's decor view, and stores it in the
 * matching activity field. unbind clears the same fields and can run only once per binding.
 */
package com.dorvovex.internetbox.activities.parentalControl.scheduler;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.views.PagedSchedulerView;
import com.dorvovex.internetbox.views.custom_views.SimpleRowItemView;
import com.dorvovex.internetbox.views.custom_views.SmallText;

/**
 * Holds the activity between binding and unbind; null afterwards marks the binding as cleared.
 */
public class ParentalControlScheduleActivity_ViewBinding implements Unbinder {
    private ParentalControlScheduleActivity target;

    @UiThread
    public ParentalControlScheduleActivity_ViewBinding(ParentalControlScheduleActivity target) {
        // Uses the whole window decor view as the search root, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ParentalControlScheduleActivity_ViewBinding(ParentalControlScheduleActivity target, View source) {
        this.target = target;

        // Each lookup requires the view to exist with the given type; the quoted field name
        // appears in the error if it does not.
        target.parentalControlSwitch = Utils.findRequiredViewAsType(source, R.id.parental_control_switch, "field 'parentalControlSwitch'", SimpleRowItemView.class);
        target.timeLeftHolder = Utils.findRequiredViewAsType(source, R.id.time_left_holder, "field 'timeLeftHolder'", ViewGroup.class);
        target.remainingTimeLeft = Utils.findRequiredViewAsType(source, R.id.remaining_time_limit, "field 'remainingTimeLeft'", SimpleRowItemView.class);
        target.resetTimeLimitBtn = Utils.findRequiredViewAsType(source, R.id.reset_time_limit_btn, "field 'resetTimeLimitBtn'", Button.class);
        target.visibilityGroup = Utils.findRequiredViewAsType(source, R.id.visibility_group, "field 'visibilityGroup'", ViewGroup.class);
        target.pagedScheduler = Utils.findRequiredViewAsType(source, R.id.paged_scheduler, "field 'pagedScheduler'", PagedSchedulerView.class);
        target.dailySurfTimeLimitBtn = Utils.findRequiredViewAsType(source, R.id.daily_surf_time_limit, "field 'dailySurfTimeLimitBtn'", SimpleRowItemView.class);
        target.helpText = Utils.findRequiredViewAsType(source, R.id.help_text, "field 'helpText'", SmallText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ParentalControlScheduleActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so that the binding counts as spent even if a later step
        // fails.
        this.target = null;

        // Nulls every field bound in the constructor so the activity no longer holds view
        // references.
        target.parentalControlSwitch = null;
        target.timeLeftHolder = null;
        target.remainingTimeLeft = null;
        target.resetTimeLimitBtn = null;
        target.visibilityGroup = null;
        target.pagedScheduler = null;
        target.dailySurfTimeLimitBtn = null;
        target.helpText = null;
    }
}
