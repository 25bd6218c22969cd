/*
 * Navigation for the pairing step. start shows a new PairingView in the R.id.parent container
 * through the render inherited from MainCoordinator. The package-private run methods hand control
 * to the injected coordinators for pairing info, connecting a TV box or installation complete.
 * This class only forwards the Activity or FragmentManager its caller passes and keeps no state of
 * its own besides those three coordinators.
 */
package com.dorvovex.internetbox.ngti.internal.pairing;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.MainCoordinator;
import com.dorvovex.internetbox.ngti.internal.connecttvbox.ConnectTVBoxCoordinator;
import com.dorvovex.internetbox.ngti.internal.installationcomplete.InstallationCompleteCoordinator;
import com.dorvovex.internetbox.ngti.internal.pairing.pairinginfo.PairingInfoCoordinator;
import com.dorvovex.internetbox.ngti.internal.render.PopRender;

public class PairingCoordinator extends MainCoordinator {

    private final PairingInfoCoordinator pairingInfoCoordinator;
    private final ConnectTVBoxCoordinator connectTVBoxCoordinator;
    private final InstallationCompleteCoordinator installationCompleteCoordinator;

    public PairingCoordinator(PopRender popRender, PairingInfoCoordinator pairingInfoCoordinator,
                              ConnectTVBoxCoordinator connectTVBoxCoordinator,
                              InstallationCompleteCoordinator installationCompleteCoordinator) {
        super(popRender);
        this.pairingInfoCoordinator = pairingInfoCoordinator;
        this.connectTVBoxCoordinator = connectTVBoxCoordinator;
        this.installationCompleteCoordinator = installationCompleteCoordinator;
    }

    public void start(FragmentManager fragmentManager) {
        PairingView pairingView = new PairingView();
        // A fresh PairingView is created each time start is called, and no earlier instance is
        // reused.
        getRender().showFragment(pairingView, fragmentManager, R.id.parent, null);
    }

    /**
     * Unlike the other two targets, pairing info is started with an Activity instead of a
     * FragmentManager.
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
