/*
 * Moves the user into the TV-box connection screen and on to the installation-complete step. start
 * puts a fresh ConnectTVBoxView in the R.id.parent container through the render it was built with.
 * runInstallationComplete passes control to the next step's coordinator.
 */
package com.dorvovex.internetbox.ngti.internal.connecttvbox;

import androidx.fragment.app.FragmentManager;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.MainCoordinator;
import com.dorvovex.internetbox.ngti.internal.installationcomplete.InstallationCompleteCoordinator;
import com.dorvovex.internetbox.ngti.internal.render.PopRender;

public class ConnectTVBoxCoordinator extends MainCoordinator {

    private final InstallationCompleteCoordinator installationCompleteCoordinator;

    public ConnectTVBoxCoordinator(PopRender render, InstallationCompleteCoordinator installationCompleteCoordinator) {
        super(render);
        this.installationCompleteCoordinator = installationCompleteCoordinator;
    }

    public void start(FragmentManager childFragmentManager) {
        // A new fragment is created on each call, so calling start twice shows a second instance.
        ConnectTVBoxView frag = new ConnectTVBoxView();
        getRender().showFragment(frag, childFragmentManager, R.id.parent, null);
    }

    /**
     * Reached from the screen's Next button, which passes in the screen's own fragment manager.
     */
    void runInstallationComplete(FragmentManager fragmentManager) {
        installationCompleteCoordinator.start(fragmentManager);
    }
}
