/*
 * Binds the description TextView of WlanTestSuggestionCableView on top of the base view bindings,
 * and clears it again on unbind.
 */
package com.dorvovex.internetbox.ngti.internal.wlantestsuggestions;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.BaseView_ViewBinding;

public class WlanTestSuggestionCableView_ViewBinding extends BaseView_ViewBinding {
    private WlanTestSuggestionCableView target;

    public WlanTestSuggestionCableView_ViewBinding(WlanTestSuggestionCableView target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType fails when the layout lacks wlan_test_cable_text or it is not a
        // TextView; the quoted field name appears in its error message.
        target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.wlan_test_cable_text, "field 'descriptionTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        WlanTestSuggestionCableView target = this.target;
        // A second unbind throws, because the first unbind clears target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.descriptionTextView = null;

        super.unbind();
    }
}
