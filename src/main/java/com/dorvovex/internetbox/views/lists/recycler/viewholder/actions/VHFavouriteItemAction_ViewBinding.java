/*
 * Wires VHFavouriteItemAction to its layout on top of the switchable parent's bindings: it assigns
 * the option text view and installs a click listener on action_favourite_parent that calls
 * onFavoriteClicked. unbind clears its own references and that listener before handing over to the
 * parent's unbind.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder.actions;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.dev.R;

public class VHFavouriteItemAction_ViewBinding extends VHSwitchableAnimatedItemAction_ViewBinding {
    private VHFavouriteItemAction target;

    private View favoriteParentView;

    public VHFavouriteItemAction_ViewBinding(final VHFavouriteItemAction target, View source) {
        super(target, source);
        this.target = target;

        target.option = Utils.findRequiredViewAsType(source, R.id.action_favourite_option, "field 'option'", TextView.class);
        // The parent view is kept in a field so unbind can remove the listener later.
        favoriteParentView = Utils.findRequiredView(source, R.id.action_favourite_parent, "method 'onFavoriteClicked'");
        // DebouncingOnClickListener drops repeat clicks that arrive before the main thread has
        // handled the previous one, so a fast double tap fires onFavoriteClicked once.
        favoriteParentView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFavoriteClicked();
            }
        });
    }

    @Override
    public void unbind() {
        VHFavouriteItemAction target = this.target;
        // A second unbind fails here before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.option = null;
        favoriteParentView.setOnClickListener(null);
        favoriteParentView = null;
        super.unbind();
    }
}
