/*
 * Extends InternetBoxResponseListener with a success callback delivering one Handset.
 */
package com.dorvovex.internetbox.activities.interfaces;

import com.dorvovex.internetbox.interfaces.InternetBoxResponseListener;
import com.dorvovex.internetbox.model.Handset;

public interface VoipGetHandsetListener extends InternetBoxResponseListener {
    void handleGetHandsetSuccess(Handset handset);
}
