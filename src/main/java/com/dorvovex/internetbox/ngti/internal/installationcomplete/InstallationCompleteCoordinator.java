/*
 * Opens the installation-complete screen and sends a paired node into the rename flow. start puts
 * a new InstallationCompleteView into the R.id.parent container through the inherited render.
 * Later the view calls runChangeNameView, which picks an analytics path and passes the work to the
 * ChangeNameCoordinator given at construction.
 */
package com.dorvovex.internetbox.ngti.internal.installationcomplete;

import androidx.fragment.app.FragmentManager;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.MainCoordinator;
import com.dorvovex.internetbox.ngti.internal.changename.ChangeNameCoordinator;
import com.dorvovex.internetbox.ngti.internal.devicedetails.TopologyNodeViewItem;
import com.dorvovex.internetbox.ngti.internal.render.PopRender;

public class InstallationCompleteCoordinator extends MainCoordinator {
    private ChangeNameCoordinator changeNameCoordinator;

    public InstallationCompleteCoordinator(PopRender render, ChangeNameCoordinator changeNameCoordinator) {
        super(render);
        this.changeNameCoordinator = changeNameCoordinator;
    }

    public void start(FragmentManager fragmentManager) {
        InstallationCompleteView installationCompletedView = new InstallationCompleteView();
        getRender().showFragment(installationCompletedView, fragmentManager, R.id.parent, null);
    }

    /**
     * node must be non-null because its device type is read. A WLAN_BOX_2 node gets the
     * WLANBox2InstallComplete path, and any other type keeps the default path.
     */
    void runChangeNameView(FragmentManager fragmentManager, TopologyNodeViewItem node) {
        String analyticsPath = "WLANBoxInstall/WLANBoxInstallComplete/ChangeName";
        if (node.getNodeDevice() == TopologyNodeViewItem.TopologyNodeDeviceType.TOPOLOGY_NODE_DEVICE_TYPE_WLAN_BOX_2) {
            analyticsPath = "WLANBoxInstall/WLANBox2InstallComplete/ChangeName";
        }
        changeNameCoordinator.start(fragmentManager, node, analyticsPath);
    }
}
