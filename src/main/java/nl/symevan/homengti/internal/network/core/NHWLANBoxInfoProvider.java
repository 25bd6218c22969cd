/*
 * Fetches the network topology from the internet box and returns the WLAN box list it contains as
 * a single result.
 */
package nl.symevan.homengti.internal.network.core;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

import nl.symevan.homengti.NHWLANBoxInfo;
import nl.symevan.homengti.internal.network.InternetBoxApi;
import nl.symevan.homengti.internal.network.TopologyRequestBody;
import nl.symevan.homengti.internal.network.TopologyResponse;

/**
 * Provides WLAN box info
 */
public class NHWLANBoxInfoProvider {

    private InternetBoxApi internetBoxApi;

    NHWLANBoxInfoProvider(InternetBoxApi internetBoxApi) {
        this.internetBoxApi = internetBoxApi;
    }

    /**
     * Get the info of the WLAN boxes from the topology
     */
    public Single<List<NHWLANBoxInfo>> checkWLANBoxInfo() {
        // singleOrError turns an observable with no response, or with more than one, into an error
        // instead of a value.
        return internetBoxApi.getTopology(new TopologyRequestBody())
                .flatMap(
                        response -> convertToWlanboxInfo(response)
                )
                .singleOrError();
    }

    private Observable<List<NHWLANBoxInfo>> convertToWlanboxInfo(TopologyResponse response) {
        return Observable.just(response.getWlanboxInfoList());
    }
}
