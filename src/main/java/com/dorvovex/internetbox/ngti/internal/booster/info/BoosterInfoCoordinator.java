/*
 * Opens booster screens in the loading_container of the given FragmentManager by handing a
 * fragment to the DetailsRender's showFragmentWithAnimation. The fragment is either the help view
 * or an info view built from a BoosterInfo.
 */
package com.dorvovex.internetbox.ngti.internal.booster.info;

import androidx.fragment.app.FragmentManager;

import com.dorvovex.internetbox.ngti.internal.Coordinator;
import com.dorvovex.internetbox.ngti.internal.booster.help.BoosterHelpView;
import com.dorvovex.internetbox.ngti.internal.booster.model.BoosterInfo;
import com.dorvovex.internetbox.ngti.internal.render.DetailsRender;

public class BoosterInfoCoordinator extends Coordinator<DetailsRender> {

	public BoosterInfoCoordinator(DetailsRender render) {
		super(render);
	}

	public void startHelp(FragmentManager fm, String analyticsStatus) {
		getRender().showFragmentWithAnimation(new BoosterHelpView(), fm,
				com.dorvovex.internetbox.dev.R.id.loading_container,
				analyticsStatus, false);
	}

	public void startWithInfo(FragmentManager fm, BoosterInfo info, String analyticsStatus) {
		// The info reaches the new fragment only through the arguments bundle that
		// BoosterInfoView.newInstance sets up.
		getRender().showFragmentWithAnimation(BoosterInfoView.newInstance(info), fm,
				com.dorvovex.internetbox.dev.R.id.loading_container, analyticsStatus, false);
	}
}
