/*
 * Connects the app to a voice assistant backend, keeps its device list in sync with the home
 * automation engine, and loads each device's skills. A connection first gets a token from the app
 * server, then exchanges it for a voice assistant access token, which is saved with a locally
 * computed expiry and pushed into a shared static subject. Once connected, a polling pipeline
 * fetches devices on an interval that depends on whether the app is in the foreground and which
 * screen is open. Each result is merged into the engine's device store through Redis keys, and a
 * fresh skills subscription is started for each device. The remaining methods handle Spotify skill
 * tokens, terms of service, and creating the router user the assistant logs in with.
 */
package com.dorvovex.internetbox.controller.dorvovex;

import android.app.Activity;
import android.text.TextUtils;

import com.dorvovex.internetbox.activities.DeviceSettingsActivity;
import com.dorvovex.internetbox.activities.home.AddNewDeviceActivity;
import com.dorvovex.internetbox.activities.wizards.VoiceAssistantAddActivity;
import com.dorvovex.internetbox.appdata.AppDataManager;
import com.dorvovex.internetbox.controller.BasicController;
import com.dorvovex.internetbox.controller.haengine.HAEngineController;
import com.dorvovex.internetbox.http.Token;
import com.dorvovex.internetbox.http.requests.VoiceAssistantSkillTokenRequest;
import com.dorvovex.internetbox.http.responses.GetAdvancedInternetBoxSkillResponse;
import com.dorvovex.internetbox.http.responses.TestVoiceAssistantUserCredentialsResponse;
import com.dorvovex.internetbox.http.responses.VoiceAssistantAuthorizationResponse;
import com.dorvovex.internetbox.http.responses.VoiceAssistantDevicesResponse;
import com.dorvovex.internetbox.http.responses.VoiceAssistantSkillsResponse;
import com.dorvovex.internetbox.httpclient.AppServerRetrofitAPIHelper;
import com.dorvovex.internetbox.httpclient.NPClientRetrofitAPIHelper;
import com.dorvovex.internetbox.httpclient.SpotifyRetrofitHelper;
import com.dorvovex.internetbox.httpclient.VoiceAssistantAuthRetrofitHelper;
import com.dorvovex.internetbox.httpclient.VoiceAssistantRetrofitHelper;
import com.dorvovex.internetbox.interfaces.InternetBoxResponseListener;
import com.dorvovex.internetbox.model.PCBUser;
import com.dorvovex.internetbox.utils.ConnectedServerChooser;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.utils.DisposableUtils;
import com.weldenor.homeapi.RetrofitException;
import com.weldenor.redisconnectionlibrary.models.devices.Device;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceType;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceVoiceAssistant;
import com.weldenor.redisconnectionlibrary.models.devices.NewDevice;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.ReplaySubject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;

public class VoiceAssistantController extends BasicController {

    public static final long LOAD_SKILLS_INTERVAL = 10000;
    /**
     * Device polling periods in milliseconds: 30 s normally, and 10 s while a screen that adds or
     * configures a voice assistant is open (see getLoadDevicesTaskInterval).
     */
    private static final int LOAD_DEVICES_NORMAL_INTERVAL = 30000;
    private static final int LOAD_DEVICES_ADD_DEVICE_INTERVAL = 10000;
    /**
     * Time the app must stay in the background before polling stops: observeAvailability delays
     * the false value by this many milliseconds, so a return within 20 s keeps polling running.
     */
    private static final int LOAD_DEVICES_TASK_STOP_IN_BACKGROUND_TIME = 20000;
    /**
     * HTTP codes from the authorize stage that loadVoiceAssistantToken maps to specific outcomes:
     * 401 means no device, 400 means failed authorization, and 404 or 500 mean an invalid engine
     * mapping.
     */
    private static final int GET_VA_AUTH_TOKEN_NO_DEVICE_RESPONSE_CODE = 401;
    private static final int GET_VA_AUTH_TOKEN_AUTHORIZATION_FAILED_RESPONSE_CODE = 400;
    private static final int GET_VA_AUTH_TOKEN_INVALID_HAE_MAPPING_RESPONSE_CODE_NEW = 404;
    private static final int GET_VA_AUTH_TOKEN_INVALID_HAE_MAPPING_RESPONSE_CODE_OLD = 500;
    /**
     * Relative paths appended to the selected server base URLs, so a failed request's URL shows
     * which of the two token stages failed.
     */
    private static final String GET_VA_GET_TOKEN_URL = "app/hm/tvb/token";
    private static final String GET_VA_AUTH_TOKEN_URL = "auth/token";

    public static final String VOICE_ASSISTANT_USER_FRIENDLY_NAME = "HomeApp";

    public static final String BLUEWIN_SKILL_NAME = "bluewin";
    public static final String LOCAL_CH_SKILL_NAME = "localsearch";
    public static final String SMART_HOME_SKILL_NAME = "smarthome";
    public static final String MY_CLOUD_SKILL_NAME = "mycloud";
    public static final String TV_SKILL_NAME = "tv";
    public static final String TELEPHONY_BOX_SKILL_NAME = "calling";
    public static final String INTERNET_BOX_SKILL_NAME = "router";
    public static final String SPOTIFY_SKILL_NAME = "spotify";

    /**
     * Static, so every instance shares it. setAccessToken only pushes non-empty tokens and calls
     * cleanupBuffer for null or empty ones.
     */
    private static final ReplaySubject<String> observingAccessToken = ReplaySubject.createWithSize(1); // replays the latest token to observers subscribing later

    /**
     * Prefix passed to findAvailableId when addDevice picks a Redis ID for a new assistant.
     */
    private static final String VOICE_ASSISTANT_REDIS_ID_PREFIX = "567-";
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Kept apart from the other disposables so loadVoiceAssistantToken can skip starting a second
     * token request while one is still running.
     */
    private Disposable getVoiceAssistantTokenDisposable;
    /**
     * Counts 400 responses from the authorize stage. The third one reports service unavailable and
     * resets the count to 0.
     */
    private int unauthorizedGetTokenAttempts;
    /**
     * Skills subscriptions, kept separately so startSkillsLoading can dispose only these when a
     * new device list arrives.
     */
    private ArrayList<Disposable> skillsDisposableList = new ArrayList<>();
    /**
     * Makes handleConnectSuccess start polling only once per connection. disconnect resets it.
     */
    private boolean dataLoaded;
    /**
     * Time in milliseconds of the last successful device load. startDeviceLoading uses it to
     * shorten the first delay when polling restarts.
     */
    private Long devicesLastLoadTimestamp;
    /**
     * Starts at true, so polling begins right away without a foreground event.
     */
    private BehaviorSubject<Boolean> appIsInForegroundObservable = BehaviorSubject.createDefault(true);
    /**
     * Cached app server token. Null or empty makes getToken fetch a new one.
     */
    private String appServerLastToken;
    private ArrayList<VoiceAssistantDevicesResponse.VoiceAssistantDevice> devices;
    /**
     * Latest skills list for each voice assistant device identifier, filled by observeSkills and
     * read by getSkillByName.
     */
    private Map<String, ArrayList<VoiceAssistantSkillsResponse.VoiceAssistantSkill>> skillsForDevices = new HashMap<>();

    private HAEngineController haeController;

    public VoiceAssistantController(HAEngineController haeController) {

        this.haeController = haeController;
    }

    /**
     * Starts the connection right after the base setup.
     */
    public void init() {

        super.init();

        connect();
    }

    /**
     * Picks a connect outcome. If the engine lacks voice assistant support, it reports an
     * incorrect firmware version. A stored token that is still valid gives immediate success.
     * Otherwise it reports service unavailable when no VA server is selected, requests a token
     * when the app server helper is ready, and reports a communication problem when it is not.
     */
    @Override
    protected void tryConnect() {

        if (haeController.isVoiceAssistantSupported()) {
            if (!isPaired()) {
                if (TextUtils.isEmpty(ConnectedServerChooser.getSelectedVAServer())) {
                    handleServiceUnavailable();
                } else if (AppServerRetrofitAPIHelper.getInstance().isReady()) {
                    loadVoiceAssistantToken();
                } else {
                    handleCommunicationProblem();
                }
            } else {
                handleConnectSuccess();
            }
        } else {
            Log.d(this, "VA not supported by HAE");
            handleIncorrectFirmwareVersion();
        }
    }

    /**
     * Stops every subscription, including polling, skills and any running token request, and drops
     * cached data. Because dataLoaded is reset, the next handleConnectSuccess starts polling
     * again. The token saved in AppDataManager is not touched here, so isPaired can still return
     * true until that token expires.
     */
    @Override
    public void disconnect() {

        DisposableUtils.clear(disposables);

        setAccessToken(null);
        devices = null;
        skillsForDevices.clear();
        dataLoaded = false;

        clearConnecting();
    }

    /**
     * Unpairing only disconnects. The listener is not invoked here.
     */
    @Override
    public void unpair(InternetBoxResponseListener listener) {

        disconnect();
    }

    @Override
    public boolean isPaired() {

        return isLogged(); // a valid VA token counts as paired
    }

    @Override
    public boolean isAvailable() {

        return isLogged();
    }

    /**
     * Feeds observeAvailability. Polling stops only if no foreground event follows within
     * LOAD_DEVICES_TASK_STOP_IN_BACKGROUND_TIME.
     */
    public void onApplicationMovedToBackground() {

        appIsInForegroundObservable.onNext(false);
    }

    public void onApplicationBackFromBackground() {

        appIsInForegroundObservable.onNext(true);
    }

    /**
     * The token counts only while the current time is before the saved expiry. For example, a
     * token saved with a 3600 s lifetime at time t is valid until t + 3,600,000 ms.
     */
    private boolean isLogged() {

        AppDataManager appDataManager = AppDataManager.getInstance();
        String tokenVA = appDataManager.getVAAccessToken();
        Long tokenTimeout = appDataManager.getVAAccessTokenExpirationDate();

        return !TextUtils.isEmpty(tokenVA) && tokenTimeout != null
                && new Date().getTime() < tokenTimeout; // expiration date is computed locally when the token is received
    }

    /**
     * Publishes the stored token to observers on every success, but starts device polling only on
     * the first success after a disconnect.
     */
    public void handleConnectSuccess() {

        super.handleConnectSuccess();

        setAccessToken(AppDataManager.getInstance().getVAAccessToken());
        if (!dataLoaded) {
            dataLoaded = true;

            startDeviceLoading();
        }
    }

    /**
     * Null or empty tokens are never emitted, so subscribers only ever receive real tokens.
     */
    private static void setAccessToken(String accessToken) {

        if (accessToken != null && !accessToken.isEmpty()) {
            observingAccessToken.onNext(accessToken);
        } else {
            observingAccessToken.cleanupBuffer();
        }
    }

    /**
     * Turns foreground changes into availability values. True passes through at once, while false
     * is delayed by 20 s. Because switchMapSingle drops the pending timer when a new value
     * arrives, going to the background and returning after 5 s never emits false.
     */
    private Observable<Boolean> observeAvailability() {

        return appIsInForegroundObservable.switchMapSingle(isInForeground -> {

            return Single.timer(isInForeground ? 0 : LOAD_DEVICES_TASK_STOP_IN_BACKGROUND_TIME,
                    TimeUnit.MILLISECONDS,
                    Schedulers.computation())
                    .map(it -> isInForeground);

        });
    }

    /**
     * Polls VA devices whenever the app is available, restarting the timer whenever availability
     * or the current activity changes. Each tick fetches devices. A newer tick cancels a request
     * still in flight, and errors are logged and swallowed so polling continues. A successful load
     * stores the list, merges it into the engine and restarts skills loading.
     */
    private void startDeviceLoading() {


        disposables.add(Observable.combineLatest(observeAvailability(), AppHolder.observeCurrentActivity(), (isAvailable, activity) -> new Pair<>(isAvailable, activity))
                .switchMap(pair -> {
                    Boolean isAvailable = pair.getFirst();
                    Activity activity = pair.getSecond();
                    if (isAvailable) {
                        int interval = getLoadDevicesTaskInterval(activity);
                        // Continues the previous rhythm rather than reloading at once. For
                        // example, with a 30000 ms interval and the last load 12000 ms ago, the
                        // first tick comes after 18000 ms. If more than 30000 ms have passed, it
                        // comes at once.
                        long initialDelay = devicesLastLoadTimestamp != null ? Math.max(0, interval - (new Date().getTime() - devicesLastLoadTimestamp)) : 0;
                        return Observable.interval(initialDelay, interval, TimeUnit.MILLISECONDS, Schedulers.computation());
                    } else {
                        // An empty stream here makes switchMap drop the running interval, which
                        // stops polling while the app is unavailable.
                        return Observable.empty();
                    }
                })
                .switchMap(it -> VoiceAssistantRetrofitHelper.getInstance().getDevices()
                        .toObservable()
                        .doOnError(e -> Log.e(this, e))
                        .onErrorResumeNext(Observable.empty()))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .subscribe(devices -> {
                            Log.d(this, "VA devices loaded");
                            this.devices = devices;
                            devicesLastLoadTimestamp = new Date().getTime();
                            mergeVAWithHAEDevices();
                            startSkillsLoading();
                        },
                        e -> Log.e(this, e)));
    }


    /**
     * Does nothing until the engine's devices are loaded, and matches the two lists by MAC
     * address. A VA device with no engine match is registered as a new device, and observers are
     * notified. A matched device that is already added gets Redis writes only for the keys that
     * changed. Finally, added voice assistants missing from the VA list are marked offline.
     */
    public void mergeVAWithHAEDevices() {

        if (haeController.isDevicesLoaded()) {
            ArrayList<VoiceAssistantDevicesResponse.VoiceAssistantDevice> devices = this.devices;
            if (devices != null) {
                for (VoiceAssistantDevicesResponse.VoiceAssistantDevice device : devices) {
                    Device haeDevice = haeController.findDeviceByMacAddress(device.getMacAddress());
                    if (haeDevice == null) {
                        NewDevice newDevice = device.toNewDevice();
                        String id = newDevice.getId();
                        haeController.getNewDevices().put(id, newDevice);
                        haeController.notifyObserversOnNewDevice(id);
                    } else if (!haeDevice.isNewDevice()) {


                        // Assumes any added engine device whose MAC matches a VA device is a
                        // DeviceVoiceAssistant; another type would throw ClassCastException here.
                        DeviceVoiceAssistant existingdVoiceAssistant = (DeviceVoiceAssistant) haeDevice;
                        String remoteName = device.getName();

                        Map<String, String> redisKeys = new LinkedHashMap<>();

                        // Only a non-empty remote name that differs from the stored one is
                        // written, and it updates both the display name and the remote name.
                        if (!TextUtils.isEmpty(remoteName) && !remoteName.equals(existingdVoiceAssistant.getRemoteName())) {
                            redisKeys.put("meta:name", remoteName);
                            redisKeys.put("meta:remoteName", remoteName);
                        }
                        if (!existingdVoiceAssistant.isOnline() || !existingdVoiceAssistant.isOn()) {
                            redisKeys.put("state:online", "true");
                            redisKeys.put("state:on", "on");
                        }
                        // Skips the Redis call when nothing changed, so an unchanged online device
                        // causes no writes.
                        if (!redisKeys.isEmpty()) {
                            haeController.createRedisDeviceKeys(existingdVoiceAssistant.getId(), redisKeys);
                        }
                    }
                }

                    ArrayList<Device> addedVoiceAssistants = haeController.getDevicesByType(DeviceType.VOICE_ASSISTANT);
                    for (Device addedVoiceAssistant : addedVoiceAssistants) {
                        boolean hasSimilarDevice = false;
                        for (VoiceAssistantDevicesResponse.VoiceAssistantDevice device : devices) {
                            // Case-insensitive, so MACs differing only in letter case still match.
                            // Every VA device needs a non-null MAC here.
                            if (device.getMacAddress().equalsIgnoreCase(addedVoiceAssistant.getMACAddress())) {
                                hasSimilarDevice = true;
                                break;
                            }
                        }
                        if (!hasSimilarDevice) {
                            // Updated both in memory and in Redis, so the UI and the store agree
                            // before the next engine refresh.
                            addedVoiceAssistant.setOnline(false);


                            haeController.redisExecuteSetDeviceValue(addedVoiceAssistant.getId(), "state:online", "false");
                        }
                    }
            }
        }
    }


    /**
     * Replaces the previous skills subscriptions with one per device in the current list. Called
     * only after devices has been assigned from a successful load, so the list is not null.
     */
    private void startSkillsLoading() {

        for (Disposable disposable : skillsDisposableList) {
            disposables.remove(disposable);
            DisposableUtils.dispose(disposable);
        }

        for (VoiceAssistantDevicesResponse.VoiceAssistantDevice device : devices) {
            Disposable skillDisposable = observeSkills(device.getIdentifier()).subscribe(e -> {
                        Log.d(this, "updated skills on connect for device with identifier: " + device.getIdentifier());
                    },
                    e -> {
                        Log.e(this, "error on started skills loading for device with identifier: " + device.getIdentifier(), e);
                    });

            skillsDisposableList.add(skillDisposable);

            disposables.add(skillDisposable);
        }
    }

    private void loadVoiceAssistantToken() {

        // Guards against parallel requests: a new token request starts only when the previous one
        // is no longer emitting.
        if (DisposableUtils.notEmitting(getVoiceAssistantTokenDisposable)) {
            setConnecting(true);

            // On success the saved token is already stored by GetTokenCallback, so
            // handleConnectSuccess only has to publish it and start loading. Errors are classified
            // by which URL failed and by HTTP code. Any case not matched below falls through to a
            // communication problem.
            getVoiceAssistantTokenDisposable = getToken().subscribe(
                    e -> handleConnectSuccess(),
                    throwable -> {
                        if (throwable instanceof RetrofitException) {
                            RetrofitException exception = (RetrofitException) throwable;
                            if (exception.getType().equals(RetrofitException.Type.HTTP)) {
                                String getTokenUrl = ConnectedServerChooser.getSelectedNASServer() + GET_VA_GET_TOKEN_URL;
                                String authorizeUrl = ConnectedServerChooser.getSelectedVAServer() + GET_VA_AUTH_TOKEN_URL;
                                String url = exception.getUrl();

                                // A 401 from the first stage means the app server rejected the
                                // request, which is reported as service unavailable.
                                if (url.startsWith(getTokenUrl)) {
                                    // failed on first stage - getting VA token

                                    if (exception.isResponseUnauthorized()) { // authentication to NAS failed
                                        handleServiceUnavailable();
                                        return;
                                    }
                                } else if (url.startsWith(authorizeUrl)) { // failed on second stage - VA authorization
                                    int code = exception.getCode();
                                    if (code == GET_VA_AUTH_TOKEN_AUTHORIZATION_FAILED_RESPONSE_CODE) {
                                        // Clearing the cached token makes the next getToken fetch
                                        // a fresh one from the app server. For example, the first
                                        // two 400 responses report authorization failed and retry
                                        // after 3 s, while the third reports service unavailable
                                        // and resets the counter.
                                        appServerLastToken = null; // token not authorized, get a new one from the app server
                                        unauthorizedGetTokenAttempts++;

                                        if (unauthorizedGetTokenAttempts < 3) {
                                            handleAuthorizationFailed();
                                        } else {
                                            handleServiceUnavailable();
                                            unauthorizedGetTokenAttempts = 0;
                                        }
                                        return;
                                    } else if (code == GET_VA_AUTH_TOKEN_NO_DEVICE_RESPONSE_CODE) {
                                        handleNoDeviceError();
                                        return;
                                    } else if (code == GET_VA_AUTH_TOKEN_INVALID_HAE_MAPPING_RESPONSE_CODE_NEW || code == GET_VA_AUTH_TOKEN_INVALID_HAE_MAPPING_RESPONSE_CODE_OLD) {
                                        handleServiceUnavailable();

                                        return;
                                    }
                                }
                            }
                        }

                        handleCommunicationProblem();
                    });

            disposables.add(getVoiceAssistantTokenDisposable);
        }
    }

    /**
     * Retry delays in milliseconds: 3000 after a failed authorization, 30000 when the backend
     * reports no device, otherwise the base class default.
     */
    @Override
    protected int getConnectRetryInterval() {

        if (isAuthorizationFailed()) {
            return 3000;
        } else if (isNoDeviceError()) {
            return 30000;
        }

        return super.getConnectRetryInterval();
    }

    /**
     * Retries only while the app is paired, no connect is running, and the last outcome was one of
     * the three recoverable errors.
     */
    @Override
    protected boolean checkIfRetryConnect() {

        return app.isPaired() && !isConnecting() && (isCommunicationError() || isAuthorizationFailed() || isNoDeviceError());
    }

    /**
     * fromCallable defers reading appServerLastToken until subscription. When the cache is empty,
     * the app server is asked for a token, which is then cached; otherwise the cached value is
     * reused. blockingGet waits on the subscribing thread for that token before calling authorize.
     * doOnSubscribe drops the published token while the request runs, and GetTokenCallback saves
     * the result.
     */
    public Single<VoiceAssistantAuthorizationResponse> getToken() {


        return Single.fromCallable(() -> TextUtils.isEmpty(appServerLastToken) ?
                AppServerRetrofitAPIHelper.getInstance().getVoiceAssistantToken() // first get auth token to be used in VA auth
                        .map(it -> it.string())
                        .doOnSuccess(token -> appServerLastToken = token)
                : Single.just(appServerLastToken))
                .flatMap(it -> VoiceAssistantAuthRetrofitHelper.getInstance().authorize(it.blockingGet())) // get VA access token

                .compose(new GetTokenCallback())

                .doOnSubscribe(it -> setAccessToken(null));
    }


        /**
         * Uses the shorter interval only on screens where a voice assistant is being added, or on
         * settings for a voice assistant device, so a new device shows up sooner.
         */
        private int getLoadDevicesTaskInterval(Activity activity) {
        int loadDevicesTaskInterval = LOAD_DEVICES_NORMAL_INTERVAL;

        if (activity instanceof AddNewDeviceActivity
                || activity instanceof VoiceAssistantAddActivity
                || (activity instanceof DeviceSettingsActivity && ((DeviceSettingsActivity) activity).checkDeviceType(DeviceType.VOICE_ASSISTANT))) {
            loadDevicesTaskInterval = LOAD_DEVICES_ADD_DEVICE_INTERVAL;
        }
        return loadDevicesTaskInterval;
    }

    /**
     * deviceId must be the VA identifier used as the key in skillsForDevices. If that device's
     * skills are not loaded yet or the token is null, an error Completable is returned instead of
     * a request.
     */
    public Completable updateSpotifyTokens(Token spotifyToken, String deviceId) {

        String skillId = getSkillIdByName(SPOTIFY_SKILL_NAME, deviceId);

        Log.d(this, "updateSpotifyTokens", skillId);

        if (skillId != null && spotifyToken != null) {
            return VoiceAssistantRetrofitHelper.getInstance().updateSkillTokens(deviceId, skillId, new VoiceAssistantSkillTokenRequest(SPOTIFY_SKILL_NAME, spotifyToken));
        }

        return Completable.error(new RuntimeException("updateSpotifyTokens error skillId: " + skillId + " token: " + spotifyToken));
    }

    /**
     * Fails the same way as updateSpotifyTokens when the Spotify skill is not found in the cached
     * skills for the device.
     */
    public Completable deleteSpotifyTokens(String deviceId) {

        String skillId = getSkillIdByName(SPOTIFY_SKILL_NAME, deviceId);

        if (skillId != null) {
            return VoiceAssistantRetrofitHelper.getInstance().deleteSkillTokens(deviceId, skillId, SPOTIFY_SKILL_NAME);
        }

        return Completable.error(new RuntimeException("deleteSpotifyTokens error skillId: " + skillId));
    }

    /**
     * Fetches the device's skills each time availability becomes true, including the initial true,
     * and caches each response in skillsForDevices. switchMapSingle cancels a fetch still in
     * flight when a new value arrives. A failed fetch is logged and ends the stream.
     */
    public Observable<VoiceAssistantSkillsResponse> observeSkills(String deviceId) {
        return observeAvailability()
                .filter(isAvailable -> isAvailable)
                .switchMapSingle(it -> VoiceAssistantRetrofitHelper.getInstance().getSkills(deviceId))
                .doOnNext(response -> {

                    ArrayList<VoiceAssistantSkillsResponse.VoiceAssistantSkill> skillsTmp = skillsForDevices.put(deviceId, response);
                })
                .doOnError(e -> Log.e(this, "observeSkills", e))

                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation());
    }


    /**
     * Returns the first cached skill whose name matches case-insensitively. It returns null when
     * the device has no cached skills, the name is empty, or nothing matches.
     */
    public VoiceAssistantSkillsResponse.VoiceAssistantSkill getSkillByName(String skillName, String deviceId) {

        VoiceAssistantSkillsResponse.VoiceAssistantSkill foundSkill = null;

        ArrayList<VoiceAssistantSkillsResponse.VoiceAssistantSkill> skills = skillsForDevices.get(deviceId);

        if (skills != null && !TextUtils.isEmpty(skillName)) {
            for (VoiceAssistantSkillsResponse.VoiceAssistantSkill skill : skills) {
                if (skillName.equalsIgnoreCase(skill.getName())) {
                    foundSkill = skill;
                    break;
                }
            }
        }

        return foundSkill;
    }


    public String getSkillIdByName(String skillName, String deviceId) {

        String skillId = null;

        VoiceAssistantSkillsResponse.VoiceAssistantSkill foundSkill = getSkillByName(skillName, deviceId);

        if (foundSkill != null) {
            skillId = foundSkill.getId();
        }

        return skillId;
    }

    public Single<Token> getSpotifyToken(String code) {
        return SpotifyRetrofitHelper.getInstance().getToken(code);
    }


    public Completable setSkillActivated(String deviceId, String skillId, boolean activated) {
        return VoiceAssistantRetrofitHelper.getInstance().setSkillActivated(deviceId, skillId, activated);
    }



    /**
     * Registers the device in the engine under a fresh Redis ID with the voice assistant prefix,
     * copying its metadata and marking it online and on. LinkedHashMap keeps the keys in insertion
     * order for the write.
     */
    public void addDevice(NewDevice newDevice) {
        String id = haeController.findAvailableId(VOICE_ASSISTANT_REDIS_ID_PREFIX, false);

        Map<String, String> redisKeys = new LinkedHashMap<>();

        redisKeys.put("meta:identifier", newDevice.getIdentifier());
        redisKeys.put("meta:name", newDevice.getName());
        redisKeys.put("meta:remoteName", newDevice.getRemoteName());
        redisKeys.put("meta:class", newDevice.getClassName());
        redisKeys.put("meta:vendor", newDevice.getVendor());
        redisKeys.put("meta:model", newDevice.getModel());
        redisKeys.put("meta:address", newDevice.getAddress());
        redisKeys.put("meta:macaddress", newDevice.getMACAddress());
        redisKeys.put("meta:wifiMac", newDevice.getWifiMac());

        redisKeys.put("state:online", "true");
        redisKeys.put("state:on", "on");

        haeController.createRedisDeviceKeys(id, redisKeys);
    }

    /**
     * Replaces the router user the assistant uses. It looks up the existing user and removes it,
     * adds a new user with random credentials, then saves those credentials to the app server for
     * this LAN device. defer builds each later step only after the previous one completes, and any
     * failure stops the chain. It fails at once when no LAN device id is known.
     */
    public Completable createVoiceAssistantUser() {
        String user = com.dorvovex.internetbox.utils.TextUtils.generateRandomUser();
        String password = com.dorvovex.internetbox.utils.TextUtils.generateRandomPassword();

        Integer lanId = IBAppHolder.getNASController().getLanDeviceId();
        if (lanId != null) {
            return NPClientRetrofitAPIHelper.getVoiceAssistantUser()
                    .flatMapCompletable(pcbUser -> NPClientRetrofitAPIHelper.removePCBUser(pcbUser.getName()))
                    .andThen(Completable.defer(() -> addVoiceAssistantUser(user, password)))
                    .andThen(Completable.defer(() -> AppServerRetrofitAPIHelper.getInstance().saveVoiceAssistantAccount(lanId, user, password)));
        } else {
            return Completable.error(new RuntimeException("lanDeviceId null"));
        }
    }

    public Single<TestVoiceAssistantUserCredentialsResponse> testVoiceAssistantUser() {
        Integer lanId = IBAppHolder.getNASController().getLanDeviceId();
        if (lanId != null) {
            return AppServerRetrofitAPIHelper.getInstance().testVoiceAssistantUserCredentials(lanId);
        } else {
            return Single.error(new RuntimeException("lanDeviceId null"));
        }
    }

    /**
     * Enabling first checks the stored credentials on the app server and recreates the user if
     * they do not work, so the flag is only set once working credentials exist. Disabling sets the
     * flag directly.
     */
    public Completable setAdvancedInternetBoxSkill(boolean set) {

        AppServerRetrofitAPIHelper api = AppServerRetrofitAPIHelper.getInstance();
        Integer lanId = IBAppHolder.getNASController().getLanDeviceId();
        if (lanId != null) {
            if (set) {
                return api.testVoiceAssistantUserCredentials(lanId)
                        .flatMapCompletable(testVoiceAssistantUserCredentialsResponse -> {
                            Log.d(this, "testVoiceAssistantUserCredentials success");
                            if (!testVoiceAssistantUserCredentialsResponse.getCredentialsWork()) {
                                return createVoiceAssistantUser();
                            }
                            return Completable.complete();
                        })
                        .andThen(Completable.defer(() -> api.setInternetBoxAdvancedSkill(lanId, set)));
            } else {
                return api.setInternetBoxAdvancedSkill(lanId, set);
            }
        } else {
            return Completable.error(new RuntimeException("lanDeviceId null"));
        }
    }

    public Completable acceptTermsOfService(String deviceId, String skillUuid) {
        return VoiceAssistantRetrofitHelper.getInstance().acceptTermsOfService(deviceId, skillUuid);
    }


    /**
     * False when the skill is not cached. True when the skill has no terms of service, or has
     * terms that were accepted.
     */
    public boolean isToSAccepted(String skillName, String deviceId) {
        VoiceAssistantSkillsResponse.VoiceAssistantSkill foundSkill = getSkillByName(skillName, deviceId);

        return foundSkill != null && (!foundSkill.getHasTermsOfService() || foundSkill.getTermsOfServiceAccepted());
    }

    public Single<GetAdvancedInternetBoxSkillResponse> getAdvancedInternetBoxSkill() {
        Integer lanId = IBAppHolder.getNASController().getLanDeviceId();
        if (lanId != null) {
            return AppServerRetrofitAPIHelper.getInstance().getInternetBoxAdvancedSkill(lanId);
        } else {
            return Single.error(new RuntimeException("lanDeviceId null"));
        }
    }


    /**
     * The new user gets the fixed friendly name and the two scopes listed here.
     */
    private Completable addVoiceAssistantUser(String user, String password) {
        ArrayList<String> scopes = new ArrayList<>(Arrays.asList("http", "voiceassistant_GDC"));
        PCBUser pcbUser = new PCBUser(user, password, VOICE_ASSISTANT_USER_FRIENDLY_NAME, scopes);
        return NPClientRetrofitAPIHelper.addPCBUser(pcbUser);
    }


    /**
     * Maps an engine device ID to its VA identifier, the key the skills methods expect. Returns
     * null when the device is missing or is not a voice assistant.
     */
    public String getVoiceAssistantApiIdentifier(String deviceId) {
        Device device = IBAppHolder.getHAEngineController().getDeviceByID(deviceId);
        if (device instanceof DeviceVoiceAssistant) {
            DeviceVoiceAssistant deviceVA = (DeviceVoiceAssistant) device;
            return deviceVA.getIdentifier();
        }
        return null;
    }


    /**
     * Null before the first successful load and after disconnect.
     */
    public ArrayList<VoiceAssistantDevicesResponse.VoiceAssistantDevice> getDevices() {
        return devices;
    }


    public static ReplaySubject<String> getObservingAccessToken() {
        return observingAccessToken;
    }


    /**
     * Saves each received token with an absolute expiry in milliseconds and publishes it. For
     * example, an expires_in of 3600 gives now + 3,600,000, which isLogged later compares against
     * the current time.
     */
    private static class GetTokenCallback implements SingleTransformer<VoiceAssistantAuthorizationResponse, VoiceAssistantAuthorizationResponse> {

        @Override
        public SingleSource<VoiceAssistantAuthorizationResponse> apply(Single<VoiceAssistantAuthorizationResponse> upstream) {

            return upstream
                    .doOnSuccess(tokenResponse -> {

                        String tokenVA = tokenResponse.getAccessToken();
                        long expireTimeout = tokenResponse.getExpiresIn(); // in seconds

                        Log.d(this, "VA access token received, expires in", expireTimeout);

                        AppDataManager appDataManager = AppDataManager.getInstance();
                        appDataManager.saveVAAccessToken(tokenVA, new Date().getTime() + (expireTimeout * 1000));

                        VoiceAssistantController.setAccessToken(tokenVA);
                    })

                    .doOnError(e -> Log.e(this, e));
        }
    }


}
