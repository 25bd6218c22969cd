/*
 * Supplies the two inputs of the signal test as Singles: the device's own IP address and the box
 * topology. Both subscribe on the io scheduler, so a caller that zips them runs both lookups off
 * the main thread.
 */
package com.dorvovex.internetbox.ngti.internal.connectiontestdetails;

import com.dorvovex.internetbox.ngti.internal.network.InternetBoxApi;
import com.dorvovex.internetbox.ngti.internal.network.NetworkUtils;
import com.dorvovex.internetbox.ngti.internal.network.TopologyRequestBody;
import com.dorvovex.internetbox.ngti.internal.network.TopologyResponse;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

public class ConnectionTestDetailsInteractor {

    private final NetworkUtils networkUtils;
    private final InternetBoxApi internetBoxApi;

    ConnectionTestDetailsInteractor(NetworkUtils networkUtils,
                                    InternetBoxApi internetBoxApi) {
        this.networkUtils = networkUtils;
        this.internetBoxApi = internetBoxApi;
    }

    Single<String> getDeviceIp() {
        // fromCallable defers the address lookup until subscription, so each subscriber runs it
        // again.
        return Single.fromCallable(() -> networkUtils.getIPAddress(true)).subscribeOn(Schedulers.io());
    }

    Single<TopologyResponse> getTopology() {
        return internetBoxApi.getTopology(new TopologyRequestBody()).subscribeOn(Schedulers.io());
    }

}
