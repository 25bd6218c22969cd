/*
 * Fallback delegate that reports a local connectivity state at once and gives every device type
 * the same default icon, ignoring the argument.
 */
package com.dorvovex.internetbox.ngti.client;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.NHClientDelegate;

import io.reactivex.Single;

public class DefaultNHClientDelegate implements NHClientDelegate {

    @Override
    public Single<NHRemoteConnectivityState> checkConnectivity() {
        // Emits one value with no actual check.
        return Single.just(NHRemoteConnectivityState.NHRemoteConnectivityStateLocal);
    }

    @Override
    public int iconForDeviceType(String deviceType) {
        return R.drawable.ic_default_device;
    }
}
