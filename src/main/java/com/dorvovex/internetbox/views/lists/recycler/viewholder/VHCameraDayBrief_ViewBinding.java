/*
 * Binds the snapshot image and wires the row's event_parent view to onEventClick through a
 * debouncing listener. unbind nulls the field, detaches that listener and may be called only once.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class VHCameraDayBrief_ViewBinding implements Unbinder {
	private VHCameraDayBrief target;

	private View eventParentView;

	public VHCameraDayBrief_ViewBinding(final VHCameraDayBrief target, View source) {
		this.target = target;

		target.snapshot = Utils.findRequiredViewAsType(source, R.id.snapshot, "field 'snapshot'", ImageView.class);
		View view;
		view = Utils.findRequiredView(source, R.id.event_parent, "method 'onEventClick'");
		// Kept so unbind can remove the click listener, dropping its reference to the holder.
		eventParentView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onEventClick();
			}
		});
	}

	@Override
	public void unbind() {
		VHCameraDayBrief target = this.target;
		if(target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.snapshot = null;

		eventParentView.setOnClickListener(null);
		eventParentView = null;
	}
}
