/*
 * Shows the connection-test screen and hands off to the power-up step. start builds a new
 * ConnectionTestDetailsView and shows it through the inherited render in the R.id.parent
 * container. The view later calls runPowerUpView when the user moves on.
 */
package com.dorvovex.internetbox.ngti.internal.connectiontestdetails;

import androidx.fragment.app.FragmentManager;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.MainCoordinator;
import com.dorvovex.internetbox.ngti.internal.powerup.PowerUpCoordinator;
import com.dorvovex.internetbox.ngti.internal.render.PopRender;

public class ConnectionTestDetailsCoordinator extends MainCoordinator {

    private final PowerUpCoordinator powerUpCoordinator;

    public ConnectionTestDetailsCoordinator(PopRender render, PowerUpCoordinator powerUpCoordinator) {
        super(render);
        this.powerUpCoordinator = powerUpCoordinator;
    }

    public void start(FragmentManager fragmentManager) {
        ConnectionTestDetailsView view = new ConnectionTestDetailsView();
        getRender().showFragment(view, fragmentManager, R.id.parent, null);
    }

    void runPowerUpView(FragmentManager fragmentManager) {
        powerUpCoordinator.start(fragmentManager);
    }

}
