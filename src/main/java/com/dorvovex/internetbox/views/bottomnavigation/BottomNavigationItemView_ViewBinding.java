/*
 * Finds the bottom navigation item's label, icon, blue-dot badge and numbered red-bubble badge by
 * id and assigns them to the target's fields. unbind nulls all four fields again. A missing id, or
 * a view whose class differs from the field's type, makes the lookup throw while the binding is
 * constructed.
 */
package com.dorvovex.internetbox.views.bottomnavigation;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

/**
 * Binds the bottom navigation item's text, icon and its two badges.
 */
public class BottomNavigationItemView_ViewBinding implements Unbinder {
    private BottomNavigationItemView target;

    /**
     * The item view itself is the root searched for all four child views.
     */
    public BottomNavigationItemView_ViewBinding(BottomNavigationItemView target) {
        this(target, target);
    }

    public BottomNavigationItemView_ViewBinding(BottomNavigationItemView target, View source) {
        this.target = target;

        target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
        target.blueDotBadge = Utils.findRequiredViewAsType(source, R.id.blueDotBadge, "field 'blueDotBadge'", SimpleBadge.class);
        target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
        target.redBubbleNumberBadge = Utils.findRequiredViewAsType(source, R.id.redBubbleNumberBadge, "field 'redBubbleNumberBadge'", NumbersBadge.class);
    }

    @Override
    public void unbind() {
        BottomNavigationItemView target = this.target;
        // After the first unbind the stored target is null, so each binding can be cleared only
        // once; a repeated call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.text = null;
        target.blueDotBadge = null;
        target.icon = null;
        target.redBubbleNumberBadge = null;
    }
}
