/*
 * Creates the view holders for the home scenes list: scene rows, buttons, and separators for any
 * other HomeViewType. The two callbacks given to the constructor are handed to every scene holder
 * created, so all scene rows report animation start and end to the same owner.
 */
package com.dorvovex.internetbox.views.lists.recycler.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.dorvovex.internetbox.model.home.items.HomeViewType;
import com.dorvovex.internetbox.views.grids.viewholders.HomeSeparatorView;
import com.dorvovex.internetbox.views.grids.viewholders.VHHomeButton;
import com.dorvovex.internetbox.views.grids.viewholders.VHHomeSceneView;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerAdapter;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItemView;

import java.util.ArrayList;

public class HomeScenesAdapter extends AbstractRecyclerAdapter {
    /**
     * Both runnables are set once in the constructor and shared by all scene holders; nothing here
     * checks them for null.
     */
    private Runnable onAnimationStart;
    private Runnable onAnimationEndOrCancel;

    public HomeScenesAdapter(ArrayList<AbstractRecyclerItem> items, Runnable onAnimationStart,
                             Runnable onAnimationEndOrCancel) {
        super(items);
        this.onAnimationStart = onAnimationStart;
        this.onAnimationEndOrCancel = onAnimationEndOrCancel;
    }

    @Override
    public AbstractRecyclerItemView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is used as a HomeViewType ordinal, so it must lie within the enum's range.
        switch (HomeViewType.values()[viewType]) {
            case Scene:
                return VHHomeSceneView.createView(parent, this.onAnimationStart, this.onAnimationEndOrCancel);
            case Button:
                return VHHomeButton.createView(parent);
            default:
                return HomeSeparatorView.createView(parent);
        }
    }
}
