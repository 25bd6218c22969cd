/*
 * Runs navigation for the step where the box is switched on. start creates a new PowerUpView and
 * shows it in the container with id parent through the render. The view then calls back into this
 * class to hand off either to the pairing flow or to the LED-info popup. Both next steps belong to
 * coordinators supplied at construction, and this class keeps no state apart from them.
 */
package com.dorvovex.internetbox.ngti.internal.powerup;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.MainCoordinator;
import com.dorvovex.internetbox.ngti.internal.pairing.PairingCoordinator;
import com.dorvovex.internetbox.ngti.internal.powerup.powerupledinfo.PowerUpLedInfoCoordinator;
import com.dorvovex.internetbox.ngti.internal.render.PopRender;

public class PowerUpCoordinator  extends MainCoordinator{
    private final PairingCoordinator pairingCoordinator;
    private final PowerUpLedInfoCoordinator powerUpLedInfoCoordinator;

    public PowerUpCoordinator(PopRender render, PairingCoordinator pairingCoordinator, PowerUpLedInfoCoordinator powerUpLedInfoCoordinator) {
        super(render);
        this.pairingCoordinator = pairingCoordinator;
        this.powerUpLedInfoCoordinator = powerUpLedInfoCoordinator;
    }

    public void start(FragmentManager fragmentManager) {
        // A new fragment is built on every call, so showing the step twice never reuses an earlier
        // view instance.
        PowerUpView powerUpView = new PowerUpView();
        getRender().showFragment(powerUpView, fragmentManager, R.id.parent, null);
    }


    void runPairingView(FragmentManager fragmentManager) {
        pairingCoordinator.start(fragmentManager);
    }

    void runPowerUpLedInfoView(Activity activity) {
        powerUpLedInfoCoordinator.start(activity);
    }
}
