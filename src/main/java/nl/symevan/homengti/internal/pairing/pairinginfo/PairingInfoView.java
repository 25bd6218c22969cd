/*
 * Modal screen explaining pairing; the injected presenter picks its layout, and it fixes the title
 * resource and the analytics state string.
 */
package nl.symevan.homengti.internal.pairing.pairinginfo;

import javax.inject.Inject;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.BaseModalView;

public class PairingInfoView extends BaseModalView {

	@Inject PairingInfoPresenter pairingInfoPresenter;

	@Override
	public int getLayoutId() {
		// The presenter must be injected before this runs. Interactive pairing picks
		// fragment_pairing_dynamic_info; otherwise fragment_pairing_info is used.
		return pairingInfoPresenter.isDynamicPairing() ? R.layout.fragment_pairing_dynamic_info : R.layout.fragment_pairing_info;
	}

	@Override
	protected int getMainTitle() {
		return R.string.pairing_info_main_title;
	}

	@Override
	protected String getAnalyticsState() {
		return "WLANBoxInstallation/Pairing/WhatIsPairing";
	}
}
