/*
 * Fills ActionDevicesOrScenesListView's recyclerView from the R.id.recyclerView view found in a
 * source view and nulls that field on unbind; the binding holds the target only until unbind,
 * which may run once.
 */
package com.dorvovex.internetbox.views.lists.recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

/**
 * Binds the list of action devices or scenes.
 */
public class ActionDevicesOrScenesListView_ViewBinding implements Unbinder {
    private ActionDevicesOrScenesListView target;

    public ActionDevicesOrScenesListView_ViewBinding(ActionDevicesOrScenesListView target) {
        // The one-argument form searches inside the target itself.
        this(target, target);
    }

    public ActionDevicesOrScenesListView_ViewBinding(ActionDevicesOrScenesListView target, View source) {
        this.target = target;

        // If the id is absent or the view is not a RecyclerView, the lookup throws instead of
        // leaving the field null.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ActionDevicesOrScenesListView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
