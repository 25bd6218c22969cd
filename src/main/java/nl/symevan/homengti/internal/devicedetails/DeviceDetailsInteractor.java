/*
 * Wraps the InternetBoxApi calls behind the device details screen: reloading one WLAN box from the
 * topology, setting its LED brightness and unpairing it. Each method returns an Observable that
 * the caller subscribes to.
 */
package nl.symevan.homengti.internal.devicedetails;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import nl.symevan.homengti.internal.network.InternetBoxApi;
import nl.symevan.homengti.internal.network.NHTopologyNode;
import nl.symevan.homengti.internal.network.SetWLANBoxBrightnessRequestBody;
import nl.symevan.homengti.internal.network.SetWLANBoxBrightnessResponse;
import nl.symevan.homengti.internal.network.TopologyRequestBody;
import nl.symevan.homengti.internal.network.TopologyResponse;
import nl.symevan.homengti.internal.network.UnpairWLANBoxRequestBody;
import nl.symevan.homengti.internal.network.UnpairWLANBoxResponse;
import nl.symevan.homengti.internal.util.RxUtils;

public class DeviceDetailsInteractor {

    private final InternetBoxApi internetBoxApi;

    public DeviceDetailsInteractor(InternetBoxApi internetBoxApi) {
        this.internetBoxApi = internetBoxApi;
    }


    /**
     * Reloads the whole topology and picks the paired WLAN box with this MAC; network work runs on
     * the io scheduler. Emits nothing when no paired box has this MAC.
     */
    public Observable<NHTopologyNode> getDeviceByMacAddress(String macAddress) {
        return internetBoxApi
                .getTopology(new TopologyRequestBody())
                .compose(RxUtils.delay())
                .subscribeOn(Schedulers.io())
                .map(TopologyResponse::allPairedWlanBoxNodes)
                .flatMapMaybe(nhTopologyNodes -> Maybe.fromCallable(() -> filterDeviceByMac(nhTopologyNodes, macAddress)));
    }

    /**
     * Matching is exact and case-sensitive, and the first node with an equal MAC wins when MACs
     * repeat.
     */
    private NHTopologyNode filterDeviceByMac(List<NHTopologyNode> nodes, String macAddress) {
        for (NHTopologyNode node : nodes) {
            if (node.getMacAddress().equals(macAddress)) {
                return node;
            }
        }

        return null;
    }

    /**
     * Unlike getDeviceByMacAddress, no delay or subscribeOn is applied here; the caller picks the
     * schedulers.
     */
    public Observable<SetWLANBoxBrightnessResponse> setLedBrightness(String macAddress, int progress) {
        return  internetBoxApi.setWLANBoxBrightness(macAddress, new SetWLANBoxBrightnessRequestBody(progress));
    }

    /**
     * Addressed by device key, not by MAC address.
     */
    public Observable<UnpairWLANBoxResponse> unpairWLANBox(String deviceKey) {
        return internetBoxApi.unpairWLANBox(new UnpairWLANBoxRequestBody(deviceKey));
    }
}
