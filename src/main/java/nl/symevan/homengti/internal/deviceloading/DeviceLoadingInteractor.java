/*
 * Gets the network topology from the internet box API and reduces it to the list of paired WLAN
 * box nodes. DeviceLoadingPresenter is the only caller shown, and it subscribes to the returned
 * Observable each time it loads.
 */
package nl.symevan.homengti.internal.deviceloading;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import nl.symevan.homengti.internal.network.InternetBoxApi;
import nl.symevan.homengti.internal.network.NHTopologyNode;
import nl.symevan.homengti.internal.network.TopologyRequestBody;
import nl.symevan.homengti.internal.network.TopologyResponse;
import nl.symevan.homengti.internal.util.RxUtils;

public class DeviceLoadingInteractor {

    private final InternetBoxApi internetBoxApi;

    public DeviceLoadingInteractor(InternetBoxApi internetBoxApi) {
        this.internetBoxApi = internetBoxApi;
    }


    /**
     * Each subscription sends a request with a new default TopologyRequestBody.
     * subscribeOn(Schedulers.io()) moves the call off the subscribing thread, and the map keeps
     * only allPairedWlanBoxNodes from the response.
     */
    public Observable<List<NHTopologyNode>> getDevices() {
        return internetBoxApi.getTopology(new TopologyRequestBody())
                .compose(RxUtils.delay())
                .subscribeOn(Schedulers.io())
                .map(TopologyResponse::allPairedWlanBoxNodes);
    }
}
