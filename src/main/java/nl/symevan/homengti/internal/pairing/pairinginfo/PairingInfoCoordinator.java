/*
 * Opens the pairing-info screen as a popup by handing the caller's activity and the
 * PairingInfoView class to PopupActivity.launch; the render is only passed on to the base
 * Coordinator.
 */
package nl.symevan.homengti.internal.pairing.pairinginfo;

import android.app.Activity;

import nl.symevan.homengti.internal.Coordinator;
import nl.symevan.homengti.internal.PopupActivity;
import nl.symevan.homengti.internal.render.Render;

public class PairingInfoCoordinator extends Coordinator<Render> {

	public PairingInfoCoordinator(Render render) {
		super(render);
	}

	public void start(Activity activity) {
		PopupActivity.launch(activity, PairingInfoView.class);
	}
}
