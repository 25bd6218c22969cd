/*
 * Keeps the app's copy of the home automation engine's Redis data (added and newly found devices,
 * rooms, scenes, schedules, apps, terms acceptance and the engine script version) and writes user
 * changes back as Redis commands. A connect message from the event bus starts one large Lua EVAL.
 * Its reply is recognised by its script text, sorted by the first segment of each key and parsed
 * as the full state. Later keyspace and channel notifications either fetch a single key, whose
 * value arrives in gotValue, or rerun a narrower script whose reply goes through the same parser
 * as a partial update. Script replies pass through a PublishSubject and are parsed on the io
 * scheduler, observers hear of changes through EventType values, and feature checks compare the
 * script version with fixed minimums.
 */
package com.dorvovex.internetbox.controller.haengine;

import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.gms.common.util.CollectionUtils;
import com.google.gson.JsonSyntaxException;
import com.dorvovex.internetbox.activities.BaseActivity;
import com.dorvovex.internetbox.activities.DeviceSettingsActivity;
import com.dorvovex.internetbox.activities.home.DeviceControlActivity;
import com.dorvovex.internetbox.appdata.AppDataManager;
import com.dorvovex.internetbox.appdata.PrefsKey;
import com.dorvovex.internetbox.controller.BasicController;
import com.dorvovex.internetbox.controller.camera.LogitechController;
import com.dorvovex.internetbox.controller.camera.QBeeController;
import com.dorvovex.internetbox.controller.geofencing.HomeAddressController;
import com.dorvovex.internetbox.controller.gigaset.GigasetController;
import com.dorvovex.internetbox.controller.navigation.NavigationController;
import com.dorvovex.internetbox.controller.netatmo.NetatmoController;
import com.dorvovex.internetbox.controller.sonos.GroupsControllerHandler;
import com.dorvovex.internetbox.controller.sonos.GroupsUpdateController;
import com.dorvovex.internetbox.controller.sonos.SonosController;
import com.dorvovex.internetbox.controller.vendor.IRobotController;
import com.dorvovex.internetbox.controller.vendor.IkeaController;
import com.dorvovex.internetbox.controller.vendor.MystromController;
import com.dorvovex.internetbox.controller.vendor.VendorController;
import com.dorvovex.internetbox.controller.vendor.VendorWithAuthorizationController;
import com.dorvovex.internetbox.converter.DeviceRoomUtils;
import com.dorvovex.internetbox.http.InternetConnectionController;
import com.dorvovex.internetbox.interfaces.InternetBoxResponseListener;
import com.dorvovex.internetbox.json.JSONFactory;
import com.dorvovex.internetbox.model.DeviceInfo;
import com.dorvovex.internetbox.model.DeviceUpdateEvent;
import com.dorvovex.internetbox.model.retrofit.Camera;
import com.dorvovex.internetbox.utils.AutomationUtils;
import com.dorvovex.internetbox.utils.AutomationUtilsKt;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.utils.NavigationUtils;
import com.dorvovex.internetbox.utils.RuleNotificationManager;
import com.dorvovex.internetbox.utils.RulesUtils;
import com.dorvovex.internetbox.utils.devices.DeviceUtils;
import com.dorvovex.internetbox.widget.CustomAppWidgetProvider;
import com.dorvovex.internetbox.widget.scenes.ScenesWidgetProvider;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.utils.AndroidUtils;
import com.weldenor.commonutilityandroid.utils.DisposableUtils;
import com.weldenor.eventbus.CustomEventBus;
import com.weldenor.eventbus.EventListener;
import com.weldenor.redisconnectionlibrary.models.applications.RedisApp;
import com.weldenor.redisconnectionlibrary.models.applications.RedisAppFactory;
import com.weldenor.redisconnectionlibrary.models.data.FriendlyName;
import com.weldenor.redisconnectionlibrary.models.data.SonosGroup;
import com.weldenor.redisconnectionlibrary.models.data.SunriseSunsetTime;
import com.weldenor.redisconnectionlibrary.models.data.SurroundSystemInfo;
import com.weldenor.redisconnectionlibrary.models.devices.ActionDevice;
import com.weldenor.redisconnectionlibrary.models.devices.CommonCamera;
import com.weldenor.redisconnectionlibrary.models.devices.Device;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceBridge;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceBulb;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceCamera;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceFactory;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceGateway;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceGigasetSensor;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceHueBulb;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceNetatmo;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceRoomba;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceSonos;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceType;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceVoiceAssistant;
import com.weldenor.redisconnectionlibrary.models.devices.NewDevice;
import com.weldenor.redisconnectionlibrary.models.devices.Room;
import com.weldenor.redisconnectionlibrary.models.devices.Vendor;
import com.weldenor.redisconnectionlibrary.models.rules.PushRuleType;
import com.weldenor.redisconnectionlibrary.models.scenes.Scene;
import com.weldenor.redisconnectionlibrary.models.scenes.SceneFactory;
import com.weldenor.redisconnectionlibrary.models.schedules.Scheduler;
import com.weldenor.redisconnectionlibrary.models.schedules.SchedulerFactory;
import com.weldenor.redisconnectionlibrary.redis.RedisConnection;
import com.weldenor.redisconnectionlibrary.redis.interfaces.RedisListener;
import com.weldenor.redisconnectionlibrary.redis.message.Fields;
import com.weldenor.redisconnectionlibrary.redis.message.RedisConnectedMessage;
import com.weldenor.redisconnectionlibrary.redis.message.RedisDeleteMessage;
import com.weldenor.redisconnectionlibrary.redis.message.RedisMessage;
import com.weldenor.redisconnectionlibrary.redis.message.RedisSetMessage;
import com.weldenor.redisconnectionlibrary.redis.message.RedisSubscribeMessage;
import com.weldenor.redisconnectionlibrary.redis.response.LUAResponse;
import com.weldenor.redisconnectionlibrary.utils.RedisUtils;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Observer;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.ThreadLocalRandom;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the RedisListener for the shared connection, which calls back with script replies and
 * fetched values, and as the EventListener for CustomEventBus connection messages; both paths
 * update the same device maps and lists.
 */
public class HAEngineController extends BasicController implements RedisListener, EventListener {
    /**
     * Delay handed to AppHolder.runOnUiThread in removeVendorAccount before the account-removing
     * flag and the shown-notice flag are reset.
     */
    private static final int REMOVING_VENDOR_ACCOUNT_DELAY = 10000;

    /**
     * Keys of the map built by sortLUAResponesByType; each names the group of reply lines whose
     * key namespace maps to it, and the vendor tags also key vendorsLuaResponsesTags.
     */
    private static final String SCENES_LUA_RESPONSE_TAG = "scenes";
    private static final String HOLIDAY_MODE_LUA_RESPONSE_TAG = "holidaymode";
    private static final String DEVICES_LUA_RESPONSE_TAG = "devices";
    /**
     * Also the literal first segment of the haengine:state key, which parseHaengine compares
     * namespace[0] with; lines from drv and restore keys are filed under this tag as well.
     */
    private static final String HAENINGE_LUA_RESPONSE_TAG = "haengine";
    private static final String DEVICES_LAST_FIRMWARE_CHECK_VALUES_RESPONSE_TAG = "lastFirmwareCheckValues";
    private static final String ROOMS_LUA_RESPONSE_TAG = "rooms";
    private static final String ROOMS_ORDER_LUA_RESPONSE_TAG = "roomsorder";
    private static final String RULES_LUA_RESPONSE_TAG = "rules";
    private static final String SONOS_LUA_RESPONSE_TAG = "sonos";
    private static final String GIGASET_LUA_RESPONSE_TAG = "gigaset";
    private static final String NETATMO_LUA_RESPONSE_TAG = "netatmo";
    private static final String LOGITECH_LUA_RESPONSE_TAG = "logitech";
    private static final String QBEE_LUA_RESPONSE_TAG = "qbee";
    private static final String IROBOT_LUA_RESPONSE_TAG = "irobot";
    private static final String GTC_LUA_RESPONSE_TAG = "gtc";
    private static final String PUSH_NOTIFICATIONS_LUA_RESPONSE_TAG = "pushnotifications";
    private static final String GEOFENCING_LUA_RESPONSE_TAG = "geofencing";
    private static final String GLOBAL_STATE_LUA_RESPONSE_TAG = "ruleGlobalState";
    private static final String SUNRISE_SUNSET_RESPONSE_TAG = "sunriseSunset";

    /**
     * Minimum engine script versions, compared with getScriptVersion() by the is...Supported
     * methods; all use >= except the queue check, which uses > against
     * HAE_MIN_VERSION_SUPPORTED_SONOS_QUEUE.
     */
    private static final int HAE_MIN_VERSION_SUPPORTED_BULBS_FADING = 163;
    private static final int HAE_MIN_VERSION_SUPPORTED_BULBS_GROUPING = 160;
    private static final int HAE_MIN_VERSION_SUPPORTED_GIGASET = 165;
    private static final int HAE_MIN_VERSION_SUPPORTED_SONOS_STEREO_PAIR_MAP = 149;
    private static final int HAE_MIN_VERSION_SUPPORTED_SONOS_INDIVIDUAL_VOLUME_CONTROL = 287;
    private static final int HAE_MIN_VERSION_SUPPORTED_NEW_SONOS_CLOUD_LOGIN = 335;
    private static final int HAE_MIN_VERSION_SUPPORTED_SONOS_OAUTH2 = 290;
    private static final int HAE_MIN_VERSION_SUPPORTED_SONOS_GROUPING = 290;
    private static final int HAE_MIN_VERSION_SUPPORTED_SONOS_REMOTE_ALBUM_ARTS = 317;
    private static final int HAE_MIN_VERSION_SUPPORTED_SONOS_QUEUE = 56;
    private static final int HAE_MIN_VERSION_SUPPORTED_LOGITECH_OAUTH2 = 267;
    private static final int HAE_MIN_VERSION_SUPPORTED_LOGITECH_CIRCLE_CAMERA = 96;
    private static final int HAE_MIN_VERSION_SUPPORTED_HUE_BRIDGE_REAUTHORIZATION = 329;
    private static final int HAE_MIN_VERSION_SUPPORTED_NETATMO = 156;
    private static final int HAE_MIN_VERSION_SUPPORTED_IKEA_BULB = 124;
    private static final int HAE_MIN_VERSION_SUPPORTED_HOLIDAY_MODE = 90;
    private static final int HAE_MIN_VERSION_SUPPORTED_LOCATING_SWITCH = 89;
    private static final int HAE_MIN_VERSION_SUPPORTED_ROOMBA = 282;
    private static final int HAE_MIN_VERSION_SUPPORTED_ROOMBA_FINISHED_CLEANING_AND_STUCK_PUSHES = 320;
    private static final int HAE_MIN_VERSION_SUPPORTED_RULE_DURATION = 205;
    private static final int HAE_MIN_VERSION_SUPPORTED_MOTION_SENSOR = 206;
    private static final int HAE_MIN_VERSION_SUPPORTED_SUNRISE_SUNSET_SCHEDULER_TRIGGER = 272;
    private static final int HAE_MIN_VERSION_SUPPORTED_DORVOVEX_SWITCH = 285;
    private static final int HAE_MIN_VERSION_SUPPORTED_IROBOT_CONTROL_VIA_REDIS = 329;
    private static final int HAE_MIN_VERSION_SUPPORTED_IROBOT_SERVER_PROBLEM_HANDLING = 331;

    /**
     * Static and filled only by initVendorsToCheckAuthorization: this list drives the
     * authorization checks, while the two maps route reply groups by tag and fetched fields by key
     * prefix to the matching controller.
     */
    private static final List<VendorWithAuthorizationController> vendorsWithAuthorizationControllers = new ArrayList<>();
    private static final Map<String, VendorWithAuthorizationController> vendorsCredentialsPrefixes = new HashMap<>();
    private static final Map<String, VendorWithAuthorizationController> vendorsLuaResponsesTags = new HashMap<>();
    /**
     * Every vendor controller, including those with authorization, used to find a controller by
     * Vendor and to remove accounts; lookups return the first match in insertion order.
     */
    private static final List<VendorController> vendorControllers = new ArrayList<>();
    /**
     * Created once in init and used for connect, disconnect and isAvailable, while the command
     * methods look up RedisConnection.getInstanceIfConnected() on each call and do nothing when it
     * returns null.
     */
    private RedisConnection redis;
    // Device Id -> Device
    private Map<String, Device> addedDevices = new ConcurrentSkipListMap<>();
    // Device Id -> New Device
    private Map<String, NewDevice> newDevices = new ConcurrentSkipListMap<>();
    /**
     * The two device maps above are ConcurrentSkipListMaps, so they iterate in id order and can be
     * walked while the io thread that parses replies changes them, without
     * ConcurrentModificationException. schedules and scenes are plain lists that parsing replaces
     * wholesale and the add, remove and replace methods edit in place.
     */
    private List<Scheduler> schedules = new ArrayList<>();
    private List<Scene> scenes = new ArrayList<>();
    /**
     * Null until the first rooms reply; getRooms and getRoomsOrder return new empty collections
     * while these are null, and prepareRoomsOrder waits until both are set.
     */
    private Map<String, Room> rooms;
    private List<String> roomsOrder;
    /**
     * devicesLoaded turns true after a full device parse and false in clearRedisState;
     * netatmoDevicesChecked is only ever set, never cleared, so the parent-address migration runs
     * once per controller instance.
     */
    private boolean devicesLoaded, netatmoDevicesChecked;
    /**
     * Raw value of haengine:state; shouldBackupRestoreBeVisible treats any value other than
     * ENABLED and DISABLED as a pending restore.
     */
    private String haengineState;
    /**
     * Emits each script version parsed from drv:version; scriptVersion caches the last one, or the
     * persisted value read lazily by getScriptVersion before any reply.
     */
    private PublishSubject<Integer> scriptVersionSubject;
    private Integer scriptVersion;
    /**
     * dataLoaded makes onEvent ignore incremental messages until the initial load has been
     * requested; notificationsWarningShown limits the push shutdown in
     * checkAndTurnOffNotificationsIfAreNotAllowed to once per period in which notifications are
     * off.
     */
    private boolean dataLoaded, notificationsWarningShown;
    /**
     * Terms acceptance per Vendor, seeded by resetThirdPartyGTCState and updated from gtc keys; a
     * vendor with no entry reads as not accepted.
     */
    private Map<Vendor, Boolean> thirdPartyGTC = new HashMap<>();

    /**
     * App id to RedisApp, replaced by parseHolidayMode from app:* reply lines and edited by
     * updateRedisApp and removeRedisApp.
     */
    private Map<String, RedisApp> redisApps;

    /**
     * Both lists are rebuilt by updateSonosGroupsIfNeeded and read by
     * getSonosGroupIndexPositionAsString to give each speaker group a display number.
     */
    private List<String> sonosGroupsMastersWithGroupIndex;
    private List<String> sonosGroupsMastersWithoutGroupIndex;

    /**
     * restoreState holds the raw restore:state value; the disposable and subject carry script
     * replies from scriptExecuted to parseExecutedScriptResult on the io scheduler.
     */
    private String restoreState;
    private Disposable executedScriptResultDisposable;
    private PublishSubject<ExecutedScriptResult> executedScriptResultSubject;
    /**
     * Filled from the gateway datetime sunrise and sunset keys, both in the initial reply and from
     * single values fetched later.
     */
    private SunriseSunsetTime sunriseSunsetTime;
    /**
     * Random id chosen in prepareRedisSubscribeUrlForRemote and embedded in the album-art channel
     * patterns; it stays null when that feature is not supported.
     */
    private String albumArtClientId;

    /**
     * Seeds the terms defaults and creates the subjects and lists; the Redis connection itself is
     * only created in init.
     */
    public HAEngineController() {
        resetThirdPartyGTCState();
        redisApps = new HashMap<>();
        // ids of sonos group masters, ordered by their group index
        sonosGroupsMastersWithGroupIndex = new ArrayList<>();
        sunriseSunsetTime = new SunriseSunsetTime();
        // The list of masters without an index is synchronized; the list of masters with an index
        // is replaced by a new synchronized copy on each regrouping.
        sonosGroupsMastersWithoutGroupIndex = Collections.synchronizedList(new ArrayList<>());
        scriptVersionSubject = PublishSubject.create();
        executedScriptResultSubject = PublishSubject.create();
    }

    /**
     * Registers with the event bus before the connection is created, so connection messages reach
     * onEvent. The subscription URL is built here, before any engine reply, so its album-art
     * choice rests on the script version persisted by handleGotValueScriptVersion earlier.
     */
    @Override
    public void init() {
        super.init();
        CustomEventBus.init();
        CustomEventBus.register(this);

        redis = RedisConnection.initRemoteConnection(this, prepareRedisSubscribeUrlForRemote());
    }

    /**
     * Connects only when paired, not yet connected and the NAS controller reports the device
     * active, and then connects the helper controllers that work over the same link. The reply
     * subscription is created only when none is emitting, so repeated connects do not stack
     * subscribers. handleConnectSuccess runs whatever the outcome of the check.
     */
    @Override
    protected void tryConnect() {
        Log.d(this, "tryConnect");
        if (isPaired() && !isAvailable() && app.getNasController().isDeviceActive()) {
            Log.d(this, "initRemoteConnection");
            redis.connect();
            app.getQBeeController().connect();
            IBAppHolder.getHomeAddressController().connect();
            IBAppHolder.getFriendlyNameController().connect();
            IBAppHolder.getLocationController().connect();
            IBAppHolder.getAutomationConflictsController().connect();

            if (DisposableUtils.notEmitting(executedScriptResultDisposable)) {
                executedScriptResultDisposable = executedScriptResultSubject.observeOn(Schedulers.io())
                        .subscribe(executedScriptResult -> parseExecutedScriptResult(executedScriptResult),
                        error -> Log.e(this, "error during logging!", error.getMessage()));
            }
        }
        handleConnectSuccess();
    }

    /**
     * Builds the PSUBSCRIBE path for the remote connection. Plain patterns such as
     * device:*:state:* match published channels, while the __keyspace@0__ patterns are Redis
     * keyspace notifications for database 0, sent when a matching key is written or deleted. Both
     * branches list the same patterns; the first adds two album-art channels.
     */
    private String prepareRedisSubscribeUrlForRemote() {
        if (isSonosRemoteAlbumArtsSupported()) {
            // A fresh id on every call; String.format repeats it through %1$s, so an id of 42
            // yields sonos:*:albumart:42:nowplaying and sonos:*:albumart:42:queue:*, which only
            // match keys that carry this id.
            albumArtClientId = Integer.toString(Math.abs(ThreadLocalRandom.current().nextInt()));
            Log.d(this, "albumArtClientId=", albumArtClientId);
            return
                "/PSUBSCRIBE/"
                + "device:*:state:*/"
                + "device:*:driver:attributes/"
                + "device:*:history:*/"
                + "device:*:feedback/"
                + "newdevice:feedback/"
                + "__keyspace@0__:device:*:state:group/"
                + "__keyspace@0__:device:*:state:fw_upgrade_started/"
                + "__keyspace@0__:device:*:state:pushTokens:GCM/"
                + "__keyspace@0__:device:*:state:activity/"
                + "__keyspace@0__:device:*:state:frequency/"
                + "__keyspace@0__:device:*:state:online/"
                + "__keyspace@0__:device:*:state:*simulated/"
                + "__keyspace@0__:device:*:meta:*/"
                + "__keyspace@0__:device:*:domain/"
                + "__keyspace@0__:mobile:*:geofencing/"
                + "__keyspace@0__:rule:*:global_state/"
                + "__keyspace@0__:scene:*:name/"
                + "__keyspace@0__:scene:*:commands/"
                + "__keyspace@0__:scene:*:requiredParserVersion/"
                + "__keyspace@0__:scene:*:icon/"
                + "__keyspace@0__:newdevice:*:*:*/"
                + "__keyspace@0__:schedule/"
                + "__keyspace@0__:device:*:ifttt/"
                + "__keyspace@0__:device:*:app/"
                + "__keyspace@0__:pushnotifications:devices/"
                + "__keyspace@0__:app:*:1:attributes/"
                + "__keyspace@0__:app:*:1:desc/"
                // roomsOrder and room
                + "__keyspace@0__:room:*:name/"
                + "__keyspace@0__:rooms:order/"
                + "__keyspace@0__:gtc:*/"
                + "__keyspace@0__:gateway:*/"
                + "__keyspace@0__:restore:state/"
                + "__keyspace@0__:haengine:state/"
                + "__keyspace@0__:drv:version/"
                + String.format("sonos:*:albumart:%1$s:nowplaying/sonos:*:albumart:%1$s:queue:*/", albumArtClientId);
        } else {
            // Same patterns as above without the album-art channels; a new pattern has to be added
            // to both branches to be received on every engine version.
            return
                "/PSUBSCRIBE/"
                + "device:*:state:*/"
                + "device:*:driver:attributes/"
                + "device:*:history:*/"
                + "device:*:feedback/"
                + "newdevice:feedback/"
                + "__keyspace@0__:device:*:state:group/"
                + "__keyspace@0__:device:*:state:fw_upgrade_started/"
                + "__keyspace@0__:device:*:state:pushTokens:GCM/"
                + "__keyspace@0__:device:*:state:activity/"
                + "__keyspace@0__:device:*:state:frequency/"
                + "__keyspace@0__:device:*:state:online/"
                + "__keyspace@0__:device:*:state:*simulated/"
                + "__keyspace@0__:device:*:meta:*/"
                + "__keyspace@0__:device:*:domain/"
                + "__keyspace@0__:mobile:*:geofencing/"
                + "__keyspace@0__:rule:*:global_state/"
                + "__keyspace@0__:scene:*:name/"
                + "__keyspace@0__:scene:*:commands/"
                + "__keyspace@0__:scene:*:requiredParserVersion/"
                + "__keyspace@0__:scene:*:icon/"
                + "__keyspace@0__:newdevice:*:*:*/"
                + "__keyspace@0__:schedule/"
                + "__keyspace@0__:device:*:ifttt/"
                + "__keyspace@0__:device:*:app/"
                + "__keyspace@0__:pushnotifications:devices/"
                + "__keyspace@0__:app:*:1:attributes/"
                + "__keyspace@0__:app:*:1:desc/"
                // roomsOrder and room
                + "__keyspace@0__:room:*:name/"
                + "__keyspace@0__:rooms:order/"
                + "__keyspace@0__:gtc:*/"
                + "__keyspace@0__:gateway:*/"
                + "__keyspace@0__:restore:state/"
                + "__keyspace@0__:haengine:state/"
                + "__keyspace@0__:drv:version/";
        }
    }

    /**
     * Acts only while connected; the local state is then cleared by handleDisconnect, which also
     * runs when the library reports that the link dropped.
     */
    @Override
    public void disconnect() {
        if (isAvailable()) {
            Log.d(this, "disconnect");
            redis.disconnect();
            handleDisconnect();
        }
    }

    /**
     * Stops reply parsing first, so no reply still in flight refills the maps that are about to be
     * cleared, then drops the cached engine state, disconnects the camera controller, updates
     * availability and restores the terms defaults.
     */
    private void handleDisconnect() {
        Log.d(this, "handleDisconnect");
        DisposableUtils.dispose(executedScriptResultDisposable);
        clearRedisState();
        app.getQBeeController().disconnect();
        updateAvailable();
        resetThirdPartyGTCState();
    }

    /**
     * Arcadyan and Dorvovex terms count as accepted by default. Every other vendor counts as not
     * accepted until Redis says otherwise.
     */
    private void resetThirdPartyGTCState() {
        thirdPartyGTC.clear();
        thirdPartyGTC.put(Vendor.ARCADYAN, true);
        thirdPartyGTC.put(Vendor.DORVOVEX, true);
    }

    /**
     * Resetting dataLoaded lets the next connect message run the full load again; rooms and
     * roomsOrder go back to null, so getRooms and getRoomsOrder report empty until the next reply.
     */
    private void clearRedisState() {
        clearRoombaDevicesCommandController();
        devicesLoaded = false;
        addedDevices.clear();
        newDevices.clear();
        sonosGroupsMastersWithGroupIndex.clear();
        sonosGroupsMastersWithoutGroupIndex.clear();
        scenes.clear();
        schedules.clear();
        redisApps.clear();
        rooms = null;
        roomsOrder = null;
        dataLoaded = false;
    }

    @Override
    public void unpair(InternetBoxResponseListener listener) {
    }

    /**
     * Reconnects when the network is up but Redis is not; otherwise, once devices are loaded,
     * repeats the checks whose inputs may have changed in the background: notification permission,
     * camera tokens and the robot server state.
     */
    public void onApplicationBackFromBackground() {
        if (InternetConnectionController.getInstance().isConnected() && !isAvailable()) {
            connect();
        } else {
            if (devicesLoaded) {
                checkAndTurnOffNotificationsIfAreNotAllowed();
                app.getLogitechController().checkIfLogitechAddedAndForceGatewayRefreshTokens();
                app.getIRobotController().checkConnectionIfNeededAndServerWasDownBefore();
            }
        }
    }

    @Override
    public boolean isPaired() {
        return app.isPaired();
    }

    @Override
    public boolean isAvailable() {
        return redis.isConnected();
    }

    /**
     * Called by the connection for each script reply. Replies that arrive after the link is gone
     * are dropped and the rest are queued on the subject; a PublishSubject does not buffer, so a
     * reply emitted while no subscriber is active is lost.
     */
    @Override
    public void scriptExecuted(List<LUAResponse> responses, String script) {
        // responses may contain gateway credentials, so only their count is logged
        Log.v(this, "scriptExecuted", script, responses.size());
        if (!isAvailable()) {
            return;
        }
        executedScriptResultSubject.onNext(new ExecutedScriptResult(responses, script));
    }

    /**
     * The script text chooses the mode: a reply to the initial-state script replaces the whole
     * state in a fixed order, while any other reply only updates the groups that received lines.
     * getRedisInitialStateScript therefore has to build an identical string on every call.
     */
    private void parseExecutedScriptResult(ExecutedScriptResult result) {
        Log.v(this, "parseExecutedScriptResult", result.script, result.responses.size());

        HashMap<String, ArrayList<LUAResponse>> sortedResponses = sortLUAResponesByType(result.responses);

        if (result.script.equals(getRedisInitialStateScript())) {
            // Firmware values and engine state are parsed before devices because parseHaengine
            // sets the script version, and the version checks made while devices are wired up then
            // see the fresh value.
            parseFWCheckValues(sortedResponses.get(DEVICES_LAST_FIRMWARE_CHECK_VALUES_RESPONSE_TAG));

            parseHaengine(sortedResponses.get(HAENINGE_LUA_RESPONSE_TAG));

            // Passing true clears both device maps before filling them, so devices missing from
            // the reply disappear from the cache.
            parseDevices(sortedResponses.get(DEVICES_LUA_RESPONSE_TAG), true);

            parseRooms(sortedResponses.get(ROOMS_LUA_RESPONSE_TAG));

            parseRoomsOrder(sortedResponses.get(ROOMS_ORDER_LUA_RESPONSE_TAG));

            parseScenes(sortedResponses.get(SCENES_LUA_RESPONSE_TAG));

            parseHolidayMode(sortedResponses.get(HOLIDAY_MODE_LUA_RESPONSE_TAG));

            parseRules(sortedResponses.get(RULES_LUA_RESPONSE_TAG));

            parsePushNotifications(sortedResponses.get(PUSH_NOTIFICATIONS_LUA_RESPONSE_TAG));

            // Each vendor controller parses its own gateway lines and is given its list even when
            // that list is empty.
            for (String tag : vendorsLuaResponsesTags.keySet()) {
                vendorsLuaResponsesTags.get(tag).parseResponses(sortedResponses.get(tag));
            }

            parseGtc(sortedResponses.get(GTC_LUA_RESPONSE_TAG));

            parseGeofencingStatusInfoAndHandleBrokenRules(sortedResponses.get(GEOFENCING_LUA_RESPONSE_TAG));
            parseRulePrefix(sortedResponses.get(GLOBAL_STATE_LUA_RESPONSE_TAG));
            parseSunriseSunset(sortedResponses.get(SUNRISE_SUNSET_RESPONSE_TAG));
        } else {
            // Partial replies, for example from loadRooms or loadDevice, carry only some
            // namespaces. sortLUAResponesByType gives every tag a list, so get never returns null
            // here, and empty groups are skipped so that the current state for them is kept.
            if (!sortedResponses.get(DEVICES_LUA_RESPONSE_TAG).isEmpty()) {
                parseDevices(sortedResponses.get(DEVICES_LUA_RESPONSE_TAG), false);
            }
            if (!sortedResponses.get(ROOMS_LUA_RESPONSE_TAG).isEmpty()) {
                parseRooms(sortedResponses.get(ROOMS_LUA_RESPONSE_TAG));
            }
            if (!sortedResponses.get(ROOMS_ORDER_LUA_RESPONSE_TAG).isEmpty()) {
                parseRoomsOrder(sortedResponses.get(ROOMS_ORDER_LUA_RESPONSE_TAG));
            }
            if (!sortedResponses.get(SCENES_LUA_RESPONSE_TAG).isEmpty()) {
                parseScenes(sortedResponses.get(SCENES_LUA_RESPONSE_TAG));
            }
            if (!sortedResponses.get(RULES_LUA_RESPONSE_TAG).isEmpty()) {
                parseRules(sortedResponses.get(RULES_LUA_RESPONSE_TAG));
            }
            if (!sortedResponses.get(HOLIDAY_MODE_LUA_RESPONSE_TAG).isEmpty()) {
                parseHolidayMode(sortedResponses.get(HOLIDAY_MODE_LUA_RESPONSE_TAG));
            }
            if (!sortedResponses.get(SUNRISE_SUNSET_RESPONSE_TAG).isEmpty()) {
                parseSunriseSunset(sortedResponses.get(SUNRISE_SUNSET_RESPONSE_TAG));
            }
        }
    }

    /**
     * Hands the three firmware keys to the firmware controller; the timestamp value has to be a
     * decimal long, since Long.valueOf throws for anything else.
     */
    private void parseFWCheckValues(ArrayList<LUAResponse> luaResponses) {
        for (LUAResponse response : luaResponses) {
            String id = response.id;
            String value = response.value;

            if (id.equals("devices_last_firmware_check_timestamp")) {
                IBAppHolder.getFirmwareUpdateController().setLastFirmwareCheckTimestamp(Long.valueOf(value));
            } else if (id.equals("devices_last_firmware_check_cacheid")) {
                IBAppHolder.getFirmwareUpdateController().setLastServerFetchCheckCacheId(value);
            } else if (id.equals("devices_last_firmware_info")) {
                IBAppHolder.getFirmwareUpdateController().parseAndSetFirmwareInfo(value);
            }
        }
    }

    /**
     * An empty group leaves the previous sunrise and sunset times in place.
     */
    private void parseSunriseSunset(ArrayList<LUAResponse> responses) {
        if (!responses.isEmpty()) {
            sunriseSunsetTime.parseLUAResponses(responses);
        }
    }

    /**
     * Each gtc line sets one vendor's flag. Keys that Vendor.getByRedisKey does not know are
     * ignored, and Boolean.valueOf makes any value other than true, in any letter case, count as
     * not accepted.
     */
    private void parseGtc(ArrayList<LUAResponse> responses) {
        for (LUAResponse response : responses) {
            Vendor vendor = Vendor.getByRedisKey(response.getJoinedPath(0));
            if (vendor != null) {
                thirdPartyGTC.put(vendor, Boolean.valueOf(response.value));
            }
        }
    }

    /**
     * The push devices setting is a single key, so only the first line is used; with no line an
     * empty string is passed on.
     */
    private void parsePushNotifications(List<LUAResponse> responses) {
        RuleNotificationManager.handlePushNotificationsDevicesFieldReadFromRedis(responses.size() > 0 ? responses.get(0).value : "");
    }

    /**
     * The schedule key holds the whole schedule list in one value, so only the first line matters;
     * no line means no schedules. SCHEDULER_LOADED is sent in both cases.
     */
    private void parseRules(List<LUAResponse> responses) {
        if (responses.isEmpty()) {
            schedules = new ArrayList<>();
        } else {
            schedules = SchedulerFactory.getSchedulersFromLUA(responses.get(0).value);
        }
        notifyObserversOnUIThread(EventType.SCHEDULER_LOADED);
    }

    /**
     * Replaces all apps from the app:* lines and reuses SCHEDULER_LOADED to make observers
     * refresh.
     */
    private void parseHolidayMode(List<LUAResponse> responses) {
        redisApps = RedisAppFactory.getApplicationsFromLUA(responses);
        notifyObserversOnUIThread(EventType.SCHEDULER_LOADED);
    }

    /**
     * Replaces the scene list wholesale, then notifies observers and refreshes the scene widget
     * tiles.
     */
    private void parseScenes(List<LUAResponse> responses) {
        scenes = SceneFactory.getScenesFromLUA(responses);
        notifyObserversOnUIThread(EventType.SCENES_LOADED);
        ScenesWidgetProvider.updateScenesTilesIfNeeded();
    }

    /**
     * An empty reply keeps the current order. A differing order, or a null result from the
     * factory, replaces the stored one, and ROOMS_LOADED is sent only when the rooms are also
     * known.
     */
    private void parseRoomsOrder(List<LUAResponse> responses) {
        if (!responses.isEmpty()) {
            List<String> update = DeviceFactory.getRoomsOrder(responses.get(0).value);
            if (update == null || !update.equals(roomsOrder)) {
                this.roomsOrder = update;
                prepareRoomsOrder();
            }
        }
    }

    /**
     * ROOMS_LOADED is sent only when the parsed map differs from the current one, for example
     * after a rename or a new room:<id>:name key; equal content causes no event.
     */
    private void parseRooms(List<LUAResponse> responses) {
        Map<String, Room> update = DeviceFactory.getRoomsFromLUAResponses(responses);
        if (!update.equals(rooms)) {
            this.rooms = update;
            notifyObserversOnUIThread(new DeviceUpdateEvent(EventType.ROOMS_LOADED, null));
        }
    }

    /**
     * Splits parsed devices into new ones, found but not yet added, and added ones. Known ids are
     * updated in place with copy, so objects that observers already hold stay current; unknown ids
     * are inserted and announced.
     */
    private void parseDevices(List<LUAResponse> responses, boolean allDevicesLoaded) {
        List<Device> devices = DeviceFactory.getDevicesFromLUAResponses(responses);
        if (allDevicesLoaded) {
            addedDevices.clear();
            newDevices.clear();
        }
        boolean notifyWidgetAboutAddedDevices = false;
        for (Device device : devices) {
            if (device != null) {
                String id = device.getId();

                if (device.isNewDevice()) {
                    // New robot devices that the robot controller flags as wrong are skipped
                    // entirely and never reach newDevices.
                    if (DeviceUtils.isDeviceTypeRoomba(device) && app.getIRobotController().isWrongNewDeviceFound((NewDevice) device)) {
                        continue;
                    }
                    // A known new device keeps its object and takes the fresh fields from the
                    // parsed one.
                    if (newDevices.containsKey(id)) {
                        newDevices.get(id).copy(device);
                    } else {
                        newDevices.put(id, (NewDevice) device);
                        // an added device with the same address is dropped, the new device replaces it
                        cleanAddedDevices(id, DeviceUtils.isPhilipsBridge(device), DeviceUtils.isIkeaGateway(device));
                        notifyObserversOnNewDevice(id);
                    }
                } else {
                    // The room is compared before copy because copy overwrites the old room, after
                    // which no change could be seen.
                    if (addedDevices.containsKey(id)) {
                        Device oldDevice = addedDevices.get(id);
                        if (oldDevice.checkIfRoomChanged(device.getRoom())) {
                            notifyObserversOnUIThread(new DeviceUpdateEvent(EventType.DEVICE_ROOM_CHANGED, id));
                        }
                        oldDevice.copy(device);
                    } else {
                        addedDevices.put(id, device);
                        String address = device.getAddress();

                        // New devices are keyed by the address their added device later carries,
                        // so adding a device with address A removes the entry newDevices[A] and
                        // announces NEW_DEVICE_DELETED.
                        if (address != null && newDevices.containsKey(address)) {
                            newDevices.remove(address);
                            notifyObserversOnUIThread(new DeviceUpdateEvent(EventType.NEW_DEVICE_DELETED, id));
                        }
                        // Newly added devices get their bridge or robot controller wired at once;
                        // after a full load the same wiring is repeated below for every device.
                        updateBridgeControllerIfHueBulb(device);
                        updateRoombaCommandsControllerAndPushRuleTypesIfRoomba(device);
                        notifyObserversOnUIThread(new DeviceUpdateEvent(EventType.DEVICE_ADDED, id));
                        notifyWidgetAboutAddedDevices = true;
                    }
                }
            }
        }

        // After a full load the derived state is rebuilt from the complete map: robot and bulb
        // wiring, speaker group numbering and surround links, the one-time outdoor module fix, the
        // empty-schedule check and the notification check. devicesLoaded is set before the voice
        // assistant merge and the availability update that follow.
        if (allDevicesLoaded) {
            Log.d(this, "allDevicesLoaded, addedDevices:", addedDevices.size(), "newDevices:", newDevices.size());
            updateRoombaCommandControllerAndSupportedPushRuleTypesIfNeeded();
            updateHueBridgeController();
            updateSonosGroupsIfNeeded();
            updateSonosSurroundSystemIfNeeded();
            checkAndMigrateNetatmoDevicesIfNeeded();
            checkIfSetFakeScheduler();
            checkAndTurnOffNotificationsIfAreNotAllowed();
            app.getLogitechController().checkIfLogitechAddedAndForceGatewayRefreshTokens();
            devicesLoaded = true;

            app.getVoiceAssistantController().mergeVAWithHAEDevices();
            updateAvailable();
            notifyObserversOnUIThread(EventType.DEVICES_LOADED, EventType.SCHEDULER_LOADED);
        }
        // Widgets refresh when a device was added or after any full load.
        if (notifyWidgetAboutAddedDevices || allDevicesLoaded) {
            CustomAppWidgetProvider.deviceAdded();
            ScenesWidgetProvider.updateScenesTilesIfNeeded();
        }
    }

    /**
     * Bulbs of this type get the shared bridge controller from app, which they need to send
     * commands through.
     */
    private void updateBridgeControllerIfHueBulb(Device device) {
        if (DeviceUtils.isDeviceTypeHueBulb(device)) {
            DeviceHueBulb bulb = (DeviceHueBulb) device;
            bulb.setHueBridgeController(app.getPhilipsController());
        }
    }

    /**
     * Engines without robot control over Redis send commands through the app's robot controller,
     * so it is attached only when isIRobotControlViaRedisSupported is false. When the engine
     * supports the finished and stuck pushes, those two types are removed from the list the device
     * returns.
     */
    private void updateRoombaCommandsControllerAndPushRuleTypesIfRoomba(Device device) {
        boolean isIRobotControlViaRedisSupported = isIRobotControlViaRedisSupported();
        if (DeviceUtils.isDeviceTypeRoomba(device)) {
            DeviceRoomba roomba = (DeviceRoomba) device;
            if (!isIRobotControlViaRedisSupported) {
                roomba.setRoombaCommandsController(app.getIRobotController());
            }
            if (isRoombaFinishedCleaningAndStuckPushSupported()) {
                List<PushRuleType> pushRuleTypes = roomba.getSupportedPushRuleTypes();
                pushRuleTypes.remove(PushRuleType.IROBOT_FINISHED);
                pushRuleTypes.remove(PushRuleType.IROBOT_STUCK);
            }
        }
    }

    /**
     * Public so other controllers can announce a new device with the same event that parseDevices
     * sends.
     */
    public void notifyObserversOnNewDevice(String id) {
        notifyObserversOnUIThread(new DeviceUpdateEvent(EventType.NEW_DEVICE, id));
    }

    /**
     * Lines under the haengine tag come from three keys: haengine:state, restore:state and
     * drv:version. AVAILABLE_CHANGE is sent even for an empty group, so observers re-read both
     * states after every full load.
     */
    private void parseHaengine(ArrayList<LUAResponse> responses) {
        for (LUAResponse response : responses) {
            if (response.namespace[0].equals(HAENINGE_LUA_RESPONSE_TAG)) {
                haengineState = response.value;
            } else if (response.namespace[0].equals("restore")) {
                restoreState = response.value;
            } else if (response.namespace[0].equals("drv")) {
                handleGotValueScriptVersion(response.value);
            }
        }
        notifyObserversOnUIThread(BasicController.EventType.AVAILABLE_CHANGE);
    }

    /**
     * Lines look like mobile:<user>:geofencing, so namespace[1] is the user id. After the loop the
     * home address controller is asked to check, with a delay, for users in a broken state.
     */
    private void parseGeofencingStatusInfoAndHandleBrokenRules(ArrayList<LUAResponse> luaResponses) {
        HomeAddressController homeAddressController = IBAppHolder.getHomeAddressController();
        for (LUAResponse response : luaResponses) {
            if (response.namespace[2].equals(GEOFENCING_LUA_RESPONSE_TAG)) {
                homeAddressController.handleRedisHasUpdatedUserState(response.namespace[1], response.value);
            }
        }
        homeAddressController.delayCheckAndShowBrokenUsersListPopupIfPossible();
    }

    /**
     * Lines look like rule:<uid>:global_state; each passes the rule id and its state to the home
     * address controller.
     */
    private void parseRulePrefix(ArrayList<LUAResponse> luaResponses) {
        for (LUAResponse response : luaResponses) {
            if (response.namespace[2].equals("global_state")) {
                IBAppHolder.getHomeAddressController().handleRedisHasUpdatedGeofenceGlobalState(response.namespace[1], response.value);
            }
        }
    }

    /**
     * Files each reply line under a tag by the first segment of its key; lines with a null
     * namespace or an unknown first segment are dropped. Every tag starts with an empty list,
     * which lets callers test isEmpty without null checks.
     */
    private HashMap<String, ArrayList<LUAResponse>> sortLUAResponesByType(List<LUAResponse> responses) {
        String[] responsesTags = {
                HAENINGE_LUA_RESPONSE_TAG,
                DEVICES_LUA_RESPONSE_TAG,
                ROOMS_LUA_RESPONSE_TAG,
                ROOMS_ORDER_LUA_RESPONSE_TAG,
                SCENES_LUA_RESPONSE_TAG,
                HOLIDAY_MODE_LUA_RESPONSE_TAG,
                RULES_LUA_RESPONSE_TAG,
                PUSH_NOTIFICATIONS_LUA_RESPONSE_TAG,
                SONOS_LUA_RESPONSE_TAG,
                GIGASET_LUA_RESPONSE_TAG,
                NETATMO_LUA_RESPONSE_TAG,
                LOGITECH_LUA_RESPONSE_TAG,
                QBEE_LUA_RESPONSE_TAG,
                IROBOT_LUA_RESPONSE_TAG,
                GTC_LUA_RESPONSE_TAG,
                GEOFENCING_LUA_RESPONSE_TAG,
                GLOBAL_STATE_LUA_RESPONSE_TAG,
                SUNRISE_SUNSET_RESPONSE_TAG,
                DEVICES_LAST_FIRMWARE_CHECK_VALUES_RESPONSE_TAG,
        };
        HashMap<String, ArrayList<LUAResponse>> sortedResponsesByType = new HashMap<>();
        for (String tag : responsesTags) {
            sortedResponsesByType.put(tag, new ArrayList<>());
        }

        for (LUAResponse response : responses) {
            if (response.namespace != null) {
                // drv and restore share the haengine group with haengine itself; newdevice and
                // device share the devices group, and schedule lines go to the rules group.
                switch (response.namespace[0]) {
                    case "drv":
                    case "restore":
                    case HAENINGE_LUA_RESPONSE_TAG: {
                        sortedResponsesByType.get(HAENINGE_LUA_RESPONSE_TAG).add(response);
                        break;
                    }
                    case PUSH_NOTIFICATIONS_LUA_RESPONSE_TAG: {
                        sortedResponsesByType.get(PUSH_NOTIFICATIONS_LUA_RESPONSE_TAG).add(response);
                        break;
                    }
                    case "app": {
                        sortedResponsesByType.get(HOLIDAY_MODE_LUA_RESPONSE_TAG).add(response);
                        break;
                    }
                    case "schedule": {
                        sortedResponsesByType.get(RULES_LUA_RESPONSE_TAG).add(response);
                        break;
                    }
                    case "newdevice":
                    case "device": {
                        sortedResponsesByType.get(DEVICES_LUA_RESPONSE_TAG).add(response);
                        break;
                    }
                    case "scene": {
                        sortedResponsesByType.get(SCENES_LUA_RESPONSE_TAG).add(response);
                        break;
                    }
                    case "room": {
                        sortedResponsesByType.get(ROOMS_LUA_RESPONSE_TAG).add(response);
                        break;
                    }
                    case "gtc": {
                        sortedResponsesByType.get(GTC_LUA_RESPONSE_TAG).add(response);
                        break;
                    }
                    // gateway lines are split by their second segment into the vendor groups;
                    // datetime lines go to the sunrise and sunset group only when the fourth
                    // segment is sunrise or sunset, and other gateway lines are dropped.
                    case "gateway": {
                        if (response.namespace[1].equals("sonos")) {
                            sortedResponsesByType.get(SONOS_LUA_RESPONSE_TAG).add(response);
                        } else if (response.namespace[1].equals("gigaset")) {
                            sortedResponsesByType.get(GIGASET_LUA_RESPONSE_TAG).add(response);
                        } else if (response.namespace[1].equals("logitech")) {
                            sortedResponsesByType.get(LOGITECH_LUA_RESPONSE_TAG).add(response);
                        } else if (response.namespace[1].equals("netatmo")) {
                            sortedResponsesByType.get(NETATMO_LUA_RESPONSE_TAG).add(response);
                        } else if (response.namespace[1].equals("qbee")) {
                            sortedResponsesByType.get(QBEE_LUA_RESPONSE_TAG).add(response);
                        } else if (response.namespace[1].equals("irobot")) {
                            sortedResponsesByType.get(IROBOT_LUA_RESPONSE_TAG).add(response);
                        }  else if (response.namespace[1].equals("datetime") && (response.namespace[3].equals("sunrise") || response.namespace[3].equals("sunset"))) {
                            sortedResponsesByType.get(SUNRISE_SUNSET_RESPONSE_TAG).add(response);
                        }
                        break;
                    }
                    // The rooms segment only occurs in rooms:order, so it fills the order group,
                    // while room:<id>:name lines fill the rooms group.
                    case "rooms": {
                        sortedResponsesByType.get(ROOMS_ORDER_LUA_RESPONSE_TAG).add(response);
                        break;
                    }
                    case "mobile": {
                        sortedResponsesByType.get(GEOFENCING_LUA_RESPONSE_TAG).add(response);
                        break;
                    }
                    case "rule": {
                        sortedResponsesByType.get(GLOBAL_STATE_LUA_RESPONSE_TAG).add(response);
                        break;
                    }
                    // These firmware keys contain no colon, so the whole key is the first segment.
                    case "devices_last_firmware_check_timestamp":
                    case "devices_last_firmware_check_cacheid":
                    case "devices_last_firmware_info": {
                        sortedResponsesByType.get(DEVICES_LAST_FIRMWARE_CHECK_VALUES_RESPONSE_TAG).add(response);
                        break;
                    }
                }
            }
        }
        return sortedResponsesByType;
    }

    /**
     * Its body runs once per period in which system notifications are off: the flag is set here
     * and cleared by areNotificationsEnabled once they are back on. Each device's pushes are
     * switched off in the way it supports: camera pushes through the camera controller, rule-based
     * pushes by disabling every rule, otherwise the device flag and its push token.
     */
    private void checkAndTurnOffNotificationsIfAreNotAllowed() {
        if (!areNotificationsEnabled() && !notificationsWarningShown) {
            notificationsWarningShown = true;
            for (Device device : addedDevices.values()) {
                if (DeviceUtils.isQBeeCameraDevice(device)) {
                    if (device instanceof Camera) {
                        Log.d(this, "checkAndTurnOffNotificationsIfAreNotAllowed camera ready");
                        app.getQBeeController().removeCameraPushNotification(((Camera) device).getCameraId());
                    }
                } else {
                    if (device.isPushNotificationsSupportedAsRules()) {
                        disableAllPushNotificationsRulesOfDevice(device);
                    } else if (device.isPushNotificationEnabled()) {
                        device.setPushNotificationEnabled(false);
                        device.removePushToken();
                    }
                }
            }
            // The dialog is shown unless the user dismissed it before; cancelling it stores that
            // choice so it is not shown again.
            if (!AppDataManager.getInstance().isIgnoredThatPushNotificationsSettingsAreDisabled()) {
                IBAppHolder.getDialogAPI().showNotificationsHasBeenDeactivatedDialog(onCancel -> {
                    AppDataManager.getInstance().setIgnoredThatPushNotificationsSettingsAreDisabled(true);
                });
            }
        }
    }

    /**
     * Each rule is changed without saving, then all rules of the device are saved once, instead of
     * one write per push type.
     */
    public void disableAllPushNotificationsRulesOfDevice(Device device) {
        for (PushRuleType pushRuleType : device.getSupportedPushRuleTypes()) {
            updateDevicePushNotificationsRuleIfSupported(device, pushRuleType, false, false);
        }
        AutomationUtils.saveDeviceRules(device);
    }

    public void updateDevicePushNotificationsRuleIfSupported(Device device, PushRuleType pushRuleType, boolean isOn) {
        updateDevicePushNotificationsRuleIfSupported(device, pushRuleType, isOn, true);
    }

    /**
     * Devices whose pushes are not rules are left untouched, so callers can pass any device.
     */
    public void updateDevicePushNotificationsRuleIfSupported(Device device, PushRuleType pushRuleType, boolean isOn, boolean saveToRedis) {
        if (device.isPushNotificationsSupportedAsRules()) {
            RuleNotificationManager.addOrUpdateDevicePushRule(device, pushRuleType, isOn);
            if (saveToRedis) {
                AutomationUtils.saveDeviceRules(device);
            }
        }
    }

    /**
     * Besides reading the system setting, clears notificationsWarningShown once notifications are
     * on again, so a later shutdown repeats the push removal and the dialog.
     */
    public boolean areNotificationsEnabled() {
        boolean notificationsEnabled = AppHolder.areNotificationsEnabled();
        if (notificationsWarningShown && notificationsEnabled) {
            notificationsWarningShown = false;
        }
        return notificationsEnabled;
    }

    /**
     * Called when a new device appears: drops added devices whose address equals its id. When the
     * new device is a bridge or gateway, every added bulb of the matching type is dropped too,
     * whatever its address. Removal goes through the iterator, which the concurrent map allows
     * during iteration.
     */
    private void cleanAddedDevices(String addressOfRecentlyAddedDevice, boolean justRemovedHueBridge, boolean justRemovedIkeaGateway) {
        for (Iterator<Map.Entry<String, Device>> iterator = addedDevices.entrySet().iterator(); iterator.hasNext(); ) {
            Map.Entry<String, Device> entry = iterator.next();
            Device addedDevice = entry.getValue();
            if (addressOfRecentlyAddedDevice.equals(addedDevice.getAddress())) {
                iterator.remove();
                continue;
            }
            if (justRemovedHueBridge && DeviceType.HUE_BULB.equals(addedDevice.getDeviceType())) {
                // remove bulbs of the removed hue bridge
                iterator.remove();
            } else if (justRemovedIkeaGateway && DeviceType.IKEA_BULB.equals(addedDevice.getDeviceType())) {
                // remove Ikea bulbs of the removed gateway
                iterator.remove();
            }
        }
    }

    /**
     * One-shot step controlled by a stored flag that is cleared before the check. With zero
     * visible devices a fake scheduler is saved with the workaround prefs key as sender id; when
     * that command's result reaches onEvent, the same sender id triggers saving an empty schedule.
     */
    private void checkIfSetFakeScheduler() {
        Log.d(this, "Schedule workaround - checkIfSetFakeScheduler");
        AppDataManager appDataManager = AppDataManager.getInstance();
        if (appDataManager.shouldTryEmptyScheduleWorkaround()) {
            appDataManager.setTryEmptyScheduleWorkaround(false);
            int devicesNum = countVisibleDevices();
            Log.d(this, "Schedule workaround - try fake scheduler", devicesNum);
            if (devicesNum == 0) {
                Log.d(this, "Schedule workaround - save fake scheduler");
                saveSchedule(PrefsKey.TRY_EMPTY_SCHEDULE_WORKAROUND.getKey(), Arrays.asList(RulesUtils.getFakeScheduler()));
            }
        }
    }

    /**
     * Looks for an indoor DeviceNetatmo station and for outdoor modules whose two parent address
     * fields are both empty, then writes the station address into both fields of each such module.
     * With several indoor stations the last one met in id order is used; with none, nothing is
     * written.
     */
    private void checkAndMigrateNetatmoDevicesIfNeeded() {
        if (!netatmoDevicesChecked) {
            netatmoDevicesChecked = true;

            String parrentAddress = null;
            List<DeviceNetatmo> devicesWithoutParentAddress = new ArrayList<>();
            for (Device device : addedDevices.values()) {
                if (device instanceof DeviceNetatmo) {
                    DeviceNetatmo deviceNetatmo = (DeviceNetatmo) device;
                    if (deviceNetatmo.isIndoor()) {
                        parrentAddress = deviceNetatmo.getAddress();
                    } else if (TextUtils.isEmpty(deviceNetatmo.getParentAddress()) && TextUtils.isEmpty(deviceNetatmo.getParentAddressApi())) {
                        devicesWithoutParentAddress.add(deviceNetatmo);
                    }
                }
            }
            if (parrentAddress != null && !devicesWithoutParentAddress.isEmpty()) {
                for (DeviceNetatmo deviceNetatmo : devicesWithoutParentAddress) {
                    Log.d(this, "checkAndMigrateNetatmoDevicesIfNeeded netatmo module will be fixed", deviceNetatmo.getId(), parrentAddress);
                    // Example: module id m2 and station address S give
                    // SET/device:m2:meta:parentaddr/S and SET/device:m2:meta:parentaddr_api/S.
                    String keyPrefix = "device:" + deviceNetatmo.getId() + ":";
                    redisExecuteScript(String.format("SET/%s/%s", keyPrefix + "meta:parentaddr", parrentAddress));
                    redisExecuteScript(String.format("SET/%s/%s", keyPrefix + "meta:parentaddr_api", parrentAddress));
                }
            }
        }
    }

    /**
     * ROOMS_LOADED is only sent once both rooms and their order are known, since the room list
     * needs both.
     */
    private void prepareRoomsOrder() {
        if (rooms != null && roomsOrder != null) {
            notifyObserversOnUIThread(new DeviceUpdateEvent(EventType.ROOMS_LOADED, null));
        }
    }

    /**
     * Voice assistants are added through their own controller; every other device goes to the
     * engine as an add command whose JSON body is built from the new device and the chosen name,
     * and camera additions also publish the gateway camera message. Nothing happens when not
     * connected, and a JSON error is only logged.
     */
    public void addDevice(NewDevice newDevice, String name) {
        try {
            RedisConnection redis = RedisConnection.getInstanceIfConnected();
            if (redis != null) {
                if (DeviceUtils.isDeviceTypeVoiceAssistant(newDevice)) {
                    IBAppHolder.getVoiceAssistantController().addDevice(newDevice);
                } else {
                    redis.addDevice(newDevice.getId(), newDevice.getDomain(), newDevice.getAddress(),
                            JSONFactory.createHAEngineAddDeviceJSON(newDevice, name).toString());

                    if (DeviceUtils.isDeviceTypeQBeeCamera(newDevice)) {
                        redis.publishGatewayQbeeAdded();
                    }
                }
            }
        } catch (JSONException e) {
            Log.d(this, e);
        }
    }

    /**
     * Sends the bridge id with a JSON body holding the security code; local state only changes
     * once the engine reports the device through notifications.
     */
    public void addIkeaBridge(Device device, String securityCode) {
        try {
            RedisConnection redis = RedisConnection.getInstanceIfConnected();
            if (redis != null) {
                redis.addIkeaBridge(device.getId(), JSONFactory.createHAEngineAddIkeaBridgeJSON(securityCode).toString());
            }
        } catch (JSONException e) {
            Log.d(this, e);
        }
    }

    /**
     * Inserts the camera straight into addedDevices without a Redis write; its push is removed at
     * once when notifications are off, as checkAndTurnOffNotificationsIfAreNotAllowed would do.
     */
    public void addCameraMigratedFromQBee(Camera camera) {
        String id = camera.getId();
        addedDevices.put(id, camera);
        Log.d(this, "addCameraMigratedFromQBee", camera.getCameraId());
        if (!areNotificationsEnabled()) {
            app.getQBeeController().removeCameraPushNotification(camera.getCameraId());
        }
        notifyObserversOnUIThread(new DeviceUpdateEvent(EventType.DEVICE_ADDED, id));
    }

    /**
     * Picks the removal path by type: speakers go through safelyRemoveSonosSpeaker, voice
     * assistants update automation and delete themselves, all others use deleteDeviceStandardWay.
     * The local map is not changed here; the entry leaves addedDevices when the deletion of its
     * meta:name key reaches onEvent.
     */
    public void deleteDevice(Device device) {
        String deviceId = device.getId();
        RedisConnection redis = RedisConnection.getInstanceIfConnected();
        if (redis != null) {
            if (device instanceof DeviceSonos) {
                safelyRemoveSonosSpeaker((DeviceSonos) device);
            } else if (device instanceof DeviceVoiceAssistant) {
                updateAutomationItemsByRemovingDevice(deviceId);
                ((DeviceVoiceAssistant) device).deleteDevice();
            } else {
                deleteDeviceStandardWay(device);
            }
            if (DeviceUtils.isDeviceTypeQBeeCamera(device)) {
                redis.publishGatewayQbeeAdded();
            }
        }
    }

    /**
     * Each satellite id is looked up in addedDevices and deleted the standard way, before the main
     * speaker is handled.
     */
    private void removeSatellites(SurroundSystemInfo surroundSystemInfo) {
        for (String satelliteId : surroundSystemInfo.getSatellitesIds()) {
            deleteDeviceStandardWay((DeviceSonos) getAddedDeviceByID(satelliteId));
        }
    }

    /**
     * When the speaker belongs to a group, deletion waits for the unjoin: the handler closes the
     * progress dialog and then deletes. Without a group master the speaker is deleted at once.
     */
    private void removeSonosAndUnnjoinFromGroupIfNeeded(DeviceSonos device) {
        DeviceSonos hisGroupMasterSpeaker = GroupsUpdateController.findHisMasterSpeakerOrHimselfIfIsMaster(device);
        if (hisGroupMasterSpeaker != null) {
            GroupsControllerHandler unjoinHandler = () -> {
                IBAppHolder.getDialogAPI().dismissAndRemoveCurrentProgressDialog();
                deleteDeviceStandardWay(device);
            };
            GroupsUpdateController groupsUpdateController = new GroupsUpdateController(unjoinHandler);
            groupsUpdateController.unjoinSpeakerFromGroup(device, hisGroupMasterSpeaker);
        } else {
            deleteDeviceStandardWay(device);
        }
    }

    /**
     * Satellites are removed first. A surround master whose surround set is the same as its group
     * is deleted directly without unjoining; every other speaker is unjoined from its group first.
     */
    private void safelyRemoveSonosSpeaker(DeviceSonos device) {
        SurroundSystemInfo surroundSystemInfo = device.getSurroundSystemInfo();
        if (surroundSystemInfo != null) {
            removeSatellites(surroundSystemInfo);
            if (device.areSpeakersTheSameInSurroundSystemAndInGroup()) {
                deleteDeviceStandardWay(device);
            } else {
                removeSonosAndUnnjoinFromGroupIfNeeded(device);
            }
        } else {
            removeSonosAndUnnjoinFromGroupIfNeeded(device);
        }
    }

    /**
     * Automation targeting the device is updated before the delete command is sent, so rules,
     * schedules and scenes are cleaned while the device is still known. Nothing happens when not
     * connected, and a JSON error is only logged.
     */
    private void deleteDeviceStandardWay(Device device) {
        try {
            RedisConnection redis = RedisConnection.getInstanceIfConnected();
            if (redis != null) {
                updateAutomationItemsByRemovingDevice(device.getId());
                redis.deleteDevice(device.getId(), JSONFactory.createHAEngineRemoveDeviceJSON(device).toString());
            }
        } catch (JSONException e) {
            Log.d(this, e);
        }
    }

    /**
     * After grouping, every speaker listed among its own group's slaves is passed to the
     * automation update with the grouping flag set to true.
     */
    public void updateAutomationItemsAfterSonosGrouping() {
        List<Device> sonosDevices = getDevicesByType(DeviceType.SONOS);
        for (Device sonosDevice : sonosDevices) {
            SonosGroup group = ((DeviceSonos) sonosDevice).getGroup();
            if (group != null && group.getSlavesIds().contains(sonosDevice.getId())) {
                updateAutomationItemsByRemovingDevice(sonosDevice.getId(), true);
            }
        }
    }

    /**
     * Package-private entry for a plain device removal, with the grouping flag false.
     */
    void updateAutomationItemsByRemovingDevice(String deviceId) {
        updateAutomationItemsByRemovingDevice(deviceId, false);
    }

    private void updateAutomationItemsByRemovingDevice(String deviceId, Boolean invokedAfterSonosGrouping) {
        AutomationUtilsKt.updateIftttRulesBeforeTargetHasBeenDeleted(deviceId, invokedAfterSonosGrouping);
        AutomationUtilsKt.updateSchedulesBeforeTargetHasBeenDeleted(deviceId, invokedAfterSonosGrouping);
        AutomationUtilsKt.updateScenesBeforeDeviceHasBeenDeleted(deviceId, invokedAfterSonosGrouping);
    }

    /**
     * A null id returns null instead of reaching the map, which does not accept null keys.
     */
    public Device getAddedDeviceByID(String deviceId) {
        return deviceId == null ? null : addedDevices.get(deviceId);
    }

    public Device getNewDeviceByID(String deviceId) {
        return deviceId == null ? null : newDevices.get(deviceId);
    }

    /**
     * An added device wins over a new device with the same id.
     */
    public Device getDeviceByID(String deviceId) {
        Device device = getAddedDeviceByID(deviceId);
        if (device == null) {
            device = getNewDeviceByID(deviceId);
        }
        return device;
    }

    /**
     * Looks the fixed gateway id up in both maps and returns null when that entry is missing or is
     * not a DeviceGateway.
     */
    public DeviceGateway getGatewayDevice() {
        if (getDeviceByID("123-1") instanceof DeviceGateway) {
            return (DeviceGateway) getDeviceByID("123-1");
        }
        return null;
    }

    /**
     * Compares case-insensitively over a snapshot list of added then new devices, so an added
     * device wins over a new one with the same MAC.
     */
    public Device findDeviceByMacAddress(String macAddress) {
        List<Device> devices = new ArrayList<>(addedDevices.values());
        devices.addAll(newDevices.values());
        for (Device device : devices) {
            if (macAddress.equalsIgnoreCase(device.getMACAddress())) {
                return device;
            }
        }
        return null;
    }

    /**
     * Exact device type match over added devices only; the result is a new list.
     */
    public ArrayList<Device> getDevicesByType(DeviceType type) {
        ArrayList<Device> searchedDevices = new ArrayList<>();
        if (addedDevices != null) {
            for (Device device : addedDevices.values()) {
                if (device.getDeviceType().equals(type)) {
                    searchedDevices.add(device);
                }
            }
        }
        return searchedDevices;
    }

    /**
     * Returns the one-based display number of a group: masters with an index come first in index
     * order, masters without one follow. Example: with-index [A, B] and without [C]: A gives 1 and
     * C gives 2 + 0 + 1 = 3. An id in neither list gives the with-index list size, here 2, or an
     * empty string when that list is empty.
     */
    public String getSonosGroupIndexPositionAsString(String groupMasterId) {
        int position = sonosGroupsMastersWithGroupIndex.indexOf(groupMasterId);
        if (position == -1) {
            position = sonosGroupsMastersWithGroupIndex.size() + sonosGroupsMastersWithoutGroupIndex.indexOf(groupMasterId);
        }
        return String.valueOf(++position == 0 ? "" : position);
    }

    /**
     * Creates a room by writing its name key under a new id from DeviceRoomUtils and returns that
     * id; empty or null names return null and write nothing. rooms is not changed here; the
     * keyspace event for room:<id>:name makes onEvent reload the rooms.
     */
    public String addRoom(String name) {
        if (!TextUtils.isEmpty(name)) {
            String roomId = DeviceRoomUtils.getNewRoomId();
            saveRedisKey("SET/room:%s:name/%s", roomId, name);
            return roomId;
        }
        return null;
    }

    /**
     * Moves every device in the room out of it first, each with a DEL of its room key, and then
     * deletes the room's name key.
     */
    public void deleteRoom(String roomId) {
        for (Device device : addedDevices.values()) {
            if (roomId.equals(device.getRoom())) {
                device.setRoom(null);
                updateDeviceRoom(device);
            }
        }
        redisExecuteScript(String.format("DEL/room:%s:name", roomId));
    }

    /**
     * Renames locally and in Redis only for a known room and a different, non-empty name; before
     * rooms load it does nothing.
     */
    public void updateRoom(String roomId, String name) {
        if (!TextUtils.isEmpty(name) && rooms != null) {
            Room currentRoom = rooms.get(roomId);
            if (currentRoom != null && !name.equals(currentRoom.getName())) {
                currentRoom.setName(name);
                saveRedisKey("SET/room:%s:name/%s", roomId, name);
            }
        }
    }

    /**
     * Equal orders are skipped; otherwise the list is stored and written as a JSON array, so
     * ["r1", "r2"] becomes SET/rooms:order/["r1","r2"].
     */
    public void updateRoomOrder(ArrayList<String> newOrder) {
        if (newOrder.equals(roomsOrder)) {
            return;
        }

        this.roomsOrder = newOrder;
        JSONArray jsonArray = new JSONArray(newOrder);
        String rooms = jsonArray.toString();
        String formattedLua = String.format("SET/rooms:order/%s", rooms);
        redisExecuteScript(formattedLua);
    }

    /**
     * Unknown ids are ignored. room must not be null, since equals is called on it; the room key
     * and the index key are each written only when their value changed.
     */
    public void updateDeviceRoomOrder(String deviceId, String room, int indexInRoom) {
        if (!addedDevices.containsKey(deviceId)) {
            return;
        }

        Device currentDevice = addedDevices.get(deviceId);

        if (!room.equals(currentDevice.getRoom())) {
            currentDevice.setRoom(room);
            updateDeviceRoom(currentDevice);
        }

        if (indexInRoom != currentDevice.getIndexInRoom()) {
            currentDevice.setIndexInRoom(indexInRoom);
            updateDeviceIndexInRoom(currentDevice);
        }
    }

    /**
     * Writes all user-editable keys of the device. A bulb that is a group initiator writes the
     * group name, icon and color keys instead of its own; the room is always written, and the lock
     * flag is skipped for devices DeviceUtils classes as visible without actions.
     */
    public void updateDevice(Device device) {
        boolean isBulbGroup = false;
        DeviceBulb deviceBulb = (device instanceof DeviceBulb) ? (DeviceBulb) device : null;
        if (deviceBulb != null) {
            isBulbGroup = deviceBulb.isInitiator();
        }
        String bulbGroupNameLogInfo = deviceBulb != null ? "isBulbGroup: " + isBulbGroup : "is not a group";
        Log.d(this, "[Grouping] (HAE) - device hash", device.hashCode(), bulbGroupNameLogInfo);
        if (isBulbGroup) {
            saveBulbGroupName(device);
            saveBulbGroupIcon(device);
            saveBulbGroupColor(device);
        } else {
            saveDeviceName(device);
            saveDeviceIcon(device);
            saveDeviceColor(device);
        }
        updateDeviceRoom(device);
        if (!DeviceUtils.isNoActionVisibleDevice(device)) {
            saveDeviceLocked(device);
        }
    }

    /**
     * Writes name, icon, commands and parser version, refreshes scene tiles and replaces the
     * cached scene with the same id. A scene not yet in the list is not added here, which is why
     * addScene adds it first.
     */
    public void updateScene(Scene scene) {
        saveSceneName(scene);
        saveSceneIcon(scene);
        saveSceneCommands(scene);
        saveSceneVersionNumber(scene);
        ScenesWidgetProvider.updateScenesTilesIfNeeded();
        updateSceneLocally(scene);
    }

    /**
     * Replaces by position at the first scene with the same id; with no match the list stays as it
     * is.
     */
    private void updateSceneLocally(Scene scene) {
        int index = 0;
        for (Scene sceneToFind : scenes) {
            if (sceneToFind.getId().equals(scene.getId())) {
                scenes.set(index, scene);
                return;
            }
            index++;
        }
    }

    /**
     * Stores the app locally, then writes its description and its attributes once for each device
     * class it supports.
     */
    public void updateRedisApp(RedisApp redisApp) {
        redisApps.put(redisApp.getId(), redisApp);
        saveRedisAppNameAndIcon(redisApp);
        saveRedisAppActive(redisApp);
    }

    /**
     * An empty or null selection removes the app from every device. Otherwise only devices of a
     * class the app supports are touched: a device in the app but not selected is cleared, and a
     * selected device not in the app is assigned, which also takes it out of any other app.
     * Example: app H and selection [d1]: d1 in another app is set to H, and d2 in H is cleared.
     */
    public void updateDevicesForRedisApp(RedisApp redisApp, List<String> selectedDevicesIds) {
        if (selectedDevicesIds == null || selectedDevicesIds.isEmpty()) {
            removeRedisApp(redisApp);
        } else {
            Set<String> deviceClasses = redisApp.getDeviceClasses();
            String redisAppId = redisApp.getId();

            for (Device device : addedDevices.values()) {
                if (deviceClasses.contains(device.getDeviceClass())) {
                    boolean sameIds = redisAppId.equals(device.getRedisAppId());
                    boolean deviceSelected = selectedDevicesIds.contains(device.getId());

                    if (!deviceSelected && sameIds) {
                        removeRedisAppForDevice(device);
                    } else if (deviceSelected && !sameIds) {
                        device.setRedisAppId(redisAppId);
                        saveRedisAppForDevice(device);
                    }
                }
            }
        }
    }

    /**
     * Ids of added devices linked to the holiday mode app.
     */
    public List<String> getDeviceIdListForHolidayMode() {
        List<String> ids = new ArrayList<>();
        for (Device device : addedDevices.values()) {
            if (RedisApp.HOLIDAY_MODE_ID.equals(device.getRedisAppId())) {
                ids.add(device.getId());
            }
        }
        return ids;
    }

    /**
     * Removes the app from the local map and unlinks its devices in Redis; the app's own desc and
     * attributes keys are not deleted here.
     */
    public void removeRedisApp(RedisApp redisApp) {
        String redisAppId = redisApp.getId();
        redisApps.remove(redisAppId);

        for (Device device : addedDevices.values()) {
            if (redisAppId.equals(device.getRedisAppId())) {
                removeRedisAppForDevice(device);
            }
        }
    }

    /**
     * An empty string, not a key deletion, marks a device as having no app.
     */
    private void removeRedisAppForDevice(Device device) {
        device.setRedisAppId("");
        saveRedisAppForDevice(device);
    }

    /**
     * Returns null for unknown ids and for devices DeviceUtils does not class as cameras.
     */
    public CommonCamera findCamera(String id) {
        Device device = addedDevices.get(id);
        if (DeviceUtils.isCameraDevice(device)) {
            return (CommonCamera) device;
        }
        return null;
    }

    /**
     * Only devices of type DeviceCamera count here, which can differ from what findCamera accepts.
     */
    public List<String> getCameraIds() {
        List<String> cameraIds = new ArrayList<>();
        for (Device device : addedDevices.values()) {
            if (device instanceof DeviceCamera) {
                cameraIds.add(device.getId());
            }
        }
        return cameraIds;
    }

    public List<DeviceCamera> getCameras() {
        List<DeviceCamera> cameras = new ArrayList<>();
        for (Device device : addedDevices.values()) {
            if (device instanceof DeviceCamera) {
                cameras.add((DeviceCamera) device);
            }
        }
        return cameras;
    }

    /**
     * Runs the full load once per connection; clearRedisState resets the flag on disconnect.
     */
    private void loadOnConnectToRedis() {
        if (!dataLoaded) {
            dataLoaded = true;
            Log.d(this, "loadOnConnectToRedis");
            loadRedisInitialState();
        }
    }

    /**
     * Lua run on the server: collects every room:*:name key as key=value strings in one array, and
     * the reply goes through the partial parse. i=i-(-1) adds one to the index, and the trailing 0
     * is EVAL's key count.
     */
    private void loadRooms() {
        redisExecuteScript(String.format(""
                + "EVAL/" +
                "local ret={} " +
                "local i=1 " +
                "local keys=redis.call('keys','room:%s:name') " +
                "for k,v in pairs(keys) do ret[i]=v..'='..redis.call('get',v) i=i-(-1) end " +
                "return ret/0", "*"));
    }

    /**
     * Fetches one key; its value comes back in gotValue.
     */
    private void loadRoomsOrder() {
        getField("rooms:order");
    }

    /**
     * One EVAL that gathers every key the app reads, as key=value strings in a single array. The
     * pattern room* covers both room:<id>:name and rooms:order. The returned string is also the
     * marker parseExecutedScriptResult uses to recognise the full reply, so it has to stay
     * identical between calls.
     */
    private String getRedisInitialStateScript() {
        return String.format("EVAL/"
                + "local ret={} "
                + "local i=1 "
                + "local keys=redis.call('keys','device:*:meta:*') "
                + "for k,v in pairs(keys) do ret[i]=v..'='..redis.call('get',v) i=i-(-1) end "
                + "keys=redis.call('keys','device:*:domain') "
                + "for k,v in pairs(keys) do ret[i]=v..'='..redis.call('get',v) i=i-(-1) end "
                + "keys=redis.call('keys','device:*:state:*') "
                + "for k,v in pairs(keys) do ret[i]=v..'='..redis.call('get',v) i=i-(-1) end "
                + "keys=redis.call('keys','device:*:driver:*') "
                + "for k,v in pairs(keys) do ret[i]=v..'='..redis.call('get',v) i=i-(-1) end "
                + "keys=redis.call('keys','device:*:app') "
                + "for k,v in pairs(keys) do ret[i]=v..'='..redis.call('get',v) i=i-(-1) end "
                + "keys=redis.call('keys','device:*:driver:events:attrvalues') "
                + "for k,v in pairs(keys) do ret[i]=v..'='..redis.call('get',v) i=i-(-1) end "
                + "keys=redis.call('keys','device:*:ifttt') "
                + "for k,v in pairs(keys) do ret[i]=v..'='..redis.call('get',v) i=i-(-1) end "
                + "keys=redis.call('keys','device:*:state:group') "
                + "for k,v in pairs(keys) do ret[i]=v..'='..redis.call('get',v) i=i-(-1) end "
                + "keys=redis.call('keys','device:*:commands') "
                + "for k,v in pairs(keys) do ret[i]=v..'='..redis.call('get',v) i=i-(-1) end "
                + "keys=redis.call('keys','newdevice:*:*:*') "
                + "for k,v in pairs(keys) do ret[i]=v..'='..redis.call('get',v) i=i-(-1) end "
                + "keys=redis.call('keys','room*') "
                + "for k,v in pairs(keys) do ret[i]=v..'='..redis.call('get',v) i=i-(-1) end "
                + "keys=redis.call('keys','schedule') "
                + "for k,v in pairs(keys) do ret[i]=v..'='..redis.call('get',v) i=i-(-1) end "
                + "keys=redis.call('keys','scene:*') "
                + "for k,v in pairs(keys) do ret[i]=v..'='..redis.call('get',v) i=i-(-1) end "
                + "keys=redis.call('keys','app:*:1:attributes') "
                + "for k,v in pairs(keys) do ret[i]=v..'='..redis.call('get',v) i=i-(-1) end "
                + "keys=redis.call('keys','app:*:1:desc') "
                + "for k,v in pairs(keys) do ret[i]=v..'='..redis.call('get',v) i=i-(-1) end "
                + "keys=redis.call('keys','haengine:state') "
                + "for k,v in pairs(keys) do ret[i]=v..'='..redis.call('get',v) i=i-(-1) end "
                + "keys=redis.call('keys','restore:state') "
                + "for k,v in pairs(keys) do ret[i]=v..'='..redis.call('get',v) i=i-(-1) end "
                + "keys=redis.call('keys','drv:version') "
                + "for k,v in pairs(keys) do ret[i]=v..'='..redis.call('get',v) i=i-(-1) end "
                + "keys=redis.call('keys','gateway:*') "
                + "for k,v in pairs(keys) do ret[i]=v..'='..redis.call('get',v) i=i-(-1) end "
                + "keys=redis.call('keys','rule:*:global_state') "
                + "for k,v in pairs(keys) do ret[i]=v..'='..redis.call('get',v) i=i-(-1) end "
                + "keys=redis.call('keys','mobile:*:geofencing') "
                + "for k,v in pairs(keys) do ret[i]=v..'='..redis.call('get',v) i=i-(-1) end "
                + "keys=redis.call('keys','gtc:*') "
                + "for k,v in pairs(keys) do ret[i]=v..'='..redis.call('get',v) i=i-(-1) end "
                + "keys=redis.call('keys','pushnotifications:devices') "
                + "for k,v in pairs(keys) do ret[i]=v..'='..redis.call('get',v) i=i-(-1) end "
                + "keys=redis.call('keys','devices_last_firmware_check_timestamp') "
                + "for k,v in pairs(keys) do ret[i]=v..'='..redis.call('get',v) i=i-(-1) end "
                + "keys=redis.call('keys','devices_last_firmware_check_cacheid') "
                + "for k,v in pairs(keys) do ret[i]=v..'='..redis.call('get',v) i=i-(-1) end "
                + "keys=redis.call('keys','devices_last_firmware_info') "
                + "for k,v in pairs(keys) do ret[i]=v..'='..redis.call('get',v) i=i-(-1) end "
                + "return ret"
                + "/0", "*");
    }

    /**
     * Reloads one device: the first five patterns use the given id, while the attrvalues, ifttt,
     * newdevice and app patterns still read the keys of all devices. Example: id d1 reads
     * device:d1:meta:* and device:d1:state:*, plus every newdevice:*:*:* key.
     */
    private String getDeviceLuaScript(String deviceId) {
        return String.format("EVAL/"
                        + "local ret={} "
                        + "local i=1 "
                        + "local keys=redis.call('keys','device:%1$s:meta:*') "
                        + "for k,v in pairs(keys) do ret[i]=v..'='..redis.call('get',v) i=i-(-1) end "
                        + "keys=redis.call('keys','device:%1$s:domain') "
                        + "for k,v in pairs(keys) do ret[i]=v..'='..redis.call('get',v) i=i-(-1) end "
                        + "keys=redis.call('keys','device:%1$s:state:*') "
                        + "for k,v in pairs(keys) do ret[i]=v..'='..redis.call('get',v) i=i-(-1) end "
                        + "keys=redis.call('keys','device:%1$s:driver:*') "
                        + "for k,v in pairs(keys) do ret[i]=v..'='..redis.call('get',v) i=i-(-1) end "
                        + "keys=redis.call('keys','device:%1$s:app') "
                        + "for k,v in pairs(keys) do ret[i]=v..'='..redis.call('get',v) i=i-(-1) end "
                        + "keys=redis.call('keys','device:*:driver:events:attrvalues') "
                        + "for k,v in pairs(keys) do ret[i]=v..'='..redis.call('get',v) i=i-(-1) end "
                        + "keys=redis.call('keys','device:*:ifttt') "
                        + "for k,v in pairs(keys) do ret[i]=v..'='..redis.call('get',v) i=i-(-1) end "
                        + "keys=redis.call('keys','newdevice:*:*:*') "
                        + "for k,v in pairs(keys) do ret[i]=v..'='..redis.call('get',v) i=i-(-1) end "
                        + "keys=redis.call('keys','device:*:app') "
                        + "for k,v in pairs(keys) do ret[i]=v..'='..redis.call('get',v) i=i-(-1) end "
                        + "return ret/0",
                deviceId);
    }

    /**
     * Reads the name, icon, commands and parser version keys of all scenes; the reply replaces the
     * scene list through parseScenes.
     */
    private String getAllScenesLuaScript() {
        return String.format("EVAL/"
                + "local ret={} "
                + "local i=1 "
                + "local keys=redis.call('keys','scene:%1$s:name') "
                + "for k,v in pairs(keys) do ret[i]=v..'='..redis.call('get',v) i=i-(-1) end "
                + "keys=redis.call('keys','scene:%1$s:icon') "
                + "for k,v in pairs(keys) do ret[i]=v..'='..redis.call('get',v) i=i-(-1) end "
                + "keys=redis.call('keys','scene:%1$s:commands') "
                + "for k,v in pairs(keys) do ret[i]=v..'='..redis.call('get',v) i=i-(-1) end "
                + "keys=redis.call('keys','scene:%1$s:requiredParserVersion') "
                + "for k,v in pairs(keys) do ret[i]=v..'='..redis.call('get',v) i=i-(-1) end "
                + "return ret/0", "*");
    }

    private void loadRedisInitialState() {
        redisExecuteScript(getRedisInitialStateScript());
    }

    /**
     * The reply is parsed as a partial update, so an id not yet cached becomes a new or an added
     * device entry.
     */
    private void loadDevice(String deviceId) {
        redisExecuteScript(getDeviceLuaScript(deviceId));
    }

    private void loadScenes() {
        redisExecuteScript(getAllScenesLuaScript());
    }

    /**
     * Reads the single schedule key; its reply goes to parseRules.
     */
    private void loadSchedule() {
        redisExecuteScript("EVAL/"
                + "local ret={} "
                + "local i=1 "
                + "local keys=redis.call('keys','schedule') "
                + "for k,v in pairs(keys) do ret[i]=v..'='..redis.call('get',v) i=i-(-1) end "
                + "return ret/0");
    }

    /**
     * Reads every app:* key; the app lines of the reply replace redisApps through
     * parseHolidayMode.
     */
    public void loadRedisApps() {
        redisExecuteScript("EVAL/"
                + "local ret={} "
                + "local i=1 "
                + "local keys=redis.call('keys','app:*') "
                + "for k,v in pairs(keys) do ret[i]=v..'='..redis.call('get',v) i=i-(-1) end "
                + "return ret/0");
    }

    /**
     * A position at or past the end appends instead of replacing; the whole list is saved after
     * either change.
     */
    public void replaceScheduler(Scheduler newScheduler, int position) {
        if (position < schedules.size()) {
            schedules.set(position, newScheduler);
        } else {
            schedules.add(newScheduler);
        }
        saveSchedule();
    }

    /**
     * Saves the cached list with no sender id, so the command result triggers no follow-up.
     */
    public void saveSchedule() {
        saveSchedule(null, schedules);
    }

    /**
     * The sender id travels with the command and comes back with the command result event in
     * onEvent; null means no follow-up. The list is converted to JSON even when no connection is
     * up.
     */
    private void saveSchedule(String senderId, List<Scheduler> schedules) {
        JSONArray jsonArray = AutomationUtils.schedulersToJSON(schedules);
        RedisConnection redis = RedisConnection.getInstanceIfConnected();
        if (redis != null) {
            redis.setSchedule(senderId, jsonArray);
        }
    }

    /**
     * Only a scheduler found by equals is removed, and only then is the list saved.
     */
    public void removeSchedule(Scheduler scheduler) {
        if (schedules.contains(scheduler)) {
            schedules.remove(scheduler);
            saveSchedule();
        }
    }

    public void addSchedule(Scheduler scheduler) {
        schedules.add(scheduler);
        saveSchedule();
    }

    /**
     * Schedules and rules that target the scene are updated before it leaves the cache. The Redis
     * delete and the tile refresh only happen when connected, so offline the scene disappears from
     * the cache only.
     */
    public void removeScene(Scene scene) {
        String sceneId = scene.getId();
        AutomationUtilsKt.updateSchedulesBeforeTargetHasBeenDeleted(sceneId);
        AutomationUtilsKt.updateIftttRulesBeforeTargetHasBeenDeleted(sceneId);
        for (Iterator<Scene> iterator = scenes.iterator(); iterator.hasNext(); ) {
            Scene sceneToRemove = iterator.next();
            if (sceneToRemove.getId().equals(sceneId)) {
                iterator.remove();
            }
        }
        RedisConnection redis = RedisConnection.getInstanceIfConnected();
        if (redis != null) {
            redis.deleteScene(sceneId);
            ScenesWidgetProvider.sceneRemoved();
        }
    }

    /**
     * Adds first, so that updateScene finds the scene when it replaces it in the list.
     */
    public void addScene(Scene scene) {
        scenes.add(scene);
        updateScene(scene);
    }

    public void activateScene(String sceneId) {
        RedisConnection redis = RedisConnection.getInstanceIfConnected();
        if (redis != null) {
            redis.activateScene(sceneId);
        }
    }

    ///save/update
    private void saveDeviceName(Device device) {
        saveRedisKey("SET/device:%s:meta:name/%s", device.getId(), device.getName());
    }

    /**
     * Only reached for group initiators from updateDevice; the cast assumes a DeviceBulb.
     */
    private void saveBulbGroupName(Device device) {
        DeviceBulb deviceBulb = (DeviceBulb) device;
        if (deviceBulb != null) {
            saveRedisKey("SET/device:%s:meta:group_name/%s", device.getId(), deviceBulb.getGroupName());
        }
    }

    /**
     * Writes the bridge identity under meta:auth:identity.
     */
    public void saveDeviceBridgeIdentity(DeviceBridge device) {
        saveRedisKey("SET/device:%s:meta:auth:identity/%s", device.getId(), device.getIdentity());
    }

    private void saveDeviceIcon(Device device) {
        saveRedisKey("SET/device:%s:meta:icon/%s", device.getId(), device.getIcon());
    }

    private void saveBulbGroupIcon(Device device) {
        DeviceBulb deviceBulb = (DeviceBulb) device;
        if (deviceBulb != null) {
            saveRedisKey("SET/device:%s:meta:group_icon/%s", device.getId(), deviceBulb.getGroupIcon());
        }
    }

    private void saveDeviceColor(Device device) {
        saveRedisKey("SET/device:%s:meta:color/%s", device.getId(), device.getColor());
    }

    private void saveBulbGroupColor(Device device) {
        DeviceBulb deviceBulb = (DeviceBulb) device;
        if (deviceBulb != null) {
            saveRedisKey("SET/device:%s:meta:group_color/%s", device.getId(), deviceBulb.getGroupColor());
        }
    }

    /**
     * Writes the device's app id, an empty string when the device has no app.
     */
    private void saveRedisAppForDevice(Device device) {
        saveRedisKey("SET/device:%s:app/%s", device.getId(), device.getRedisAppId());
    }

    /**
     * An empty or null room deletes the key instead of storing an empty value; String.format
     * ignores the unused value argument in the DEL template.
     */
    private void updateDeviceRoom(Device device) {
        saveRedisKey(
                !TextUtils.isEmpty(device.getRoom())
                        ? "SET/device:%s:meta:room/%s"
                        : "DEL/device:%s:meta:room",
                device.getId(), device.getRoom());
    }

    /**
     * The index is written as its decimal string.
     */
    private void updateDeviceIndexInRoom(Device device) {
        saveRedisKey("SET/device:%s:meta:indexInRoom/%s", device.getId(), String.valueOf(device.getIndexInRoom()));
    }

    /**
     * The lock flag is written in the string form RedisUtils.getOnOffString gives for it.
     */
    private void saveDeviceLocked(Device device) {
        saveRedisKey("SET/device:%s:meta:lock/%s", device.getId(), RedisUtils.getOnOffString(device.isLocked()));
    }

    private void saveSceneName(Scene scene) {
        saveRedisKey("SET/scene:%s:name/%s", scene.getId(), scene.getName());
    }

    private void saveSceneIcon(Scene scene) {
        saveRedisKey("SET/scene:%s:icon/%s", scene.getId(), scene.getIcon());
    }

    /**
     * Unlike saveRedisKey, the value travels as the command body rather than inside the path.
     */
    private void saveSceneVersionNumber(Scene scene) {
        RedisConnection redis = RedisConnection.getInstanceIfConnected();
        if (redis != null) {
            redis.sendCommand(null, String.format("/SET/scene:%s:requiredParserVersion", scene.getId()),
                    scene.getRequiredParserVersion());
        }
    }

    /**
     * Formats the full SET command and passes it on through the controller held by IBAppHolder.
     */
    public void setAuthToken(Device device, String authToken) {
        String script = String.format("SET/device:%s:meta:auth_token/%s", device.getId(), authToken);
        IBAppHolder.getHAEngineController().saveRedisKey(script, device.getId(), authToken);
    }

    /**
     * True for any state that has been read and is neither ENABLED nor DISABLED; false before the
     * state is read.
     */
    public boolean shouldBackupRestoreBeVisible() {
        return haengineState != null && !haengineState.equals("ENABLED") && !haengineState.equals("DISABLED");
    }

    ///backup restore part
    public void retryBackupRestore() {
        String formattedLua = String.format("SET/restore:trigger/%s", "try");
        redisExecuteScript(formattedLua);
    }

    /**
     * Writes drop to restore:trigger; the outcome is seen the same way as for a retry.
     */
    public void dropBackupRestore() {
        String formattedLua = String.format("SET/restore:trigger/%s", "drop");
        redisExecuteScript(formattedLua);
    }

    /**
     * Like the parser version, the commands JSON travels as the command body.
     */
    private void saveSceneCommands(Scene scene) {
        RedisConnection redis = RedisConnection.getInstanceIfConnected();
        if (redis != null) {
            redis.sendCommand(null, String.format("/SET/scene:%s:commands", scene.getId()), scene.commandsToJSON());
        }
    }

    /**
     * The same description JSON is written once per device class the app supports, so classes
     * switch and bulb give app:switch:<id>:desc and app:bulb:<id>:desc.
     */
    private void saveRedisAppNameAndIcon(RedisApp redisApp) {
        JSONObject desc = redisApp.toJSON();
        for (String deviceClass : redisApp.getDeviceClasses()) {
            String formattedLua = String.format("SET/app:%s:%s:desc/%s", deviceClass, redisApp.getId(), desc.toString());
            redisExecuteScript(formattedLua);
        }
    }

    /**
     * Attribute JSON, written once per device class as for the description.
     */
    private void saveRedisAppActive(RedisApp redisApp) {
        JSONObject attr = redisApp.attributesToJSON();
        for (String deviceClass : redisApp.getDeviceClasses()) {
            String formattedLua = String.format("SET/app:%s:%s:attributes/%s", deviceClass, redisApp.getId(),
                    attr.toString());
            redisExecuteScript(formattedLua);
        }
    }

    /**
     * Formats the template with id first and value second, then runs it as a script.
     */
    private void saveRedisKey(String script, String id, String value) {
        redisExecuteScript(String.format(script, id, value));
    }

    /**
     * Writes each entry as device:<id>:<key>, one command per entry.
     */
    public void createRedisDeviceKeys(String id, Map<String, String> redisKeys) {
        for (String key : redisKeys.keySet()) {
            redisExecuteSetDeviceValue(id, key, redisKeys.get(key));
        }
    }

    public void redisExecuteSetDeviceValue(String id, String key, String value) {
        redisExecuteScript(String.format("SET/%s/%s", "device:" + id + ":" + key, value));
    }

    /**
     * Central write path: does nothing when no connection is up, so writes made offline are not
     * sent.
     */
    public void redisExecuteScript(String luaScript) {
        RedisConnection redis = RedisConnection.getInstanceIfConnected();
        if (redis != null) {
            redis.executeScript(luaScript);
        }
    }

    /**
     * Tries prefix + 1, prefix + 2 and so on until no map holds the id, so prefix room- with
     * room-1 taken returns room-2. New devices are checked only when asked.
     */
    public String findAvailableId(String prefix, boolean checkNewDevices) {
        String idToCheck;

        for (int i = 1; ; i++) {
            idToCheck = prefix + i;
            Device addedDevice = getAddedDeviceByID(idToCheck);
            Device newDevice = checkNewDevices ? getNewDeviceByID(idToCheck) : null;
            if (addedDevice == null && newDevice == null) {
                break;
            }
        }

        Log.d(this, "Found available id: " + idToCheck);
        return idToCheck;
    }

    /**
     * Script failures are only logged; no state changes.
     */
    @Override
    public void scriptError(Exception e, String script) {
        Log.d(this, "scriptError", script, e);
    }

    /**
     * Receives single keys fetched with getField. Keys are routed by form: rooms:order, device
     * keys, gtc keys, drv:version, the two state keys, the push devices key, the mobile and rule
     * geofencing keys, and everything else to the gateway handler. Values arriving after the link
     * is gone are dropped.
     */
    @Override
    public void gotValue(String value, String field) {
        if (!isAvailable()) {
            return;
        }
        // A fetched order always replaces the stored one and refreshes widgets; unlike
        // parseRoomsOrder, no change check is made.
        if (field.equals("rooms:order")) {
            roomsOrder = DeviceFactory.getRoomsOrder(value);
            prepareRoomsOrder();
            CustomAppWidgetProvider.deviceStateChanged();
            ScenesWidgetProvider.updateScenesTilesIfNeeded();
        } else if (field.startsWith("device")) {
            handleGotValueDevice(field, value);
        } else if (field.startsWith("gtc")) {
            handleGotValueGTC(field, value);
        } else if (field.startsWith("drv:version")) {
            handleGotValueScriptVersion(value);
        } else if (field.equals("haengine:state")) {
            haengineState = value;
            notifyObserversOnUIThread(BasicController.EventType.AVAILABLE_CHANGE);
        } else if (field.equals("restore:state")) {
            restoreState = value;
            notifyObserversOnUIThread(BasicController.EventType.AVAILABLE_CHANGE);
        } else if ("pushnotifications:devices".equals(field)) {
            RuleNotificationManager.handlePushNotificationsDevicesFieldReadFromRedis(value);
        } else {
            HomeAddressController homeAddressController = IBAppHolder.getHomeAddressController();
            // Only three-part keys mobile:<user>:geofencing are used, and a null value means the
            // key was removed.
            if (field.startsWith("mobile") && field.endsWith("geofencing")) {
                if (field.split(":").length == 3) {
                    String forUserId = field.split(":")[1];
                    if (value != null) {
                        homeAddressController.handleRedisHasUpdatedUserState(forUserId, value);
                    } else {
                        homeAddressController.handleRedisHasRemovedUserStateKey(forUserId);
                    }
                }
            } else if (field.startsWith("rule") && field.endsWith("global_state")) {
                if (field.split(":").length == 3) {
                    String forRuleUid = field.split(":")[1];
                    homeAddressController.handleRedisHasUpdatedGeofenceGlobalState(forRuleUid, value);
                }
            } else {
                handleGotValueGateway(value, field);
            }
        }
        // the value is not logged, gateway fields hold vendor credentials
        Log.v(this, "gotValue", field);
    }

    /**
     * Sunrise and sunset keys are recognised by suffix. Other keys go to the first vendor
     * controller whose credential prefix matches, and unmatched keys are ignored. A null value
     * comes from key deletions in onEvent.
     */
    private void handleGotValueGateway(String value, String field) {
        if (field.endsWith("sunrise") || field.endsWith("sunset")) {
            sunriseSunsetTime.parseResponse(field, value);
        } else {
            for (String prefix : vendorsCredentialsPrefixes.keySet()) {
                if (field.startsWith(prefix)) {
                    VendorWithAuthorizationController controller = vendorsCredentialsPrefixes.get(prefix);
                    controller.handleGotValue(value, field);
                    break;
                }
            }
        }
    }

    /**
     * Maps a failed read of a credential or token field to the vendor controller's error callback;
     * username, password and token fields are matched with contains, authorization prefixes with
     * startsWith, and other fields are only logged.
     */
    @Override
    public void gotValueError(Exception e, String field) {
        Log.d(this, "gotValueError", field, e);
        if (field.contains(Fields.QBEE_USERNAME_FIELD) || field.contains(Fields.QBEE_PASSWORD_FIELD)) {
            app.getQBeeController().onGetCredentialsError();
        } else if (field.contains(Fields.LOGITECH_USERNAME_FIELD) || field.contains(Fields.LOGITECH_PASSWORD_FIELD)) {
            app.getLogitechController().onGetCredentialsError();
        } else if (field.contains(Fields.LOGITECH_ACCESS_TOKEN_FIELD) || field.contains(Fields.LOGITECH_REFRESH_TOKEN_FIELD)) {
            app.getLogitechController().onGetTokensError();
        } else if (field.startsWith(Fields.NETATMO_AUTHORIZATION_FIELD_PREFIX)) {
            app.getNetatmoController().onGetTokensError();
        } else if (field.startsWith(Fields.GIGASET_AUTHORIZATION_FIELD_PREFIX)) {
            app.getGigasetController().onGetTokensError();
        } else if (field.startsWith(Fields.SONOS_AUTHORIZATION_FIELD_PREFIX)) {
            app.getSonosController().onGetTokensError();
        } else if (field.startsWith(Fields.IROBOT_AUTHORIZATION_FIELD_PREFIX)) {
            app.getIRobotController().onGetTokensError();
        }
    }

    /**
     * The library reports a dropped link here, and the same cleanup as for an explicit disconnect
     * runs.
     */
    @Override
    public void handleAndNotifyRedisDisconnected() {
        handleDisconnect();
    }

    /**
     * Applies one key of the form device:<id>:<path> to an added device, and keys of unknown
     * devices are dropped. The room is compared before handleSetMessage for the same reason as in
     * parseDevices, and a room change sends only DEVICE_ROOM_CHANGED.
     */
    private void handleGotValueDevice(String field, String value) {
        String[] fields = field.split(":");
        String id = fields[1];
        Device device = addedDevices.get(id);
        if (device != null) {
            String path = RedisMessage.getPathFromFullKey(field);
            boolean notifyOnRoomsChange = false;
            if ("meta:room".equals(path) && device.checkIfRoomChanged(value)) {
                notifyOnRoomsChange = true;
            }
            device.handleSetMessage(path, value);
            if (notifyOnRoomsChange) {
                notifyObserversOnUIThread(new DeviceUpdateEvent(EventType.DEVICE_ROOM_CHANGED, id));
            } else {
                // Speaker pairing and group count changes rebuild the group numbering, and a
                // satellites change rebuilds the surround links.
                if (DeviceUtils.isSonosDevice(device)) {
                    if ("state:stereo_pair_map".equals(path) || "state:group_count".equals(path)) {
                        Log.d(this, "notify observers about stereo pair update");
                        updateSonosGroupsIfNeeded();
                        notifyObserversOnUIThread(new DeviceUpdateEvent(EventType.STEREO_PAIR_UPDATE, id));
                    }
                    if ("state:satellites".equals(path)) {
                        Log.d(this, "notify observers about surround system update");
                        updateSonosSurroundSystemIfNeeded();
                        notifyObserversOnUIThread(new DeviceUpdateEvent(EventType.SURROUND_SYSTEM_UPDATE, id));
                    }
                }
                // Changes of state:master send no toggle event.
                if (!"state:master".equals(path)) {
                    notifyObserversOnUIThread(new DeviceUpdateEvent(EventType.DEVICE_TOGGLE_STATE_UPDATE, id));
                    boolean bridgeAuthorisationChanged = field.contains("state:authorized")
                            && DeviceUtils.isDeviceTypeHueBridge(device);
                    if (bridgeAuthorisationChanged) {
                        notifyObserversOnUIThread(new DeviceUpdateEvent(EventType.BRIDGE_AUTHORIZATION_CHANGED, id));
                    }

                    // Values that read as on, off or playback states, and a few paths such as
                    // meta:name and state:online, refresh widgets and scene tiles. The friendly
                    // name, lbr and firmware branches below only run when this test fails.
                    if ("true".equals(value) || "false".equals(value) || "on".equals(value) || "off".equals(value) || "PLAYING".equals(value)
                            || "PAUSED_PLAYBACK".equals(value) || "STOPPED".equals(value) || "meta:name".equals(path)
                            || "state:online".equals(path) || "state:phase".equals(path)
                            || "state:phase_simulated".equals(path) || "state:no_ongoing_cleaning_simulated".equals(path)
                            || bridgeAuthorisationChanged) {
                        CustomAppWidgetProvider.deviceStateChanged();
                        ScenesWidgetProvider.updateScenesTilesIfNeeded();
                    }

                    else if (field.contains("meta:geofencing:friendly_name_alias")) {
                        // The key must have six parts,
                        // device:<id>:meta:geofencing:friendly_name_alias:<voiceId>, and the last
                        // part selects the friendly name on the gateway.
                        String[] split = field.split(":");
                        if (split.length == 6) {
                            FriendlyName friendlyName = getOrCreateFriendlyName(split[split.length - 1]);
                            if (friendlyName != null) {
                                friendlyName.setAlias(value);
                                notifyObserversOnUIThread(new DeviceUpdateEvent(EventType.FRIENDLY_NAME_CHANGED, id));
                            }
                        }
                    } else if (field.contains("meta:geofencing:custom_alias_change_time")) {
                        String[] split = field.split(":");
                        if (split.length == 6) {
                            FriendlyName friendlyName = getOrCreateFriendlyName(split[split.length - 1]);
                            if (friendlyName != null) {
                                friendlyName.parseAliasChangeTime(value);
                            }
                        }
                    } else if (field.contains("meta:geofencing:last_activity_time")) {
                        String[] split = field.split(":");
                        if (split.length == 6) {
                            FriendlyName friendlyName = getOrCreateFriendlyName(split[split.length - 1]);
                            if (friendlyName != null) {
                                friendlyName.parseLastActivityTime(value);
                            }
                        }
                    } else if (field.contains("meta:geofencing:logged_out_time")) {
                        String[] split = field.split(":");
                        if (split.length == 6) {
                            FriendlyName friendlyName = getOrCreateFriendlyName(split[split.length - 1]);
                            if (friendlyName != null) {
                                friendlyName.parseLoggedOutTime(value);
                            }
                        }
                    } else if (field.contains("meta:lbr")) {
                        // lbr keys have five parts, device:<id>:meta:lbr:<rule>; the rule part and
                        // the JSON value go to the gateway, and a Gson syntax error is logged
                        // instead of thrown.
                        String[] split = field.split(":");
                        if (split.length == 5) {
                            DeviceGateway deviceGateway = getGatewayDevice();
                            if (deviceGateway != null) {
                                try {
                                    boolean success = deviceGateway.parseUserIdsPerLocationRule(split[split.length - 1], value);
                                    if (success) {
                                        notifyObserversOnUIThread(new DeviceUpdateEvent(EventType.LBR_RULE_RECIPIENTS_CHANGED, id));
                                    }
                                } catch (JsonSyntaxException e) {
                                    Log.w(this, e);
                                }
                            }
                        }
                    } else {
                        // Firmware upgrade and version changes make the firmware controller
                        // re-evaluate.
                        boolean isFieldFirmwareRelated = field.contains("state:fw_upgrade_started") || field.contains("meta:fw_version");
                        if (isFieldFirmwareRelated) {
                            IBAppHolder.getFirmwareUpdateController().handleFirmwareRelatedFieldHasUpdated();
                        }
                    }
                }
            }
        }
    }

    /**
     * Needs the gateway device to be loaded, since getGatewayDevice returns null otherwise.
     */
    private FriendlyName getOrCreateFriendlyName(String smartVoiceId) {
        return getGatewayDevice().getOrCreateFriendlyName(smartVoiceId);
    }

    /**
     * Same rule as parseGtc, for a single key; deletions pass false.
     */
    private void handleGotValueGTC(String field, String value) {
        Vendor vendor = Vendor.getByRedisKey(field);
        if (vendor != null) {
            thirdPartyGTC.put(vendor, Boolean.valueOf(value));
        }
    }

    /**
     * A value that does not parse as an int is logged and the previous version is kept. A parsed
     * value is cached, emitted to observers and persisted, so getScriptVersion has it before the
     * next connection.
     */
    private void handleGotValueScriptVersion(String value) {
        try {
            scriptVersion = Integer.parseInt(value);
            scriptVersionSubject.onNext(scriptVersion);
            AppDataManager.getInstance().setHAEScriptVersion(scriptVersion);
        } catch (Exception e) {
            Log.w(this, "handleGotValueScriptVersion parse error", value);
        }
    }

    /**
     * Before drv:version is read, falls back to the version persisted in AppDataManager and caches
     * it. Example: a persisted 290 makes isSonosCloudApiSupported true and
     * isLoginToSonosCloudApiSupported false until a newer value arrives.
     */
    private int getScriptVersion() {
        Log.d(this, "getScriptVersion()");
        if (scriptVersion == null) {
            scriptVersion = AppDataManager.getInstance().getHAEScriptVersion();
        }
        return scriptVersion;
    }

    public boolean isHolidayModeSupported() {
        return getScriptVersion() >= HAE_MIN_VERSION_SUPPORTED_HOLIDAY_MODE;
    }

    /**
     * Strictly greater: version 56 itself is not enough, 57 is.
     */
    public boolean isSonosQueueSupported() {
        return getScriptVersion() > HAE_MIN_VERSION_SUPPORTED_SONOS_QUEUE;
    }

    public boolean isSonosIndividualVolumeControlSupported() {
        return getScriptVersion() >= HAE_MIN_VERSION_SUPPORTED_SONOS_INDIVIDUAL_VOLUME_CONTROL;
    }

    /**
     * Needs the version check plus a grouped device added through the cloud API whose surround and
     * group speakers differ; a null device gives false.
     */
    public boolean isSonosIndividualVolumeControlSupportedForDevice(DeviceSonos device) {
        return
                device != null &&
                isSonosIndividualVolumeControlSupported() &&
                device.isGrouped() &&
                device.isAddedViaCloudAPI() &&
                !device.areSpeakersTheSameInSurroundSystemAndInGroup();
    }

    public boolean isLogitechCircleCameraSupported() {
        return getScriptVersion() >= HAE_MIN_VERSION_SUPPORTED_LOGITECH_CIRCLE_CAMERA;
    }

    public boolean isNetatmoSupported() {
        return getScriptVersion() >= HAE_MIN_VERSION_SUPPORTED_NETATMO;
    }

    public boolean isIkeaBulbSupported() {
        return getScriptVersion() >= HAE_MIN_VERSION_SUPPORTED_IKEA_BULB;
    }

    public boolean isRoombaSupported() {
        return getScriptVersion() >= HAE_MIN_VERSION_SUPPORTED_ROOMBA;
    }

    public boolean isRoombaFinishedCleaningAndStuckPushSupported() {
        return getScriptVersion() >= HAE_MIN_VERSION_SUPPORTED_ROOMBA_FINISHED_CLEANING_AND_STUCK_PUSHES;
    }

    public boolean isLogitechOauth2Supported() {
        return getScriptVersion() >= HAE_MIN_VERSION_SUPPORTED_LOGITECH_OAUTH2;
    }

    public boolean isLocatingSwitchSupported() {
        return getScriptVersion() >= HAE_MIN_VERSION_SUPPORTED_LOCATING_SWITCH;
    }

    public boolean isSonosStereoPairMapSupported() {
        return getScriptVersion() >= HAE_MIN_VERSION_SUPPORTED_SONOS_STEREO_PAIR_MAP;
    }

    public boolean isSonosCloudApiSupported() {
        return getScriptVersion() >= HAE_MIN_VERSION_SUPPORTED_SONOS_OAUTH2;
    }

    public boolean isLoginToSonosCloudApiSupported() {
        return getScriptVersion() >= HAE_MIN_VERSION_SUPPORTED_NEW_SONOS_CLOUD_LOGIN;
    }

    /**
     * Requires every speaker to be added by the cloud API, an external app with the given package
     * name to be installed, and the grouping version.
     */
    public boolean isSonosRuleGroupingEnabledAndSupported() {
        return
                IBAppHolder.getApp().getSonosController().hasAllSonosDevicesAddedByCloudAPI() &&
                AndroidUtils.isExternalAppInstalled("com.sonos.acr2") &&
                isGroupingInSonosRulesSupported();
    }

    public boolean isGroupingInSonosRulesSupported() {
        return getScriptVersion() >= HAE_MIN_VERSION_SUPPORTED_SONOS_GROUPING;
    }

    public boolean isGigasetSupported() {
        return getScriptVersion() >= HAE_MIN_VERSION_SUPPORTED_GIGASET;
    }

    public boolean isBulbsGroupingSupported() {
        return getScriptVersion() >= HAE_MIN_VERSION_SUPPORTED_BULBS_GROUPING;
    }

    public boolean isBulbsFadingSupported() {
        return getScriptVersion() >= HAE_MIN_VERSION_SUPPORTED_BULBS_FADING;
    }

    public boolean isRuleDurationFeatureSupported() {
        return getScriptVersion() >= HAE_MIN_VERSION_SUPPORTED_RULE_DURATION;
    }

    /// Voice assistant
    public boolean isVoiceAssistantSupported() {
        return DeviceInfo.isVoiceAssistantGroupSupported();
    }

    public boolean isMotionSensorSupported() {
        return getScriptVersion() >= HAE_MIN_VERSION_SUPPORTED_MOTION_SENSOR;
    }

    public boolean isSunriseSunsetSchedulerTriggerSupported() {
        return getScriptVersion() >= HAE_MIN_VERSION_SUPPORTED_SUNRISE_SUNSET_SCHEDULER_TRIGGER;
    }

    public boolean isHomeAddressFeatureSupported() {
        // not available when paired with Starlink
        return !DeviceInfo.isPairedWithStarlink();
    }

    public boolean isDorvovexSwitchSupported() {
        return getScriptVersion() >= HAE_MIN_VERSION_SUPPORTED_DORVOVEX_SWITCH;
    }

    public boolean isIRobotServerProblemHandlingSupported() {
        return getScriptVersion() >= HAE_MIN_VERSION_SUPPORTED_IROBOT_SERVER_PROBLEM_HANDLING;
    }

    public boolean isIRobotControlViaRedisSupported() {
        return getScriptVersion() >= HAE_MIN_VERSION_SUPPORTED_IROBOT_CONTROL_VIA_REDIS;
    }

    public boolean isHueBridgeReauthorizationSupported() {
        return getScriptVersion() >= HAE_MIN_VERSION_SUPPORTED_HUE_BRIDGE_REAUTHORIZATION;
    }

    public boolean isSonosRemoteAlbumArtsSupported() {
        return getScriptVersion() >= HAE_MIN_VERSION_SUPPORTED_SONOS_REMOTE_ALBUM_ARTS;
    }

    /**
     * Writes both credential fields, then publishes the gateway camera message when connected.
     */
    public void saveQBeeCredentials(String username, String password) {
        redisExecuteScript(String.format("SET/%s/%s", Fields.QBEE_USERNAME_FIELD, username));
        redisExecuteScript(String.format("SET/%s/%s", Fields.QBEE_PASSWORD_FIELD, password));
        RedisConnection redis = RedisConnection.getInstanceIfConnected();
        if (redis != null) {
            redis.publishGatewayQbeeAdded();
        }
    }

    public void loadPushnotificationsDevices() {
        Log.d(this, "ReadPushnotificationsDevices");
        getField("pushnotifications:devices");
    }

    /**
     * Writes both token fields, then lets the camera controller publish its own gateway message.
     */
    public void saveLogitechCredentials(String accessToken, String refreshToken) {
        redisExecuteScript(String.format("SET/%s/%s", Fields.LOGITECH_ACCESS_TOKEN_FIELD, accessToken));
        redisExecuteScript(String.format("SET/%s/%s", Fields.LOGITECH_REFRESH_TOKEN_FIELD, refreshToken));
        app.getLogitechController().publishGatewayLogitechAdded();
    }

    public void publishRefreshGigasetAuthorizeURL() {
        RedisConnection redis = RedisConnection.getInstanceIfConnected();
        if (redis != null) {
            redis.publishRefreshOrCreateGigasetAuthorizeURL();
        } else {
            Log.d(this, "Could not refresh gigaset authorize url");
        }
    }

    public void publishGatewayNetatmoDiscover() {
        RedisConnection redis = RedisConnection.getInstanceIfConnected();
        if (redis != null) {
            redis.publishGatewayNetatmoCommand("discover");
        }
    }

    public void publishGatewayDeviceVendorAuthorizationCode(String code, Vendor vendor) {
        RedisConnection redis = RedisConnection.getInstanceIfConnected();
        if (redis != null) {
            redis.publishGatewayDeviceVendorAuthorizationCode(code, vendor);
        }
    }

    public void setGatewayDeviceVendorAuthorizationCode(String code, Vendor vendor) {
        RedisConnection redis = RedisConnection.getInstanceIfConnected();
        if (redis != null) {
            redis.setGatewayDeviceVendorAuthorizationCode(code, vendor);
        }
    }

    public void loadHAEngineState() {
        getField("haengine:state");
    }

    public void loadRestoreState() {
        getField("restore:state");
    }

    /**
     * A vendor with no entry counts as not accepted.
     */
    public boolean isThirdPartyGTCAccepted(Vendor vendor) {
        Boolean accepted = thirdPartyGTC.get(vendor);
        return accepted != null ? accepted : false;
    }

    /**
     * Updates the local flag at once and writes it under a key made from the Vendor's string form.
     */
    public void setThirdPartyGTCAccepted(Vendor vendor, boolean accept) {
        thirdPartyGTC.put(vendor, accept);
        redisExecuteScript(String.format("SET/%s/%s", vendor, accept));
    }

    /**
     * Event bus entry for connection messages. Id 18 is handled first, even without a connection,
     * by marking the network disconnected. While connected, id 12 starts the initial load; ids 14,
     * 13, 11 and 1 carry set, delete and subscribe messages and command results, and are ignored
     * until dataLoaded, since the full load clears and rebuilds the same maps.
     */
    @Override
    public void onEvent(int eventId, Bundle params) {
        Log.d(this, "onEvent", "id:", eventId);
        if (eventId == 18) {
            Log.d(this, "MESSAGE_DISCONNECTED - redis connection broken so we should freeze CC tunnel");
            app.getCommonClientController().setNetworkType(InternetConnectionController.ConnectionType.DISCONNECTED, false);
        }

        if (!isAvailable()) {
            return;
        }
        if (eventId == 12) {
            RedisConnectedMessage message = (RedisConnectedMessage) params.getSerializable("EXTRA_BUNDLED_MESSAGE");
            Log.d(this, "MESSAGE_CONNECTED", message);
            loadOnConnectToRedis();
        } else if (dataLoaded) {
            if (eventId == 14) {
                RedisSetMessage message = (RedisSetMessage) params.getSerializable("EXTRA_BUNDLED_MESSAGE");
                String type = message.getType();
                String id = message.getId();
                Log.v(this, "MESSAGE_SET_MESSAGE", message, type, id);
                // rooms:order is checked by full key first, because its type segment rooms has no
                // case in the switch.
                if ("rooms:order".equals(message.getFullKey())) {
                    loadRoomsOrder();
                } else {
                    switch (type) {
                        case "newdevice":
                            loadDevice(id);
                            break;
                        // Changes to unknown devices are ignored here; a subscribe message for
                        // such a device loads it in full.
                        case "device":
                            if (addedDevices.containsKey(id)) {
                                getField(message.getFullKey());
                            }
                            break;
                        case "room":
                            loadRooms();
                            break;
                        case "schedule":
                            loadSchedule();
                            break;
                        case "scene":
                            loadScenes();
                            break;
                        case "haengine":
                            loadHAEngineState();
                            break;
                        case "drv":
                            loadScriptVersion();
                            break;
                        case "restore":
                            loadRestoreState();
                            break;
                        case "app":
                            loadRedisApps();
                            break;
                        case "pushnotifications:devices":
                            loadPushnotificationsDevices();
                            break;
                        // For these types the single changed key is fetched and applied in
                        // gotValue.
                        case "gtc":
                        case "gateway":
                            getField(message.getFullKey());
                            break;
                        case "mobile":
                            if (message.getPath().equals("geofencing")) {
                                getField(message.getFullKey());
                            }
                            break;
                        case "rule":
                            if (message.getPath().equals("global_state")) {
                                getField(message.getFullKey());
                            }
                            break;
                        default:
                            break;
                    }
                }
            } else if (eventId == 13) {
                RedisDeleteMessage message = (RedisDeleteMessage) params.getSerializable("EXTRA_BUNDLED_MESSAGE");
                String type = message.getType();
                String id = message.getId();
                String key = message.getFullKey();
                Log.v(this, "MESSAGE_DEL_MESSAGE", message, type, key, id);
                switch (type) {
                    // Deletions are applied straight from the key path, without fetching anything.
                    case "device":
                        Device device = addedDevices.get(id);
                        String path = message.getPath();
                        if ("meta:room".equals(path)) {
                            // the room key of the device was removed
                            if (device != null) {
                                device.setRoom(null);
                                device.notifyObservers();
                                notifyObservers(new DeviceUpdateEvent(EventType.DEVICE_ROOM_CHANGED, id));
                            }
                        } else if ("meta:name".equals(path)) {
                            Log.d(this, "onEvent", "device deleted", id);
                            Device deletedDevice = addedDevices.get(id);
                            addedDevices.remove(id);
                            notifyObservers(new DeviceUpdateEvent(EventType.DEVICE_DELETED, id));
                            CustomAppWidgetProvider.deviceDeleted();
                            if (deletedDevice instanceof DeviceVoiceAssistant) {
                                app.getVoiceAssistantController().mergeVAWithHAEDevices();
                            }
                        } else if ("state:group".equals(path)) {
                            // Group keys are cleared only on bulbs that are not the initiator; the
                            // initiator keeps its group.
                            if (device instanceof DeviceBulb) {
                                DeviceBulb deviceBulb = (DeviceBulb) device;
                                if (!((DeviceBulb) device).isInitiator()) {
                                    deviceBulb.setStateGroup(null);
                                    notifyObservers(new DeviceUpdateEvent(EventType.BULBS_GROUP_UPDATE, id));
                                }
                            }
                        } else if ("meta:group".equals(path)) {
                            if (device instanceof DeviceBulb) {
                                DeviceBulb deviceBulb = (DeviceBulb) device;
                                if (!((DeviceBulb) device).isInitiator()) {
                                    deviceBulb.setGroup(null);
                                    notifyObservers(new DeviceUpdateEvent(EventType.BULBS_GROUP_UPDATE, id));
                                }
                            }
                        } else if ("meta:group_name".equals(path)) {
                            if (device instanceof DeviceBulb) {
                                DeviceBulb deviceBulb = (DeviceBulb) device;
                                deviceBulb.setGroupName(null);
                                notifyObservers(new DeviceUpdateEvent(EventType.BULBS_GROUP_UPDATE, id));
                            }
                        } else if ("meta:group_color".equals(path)) {
                            if (device instanceof DeviceBulb) {
                                DeviceBulb deviceBulb = (DeviceBulb) device;
                                deviceBulb.setGroupColor(null);
                                notifyObservers(new DeviceUpdateEvent(EventType.BULBS_GROUP_UPDATE, id));
                            }
                        } else if ("meta:group_icon".equals(path)) {
                            if (device instanceof DeviceBulb) {
                                DeviceBulb deviceBulb = (DeviceBulb) device;
                                deviceBulb.setGroupIcon(null);
                                notifyObservers(new DeviceUpdateEvent(EventType.BULBS_GROUP_UPDATE, id));
                            }
                        } else if ("meta:geofencing:address1".equals(path)) {
                            if (device instanceof DeviceGateway) {
                                DeviceGateway deviceGateway = (DeviceGateway) device;
                                deviceGateway.setGeofencingAddress1(null);
                            }
                        } else if ("meta:geofencing:address2".equals(path)) {
                            if (device instanceof DeviceGateway) {
                                DeviceGateway deviceGateway = (DeviceGateway) device;
                                deviceGateway.setGeofencingAddress2(null);
                            }
                        } else if ("meta:geofencing:lat".equals(path)) {
                            if (device instanceof DeviceGateway) {
                                DeviceGateway deviceGateway = (DeviceGateway) device;
                                deviceGateway.setGeofencingLatitude(null);
                            }
                        } else if ("meta:geofencing:lon".equals(path)) {
                            if (device instanceof DeviceGateway) {
                                DeviceGateway deviceGateway = (DeviceGateway) device;
                                deviceGateway.setGeofencingLon(null);
                            }
                        } else if (path != null && path.contains("meta:geofencing:friendly_name_alias")) {
                            DeviceGateway deviceGateway = (DeviceGateway) device;
                            if (deviceGateway != null) {
                                String[] split = path.split(":");
                                if (split.length == 4) {
                                    String smartVoiceId = split[split.length - 1];
                                    FriendlyName friendlyName = getOrCreateFriendlyName(smartVoiceId);
                                    if (friendlyName != null) {
                                        friendlyName.setAlias(null);
                                    }
                                }
                            }
                        } else if (path != null && path.contains("meta:geofencing:logged_out_time")) {
                            DeviceGateway deviceGateway = (DeviceGateway) device;
                            if (deviceGateway != null) {
                                String[] split = path.split(":");
                                if (split.length == 4) {
                                    String smartVoiceId = split[split.length - 1];
                                    FriendlyName friendlyName = getOrCreateFriendlyName(smartVoiceId);
                                    if (friendlyName != null) {
                                        friendlyName.setLoggedOutTime(null);
                                    }
                                }
                            }
                        } else if (path != null && path.contains("state:fw_upgrade_started")) {
                            if (device != null) {
                                device.setFwUpdateStartedTimestamp(null);
                            }
                        }
                        break;
                    // Only the cache is updated; the engine already deleted the key.
                    case "newdevice":
                        newDevices.remove(id);
                        notifyObservers(new DeviceUpdateEvent(EventType.NEW_DEVICE_DELETED, id));
                        break;
                    case "room":
                        loadRooms();
                        break;
                    case "scene":
                        // Only the cached list changes; the id comes from the deleted scene key.
                        scenes.remove(SceneFactory.findSceneByID(scenes, id));
                        break;
                    case "gtc":
                        handleGotValueGTC(message.getFullKey(), "false");
                        break;
                    case "gateway":
                        // A null value tells the vendor controller that its key was removed.
                        handleGotValueGateway(null, key);
                        break;
                    case "mobile":
                        if ("geofencing".equals(message.getPath())) {
                            IBAppHolder.getHomeAddressController().handleRedisHasRemovedUserStateKey(id);
                        }
                        break;
                    case "rule":
                        if ("global_state".equals(message.getPath())) {
                            IBAppHolder.getHomeAddressController().handleRedisHasRemovedGeofenceGlobalStateKey(id);
                        }
                        break;
                    default:
                        break;
                }
            } else if (eventId == 11) {
                // Subscribe messages carry the value, so nothing is fetched except devices not yet
                // known, which are loaded in full.
                RedisSubscribeMessage message = (RedisSubscribeMessage) params.getSerializable("EXTRA_BUNDLED_MESSAGE");
                String type = message.getType();
                String id = message.getId();
                String key = message.getFullKey();
                String value = message.getValue();
                Log.v(this, "MESSAGE_SUBSCRIBE_MESSAGE", key, value, id);
                switch (type) {
                    case "gtc":
                        handleGotValueGTC(key, value);
                        // falls through: GTC keys are passed to the gateway handler as well
                    case "gateway":
                        handleGotValueGateway(value, key);
                        break;
                    case "device":
                        if (!addedDevices.containsKey(id)) {
                            loadDevice(id);
                        } else {
                            handleGotValueDevice(key, value);
                        }
                        break;
                    case "newdevice":
                        // The feedback channel of new devices is passed to observers as the raw
                        // message.
                        if ("feedback".equals(id)) {
                            notifyObservers(message);
                        } else if (!newDevices.containsKey(id)) {
                            loadDevice(id);
                        }
                        break;
                    case "sonos":
                        handleGotValueSonos(id, key, value);
                        break;
                }
            } else if (eventId == 1) {
                // Failure is read from the JSON result: a PUBLISH count of 0 or a first SET
                // element of false. A result that is not JSON is logged and counts as success.
                // Example: {"SET":[true]} succeeds, while {"PUBLISH":0} shows the engine issue
                // dialog.
                String result = params.getString("EXTRA_COMMAND_RESULT");
                String senderId = params.getString("EXTRA_COMMAND_SENDER");
                String url = params.getString("EXTRA_COMMAND_URL");
                boolean error = false;
                try {
                    JSONObject resultJSON = new JSONObject(result);
                    if (resultJSON.has("PUBLISH")) {
                        error = resultJSON.optInt("PUBLISH") == 0;
                    } else if (resultJSON.has("SET")) {
                        error = !resultJSON.optJSONArray("SET").getBoolean(0);
                    }
                } catch (JSONException e) {
                    Log.e(this, "Incorrect command result", result);
                    Log.w(this, e);
                }

                if (error) {
                    Log.e(this, "command execute failed", result, senderId, url);
                    IBAppHolder.getDialogAPI().showHAEngineIssueDialog();
                } else {
                    // On success, a device sender with a delete URL, such as
                    // /PUBLISH/device:d1:delete from sender d1, starts the vendor cleanup, and
                    // other device commands send a toggle update. The workaround sender from
                    // checkIfSetFakeScheduler saves an empty schedule.
                    if (senderId != null && addedDevices.containsKey(senderId)) {
                        if (url != null && url.contains(String.format("/PUBLISH/device:%s:delete", senderId))) {
                            onDeviceDeleteSuccess(senderId);
                        } else {
                            notifyObservers(new DeviceUpdateEvent(EventType.DEVICE_TOGGLE_STATE_UPDATE, senderId));
                        }
                    } else if (PrefsKey.TRY_EMPTY_SCHEDULE_WORKAROUND.getKey().equals(senderId)) {
                        Log.d(this, "Schedule workaround - save empty scheduler");
                        saveSchedule(null, new ArrayList<>());
                    }
                }
            }
        }
    }

    /**
     * Album-art replies are routed by key: nowplaying keys pass the device id, queue keys also
     * pass the text after queue:, so a key ending in :queue:7 gives 7.
     */
    private void handleGotValueSonos(String id, String key, String value) {
        if (key.contains("albumart")) {
            if (key.contains("nowplaying")) {
                app.getSonosController().onNowPlayingAlbumArtResponse(id, value);
            } else if (key.contains("queue")) {
                app.getSonosController().onQueueAlbumArtResponse(id, key.split("queue:")[1], value);
            }
        }
    }

    /**
     * Runs on the command result, while the device is still in addedDevices, so its vendor can
     * still be read; an unknown id gives a null vendor and no cleanup.
     */
    private void onDeviceDeleteSuccess(String deviceId) {
        Vendor vendor = null;
        Device deletedDevice = addedDevices.get(deviceId);
        if (deletedDevice != null) {
            vendor = Vendor.getByDeviceVendor(deletedDevice.getVendor());
        }
        clearVendorOnLastDeviceDeleteSuccess(vendor, deviceId);
    }

    /**
     * Matches class exactly, vendor ignoring case, and model only when one is given; only devices
     * that DeviceUtils reports visible are returned.
     */
    public ArrayList<NewDevice> newDevicesForType(String className, String vendor, String model) {
        ArrayList<NewDevice> result = new ArrayList<>();
        if (newDevices != null) {
            for (NewDevice device : newDevices.values()) {
                if (device.getClassName().equals(className) &&
                        device.getVendor().equalsIgnoreCase(vendor) &&
                        (TextUtils.isEmpty(model) || device.getModel().equalsIgnoreCase(model)) &&
                        DeviceUtils.isDeviceVisible(device, true, true)) {
                    result.add(device);
                }
            }
        }
        return result;
    }

    /**
     * Matches device class exactly and vendor ignoring case, with no visibility filter.
     */
    public ArrayList<Device> addedDeviceForType(String className, String vendor) {
        ArrayList<Device> result = new ArrayList<>();
        if (addedDevices != null) {
            for (Device device : addedDevices.values()) {
                if (device.getDeviceClass().equals(className) && device.getVendor().equalsIgnoreCase(vendor)) {
                    result.add(device);
                }
            }
        }
        return result;
    }

    public Device findDeviceByAddress(String address) {
        if (addedDevices != null) {
            for (Device device : addedDevices.values()) {
                if (address.equals(device.getAddress())) {
                    return device;
                }
            }
        }
        return null;
    }

    public int countVisibleDevices() {
        return countVisibleDevices(true);
    }

    /**
     * With includeNoActionDevices false only visible ActionDevice instances count.
     */
    public int countVisibleDevices(boolean includeNoActionDevices) {
        int count = 0;
        for (Device device : addedDevices.values()) {
            if (DeviceUtils.isDeviceVisible(device) && (includeNoActionDevices || device instanceof ActionDevice)) {
                count++;
            }
        }
        return count;
    }

    /**
     * Speakers hidden as part of a stereo pair or a surround system are not counted.
     */
    public int countVisibleSonosDevices() {
        int count = 0;
        for (Device device : addedDevices.values()) {
            if (DeviceType.SONOS.equals(device.getDeviceType())) {
                DeviceSonos sonos = (DeviceSonos) device;
                if (!sonos.isInvisibleInStereoPair(isSonosStereoPairMapSupported()) && !sonos.isInvisibleInSurroundSystem()) {
                    count++;
                }
            }
        }
        return count;
    }

    public int countDevicesAddedToHolidayMode() {
        int count = 0;
        for (Device device : addedDevices.values()) {
            if (RedisApp.HOLIDAY_MODE_ID.equals(device.getRedisAppId())) {
                count++;
            }
        }
        return count;
    }

    //Grouping feature
    public Single<Long> getGroupableBulbsCountSimilarToInitiator(DeviceBulb initiator) {
        String id = initiator.getId();
        String group = initiator.getGroup();
        DeviceType deviceType = initiator.getDeviceType();
        String vendor = initiator.getVendor();
        String capabilities = initiator.getCapabilities();

        return Observable.fromIterable(addedDevices.values())
                .filter(device -> {
                    return device instanceof DeviceBulb;
                })
                .filter(device -> {
                    DeviceBulb deviceBulb = ((DeviceBulb) device);
                    String deviceGroup = deviceBulb.getGroup();
                    return !id.equals(deviceBulb.getId()) &&
                            (StringUtils.isEmpty(deviceGroup) || deviceGroup.equals(group)) &&
                            deviceType.equals(deviceBulb.getDeviceType()) &&
                            vendor.equals(deviceBulb.getVendor()) &&
                            capabilities.equals(deviceBulb.getCapabilities());
                }).count();
    }

    ///commands
    public void getField(String field) {
        RedisConnection redis = RedisConnection.getInstanceIfConnected();
        if (redis != null) {
            redis.getField(field);
        }
    }

    @Override
    public synchronized void addObserver(Observer o) {
        super.addObserver(o);
    }

    public void loadScriptVersion() {
        getField("drv:version");
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<Scene> getScenes() {
        return scenes;
    }

    /**
     * Positions past the end give null; the position must not be negative.
     */
    public Scene getScene(int position) {
        return position < scenes.size() ? scenes.get(position) : null;
    }

    public Scene getSceneBySceneId(String sceneId) {
        if (CollectionUtils.isEmpty(scenes)) {
            return null;
        }
        for (Scene scene : scenes) {
            if (scene.getId().equals(sceneId)) {
                return scene;
            }
        }
        return null;
    }

    public Scheduler getSchedule(int position) {
        return position < schedules.size() ? schedules.get(position) : null;
    }

    /**
     * Before rooms load, each call returns a new empty map, so changes to it are not kept.
     */
    public Map<String, Room> getRooms() {
        return rooms == null ? new HashMap<>() : rooms;
    }

    /**
     * Same as getRooms: a new empty list before the order loads.
     */
    public List<String> getRoomsOrder() {
        return roomsOrder == null ? new ArrayList<>() : roomsOrder;
    }

    public RedisApp getHolidayMode() {
        return redisApps.get(RedisApp.HOLIDAY_MODE_ID);
    }

    private void clearRoombaDevicesCommandController() {
        app.getIRobotController().clear();
    }

    /**
     * Repeats the robot wiring for every added device after a full load.
     */
    private void updateRoombaCommandControllerAndSupportedPushRuleTypesIfNeeded() {
        for (Device device : addedDevices.values()) {
            updateRoombaCommandsControllerAndPushRuleTypesIfRoomba(device);
        }
    }

    private void updateHueBridgeController() {
        for (Device device : addedDevices.values()) {
            updateBridgeControllerIfHueBulb(device);
        }
    }

    /**
     * Renumbers speaker groups and writes the indexes that changed. Masters with an index are
     * ordered by it and renumbered from 0, masters without one are sorted by id and numbered after
     * them, and other speakers take their master's index or none. Example: masters A at 3 and B at
     * 7 become 0 and 1, groupIndex then moves on to 3, and a master C without an index gets 3.
     */
    public void updateSonosGroupsIfNeeded() {
        sonosGroupsMastersWithGroupIndex.clear();
        sonosGroupsMastersWithoutGroupIndex.clear();
        List<String> otherSonoses = new ArrayList<>();

        Map<String, Integer> sonosGroupsIndexesMap = new LinkedHashMap<>();
        for (Device device : addedDevices.values()) {
            if (DeviceUtils.isSonosDevice(device)) {
                SonosGroup sonosGroup = ((DeviceSonos) device).getGroup();
                if (sonosGroup != null && device.isMaster()) {
                    String id = device.getId();
                    if (device.getGroupIndex() == null) {
                        sonosGroupsMastersWithoutGroupIndex.add(id);
                    } else {
                        sonosGroupsIndexesMap.put(id, device.getGroupIndex());
                    }
                } else {
                    otherSonoses.add(device.getId());
                }
            }
        }

        // The TreeMap keyed by index puts the masters in index order.
        Map<Integer, String> intStrMap = new TreeMap<>();
        for (Map.Entry<String, Integer> entry : sonosGroupsIndexesMap.entrySet()) {
            intStrMap.put(entry.getValue(), entry.getKey());
        }
        sonosGroupsMastersWithGroupIndex = Collections.synchronizedList(new ArrayList<>(intStrMap.values()));

        Collections.sort(sonosGroupsMastersWithoutGroupIndex);

        int groupIndex = 0;
        for (String deviceId : sonosGroupsMastersWithGroupIndex) {
            DeviceSonos device = (DeviceSonos) getDeviceByID(deviceId);
            if (device != null) {
                int currentGroupIndex = device.getGroupIndex();
                if (currentGroupIndex != groupIndex) {
                    device.setGroupIndex(groupIndex);
                    saveRedisKey("SET/device:%s:meta:group_index/%s", deviceId, "" + groupIndex);
                }
                groupIndex++;
            }
        }
        groupIndex++;

        for (String deviceId : sonosGroupsMastersWithoutGroupIndex) {
            DeviceSonos device = (DeviceSonos) getDeviceByID(deviceId);
            if (device != null) {
                device.setGroupIndex(groupIndex);
                saveRedisKey("SET/device:%s:meta:group_index/%s", deviceId, "" + groupIndex);
                groupIndex++;
            }
        }

        // Grouped non-masters copy their master's index, written as an empty value when the master
        // has none; ungrouped speakers are set to null and written as empty.
        for (String otherSonosId : otherSonoses) {
            DeviceSonos sonos = (DeviceSonos) getDeviceByID(otherSonosId);
            if (sonos != null) {
                if (sonos.getGroup() != null && !sonos.getGroup().getSlavesIds().isEmpty()) {
                    DeviceSonos masterOfThisSonos = DeviceUtils.getMasterOfSonosDeviceOrNull(sonos);
                    if (masterOfThisSonos != null) {
                        Integer masterGroupIndex = masterOfThisSonos.getGroupIndex();
                        sonos.setGroupIndex(masterGroupIndex);
                        saveRedisKey("SET/device:%s:meta:group_index/%s", sonos.getId(), masterGroupIndex != null ? String.valueOf(masterGroupIndex) : "");
                    }
                } else {
                    sonos.setGroupIndex(null);
                    saveRedisKey("SET/device:%s:meta:group_index/%s", sonos.getId(), "");
                }
            }
        }
    }

    /**
     * Two passes: every surround master link is cleared first, then each surround master sets
     * itself on the listed satellites that are added devices, so speakers no longer listed end up
     * unlinked.
     */
    public void updateSonosSurroundSystemIfNeeded() {
        for (Device device : addedDevices.values()) {
            if (DeviceUtils.isSonosDevice(device)) {
                DeviceSonos sonos = (DeviceSonos) device;
                sonos.setSurroundSystemMasterId(null);
            }
        }
        for (Device device : addedDevices.values()) {
            if (DeviceUtils.isSonosDevice(device)) {
                DeviceSonos sonos = (DeviceSonos) device;
                SurroundSystemInfo surroundSystemInfo = sonos.getSurroundSystemInfo();
                if (surroundSystemInfo != null) {
                    List<String> satellitesIds = surroundSystemInfo.getSatellitesIds();
                    for (String id : satellitesIds) {
                        DeviceSonos satellite = (DeviceSonos) getAddedDeviceByID(id);
                        if (satellite != null) {
                            satellite.setSurroundSystemMasterId(sonos.getId());
                        }
                    }
                }
            }
        }
    }

    public ArrayList<Device> getSensorsFromMainStation(String mainStationAddress) {
        return getSensorsFromMainStation(mainStationAddress, null);
    }

    /**
     * Returns supported sensors whose parent address equals the station's, ignoring case, but not
     * the station itself; a null sensor type matches any model, otherwise the type name must equal
     * the model ignoring case.
     */
    public ArrayList<Device> getSensorsFromMainStation(String mainStationAddress, DeviceGigasetSensor.SensorType sensorType) {
        ArrayList<Device> result = new ArrayList<>();
        if (addedDevices != null && mainStationAddress != null) {
            for (Device device : addedDevices.values()) {
                if (device.getParentAddress() != null && device.getAddress() != null && DeviceUtils.isGigasetSensorSupported(device) &&
                        (sensorType == null || sensorType.name().equalsIgnoreCase(device.getModel())) && device.getParentAddress().equalsIgnoreCase(mainStationAddress)
                        && !device.getAddress().equalsIgnoreCase(mainStationAddress)) {
                    result.add(device);
                }
            }
        }
        return result;
    }

    /**
     * Only versions parsed after subscription are delivered, since the subject does not replay;
     * LATEST keeps the newest when the consumer is slow.
     */
    public Flowable<Integer> observerScriptVersionLoaded() {
        return scriptVersionSubject.toFlowable(BackpressureStrategy.LATEST);
    }

    /**
     * A device is skipped when visibility is required and it is hidden, or when its vendor name
     * differs ignoring case.
     */
    public List<Device> getDevicesByVendor(Vendor vendor, boolean visibleOnly) {
        List<Device> devices = new ArrayList<>();
        for (Device device : addedDevices.values()) {
            if (visibleOnly && !DeviceUtils.isDeviceVisible(device) || !vendor.getDeviceVendorName().equalsIgnoreCase(device.getVendor())) {
                continue;
            }
            devices.add(device);
        }
        return devices;
    }

    /**
     * Fills the static vendor tables, which are only appended to, so each call adds another set of
     * entries. Tags and prefixes link six of the authorization controllers to their reply groups
     * and fetched fields; IkeaController gets neither, and the first two controllers in
     * vendorControllers are not checked for authorization.
     */
    public void initVendorsToCheckAuthorization() {
        vendorControllers.addAll(Arrays.asList(
                new MystromController(),
                app.getPhilipsController()
        ));
        QBeeController qBeeController = app.getQBeeController();
        LogitechController logitechController = app.getLogitechController();
        NetatmoController netatmoController = app.getNetatmoController();
        GigasetController gigasetController = app.getGigasetController();
        SonosController sonosController = app.getSonosController();
        IRobotController iRobotController = app.getIRobotController();
        vendorsWithAuthorizationControllers.addAll(Arrays.asList(
                qBeeController,
                logitechController,
                netatmoController,
                gigasetController,
                sonosController,
                iRobotController,
                new IkeaController(this)
        ));

        vendorControllers.addAll(vendorsWithAuthorizationControllers);

        vendorsLuaResponsesTags.put(QBEE_LUA_RESPONSE_TAG, qBeeController);
        vendorsCredentialsPrefixes.put(Fields.QBEE_AUTHORIZATION_FIELD_PREFIX, qBeeController);
        vendorsLuaResponsesTags.put(LOGITECH_LUA_RESPONSE_TAG, logitechController);
        vendorsCredentialsPrefixes.put(Fields.LOGITECH_AUTHORIZATION_FIELD_PREFIX, logitechController);
        vendorsLuaResponsesTags.put(NETATMO_LUA_RESPONSE_TAG, netatmoController);
        vendorsCredentialsPrefixes.put(Fields.NETATMO_AUTHORIZATION_FIELD_PREFIX, netatmoController);
        vendorsLuaResponsesTags.put(GIGASET_LUA_RESPONSE_TAG, gigasetController);
        vendorsCredentialsPrefixes.put(Fields.GIGASET_AUTHORIZATION_FIELD_PREFIX, gigasetController);
        vendorsLuaResponsesTags.put(SONOS_LUA_RESPONSE_TAG, sonosController);
        vendorsCredentialsPrefixes.put(Fields.SONOS_AUTHORIZATION_FIELD_PREFIX, sonosController);
        vendorsLuaResponsesTags.put(IROBOT_LUA_RESPONSE_TAG, iRobotController);
        vendorsCredentialsPrefixes.put(Fields.IROBOT_AUTHORIZATION_FIELD_PREFIX, iRobotController);
    }

    /**
     * Acts once per failed vendor that has visible devices and whose notice has not been shown. On
     * the home screen a dialog offers relogin, account removal or later; each choice marks the
     * notice shown, and removal and later recheck the other vendors. On a settings or control
     * screen for a device of that vendor, the app returns home instead.
     */
    public void checkVendorAuthorization(VendorWithAuthorizationController controller) {
        Vendor vendor = controller.getVendor();
        BaseActivity currentActivity = IBAppHolder.getCurrentActivity();

        if (!controller.isVendorAuthorizationFailedInfoShown() &&
                vendor != null &&
                vendorsWithAuthorizationControllers.contains(controller) &&
                controller.isVendorAuthorizationFailed() &&
                currentActivity != null) {
            boolean vendorHasDevices = !getDevicesByVendor(vendor, true).isEmpty();
            if (vendorHasDevices) {
                if (NavigationController.isHomeVisible()) {
                    IBAppHolder.getDialogAPI().showVendorExpiredCredentialsDialog(
                            vendor,
                            v -> {
                                Log.d(this, "Show login page from popup");
                                controller.setVendorAuthorizationFailedInfoShown(true);
                                controller.relogin();
                            },
                            v -> {
                                Log.d(this, "Remove account from popup");
                                controller.setVendorAuthorizationFailedInfoShown(true);
                                controller.removeAccount();
                                checkVendorsAuthorization();
                            },
                            v -> {
                                Log.d(this, "Decide later - recheck");
                                controller.setVendorAuthorizationFailedInfoShown(true);
                                checkVendorsAuthorization();
                            }
                    );
                } else if (currentActivity instanceof DeviceSettingsActivity || currentActivity instanceof DeviceControlActivity) {
                    Device device = currentActivity instanceof DeviceSettingsActivity ? ((DeviceSettingsActivity) currentActivity).getDevice()
                            : ((DeviceControlActivity) currentActivity).getDevice();
                    if (controller.equals(getDeviceVendorController(device))) {
                        NavigationUtils.startHomeActivity();
                    }
                }
            }
        }
    }

    /**
     * Each choice in the dialog marks that vendor's notice shown, so repeated calls move on to the
     * next failed vendor.
     */
    public void checkVendorsAuthorization() {
        for (VendorWithAuthorizationController controller : vendorsWithAuthorizationControllers) {
            if (controller.isVendorAuthorizationFailed()) {
                checkVendorAuthorization(controller);
            }
        }
    }

    /**
     * Deletes every device of the vendor, hidden ones included.
     */
    private void removeDevicesByVendor(Vendor vendor) {
        List<Device> devices = getDevicesByVendor(vendor, false);
        for (Device device : devices) {
            deleteDevice(device);
        }
    }

    public void removeVendorAccount(VendorController controller, String... commands) {
        removeVendorAccount(controller, Arrays.asList(commands));
    }

    /**
     * Sends the given commands, removes the vendor's devices unless the engine does that itself,
     * and disconnects controllers that are also BasicControllers. The account-removing flag stays
     * set until the delayed UI-thread task clears it, along with the shown notice. Nothing happens
     * when not connected.
     */
    public void removeVendorAccount(VendorController controller, List<String> commands) {
        RedisConnection redis = RedisConnection.getInstanceIfConnected();
        if (redis != null) {
            controller.setAccountRemoving(true);
            for (String command : commands) {
                redis.executeScript(command);
            }
            if (!controller.isDevicesRemovingHandledByHAE()) {
                removeDevicesByVendor(controller.getVendor());
            }
            if (controller instanceof BasicController) {
                ((BasicController) controller).disconnect();
            }
            AppHolder.runOnUiThread(
                    () -> {
                        if (controller instanceof VendorWithAuthorizationController) {
                            ((VendorWithAuthorizationController) controller).setVendorAuthorizationFailedInfoShown(false);
                        }
                        controller.setAccountRemoving(false);
                    },
                    REMOVING_VENDOR_ACCOUNT_DELAY);
        }
    }

    /**
     * Removes the account from every controller of that vendor when no visible device is left or
     * only the one being deleted. Example: a vendor with d1 and d2 keeps its account when d1 is
     * deleted, and loses it when the last one goes.
     */
    public void clearVendorOnLastDeviceDeleteSuccess(Vendor vendor, String deviceId) {
        if (vendor == null) {
            return;
        }

        List<Device> vendorDevices = getDevicesByVendor(vendor, true);
        if (vendorDevices.isEmpty() || (vendorDevices.size() == 1 && vendorDevices.get(0).getId().equals(deviceId))) {
            for (VendorController controller : vendorControllers) {
                if (controller.getVendor().equals(vendor)) {
                    controller.removeAccount();
                }
            }
        }
    }

    /**
     * First controller whose vendor name matches the device's, ignoring case, or null.
     */
    public VendorController getDeviceVendorController(Device device) {
        for (VendorController controller : vendorControllers) {
            if (controller.getVendor().getDeviceVendorName().equalsIgnoreCase(device.getVendor())) {
                return controller;
            }
        }
        return null;
    }

    public VendorWithAuthorizationController getDeviceVendorWithAuthorizationController(Device device) {
        for (VendorWithAuthorizationController controller : vendorsWithAuthorizationControllers) {
            if (controller.getVendor().getDeviceVendorName().equalsIgnoreCase(device.getVendor())) {
                return controller;
            }
        }
        return null;
    }

    public VendorController getVendorController(Vendor vendor) {
        for (VendorController controller : vendorControllers) {
            if (controller.getVendor().equals(vendor)) {
                return controller;
            }
        }
        return null;
    }

    public boolean isDevicesLoaded() {
        return devicesLoaded;
    }

    /**
     * Returns the live map, not a copy.
     */
    public Map<String, Device> getAddedDevices() {
        return addedDevices;
    }

    /**
     * Drops matching entries from the local map only and writes nothing to Redis, so a later full
     * load brings them back if their keys remain.
     */
    public void removeAllNewSonosDevices() {
        List<NewDevice> newSonosDevices = newDevicesForType(DeviceType.SONOS.getDeviceClass(), Vendor.SONOS.getDeviceVendorName(), "");
        for (NewDevice newSonosDevice : newSonosDevices) {
            newDevices.remove(newSonosDevice.getId());
        }
    }

    /**
     * Same as for speakers: local removal only.
     */
    public void removeAllNewRoombaDevices() {
        List<NewDevice> newRoombaDevices = newDevicesForType(DeviceType.ROOMBA.getDeviceClass(), Vendor.IROBOT.getDeviceVendorName(), "");
        for (NewDevice newRoombaDevice : newRoombaDevices) {
            newDevices.remove(newRoombaDevice.getId());
        }
    }

    /**
     * Short-circuits at the first kind of conflict found, in the order buttons, scenes, other
     * rules and schedules.
     */
    public boolean hasConflictsInAutomation() {
        return hasConflictingButtons() || hasConflictingScenes() || hasConflictingNonButtonRulesOrSchedules();
    }

    public boolean hasConflictingButtons() {
        return IBAppHolder.getAutomationConflictsController().hasButtonConflicts();
    }

    public boolean hasConflictingScenes() {
        return IBAppHolder.getAutomationConflictsController().hasScenesConflicts();
    }

    public boolean hasConflictingNonButtonRulesOrSchedules() {
        return IBAppHolder.getAutomationConflictsController().hasNonButtonRulesOrSchedulesConflicts();
    }

    public List<Scheduler> getSchedules() {
        return schedules;
    }

    /**
     * Replaces the cached list without saving; saveSchedule writes it.
     */
    public void setSchedules(List<Scheduler> schedules) {
        this.schedules = schedules;
    }

    public SunriseSunsetTime getSunriseSunsetTime() {
        return sunriseSunsetTime;
    }

    public String getHaengineState() {
        return haengineState;
    }

    public String getRestoreState() {
        return restoreState;
    }

    public String getAlbumArtClientId() {
        return albumArtClientId;
    }

    public Map<String, NewDevice> getNewDevices() {
        return newDevices;
    }

    /**
     * Event values passed to observers; device events carry the affected id in a
     * DeviceUpdateEvent.
     */
    public enum EventType {
        NEW_DEVICE, NEW_DEVICE_DELETED, DEVICE_ADDED, DEVICE_DELETED, DEVICE_ROOM_CHANGED, ROOM_ADDED, ROOM_DELETED, ROOMS_LOADED, DEVICES_LOADED,
        SCHEDULER_LOADED, SCENES_LOADED, DEVICE_TOGGLE_STATE_UPDATE, REDIS_APPS_LOADED, BULBS_GROUP_UPDATE, FRIENDLY_NAME_CHANGED, FRIENDLY_NAME_DELETED, STEREO_PAIR_UPDATE,
        SURROUND_SYSTEM_UPDATE, LBR_RULE_RECIPIENTS_CHANGED, BRIDGE_AUTHORIZATION_CHANGED, NOWPLAYING_ALBUMART_LOADED, QUEUE_ALBUMART_LOADED
    }

    /**
     * Pairs a reply with the script text that produced it, which parseExecutedScriptResult
     * compares with the initial-state script; as an inner class, each instance also holds the
     * controller.
     */
    class ExecutedScriptResult {
        List<LUAResponse> responses;
        String script;

        public ExecutedScriptResult(List<LUAResponse> responses, String script) {
            this.responses = responses;
            this.script = script;
        }
    }
}
