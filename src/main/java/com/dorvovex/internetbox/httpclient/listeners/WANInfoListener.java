/*
 * Records the WAN link type on the application when a WAN info response reports success. Errors
 * pass through without touching stored state.
 */
package com.dorvovex.internetbox.httpclient.listeners;

import com.dorvovex.internetbox.http.responses.WANInfoResponse;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.weldenor.commonutilityandroid.log.Log;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;

public class WANInfoListener implements SingleTransformer<WANInfoResponse, WANInfoResponse> {

    @Override
    public SingleSource<WANInfoResponse> apply(Single<WANInfoResponse> upstream) {
        return upstream.doOnSuccess(upnResponse -> {
            final String connectionType = upnResponse.getLinkType();

            // A false status or a null link type keeps the previous connection type and does not
            // overwrite it.
            if (upnResponse.isStatus() && connectionType != null) {
                IBAppHolder.getApp().setConnectionType(connectionType);
                Log.d(WANInfoListener.this, "ConnectionType ip set " + connectionType);
            }
        });
    }

}
