/*
 * Navigation for the placement tips step. start or startWithTag shows a new PlacingTipsView in the
 * R.id.parent container through the PopRender, and back returns to the entry tagged by
 * AddingMethodCoordinator. The two run methods hand control to the cable connect or the connection
 * test coordinator. PlacingTipsView decides which of them to call from the presenter's connection
 * type.
 */
package com.dorvovex.internetbox.ngti.internal.placingtips;

import androidx.fragment.app.FragmentManager;

import com.dorvovex.internetbox.ngti.internal.MainCoordinator;
import com.dorvovex.internetbox.ngti.internal.addingmethod.AddingMethodCoordinator;
import com.dorvovex.internetbox.ngti.internal.cableconnect.CableConnectCoordinator;
import com.dorvovex.internetbox.ngti.internal.connectiontest.ConnectionTestCoordinator;
import com.dorvovex.internetbox.ngti.internal.render.PopRender;

public class PlacingTipsCoordinator extends MainCoordinator {
    private final CableConnectCoordinator cableConnectCoordinator;
    private final ConnectionTestCoordinator connectionTestCoordinator;

    public PlacingTipsCoordinator(PopRender render, CableConnectCoordinator cableConnectCoordinator, ConnectionTestCoordinator connectionTestCoordinator) {
        super(render);
        this.cableConnectCoordinator = cableConnectCoordinator;
        this.connectionTestCoordinator = connectionTestCoordinator;
    }

    public void start(FragmentManager fragmentManager) {
        startWithTag(fragmentManager, null);
    }

    /**
     * Each call builds a fresh view instance, so no fields of an earlier PlacingTipsView are
     * reused.
     */
    public void startWithTag(FragmentManager fragmentManager, String tag) {
        PlacingTipsView placingTipsView = new PlacingTipsView();
        getRender().showFragment(placingTipsView, fragmentManager, com.dorvovex.internetbox.R.id.parent, tag);
    }

    /**
     * Targets the entry tagged AddingMethodCoordinator.TAG. Both the view's left header button and
     * the system back press go through this method.
     */
    @Override
    public void back(FragmentManager fragmentManager) {
        getRender().popToIdentifier(fragmentManager, AddingMethodCoordinator.TAG);
    }

    void runCableConnectView(FragmentManager fragmentManager) {
        cableConnectCoordinator.start(fragmentManager);
    }

    void runConnectionTestCoordinator(FragmentManager fragmentManager) {
        connectionTestCoordinator.start(fragmentManager);
    }
}
