/*
 * Unwraps the calls sent under "status". getCallList returns a new empty ArrayList when none
 * arrived, so it never returns null.
 */
package com.dorvovex.internetbox.http.responses;

import com.dorvovex.internetbox.model.Call;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer of VoiceApplication:getCallList: {"status": [calls]}.
 */
public class CallListResponse {

    @SerializedName("status")
    private List<Call> callList;

    public List<Call> getCallList() {
        return callList != null ? callList : new ArrayList<>();
    }
}
