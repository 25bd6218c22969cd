/*
 * Tracks the on/off state of the box's main, guest and scheduler WLAN, reads it from the box
 * through NPClientRetrofitAPIHelper, and reports changes to an OnWLANUpdateListener.
 * startUpdateTask starts one refresh task per WLANEventType. Main WLAN and scheduler are polled
 * every 10 seconds. Guest WLAN is read once when allowed, then kept current by events pushed
 * through NPObserveController. stopUpdateTask ends a task, and each start first stops the earlier
 * task of the same type. Results go into three BaseWLANState objects, which the getters read and
 * which toggleWLAN and setGuestWLAN update after a successful write.
 */
package com.dorvovex.internetbox.controller.settings;

import android.os.Looper;
import android.util.Pair;

import com.dorvovex.internetbox.controller.navigation.NavigationController;
import com.dorvovex.internetbox.http.requests.DetailsType;
import com.dorvovex.internetbox.http.requests.WifiType;
import com.dorvovex.internetbox.http.responses.ControlSchedulesResponse;
import com.dorvovex.internetbox.http.responses.NPEventsObserveResponse;
import com.dorvovex.internetbox.httpclient.NPClientRetrofitAPIHelper;
import com.dorvovex.internetbox.interfaces.InternetBoxResponseListener;
import com.dorvovex.internetbox.model.GuestWLANTimer;
import com.dorvovex.internetbox.model.WLANEventType;
import com.dorvovex.internetbox.model.WiFiDetails;
import com.dorvovex.internetbox.model.wlan.BaseWLANState;
import com.dorvovex.internetbox.model.wlan.GuestWLANState;
import com.dorvovex.internetbox.model.wlan.SchedulerWLANState;
import com.dorvovex.internetbox.model.wlan.WLANState;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.utils.WLANUtils;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.utils.DisposableUtils;
import com.weldenor.commonutilityjava.utils.TimeUtils;
import com.weldenor.homeapi.RetrofitResponseListener;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.ResponseBody;

public class WLANController {

    /**
     * Holds the refresh task for each type passed to startUpdateTask. Removing a key is what ends
     * the interval loops. The maps are synchronized because interval ticks run on io threads.
     */
    private Map<WLANEventType, Disposable> statesUpdaterDisposables;
    /**
     * Holds the request started by the latest tick for each type. A tick uses it to skip starting
     * a new request, and stopUpdateTask uses it to dispose that request.
     */
    private Map<WLANEventType, Disposable> statesDisposables;

    /**
     * Created only after the first guest read completes, and null while no push subscription
     * exists.
     */
    private DisposableObserver<NPEventsObserveResponse.Event> subscriber;
    private Disposable toggleWlanDisposable;
    private Disposable setGuestWlanDisposable;
    private Disposable getGuestWifiDetailsDisposable;

    private WLANState wlanState;
    private GuestWLANState guestWLANState;
    private SchedulerWLANState schedulerWLANState;

    private OnWLANUpdateListener listener;

    public WLANController(OnWLANUpdateListener stateListener) {
        statesUpdaterDisposables = Collections.synchronizedMap(new HashMap<>());
        statesDisposables = Collections.synchronizedMap(new HashMap<>());
        wlanState = new WLANState();
        guestWLANState = new GuestWLANState();
        schedulerWLANState = new SchedulerWLANState();
        listener = stateListener;
    }

    public void startUpdateTask(WLANEventType eventType) {
        stopUpdateTask(eventType);
        Disposable disposable;
        switch (eventType) {
            case GUEST:
                disposable = startGuestWLANStatus()
                        .doOnSubscribe(d -> Log.d(this,"NPObserveController: onSubscribe"))
                        .retryWhen(throwableFlowable -> {
                            // Each error is passed on after one second, which resubscribes the
                            // guest read. The read then starts again from its one-second wait,
                            // with no limit on retries.
                            Log.d(this,"NPObserveController: retryWhen", Looper.myLooper() == Looper.getMainLooper());
                            return throwableFlowable.delay(1, TimeUnit.SECONDS);
                        })
                        .subscribeOn(Schedulers.io())
                        .subscribe(() -> {
                            Log.d(this,"NPObserveController: onComplete", Looper.myLooper() == Looper.getMainLooper());
                            listener.sendResultCode(guestWLANState.getResultCode());
                            // The subscriber is created only here, so pushed events patch a guest
                            // state that has already been read in full.
                            subscriber = createSubscriber();
                            NPObserveController.getInstance().subscribeToEvents(subscriber, NPObserveController.NPEvent.GUEST_WLAN);
                        }, error -> Log.e(this, "NPObserveController Error on updating GUEST WLAN status!", error.getMessage()));
                break;
            case SCHEDULER:
                // Polls at once and then every 10 seconds until stopUpdateTask removes the
                // SCHEDULER key. The first tick may come before the key is put, so it always polls.
                disposable = Observable.interval(0, 10000, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io())
                        .takeWhile(value -> value == 0 || statesUpdaterDisposables.containsKey(WLANEventType.SCHEDULER))
                        .subscribe(value -> {
                            // A new request starts only when notEmitting holds for the previous
                            // one. This keeps a slow reply from overlapping with the next tick.
                            // startSchedulerStatus may return null, and that null is stored as the
                            // entry.
                            if (DisposableUtils.notEmitting(statesDisposables.get(eventType))) {
                                statesDisposables.put(eventType, startSchedulerStatus());
                            }
                        }, error -> Log.e(this, error));
                break;
            default:
                // Every type other than GUEST and SCHEDULER ends up here and is tied to the WLAN
                // key. The takeWhile check therefore looks at WLAN, whatever eventType was passed,
                // from the second tick on, as for SCHEDULER.
                disposable = Observable.interval(0, 10000, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io())
                        .takeWhile(value -> value == 0 || statesUpdaterDisposables.containsKey(WLANEventType.WLAN))
                        .subscribe(value -> {
                            if (DisposableUtils.notEmitting(statesDisposables.get(eventType))) {
                                statesDisposables.put(eventType, startWLANStatus());
                            }
                        }, error -> Log.e(this, error));
                break;
        }
        // The task is put after the switch, so the first interval tick can run before its key
        // exists. This is why the takeWhile checks let value 0 through.
        statesUpdaterDisposables.put(eventType, disposable);
    }

    private DisposableObserver<NPEventsObserveResponse.Event> createSubscriber() {
        return new DisposableObserver<NPEventsObserveResponse.Event>() {
            @Override
            public void onNext(NPEventsObserveResponse.Event event) {
                Log.d(this,"NPObserveController: subscribeToEvents onNext", event);
                // Only events whose handler equals the GUEST_WLAN command are used. Any other
                // event is ignored.
                if (NPObserveController.NPEvent.GUEST_WLAN.getCommand().equals(event.getHandler())) {
                    Boolean enable = event.getEnable();
                    Long activationTimeout = event.getActivationTimeout();

                    // When an event carries neither field, nothing changes and no result code is
                    // sent.
                    if (enable != null || activationTimeout != null) {
                        if (enable != null) {
                            guestWLANState.setOn(enable);
                        }

                        if (activationTimeout != null) {
                            long remainingTime = 0;
                            // A timeout of 0 leaves the remaining time at 0. Any other timeout is
                            // reduced by the current timestamp divided by 1000. For example,
                            // timeout 5000 with timestamp 3,200,000 gives 5000 − 3200 = 1800. A
                            // timeout already past gives a negative value, which is passed on
                            // unchanged.
                            if (activationTimeout != 0) {
                                remainingTime = activationTimeout - (TimeUtils.getCurrentTimestamp() / 1000);
                            }
                            setGuestWLANRemainingTime(remainingTime);
                        }

                        listener.sendResultCode(guestWLANState.getResultCode());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        };
    }

    private Disposable startWLANStatus() {
        // When the app flag is off or the live screen is hidden, no request is made. The tick
        // returns null and the next tick tries again.
        if (!IBAppHolder.getApp().canUpdateWLANStatus() || !NavigationController.isLiveVisible()) {
            return null;
        }
        // Both statuses are requested together. The first result sets the 2 GHz flag and the
        // second sets the 5 GHz flag. If either request fails, the state is left unchanged and the
        // error is only logged.
        return Single.zip(
                NPClientRetrofitAPIHelper.getWlanStatus("wl0"),
                NPClientRetrofitAPIHelper.getWlanStatus("wl1"),
                Pair::new)
                .subscribe(pair -> {
                    boolean wlan2GhzStatus = pair.first.isActive();
                    boolean wlan5GhzStatus = pair.second.isActive();

                    wlanState.setOn2Ghz(wlan2GhzStatus);
                    wlanState.setOn5Ghz(wlan5GhzStatus);
                    listener.sendResultCode(wlanState.getResultCode());
                }, error -> Log.e(this, "Error on updating WLAN status!", error.getMessage()));
    }

    private Completable startGuestWLANStatus() {
        // The value is emitted one second after each subscription, and repeatUntil resubscribes
        // until shouldCheckGuestWLANStatus is true. The filter drops every emission made while the
        // check is false. With results false, false, true, two emissions are dropped, the third
        // requests wlguest2, and the chain then completes.
        return Observable.just(this)
                .delay(1, TimeUnit.SECONDS)
                .repeatUntil(this::shouldCheckGuestWLANStatus)
                .filter(v -> shouldCheckGuestWLANStatus())
                .flatMapSingle(time -> NPClientRetrofitAPIHelper.getWlanStatus("wlguest2"))
                .flatMapCompletable(response -> {
                    guestWLANState.setOn(response.isActive());
                    // The timer is read only while guest WLAN is on. When it is off, the earlier
                    // remaining time is kept.
                    if (guestWLANState.isOn()) {
                        return NPClientRetrofitAPIHelper.getGuestWLANTimer()
                                .doOnSuccess(response1 -> setGuestWLANRemainingTime(response1.getStatus()))
                                .ignoreElement();
                    }
                    return Completable.complete();
                });
    }

    /**
     * Requires the app flag and at least one of the live or internet screens to be visible.
     */
    private boolean shouldCheckGuestWLANStatus() {
        return IBAppHolder.getApp().canUpdateGuestWLANStatus()
                && (NavigationController.isLiveVisible() || NavigationController.isInternetVisible());
    }

    private void setGuestWLANRemainingTime(long remainingTime) {
        // WLANUtils maps the remaining seconds to a GuestWLANTimer. Its ordinal is stored as the
        // timer index, beside the raw seconds.
        GuestWLANTimer guestWLANTimer = WLANUtils.calculateTimerSetting(remainingTime);
        guestWLANState.setTimer(guestWLANTimer.ordinal());
        guestWLANState.setRemainingTime(remainingTime);
    }

    private Disposable startSchedulerStatus() {
        // Unlike startWLANStatus, this does not check which screen is visible.
        if (!IBAppHolder.getApp().canUpdateWLANStatus()) {
            return null;
        }

        return NPClientRetrofitAPIHelper.getWlanControlSchedule()
                .subscribe(response -> {
                    List<ControlSchedulesResponse.ScheduleObject> objects = response.getData().getScheduleObjects();
                    // Only the first schedule object decides the on state. A null or empty list
                    // keeps the previous state, but the result code is still sent.
                    if (objects != null && objects.size() > 0) {
                        schedulerWLANState.setOn(objects.get(0).isEnable());
                    }
                    listener.sendResultCode(schedulerWLANState.getResultCode());
                }, error -> Log.e(this, "Error on updating Scheduler status!", error.getMessage()));
    }

    /**
     * For GUEST, this also withdraws the push subscriber. It disposes both the task and its
     * current request but removes only the task key. The statesDisposables entry stays in place
     * and is tested again by the next start.
     */
    public void stopUpdateTask(WLANEventType eventType) {
        switch (eventType) {
            case GUEST:
                if (subscriber != null) {
                    NPObserveController.getInstance().unsubscribeToEvents(subscriber, NPObserveController.NPEvent.GUEST_WLAN);
                    subscriber = null;
                }
                break;
        }

        DisposableUtils.dispose(statesUpdaterDisposables.get(eventType), statesDisposables.get(eventType));
        statesUpdaterDisposables.remove(eventType);
    }

    /**
     * WLAN and every type other than GUEST and SCHEDULER share wlanState.
     */
    private BaseWLANState getWlanState(WLANEventType type) {
        switch (type) {
            case GUEST:
                return guestWLANState;
            case SCHEDULER:
                return schedulerWLANState;
            default:
                return wlanState;
        }
    }

    public boolean isOn(WLANEventType type) {
        return getWlanState(type).isOn();
    }

    public void setOn(WLANEventType type, boolean on) {
        getWlanState(type).setOn(on);
    }

    public boolean isWlanCombined() {
        return wlanState.isCombined();
    }

    public void setWlanCombined(boolean combined) {
        wlanState.setCombined(combined);
    }

    public WiFiDetails getDetails(WLANEventType type) {
        return getWlanState(type).getDetails();
    }

    /**
     * Returns the index stored by setGuestWLANRemainingTime or setGuestWLAN.
     */
    public int getGuestWLANTimer() {
        return guestWLANState.getIndex();
    }

    public long getGuestRemainingTime() {
        return guestWLANState.getRemainingTime();
    }

    /**
     * Fetches the guest details into guestWLANState. A null responseListener is allowed. On
     * failure, handleFailed is called with true.
     */
    public void getGuestWifiDetails(InternetBoxResponseListener responseListener) {
        getGuestWifiDetailsDisposable = NPClientRetrofitAPIHelper.getWifiDetails(DetailsType.GUEST)
                .subscribe(
                        response -> {
                            guestWLANState.setDetails(response.getWifiDetails(WifiType.GUEST));
                            if (responseListener != null) {
                                responseListener.handleSuccess();
                            }
                        },
                        e -> {
                            if(responseListener != null) {
                                responseListener.handleFailed(true);
                            }
                        });
    }

    public void toggleWLAN(boolean enable) {
        // The combined flag is passed through to choose the request. Only a successful write
        // changes the state and calls onSetWLANSuccess. No result code is sent here, and each call
        // replaces the stored disposable.
        toggleWlanDisposable = NPClientRetrofitAPIHelper.toggleWLAN(isWlanCombined(), enable)
                .subscribe(new RetrofitResponseListener<ResponseBody>(null) {
                    @Override
                    public void onSuccess(ResponseBody data) {
                        WLANController.this.setOn(WLANEventType.WLAN, enable);
                        WLANController.this.listener.onSetWLANSuccess(enable);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        WLANController.this.listener.onSetWLANError();
                    }
                });
    }

    public void setGuestWLAN(boolean enable, int timerIndex) {
        RetrofitResponseListener<ResponseBody> retrofitResponseListener = new RetrofitResponseListener<ResponseBody>() {
            @Override
            public void onSuccess(ResponseBody data) {
                // The state changes only after the box accepts the write. The remaining time is
                // worked out from the chosen timer, not read back from the box.
                guestWLANState.setTimer(enable, timerIndex);
                long remainingTime = WLANUtils.calculateRemainingTimeInSec(GuestWLANTimer.getGuestWLANTimerByIndex(timerIndex));
                guestWLANState.setRemainingTime(remainingTime);
                WLANController.this.listener.onSetGuestWLANSuccess(enable);
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                WLANController.this.listener.onSetGuestWLANError();
            }
        };

        Single<ResponseBody> singleRequest;
        // Enabling sends only the timer request. Disabling sends a toggle-off, and on success
        // setTimer still receives the given timerIndex.
        if (enable) {
            singleRequest = NPClientRetrofitAPIHelper.setGuestWLANTimer(GuestWLANTimer.getGuestWLANTimerByIndex(timerIndex));
        } else {
            singleRequest = NPClientRetrofitAPIHelper.toggleGuestWLAN(false);
        }

        setGuestWlanDisposable = singleRequest.subscribe(retrofitResponseListener);
    }

    /**
     * The set callbacks report the results of writes, and sendResultCode reports state that was
     * polled or pushed.
     */
    public interface OnWLANUpdateListener {
        void onSetGuestWLANSuccess(boolean enable);

        void onSetGuestWLANError();

        void onSetWLANSuccess(boolean enable);

        void onSetWLANError();

        void onGotGuestWLANDetailsSuccess();

        void onGotGuestWLANDetailsError();

        void sendResultCode(SettingsLauncher.ResultCode resultCode);
    }
}
