/*
 * Wraps the InternetBoxApi calls the device details screen needs: finding a paired WLAN box by MAC
 * in the topology, setting a box's LED brightness and unpairing a box. Only the lookup adds the
 * RxUtils delay and subscribes on the io scheduler. The other two return the API's Single as is,
 * leaving threading to the caller.
 */
package com.dorvovex.internetbox.ngti.internal.devicedetails;

import com.dorvovex.internetbox.ngti.internal.network.InternetBoxApi;
import com.dorvovex.internetbox.ngti.internal.network.NHTopologyNode;
import com.dorvovex.internetbox.ngti.internal.network.SetWLANBoxBrightnessRequestBody;
import com.dorvovex.internetbox.ngti.internal.network.SetWLANBoxBrightnessResponse;
import com.dorvovex.internetbox.ngti.internal.network.TopologyRequestBody;
import com.dorvovex.internetbox.ngti.internal.network.TopologyResponse;
import com.dorvovex.internetbox.ngti.internal.network.UnpairWLANBoxRequestBody;
import com.dorvovex.internetbox.ngti.internal.network.UnpairWLANBoxResponse;
import com.dorvovex.internetbox.ngti.internal.util.RxUtils;

import io.reactivex.Maybe;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class DeviceDetailsInteractor {

    private final InternetBoxApi internetBoxApi;

    public DeviceDetailsInteractor(InternetBoxApi internetBoxApi) {

        this.internetBoxApi = internetBoxApi;
    }

    /**
     * Fetches the topology after the RxUtils delay, on the io scheduler, and picks the paired WLAN
     * box with the given MAC; completes empty when no paired box has it.
     */
    public Maybe<NHTopologyNode> getDeviceByMacAddress(String deviceMacAddress) {
        return internetBoxApi.getTopology(new TopologyRequestBody())
                .compose(RxUtils.delay())
                .subscribeOn(Schedulers.io())
                .map(TopologyResponse::allPairedWlanBoxNodes)
                .flatMapMaybe(nhTopologyNodes -> Maybe.fromCallable(() -> filterDeviceByMac(nhTopologyNodes, deviceMacAddress)));
    }

    /**
     * Linear scan using exact, case-sensitive equals on the MAC; the first matching box wins, and
     * null stands for no match.
     */
    private NHTopologyNode filterDeviceByMac(List<NHTopologyNode> wlanBoxes, String deviceMacAddress) {
        for (NHTopologyNode wlanBox : wlanBoxes)
            if (wlanBox.getMacAddress().equals(deviceMacAddress))
                return wlanBox;
        return null;
    }

    /**
     * The box is addressed by MAC in the call itself, and progress goes into
     * SetWLANBoxBrightnessRequestBody unchanged.
     */
    public Single<SetWLANBoxBrightnessResponse> setLedBrightness(String deviceMac, int progress) {
        return internetBoxApi.setWLANBoxBrightness(deviceMac, new SetWLANBoxBrightnessRequestBody(progress));
    }

    /**
     * Unpairing identifies the box by deviceKey rather than MAC, carried in the request body.
     */
    public Single<UnpairWLANBoxResponse> unpairWLANBox(String deviceKey) {
        return internetBoxApi.unpairWLANBox(new UnpairWLANBoxRequestBody(deviceKey));
    }
}
