/*
 * Wires a HomeRearrangeHeaderView to its layout. The constructor finds the title editor, the two
 * arrow images and the room switch row inside the source view and stores them on the target. It
 * also attaches debounced click listeners that pass arrow taps to onArrowDownClicked and
 * onArrowUpClicked. The two clickable views are kept in fields so that unbind can later detach
 * their listeners, and unbind may succeed only once per binding.
 */
package com.dorvovex.internetbox.views.grids.viewholders;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.views.custom_views.SimpleRowItemView;

public class HomeRearrangeHeaderView_ViewBinding implements Unbinder {
    private HomeRearrangeHeaderView target;

    /**
     * Holds the arrow-down view so that unbind can still remove its click listener after the
     * target's arrowDown field is nulled.
     */
    private View view7f0a0149;
    private View view7f0a0152;

    public HomeRearrangeHeaderView_ViewBinding(final HomeRearrangeHeaderView target, View source) {
        this.target = target;

        View view;
        target.headerTitle = Utils.findRequiredViewAsType(source, R.id.view_home_grid_header_title, "field 'headerTitle'", EditText.class);
        // One lookup serves both the arrowDown field and the click handler, and it throws if the
        // id is absent from source.
        view = Utils.findRequiredView(source, R.id.arrow_down, "field 'arrowDown' and method 'onArrowDownClicked'");
        target.arrowDown = Utils.castView(view, R.id.arrow_down, "field 'arrowDown'", ImageView.class);
        view7f0a0149 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onArrowDownClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.arrow_up, "field 'arrowUp' and method 'onArrowUpClicked'");
        target.arrowUp = Utils.castView(view, R.id.arrow_up, "field 'arrowUp'", ImageView.class);
        view7f0a0152 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onArrowUpClicked();
            }
        });
        target.presentRoomSwitch = Utils.findRequiredViewAsType(source, R.id.present_room_switch, "field 'presentRoomSwitch'", SimpleRowItemView.class);
    }

    @Override
    public void unbind() {
        HomeRearrangeHeaderView target = this.target;
        // A second unbind finds target already null and fails here rather than doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headerTitle = null;
        target.arrowDown = null;
        target.arrowUp = null;
        target.presentRoomSwitch = null;

        // Listeners are cleared through the stored views, not through the target fields that were
        // nulled just above.
        view7f0a0149.setOnClickListener(null);
        view7f0a0149 = null;
        view7f0a0152.setOnClickListener(null);
        view7f0a0152 = null;
    }
}
