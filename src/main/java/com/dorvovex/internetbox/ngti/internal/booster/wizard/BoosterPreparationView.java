package com.dorvovex.internetbox.ngti.internal.booster.wizard;

import com.dorvovex.internetbox.R;

/**
 * Booster wizard view with information on how to prepare for installing the booster.
 */
public class BoosterPreparationView extends BaseNextView {

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_booster_preparation;
	}

	@Override
	protected void onNextClicked() {
		// Next moves the wizard on to the reception check step, using this fragment's manager for
		// the transaction.
		wizardCoordinator.startReceptionCheck(getFragmentManager());
	}

	@Override
	protected int getMainTitle() {
		return R.string.PreparationTitle;
	}

	@Override
	protected String getAnalyticsState() {
		// Analytics state key for this screen; changing it splits the reporting history.
		return "BoosterInstall/Preparation";
	}
}
