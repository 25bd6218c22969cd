/*
 * Sends a device-type change to the box API. setDeviceType wraps the device key and type in a
 * DeviceTypeRequestBody and returns the API's Single, subscribed on the IO scheduler.
 */
package com.dorvovex.internetbox.ngti.internal.fulldetailsiconlist;

import com.dorvovex.internetbox.ngti.internal.network.DeviceTypeRequestBody;
import com.dorvovex.internetbox.ngti.internal.network.DeviceTypeResponse;
import com.dorvovex.internetbox.ngti.internal.network.InternetBoxApi;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

public class FullDetailsIconListInteractor {

    private final InternetBoxApi internetBoxApi;

    public FullDetailsIconListInteractor(InternetBoxApi internetBoxApi) {
        this.internetBoxApi = internetBoxApi;
    }

    public Single<DeviceTypeResponse> setDeviceType(String deviceKey, String deviceType) {
        // subscribeOn moves the call off the caller's thread. Results arrive on an IO thread
        // unless the caller adds observeOn.
        return internetBoxApi.setDeviceType(new DeviceTypeRequestBody(deviceKey, deviceType)).subscribeOn(Schedulers.io());
    }
}
