/*
 * Connects the DialogWlanTestView's button and four text views to the matching views in the
 * inflated layout when it is constructed, and clears those references again in unbind.
 */
package com.dorvovex.internetbox.ngti.internal.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class DialogWlanTestView_ViewBinding implements Unbinder {
    private DialogWlanTestView target;

    public DialogWlanTestView_ViewBinding(DialogWlanTestView target, View source) {
        this.target = target;

        // Each lookup throws if source has no view with that id or the view has another type, so
        // the layout must contain all five views.
        target.dialogButton = Utils.findRequiredViewAsType(source, R.id.wlan_test_dialog_button, "field 'dialogButton'", Button.class);
        target.wlanQualityTextView = Utils.findRequiredViewAsType(source, R.id.wlan_test_dialog_wlan_quality, "field 'wlanQualityTextView'", TextView.class);
        target.signalTextView = Utils.findRequiredViewAsType(source, R.id.wlan_test_dialog_signal, "field 'signalTextView'", TextView.class);
        target.frequencyTextView = Utils.findRequiredViewAsType(source, R.id.wlan_test_dialog_wlan_frequency, "field 'frequencyTextView'", TextView.class);
        target.channelTextView = Utils.findRequiredViewAsType(source, R.id.wlan_test_dialog_wlan_channel, "field 'channelTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        DialogWlanTestView target = this.target;
        // A second unbind call throws instead of doing nothing. Setting target to null first lets
        // both the fragment and this binding drop their view references.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dialogButton = null;
        target.wlanQualityTextView = null;
        target.signalTextView = null;
        target.frequencyTextView = null;
        target.channelTextView = null;
    }
}
