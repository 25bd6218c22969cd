/*
 * Creates the view holders for the home rules list from HomeViewType: rule rows, buttons, and
 * separators for every other type. The items are passed to and handled by AbstractRecyclerAdapter.
 */
package com.dorvovex.internetbox.views.lists.recycler.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.dorvovex.internetbox.model.home.items.HomeViewType;
import com.dorvovex.internetbox.views.grids.viewholders.HomeSeparatorView;
import com.dorvovex.internetbox.views.grids.viewholders.VHHomeButton;
import com.dorvovex.internetbox.views.grids.viewholders.VHHomeRule;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerAdapter;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItemView;

import java.util.ArrayList;

public class HomeRulesAdapter extends AbstractRecyclerAdapter {
    public HomeRulesAdapter(ArrayList<AbstractRecyclerItem> items) {
        super(items);
    }

    @Override
    public AbstractRecyclerItemView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType must be a valid HomeViewType ordinal, or the array lookup throws.
        switch (HomeViewType.values()[viewType]) {
            case Rule:
                return VHHomeRule.createView(parent);
            case Button:
                return VHHomeButton.createView(parent);
            // Any other type, including ones used by other home lists, gets a separator.
            default:
                return HomeSeparatorView.createView(parent);
        }
    }
}
