/*
 * Drives navigation for the installation package screen. start builds a new
 * InstallationPackageView and asks the inherited PopRender to show it in the R.id.parent
 * container. runExtendingMethod passes the same FragmentManager on to the next step's coordinator,
 * and cancel hides the current fragment through the renderer.
 */
package com.dorvovex.internetbox.ngti.internal.installationpackage;

import androidx.fragment.app.FragmentManager;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.MainCoordinator;
import com.dorvovex.internetbox.ngti.internal.extendingmethod.ExtendingMethodCoordinator;
import com.dorvovex.internetbox.ngti.internal.render.PopRender;

public class InstallationPackageCoordinator extends MainCoordinator {
    /**
     * Coordinator for the next step; the view's Next button reaches its start through
     * runExtendingMethod.
     */
    private final ExtendingMethodCoordinator extendingMethodCoordinator;

    public InstallationPackageCoordinator(PopRender render, ExtendingMethodCoordinator extendingMethodCoordinator) {
        super(render);
        this.extendingMethodCoordinator = extendingMethodCoordinator;
    }

    public void start(FragmentManager fragmentManager, String origin) {
        InstallationPackageView view = new InstallationPackageView();
        getRender().showFragment(view, fragmentManager, R.id.parent, origin);
    }

    void runExtendingMethod(FragmentManager fragmentManager) {
        extendingMethodCoordinator.start(fragmentManager);
    }

    @Override
    public void cancel(FragmentManager fragmentManager) {
        getRender().hideFragment(fragmentManager);
    }
}
