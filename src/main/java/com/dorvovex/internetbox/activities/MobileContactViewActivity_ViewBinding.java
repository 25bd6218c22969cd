/*
 * Finds the contacts ListView under the given root and stores it in the activity's listview field,
 * then clears that field on unbind. A second unbind throws.
 */
package com.dorvovex.internetbox.activities;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class MobileContactViewActivity_ViewBinding implements Unbinder {
    private MobileContactViewActivity target;

    @UiThread
    public MobileContactViewActivity_ViewBinding(MobileContactViewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MobileContactViewActivity_ViewBinding(MobileContactViewActivity target, View source) {
        this.target = target;

        // Throws when the id is missing or the view is not a ListView, so a layout without this
        // list fails at bind time and not on first use.
        target.listview = Utils.findRequiredViewAsType(source, R.id.mobile_contacts_listview, "field 'listview'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MobileContactViewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listview = null;
    }
}
