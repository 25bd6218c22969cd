/*
 * Opens the LED information screen as a PopupActivity hosting PowerUpLedInfoView, and closes it by
 * finishing the given activity. The render given to the constructor is only handed on to
 * Coordinator.
 */
package nl.symevan.homengti.internal.powerup.powerupledinfo;

import android.app.Activity;

import nl.symevan.homengti.internal.Coordinator;
import nl.symevan.homengti.internal.PopupActivity;
import nl.symevan.homengti.internal.render.Render;

public class PowerUpLedInfoCoordinator extends Coordinator<Render> {

    public PowerUpLedInfoCoordinator(Render render) {
        super(render);
    }

    public void start(Activity activity) {
        PopupActivity.launch(activity, PowerUpLedInfoView.class);
    }

    void back(Activity activity) {
        activity.finish();
    }

}
