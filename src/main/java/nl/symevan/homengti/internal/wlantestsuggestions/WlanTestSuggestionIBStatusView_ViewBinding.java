/*
 * Binds the status view's bulleted third item after the base bindings and drops the reference
 * again on unbind.
 */
package nl.symevan.homengti.internal.wlantestsuggestions;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.BaseView_ViewBinding;
import nl.symevan.homengti.internal.util.BulletedTextView;

public class WlanTestSuggestionIBStatusView_ViewBinding extends BaseView_ViewBinding {
    private WlanTestSuggestionIBStatusView target;

    @UiThread
    public WlanTestSuggestionIBStatusView_ViewBinding(WlanTestSuggestionIBStatusView target, View source) {
        super(target, source);

        this.target = target;

        // Throws when the id is missing from the layout or its view is not a BulletedTextView.
        target.itemTextView = Utils.findRequiredViewAsType(source, R.id.wlan_test_ib_status_item3,
                "field 'itemTextView'", BulletedTextView.class);
    }

    @Override
    public void unbind() {
        WlanTestSuggestionIBStatusView target = this.target;
        // Guards against unbinding twice, since the first call clears the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.itemTextView = null;

        super.unbind();
    }
}
