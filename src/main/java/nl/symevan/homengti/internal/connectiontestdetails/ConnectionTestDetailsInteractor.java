/*
 * Supplies the two inputs the connection test needs: this device's IP address and the network
 * topology fetched from the box API, each as an Observable that runs on the IO scheduler.
 */
package nl.symevan.homengti.internal.connectiontestdetails;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import nl.symevan.homengti.internal.network.InternetBoxApi;
import nl.symevan.homengti.internal.network.NetworkUtils;
import nl.symevan.homengti.internal.network.TopologyRequestBody;
import nl.symevan.homengti.internal.network.TopologyResponse;

public class ConnectionTestDetailsInteractor {

    private final NetworkUtils networkUtils;
    private final InternetBoxApi internetBoxApi;

    ConnectionTestDetailsInteractor(NetworkUtils networkUtils, InternetBoxApi internetBoxApi) {
        this.networkUtils = networkUtils;
        this.internetBoxApi = internetBoxApi;
    }

    Observable<String> getDeviceIp() {
        // fromCallable delays the address lookup until subscription, and subscribeOn moves it off
        // the caller's thread.
        return Observable.fromCallable(() -> networkUtils.getIPAddress(true)).subscribeOn(Schedulers.io());
    }

    Observable<TopologyResponse> getTopology() {
        return internetBoxApi.getTopology(new TopologyRequestBody()).subscribeOn(Schedulers.io());
    }
}
