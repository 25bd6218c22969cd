/*
 * Wraps the box API calls for pairing and subscribes them on the io scheduler. startPairing
 * subscribes to pairing events and records the channel id from the response, and pollPairing
 * fetches events for that channel. getDeviceByMacAddress looks up the paired WLAN box in the
 * network topology. The stored channel id links the first two calls, so pollPairing must come
 * after a startPairing whose Single has emitted; before that it sends 0.
 */
package com.dorvovex.internetbox.ngti.internal.pairing;

import com.dorvovex.internetbox.ngti.internal.network.InternetBoxApi;
import com.dorvovex.internetbox.ngti.internal.network.NHTopologyNode;
import com.dorvovex.internetbox.ngti.internal.network.TopologyRequestBody;
import com.dorvovex.internetbox.ngti.internal.network.TopologyResponse;
import com.dorvovex.internetbox.ngti.internal.network.pairing.SAHPairingPollRequestBody;
import com.dorvovex.internetbox.ngti.internal.network.pairing.SAHPairingResponse;
import com.dorvovex.internetbox.ngti.internal.network.pairing.SAHPairingStartRequestBody;
import com.dorvovex.internetbox.ngti.internal.util.RxUtils;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.NoSuchElementException;

public class PairingInteractor {

    private final InternetBoxApi internetBoxApi;
    /**
     * Written in startPairing's map step on an io thread and read when pollPairing builds its
     * request body.
     */
    private int channelId;

    PairingInteractor(InternetBoxApi internetBoxApi) {
        this.internetBoxApi = internetBoxApi;
    }

    Single<SAHPairingResponse> startPairing() {
        // Reset before the request so that a failed start leaves later polls on channel 0 and not
        // on an old channel.
        channelId = 0;
        return internetBoxApi.startSAHPairing(new SAHPairingStartRequestBody())
            .subscribeOn(Schedulers.io())
            .map(sahPairingResponse -> {
                channelId = sahPairingResponse.getChannelId();
                return sahPairingResponse;
            });
    }

    Single<SAHPairingResponse> pollPairing() {
        return internetBoxApi.pollSAHPairing(new SAHPairingPollRequestBody(Integer.toString(channelId)))
            .subscribeOn(Schedulers.io());
    }

    /**
     * Fails with NoSuchElementException when no WLAN box in the topology has the given MAC
     * address, including when the address is empty.
     */
    Single<NHTopologyNode> getDeviceByMacAddress(String macAddress) {
        return internetBoxApi.getTopology(new TopologyRequestBody())
            .compose(RxUtils.delay())
            .subscribeOn(Schedulers.io())
            .map(TopologyResponse::wlanBoxNodes)
            .flatMap(wlanBoxes -> {
                NHTopologyNode wlanBox = getWlanForMacAddress(wlanBoxes, macAddress);
                return wlanBox != null
                        ? Single.just(wlanBox)
                        : Single.<NHTopologyNode>error(new NoSuchElementException(
                                "No WLAN box with MAC address " + macAddress));
            });
    }

    private NHTopologyNode getWlanForMacAddress(List<NHTopologyNode> wlanBoxes, String macAddress) {
        // An empty address matches nothing, and a null address throws on isEmpty; the comparison
        // below is exact and case-sensitive.
        if (!macAddress.isEmpty()) {
            for (NHTopologyNode wlanBox : wlanBoxes) {
                if (wlanBox.getMacAddress().equals(macAddress)) {
                    return wlanBox;
                }
            }
        }
        return null;
    }
}
