/*
 * Sends a device type change for one device key to InternetBoxApi, building the request body from
 * the two strings and subscribing on the RxJava io scheduler so the call starts off the caller's
 * thread.
 */
package nl.symevan.homengti.internal.fulldetailsiconlist;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import nl.symevan.homengti.internal.network.DeviceTypeRequestBody;
import nl.symevan.homengti.internal.network.DeviceTypeResponse;
import nl.symevan.homengti.internal.network.InternetBoxApi;

public class FullDetailsIconListInteractor {

    private final InternetBoxApi internetBoxApi;

    public FullDetailsIconListInteractor(InternetBoxApi internetBoxApi) {
        this.internetBoxApi = internetBoxApi;
    }

    public Observable<DeviceTypeResponse> setDeviceType(String deviceKey, String deviceType) {
        return internetBoxApi
                .setDeviceType(new DeviceTypeRequestBody(deviceKey, deviceType))
                .subscribeOn(Schedulers.io());
    }
}
