/*
 * Binds the single description text view of a WlanTestSuggestionWlanRangeView and releases it on
 * unbind, and the base binding runs first on bind and last on unbind.
 */
package com.dorvovex.internetbox.ngti.internal.wlantestsuggestions;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.BaseView_ViewBinding;

public class WlanTestSuggestionWlanRangeView_ViewBinding extends BaseView_ViewBinding {
    private WlanTestSuggestionWlanRangeView target;

    public WlanTestSuggestionWlanRangeView_ViewBinding(
            WlanTestSuggestionWlanRangeView target, View source) {
        super(target, source);

        this.target = target;

        // Throws if the layout lacks this id or the view found there is not a TextView.
        target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.wlan_test_wlan_range_text, "field 'descriptionTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        WlanTestSuggestionWlanRangeView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target before nulling the field makes a repeated unbind fail at the check
        // above.
        this.target = null;

        target.descriptionTextView = null;

        super.unbind();
    }
}
