/*
 * Fragment for the booster help screen that inflates its layout and builds a header/footer whose
 * buttons drive navigation. The OK button logs an install action and starts the wizard in the
 * parent fragment, the cancel button opens a link taken from string resources, and the left button
 * closes the screen. Back presses close the screen as well, and analytics actions are reported
 * under a fixed state name.
 */
package com.dorvovex.internetbox.ngti.internal.booster.help;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import javax.inject.Inject;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.BaseView;
import com.dorvovex.internetbox.ngti.internal.HeaderFooter;
import com.dorvovex.internetbox.ngti.internal.booster.main.BoosterLoadingView;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterWizardCoordinator;

public class BoosterHelpView extends BaseView {

	@Inject
	BoosterHelpPresenter presenter;

	@Inject
	BoosterWizardCoordinator wizardCoordinator;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater,
	                         @Nullable ViewGroup container,
	                         @Nullable Bundle savedInstanceState) {

		return inflater.inflate(R.layout.fragment_booster_help, container, false);
	}

	@Override
	protected HeaderFooter initHeaderFooter() {
		return new HeaderFooter.Builder(getString(R.string.booster_main_title))
				.setOkButtonTitle(getString(R.string.booster_add))
				.setOkClickListener(v -> {
					trackAnalyticsAction("Install");

					// The cast requires this fragment to be hosted inside a BoosterLoadingView;
					// any other parent throws ClassCastException, and a missing parent fails on
					// the next line.
					BoosterLoadingView parent = (BoosterLoadingView) getParentFragment();
					parent.startWizardView();
				})
				.setCancelButtonTitle(getString(R.string.booster_discover))
				.setCancelAction("Discover")
				.setCancelClickListener(v -> openURL(getString(R.string.booster_discover_link)))
				.setLeftClickListener(v -> close())
				.build();
	}

	@Override
	public boolean onBackPressed() {
		// Closes the screen and returns true.
		close();
		return true;
	}

	@Override
	protected String getAnalyticsState() {
		return "InternetBoosterInstallation";
	}

}
