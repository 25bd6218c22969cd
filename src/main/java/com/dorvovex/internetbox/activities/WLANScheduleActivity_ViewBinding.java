/*
 * Binds descriptionText of WLANScheduleActivity to the schedule_description view, and unbind
 * clears it again. Calling unbind a second time throws, because the target reference is dropped on
 * the first call.
 */
package com.dorvovex.internetbox.activities;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class WLANScheduleActivity_ViewBinding implements Unbinder {
	private WLANScheduleActivity target;

	public WLANScheduleActivity_ViewBinding(WLANScheduleActivity target) {
		// Uses the window's decor view as the root when searching for the view.
		this(target, target.getWindow().getDecorView());
	}

	public WLANScheduleActivity_ViewBinding(WLANScheduleActivity target, View source) {
		this.target = target;

		target.descriptionText = Utils.findRequiredViewAsType(source, R.id.schedule_description, "field 'descriptionText'", TextView.class);
	}

	@Override
	public void unbind() {
		WLANScheduleActivity target = this.target;
		// The target is set to null on the first unbind, so a second call fails here.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.descriptionText = null;
	}
}
