/*
 * Reception-check step of the booster wizard: it adds a header and footer to the reception view of
 * its base class and routes the buttons through the injected wizard coordinator. Next starts the
 * window-preparation check and back returns one step. Cancel asks for confirmation before anything
 * else happens.
 */
package com.dorvovex.internetbox.ngti.internal.booster.wizard;

import android.view.View;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.HeaderFooter;
import com.dorvovex.internetbox.ngti.internal.booster.reception.BoosterReceptionBaseView;

import javax.inject.Inject;

public class BoosterReceptionCheckView extends BoosterReceptionBaseView {

	@Inject
	BoosterWizardCoordinator wizardCoordinator;

	@Inject
	BoosterWizardPresenter presenter;

	@Override
	protected HeaderFooter initHeaderFooter() {
		return new HeaderFooter.Builder(getString(R.string.boosterReceptionCheckVCTitle))
				.setOkButtonTitle(getString(R.string.Next)).setOkAction("Next").setOkClickListener(v -> onNextClicked())
				.setRightButtonTitle(getString(R.string.Cancel)).setRightAction("Cancel")
				.setRightClickListener(v -> showConfirmation("BoosterInstall/ConfirmCancel"))
				.setLeftClickListener(v -> wizardCoordinator.back(getFragmentManager())).build();
	}

	@Override
	public void onOkButtonClicked(int dialogTag) {
		wizardCoordinator.cancel(getFragmentManager());
	}

	protected void onNextClicked() {
		wizardCoordinator.startWindowPreparationCheck(getFragmentManager());
	}

	@Override
	protected String getAnalyticsState() {
		return "BoosterInstall/ReceptionCheck";
	}

}
