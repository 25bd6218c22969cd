/*
 * Drives navigation for the placing-tips step. startWithTag places a new PlacingTipsView in the
 * R.id.parent container through the PopRender. back returns to the entry identified by
 * AddingMethodCoordinator.TAG. The two run methods hand off to the cable-connect or
 * connection-test coordinator, and PlacingTipsView decides which forward path to take.
 */
package nl.symevan.homengti.internal.placingtips;

import androidx.fragment.app.FragmentManager;

import nl.symevan.homengti.internal.MainCoordinator;
import nl.symevan.homengti.internal.addingmethod.AddingMethodCoordinator;
import nl.symevan.homengti.internal.cableconnect.CableConnectCoordinator;
import nl.symevan.homengti.internal.connectiontest.ConnectionTestCoordinator;
import nl.symevan.homengti.internal.render.PopRender;

public class PlacingTipsCoordinator extends MainCoordinator {

	/**
	 * Next-step coordinators, held so the view can move forward without holding them itself.
	 */
	private final CableConnectCoordinator cableConnectCoordinator;
	private final ConnectionTestCoordinator connectionTestCoordinator;

	public PlacingTipsCoordinator(PopRender render, CableConnectCoordinator cableConnectCoordinator, ConnectionTestCoordinator connectionTestCoordinator) {
		super(render);
		this.cableConnectCoordinator = cableConnectCoordinator;
		this.connectionTestCoordinator = connectionTestCoordinator;
	}
	/**
	 * Same as startWithTag with a null tag.
	 */
	public void start(FragmentManager fragmentManager) {
		startWithTag(fragmentManager, null);
	}

	public void startWithTag(FragmentManager fragmentManager, String tag) {
		PlacingTipsView placingTipsView = new PlacingTipsView();
		getRender().showFragment(placingTipsView, fragmentManager, nl.symevan.homengti.R.id.parent, tag);
	}

	@Override
	public void back(FragmentManager fragmentManager) {
		// Overrides the base back handling and jumps to the adding-method entry through the
		// render's popToIdentifier.
		getRender().popToIdentifier(fragmentManager, AddingMethodCoordinator.TAG);
	}

	/**
	 * Package-private; PlacingTipsView calls it when the presenter reports a cable configuration,
	 * and calls the next method otherwise.
	 */
	void runCableConnectView(FragmentManager fragmentManager) {
		cableConnectCoordinator.start(fragmentManager);
	}
	void runConnectionTestCoordinator(FragmentManager fragmentManager){
		connectionTestCoordinator.start(fragmentManager);
	}
}
