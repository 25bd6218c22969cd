/*
 * Drives the cable-connect step: start shows a new CableConnectView in the parent container
 * through the render inherited from MainCoordinator, and runPowerUpView hands navigation on to the
 * power-up coordinator supplied at construction.
 */
package com.dorvovex.internetbox.ngti.internal.cableconnect;

import androidx.fragment.app.FragmentManager;

import com.dorvovex.internetbox.ngti.internal.MainCoordinator;
import com.dorvovex.internetbox.ngti.internal.powerup.PowerUpCoordinator;
import com.dorvovex.internetbox.ngti.internal.render.PopRender;

public class CableConnectCoordinator extends MainCoordinator {

    private final PowerUpCoordinator powerUpCoordinator;

    public CableConnectCoordinator(PopRender render, PowerUpCoordinator powerUpCoordinator) {
        super(render);
        this.powerUpCoordinator = powerUpCoordinator;
    }

    public void start(FragmentManager manager) {
        CableConnectView cableConnectView = new CableConnectView();
        getRender().showFragment(cableConnectView, manager, com.dorvovex.internetbox.R.id.parent, null);
    }

    /**
     * Package-private so that only the view in this package can trigger it, from its Next button
     * listener.
     */
    void runPowerUpView(FragmentManager fragmentManager){
        powerUpCoordinator.start(fragmentManager);
    }
}
