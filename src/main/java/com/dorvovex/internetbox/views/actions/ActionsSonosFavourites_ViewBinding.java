/*
 * Finds the Sonos favourites list and its empty-state view by id in a view tree and stores them in
 * the target's fields. unbind sets both fields back to null. Utils.findRequiredViewAsType throws
 * when an id is missing or the view has another class, so a layout without either view fails at
 * construction.
 */
package com.dorvovex.internetbox.views.actions;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.views.SonosFavouritesEmptyView;

/**
 * Binds the favourites list and its empty view.
 */
public class ActionsSonosFavourites_ViewBinding implements Unbinder {
    private ActionsSonosFavourites target;

    /**
     * The target is also the view tree to search, so the target must already contain both views.
     */
    public ActionsSonosFavourites_ViewBinding(ActionsSonosFavourites target) {
        this(target, target);
    }

    public ActionsSonosFavourites_ViewBinding(ActionsSonosFavourites target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.favouritesEmptyView = Utils.findRequiredViewAsType(source, R.id.view_sonos_favourites_empty, "field 'favouritesEmptyView'", SonosFavouritesEmptyView.class);
    }

    @Override
    public void unbind() {
        // Nulling this.target before clearing the fields makes a second unbind throw instead of
        // clearing twice.
        ActionsSonosFavourites target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.favouritesEmptyView = null;
    }
}
