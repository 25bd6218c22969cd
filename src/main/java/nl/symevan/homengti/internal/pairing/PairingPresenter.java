/*
 * Runs a pairing session for the pairing screen. startPairing subscribes to the interactor's
 * pairing stream and folds each response into one shared PairingResult. Any result that has not
 * finished queues another poll, until an error, pair or timeout arrives. On a pair, the device is
 * looked up by MAC address and stored in settings before success is reported. Results and errors
 * reach observers through two LiveData that are set and then reset to null. cancelPairing bumps a
 * generation counter and disposes the current subscription, so polls queued by an older session
 * drop out.
 */
package nl.symevan.homengti.internal.pairing;

import android.os.Handler;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

import nl.symevan.homengti.NHClient;
import nl.symevan.homengti.internal.Settings;
import nl.symevan.homengti.internal.network.NHTopologyNode;
import nl.symevan.homengti.internal.network.pairing.SAHPairingResponse;
import nl.symevan.homengti.internal.util.LiveDatas;
import nl.symevan.homengti.internal.util.RxUtils;

public class PairingPresenter extends ViewModel {

  private final NHClient nhClient;
  private final Settings settings;
  private final PairingInteractor interactor;
  /**
   * Holds whichever subscription is current, whether the start, a poll or the device lookup; each
   * new one overwrites it.
   */
  private Disposable disposable;
  /**
   * One instance reused for the presenter's whole life; observers get this same object, so its
   * flags keep changing after delivery.
   */
  private PairingResult pairingResult;
  private final MutableLiveData<PairingResult> loadingResult = LiveDatas.singleObserver();
  private final MutableLiveData<Throwable> loadingError = LiveDatas.singleObserver();
  /**
   * Set by onForceClear; after that pollPairing schedules nothing.
   */
  private boolean cleared;
  /**
   * Raised by every cancelPairing; a posted poll captures the value and runs only if it is still
   * unchanged.
   */
  private int pollGeneration;

  @Inject
  PairingPresenter(NHClient nhClient, Settings settings, PairingInteractor interactor) {
    this.nhClient = nhClient;
    this.settings = settings;
    this.interactor = interactor;
    this.pairingResult = new PairingResult();
  }

  boolean isWLANInstallation() {
    return settings.getExpandType() == Settings.ExpandType.WLAN_EXPAND;
  }

  boolean isCableConnection() {
    return settings.getConnectionType() == Settings.ConnectionType.CABLE_CONNECTION;
  }

  boolean isDynamicPairing() {
    return nhClient.isInteractivePairing();
  }

  /**
   * Both observers stay attached until stopObserve is called with the same owner or, per LiveData
   * rules, the owner is destroyed.
   */
  void observe(LifecycleOwner owner, Observer<PairingResult> result, Observer<Throwable> error) {
    loadingResult.observe(owner, result);
    loadingError.observe(owner, error);
  }

  void stopObserve(LifecycleOwner owner) {
    loadingResult.removeObservers(owner);
    loadingError.removeObservers(owner);
  }

  void startPairing() {
    // Cancelling first disposes any earlier session and clears the result, so calling startPairing
    // twice never leaves two streams writing into pairingResult.
    cancelPairing();
    // Responses pass through RxUtils.delay() and are then handled on the main thread, where the
    // LiveData setValue calls must run.
    disposable = interactor.startPairing()
            .compose(RxUtils.delay())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::processPairingResponse, this::processPairingError);
  }

  void stopPairing() {
    cancelPairing();
  }

  private void getDeviceByMacAddress(String macAddress) {
    disposable = interactor.getDeviceByMacAddress(macAddress)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::pairingSuccess, (t) -> pairingSuccess(null));
  }

  private void processPairingResponse(SAHPairingResponse sahPairingResponse) {
    pairingResult.setPairingResponse(sahPairingResponse);
    // Observers are told of every response, including intermediate ones such as a started event.
    notifyResult();
    // Example: a started event leaves error, paired and timeout false, so another poll is queued;
    // a timeout ends the session with no lookup; a paired event goes on to the MAC lookup. A
    // response with a status but none of the known events keeps the previous flags, so the last
    // decision repeats.
    if (!pairingResult.hasFinishedPairing()) {
      pollPairing();
    } else if (pairingResult.hasPaired()) {
      getDeviceByMacAddress(pairingResult.getMacAddress());
    }
  }

  private void processPairingError(Throwable error) {
    pairingResult.setError(error);
    notifyError(error);
  }

  private void pairingSuccess(NHTopologyNode topologyNode) {
    // The node is stored before notifying, so observers reacting to success already find it in
    // settings.
    settings.setPairedNode(topologyNode);
    pairingResult.setParingSuccess();
    notifyResult();
  }

  PairingResult getPairingResult() {
    return pairingResult;
  }

  private void notifyResult() {
    // Resetting to null straight after means a later observer receives null instead of a stale
    // result, and active observers also get a null right after each value.
    loadingResult.setValue(pairingResult);
    loadingResult.setValue(null);
  }

  private void notifyError(Throwable error) {
    loadingError.setValue(error);
    loadingError.setValue(null);
  }

  /**
   * The poll is posted to a Handler on the calling thread's looper, so it starts after the current
   * callback has returned.
   */
  private void pollPairing() {
    if (!cleared) {
      // Captured so that a poll queued before stopPairing or startPairing is dropped when it
      // finally runs.
      final int generation = pollGeneration;
      new Handler().post(() -> {
        if (generation != pollGeneration) {
          return;
        }
        // Releases the previous, already finished subscription before the reference is replaced.
        RxUtils.dispose(disposable);
        disposable = interactor.pollPairing()
                .compose(RxUtils.delay())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::processPairingResponse, this::processPairingError);
      });
    }
  }

  private void cancelPairing() {
    // Bumped first so any poll already posted sees a new generation and returns.
    pollGeneration++;
    RxUtils.dispose(disposable);
    pairingResult.clean();
  }

  /**
   * Unlike stopPairing this also blocks future polls, though startPairing can still subscribe
   * again.
   */
  public void onForceClear() {
    cleared = true;
    cancelPairing();
  }

  /**
   * Each setter calls clean first, so at most one of paired, timeout, pairingStarted, error and
   * success is true at a time.
   */
  static class PairingResult {
    private boolean paired;
    private boolean timeout;
    private boolean pairingStarted;
    private boolean error;
    private boolean success;
    private String macAddress;

    void clean() {
      paired = false;
      timeout = false;
      pairingStarted = false;
      error = false;
      success = false;
      macAddress = null;
    }

    void setParingSuccess() {
      clean();
      success = true;
    }

    void setPairingResponse(SAHPairingResponse sahPairingResponse) {
      // A null response and a response without a status both count as errors. Events are checked
      // in the order paired, timeout, started, so a response with several events is taken as the
      // first match.
      if (sahPairingResponse != null) {
        if (!sahPairingResponse.hasStatus()) {
          clean();
          error = true;
        } else if (sahPairingResponse.containsEventPaired()) {
          clean();
          paired = true;
          macAddress = sahPairingResponse.getMacAddress();
        } else if (sahPairingResponse.containsEventTimeout()) {
          clean();
          timeout = true;
        } else if (sahPairingResponse.containsEventStarted()) {
          clean();
          pairingStarted = true;
        }
      } else {
        clean();
        error = true;
      }
    }

    void setError(Throwable error) {
      clean();
      this.error = true;
    }

    boolean hasFinishedPairing() {
      // Success is left out on purpose: this only decides whether polling stops.
      return error || paired || timeout;
    }

    boolean hasSuccess() {
      return success;
    }

    boolean hasPaired() {
      return paired;
    }

    boolean hasTimeout() {
      return timeout;
    }

    boolean hasPairingStarted() {
      return pairingStarted;
    }

    boolean hasError() {
      return error;
    }

    String getMacAddress() {
      return macAddress;
    }
  }
}
