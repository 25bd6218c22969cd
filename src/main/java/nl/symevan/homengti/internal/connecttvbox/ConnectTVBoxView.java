/*
 * Fragment for the TV box connection screen. initHeaderFooter always adds a Next button that moves
 * on to installation complete through the coordinator. It adds cancel and back controls only when
 * the presenter allows going back, and cancel first shows a confirmation. onCancelButtonClicked
 * hands cancelling to the coordinator.
 */
package nl.symevan.homengti.internal.connecttvbox;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import javax.inject.Inject;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.BaseView;
import nl.symevan.homengti.internal.HeaderFooter;

public class ConnectTVBoxView extends BaseView {

	@Inject
	ConnectTVBoxPresenter connectTVBoxPresenter;

	@Inject
	ConnectTVBoxCoordinator connectTVBoxCoordinator;

	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false because the fragment framework adds the returned view to the
		// container itself.
		return inflater.inflate(R.layout.fragment_connect_tvbox, container, false);
	}

	@Override
	protected HeaderFooter initHeaderFooter() {
		HeaderFooter.Builder builder = new HeaderFooter.Builder(getString(R.string.connect_tvbox_main_title))
				.setOkButtonTitle(getString(R.string.next))
				.setOkClickListener(v -> connectTVBoxCoordinator.runInstallationComplete(getFragmentManager()))
				.setOkAction("Next");

		// While interactive pairing runs, none of these controls or listeners are set, so the
		// header offers only Next.
		if (connectTVBoxPresenter.shouldGoBack()) {
			builder.setRightButtonTitle(getString(R.string.cancel))
					.setRightClickListener(v -> showConfirmation("WLANBoxInstallation/CancelInstallationConfirmation"))
					.setRightAction("Cancel")
					.setLeftClickListener(v -> connectTVBoxCoordinator.back(getFragmentManager()));
		}

		return builder.build();
	}

	@Override
	public boolean onBackPressed() {
		// Back is consumed (blocked) while interactive pairing is in progress
		return !connectTVBoxPresenter.shouldGoBack() || super.onBackPressed();
	}

	@Override
	public void onCancelButtonClicked(int dialogTag) {
		connectTVBoxCoordinator.cancel(getFragmentManager());
	}

	@Override
	protected String getAnalyticsState() {
		return "WLANBoxInstallation/ConnectTV";
	}
}
