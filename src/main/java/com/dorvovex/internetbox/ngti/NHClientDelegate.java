package com.dorvovex.internetbox.ngti;

import io.reactivex.Single;

/**
 * NHClientDelegate is a public interface requiring implementation in order to use some additional
 * framework functionality that is specific to the product requesting the service.
 */
public interface NHClientDelegate {

    /**
     * Returns the drawable icon id for specific offer.
     *
     * @param offer The offer name
     * @return an int drawable icon id.
     */
    int iconForDeviceType(String offer);

    /**
     * Method invoked on the delegate to detect the remote connectivity state.
     *
     * @return The NHRemoteConnectivityState.
     */
    Single<NHRemoteConnectivityState> checkConnectivity();

    /**
     * Remote connectivity state returned by checkConnectivity; the constant names tell local
     * access, access to a different Internetbox and remote access apart.
     */
    enum NHRemoteConnectivityState {
        NHRemoteConnectivityStateNoConnection,
        NHRemoteConnectivityStateLocal,
        NHRemoteConnectivityStateLocalDifferentInternetbox,
        NHRemoteConnectivityStateRemote
    }
}
