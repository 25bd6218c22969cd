/*
 * Loads the paired box topology. getDevices posts a new TopologyRequestBody through
 * InternetBoxApi, applies the shared RxUtils delay, subscribes on the io scheduler and maps the
 * response to its allPairedWlanBoxNodes list. Nothing runs until the returned Single is
 * subscribed, which DeviceLoadingPresenter.fetchDevices does.
 */
package com.dorvovex.internetbox.ngti.internal.deviceloading;

import com.dorvovex.internetbox.ngti.internal.network.InternetBoxApi;
import com.dorvovex.internetbox.ngti.internal.network.NHTopologyNode;
import com.dorvovex.internetbox.ngti.internal.network.TopologyRequestBody;
import com.dorvovex.internetbox.ngti.internal.network.TopologyResponse;
import com.dorvovex.internetbox.ngti.internal.util.RxUtils;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class DeviceLoadingInteractor {

    private final InternetBoxApi internetBoxApi;

    public DeviceLoadingInteractor(InternetBoxApi internetBoxApi) {
        this.internetBoxApi = internetBoxApi;
    }

    public Single<List<NHTopologyNode>> getDevices() {
        return internetBoxApi.getTopology(new TopologyRequestBody())
                .compose(RxUtils.delay())
                .subscribeOn(Schedulers.io())
                .map(TopologyResponse::allPairedWlanBoxNodes);
    }
}
