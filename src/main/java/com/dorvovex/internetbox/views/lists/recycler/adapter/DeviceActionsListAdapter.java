/*
 * Builds the view holder for each row of a device actions list, choosing the holder class by
 * action view type. The items go through the constructor to AbstractRecyclerAdapter, which does
 * the binding and counting. Each ActionViewType case maps to its own holder, except FadeIn and
 * FadeOut, which share VHActionFadeEffect and differ only in the FadeType passed in.
 */
package com.dorvovex.internetbox.views.lists.recycler.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.dorvovex.internetbox.model.actions.ActionViewType;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.actions.VHActionBulbBrightness;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.actions.VHActionBulbColorPicker;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.actions.VHActionFadeEffect;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.actions.VHAdvancedInfo;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.actions.VHFavouriteItemAction;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.actions.VHSeekbarItemAction;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.actions.VHShuffleItemAction;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.actions.VHSimpleItemAction;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.actions.VHSummaryHeaderAction;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.actions.VHTestButtonAction;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerAdapter;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItemView;

import java.util.ArrayList;

public class DeviceActionsListAdapter extends AbstractRecyclerAdapter {
    public DeviceActionsListAdapter(ArrayList<AbstractRecyclerItem> items) {
        super(items);
    }

    @Override
    public AbstractRecyclerItemView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is read as an ActionViewType ordinal, so a number outside 0 to values().length
        // - 1 throws ArrayIndexOutOfBoundsException, and reordering the enum constants changes
        // which holder each number gets.
        switch (ActionViewType.values()[viewType]) {
            case TestButton:
                return VHTestButtonAction.CreateView(parent);
            case Simple:
                return VHSimpleItemAction.CreateView(parent);
            case Shuffle:
                return VHShuffleItemAction.CreateView(parent);
            // Volume rows use the generic seekbar holder.
            case Volume:
                return VHSeekbarItemAction.CreateView(parent);
            case Favourite:
                return VHFavouriteItemAction.CreateView(parent);
            case BulbBrightness:
                return VHActionBulbBrightness.CreateView(parent);
            case ColorPicker:
                return VHActionBulbColorPicker.CreateView(parent);
            case FadeIn:
                return VHActionFadeEffect.createView(parent, VHActionFadeEffect.FadeType.FADE_IN);
            case FadeOut:
                return VHActionFadeEffect.createView(parent, VHActionFadeEffect.FadeType.FADE_OUT);
            case SummaryHeader:
                return VHSummaryHeaderAction.CreateView(parent);
            case AdvancedInfo:
                return VHAdvancedInfo.CreateView(parent);
            // Any constant not listed above, such as a newly added one, falls back to the test
            // button holder instead of failing.
            default:
                return VHTestButtonAction.CreateView(parent);
        }
    }
}
