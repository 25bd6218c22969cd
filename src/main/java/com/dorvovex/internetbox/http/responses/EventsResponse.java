package com.dorvovex.internetbox.http.responses;

import com.dorvovex.internetbox.model.retrofit.QBeeEvent;
import com.weldenor.homeapi.interfaces.RetrofitAPIHelperResponse;

import java.util.ArrayList;

/**
 * The camera server's event list, a bare JSON array; it carries no status of its own, so it counts
 * as "OK" when it arrives.
 */
public class EventsResponse extends ArrayList<QBeeEvent> implements RetrofitAPIHelperResponse {

    @Override
    public String getStatus() {
        return "OK";
    }

    @Override
    public String getErrorCode() {
        return "";
    }
}
