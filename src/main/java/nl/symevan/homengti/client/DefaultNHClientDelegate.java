/*
 * Fallback delegate that returns one generic device icon for every device type and reports
 * connectivity as local through a Single that succeeds immediately.
 */
package nl.symevan.homengti.client;

import androidx.annotation.DrawableRes;

import io.reactivex.Single;

import nl.symevan.homengti.NHClientDelegate;
import nl.symevan.homengti.R;

public class DefaultNHClientDelegate implements NHClientDelegate {

	@Override
	@DrawableRes
	public int iconForDeviceType(String deviceType) {
		return R.drawable.ic_default_device;
	}

	@Override
	public Single<NHRemoteConnectivityState> checkConnectivity() {
		return Single.just(NHRemoteConnectivityState.NHRemoteConnectivityStateLocal);
	}
}
