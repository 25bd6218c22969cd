package nl.symevan.homengti;

import androidx.annotation.DrawableRes;
import androidx.annotation.Keep;

import io.reactivex.Single;

/**
 * Kept so the host app's implementation keeps matching these method names after shrinking.
 */
@Keep
public interface NHClientDelegate {
  /** Reflects the different connectivity states we support. **/
  @Keep
  enum NHRemoteConnectivityState {
    /** The app is not connected to the internet at all, so remote connectivity is not possible at all. **/
    NHRemoteConnectivityStateNoConnection,

    /** The app is connected to the internetbox locally. **/
    NHRemoteConnectivityStateLocal,

    /** The app is connected to a different internetbox locally. **/
    NHRemoteConnectivityStateLocalDifferentInternetbox,

    /** The app is not connected to the internetbox locally, so only remote connectivity is possible. **/
    NHRemoteConnectivityStateRemote
  }

  /**
   * @param deviceType ssdp deviceType
   * @return returns drawable resource id, offering a default icon,
   * since this information is not available in framework.
   */
  @DrawableRes int iconForDeviceType(String deviceType);

  /**
   * Check the connectivity status of the app.
   *
   * @return Single storing the connectivity status
   */
  Single<NHClientDelegate.NHRemoteConnectivityState> checkConnectivity();
}
