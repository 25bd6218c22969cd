/*
 * Holds the installation-complete screen's state as a ViewModel: the paired node captured from
 * settings at construction, and whether the expand type calls for a back action.
 */
package nl.symevan.homengti.internal.installationcomplete;

import androidx.lifecycle.ViewModel;

import javax.inject.Inject;

import nl.symevan.homengti.internal.Settings;
import nl.symevan.homengti.internal.devicedetails.TopologyNodeViewItem;

public class InstallationCompletePresenter extends ViewModel {

    private final Settings settings;
    private TopologyNodeViewItem pairedNode;


    @Inject
    InstallationCompletePresenter(Settings settings) {
        this.settings = settings;
        // The paired node is read only once, here, so if settings gains or loses a paired node
        // later, hasPairedNode and getPairedNode will not reflect it.
        if(settings.getPairedNode() != null)
            pairedNode = new TopologyNodeViewItem(settings.getPairedNode(), "");
    }

    boolean hasPairedNode() {
        return pairedNode != null;
    }

    TopologyNodeViewItem getPairedNode() {
        return pairedNode;
    }

    boolean shouldGoBack() {
        return settings.getExpandType() == Settings.ExpandType.TVBOX_EXPAND;
    }
}
