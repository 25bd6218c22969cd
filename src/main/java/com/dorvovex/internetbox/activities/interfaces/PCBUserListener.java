/*
 * Extends InternetBoxResponseListener with a success callback carrying one PCBUser, plus an
 * isFinishing query.
 */
package com.dorvovex.internetbox.activities.interfaces;

import com.dorvovex.internetbox.interfaces.InternetBoxResponseListener;
import com.dorvovex.internetbox.model.PCBUser;

public interface PCBUserListener extends InternetBoxResponseListener {
    boolean isFinishing();

    void handlePCBUserSuccess(PCBUser pcbUser);
}
