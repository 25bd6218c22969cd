/*
 * Extends InternetBoxResponseListener for call lists: implementers must handle the Call list,
 * while the removal handler defaults to doing nothing and isFinishing to false.
 */
package com.dorvovex.internetbox.activities.interfaces;

import com.dorvovex.internetbox.interfaces.InternetBoxResponseListener;
import com.dorvovex.internetbox.model.Call;

import java.util.List;

public interface VoipCallsHistoryListener extends InternetBoxResponseListener {
    void handleGetCallsList(List<Call> callsList);

    default void handleRemoveCallSuccess(Call call) {

    }

    default boolean isFinishing() {
        return false;
    }
}
