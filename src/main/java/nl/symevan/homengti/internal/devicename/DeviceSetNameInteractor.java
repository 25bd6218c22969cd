/*
 * Renames a device through the box API by wrapping the MAC address and new name in a request body,
 * with the call subscribed on the RxJava IO scheduler.
 */
package nl.symevan.homengti.internal.devicename;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import nl.symevan.homengti.internal.network.EmptyResponse;
import nl.symevan.homengti.internal.network.InternetBoxApi;
import nl.symevan.homengti.internal.network.SetDeviceNameRequestBody;

public class DeviceSetNameInteractor {

    private final InternetBoxApi internetBoxApi;

    public DeviceSetNameInteractor(InternetBoxApi internetBoxApi) {
        this.internetBoxApi = internetBoxApi;
    }

    public Observable<EmptyResponse> setDeviceName(String macAddress, String name) {
        return internetBoxApi.setDeviceName(new SetDeviceNameRequestBody(macAddress, name)).subscribeOn(Schedulers.io());
    }

}
