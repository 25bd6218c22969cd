/*
 * Connects a WidgetColorPickerArea to its palette image view and later releases it. The
 * one-argument constructor looks the view up inside the target itself, and unbind clears both the
 * stored target and the palette field.
 */
package com.dorvovex.internetbox.views.widgets.colorpicker;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.dev.R;
import com.dorvovex.internetbox.views.widgets.TouchExclusiveImageView;

public class WidgetColorPickerArea_ViewBinding implements Unbinder {
	private WidgetColorPickerArea target;

	public WidgetColorPickerArea_ViewBinding(WidgetColorPickerArea target) {
		this(target, target);
	}

	public WidgetColorPickerArea_ViewBinding(WidgetColorPickerArea target, View source) {
		this.target = target;

		target.palette = Utils.findRequiredViewAsType(source, R.id.palette, "field 'palette'", TouchExclusiveImageView.class);
	}

	@Override
	public void unbind() {
		WidgetColorPickerArea target = this.target;
		// A second unbind call finds target null and throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.palette = null;
	}
}
