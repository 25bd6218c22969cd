/*
 * Shows the guest WLAN toggle row and keeps it in step with guest WLAN events from the
 * WLANStateUpdater singleton. The constructor registers the row as an observer and clear() removes
 * it, so an instance that is not cleared keeps receiving updates. On each update the value text
 * becomes either the timer label or the clock time at which the guest WLAN turns off. That text
 * goes, with the on/off state, to the GuestWlanStateListener, and the container is told to redraw
 * the row. Flipping the switch redraws with a payload and forwards the click to
 * NavigationController.
 */
package com.dorvovex.internetbox.views.lists.recycler.listitem.model;

import android.widget.CompoundButton;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.controller.navigation.NavigationController;
import com.dorvovex.internetbox.controller.settings.WLANStateUpdater;
import com.dorvovex.internetbox.model.GuestWLANTimer;
import com.dorvovex.internetbox.model.WLANEventType;
import com.dorvovex.internetbox.model.events.GuestWLANStateChange;
import com.dorvovex.internetbox.views.lists.ListItemContent;
import com.dorvovex.internetbox.views.lists.ListItemID;
import com.dorvovex.internetbox.views.lists.recycler.adapter.RecyclerViewListItemType;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHBase;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHListItemToggle;
import com.weldenor.commonutilityandroid.app.AppHolder;

import java.util.Calendar;
import java.util.Locale;
import java.util.Observable;
import java.util.Observer;

public class RVGuestWlanToggle extends RVListItemToggle implements Observer {

    /**
     * Gives two-digit hours and minutes; for example, 7 and 5 become "07:05".
     */
    private static final String FORMAT = "%02d:%02d";
    private GuestWlanStateListener guestWlanStateListener;
    /**
     * Attached again on every bind; it redraws the row with a payload before the navigation
     * controller handles the click under the GUEST_WLAN_TOGGLE id.
     */
    private CompoundButton.OnCheckedChangeListener innerOnCheckChangeListener = (buttonView, isChecked) -> {
        refreshItemOnListWithPayload();
        NavigationController.getInstance().handleClick(ListItemID.GUEST_WLAN_TOGGLE.name());
    };

    public RVGuestWlanToggle(ListItemContent content) {
        super(content);
        this.viewType = RecyclerViewListItemType.LIST_ITEM_TOGGLE;
        WLANStateUpdater.getInstance().addObserver(WLANEventType.GUEST, this);
    }

    @Override
    protected void updateHolder(VHBase baseViewHolder) {
        VHListItemToggle vhListItemToggle = (VHListItemToggle) baseViewHolder;
        if (vhListItemToggle != null) {
            vhListItemToggle.setOnCheckedChangeListener(innerOnCheckChangeListener);
            vhListItemToggle.updateContent(getContent());
        }
    }

    @Override
    public void update(Observable observable, Object o) {
        // The observable itself is treated as the state change; the second argument is not read.
        GuestWLANStateChange state = (GuestWLANStateChange) observable;
        long remainingTime = WLANStateUpdater.getInstance().getGuestRemainingTime();
        int index = WLANStateUpdater.getInstance().getGuestWLANTimerIndex();
        String contentValue;
        // A timer at the DISABLED position shows the updater's label instead of an end time.
        if (index == GuestWLANTimer.DISABLED.ordinal()) {
            contentValue = WLANStateUpdater.getInstance().getGuestWLANTimerLabel();
        } else {
            contentValue = getTurnOffTime(remainingTime);
        }
        updateWlanState(state, contentValue);
    }

    private void updateWlanState(GuestWLANStateChange state, String contentValue) {
        if (guestWlanStateListener != null) {
            // The visibility state is applied only when the on/off state differs from the stored
            // one, so repeated events with the same state leave the margin as it is.
            if (!content.getOnOffState().equals(state.getOnOffState())) {
                updateVisibilityState(state.isOn());
            }

            if (guestWlanStateListener != null) {
                guestWlanStateListener.onActivityValueChanged(contentValue);
            }
        }
        // Runs even without a listener, so the row is redrawn on every event.
        content.getContainer().updateItemView(ListItemID.GUEST_WLAN_TOGGLE.name());
    }

    /**
     * Sets the content state, then sets the divider's extra left margin to the sum of two
     * dimensions when on and 0 when off (the cast truncates: 16.0 + 8.5 gives 24), then reports
     * the state. It is reached only with a non-null listener.
     */
    private void updateVisibilityState(boolean isOn) {
        content.setOn(isOn);
        content.setDividerExtraLeftMargin(isOn ?
                (int) (AppHolder.getDimension(R.dimen.guest_group_item_padding) +
                        AppHolder.getDimension(R.dimen.guest_group_item_divider_padding)) : 0);
        guestWlanStateListener.onIsGuestWlanOn(content.isOn());
    }

    @Override
    public void clear() {
        WLANStateUpdater.getInstance().deleteObserver(WLANEventType.GUEST, this);
    }


    /**
     * Adds the remaining seconds to the current time and formats the hour and minute; for example,
     * 5400 seconds at 22:30 yields "00:00". The long is cast to int before it is added.
     */
    private String getTurnOffTime(long remainingTime) {
        Calendar instance = Calendar.getInstance();
        instance.add(Calendar.SECOND, (int) remainingTime);
        int hour = instance.get(Calendar.HOUR_OF_DAY);
        int min = instance.get(Calendar.MINUTE);
        return String.format(Locale.ROOT, FORMAT, hour, min);
    }

    public void setGuestWlanStateListener(GuestWlanStateListener guestWlanStateListener) {
        this.guestWlanStateListener = guestWlanStateListener;
    }

    /**
     * Both callbacks are called from update only while a listener is set.
     */
    public interface GuestWlanStateListener {
        void onActivityValueChanged(String newValue);

        void onIsGuestWlanOn(boolean isGuestWlanOn);
    }

}
