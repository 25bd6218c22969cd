/*
 * Handles the result of a VoIP pairing request. Either outcome refreshes the setup screen's phone
 * switch. Success then dismisses the progress dialog, and failure shows an error notice picked by
 * cause. The setup listener is held weakly, so if it has been collected, both callbacks only log
 * and leave every dialog as it is.
 */
package com.dorvovex.internetbox.httpclient.listeners;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.interfaces.InternetBoxResponseListener;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.views.voip.VoipDataLoader;
import com.weldenor.commonutilityandroid.log.Log;

import java.lang.ref.WeakReference;

public class VoipPairListener implements InternetBoxResponseListener {

    WeakReference<VoipDataLoader.VoipSetupListener> weakListener;

    public VoipPairListener(final VoipDataLoader.VoipSetupListener voipSetupListener) {
        weakListener = new WeakReference<>(voipSetupListener);
    }

    @Override
    public void handleSuccess() {
        Log.d(this, "handleSuccess");
        VoipDataLoader.VoipSetupListener voipSetupListener = weakListener.get();
        if (voipSetupListener != null) {
            // Marking VoIP as user-disabled before the switch is redrawn means the switch shows
            // that state when pairing succeeded but VoIP is still unconfigured.
            if(!IBAppHolder.getApp().isVoipConfigured()){
                IBAppHolder.getVoipController().setUserDisabledVoip(true);
            }
            voipSetupListener.updatePhoneSwitch();
            IBAppHolder.getDialogAPI().dismissAndRemoveCurrentProgressDialog();
        }
    }

    @Override
    public void handleFailed(boolean showInternetBoxAPIError) {
        Log.d(this, "handleFailed " + showInternetBoxAPIError);
        VoipDataLoader.VoipSetupListener voipSetupListener = weakListener.get();
        if (voipSetupListener != null) {
            voipSetupListener.updatePhoneSwitch();
            final int errorTitle;
            // The API error takes priority over the no-free-handset case, which in turn takes
            // priority over the generic unavailable message.
            if (showInternetBoxAPIError) {
                errorTitle = R.string.VoIPProvisioningFailed;
            } else if(IBAppHolder.getVoipController().isNoFreeHandsetError()) {
                errorTitle = R.string.NoFreeHandsets;
            } else {
                errorTitle = R.string.TelefonieNotAvailable;
            }
            IBAppHolder.getDialogAPI().showVoipPairErrorNotice(errorTitle);
        }
    }
}
