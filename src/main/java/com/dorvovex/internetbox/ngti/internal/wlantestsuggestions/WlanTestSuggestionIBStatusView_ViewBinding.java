/*
 * Binds the BulletedTextView list item of WlanTestSuggestionIBStatusView on top of the base view
 * bindings, and clears it again on unbind.
 */
package com.dorvovex.internetbox.ngti.internal.wlantestsuggestions;

import android.view.View;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.BaseView_ViewBinding;
import com.dorvovex.internetbox.ngti.internal.util.BulletedTextView;

public class WlanTestSuggestionIBStatusView_ViewBinding extends BaseView_ViewBinding {
    private WlanTestSuggestionIBStatusView target;

    public WlanTestSuggestionIBStatusView_ViewBinding(WlanTestSuggestionIBStatusView target, View source) {
        super(target, source);
        this.target = target;

        // findRequiredViewAsType fails when the layout lacks wlan_test_ib_status_item3 or it is
        // not a BulletedTextView; the quoted field name appears in its error message.
        target.itemTextView = Utils.findRequiredViewAsType(source, R.id.wlan_test_ib_status_item3, "field 'itemTextView'", BulletedTextView.class);
    }

    @Override
    public void unbind() {
        WlanTestSuggestionIBStatusView target = this.target;
        // A second unbind throws, because the first unbind clears target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.itemTextView = null;

        super.unbind();
    }
}
