/*
 * Wraps the internet box API calls for pairing and keeps the channel id between them. startPairing
 * resets the id to 0 and records the one from the reply, and pollPairing sends whatever id is
 * stored, so polling must follow a start reply or it polls channel 0. getDeviceByMacAddress looks
 * up the paired box among the topology's WLAN box nodes. The network calls are subscribed on the
 * io scheduler.
 */
package nl.symevan.homengti.internal.pairing;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.NoSuchElementException;

import nl.symevan.homengti.internal.network.InternetBoxApi;
import nl.symevan.homengti.internal.network.NHTopologyNode;
import nl.symevan.homengti.internal.network.TopologyRequestBody;
import nl.symevan.homengti.internal.network.TopologyResponse;
import nl.symevan.homengti.internal.network.pairing.SAHPairingPollRequestBody;
import nl.symevan.homengti.internal.network.pairing.SAHPairingResponse;
import nl.symevan.homengti.internal.network.pairing.SAHPairingStartRequestBody;
import nl.symevan.homengti.internal.util.RxUtils;

public class PairingInteractor {

    private final InternetBoxApi internetBoxApi;

    /**
     * Set from the start reply and read when pollPairing builds its body; 0 until a reply arrives.
     */
    private int channelId;

    PairingInteractor(InternetBoxApi internetBoxApi) {
        this.internetBoxApi = internetBoxApi;
    }

    Observable<SAHPairingResponse> startPairing() {
        channelId = 0;
        return internetBoxApi.startSAHPairing(new SAHPairingStartRequestBody())
                .subscribeOn(Schedulers.io())
                .map(sahPairingResponse -> {
                    channelId = sahPairingResponse.getChannelId();
                    return sahPairingResponse;
                });
    }

    Observable<SAHPairingResponse> pollPairing() {
        return internetBoxApi.pollSAHPairing(new SAHPairingPollRequestBody(Integer.toString(channelId)))
                .subscribeOn(Schedulers.io());
    }

    /**
     * Emits the WLAN node with the given MAC, or fails with NoSuchElementException when none
     * matches, so callers see a missing box as a stream error rather than an empty stream.
     */
    Observable<NHTopologyNode> getDeviceByMacAddress(String macAddress) {
        return internetBoxApi.getTopology(new TopologyRequestBody())
                .compose(RxUtils.delay())
                .subscribeOn(Schedulers.io())
                .map(TopologyResponse::wlanBoxNodes)
                .flatMap(nhTopologyNodes -> {
                    NHTopologyNode wlanBox = getWlanForMacAddress(nhTopologyNodes, macAddress);
                    return wlanBox != null
                            ? Observable.just(wlanBox)
                            : Observable.<NHTopologyNode>error(new NoSuchElementException(
                                    "No WLAN box with MAC address " + macAddress));
                });
    }

    /**
     * Exact, case-sensitive string match; an empty MAC returns null at once without scanning.
     */
    private NHTopologyNode getWlanForMacAddress(List<NHTopologyNode> wlanBoxes, String macAddress) {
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
