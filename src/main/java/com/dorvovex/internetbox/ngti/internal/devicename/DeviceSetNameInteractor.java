/*
 * Sends a rename request for a device, identified by its MAC address, through InternetBoxApi and
 * returns the result as a Single.
 */
package com.dorvovex.internetbox.ngti.internal.devicename;

import com.dorvovex.internetbox.ngti.internal.network.EmptyResponse;
import com.dorvovex.internetbox.ngti.internal.network.InternetBoxApi;
import com.dorvovex.internetbox.ngti.internal.network.SetDeviceNameRequestBody;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

public class DeviceSetNameInteractor {
    private final InternetBoxApi internetBoxApi;

    public DeviceSetNameInteractor(InternetBoxApi internetBoxApi){
        this.internetBoxApi = internetBoxApi;
    }

    /**
     * subscribeOn(Schedulers.io()) moves the request off the caller's thread, so callers only need
     * to choose the thread they observe the result on.
     */
    public Single<EmptyResponse> setDeviceName(String macAddress, String deviceName) {
        return internetBoxApi.setDeviceName(new SetDeviceNameRequestBody(macAddress, deviceName)).subscribeOn(Schedulers.io());
    }
}
