/*
 * Binds the parent and recycler views of a VHHomeWizardSlider and wires the arrow view's clicks to
 * onOpenListSelectorClick, undoing both on unbind.
 */
package com.dorvovex.internetbox.views.grids.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class VHHomeWizardSlider_ViewBinding implements Unbinder {
    private VHHomeWizardSlider target;

    /**
     * Kept so that unbind can remove the click listener it installed.
     */
    private View listItemArrowView;

    public VHHomeWizardSlider_ViewBinding(VHHomeWizardSlider target, View source) {
        this.target = target;

        target.parent = Utils.findRequiredView(source, R.id.view_home_wizard_slider_parent, "field 'parent'");
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.view_home_wizard_slider_recycler_view, "field 'recyclerView'", RecyclerView.class);
        View view;
        // The arrow id comes from the dev R class. The lookup throws if that id is missing from
        // the inflated row.
        view = Utils.findRequiredView(source, com.dorvovex.internetbox.dev.R.id.list_item_arrow, "method 'onOpenListSelectorClick'");
        listItemArrowView = view;
        // ButterKnife's debouncing listener drops repeat clicks that arrive before the previous
        // one has been handled, so a fast double tap starts the selector only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onOpenListSelectorClick();
            }
        });
    }

    @Override
    public void unbind() {
        // Throws on a second call. Clearing the arrow's listener as well as the fields stops the
        // arrow from calling into the released holder.
        VHHomeWizardSlider target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.parent = null;
        target.recyclerView = null;

        listItemArrowView.setOnClickListener(null);
        listItemArrowView = null;
    }
}
