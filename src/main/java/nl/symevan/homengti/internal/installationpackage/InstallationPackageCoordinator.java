/*
 * Drives navigation for the installation-package screen. start creates a fresh
 * InstallationPackageView and hands it to the PopRender inherited from MainCoordinator, which
 * shows it in the R.id.parent container. runExtendingMethod passes control on to the
 * ExtendingMethodCoordinator, and cancel asks the render to hide the fragment. The view calls
 * these last two from its footer and header buttons.
 */
package nl.symevan.homengti.internal.installationpackage;

import androidx.fragment.app.FragmentManager;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.MainCoordinator;
import nl.symevan.homengti.internal.extendingmethod.ExtendingMethodCoordinator;
import nl.symevan.homengti.internal.render.PopRender;

public class InstallationPackageCoordinator extends MainCoordinator {

    private final ExtendingMethodCoordinator extendingMethodCoordinator;

    public InstallationPackageCoordinator(PopRender render, ExtendingMethodCoordinator
        extendingMethodCoordinator) {
        super(render);
        this.extendingMethodCoordinator = extendingMethodCoordinator;
    }

    public void start(FragmentManager fragmentManager, String TAG) {
        InstallationPackageView installationPackageView = new InstallationPackageView();
        getRender().showFragment(installationPackageView, fragmentManager, R.id.parent, TAG);
    }

    void runExtendingMethod(FragmentManager fragmentManager){
        extendingMethodCoordinator.start(fragmentManager);
    }

    @Override
    public void cancel(FragmentManager fragmentManager) {
        getRender().hideFragment(fragmentManager);
    }
}
