/*
 * Gathers the data for a WLAN test. The phone's IP address is read through NetworkUtils, and the
 * topology is requested from the internet box API; both are subscribed on the RxJava io scheduler,
 * so neither runs on the caller's thread. getWlanTest combines the two into a WlanTestResponse
 * holding the topology node for that IP and the number of WLAN box nodes.
 */
package nl.symevan.homengti.internal.wlantest;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import nl.symevan.homengti.internal.network.InternetBoxApi;
import nl.symevan.homengti.internal.network.NHTopologyNode;
import nl.symevan.homengti.internal.network.NetworkUtils;
import nl.symevan.homengti.internal.network.TopologyRequestBody;
import nl.symevan.homengti.internal.network.TopologyResponse;

public class WlanTestInteractor {

    private final InternetBoxApi internetBoxApi;
    private final NetworkUtils networkUtils;

    WlanTestInteractor(InternetBoxApi internetBoxApi,
                       NetworkUtils networkUtils) {
        this.internetBoxApi = internetBoxApi;
        this.networkUtils = networkUtils;
    }

    private Observable<String> getDeviceIp() {
        return Observable.fromCallable(() -> networkUtils.getIPAddress(true))
                .subscribeOn(Schedulers.io());
    }

    private Observable<TopologyResponse> getTopology() {
        return internetBoxApi.getTopology(new TopologyRequestBody())
                .subscribeOn(Schedulers.io());
    }

    /**
     * combineLatest emits only after both the IP and the topology sources have emitted at least
     * once. An error from either source ends the combined stream.
     */
    Observable<WlanTestResponse> getWlanTest() {
        return Observable.combineLatest(getDeviceIp(), getTopology(),
                (ip, response) -> new WlanTestResponse(response.getNodeForIpAddress(ip),
                        response.allWlanBoxNodes().size()));
    }

    /**
     * Holds the result of one test: the node found for the device's IP, and the count of WLAN box
     * nodes reported in the same topology response.
     */
    static class WlanTestResponse {

        private NHTopologyNode device;
        private int numberOfWlanBoxes;

        WlanTestResponse(NHTopologyNode device, int numberOfWlanBoxes) {
            this.device = device;
            this.numberOfWlanBoxes = numberOfWlanBoxes;
        }

        NHTopologyNode getDevice() {
            return device;
        }

        int getNumberOfWlanBoxes() {
            return numberOfWlanBoxes;
        }
    }
}
