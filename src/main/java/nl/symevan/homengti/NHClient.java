package nl.symevan.homengti;

import android.app.Activity;
import android.util.Log;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import io.reactivex.Single;

import java.lang.ref.WeakReference;
import java.util.List;

import javax.inject.Inject;

import nl.symevan.homengti.client.DefaultNHClientDelegate;
import nl.symevan.homengti.client.EmptyNHClientListener;
import nl.symevan.homengti.internal.ActivitiesManager;
import nl.symevan.homengti.internal.WlanActivity;
import nl.symevan.homengti.internal.booster.interactor.BoosterStatusProvider;
import nl.symevan.homengti.internal.network.core.NHGatewayConnector;
import nl.symevan.homengti.internal.network.core.NHWLANBoxInfoProvider;

import timber.log.Timber;

@Keep
public class NHClient {

  @VisibleForTesting static final NHClientListener EMPTY_LISTENER = new EmptyNHClientListener();
  static final NHClientDelegate DEFAULT_NHCLIENT_DELEGATE = new DefaultNHClientDelegate();

  /**
   * Held weakly, so a listener with no other strong reference can be collected; getListener then
   * falls back to the empty listener and never returns null.
   */
  private WeakReference<NHClientListener> listener = new WeakReference<>(EMPTY_LISTENER);
  private WeakReference<NHClientDelegate> clientDelegate =
      new WeakReference<>(DEFAULT_NHCLIENT_DELEGATE);
  private NHVersionManager versionManager;
  /**
   * Volatile so the double-checked lock in getInstance publishes a fully constructed instance to
   * other threads.
   */
  private static volatile NHClient instance;
  private String user;
  private String password;

  @Inject NHWLANBoxInfoProvider nhwlanBoxInfoProvider;
  @Inject BoosterStatusProvider boosterStatusProvider;
  @Inject NHGatewayConnector nhGatewayConnector;

  private NHClient() {
  }

  public static NHClient getInstance() {
    // First check avoids locking once created; the second check inside the lock stops two threads
    // from each creating a client.
    if (instance == null) {
      synchronized (NHClient.class) {
        if (instance == null) {
          instance = new NHClient();
          // Runs inside the lock on the first creation only, so the activity side is told about
          // the client exactly once.
          WlanActivity.onNHClientCreated(instance);
        }
      }
    }
    return instance;
  }

  public NHClientListener getListener() {
    NHClientListener clientListener = listener.get();

    if (clientListener == null) {
      clientListener = EMPTY_LISTENER;
    }
    return clientListener;
  }

  public void setListener(NHClientListener listener) {
    // Stored weakly; the caller must keep its own strong reference or callbacks silently go to the
    // empty listener.
    this.listener = new WeakReference<>(listener);
  }

  public boolean isInteractivePairing() {
    // All feature checks return false until updateGatewayCredentialsWithUserName has created the
    // version manager.
    return versionManager != null && versionManager.wlanBoxSmartPairingSupported();
  }

  public NHClientDelegate getClientDelegate() {
    NHClientDelegate delegate = clientDelegate.get();
    if (delegate == null) {
      delegate = DEFAULT_NHCLIENT_DELEGATE;
    }

    return delegate;
  }

  public void setClientDelegate(NHClientDelegate clientDelegate) {
    // Stored weakly like the listener; once collected, the default delegate is used instead.
    this.clientDelegate = new WeakReference<>(clientDelegate);
  }

  public boolean wlanSetupSupported() {
    return versionManager != null && versionManager.wlanSetupSupported();
  }

  public boolean boosterSetupSupported() {
    return versionManager != null && versionManager.boosterSetupSupported();
  }

  public boolean deviceListFlowSupported() {
    return versionManager != null && versionManager.deviceListFlowSupported();
  }

  public boolean wlanTestFlowSupported() {
    return versionManager != null && versionManager.wlanTestFlowSupported();
  }

  public boolean internetBoxLEDStatusSupported() {
    return versionManager != null && versionManager.internetBoxLEDStatusSupported();
  }

  public String getFrameworkVersion() {

    return "1.39.0";
  }

  /**
   * Update the gateway credentials. Should be called when the App changes the credentials and when
   * the internetbox gateway version has changed.
   *
   * @param userName Username, "root" or "owner" when connected to the internetBox (retrieved using
   *     MSG_GET_USER_TYPE with the App)
   * @param password Optional password only when connected to the internetbox, empty when
   *     connected remote such that additional room for 401 handling will be handled.
   * @param gatewayType InternetBox type retrieved using the MSG_VIRTUAL_GATEWAY_INFO flow with the
   *     App.
   * @param gatewayVersion InternetBox software version retrieved using the MSG_VIRTUAL_GATEWAY_INFO
   *     flow with the App.
   */

  public void updateGatewayCredentialsWithUserName(String userName, String password,
      NHGatewayType gatewayType, String gatewayVersion) {
    this.user = userName;
    this.password = password;
    // Replaced on every call, so feature support always reflects the most recent gateway type and
    // version.
    versionManager = new NHVersionManager(gatewayType, gatewayVersion);
  }

  @Nullable
  public String getUser() {
    return user;
  }

  @Nullable
  public String getPassword() {
    return password;
  }

  public NHGatewayType getGatewayType() {
    if (versionManager != null) {
      return versionManager.getGatewayType();
    }

    // Before credentials are set, the client reports InternetBox2 as the gateway type.
    return NHGatewayType.NHGatewayTypeInternetBox2;
  }

  /**
   * Launch the framework application on top of the given activity. After this function is called at
   * least Activity.launchCallback(flow, errorType, stayConnected) has to be called.
   * @param activity Activity that should push new activity for onboarding
   */
  public void launch(Activity activity) {
    WlanActivity.launch(activity);
  }

  /**
   * Close all framework activities.
   */
  public void close() {
    ActivitiesManager.closeAll();
  }

  /**
   * Launch the booster setup flow on top of the given activity. After this function is called at
   * least Activity.launchCallback(flow, errorType, stayConnected) has to be called.
   * @param activity Activity that should push new activity for booster setup
   */
  public void launchBoosterSetup(Activity activity) {
    WlanActivity.launchBoosterInstallation(activity);
  }

  /**
   * Close all framework created activities.
   */
  public void cancelBoosterSetup() {
    ActivitiesManager.closeAll();
  }
  /**
   * Launch the device list flow on top of the given activity. After this function is called at
   * least Activity.launchCallback(flow, errorType, stayConnected) or
   * .launchCallback(flow, errorType, stayConnected, hostToConnect) has to be called to start the
   * actual registration flow.
   * @param activity Activity that should push new activity for device list flow
   */
  public void launchDeviceList(Activity activity) {
    WlanActivity.launchDeviceList(activity);
  }

  /**
   * Close all framework created activities.
   */
  public void cancelDeviceList() {
    ActivitiesManager.closeAll();
  }

  /**
   * Launch the wlan test flow on top of the given activity. After this function is called at
   * least Activity.launchCallback(flow, errorType, stayConnected), in case a registration flow was
   * triggered from within the framework. Normally no error state is propagated since the
   * registration of the state will be tried to be continued without error.
   * @param activity Activity that should push new activity for wlan test flow
   */
  public void launchWlanTest(Activity activity) {
    WlanActivity.launchWlanTest(activity);
  }

  /**
   * Close all framework created activities.
   */
  public void cancelWlanTest() {
    ActivitiesManager.closeAll();
  }

  /**
   * Register a logging class to get all log statements printed from the framework.
   *
   * @param logger Tree to write logs
   */
  public void registerClientLogger(Timber.Tree logger) {
    // Checking the forest first keeps the same tree from being planted twice and logging every
    // line twice.
    if (Timber.forest().contains(logger)) {
      Log.d("NHClient", "Logger already registered");
    } else {
      Timber.plant(logger);
    }
  }

  /**
   * Notify the framework about a remote tunnel change state. Should be called every time a remote
   * connection became possible or was closed after connection.
   *
   * @param port local port the remote tunneling opens
   */
  public void remoteAccessStateChanged(int port) {
    // Relies on members having been injected; before injection this field is null.
    nhGatewayConnector.remoteAccessStateChanged(port);
  }

  public Single<List<NHWLANBoxInfo>> checkWLANBoxInfo() {
    return nhwlanBoxInfoProvider.checkWLANBoxInfo();
  }

  public Single<NHBoosterStatus> checkBoosterStatus() {
    return boosterStatusProvider.checkBoosterStatus();
  }
}
