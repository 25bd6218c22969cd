/*
 * Looks up the internet-box position view's tip text view once the base bindings are done, and
 * releases it on unbind.
 */
package nl.symevan.homengti.internal.wlantestsuggestions;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.BaseView_ViewBinding;

public class WlanTestSuggestionIBPositionView_ViewBinding extends BaseView_ViewBinding {
    private WlanTestSuggestionIBPositionView target;

    @UiThread
    public WlanTestSuggestionIBPositionView_ViewBinding(WlanTestSuggestionIBPositionView target, View source) {
        super(target, source);

        this.target = target;

        // Fails with an exception if the layout lacks this id or the view is not a TextView.
        target.tipTextView = Utils.findRequiredViewAsType(source, R.id.wlan_test_ib_position_tip,
                "field 'tipTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        WlanTestSuggestionIBPositionView target = this.target;
        // Unbinding twice throws because the first call nulls the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tipTextView = null;

        super.unbind();
    }
}
