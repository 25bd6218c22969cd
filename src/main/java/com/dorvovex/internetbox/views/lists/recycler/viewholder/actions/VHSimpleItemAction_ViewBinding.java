/*
 * Wires VHSimpleItemAction to its layout on top of VHBaseActionItem_ViewBinding: the parent
 * constructor binds the separator first, then this one assigns the check mark, title and both
 * icons and installs a click listener on action_simple_parent that calls onSelectListener. unbind
 * clears these fields and the listener, then calls the parent's unbind to clear the separator.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder.actions;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class VHSimpleItemAction_ViewBinding extends VHBaseActionItem_ViewBinding {
    private VHSimpleItemAction target;

    private View simpleParentView;

    public VHSimpleItemAction_ViewBinding(final VHSimpleItemAction target, View source) {
        super(target, source);
        // The subclass keeps its own typed target because the parent's field is private; each
        // class's unbind checks and clears its own copy.
        this.target = target;

        // Each lookup throws if the view is missing or is not of the given class, so the layout
        // must define all four.
        target.check = Utils.findRequiredViewAsType(source, R.id.action_simple_check, "field 'check'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.action_simple_title, "field 'title'", TextView.class);
        target.iconRight = Utils.findRequiredViewAsType(source, R.id.action_simple_icon_right, "field 'iconRight'", ImageView.class);
        target.iconLeft = Utils.findRequiredViewAsType(source, R.id.action_simple_icon_left, "field 'iconLeft'", ImageView.class);

        simpleParentView = Utils.findRequiredView(source, R.id.action_simple_parent, "method 'onSelectListener'");
        // Repeat clicks arriving before the main thread has handled the previous one are dropped,
        // so a fast double tap selects once.
        simpleParentView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSelectListener();
            }
        });
    }

    @Override
    public void unbind() {
        VHSimpleItemAction target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.check = null;
        target.title = null;
        target.iconRight = null;
        target.iconLeft = null;

        // Removing the listener drops the anonymous class's reference to the holder.
        simpleParentView.setOnClickListener(null);
        simpleParentView = null;

        // Called last, so the parent's own double-unbind check runs after this class has already
        // cleared its fields.
        super.unbind();
    }
}
