/*
 * ViewModel that holds what the screen needs from Settings. The paired node is read once in the
 * constructor and wrapped with an empty second argument, so later changes to Settings don't reach
 * it. shouldGoBack reads the expand type fresh on each call.
 */
package com.dorvovex.internetbox.ngti.internal.installationcomplete;

import androidx.lifecycle.ViewModel;

import com.dorvovex.internetbox.ngti.internal.Settings;
import com.dorvovex.internetbox.ngti.internal.devicedetails.TopologyNodeViewItem;

import javax.inject.Inject;

public class InstallationCompletePresenter extends ViewModel {
    private TopologyNodeViewItem pairedNode;
    private final Settings settings;

    @Inject
    InstallationCompletePresenter(Settings settings) {
        this.settings = settings;
        if (settings.getPairedNode() != null) {
            pairedNode = new TopologyNodeViewItem(settings.getPairedNode(), "");
        }
    }

    TopologyNodeViewItem getPairedNode() {
        return pairedNode;
    }

    /**
     * Returns false when Settings had no paired node at construction; getPairedNode then returns
     * null.
     */
    boolean hasPairedNode() {
        return pairedNode != null;
    }

    boolean shouldGoBack() {
        return settings.getExpandType() == Settings.ExpandType.TVBOX_EXPAND;
    }


}
