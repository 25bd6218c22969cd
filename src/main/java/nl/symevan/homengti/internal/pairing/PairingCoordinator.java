/*
 * Routes the pairing flow between screens. start places a new pairing view into the container with
 * id parent through the renderer, and the other entry points hand control to the pairing info,
 * connect TV box or installation complete coordinators given at construction. It keeps no state
 * beyond those three coordinators.
 */
package nl.symevan.homengti.internal.pairing;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.MainCoordinator;
import nl.symevan.homengti.internal.connecttvbox.ConnectTVBoxCoordinator;
import nl.symevan.homengti.internal.installationcomplete.InstallationCompleteCoordinator;
import nl.symevan.homengti.internal.pairing.pairinginfo.PairingInfoCoordinator;
import nl.symevan.homengti.internal.render.PopRender;

public class PairingCoordinator extends MainCoordinator {

    private final PairingInfoCoordinator pairingInfoCoordinator;
    private final ConnectTVBoxCoordinator connectTVBoxCoordinator;
    private final InstallationCompleteCoordinator installationCompleteCoordinator;

    public PairingCoordinator(PopRender render, PairingInfoCoordinator pairingInfoCoordinator,
                       ConnectTVBoxCoordinator connectTVBoxCoordinator,
                       InstallationCompleteCoordinator installationCompleteCoordinator) {
        super(render);
        this.pairingInfoCoordinator = pairingInfoCoordinator;
        this.connectTVBoxCoordinator = connectTVBoxCoordinator;
        this.installationCompleteCoordinator = installationCompleteCoordinator;
    }

    /**
     * Each call builds a new PairingView instead of reusing one.
     */
    public void start(FragmentManager fragmentManager) {
        PairingView pairingView = new PairingView();
        getRender().showFragment(pairingView, fragmentManager, R.id.parent, null);
    }

    /**
     * Package-private forwarders; each starts one next-step coordinator with the given activity or
     * fragment manager.
     */
    void runPairingInfoView(Activity activity) {
        pairingInfoCoordinator.start(activity);
    }

    void runConnectTVBox(FragmentManager fragmentManager) {
        connectTVBoxCoordinator.start(fragmentManager);
    }

    void runInstallationComplete(FragmentManager fragmentManager) {
        installationCompleteCoordinator.start(fragmentManager);
    }
}
