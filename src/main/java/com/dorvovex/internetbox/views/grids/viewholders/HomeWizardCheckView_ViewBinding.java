/*
 * Binds a HomeWizardCheckView's fields to views found under a root view with Butter Knife, and
 * routes clicks on the parent view to the target's onClick. The constructor does every lookup and
 * the listener setup in one pass. unbind, if called, nulls the fields and detaches the listener,
 * and must run only once; after that the binding can't be reused.
 */
package com.dorvovex.internetbox.views.grids.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class HomeWizardCheckView_ViewBinding implements Unbinder {
    private HomeWizardCheckView target;
    /**
     * Keeps the clickable parent view so unbind can remove its listener even after target.parent
     * has been cleared.
     */
    private View view7f0b0721;

    @UiThread
    public HomeWizardCheckView_ViewBinding(final HomeWizardCheckView target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.view_home_wizard_check_parent, "field 'parent' and method 'onClick'");
        target.parent = view;
        view7f0b0721 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.view_home_wizard_check_title, "field 'title'", TextView.class);
        target.check = Utils.findRequiredViewAsType(source, R.id.view_home_wizard_check_icon, "field 'check'", ImageView.class);
        target.divider = Utils.findRequiredView(source, R.id.view2, "field 'divider'");
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeWizardCheckView target = this.target;
        // A second unbind finds target already null and throws, so each binding pairs with at most
        // one unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.parent = null;
        target.title = null;
        target.check = null;
        target.divider = null;

        view7f0b0721.setOnClickListener(null);
        view7f0b0721 = null;
    }
}
