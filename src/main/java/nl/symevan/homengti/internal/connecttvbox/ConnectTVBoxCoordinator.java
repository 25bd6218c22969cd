/*
 * Drives navigation for the TV box connection step: start places a new view in the parent
 * container through the inherited render, and the view later calls runInstallationComplete to pass
 * the same fragment manager on to the installation-complete coordinator.
 */
package nl.symevan.homengti.internal.connecttvbox;

import androidx.fragment.app.FragmentManager;

import nl.symevan.homengti.internal.MainCoordinator;
import nl.symevan.homengti.internal.installationcomplete.InstallationCompleteCoordinator;
import nl.symevan.homengti.internal.render.PopRender;

public class ConnectTVBoxCoordinator extends MainCoordinator {

	private final InstallationCompleteCoordinator installationCompleteCoordinator;

	public ConnectTVBoxCoordinator(PopRender render, InstallationCompleteCoordinator installationCompleteCoordinator) {
		super(render);
		this.installationCompleteCoordinator = installationCompleteCoordinator;
	}

	public void start(FragmentManager fragmentManager) {
		// Each start builds a new view, so no view state carries over from an earlier call.
		ConnectTVBoxView connectTVBoxView = new ConnectTVBoxView();

		getRender().showFragment(connectTVBoxView, fragmentManager, nl.symevan.homengti.R.id.parent, null);
	}

	void runInstallationComplete(FragmentManager fragmentManager) {
		installationCompleteCoordinator.start(fragmentManager);
	}
}
