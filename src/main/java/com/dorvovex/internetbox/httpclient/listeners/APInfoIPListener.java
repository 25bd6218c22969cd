/*
 * Caches the access point IP from an AP info response in shared connection data, and the response
 * passes on unchanged.
 */
package com.dorvovex.internetbox.httpclient.listeners;

import com.dorvovex.internetbox.http.responses.APInfoResponse;
import com.dorvovex.internetbox.httpclient.HttpConnectionData;
import com.weldenor.commonutilityandroid.log.Log;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;

public class APInfoIPListener implements SingleTransformer<APInfoResponse, APInfoResponse> {

    @Override
    public SingleSource<APInfoResponse> apply(final Single<APInfoResponse> upstream) {
        return upstream.doOnSuccess(apInfoResponse -> {
            HttpConnectionData.setApIPAddress(apInfoResponse.getIP());
            Log.d(this, "AP ip set " + apInfoResponse.getIP());
        }).doOnError(throwable -> {
            // Clearing on failure stops an address from an earlier success from outliving a failed
            // lookup.
            HttpConnectionData.setApIPAddress(null);
        });
    }

}
