/*
 * Sends a rename request for one device, identified by its MAC address, through the internet box
 * API and returns the stream of empty responses.
 */
package nl.symevan.homengti.internal.changename;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import nl.symevan.homengti.internal.network.EmptyResponse;
import nl.symevan.homengti.internal.network.InternetBoxApi;
import nl.symevan.homengti.internal.network.SetDeviceNameRequestBody;

public class ChangeNameInteractor {
    private final InternetBoxApi internetBoxApi;

    public ChangeNameInteractor(InternetBoxApi internetBoxApi) {
        this.internetBoxApi = internetBoxApi;
    }

    public Observable<EmptyResponse> setDeviceName(String mac, String name) {
        // subscribeOn(io) moves the network call off the caller's thread once subscribed; the
        // presenter switches back to the main thread before it touches LiveData.
        return internetBoxApi.setDeviceName(new SetDeviceNameRequestBody(mac, name))
                .subscribeOn(Schedulers.io());
    }
}
