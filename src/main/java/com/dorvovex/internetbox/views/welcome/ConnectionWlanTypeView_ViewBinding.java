/*
 * Fills the two bound text fields of a ConnectionWlanTypeView from source, failing through
 * findRequiredViewAsType if either id is missing or has another type; unbind clears them again.
 */
package com.dorvovex.internetbox.views.welcome;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class ConnectionWlanTypeView_ViewBinding implements Unbinder {
    private ConnectionWlanTypeView target;

    public ConnectionWlanTypeView_ViewBinding(ConnectionWlanTypeView target) {
        this(target, target);
    }

    public ConnectionWlanTypeView_ViewBinding(ConnectionWlanTypeView target, View source) {
        this.target = target;

        target.bottomDescription = Utils.findRequiredViewAsType(source, R.id.bottom_description, "field 'bottomDescription'", TextView.class);
        target.linkDescription = Utils.findRequiredViewAsType(source, R.id.link_description, "field 'linkDescription'", TextView.class);
    }

    @Override
    public void unbind() {
        ConnectionWlanTypeView target = this.target;
        // A second unbind throws, because the first one cleared the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bottomDescription = null;
        target.linkDescription = null;
    }
}
