/*
 * Pairs this device with the box as a SIP handset, runs the SIP library through SualibManager and
 * tracks a single active call. Connecting goes enableVoip → setHandsets → setTrunks/checkTrunks →
 * setHandset → enableVoipSuccess, which marks the device paired, initialises the library and
 * starts the periodic handset check. Unpairing runs the reverse: it resets the handset on the
 * server, detaches the push token when the app server is ready, and then disconnects. setHandsets
 * fills directoryNumber, previousHandset and freeHandsetsList, and checkTrunks and setHandset read
 * them later, so these steps must run in that order. Events from the library reach
 * SualibCheckHandler on the main looper and drive registration and the keep-alive task.
 */
package com.dorvovex.internetbox.controller.voip;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Pair;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.interfaces.VoipLinesListener;
import com.dorvovex.internetbox.activities.voip.CallActivity;
import com.dorvovex.internetbox.appdata.AppDataManager;
import com.dorvovex.internetbox.controller.BasicController;
import com.dorvovex.internetbox.controller.settings.SettingsController;
import com.dorvovex.internetbox.fcm.FcmManager;
import com.dorvovex.internetbox.http.responses.ListGroupsResponse;
import com.dorvovex.internetbox.httpclient.AppServerRetrofitAPIHelper;
import com.dorvovex.internetbox.httpclient.HttpConnectionData;
import com.dorvovex.internetbox.httpclient.NPClientRetrofitAPIHelper;
import com.dorvovex.internetbox.interfaces.InternetBoxResponseListener;
import com.dorvovex.internetbox.model.ActiveCall;
import com.dorvovex.internetbox.model.Call;
import com.dorvovex.internetbox.model.Handset;
import com.dorvovex.internetbox.model.MissedCallsNotification;
import com.dorvovex.internetbox.model.SimpleContact;
import com.dorvovex.internetbox.model.Trunk;
import com.dorvovex.internetbox.model.TrunkLine;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.utils.MobileUtils;
import com.dorvovex.internetbox.views.widgets.logger.AdvancedLogsAppender;
import com.dorvovex.internetboxvoiplibrary.CallInterface;
import com.dorvovex.internetboxvoiplibrary.SualibManager;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.tasks.KillableRunnable;
import com.weldenor.commonutilityandroid.tasks.KillableRunnableOnUI;
import com.weldenor.commonutilityandroid.utils.DisposableUtils;
import com.weldenor.commonutilityjava.utils.TimeUtils;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class VoipController extends BasicController {
    /**
     * Pool of directory numbers a new handset may take. setHandsets removes each number already
     * held by an enabled SIP handset and takes the first one left; if 210 and 211 are taken, 212
     * is chosen.
     */
    public static final String[] AVAILABLE_DIRECTORY_NUMBERS = new String[]{"210", "211", "212", "213", "214", "215", "216", "217", "218", "219"};
    /**
     * Delay between the readiness polls in setVoipPushNotificationToken while the app server is
     * not yet ready.
     */
    public static final int CHECK_APP_SERVER_INTERVAL_IN_SEC = 5;
    /**
     * The one call being tracked. It is null before any call is set up and after disconnect; a
     * finished call stays referenced until it is replaced.
     */
    private ActiveCall activeCall;
    /**
     * The handler receives the SIP library's callbacks on the main looper.
     */
    private SualibManager sualibManager = new SualibManager(new SualibCheckHandler());
    private Disposable listHandsetsDisposable;
    private Disposable getHandsetDisposable;
    private Disposable checkHandsetDisposable;
    private Disposable listTrunksDisposable;
    /**
     * Disabled SIP handsets from the last handset listing. checkTrunks may reuse them when this
     * device has no usable handset of its own.
     */
    private List<Handset> freeHandsetsList = new ArrayList<>();
    /**
     * Handset already tied to this device, matched by device ID or by name plus the saved line. It
     * is null when no handset matches.
     */
    private Handset previousHandset;
    /**
     * Directory number in use. checkHandset compares it with the server value to detect changes,
     * and initSualib loads it from storage when it is null.
     */
    private String directoryNumber;
    private Disposable setHandsetDisposable;
    private KeepAliveTask keepAliveTask = new KeepAliveTask();
    private KillableRunnable checkHandsetTask = new CheckHandsetTask();
    private Disposable removeHandsetAndVoipTokenDisposable;
    private Disposable listGroupsDisposable;
    /**
     * Time of the last SIP extensions check. 0 means no check has run or the last one failed, so
     * the next call is not throttled.
     */
    private long lastCheckSipExtensionsTime;
    private Disposable checkSipExtensionsDisposable;
    private Disposable setVoipPushTokenDisposable;
    private Disposable checkAppServerReadyDisposable;
    /**
     * The same map instance is returned by getMissedCalls.
     */
    private Map<String, MissedCallsNotification> missedCalls = new HashMap<>();

    /**
     * Reconnects when settings reports authorization while the device is already paired. Any other
     * notification, including AUTHORIZED when not paired, goes to the base handling.
     */
    @Override
    public void update(Observable o, Object arg) {
        if (o instanceof SettingsController && arg != null && arg.equals(SettingsController.EventType.AUTHORIZED) && isPaired()) {
            Log.d(this, "received info about smartvoice authorization - try connect voip");
            connect();

        } else {
            super.update(o, arg);
        }
    }

    /**
     * Registers the call notification receiver and observes settings; cleanup undoes both
     * registrations.
     */
    @Override
    public void init() {
        super.init();
        IBAppHolder.getCallNotificationController().registerReceiver();
        IBAppHolder.getSettingsController().addObserver(this);
    }

    /**
     * Without an NP session nothing can proceed. If not paired, an authorized user whose VoIP is
     * not user-disabled, or who has a connect listener waiting, goes through the enableVoip flow.
     * Otherwise a waiting listener means a password is needed, and with no listener it is reported
     * as a communication problem. If already paired, only the handset polling is restarted and
     * success is reported.
     */
    @Override
     protected void tryConnect() {
        Log.d(this, "tryConnect disabled: " + isUserDisabledVoip() + " connecting: " + isConnecting());

        if (!app.canSendNPRequests()) {
            Log.d(this, "tryConnect missing smartvoice session");
            handleCommunicationProblem();
            return;
        }

        if (!isPaired()) {
            boolean authorized = app.isAuthorized();
            if (authorized && (!isUserDisabledVoip() || getConnectListener() != null)) {
                setConnecting(true);
                enableVoip();
            } else if (getConnectListener() != null) {
                handlePasswordNeeded();
            } else {
                Log.d(this, "tryConnect missing smartvoice session");
                handleCommunicationProblem();
            }
        } else {
            startCheckHandsetTask();
            handleConnectSuccess();
        }

    }

    /**
     * Once the base success handling has run, a paired device whose push token is not yet
     * registered starts registering it; setVoipPushNotificationToken waits for the app server
     * first.
     */
    @Override
    public void handleConnectSuccess() {
        super.handleConnectSuccess();
        if (isPaired() && !AppDataManager.getInstance().isVoipTokenRegistered()) {
            setVoipPushNotificationToken(true);
        }
    }

    /**
     * Retries only while the base class allows it, the user is authorized, VoIP is not
     * user-disabled and an NP session exists.
     */
    @Override
    protected boolean checkIfRetryConnect() {
        return super.checkIfRetryConnect() && app.isAuthorized() && !isUserDisabledVoip() && app.canSendNPRequests();
    }

    /**
     * stopTasks ends any ongoing call through endCall, which needs activeCall, so it must run
     * before activeCall is cleared and the library destroyed.
     */
    @Override
    public void disconnect() {
        stopTasks();
        Log.d(this, "VoipController disconnect activeCall=null");
        activeCall = null;
        Log.d(this, "destroySualib");
        sualibManager.destroySualib();
    }

    /**
     * Without pairing or an NP session only local state is cleared; otherwise the handset is
     * removed on the server first.
     */
    @Override
    public void unpair(InternetBoxResponseListener listener) {
        clearConnecting();
        if (!isPaired() || !app.canSendNPRequests()) {
            clearVoip(listener);
        } else {
            disableVoip(listener);
        }
    }

    @Override
    public boolean isPaired() {
        return AppDataManager.getInstance().isVoipPaired();
    }

    /**
     * updateAvailable runs after the flag is stored, so availability is recomputed from the new
     * value.
     */
    public void setPaired(boolean paired) {
        AppDataManager.getInstance().setVoipPaired(paired);
        updateAvailable();
    }

    /**
     * All four conditions must hold. For example, a paired device with a session and SIP
     * extensions on, but in the background with incoming calls disabled, is not available.
     */
    @Override
    public boolean isAvailable() {
        return isPaired()
                && app.canSendNPRequests()
                && isSipExtensionsEnabled()
                && (!app.isMovedToBackground() || app.isIncomingCallsEnabled());

    }

    /**
     * Keeps the SIP session running while a call is in progress; otherwise tears it down.
     */
    public void onApplicationMovedToBackground() {
        if (!isInCall()) {
            Log.d(this, "onApplicationMovedToBackground, not in call so disconnect");
            disconnect();
        }
    }

    /**
     * Reports the current call as disconnected before cleanup, so the app-level call state is
     * closed too.
     */
    public void onAppDestroy() {
        if (activeCall != null) {
            app.handleDisconnectCallStatus(null, activeCall.getNumber());
        }
        cleanup();
    }

    /**
     * Refreshes the SIP extension status, which is throttled, then either unpairs because of
     * background restrictions or reconnects if paired. After reconnecting, a call still ringing
     * brings back the call screen unless CallActivity is already in front.
     */
    public void onApplicationBackFromBackground() {
        checkSipExtensions();
        if (isPaired()) {
            if (app.hasBackgroundRestrictionsOn()) {
                unpair(null);
                IBAppHolder.getDialogAPI().showBackgroundRestrictionsTelephonyDisabledDialog();
            } else {
                connect(new InternetBoxResponseListener() {
                    @Override
                    public void handleSuccess() {
                        Activity currentContext = app.getCurrentContext();
                        // A ringing call is one that is set up but neither started nor finished,
                        // on an initialised library.
                        boolean callActive = isInitialized() && activeCall != null && !activeCall.isStarted() && !activeCall.isFinished();
                        if (callActive && (currentContext == null || !(currentContext instanceof CallActivity))) {
                            app.getCallNotificationController().clearRecentNotification();
                            app.showCallActivity();
                        }
                    }

                    @Override
                    public void handleFailed(boolean invalidCredentials) {
                        Log.d(this, "failed");
                    }
                });
            }
        }
    }

    public void cleanup() {
        Log.d(this, "cleanup");
        disconnect();
        sualibManager.cleanup();
        IBAppHolder.getCallNotificationController().unregisterReceiver();
        IBAppHolder.getSettingsController().deleteObserver(this);
    }

    /**
     * Takes the handset returned by the periodic poll. For an enabled handset whose directory
     * number differs from the local one, the new number is adopted and saved. The library is
     * restarted only if a number was set before; with no earlier number, the following initSualib
     * call does the first init. A null or disabled handset clears local VoIP state and broadcasts
     * that VoIP is inactive.
     */
    public void checkHandset(final Handset currentHandsetConfiguration) {
        Log.v(this, "checkHandset", String.valueOf(currentHandsetConfiguration), "directoryNumber", directoryNumber);
        if (currentHandsetConfiguration != null && currentHandsetConfiguration.isEnabled()) {
            if (keepAliveAvailable() && !currentHandsetConfiguration.isUp()) {
                Log.w(this, "Handset configuration problem - enabled handset IS NOT UP - keepAlive needed");
            }
            if (directoryNumber == null || !directoryNumber.equals(currentHandsetConfiguration.getDirectoryNumber())) {
                Log.w(this, "Edit handset");
                // Going from null to "211" adopts the number without a restart, while going from
                // "211" to "213" restarts the library through updateSualib.
                boolean restartSualib = directoryNumber != null;
                directoryNumber = currentHandsetConfiguration.getDirectoryNumber();
                saveHandsetDirectoryNumber(directoryNumber);
                if (restartSualib) {
                    updateSualib();
                }
            }
        } else {
            Log.w(this, "Remove handset");
            directoryNumber = null;
            clearVoip(new InternetBoxResponseListener() {
                @Override
                public void handleSuccess() {
                    app.sendAppBroadcast("com.dorvovex.internetbox.debug.voipInactive");
                }

                @Override
                public void handleFailed(boolean invalidCredentials) {

                }
            });
        }
    }

    /**
     * Runs at most once every 30000 ms and only with an NP session. If SIP extensions are off, an
     * empty trunk list is used, so the stored flag becomes false.
     */
    public void checkSipExtensions() {
        long time = TimeUtils.getCurrentTimestamp();
        if (!app.canSendNPRequests()) {
            return;
        }

        // If the last check ran at 100000 and now is 125000, the gap is 25000 ≤ 30000 and the
        // check is skipped; at 131000 it runs.
        if (lastCheckSipExtensionsTime != 0 && time - lastCheckSipExtensionsTime <= 30000) {
            return;
        }
        // The time is stored before the request, so calls made during the window are skipped even
        // while this request is still in flight.
        lastCheckSipExtensionsTime = time;
        Log.d(this, "checkSipExtensions check");
        DisposableUtils.dispose(checkSipExtensionsDisposable);
        checkSipExtensionsDisposable = NPClientRetrofitAPIHelper.getSIPExtensionsStatus()
                .flatMap(voipEnabled -> voipEnabled ? NPClientRetrofitAPIHelper.listTrunks() : Single.just((List<Trunk>) new ArrayList<Trunk>()))
                .subscribe(
                        list -> {
                            setSipExtensionsEnabled(list != null && checkIfAnySIPTrunkLineEnabled(list));
                        },
                        error -> {
                            Log.e(this, "sipExtensionStatus error", error);
                            // Resetting to 0 lets the next call retry at once instead of waiting
                            // out the window.
                            lastCheckSipExtensionsTime = 0;
                        }
                );
    }

    private void stopCheckHandsetTask() {
        checkHandsetTask.kill();
        Log.d(this, "stopCheckHandsetTask done");
    }

    /**
     * Kills any running loop first so that two polling loops never run together; a new loop starts
     * only with an NP session.
     */
    public void startCheckHandsetTask() {
        stopCheckHandsetTask();
        if (app.canSendNPRequests()) {
            checkHandsetTask.resetAndRun();
            Log.d(this, "startCheckHandsetTask done");
        }
    }

    /**
     * The library counts as started only after SualibCheckHandler receives its "started" message.
     */
    private boolean keepAliveAvailable() {
        return isAvailable() && sualibManager.isStarted();
    }

    private void stopKeepAliveTask() {
        keepAliveTask.kill();
    }

    /**
     * Called after registration succeeds and reschedules the loop from scratch with the 600000 ms
     * delay.
     */
    public void startKeepAliveTask() {
        stopKeepAliveTask();
        if (keepAliveAvailable()) {
            keepAliveTask.resetAndRun(600000L);
        }
    }

    /**
     * Needs availability, stored handset credentials and a directory number, falling back to the
     * saved number. With reinit the account is updated in place; otherwise the library is created
     * only if it is not yet initialised, so repeated calls from the handset poll do nothing once
     * it exists.
     */
    private void initSualib(boolean reinit) {
        if (isAvailable()) {
            Log.d(this, "initSualib try");
            String account = AppDataManager.getInstance().getHandsetUser();
            String password = AppDataManager.getInstance().getHandsetPassword();
            if (directoryNumber == null) {
                directoryNumber = getHandsetDirectoryNumber();
            }
            if (account != null && password != null && directoryNumber != null) {
                String host = HttpConnectionData.getNpUrl();
                Log.d(this,"initSualib");
                if (reinit) {
                    Log.d(this, "updateSualib");
                    sualibManager.updateAccount(host, directoryNumber, account, password);
                } else {
                    if (!isInitialized()) {
                        Log.d(this, "initSualib");
                        sualibManager.initSualib(host, directoryNumber, account, password);
                    }
                }
            } else {
                Log.d(this, "initSualib missing data");
            }
        } else {
            Log.d(this, "sualib not initialized because voip not available");
        }
    }

    private void initSualib() {
        initSualib(false);
    }

    /**
     * stopTasks also ends the current call before the account is swapped, and handset polling
     * restarts afterwards.
     */
    private void updateSualib() {
        stopTasks();
        initSualib(true);
        startCheckHandsetTask();
    }

    /**
     * An incoming call that has not been answered is declined; any other call is hung up through
     * the library. In both cases the call is marked finished, so isInCall becomes false.
     */
    public void endCall() {
        if (isInCall()) {
            boolean isIncoming = isIncoming();
            if (!isStarted() && isIncoming) {
                if (isIncoming) {
                    declineCall();
                }
            } else {
                sualibManager.endCall();
                Log.d(this, "end call");
            }
            activeCall.setFinished(true);
        }
    }

    /**
     * Requires a non-null activeCall; endCall only reaches this after isInCall has checked it. The
     * ringtone and audio focus are released before the library is told.
     */
    public void declineCall() {
        Log.d(this,"decline call");
        activeCall.setDeclinedByUser(true);
        app.stopRingtone();
        app.abandonAudioFocusForCall();
        sualibManager.declineCall();
    }

    /**
     * Keep-alive and handset polling stop before the call is ended, so neither reacts to the
     * teardown.
     */
    private void stopTasks() {
        Log.d(this, "stopTasks");

        stopKeepAliveTask();
        stopCheckHandsetTask();
        endCall();
    }

    public void saveHandsetDirectoryNumber(String directoryNumber) {
        Log.w(this, "saveHandsetDirectoryNumber " + directoryNumber);
        AppDataManager.getInstance().saveHandsetDirectoryNumber(directoryNumber);
    }

    public void saveHandset(Handset handset) {
        Log.d(this, "saveHandset " + handset.toString());
        AppDataManager.getInstance().saveHandset(handset);
    }

    public boolean isUserDisabledVoip() {
        return AppDataManager.getInstance().isUserDisabledVoip();
    }

    public void setUserDisabledVoip(boolean userDisabledVoip) {
        AppDataManager.getInstance().setUserDisabledVoip(userDisabledVoip);
    }

    public boolean isSipExtensionsEnabled() {
        return AppDataManager.getInstance().isSipExtensionsEnabled();
    }

    public void setSipExtensionsEnabled(boolean sipExtensionsEnabled) {
        AppDataManager.getInstance().setSipExtensionsEnabled(sipExtensionsEnabled);
        if (!sipExtensionsEnabled) {
            app.sendAppBroadcast("com.dorvovex.internetbox.debug.voipInactive");
        }
        updateAvailable();
    }

    public String getHandsetLine() {
        return AppDataManager.getInstance().getHandsetLine();
    }

    public String getHandsetDirectoryNumber() {
        return AppDataManager.getInstance().getHandsetDirectoryNumber();
    }

    /**
     * Scans only SIP handsets. Disabled ones go to the free list, and enabled ones holding a
     * number remove that number from the pool. A handset whose auth user equals this device ID, or
     * whose name and line match this device, becomes previousHandset. On success the trunk list is
     * fetched and setTrunks continues the flow.
     */
    public void setHandsets(List<Handset> handsetsList) {
        String handsetLine = getHandsetLine();
        String deviceName = MobileUtils.getMobileName();
        String deviceID = MobileUtils.getMobileUniqueID(app.getCurrentContext());
        // Reset on each call so results from an earlier listing do not carry over.
        previousHandset = null;
        freeHandsetsList.clear();
        List<String> availableNumbers = new LinkedList<>(Arrays.asList(AVAILABLE_DIRECTORY_NUMBERS));
        for (Handset h : handsetsList) {
            if (h.isSipType()) {
                String number = h.getDirectoryNumber();
                if (h.isDisabled()) {
                    freeHandsetsList.add(h);
                } else if (h.isEnabled() && !TextUtils.isEmpty(number)) {
                    availableNumbers.remove(number);
                }
                if (deviceID.equals(h.getAuthUserName())
                        || (deviceName.equals(h.getName()) && handsetLine != null && handsetLine.equals(h.getLine()))) {
                    previousHandset = h;
                }
            }
        }
        // With no previous handset, two free handsets but all ten numbers in use, this reports
        // that no free handset exists.
        if (previousHandset == null && (areFreeHandsetsEmpty() || availableNumbers.isEmpty())) {
            handleNoFreeHandset();
        } else {
            String newNumber = availableNumbers.isEmpty() ? null : availableNumbers.get(0);
            if (previousHandset != null && TextUtils.isEmpty(previousHandset.getDirectoryNumber())) {
                previousHandset.setDirectoryNumber(newNumber);
            }
            // A previous handset keeps its own number. If it has none and the pool is empty,
            // newNumber is null and directoryNumber ends up null.
            directoryNumber = previousHandset != null ? previousHandset.getDirectoryNumber() : newNumber;
            DisposableUtils.dispose(listTrunksDisposable);
            listTrunksDisposable = NPClientRetrofitAPIHelper.listTrunks().subscribe(this::setTrunks, error -> handleCommunicationProblem());
        }
    }

    /**
     * True only when the handset's outgoing trunk line names an enabled line on an enabled SIP
     * trunk; a null outgoing line gives false.
     */
    private boolean checkOutgoingTrunkLine(Handset handset, List<Trunk> trunkList) {
        String outgoingTrunkLine = handset.getOutgoingTrunkLine();
        if (outgoingTrunkLine != null) {
            for (Trunk trunk : trunkList) {
                if (trunk.isSipType() && trunk.isEnabled()) {
                    List<TrunkLine> trunkLines = trunk.getTrunkLines();
                    for (TrunkLine trunkLine : trunkLines) {
                        if (outgoingTrunkLine.equals(trunkLine.getName()) && trunkLine.isEnabled()) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * True if any enabled SIP trunk has an enabled line; an empty list gives false.
     */
    private boolean checkIfAnySIPTrunkLineEnabled(List<Trunk> trunkList) {
        for (Trunk trunk : trunkList) {
            if (trunk.isSipType() && trunk.isEnabled()) {
                List<TrunkLine> trunkLines = trunk.getTrunkLines();
                for (TrunkLine trunkLine : trunkLines) {
                    if (trunkLine.isEnabled()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Prefers the previous handset and restores its directory number; otherwise takes the first
     * free handset with a usable outgoing line, else returns null.
     */
    public Handset checkTrunks(List<Trunk> trunkList) {
        if (previousHandset != null && checkOutgoingTrunkLine(previousHandset, trunkList)) {
            directoryNumber = previousHandset.getDirectoryNumber();
            return previousHandset;
        }

        for (Handset h : freeHandsetsList) {
            if (checkOutgoingTrunkLine(h, trunkList)) {
                return h;
            }
        }
        Log.d(this, "checkTrunks return null");
        return null;
    }

    /**
     * When no handset fits, an empty free list is reported as no free handset and a non-empty one
     * as telephone not available.
     */
    public void setTrunks(List<Trunk> trunkList) {
        Handset handset = checkTrunks(trunkList);
        if (handset != null) {
           setHandset(handset);
        } else {
            if (areFreeHandsetsEmpty()) {
                Log.d(this, "setTrunks no free handsets");
                handleNoFreeHandset();
            } else {
                Log.d(this, "setTrunks failed");
                handleTelephoneNotAvailable();
            }

        }
    }

    public boolean areFreeHandsetsEmpty() {
        return freeHandsetsList.isEmpty();
    }

    /**
     * The name is cut to at most 63 characters. The auth user is the device ID and the password is
     * freshly generated, with the directory number chosen in setHandsets. Only after the server
     * accepts the handset does this disconnect the old session, save the handset and finish
     * enabling.
     */
    public void setHandset(Handset handset) {
        String name = MobileUtils.getMobileName();
        name = name.substring(0, Math.min(name.length(), 63));
        String authUserName = MobileUtils.getMobileUniqueID(app.getCurrentContext());
        String authPassword = com.dorvovex.internetbox.utils.TextUtils.generateRandomPassword();
        final Handset h = handset.configure(name, authUserName, authPassword, directoryNumber);
        DisposableUtils.dispose(setHandsetDisposable);
        setHandsetDisposable = NPClientRetrofitAPIHelper.setHandset(h)
                .subscribe(() -> {
                            Log.d(this, "NPClientRetrofitAPIHelper.setHandset, disconnect");
                            disconnect();
                            // Saving after the server accepts means the stored password, which
                            // initSualib later reads, matches the server.
                            saveHandset(h);
                            enableVoipSuccess();
                        },
                        error -> handleCommunicationProblem());
    }

    /**
     * If the current handset cannot be fetched, only local state is cleared.
     */
    private void getHandsetAndRemove(InternetBoxResponseListener listener) {
        DisposableUtils.dispose(getHandsetDisposable);
        getHandsetDisposable = NPClientRetrofitAPIHelper.getHandset(getHandsetLine())
                .subscribe(handset -> {
                            removeVoipTokenAndHandset(handset, listener);
                        },
                        error -> clearVoip(listener));
    }

    /**
     * Polling stops first so it does not re-read the handset during removal. When the app server
     * is ready, the handset reset and the push-token detach run together through mergeArray and
     * succeed only if both complete. Any error falls back to a local clear, and both outcomes
     * reach the listener through disableVoipSuccess.
     */
    public void removeVoipTokenAndHandset(Handset handset, InternetBoxResponseListener listener) {
        Log.d(this, "remove handset " + handset.toString());
        stopCheckHandsetTask();
        final Handset h = handset.clear();
        AppServerRetrofitAPIHelper appServerRetrofitAPIHelper = AppServerRetrofitAPIHelper.getInstance();
        if (!appServerRetrofitAPIHelper.isReady()) {
            // app server not ready, so only the handset is removed
            DisposableUtils.dispose(setHandsetDisposable);
            setHandsetDisposable = NPClientRetrofitAPIHelper.setHandset(h)
                    .subscribe(() -> disableVoipSuccess(listener),
                            error -> clearVoip(listener));
        } else {
            DisposableUtils.dispose(setHandsetDisposable);
            DisposableUtils.dispose(setVoipPushTokenDisposable);
            DisposableUtils.dispose(removeHandsetAndVoipTokenDisposable);
            removeHandsetAndVoipTokenDisposable = Completable.mergeArray(
                    NPClientRetrofitAPIHelper.setHandset(h),
                    appServerRetrofitAPIHelper.setVoipPushNotificationToken(false, FcmManager.getPushNotificationsToken())).subscribe(
                    () -> disableVoipSuccess(listener),
                    error -> clearVoip(listener));
        }
    }

    /**
     * Stores the SIP extension status and then lists handsets, keeping at most the first ten
     * before handing them to setHandsets. flatMap ignores the status value, so handsets are listed
     * whether extensions are on or off. Failures are reported in the doOnError steps and the final
     * error handler only logs, so each failure is reported once.
     */
    private synchronized void enableVoip() {
        if (app.isDevMode()) {
            Log.d(this, "enableVoip", app.isAuthorized());
        }
        DisposableUtils.dispose(listHandsetsDisposable);
        listHandsetsDisposable = NPClientRetrofitAPIHelper.getSIPExtensionsStatus()
                .doOnSuccess(this::setSipExtensionsEnabled)
                .doOnError(error -> {
                    Log.d(this, "enableVoip", error.getMessage());
                    setSipExtensionsEnabled(false);
                    if (app.isAuthorized()) {
                        handleCommunicationProblem();
                    } else {
                        handlePasswordNeeded();
                    }
                })
                .flatMap(empty -> NPClientRetrofitAPIHelper.listHandsets()
                        .doOnError(error -> {
                            Log.e(this, "enableVoip 2", error.getMessage());
                            handleCommunicationProblem();
                        }))
                .map(list -> list.subList(0, Math.min(list.size(), 10)))
                .subscribe(this::setHandsets, error -> Log.d(this, "enableVoip failed", error.getMessage()));
    }

    /**
     * Makes no server call and goes straight to the local disable path.
     */
    public void clearVoip(InternetBoxResponseListener listener) {
        Log.d(this, "clearVoip");
        disableVoipSuccess(listener);
    }

    /**
     * The handset is removed on the server only when the device is paired and an NP session
     * exists; otherwise only local state is cleared.
     */
    private synchronized void disableVoip(InternetBoxResponseListener listener) {
        Log.d(this, "disableVoip");
        if (!isPaired()) {
            clearVoip(listener);
        } else {
            if (app.canSendNPRequests()) {
                getHandsetAndRemove(listener);
            } else {
                clearVoip(listener);
            }
        }
    }

    /**
     * If a connect listener is waiting, CheckSualibStateTask reports connect success once the
     * library initialises or the timeout passes. The library is initialised and handset polling
     * started afterwards.
     */
    public void enableVoipSuccess() {
        Log.d(this, "enableVoipSuccess");
        setPaired(true);
        setUserDisabledVoip(false);
        InternetBoxResponseListener currentListener = getConnectListener();
        if (currentListener != null) {
            new CheckSualibStateTask(true, currentListener).resetAndRun();
        }
        initSualib();
        startCheckHandsetTask();
    }

    /**
     * Cancels any pending wait for the app server. The state task is started before disconnect,
     * but its first run comes after DELAY, and it reports success once the library is no longer
     * initialised or after TIMEOUT.
     */
    public void disableVoipSuccess(InternetBoxResponseListener listener) {
        Log.d(this, "disableVoipSuccess");
        setPaired(false);
        AppDataManager.getInstance().setVoipTokenRegistered(false);
        DisposableUtils.dispose(checkAppServerReadyDisposable);
        new CheckSualibStateTask(false, listener).resetAndRun();
        Log.d(this, "disableVoipSuccess, disconnect");
        disconnect();
    }

    /**
     * Ignored if the number is empty or the library is not ready. The call record keeps the raw
     * number for display while the prepared number is dialled.
     */
    public void call(String callNumber, String callName) {
        if (!TextUtils.isEmpty(callNumber) && sualibManager.sualibReady()) {
            Log.d(this, "outgoing call");

            activeCall = new ActiveCall(new SimpleContact(callNumber, callName), false);
            Log.d(this,"VoipController call", activeCall);
            String preparedNumber = com.dorvovex.internetbox.utils.TextUtils.prepareVoipNumber(callNumber);
            sualibManager.makeCall(preparedNumber);
            app.showCallActivity();
        }
    }

    public Single<List<Call>> getCalls() {
        return NPClientRetrofitAPIHelper.getCalls();
    }

    public Completable removeCall(Call call) {
        return NPClientRetrofitAPIHelper.removeCall(call);
    }

    public Completable setViewedCallList(Call call) {
        return NPClientRetrofitAPIHelper.setViewedCallList(call);
    }

    /**
     * Makes two separate requests with separate callbacks: the handset for this line, and the
     * external numbers. The numbers are the directory numbers of enabled trunk lines whose group
     * lists this line as an endpoint. If group g1 lists the line and g2 does not, only lines in g1
     * contribute. An error in either request calls handleFailed(true).
     */
    public void getNumbers(VoipLinesListener listener) {
        DisposableUtils.dispose(getHandsetDisposable);
        String account = app.getVoipController().getHandsetLine();
        getHandsetDisposable = NPClientRetrofitAPIHelper.getHandset(account)
                .subscribe(listener::handleGetHandsetSuccess, error -> listener.handleFailed(true));

        DisposableUtils.dispose(listGroupsDisposable);
        listGroupsDisposable = getPossibleGroupIds(account)
                .flatMapPublisher(
                        possibleGroups ->  getEnabledTrunks().flattenAsFlowable(list -> list).map(it -> new Pair<>(it, possibleGroups)))
                .filter(pair -> {
                    TrunkLine trunkLine = pair.first;
                    Set<String> possibleGroupIds = pair.second;
                    return possibleGroupIds != null
                            && trunkLine != null
                            && possibleGroupIds.contains(trunkLine.getGroupId());
                })
                .map(pair -> pair.first)
                .map(TrunkLine::getDirectoryNumber)
                .collectInto(new ArrayList<String>(), List::add)
                .subscribe(listener::handleGetExternalNumbersSuccess, error -> listener.handleFailed(true));
    }

    /**
     * Group IDs of every group whose endpoint names include the account; empty IDs are dropped.
     */
    private Single<Set<String>> getPossibleGroupIds(String account) {
        return NPClientRetrofitAPIHelper.listGroups().flatMapObservable(io.reactivex.Observable::fromIterable)
                .filter(group -> group.getEpNames().contains(account))
                .map(ListGroupsResponse.Group::getGroupId)
                .filter(id -> !TextUtils.isEmpty(id))
                .collectInto(new HashSet<>(), Set::add);
    }

    /**
     * Enabled lines with a non-empty group ID, taken from every trunk with no SIP-type filter,
     * unlike checkIfAnySIPTrunkLineEnabled.
     */
    private Single<List<TrunkLine>> getEnabledTrunks() {
       return NPClientRetrofitAPIHelper.listTrunks().flatMapObservable(io.reactivex.Observable::fromIterable)
                .flatMapIterable(Trunk::getTrunkLines)
                .filter(TrunkLine::isEnabled)
                .filter(trunkLine -> !TextUtils.isEmpty(trunkLine.getGroupId()))
                .collectInto(new ArrayList<>(), List::add);
    }

    public void mute(CallInterface call) {
        sualibManager.muteToggle(call);
    }

    public void setMute(CallInterface call, boolean isMute) {
        sualibManager.setMute(call, isMute);
    }

    public void setSpeaker(boolean speakerOn) {
        sualibManager.setSpeaker(speakerOn);
    }

    public boolean isMute() {
        return sualibManager.isMute();
    }

    public boolean isHd() {
        return sualibManager.isHd();
    }

    public void sendDtmf(String c) {
        sualibManager.sendDtmf(c);
    }

    public boolean isInitialized() {
        return sualibManager.isInitialized();
    }

    public boolean isRegistered() {
        return sualibManager.isRegistered();
    }

    /**
     * Replaces any previous call. Ring test calls get their display name from a string resource.
     */
    public void setActiveCall(SimpleContact physicalContact, boolean isIncoming) {
        activeCall = new ActiveCall(physicalContact, isIncoming);
        if (activeCall.isRingtest()) {
            activeCall.setName(app.getString(R.string.Ringtest));
        }
        Log.d(this,"VoipController setActiveCall", activeCall);

    }

    public void setActiveCall(String number, String name, boolean isIncoming) {
        setActiveCall(new SimpleContact(number, name), isIncoming);
    }

    public boolean isInCall() {
        return activeCall != null && !activeCall.isFinished();
    }

    public boolean isIncoming() {
        return activeCall != null && activeCall.isIncoming();
    }

    public boolean isStarted() {
        return activeCall != null && activeCall.isStarted();
    }

    public void setStarted(boolean started) {
        if (activeCall != null) {
            Log.d(this,"VoipController setStarted", activeCall, started);
            activeCall.setStarted(started);
        }
    }

    /**
     * An answered incoming call also counts: an incoming call that has started gives true, while
     * one still ringing gives false.
     */
    public boolean isOutgoingCallActive() {
        return isInCall() && (isStarted() || !isIncoming());
    }

    public void answerCall() {
        if (activeCall != null && activeCall.isIncoming()) {
            sualibManager.answerCall();
        }
    }

    /**
     * No call at all counts as finished.
     */
    public boolean isCallFinished() {
        return activeCall == null || activeCall.isFinished();
    }

    /**
     * Does nothing unless a call is in progress. Otherwise it marks the call finished, releases
     * audio focus, stops the ringtone and notifies observers.
     */
    public void finishCall() {
        if (isInCall()) {
            Log.d(this,"handleDisconnect inCall");
            activeCall.setFinished(true);
            app.abandonAudioFocusForCall();
            app.stopRingtone();
            notifyObservers(EventType.MISSED_CALLS_UPDATE);
        }
    }

    /**
     * Once the call is finished, a backgrounded app has no call left, so
     * onApplicationMovedToBackground disconnects.
     */
    public void handleDisconnect() {
        Log.d(this,"handleDisconnect");
        finishCall();
        if (app.isMovedToBackground()) {
            Log.d(this,"handleDisconnect onApplicationMovedToBackground");
            onApplicationMovedToBackground();
        }
    }

    /**
     * Emits every 5 seconds until the app server is ready, replacing any earlier wait. On the
     * ready emission it sends the attach or detach request, and the registered flag is stored only
     * if that request succeeds. Errors in the wait are ignored.
     */
    public void setVoipPushNotificationToken(boolean attach) {
        DisposableUtils.dispose(checkAppServerReadyDisposable);
        checkAppServerReadyDisposable = io.reactivex.Observable.just(this)
                .delay(CHECK_APP_SERVER_INTERVAL_IN_SEC, TimeUnit.SECONDS)
                .repeatUntil(() -> AppServerRetrofitAPIHelper.getInstance().isReady())
                .subscribe((result) -> {
                    if (AppServerRetrofitAPIHelper.getInstance().isReady()) {
                        DisposableUtils.dispose(setVoipPushTokenDisposable);
                        setVoipPushTokenDisposable = AppServerRetrofitAPIHelper.getInstance().setVoipPushNotificationToken(attach, FcmManager.getPushNotificationsToken())
                                .subscribe(() -> AppDataManager.getInstance().setVoipTokenRegistered(attach),
                                        error -> Log.e(this, "setVoipPushToken", error.getMessage()));
                    } else {
                        Log.d(this, "AppServerRetrofitAPIHelper not ready");
                    }
                }, error -> {});

    }

    /**
     * Sends a keep-alive every 600000 ms while keep-alive is available. The loop stops by itself
     * otherwise, and startKeepAliveTask restarts it after the next registration.
     */
    class KeepAliveTask extends KillableRunnable {

        public KeepAliveTask() {
            super(600000L);
        }

        @Override
        protected void doWork() {
            if (keepAliveAvailable()) {
                Log.d(this,"keepAliveTask");
                sualibManager.keepAlive();
                repeat();
            }
        }
    }

    /**
     * Every 30000 ms, while the user is authorized, not in Wi-Fi reset, paired and has SIP
     * extensions on, fetches the handset, passes it to checkHandset and then calls initSualib.
     * Without an NP session it returns without repeat(), which ends the loop until
     * startCheckHandsetTask runs again.
     */
    class CheckHandsetTask extends KillableRunnable {

        public CheckHandsetTask() {
            super(30000);
        }

        @Override
        protected void doWork() {
            if (!app.canSendNPRequests()) {
                return;
            }

            if (app.isAuthorized() && !app.isWifiReset() && isPaired() && isSipExtensionsEnabled()) {
                DisposableUtils.dispose(checkHandsetDisposable);
                String account = getHandsetLine();
                checkHandsetDisposable = NPClientRetrofitAPIHelper.checkHandset(account)
                        .subscribe(handset -> {
                                    checkHandset(handset);
                                    initSualib();
                                },
                                error -> Log.e(this, "checkHandset error", error.getMessage()));
            }
            repeat();
        }

        /**
         * Also cancels any request in flight, so a late response cannot reach checkHandset after
         * the task is stopped.
         */
        @Override
        public void kill() {
            super.kill();
            DisposableUtils.dispose(checkHandsetDisposable);
        }
    }

    /**
     * Bound to the main looper, so library callbacks change controller state on the UI thread.
     */
    class SualibCheckHandler extends Handler {
        private static final String SUALIB_TAG = "SUALIB";

        public SualibCheckHandler() {
            super(Looper.getMainLooper());
        }

        @Override
        public void handleMessage(Message msg) {
            String payload = String.valueOf(msg.obj);
            // message codes: 5 log, 1 started, 2 incoming call, 3 call status, 4 registration status
            if (msg.what == 5) {
                AdvancedLogsAppender.getInstance().append(msg.arg1, SUALIB_TAG, payload);
            } else if (msg.what == 1) {
                Log.d(this,"Sualib started with msg: " + payload);
                sualibManager.setStarted(true);
            } else if (msg.what == 2) {
                Log.d(this,"Sualib incoming call");
                app.incomingCall(payload);
            } else if (msg.what == 3) {
                Log.d(this,"Sualib call status");
                app.callStatus(payload);
            } else if (msg.what == 4) {
                // The payload must parse as an integer. Only status 200 counts as registered, and
                // the attempt is marked finished either way.
                int status = Integer.parseInt(payload);
                boolean registered = status == 200;
                Log.d(this,"Sualib registration status: " + status);
                sualibManager.setTryToRegister(false);
                sualibManager.setRegistered(registered);
                if (registered) {
                    startKeepAliveTask();
                }
            }
        }
    }

    /**
     * Checks every DELAY on the UI thread until the library reaches the target state: initialised
     * when enabling, not initialised when disabling. A timeout also counts as success: when
     * enabling, if the library is still not initialised after about 10000 ms, handleConnectSuccess
     * runs anyway.
     */
    class CheckSualibStateTask extends KillableRunnableOnUI {
        public static final long DELAY = 1000;
        public static final long TIMEOUT = 10000;
        private boolean enabled;
        private InternetBoxResponseListener listener;
        /**
         * Taken when the task is built, so the timeout counts from construction rather than from
         * the first run.
         */
        private long startTime = System.currentTimeMillis();

        public CheckSualibStateTask(boolean enabled, InternetBoxResponseListener listener) {
            super(DELAY);
            this.enabled = enabled;
            this.listener = listener;
        }

        @Override
        protected void doWork() {
            Log.d(this, "CheckSualibStateTask");
            long time = System.currentTimeMillis();
            boolean done = (enabled && isInitialized()) || (!enabled && !isInitialized());
            if (done || time - startTime >= TIMEOUT) {
                Log.d(this, "CheckSualibStateTask success");
                if (enabled) {
                    handleConnectSuccess();
                } else if (listener != null) {
                    listener.handleSuccess();
                }
            } else {
                Log.d(this, "CheckSualibStateTask delayed");
                repeat();
            }
        }
    }

    public ActiveCall getActiveCall() {
        return activeCall;
    }

    /**
     * Sent to observers by finishCall.
     */
    public enum EventType {
        MISSED_CALLS_UPDATE;
    }

    public Map<String, MissedCallsNotification> getMissedCalls() {
        return missedCalls;
    }
}
