/*
 * Wraps the box API's rename call. setDeviceName packs the MAC address and the new name into a
 * SetDeviceNameRequestBody and returns the API's Single with subscription moved to the IO
 * scheduler, so callers only choose where results are observed.
 */
package com.dorvovex.internetbox.ngti.internal.changename;

import com.dorvovex.internetbox.ngti.internal.network.EmptyResponse;
import com.dorvovex.internetbox.ngti.internal.network.InternetBoxApi;
import com.dorvovex.internetbox.ngti.internal.network.SetDeviceNameRequestBody;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

public class ChangeNameInteractor {

    private final InternetBoxApi internetBoxApi;

    public ChangeNameInteractor(InternetBoxApi internetBoxApi) {
        this.internetBoxApi = internetBoxApi;
    }

    public Single<EmptyResponse> setDeviceName(String macAddress, String name) {
        return internetBoxApi.setDeviceName(new SetDeviceNameRequestBody(macAddress, name))
                .subscribeOn(Schedulers.io());
    }
}
