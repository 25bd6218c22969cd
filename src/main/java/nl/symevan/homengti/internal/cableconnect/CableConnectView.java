/*
 * Fragment for the cable connection step, wired to its coordinator and presenter by injection. The
 * header and footer buttons route the user: next goes to the power-up step, back goes one step
 * back, and cancel asks for confirmation first. Only after the user confirms does the coordinator
 * pop out of the flow. The analytics state string names this screen.
 */
package nl.symevan.homengti.internal.cableconnect;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import javax.inject.Inject;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.BaseView;
import nl.symevan.homengti.internal.HeaderFooter;

public class CableConnectView extends BaseView {
  @Inject CableConnectCoordinator cableConnectCoordinator;
  @Inject CableConnectPresenter cableConnectPresenter;

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // attachToRoot is false because the fragment manager attaches the returned view to the
    // container itself.
    return inflater.inflate(R.layout.fragment_cable_connect, container, false);
  }

  @Override
  protected HeaderFooter initHeaderFooter() {
    return new HeaderFooter.Builder(getString(R.string.cable_connect_main_title))
        .setRightButtonTitle(getString(R.string.cancel))
        .setRightClickListener(v -> showConfirmation("WLANBoxInstallation/CancelInstallationConfirmation"))
        .setRightAction("Cancel")
        .setLeftClickListener(v -> cableConnectCoordinator.back(getFragmentManager()))
        .setOkButtonTitle(getString(R.string.next))
        .setOkClickListener(v -> cableConnectCoordinator.runPowerUpView(getFragmentManager()))
        .setOkAction("Continue")
        .build();
  }

  @Override
  public void onCancelButtonClicked(int dialogTag) {
    cableConnectCoordinator.cancel(getFragmentManager());
  }

  @Override
  protected String getAnalyticsState() {
    return "WLANBoxInstallation/ConnectEthernet";
  }
}
