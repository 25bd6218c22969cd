/*
 * Wires BaseListView's listView field to the R.id.list_view child of a source view and clears it
 * again, keeping the target only from construction until the single unbind call that is allowed.
 */
package com.dorvovex.internetbox.views.lists;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

/**
 * Binds the list view of the static lists.
 */
public class BaseListView_ViewBinding implements Unbinder {
    private BaseListView target;

    public BaseListView_ViewBinding(BaseListView target) {
        // The target is also the source, so the list is looked up among the view's own children.
        this(target, target);
    }

    public BaseListView_ViewBinding(BaseListView target, View source) {
        this.target = target;

        target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
    }

    @Override
    public void unbind() {
        BaseListView target = this.target;
        // A second unbind throws, because the first one set target to null below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listView = null;
    }
}
