/*
 * Creates and shows the connection test details screen in the parent container through the render,
 * and passes control to the power-up coordinator as the following step.
 */
package nl.symevan.homengti.internal.connectiontestdetails;

import androidx.fragment.app.FragmentManager;

import nl.symevan.homengti.internal.MainCoordinator;
import nl.symevan.homengti.internal.powerup.PowerUpCoordinator;
import nl.symevan.homengti.internal.render.PopRender;

/**
 * It is a {@link ConnectionTestDetailsView} coordinator. Responsible for delivering views to be
 * presented.
 */
public class ConnectionTestDetailsCoordinator extends MainCoordinator {

    private final PowerUpCoordinator powerUpCoordinator;

    public ConnectionTestDetailsCoordinator(PopRender render, PowerUpCoordinator powerUpCoordinator) {
        super(render);
        this.powerUpCoordinator = powerUpCoordinator;
    }

    public void start(FragmentManager fragmentManager) {
        ConnectionTestDetailsView details = new ConnectionTestDetailsView();
        getRender().showFragment(details, fragmentManager, nl.symevan.homengti.R.id.parent, null);
    }

    /**
     * Package-private entry used by the details screen in this package; the power-up coordinator
     * shows its screen with the same fragment manager.
     */
    void runPowerUpView(FragmentManager fragmentManager) {
        powerUpCoordinator.start(fragmentManager);
    }
}
