/*
 * Fragment for the placing-tips step. It inflates fragment_placing_tips and, once the view exists,
 * fills its text from the presenter. Its header and footer buttons drive the
 * PlacingTipsCoordinator. Next asks the presenter whether the setup uses a cable and starts either
 * the cable-connect or the connection-test step. The left button and the system back both go
 * through the coordinator's back. Cancel opens a confirmation, and a confirmed cancel calls the
 * coordinator's cancel.
 */
package nl.symevan.homengti.internal.placingtips;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import javax.inject.Inject;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.BaseView;
import nl.symevan.homengti.internal.HeaderFooter;

public class PlacingTipsView extends BaseView {

	/**
	 * Both are injected, and must be set before any view callback or button uses them.
	 */
	@Inject PlacingTipsPresenter placingTipsPresenter;
	@Inject PlacingTipsCoordinator placingTipsCoordinator;

	/**
	 * Assigned by PlacingTipsView_ViewBinding from the inflated layout.
	 */
	@BindView(R.id.placing_tips_text) TextView placingTipsText;

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_placing_tips, container, false);
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// setText with an int treats it as a string resource id taken from the presenter's choice.
		placingTipsText.setText(placingTipsPresenter.getPlacingTextResourceId());
	}

	@Override
	protected HeaderFooter initHeaderFooter() {
		// The right button opens a cancel confirmation with its own analytics state, and the OK
		// button runs switchScreen. The action strings "Cancel" and "Continue" label the two
		// buttons.
		return new HeaderFooter.Builder(getString(R.string.placing_tips))
				.setRightButtonTitle(getString(R.string.cancel)).setRightClickListener(v -> showConfirmation(
						"WLANBoxInstallation/CancelInstallationConfirmation")).setRightAction("Cancel")
		.setLeftClickListener(v -> placingTipsCoordinator.back(getFragmentManager()))
		.setOkButtonTitle(getString(R.string.next)).setOkAction("Continue")
		.setOkClickListener(v -> switchScreen())
		.build();
	}

	@Override
	public void onCancelButtonClicked(int dialogTag) {
		// Called when the cancel confirmation is accepted, whatever the dialog tag is.
		placingTipsCoordinator.cancel(getFragmentManager());
	}

	@Override
	public boolean onBackPressed() {
		// Returns true, so the press counts as handled after the coordinator's back has run.
		placingTipsCoordinator.back(getFragmentManager());
		return true;
	}

	/**
	 * Chooses the next screen at click time, so it reflects the Settings current at that moment.
	 */
	private void switchScreen() {
		if(placingTipsPresenter.isCableConfiguration()) {
			placingTipsCoordinator.runCableConnectView(getFragmentManager());
		} else {
			placingTipsCoordinator.runConnectionTestCoordinator(getFragmentManager());
		}
	}

	@Override
	protected String getAnalyticsState() {
		return "WLANBoxInstallation/Placement";
	}
}
