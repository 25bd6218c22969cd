/*
 * Sets SonosSongsListView's recyclerView from the source view at construction and clears it on
 * unbind; the favourites and queue bindings call both the constructor and unbind of this class to
 * handle the list part.
 */
package com.dorvovex.internetbox.views.lists.recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

/**
 * Binds the songs list; the favourites and queue lists extend this binding.
 */
public class SonosSongsListView_ViewBinding implements Unbinder {
    private SonosSongsListView target;

    public SonosSongsListView_ViewBinding(SonosSongsListView target) {
        this(target, target);
    }

    public SonosSongsListView_ViewBinding(SonosSongsListView target, View source) {
        this.target = target;

        // Throws if the layout has no RecyclerView under this id.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SonosSongsListView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target makes a second call fail at the check above.
        this.target = null;

        target.recyclerView = null;
    }
}
