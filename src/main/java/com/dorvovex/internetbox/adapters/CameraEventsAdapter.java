/*
 * Creates recycler rows for a camera event list, picking one of three view holder kinds by view
 * type. The integer view type is used as an index into ViewType's declaration order, so the
 * numbers it receives must be ViewType ordinals: 0 Event, 1 DayLabel, 2 DayBrief.
 */
package com.dorvovex.internetbox.adapters;

import android.view.ViewGroup;

import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHCameraDayBrief;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHCameraEvent;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHCameraEventDayLabel;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerAdapter;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItemView;

import java.util.List;

public class CameraEventsAdapter extends AbstractRecyclerAdapter {

    public CameraEventsAdapter(List<AbstractRecyclerItem> items) {
        super(items);
    }

    @Override
    public AbstractRecyclerItemView onCreateViewHolder(ViewGroup parent, int viewType) {
        // A value outside 0 to 2 throws ArrayIndexOutOfBoundsException, and reordering the enum
        // constants changes which holder each number maps to.
        switch (ViewType.values()[viewType]) {
            case Event:
                return VHCameraEvent.CreateView(parent);
            case DayLabel:
                return VHCameraEventDayLabel.CreateView(parent);
            case DayBrief:
                return VHCameraDayBrief.CreateView(parent);
        }

        return null;
    }

    public enum ViewType {
        Event,
        DayLabel,
        DayBrief

    }
}
