/*
 * Modal wizard screen with security information for window preparation; it only supplies its
 * layout, title and analytics state to BaseBoosterModalView.
 */
package com.dorvovex.internetbox.ngti.internal.booster.wizard;

import com.dorvovex.internetbox.R;

public class BoosterSecurityInformationView extends BaseBoosterModalView {

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_booster_security_information;
	}

	@Override
	protected int getMainTitle() {
		return R.string.boosterSecurityInformationVCTitle;
	}

	@Override
	protected String getAnalyticsState() {
		return "BoosterInstall/WindowPreparation/SecurityInformation";
	}
}
