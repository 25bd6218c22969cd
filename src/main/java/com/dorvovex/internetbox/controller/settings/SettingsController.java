/*
 * Pairs the app with the box's settings service: it signs in as admin when needed, registers a
 * user for this phone on the box, stores that user's credentials and logs in with them to get an
 * authorized session. Control enters through tryConnect, which either starts an admin login whose
 * result arrives on settingsHandler or goes straight to createPCBUserIfNeeded. That method removes
 * any user already registered under this phone's ID, checks for a free slot, adds a new user and
 * saves its session; loginAfterConnect then runs the login Completable and sends the device info
 * requests. Unpairing removes the box user, notifies observers, clears sessions and provider, and
 * marks the app unpaired. Most async steps keep their Disposable in a field and dispose the
 * previous one before starting, so a repeated call replaces the earlier request.
 */
package com.dorvovex.internetbox.controller.settings;

import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.Pair;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.WelcomeActivity;
import com.dorvovex.internetbox.appdata.AppDataManager;
import com.dorvovex.internetbox.controller.BasicController;
import com.dorvovex.internetbox.http.responses.APServiceInfoResponse;
import com.dorvovex.internetbox.http.responses.NPDeviceInfoResponse;
import com.dorvovex.internetbox.httpclient.HttpConnectionData;
import com.dorvovex.internetbox.httpclient.InternetBoxPasswordClient;
import com.dorvovex.internetbox.httpclient.NPClientRetrofitAPIHelper;
import com.dorvovex.internetbox.httpclient.listeners.APInfoIPListener;
import com.dorvovex.internetbox.httpclient.listeners.BehindNATListener;
import com.dorvovex.internetbox.httpclient.listeners.WANInfoListener;
import com.dorvovex.internetbox.interfaces.InternetBoxResponseListener;
import com.dorvovex.internetbox.model.DeviceInfo;
import com.dorvovex.internetbox.model.Handset;
import com.dorvovex.internetbox.model.PCBUser;
import com.dorvovex.internetbox.model.Session;
import com.dorvovex.internetbox.utils.AuthenticationResult;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.utils.MobileUtils;
import com.dorvovex.internetbox.utils.NavigationUtils;
import com.dorvovex.internetbox.utils.RuleNotificationManager;
import com.dorvovex.internetbox.utils.TextUtils;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.http.HttpStatus;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.utils.DisposableUtils;
import com.weldenor.homeapi.RetrofitException;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import retrofit2.Response;

public class SettingsController extends BasicController {
    /**
     * Kept only in memory by setBehindCGNAT; saveBehindNAT also persists it, and
     * sendDeviceInfoRequests restores it from AppDataManager when no NP request can be sent.
     */
    protected boolean isBehindCGNAT;
    /**
     * Starts true and goes back to true whenever the AP status is not checked or fails (no
     * provider, not a Stargate device, remote access, request error); only a successful
     * getFirstAPStatus response can make it false.
     */
    private boolean SGv1APon = true;
    private Handler settingsHandler;

    public SettingsController() {
        // The no-argument Handler binds to the Looper of the thread that constructs the
        // controller, so admin login results are handled on that thread.
        settingsHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                Log.d(this, "SettingsHandler", msg);
                // A successful admin login marks the provider's box Wi-Fi as paired and continues
                // to user creation; ACTION_ERROR becomes a communication problem, and a failed or
                // cancelled login asks for the password again.
                if (SettingsLauncher.ResultCode.LOGIN_SUCCESS.equalsMessage(msg)) {
                    DeviceInfo deviceInfo = app.getInternetProvider();
                    if (deviceInfo != null) {
                        deviceInfo.setPairedInternetBoxWifi(true);
                    }
                    createPCBUserIfNeeded();
                } else if (SettingsLauncher.ResultCode.ACTION_ERROR.equalsMessage(msg)) {
                    handleCommunicationProblem();
                } else if (SettingsLauncher.ResultCode.ACTION_FAILED.equalsMessage(msg) ||
                        SettingsLauncher.ResultCode.ACTION_CANCEL.equalsMessage(msg)) {
                    handlePasswordNeeded();
                }
            }
        };
    }

    @Override
    public void init() {
        super.init();
        // Runs after the base init so the stored voip credentials, if any, become the app's voip
        // session on start.
        createVoipSession();
    }

    @Override
    public void disconnect() {
        // Besides dropping the admin session, clearVoipSession wipes the stored voip credentials
        // and the paired flag, so isPaired returns false afterwards.
        app.clearAdminSession();
        clearVoipSession();
    }

    public void onSessionAuthorized() {
        notifyObserversOnUIThread(EventType.AUTHORIZED);
    }

    public void showUnpairNotice() {
        // Both notices run the same doUnpair when the user confirms.
        IBAppHolder.getDialogAPI().showUnpairNotice(view ->
                doUnpair());
    }

    public void showUnpairNoticeFromAnotherGateway() {
        IBAppHolder.getDialogAPI().showUnpairAnotherGatewayNotice(view ->
                doUnpair());
    }

    private Disposable unpairAppDisposable;
    /**
     * Delay in milliseconds between showing the progress dialog and starting the unpair.
     */
    private final int UNPAIR_APP_DELAY = 300;

    private void doUnpair() {
        IBAppHolder.getDialogAPI().showPleaseWaitProgress();
        // Disposing the previous delay means repeated confirmations restart the 300 ms wait
        // instead of starting a second unpair.
        DisposableUtils.dispose(unpairAppDisposable);
        unpairAppDisposable = Observable.just(this)
                .delay(UNPAIR_APP_DELAY, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(a -> unpairAppAfterDelay(),
                        throwable -> Log.e(this, throwable));
    }

    private void unpairAppAfterDelay() {
        IBAppHolder.getApp().unpairApp(new InternetBoxResponseListener() {
            @Override
            public void handleSuccess() {
                // Success and failure end the same way, so the user always lands on
                // WelcomeActivity with the activity stack cleared, whether or not the box accepted
                // the unpair.
                TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_Logout));
                NavigationUtils.changeActivityClearAll(WelcomeActivity.class);
            }

            @Override
            public void handleFailed(boolean badResponse) {
                handleSuccess();
            }
        });
    }

    @Override
    public void unpair(InternetBoxResponseListener listener) {
        // Stops any connect attempt and cancels every in-flight login, user and device-info
        // request so none of them can finish after the unpair and pair the app again.
        clearConnecting();
        DisposableUtils.dispose(loginAfterConnectDisposable, senderDisposable, addUserDisposable,
                removePCBUserDisposable, checkIfFreePCBUserDisposable);

        // Removing the box-side user needs an admin session; without one only local state is
        // cleared. A failed removal still goes on to the local cleanup.
        if (app.isAuthorizedAsAdmin()) {
            removePCBUser(new InternetBoxResponseListener() {
                @Override
                public void handleSuccess() {
                    handleUnpairSuccess(listener);
                }

                @Override
                public void handleFailed(boolean badResponse) {
                    handleSuccess();
                }
            });
        } else {
            handleUnpairSuccess(listener);
        }
    }

    private void handleUnpairSuccess(InternetBoxResponseListener listener) {
        // Observers hear UNPAIRED first, then the sessions are cleared, then setPaired(false)
        // clears the provider and refreshes availability, and only then is the caller told.
        notifyObservers(EventType.UNPAIRED);
        disconnect();
        setPaired(false);
        listener.handleSuccess();
    }

    @Override
    public boolean isPaired() {
        // The flag is written only by saveVoipSession (true) and clearVoipSession (false);
        // setPaired below does not touch it.
        return AppDataManager.getInstance().isSettingsPaired();
    }

    public void setPaired(boolean configured) {
        // True sets the provider and, for Stargate-type pairings, starts the NAS disk listing and
        // DLNA check; false clears the provider. Either way availability is recomputed.
        if (configured) {
            setProvider();
            // A NAS that turned active before the box's pairing ended skipped its disks and DLNA then.
            if (DeviceInfo.isPairedWithStargateType()) {
                IBAppHolder.getNASController().getRootDirectoryList();
                IBAppHolder.getNASController().startDLNAPathsCheck();
            }
        } else {
            clearProvider();
        }
        updateAvailable();
    }

    public void clearProvider() {
        // Removes the stored provider and also resets the box Wi-Fi pairing flag on the provider
        // object the app still holds.
        AppDataManager.getInstance().clearProvider();
        DeviceInfo info = app.getInternetProvider();
        if (info != null) {
            info.setPairedInternetBoxWifi(false);
        }
    }

    @Override
    public boolean isAvailable() {
        // Both conditions must hold: a route for NP requests and an authorized session.
        return app.canSendNPRequests() && app.isAuthorized();
    }

    @Override
    protected void tryConnect() {
        Log.d(this, "tryConnect");
        // When not paired, an admin login is needed to create a user: it starts only if an admin
        // password is stored, and its result comes to settingsHandler. When paired, the flow goes
        // straight to the user check, which logs in with the stored voip user.
        if (!isPaired()) {
            if (app.getAdminPassword() != null) {
                setConnecting(true);
                app.loginAsAdmin(settingsHandler);
            } else {
                handlePasswordNeeded();
            }
        } else {
            setConnecting(true);
            createPCBUserIfNeeded();
        }
    }

    public Single<List<PCBUser>> getSmartVoiceUsers() {
        return NPClientRetrofitAPIHelper.getPCBUsers(true);
    }

    public interface SmartVoiceUsersListener {

        void handleUsersLoaded(List<PCBUser> response);

        void handleError(Throwable error);
    }

    private Disposable getSmartVoiceUsersDisposable;

    /**
     * retry(3) resubscribes after up to three failures, so at most four requests are made before
     * handleError. With no route for NP requests, the listener gets a RuntimeException at once. No
     * observeOn is applied, so callbacks run on whatever thread the Single emits on.
     */
    public void loadSmartVoiceUsers(final SmartVoiceUsersListener listener) {
        if (app.canSendNPRequests()) {
            DisposableUtils.dispose(getSmartVoiceUsersDisposable);
            getSmartVoiceUsersDisposable = getSmartVoiceUsers()
                    .retry(3)
                    .subscribe(userList -> {
                        Log.d(this, "loadSmartVoiceUsers success");
                        listener.handleUsersLoaded(userList);
                    }, error -> {
                        Log.d(this, "loadSmartVoiceUsers error", error);
                        listener.handleError(error);
                    });
        } else {
            listener.handleError(new RuntimeException("Trying to send request without " +
                    "session or remote access"));
        }
    }

    private Disposable checkIfFreePCBUserDisposable;

    private void createPCBUserIfNeeded() {
        Log.d(this, "createPCBUserIfNeeded");
        // There are three cases: no stored voip user means one must be created, which needs admin;
        // a stored but unauthorized user is logged in when requests can be sent; otherwise the
        // connection is already complete.
        if (AppDataManager.getInstance().getVoipUser() == null) {
            if (app.isAuthorizedAsAdmin()) {
                setConnecting(true);
                // Any user already registered under this phone's unique ID is removed first, and a
                // failed removal is treated as success, so the free-slot check and the add always
                // follow.
                removePCBUser(new InternetBoxResponseListener() {
                    @Override
                    public void handleSuccess() {
                        int userLimit;
                        // The slot limit is 4 on a Starlink network and 10 otherwise. The Maybe
                        // has three outcomes: a value adds the user, an error is a communication
                        // problem, and empty completion, meaning no free slot under that limit,
                        // calls handleNoFreeUsers.
                        if (app.isStarlinkNetwork()) {
                            userLimit = 4;
                        } else {
                            userLimit = 10;
                        }
                        DisposableUtils.dispose(checkIfFreePCBUserDisposable);
                        checkIfFreePCBUserDisposable = NPClientRetrofitAPIHelper.checkIsFreePCBUser(true, userLimit)
                                .subscribe(users -> addPCBUser(),
                                        error -> handleCommunicationProblem(),
                                        () -> handleNoFreeUsers());
                    }

                    @Override
                    public void handleFailed(boolean badResponse) {
                        handleSuccess();
                    }
                });
            } else {
                handlePasswordNeeded();
            }
        } else if (!app.isAuthorizedAsVoip()) {
            if (app.canSendNPRequests()) {
                loginAfterConnect();
            } else {
                handleCommunicationProblem();
            }
        } else {
            handleConnectSuccess();
        }
    }

    private Disposable addUserDisposable;

    private void addPCBUser() {
        // The username is the phone's unique ID, the same ID removePCBUser uses by default, so the
        // next pairing from this phone removes this user first. The password is random and the
        // user gets the "http" and "smartvoice" groups.
        String username = MobileUtils.getMobileUniqueID(app);
        String password = TextUtils.generateRandomPassword();
        if (app.isDevMode()) {
            Log.d(this, "smartvoice generated credentials: username: " + username);
        }
        String name = MobileUtils.getMobileName();
        PCBUser user = new PCBUser(username, password, name, new ArrayList<>(Arrays.asList("http", "smartvoice")));
        DisposableUtils.dispose(addUserDisposable);
        addUserDisposable = NPClientRetrofitAPIHelper.addPCBUser(user)
                .subscribe(() -> {
                    // saveVoipSession stores the credentials, sets the paired flag and starts the
                    // voip login; setPaired(true) then sets the provider.
                    saveVoipSession(user);
                    setPaired(true);
                }, error -> {
                    handleCommunicationProblem();
                });
    }

    public void createVoipSession() {
        // Restores the session only when the paired flag is stored and both credentials are
        // present; otherwise the app's current voip session is left unchanged.
        if (isPaired()) {
            String username = AppDataManager.getInstance().getVoipUser();
            String password = AppDataManager.getInstance().getVoipPassword();
            if (username != null && password != null) {
                app.setVoipSession(new Session(username, password));
            }
        }
    }

    public void saveVoipSession(PCBUser pcbUser) {
        Session session = new Session(pcbUser.getName(), pcbUser.getPassword());
        AppDataManager.getInstance().saveVoipSession(session);
        AppDataManager.getInstance().setSettingsPaired(true);
        // Persisting first means the paired flag and credentials survive a restart even if the
        // following login fails.
        prepareVoipSession(session);
    }

    public void clearVoipSession() {
        // Clears the in-memory session, the stored credentials and the paired flag together.
        app.setVoipSession(null);
        AppDataManager.getInstance().removeVoipSession();
        AppDataManager.getInstance().setSettingsPaired(false);
    }

    private void prepareVoipSession(Session voipSession) {
        Log.v(this, "prepareVoipSession", voipSession.getUsername());
        // set session but NOT the user or the device info
        app.setVoipSession(voipSession);
        loginAfterConnect();
    }

    private Disposable loginAfterConnectDisposable;

    private void loginAfterConnect() {
        Log.d(this, "loginAfterConnect");
        // A chain that is still running makes this call a no-op, so overlapping calls start one
        // login. The login waits 1000 ms on the computation scheduler; on success the device info
        // requests are sent, and connect success is reported only while a connect attempt is under
        // way.
        if (DisposableUtils.notEmitting(loginAfterConnectDisposable)) {
            Log.d(this, "loginAfterConnect start");
            loginAfterConnectDisposable = Completable.timer(1000, TimeUnit.MILLISECONDS, Schedulers.computation())
                    .andThen(loginAsVoip())
                    .subscribe(() -> {
                        Log.d(this, "prepareVoipSession loginAsVoipDelayed success");
                        sendDeviceInfoRequests();
                        if (isConnecting()) {
                            this.handleConnectSuccess();
                        }
                    } ,error -> {
                        Log.d(this, "prepareVoipSession loginAsVoipDelayed error:", error);
                        handleCommunicationProblem();
                    });
        }
    }

    private Completable loginCompletable;

    /**
     * synchronized and the cached field make callers get the same Completable instance until a run
     * reaches a terminal step that sets the field back to null, after which the next call builds a
     * fresh chain.
     */
    private synchronized Completable loginAsVoip() {
        if (loginCompletable == null) {
            Log.d(this, "loginAsVoip start");
            loginCompletable = Maybe
                    .fromCallable(app::getVoipSession)
                    .subscribeOn(Schedulers.computation())
                    .observeOn(Schedulers.computation())
                    .flatMap(voipSession -> { //don't relogin if we know that we logged in to prevent sending multiple login requests
                        if (voipSession != null && app.canSendNPRequests() && voipSession.isAuthorized()) {
                            return Maybe.empty();
                        }
                        return Maybe.just(voipSession);
                    })
                    .flatMapSingleElement(voipSession ->
                            NPClientRetrofitAPIHelper.login(voipSession.getUsername(), voipSession.getPassword()))
                    .map(loginResponse -> {
                        // A non-200 login reply is turned into a RetrofitException so the retry
                        // and error steps below can test whether it was unauthorized.
                        if (loginResponse.code() != HttpStatus.OK.code()) {
                            throw RetrofitException.httpError(loginResponse);
                        }
                        return loginResponse;
                    })
                    .retryWhen(errors -> errors.zipWith(Flowable.range(1, 3), (error, i) -> new Pair<>(error, i))
                            .flatMapSingle(pair -> {
                                if (pair.second < 3 && pair.first instanceof RetrofitException && ((RetrofitException) pair.first).isResponseUnauthorized()) {
                                    return Single.timer(3000, TimeUnit.MILLISECONDS, Schedulers.computation());
                                }
                                return Single.error(pair.first);
                            }))
                    .map(AuthenticationResult::build)
                    .observeOn(Schedulers.computation())
                    .flatMapCompletable(authenticationResult -> {
                        // Only a successful authentication with a voip session still present is
                        // handed to the app and clears the cache; anything else ends in an error.
                        Session voipSession = app.getVoipSession();
                        if (voipSession != null && authenticationResult != null && authenticationResult.successfullyAuthenticated()) {
                            app.handleAuthorizationSession(voipSession, authenticationResult);
                            loginCompletable = null;
                            Log.d(this, "loginAsVoip clean");
                            return Completable.complete();
                        }
                        return Completable.error(new RuntimeException("handleVoipAuthorSuccess error"));
                    })
                    .onErrorResumeNext(throwable -> {
                        // An unauthorized error outside the installation wizard, in dev mode or on
                        // SDK 28 or lower, goes to handleSmartVoiceUserDisabled, whose first
                        // callback completes the chain and second fails it. Every other error
                        // clears the cache and is passed on.
                        if (throwable instanceof RetrofitException && ((RetrofitException) throwable).isResponseUnauthorized() &&
                                !NavigationUtils.isInstallationWizardView() && (app.isDevMode() || Build.VERSION.SDK_INT <= 28)) {
                            return Completable.create(emitter ->
                                    app.handleSmartVoiceUserDisabled(() -> {
                                        loginCompletable = null;
                                        Log.e(this, "loginAsVoip clean");
                                        emitter.onComplete(); //silently finish without info about new user
                                    }, () -> {
                                        loginCompletable = null;
                                        Log.e(this, "loginAsVoip clean");
                                        emitter.onError(new RuntimeException("handleSmartVoiceUserDisabled error"));
                                    }));
                        } else {
                            loginCompletable = null;
                            Log.e(this, "loginAsVoip clean");
                            return Completable.error(throwable);
                        }
                    });
        }
        return loginCompletable;
    }

    /**
     * Returns the same login chain without loginAfterConnect's one-second delay or its follow-up
     * device info requests and connect-success report.
     */
    public Completable loginAsVoipImediatelly() {
        Log.e(this, "loginAsVoipImediatelly start");
        return loginAsVoip();
    }

    @Override
    protected boolean checkIfRetryConnect() {
        // Retrying a connection also needs a stored admin password, since an unpaired retry starts
        // with an admin login.
        return super.checkIfRetryConnect() && app.getAdminPassword() != null;
    }

    private Disposable removePCBUserDisposable;

    public void removePCBUser(final InternetBoxResponseListener listener) {
        // An index of -1 makes the handset lookup go by username.
        removePCBUser(MobileUtils.getMobileUniqueID(app), -1, listener);
    }

    public void removePCBUser(String username, int index, final InternetBoxResponseListener listener) {
        Maybe<Handset> getHandset;
        // The handset is looked up by index only on a Starlink network with a positive index,
        // otherwise by username. Local rule notifications for that username are removed before any
        // request. The chain removes the user, then writes back the handset after clear(); an
        // empty lookup skips the write and still reports success, and any error reports
        // handleFailed(true).
        if (app.isStarlinkNetwork() && index > 0) {
            getHandset = NPClientRetrofitAPIHelper.getMobileHandset(index);
        } else {
            getHandset = NPClientRetrofitAPIHelper.getMobileHandset(username);
        }
        DisposableUtils.dispose(removePCBUserDisposable);
        RuleNotificationManager.removeAllNotificationsForRecipientUniqueId(username);
        removePCBUserDisposable = NPClientRetrofitAPIHelper.removePCBUser(username)
                .andThen(getHandset)
                .flatMapCompletable(handset -> NPClientRetrofitAPIHelper.setHandset(handset.clear()))
                .subscribe(listener::handleSuccess, error -> {
                    Log.e(this, "setHandset error", error.getMessage());
                    listener.handleFailed(true);
                });
    }

    private Disposable deviceInfoDisposable;

    public void checkNetwork() {
        Log.d(this, "Checking network...");
        // The AP service request's errors are replaced by an empty response, so device info alone
        // can still set the provider; only a device info error clears the provider.
        deviceInfoDisposable = NPClientRetrofitAPIHelper.getDeviceInfo()
                .zipWith(NPClientRetrofitAPIHelper.getAPServiceInfo()
                                .onErrorResumeNext(error -> {
                                    Log.e(this, "getAPServiceInfo error", error);
                                    return Single.just(new APServiceInfoResponse());
                                }),
                        Pair::new).subscribe(pair -> {
                    Response<NPDeviceInfoResponse> npDeviceInfoResponseResponse = pair.first;
                    // The URL of the request that was actually sent is used, and containing
                    // "SERVICE=WEBIF" marks the device as reached through remote access.
                    final String url = npDeviceInfoResponseResponse.raw().request().url().toString();
                    NPDeviceInfoResponse npDeviceInfoResponse = npDeviceInfoResponseResponse.body();
                    Log.d(this, "Got NP response!");
                    if (npDeviceInfoResponse != null) {
                        boolean isRemoteAccess = url.contains("SERVICE=WEBIF");
                        Log.d(this, "isRemoteAccess by url =", isRemoteAccess);
                        DeviceInfo deviceInfo = npDeviceInfoResponse.createDeviceInfo(isRemoteAccess);
                        if (deviceInfo != null) {
                            APServiceInfoResponse apServiceInfoResponse = pair.second;
                            APServiceInfoResponse.APService apService =
                                    apServiceInfoResponse != null ? apServiceInfoResponse.getServiceInfo() : null;
                            // The GD client IP is set whenever AP service info is present; the
                            // extra test settings are applied only to a StargateV2 device.
                            if (apService != null) {
                                HttpConnectionData.setGdClientIPAddress(apService.getGdclientLocationIp());
                                if (deviceInfo.isStargateV2Type()) {
                                    deviceInfo.setStargateV2Info(apService.isGDClientLocatedOnAP(),
                                            apService.isSpeedTestWanLocatedOnAP(),
                                            apService.isSpeedTestLanLocatedOnAP(),
                                            apService.isUDPLanTestType(),
                                            apService.getLanTestEnabled(),
                                            apService.getWanTestEnabled(),
                                            apService.getLanTestPort(),
                                            apService.getWanTestPort()
                                    );
                                }
                            }
                        }
                        // Runs even when createDeviceInfo returned null, so the app's provider is
                        // then set to null.
                        IBAppHolder.getApp().setInternetProvider(deviceInfo);
                    } else {
                        Log.w(this, "checkNetwork response body = null", url);
                    }
                },
                error -> {
                    IBAppHolder.getApp().setInternetProvider(null);
                    Log.e(this, "checkNetwork", error);
                });
    }

    private Disposable sgv1APonDisposable;

    public void checkSGv1APTurnedOn() {
        AppDataManager dataManager = AppDataManager.getInstance();
        // The AP status is queried only for a stored Stargate provider reached locally; every
        // other case resets the flag to true and returns.
        DeviceInfo deviceInfo = dataManager.getProvider();
        if (deviceInfo == null) {
            SGv1APon = true;
            return;
        }
        boolean isSG1PairedDevice = deviceInfo.isStargate();
        if (!isSG1PairedDevice) {
            SGv1APon = true;
            return;
        }
        boolean isRemoteAccess = IBAppHolder.getApp().isRemoteAccess();
        if (isRemoteAccess) {
            SGv1APon = true;
            return;
        }

        sgv1APonDisposable = NPClientRetrofitAPIHelper.getFirstAPStatus()
                .subscribe(response -> {
                    SGv1APon = response.isOn();
                    Log.i(this, "APStatus: isOn: " + SGv1APon);
                    // The subscription disposes itself after either result, since it is not
                    // disposed anywhere else.
                    sgv1APonDisposable.dispose();
                }, error -> {
                    SGv1APon = true;
                    Log.e(this, "APStatus: error: " + error);
                    sgv1APonDisposable.dispose();
                });
    }

    public void saveBehindNAT(boolean isBehindNAT) {
        setBehindCGNAT(isBehindNAT);
        // Persisted so sendDeviceInfoRequests can restore the value when it cannot query the box.
        AppDataManager.getInstance().setBehindNAT(isBehindNAT);
    }

    private Disposable senderDisposable;

    public void sendDeviceInfoRequests() {
        // The chain starts already complete and gains steps in order: the AP IP request when there
        // is an AP, otherwise the connection type on a Starlite network, then the behind-NAT
        // check. Each listener transformer handles its own response. A failing step stops the
        // later ones and the error is only logged.
        Completable sender = Completable.complete();
        if (app.canSendNPRequests() && app.isAuthorized()) {
            if (app.hasAP()) {
                sender = sender.andThen(NPClientRetrofitAPIHelper.getApIp()
                        .compose(new APInfoIPListener())
                        .ignoreElement());
            } else if (app.isStarliteNetwork()) {
                sender = sender.andThen(NPClientRetrofitAPIHelper.getConnectionType()
                        .compose(new WANInfoListener())
                        .ignoreElement());
            }
            sender = sender.andThen(NPClientRetrofitAPIHelper.isBehindNAT()
                    .compose(new BehindNATListener())
                    .ignoreElement());
        } else {
            setBehindCGNAT(AppDataManager.getInstance().isBehindNAT());
        }
        DisposableUtils.dispose(senderDisposable);
        senderDisposable = sender.subscribe(() -> {
        }, error -> {
            Log.d("Error on sending device info", (error.getLocalizedMessage()));
        });
    }

    public void setBehindCGNAT(boolean isBehindCGNAT) {
        this.isBehindCGNAT = isBehindCGNAT;
    }

    public boolean isSGv1APon() {
        return SGv1APon;
    }

    public enum EventType {
        /**
         * Events sent to observers: AUTHORIZED from onSessionAuthorized and UNPAIRED from
         * handleUnpairSuccess.
         */
        INTERNET_PROVIDER_CHANGED, AUTHORIZED, UNPAIRED
    }

    /**
     * Created once with the controller; the getter returns this same instance every time.
     */
    private InternetBoxPasswordClient internetBoxPasswordClient = new InternetBoxPasswordClient();

    public InternetBoxPasswordClient getInternetBoxPasswordClient() {
        return internetBoxPasswordClient;
    }
}
