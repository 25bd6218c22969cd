/*
 * Shows the cable connection step in R.id.parent. Advancing hands control to the
 * PowerUpCoordinator supplied at construction.
 */
package nl.symevan.homengti.internal.cableconnect;

import androidx.fragment.app.FragmentManager;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.MainCoordinator;
import nl.symevan.homengti.internal.powerup.PowerUpCoordinator;
import nl.symevan.homengti.internal.render.PopRender;

public class CableConnectCoordinator extends MainCoordinator {
  private final PowerUpCoordinator powerUpCoordinator;

  public CableConnectCoordinator(PopRender render, PowerUpCoordinator powerUpCoordinator) {
    super(render);
    this.powerUpCoordinator = powerUpCoordinator;
  }

  public void start(FragmentManager fragmentManager) {
    CableConnectView cableConnectView = new CableConnectView();
    // A null identifier means this step carries no tag.
    getRender().showFragment(cableConnectView, fragmentManager, R.id.parent, null);
  }

  /**
   * Delegates entirely to the power-up coordinator, which takes the same fragment manager.
   */
  void runPowerUpView(FragmentManager fragmentManager) {
    powerUpCoordinator.start(fragmentManager);
  }
}
