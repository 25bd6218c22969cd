/*
 * Binds the cable view's description text view after the base bindings, and clears it again on
 * unbind.
 */
package nl.symevan.homengti.internal.wlantestsuggestions;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.BaseView_ViewBinding;

public class WlanTestSuggestionCableView_ViewBinding extends BaseView_ViewBinding {
    private WlanTestSuggestionCableView target;

    @UiThread
    public WlanTestSuggestionCableView_ViewBinding(WlanTestSuggestionCableView target, View source) {
        super(target, source);

        this.target = target;

        // Throws if the layout has no view with this id or that view is not a TextView.
        target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.wlan_test_cable_text,
                "field 'descriptionTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        WlanTestSuggestionCableView target = this.target;
        // A second unbind fails here, since the target was nulled on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.descriptionTextView = null;

        super.unbind();
    }
}
