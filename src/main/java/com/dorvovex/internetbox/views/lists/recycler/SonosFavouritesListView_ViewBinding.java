/*
 * Extends the songs list binding: the parent constructor binds the recyclerView first, then this
 * class adds the empty view and the navigation bar found in the same source. Unbind reverses the
 * order, clearing its own two fields before handing over to the parent, which clears the list.
 * Each level keeps its own target reference, so each one checks for a repeated unbind itself.
 */
package com.dorvovex.internetbox.views.lists.recycler;

import android.view.View;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.views.SonosFavouritesEmptyView;
import com.dorvovex.internetbox.views.nav_bar.NavigationBar;

/**
 * Binds the favourites' empty view and navigation bar on top of the songs list binding.
 */
public class SonosFavouritesListView_ViewBinding extends SonosSongsListView_ViewBinding {
    private SonosFavouritesListView target;

    public SonosFavouritesListView_ViewBinding(SonosFavouritesListView target) {
        this(target, target);
    }

    public SonosFavouritesListView_ViewBinding(SonosFavouritesListView target, View source) {
        // The parent must bind first, and it keeps its own copy of the target.
        super(target, source);

        this.target = target;

        target.favouritesEmptyView = Utils.findRequiredViewAsType(source, R.id.view_sonos_favourites_empty, "field 'favouritesEmptyView'", SonosFavouritesEmptyView.class);
        target.navigationBar = Utils.findRequiredViewAsType(source, R.id.navigationBar, "field 'navigationBar'", NavigationBar.class);
    }

    @Override
    public void unbind() {
        SonosFavouritesListView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.favouritesEmptyView = null;
        target.navigationBar = null;

        // Lets the parent null recyclerView and its own target reference.
        super.unbind();
    }
}
