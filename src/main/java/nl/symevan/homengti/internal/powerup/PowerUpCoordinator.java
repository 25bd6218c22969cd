/*
 * Drives navigation for the power-up step. start puts a new PowerUpView into the parent container
 * through the render inherited from MainCoordinator. The package-private run methods hand off
 * either to the pairing flow or to the LED information popup. The two collaborating coordinators
 * come in through the constructor and are only delegated to, so the class keeps no other state.
 */
package nl.symevan.homengti.internal.powerup;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

import nl.symevan.homengti.internal.MainCoordinator;
import nl.symevan.homengti.internal.pairing.PairingCoordinator;
import nl.symevan.homengti.internal.powerup.powerupledinfo.PowerUpLedInfoCoordinator;
import nl.symevan.homengti.internal.render.PopRender;

public class PowerUpCoordinator extends MainCoordinator {

    private final PairingCoordinator pairingCoordinator;
    private final PowerUpLedInfoCoordinator powerUpLedInfoCoordinator;

    public PowerUpCoordinator(PopRender render, PairingCoordinator pairingCoordinator, PowerUpLedInfoCoordinator powerUpLedInfoCoordinator) {
        super(render);
        this.pairingCoordinator = pairingCoordinator;
        this.powerUpLedInfoCoordinator = powerUpLedInfoCoordinator;
    }

    public void start(FragmentManager fragmentManager) {
        PowerUpView fragment = new PowerUpView();
        // Every call builds a fresh fragment instead of reusing an earlier one, and passes null as
        // the last argument.
        getRender().showFragment(fragment, fragmentManager, nl.symevan.homengti.R.id.parent, null);
    }

    void runPairingView(FragmentManager fragmentManager) {
        pairingCoordinator.start(fragmentManager);
    }

    void runPowerUpLedInfoView(Activity activity) {
        powerUpLedInfoCoordinator.start(activity);
    }
}
