/*
 * One click handler serves both the agree and disagree buttons of a third-party terms dialog, with
 * the accept flag set at construction deciding which. On click it stores the choice for the
 * listener's vendor, sends the matching analytics action, then calls onAccept or onDecline.
 */
package com.dorvovex.internetbox.dialog.utils;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.dialog.ThirdPartyGTCAcceptDialog;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.weldenor.commonutilityandroid.analytics.AnalyticsAction;

public class GTCBtnListener implements DialogListener {
    ThirdPartyGTCAcceptDialog.ThirdPartyGTCAcceptDialogListener listener;
    boolean accept;

    public GTCBtnListener(ThirdPartyGTCAcceptDialog.ThirdPartyGTCAcceptDialogListener listener, boolean accept){
        this.listener = listener;
        this.accept = accept;
    }

    @Override
    public void onClick(DialogInterface dialog) {
        // The choice is saved before any callback runs.
        IBAppHolder.getHAEngineController().setThirdPartyGTCAccepted(listener.getVendor(), accept);
        if (accept){
            AnalyticsAction.build(new int[]{R.string.analytics_ConditionOfUse,R.string.analytics_Agree}).send();
            listener.onAccept();
        }else {
            AnalyticsAction.build(new int[]{R.string.analytics_ConditionOfUse,R.string.analytics_DoNotAgree}).send();
            listener.onDecline();
        }
    }
}
