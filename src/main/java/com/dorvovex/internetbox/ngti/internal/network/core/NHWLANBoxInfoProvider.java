/*
 * Fetches the gateway topology through the injected API and maps the reply to its list of WLAN box
 * infos. The result is an RxJava Single that emits that list or the request's error.
 */
package com.dorvovex.internetbox.ngti.internal.network.core;

import com.dorvovex.internetbox.ngti.NHWLANBoxInfo;
import com.dorvovex.internetbox.ngti.internal.network.InternetBoxApi;
import com.dorvovex.internetbox.ngti.internal.network.TopologyRequestBody;
import com.dorvovex.internetbox.ngti.internal.network.TopologyResponse;

import io.reactivex.Single;

import java.util.List;

public class NHWLANBoxInfoProvider {
    private InternetBoxApi internetBoxApi;

    NHWLANBoxInfoProvider(final InternetBoxApi internetBoxApi) {
        this.internetBoxApi = internetBoxApi;
    }

    public Single<List<NHWLANBoxInfo>> checkWLANBoxInfo() {
        return internetBoxApi.getTopology(new TopologyRequestBody())
                .map(TopologyResponse::getWlanboxInfoList);
    }
}
