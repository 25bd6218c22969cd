/*
 * Binds the queue view's navigation bar after the parent binding has set its recyclerView from the
 * same source; on unbind the bar is cleared here and the list by the parent.
 */
package com.dorvovex.internetbox.views.lists.recycler;

import android.view.View;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.views.nav_bar.NavigationBar;

/**
 * Binds the queue's navigation bar on top of the songs list binding.
 */
public class SonosQueueListView_ViewBinding extends SonosSongsListView_ViewBinding {
    private SonosQueueListView target;

    public SonosQueueListView_ViewBinding(SonosQueueListView target) {
        this(target, target);
    }

    public SonosQueueListView_ViewBinding(SonosQueueListView target, View source) {
        super(target, source);

        // Stored apart from the parent's target because this field has the subclass type.
        this.target = target;

        target.navigationBar = Utils.findRequiredViewAsType(source, R.id.navigationBar, "field 'navigationBar'", NavigationBar.class);
    }

    @Override
    public void unbind() {
        SonosQueueListView target = this.target;
        // A repeated unbind throws here, before the parent is reached.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.navigationBar = null;

        super.unbind();
    }
}
