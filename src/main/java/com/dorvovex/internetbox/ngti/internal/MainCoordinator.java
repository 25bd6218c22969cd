/*
 * Coordinator over a PopRender with three navigation actions, each doing nothing when the
 * FragmentManager is null.
 */
package com.dorvovex.internetbox.ngti.internal;

import androidx.fragment.app.FragmentManager;

import com.dorvovex.internetbox.ngti.internal.deviceloading.DeviceLoadingCoordinator;
import com.dorvovex.internetbox.ngti.internal.render.PopRender;

public abstract class MainCoordinator extends Coordinator<PopRender> {

	public MainCoordinator(PopRender render) {
		super(render);
	}

	public void cancel(FragmentManager fm) {
		if (fm != null) {
			// Pops back to the entry identified by DeviceLoadingCoordinator.TAG.
			getRender().popToIdentifier(fm, DeviceLoadingCoordinator.TAG);
		}
	}

	public void back(FragmentManager fm) {
		if (fm != null) {
			getRender().hideFragment(fm);
		}
	}

	public void popStack(FragmentManager fm) {
		if (fm != null) {
			// Pops only the top back-stack entry, directly on the FragmentManager rather than
			// through the render.
			fm.popBackStack();
		}
	}
}
