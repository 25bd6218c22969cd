/*
 * Gathers what the WLAN test needs: this device's IP address and the topology reported by the box
 * API. Each source is subscribed on the io scheduler, so zip can run them concurrently.
 * getWlanTest waits for both, then builds a WlanTestResponse from the topology node matched to the
 * IP and the count of WLAN box nodes. Nothing runs until the returned Single is subscribed, and an
 * error from either source fails the combined result.
 */
package com.dorvovex.internetbox.ngti.internal.wlantest;

import com.dorvovex.internetbox.ngti.internal.network.InternetBoxApi;
import com.dorvovex.internetbox.ngti.internal.network.NHTopologyNode;
import com.dorvovex.internetbox.ngti.internal.network.NetworkUtils;
import com.dorvovex.internetbox.ngti.internal.network.TopologyRequestBody;
import com.dorvovex.internetbox.ngti.internal.network.TopologyResponse;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

public class WlanTestInteractor {
    private final InternetBoxApi internetBoxApi;
    private final NetworkUtils networkUtils;

    WlanTestInteractor(
            InternetBoxApi internetBoxApi,
            NetworkUtils networkUtils) {
        this.internetBoxApi = internetBoxApi;
        this.networkUtils = networkUtils;
    }

    /**
     * fromCallable defers the lookup until subscription instead of doing it when the Single is
     * built.
     */
    private Single<String> getDeviceIp() {
        return Single.fromCallable(() -> networkUtils.getIPAddress(true)).subscribeOn(Schedulers.io());
    }

    private Single<TopologyResponse> getTopology() {
        return internetBoxApi.getTopology(new TopologyRequestBody()).subscribeOn(Schedulers.io());
    }

    Single<WlanTestResponse> getWlanTest() {
        return Single.zip(getDeviceIp(), getTopology(),
                (ip, response) -> new WlanTestResponse(response.getNodeForIpAddress(ip), response.allWlanBoxNodes().size()));
    }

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
