/*
 * Extends InternetBoxResponseListener with a success callback carrying a PCBUser list, plus an
 * isFinishing query.
 */
package com.dorvovex.internetbox.activities.interfaces;

import com.dorvovex.internetbox.interfaces.InternetBoxResponseListener;
import com.dorvovex.internetbox.model.PCBUser;

import java.util.List;

public interface PCBUsersListListener extends InternetBoxResponseListener {
    boolean isFinishing();

    void handleGetPCBUsersSuccess(List<PCBUser> pcbUsers);
}
