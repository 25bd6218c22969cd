/*
 * Looks up ActionDevicesListView's recyclerView under R.id.recyclerView in a source view and
 * assigns it to the target's field, then on unbind drops both that field and this binding's own
 * reference to the target.
 */
package com.dorvovex.internetbox.views.lists.recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

/**
 * Binds the action devices list.
 */
public class ActionDevicesListView_ViewBinding implements Unbinder {
    private ActionDevicesListView target;

    public ActionDevicesListView_ViewBinding(ActionDevicesListView target) {
        // Uses the target view as the source, so the RecyclerView must be one of its own
        // descendants.
        this(target, target);
    }

    public ActionDevicesListView_ViewBinding(ActionDevicesListView target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ActionDevicesListView target = this.target;
        // Unbinding twice is refused with an exception, since the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
