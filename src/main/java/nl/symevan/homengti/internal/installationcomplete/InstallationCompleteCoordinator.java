/*
 * Drives navigation for the installation-complete screen. start puts a new
 * InstallationCompleteView into the parent container through the inherited render, and
 * runChangeNameView hands the paired node to the change-name flow.
 */
package nl.symevan.homengti.internal.installationcomplete;

import androidx.fragment.app.FragmentManager;

import nl.symevan.homengti.internal.MainCoordinator;
import nl.symevan.homengti.internal.changename.ChangeNameCoordinator;
import nl.symevan.homengti.internal.devicedetails.TopologyNodeViewItem;
import nl.symevan.homengti.internal.render.PopRender;

public class InstallationCompleteCoordinator extends MainCoordinator {

    private ChangeNameCoordinator changeNameCoordinator;

    public InstallationCompleteCoordinator(PopRender render, ChangeNameCoordinator changeNameCoordinator) {
        super(render);
        this.changeNameCoordinator = changeNameCoordinator;
    }

    public void start(FragmentManager fragmentManager) {
        InstallationCompleteView view = new InstallationCompleteView();
        getRender().showFragment(view, fragmentManager, nl.symevan.homengti.R.id.parent, null);
    }

    void runChangeNameView(FragmentManager fragmentManager, TopologyNodeViewItem pairedNode) {
        // The state string is the view's getAnalyticsState value with /ChangeName appended, so the
        // child screen's path nests under this one.
        changeNameCoordinator.start(fragmentManager, pairedNode, "WLANBoxInstallation/InstallationComplete/ChangeName");
    }
}
