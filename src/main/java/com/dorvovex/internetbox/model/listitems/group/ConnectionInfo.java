/*
 * Shows the internet, WLAN and guest WLAN status rows as one group and keeps the two WLAN rows' on
 * state in step with WLAN state updates. The constructor registers the group for both WLAN event
 * types, and clear unregisters it, so clear must run for the group to stop receiving updates. Taps
 * on its rows open the internet navigation level instead of being relayed.
 */
package com.dorvovex.internetbox.model.listitems.group;

import android.view.View;

import com.dorvovex.internetbox.controller.navigation.MainActivityTabController;
import com.dorvovex.internetbox.controller.navigation.NavigationLevel;
import com.dorvovex.internetbox.controller.settings.WLANStateUpdater;
import com.dorvovex.internetbox.model.WLANEventType;
import com.dorvovex.internetbox.model.events.BaseWLANStateChange;
import com.dorvovex.internetbox.model.events.GuestWLANStateChange;
import com.dorvovex.internetbox.model.events.WLANStateChange;
import com.dorvovex.internetbox.views.lists.ListItemContent;
import com.dorvovex.internetbox.views.lists.ListItemID;

import java.util.Observable;
import java.util.Observer;

public class ConnectionInfo extends BaseListItemsGroup implements Observer {
    private static final ListItemID[] listItemIDs = new ListItemID[]{
            ListItemID.LIVE_INTERNET_STATUS,
            ListItemID.LIVE_WLAN_STATUS,
            ListItemID.LIVE_GUEST_WLAN_STATUS
    };
    /**
     * These are positions in listItemIDs and must change whenever that array's order changes.
     */
    private static final int LIVE_WLAN_STATUS_INDEX = 1;
    private static final int LIVE_GUEST_WLAN_STATUS_INDEX = 2;

    public ConnectionInfo(ListItemContent.ListContainerInterface container) {
        super(listItemIDs, container);
        WLANStateUpdater.getInstance().addObserver(WLANEventType.WLAN, this);
        WLANStateUpdater.getInstance().addObserver(WLANEventType.GUEST, this);
    }

    @Override
    public void clear() {
        super.clear();
        WLANStateUpdater.getInstance().deleteObserver(WLANEventType.WLAN, this);
        WLANStateUpdater.getInstance().deleteObserver(WLANEventType.GUEST, this);
    }

    @Override
    public void update(Observable o, Object arg) {
        // Observables of any other class leave the index at -1 and are ignored.
        int index = -1;
        if (o instanceof WLANStateChange) {
            index = LIVE_WLAN_STATUS_INDEX;
        } else if (o instanceof GuestWLANStateChange) {
            index = LIVE_GUEST_WLAN_STATUS_INDEX;
        }

        if (index != -1) {
            BaseWLANStateChange change = (BaseWLANStateChange) o;
            // Sets the matching row's on flag from the event, then refreshes every row of the
            // group, not only the one that changed.
            setOn(index, change.isOn());
            refreshList();
        }
    }

    @Override
    public void handleClick(String id, View v) {
        MainActivityTabController.navigateTo(NavigationLevel.INTERNET_INTERNETBOX);
    }
}
