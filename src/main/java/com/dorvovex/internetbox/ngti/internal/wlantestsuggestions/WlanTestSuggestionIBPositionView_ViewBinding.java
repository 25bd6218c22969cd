/*
 * Binds the tip TextView of WlanTestSuggestionIBPositionView on top of the base view bindings, and
 * clears it again on unbind.
 */
package com.dorvovex.internetbox.ngti.internal.wlantestsuggestions;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.BaseView_ViewBinding;

public class WlanTestSuggestionIBPositionView_ViewBinding extends BaseView_ViewBinding {
    private WlanTestSuggestionIBPositionView target;

    public WlanTestSuggestionIBPositionView_ViewBinding(WlanTestSuggestionIBPositionView target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType fails when the layout lacks wlan_test_ib_position_tip or it is
        // not a TextView; the quoted field name appears in its error message.
        target.tipTextView = Utils.findRequiredViewAsType(source, R.id.wlan_test_ib_position_tip, "field 'tipTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        WlanTestSuggestionIBPositionView target = this.target;
        // A second unbind throws, because the first unbind clears target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tipTextView = null;

        super.unbind();
    }
}
