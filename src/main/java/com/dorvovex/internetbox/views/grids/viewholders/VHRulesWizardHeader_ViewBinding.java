/*
 * Binds the header title TextView of a VHRulesWizardHeader from its root view through Butter
 * Knife, and clears that field again on unbind, which may run only once per binding.
 */
package com.dorvovex.internetbox.views.grids.viewholders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class VHRulesWizardHeader_ViewBinding implements Unbinder {
	private VHRulesWizardHeader target;

	public VHRulesWizardHeader_ViewBinding(VHRulesWizardHeader target, View source) {
		this.target = target;

		target.headerTitle = Utils.findRequiredViewAsType(source, R.id.view_header_title,
				"field 'headerTitle'", TextView.class);
	}

	@Override
	public void unbind() {
		VHRulesWizardHeader target = this.target;
		// The first unbind nulls target, so a second call fails here.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.headerTitle = null;
	}
}
