/*
 * Drives the pairing flow for one screen and publishes its progress through two LiveData streams,
 * one for results and one for errors. startPairing subscribes to the interactor's start call. Each
 * response updates the shared PairingResult and is pushed to observers, and while the result is
 * not finished another poll is posted on the main-thread handler, so the loop runs until an error,
 * a pairing or a timeout. A paired response triggers a device lookup by MAC address, whose node is
 * stored in Settings before success is reported. The single disposable, the handler queue and the
 * PairingResult are shared by every step, and cancelPairing resets all three.
 */
package com.dorvovex.internetbox.ngti.internal.pairing;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import com.dorvovex.internetbox.ngti.NHClient;
import com.dorvovex.internetbox.ngti.internal.Settings;
import com.dorvovex.internetbox.ngti.internal.network.NHTopologyNode;
import com.dorvovex.internetbox.ngti.internal.network.pairing.SAHPairingResponse;
import com.dorvovex.internetbox.ngti.internal.util.LiveDatas;
import com.dorvovex.internetbox.ngti.internal.util.RxUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class PairingPresenter extends ViewModel {
    private final MutableLiveData<PairingResult> loadingResult = LiveDatas.singleObserver();
    private final MutableLiveData<Throwable> loadingError = LiveDatas.singleObserver();
    private final Settings settings;
    private final PairingInteractor interactor;
    private NHClient nhClient;
    /**
     * Holds only the latest subscription: start, poll and device lookup each overwrite it, and
     * cancelPairing disposes whichever one is current.
     */
    private Disposable disposable;
    private boolean cleared;
    private PairingResult pairingResult;
    /**
     * Bound to the main looper, like the observeOn calls, so queued polls and Rx callbacks change
     * the shared fields on the same thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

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

    void observe(LifecycleOwner lifecycleOwner, Observer<PairingResult> resultObserver, Observer<Throwable> errorObserver) {
        loadingResult.observe(lifecycleOwner, resultObserver);
        loadingError.observe(lifecycleOwner, errorObserver);
    }

    void stopObserve(LifecycleOwner lifecycleOwner) {
        loadingResult.removeObservers(lifecycleOwner);
        loadingError.removeObservers(lifecycleOwner);
    }

    /**
     * Cancels any running flow first, so calling it again (as the retry dialog buttons do)
     * restarts from a clean PairingResult instead of adding a second subscription.
     */
    void startPairing() {
        cancelPairing();
        disposable = interactor.startPairing()
                .compose(RxUtils.delay())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(pairingResponse -> processPairingResponse(pairingResponse),
                        error -> processPairingError(error));
    }

    void stopPairing() {
        cancelPairing();
    }

    /**
     * Both a found node and a failed lookup end in pairingSuccess; on failure null is stored as
     * the paired node.
     */
    private void getDeviceByMacAddress(String macAddress) {
        disposable = interactor.getDeviceByMacAddress(macAddress)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::pairingSuccess, it -> pairingSuccess(null));
    }

    /**
     * The result is published for every response, intermediate ones included, before deciding what
     * comes next. Example: a started event leaves hasFinishedPairing false and schedules a poll; a
     * timeout finishes with no lookup; a paired event finishes and starts the MAC lookup.
     */
    private void processPairingResponse(SAHPairingResponse sahPairingResponse) {
        pairingResult.setPairingResponse(sahPairingResponse);
        notifyResult();
        if (!pairingResult.hasFinishedPairing()) {
            pollPairing();
        } else {
            if (pairingResult.hasPaired()) {
                getDeviceByMacAddress(pairingResult.getMacAddress());
            }
        }
    }

    private void processPairingError(Throwable error) {
        pairingResult.setError(error);
        notifyError(error);
    }

    private void pairingSuccess(NHTopologyNode topologyNode) {
        settings.setPairedNode(topologyNode);
        pairingResult.setParingSuccess();
        notifyResult();
    }

    PairingResult getPairingResult() {
        return pairingResult;
    }

    /**
     * Resetting to null right after the real value keeps the stream from holding the last result,
     * so an observer that registers later is not replayed it.
     */
    private void notifyResult() {
        loadingResult.setValue(pairingResult);
        loadingResult.setValue(null);
    }

    private void notifyError(Throwable error) {
        loadingError.setValue(error);
        loadingError.setValue(null);
    }

    /**
     * Running the resubscription through the handler lets the current subscriber callback return
     * before its disposable is replaced, and lets cancelPairing drop a queued poll with
     * removeCallbacksAndMessages. The cleared check ends the loop after onForceClear.
     */
    private void pollPairing() {
        if (!cleared) {
            handler.post(() -> {
                RxUtils.dispose(disposable);
                disposable = interactor.pollPairing()
                        .compose(RxUtils.delay())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(pairingResponse -> processPairingResponse(pairingResponse),
                                error -> processPairingError(error));
            });
        }
    }

    /**
     * Queued polls are removed before disposing, so none can subscribe afterwards; cleaning the
     * result means a restart begins with no flags set.
     */
    private void cancelPairing() {
        handler.removeCallbacksAndMessages(null);
        RxUtils.dispose(disposable);
        pairingResult.clean();
    }

    public void onForceClear() {
        cleared = true;
        cancelPairing();
    }

    /**
     * Every setter calls clean first, so at most one outcome flag is true at a time and macAddress
     * is non-null only while paired.
     */
    static class PairingResult {

        private boolean error;
        private boolean pairingStarted;
        private boolean success;
        private boolean paired;
        private boolean timeout;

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

        /**
         * A null response or one without a status becomes an error. With a status, events are
         * checked in the order paired, timeout, started, so a response carrying both paired and
         * timeout counts as paired; a status with none of them leaves the previous state
         * untouched.
         */
        void setPairingResponse(SAHPairingResponse sahPairingResponse) {
            if (sahPairingResponse != null) {
                if (!sahPairingResponse.hasStatus()) {
                    clean();
                    error = true;
                } else {
                    if (sahPairingResponse.containsEventPaired()) {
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

        /**
         * Only the three terminal states count; success is set after the loop has already stopped.
         */
        boolean hasFinishedPairing() {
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
