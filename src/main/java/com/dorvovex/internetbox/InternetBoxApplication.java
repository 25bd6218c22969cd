/*
 * Application object that builds the app's controllers, wires them to each other and runs the
 * flows that span the whole app. These flows cover pairing and unpairing with the gateway, NAS,
 * settings and VoIP, moving to and from the background, PIN protection, incoming and ongoing
 * calls, the ringtone and the screen wake lock. onCreate builds the controllers synchronously and
 * starts the Adobe Mobile SDK. It then hands a Callable to AppLaunchController, which initialises
 * and connects them. Pairing and unpairing are chains of asynchronous callbacks in which each step
 * starts the next. Whether NP, VoIP and call features run depends on isPairedInternetBoxWifi and
 * isRemoteAccess.
 */
package com.dorvovex.internetbox;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.text.TextUtils;

import com.adobe.marketing.mobile.Analytics;
import com.adobe.marketing.mobile.Identity;
import com.adobe.marketing.mobile.InvalidInitException;
import com.adobe.marketing.mobile.Lifecycle;
import com.adobe.marketing.mobile.LoggingMode;
import com.adobe.marketing.mobile.MobileCore;
import com.adobe.marketing.mobile.MobileServices;
import com.adobe.marketing.mobile.Signal;
import com.adobe.marketing.mobile.Target;
import com.adobe.marketing.mobile.UserProfile;
import com.adobe.target.mobile.TargetVEC;
import com.appsflyer.adobeextension.AppsFlyerAdobeExtension;
import com.squareup.leakcanary.RefWatcher;
import com.dorvovex.internetbox.activities.CommunicationProblemActivity;
import com.dorvovex.internetbox.activities.DeleteOldAccountsActivity;
import com.dorvovex.internetbox.activities.LoginPinProtectionActivity;
import com.dorvovex.internetbox.activities.SetInternetBoxPasswordActivity;
import com.dorvovex.internetbox.activities.WelcomeActivity;
import com.dorvovex.internetbox.activities.voip.CallActivity;
import com.dorvovex.internetbox.activities.voip.CallNotificationController;
import com.dorvovex.internetbox.analytics.CRMAnalyticsManager;
import com.dorvovex.internetbox.analytics.IBAnalyticsManager;
import com.dorvovex.internetbox.appdata.AppDataManager;
import com.dorvovex.internetbox.controller.CommonClientController;
import com.dorvovex.internetbox.controller.adobetarget.AdobeTargetController;
import com.dorvovex.internetbox.controller.automation.utils.AutomationConflictsController;
import com.dorvovex.internetbox.controller.bagde.AppIconBadgeController;
import com.dorvovex.internetbox.controller.camera.CameraStreamController;
import com.dorvovex.internetbox.controller.camera.HomeMonitorController;
import com.dorvovex.internetbox.controller.camera.LogitechController;
import com.dorvovex.internetbox.controller.camera.QBeeController;
import com.dorvovex.internetbox.controller.developer_mode.DeveloperModeController;
import com.dorvovex.internetbox.controller.geofencing.GeofenceController;
import com.dorvovex.internetbox.controller.geofencing.HomeAddressController;
import com.dorvovex.internetbox.controller.gigaset.GigasetController;
import com.dorvovex.internetbox.controller.google.GoogleApiController;
import com.dorvovex.internetbox.controller.haengine.HAEngineController;
import com.dorvovex.internetbox.controller.homebox.HomeBoxController;
import com.dorvovex.internetbox.controller.imc.InternetMobileConnectController;
import com.dorvovex.internetbox.controller.imc.InternetMobileConnectInterface;
import com.dorvovex.internetbox.controller.location.LocationController;
import com.dorvovex.internetbox.controller.nas.PairNASController;
import com.dorvovex.internetbox.controller.netatmo.NetatmoController;
import com.dorvovex.internetbox.controller.recommendations.RecommendationsController;
import com.dorvovex.internetbox.controller.settings.FriendlyNameController;
import com.dorvovex.internetbox.controller.settings.SettingsController;
import com.dorvovex.internetbox.controller.settings.SettingsLauncher;
import com.dorvovex.internetbox.controller.sonos.SonosController;
import com.dorvovex.internetbox.controller.dorvovex.VoiceAssistantController;
import com.dorvovex.internetbox.controller.tab.HappyMomentsController;
import com.dorvovex.internetbox.controller.update.FirmwareUpdateController;
import com.dorvovex.internetbox.controller.update.UpdateController;
import com.dorvovex.internetbox.controller.vendor.IRobotController;
import com.dorvovex.internetbox.controller.vendor.PhilipsController;
import com.dorvovex.internetbox.controller.voip.VoipController;
import com.dorvovex.internetbox.dialog.manager.DialogAPI;
import com.dorvovex.internetbox.fcm.FcmManager;
import com.dorvovex.internetbox.http.ContactsManager;
import com.dorvovex.internetbox.http.ContactsManagerWithoutMobilePermissions;
import com.dorvovex.internetbox.http.InternetConnectionController;
import com.dorvovex.internetbox.httpclient.LogitechAPIRetrofitAPIHelper;
import com.dorvovex.internetbox.httpclient.QBeeRetrofitAPIHelper;
import com.dorvovex.internetbox.injection.ModulesKt;
import com.dorvovex.internetbox.interfaces.InternetBoxResponseListener;
import com.dorvovex.internetbox.interfaces.SessionCheckListener;
import com.dorvovex.internetbox.model.ActiveCall;
import com.dorvovex.internetbox.model.DeviceInfo;
import com.dorvovex.internetbox.model.DirEntry;
import com.dorvovex.internetbox.model.SimpleContact;
import com.dorvovex.internetbox.receivers.RingerModeChangedReceiver;
import com.dorvovex.internetbox.services.CallForegroundService;
import com.dorvovex.internetbox.services.OnClearFromRecentService;
import com.dorvovex.internetbox.utils.AndroidVersionUtil;
import com.dorvovex.internetbox.utils.AudioController;
import com.dorvovex.internetbox.utils.AuthenticationResult;
import com.dorvovex.internetbox.utils.CameraController;
import com.dorvovex.internetbox.utils.ColorUtils;
import com.dorvovex.internetbox.utils.ConnectedServerChooser;
import com.dorvovex.internetbox.utils.Constants;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.utils.MobileUtils;
import com.dorvovex.internetbox.utils.NavigationUtils;
import com.dorvovex.internetbox.utils.RuleNotificationManager;
import com.dorvovex.internetbox.utils.Utils;
import com.dorvovex.internetbox.views.widgets.logger.DebugModeLogsHelper;
import com.dorvovex.internetbox.widget.CustomAppWidgetProvider;
import com.dorvovex.internetbox.widget.scenes.ScenesWidgetProvider;
import com.dorvovex.internetboxvoiplibrary.CallInterface;
import com.weldenor.camerastreamlibrary.helpers.CameraStreamHelper;
import com.weldenor.commonclient.model.Device;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.apprating.AppRate;
import com.weldenor.commonutilityandroid.image.PicassoManager;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.utils.AppUtils;
import com.weldenor.commonutilityandroid.utils.DisposableUtils;
import com.weldenor.commonutilityjava.utils.EnumUtils;
import com.weldenor.homeapi.RetrofitException;
import com.weldenor.homeapi.providers.HomeUserAgentProvider;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceFactory;
import com.weldenor.redisconnectionlibrary.models.rules.Command;
import com.weldenor.redisconnectionlibrary.models.scenes.Scene;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.plugins.RxJavaPlugins;

import java.io.IOException;
import java.net.SocketException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import org.koin.android.ext.koin.KoinExtKt;
import org.koin.core.KoinApplication;
import org.koin.core.context.GlobalContext;

public class InternetBoxApplication extends BaseInternetBoxApplication implements Command.CommandClientInterface {
    private static final String TAG = InternetBoxApplication.class.getSimpleName();

    private boolean isIBNewInstallationJustCompleted;
    private boolean isIBReplaceInstallationJustCompleted;

    /**
     * Last value computed by isRemoteAccess, kept so that observers are notified only when that
     * value flips.
     */
    private boolean previousStateRemoteAccess;

    private boolean isLaunched;
    /**
     * Three image loaders shared by the whole process; prepareApp initialises them, and the QBee
     * and circle ones get their own request interceptors.
     */
    private static PicassoManager picassoManager = new PicassoManager();
    private static PicassoManager qBeePicassoManager = new PicassoManager();
    private static PicassoManager circlePicassoManager = new PicassoManager();

    /**
     * Set for the length of one unpair chain, so that a second unpairApp call during that chain is
     * ignored instead of running the steps twice.
     */
    private boolean unpairing;

    private static HomeAddressController homeAddressController = new HomeAddressController();
    private static GeofenceController geofenceController = new GeofenceController();
    private static FriendlyNameController friendlyNamesController = new FriendlyNameController();
    private static GoogleApiController googleApiController = new GoogleApiController();
    private static DialogAPI dialogAPI = new DialogAPI();

    private AudioController audioController;
    private DeveloperModeController developerModeController = new DeveloperModeController();
    private HAEngineController haengineController;
    /**
     * Non-null while a pair chain is running: pairApp uses it to tell a new chain from a call made
     * during a running one, and finishPair reports to it and then clears it.
     */
    private InternetBoxResponseListener pairListener;
    private PowerManager.WakeLock screenOnWakeLock;
    private CommonClientController commonClientController;
    private CallNotificationController callNotificationController;
    private SettingsController settingsController;
    private VoipController voipController;
    private LogitechController logitechController;
    private VoiceAssistantController voiceAssistantController;
    private NetatmoController netatmoController;
    private GigasetController gigasetController;
    private PhilipsController philipsController = new PhilipsController();
    private SonosController sonosController;
    private HomeMonitorController homeMonitorController;
    private QBeeController qBeeController;
    private IRobotController iRobotController;
    private UpdateController updateController = new UpdateController();
    private InternetMobileConnectInterface imcController;
    private ContactsManager contactsManager;
    private LocationController locationController;
    private CameraController cameraController = new CameraController();
    private RecommendationsController recommendationsController = new RecommendationsController();
    private AdobeTargetController adobeTargetController = new AdobeTargetController();
    private AutomationConflictsController automationConflictsController = new AutomationConflictsController();
    private HappyMomentsController happyMomentsController = new HappyMomentsController();

    /**
     * Gains audio focus only while voipController reports a call in progress; see the inner class
     * at the end of the class.
     */
    private RequestAudioFocusForCallTask requestAudioFocusForCallTask = new RequestAudioFocusForCallTask();
    private RingerModeChangedReceiver ringerModeChangedReceiver;
    /**
     * Created with the no-argument constructor, so it is bound to the looper of the thread that
     * constructs the application; it schedules the delayed wake-lock release.
     */
    private Handler screenOnWakeLockHandler = new Handler();
    /**
     * Registered as component callbacks in prepareApp and unregistered in onAppDestroy; it turns a
     * hidden UI into a move to the background.
     */
    private MemoryController memoryController = new MemoryController();
    /**
     * Holds the subscriptions started here (contact lookups, VoIP login); onAppDestroy clears it.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    private AppLaunchController appLaunchController = new AppLaunchController();
    private FirmwareUpdateController firmwareUpdateController = new FirmwareUpdateController();

    private PairNASController nasController;

    /**
     * pinChecked is true once the PIN was entered or set in this visit; onBackFromBackground
     * clears it after a long enough stay in the background, and checkPinProtection then asks
     * again.
     */
    private boolean pinChecked;
    private boolean pinAlreadyChecked;

    public AudioController getAudioController() {
        return audioController;
    }

    public static DialogAPI getDialogApi() {
        return dialogAPI;
    }

    @Override
    public void onCreate() {
        // Controllers are created before analytics and before the launch task, because the launch
        // Callable calls init and connect on the fields that createAppControllers fills.
        super.onCreate();
        createAppControllers();
        prepareAnalytics();
        // prepareApp only builds the Callable; AppLaunchController decides when it runs, so code
        // reached before that point must not rely on controllers being initialised or connected.
        appLaunchController.scheduleLaunch(prepareApp());
        Log.d(this, "created");
    }

    public void onAppDestroy() {
        // Tears down in the reverse sense of onCreate; the memory callbacks registered in
        // prepareApp are removed and pending Rx subscriptions are cleared last.
        appLaunchController.onAppDestroy();
        locationController.onAppDestroy();
        voipController.onAppDestroy();
        contactsManager.cleanup();
        unregisterComponentCallbacks(memoryController);
        InternetConnectionController.getInstance().cleanup();
        DisposableUtils.clear(disposables);
    }

    /**
     * Opens the communication problem screen only when an activity is showing and no WLAN reset is
     * in progress, and never stacks a second copy on top of one already shown.
     */
    public void showCommunicationProblemAlert() {
        Log.d(this, "Communication error", getCurrentContext());
        if (showErrorActivity()) {
            if(!(getCurrentContext() instanceof CommunicationProblemActivity)) {
                NavigationUtils.changeActivity(CommunicationProblemActivity.class);
            }
        }
    }

    public void checkNetwork() {
        settingsController.checkNetwork();
    }

    /**
     * A reset WLAN drops the connection on purpose, so during isWifiReset or isWifiResetInfo a
     * lost connection is not treated as an error.
     */
    private boolean showErrorActivity() {
        return getCurrentContext() != null
                && !isWifiReset()
                && !isWifiResetInfo() ;
    }

    private void initializeTestMode() {
        try {
            // isDevMode selects verbose logging and otherwise debug; logging to a file happens
            // only when the save_logs_to_file resource is true and the SD card check passes.
            Log.setPriority(isDevMode() ? android.util.Log.VERBOSE : android.util.Log.DEBUG);
            DebugModeLogsHelper.updateSimpleLoggingState();

            boolean saveLogsToFile = AppHolder.getBoolean(R.bool.save_logs_to_file);
            if (saveLogsToFile && Utils.checkSDCard()) {
                Log.setup(DEBUG_LOGS_FILE);
            }
        } catch (Exception e) {
            // Any failure while setting up logging is only logged, so application start goes on.
            Log.w(this, e);
        }
    }

    private void initLeakCanary() {
        // refWatcher is inherited from the base class; the disabled watcher turns leak watching
        // into a no-op.
        refWatcher = RefWatcher.DISABLED;
    }

    /**
     * Installs the global RxJava handler for errors that a disposed or finished stream can no
     * longer deliver; without one, RxJava passes such errors to the thread's uncaught-exception
     * handler.
     */
    private void initRxJavaUndeliveredCrashesHandler() {
        RxJavaPlugins.setErrorHandler(e -> { // nonfatal error
            if (e instanceof UndeliverableException) {
                // Unwraps up to two layers. For example, an UndeliverableException wrapping a
                // RetrofitException that wraps an IOException ends up as that IOException and is
                // ignored.
                e = e.getCause();
            }
            // workaround for retrofit
            if (e instanceof RetrofitException && e.getCause() != null) {
                e = e.getCause();
            }
            String TAG = "RxJavaPluginsErrorHandler";

            String crashDescription = null;

            // Network failures and interruptions from cancellation leave crashDescription null, so
            // they are neither logged nor rethrown.
            if (e instanceof IOException || e instanceof SocketException || e instanceof InterruptedException) {
                // fine, irrelevant network problem or API that throws on cancellation
            } else if (e instanceof NullPointerException || e instanceof IllegalArgumentException) {
                // that's likely a bug in the application
                crashDescription = "Bug in application";
            } else if (e instanceof IllegalStateException) {
                // that's a bug in RxJava or in a custom operator
                crashDescription = "Bug in RxJava or in a custom operator";
            } else {
                // that's a serious problem
                crashDescription = "Undeliverable unknown exception received, not sure what to do";
            }

            // Other errors are logged with their category; in dev mode they are then rethrown
            // wrapped in a RuntimeException, and as isDevMode in this class returns true, that
            // branch runs.
            if (crashDescription != null) {
                Log.e(TAG, crashDescription, e);
                if (isDevMode()) {
                    throw new RuntimeException(e);
                }
            }
        });
    }

    @Override
    public String getAnalyticsGatewayType() {
        return DeviceInfo.getAnalyticsGatewayType();
    }

    private void prepareAnalytics() {
        // MobileCore needs the Application before any extension is registered; the log level
        // follows isDevMode.
        MobileCore.setApplication(this);
        MobileCore.setLogLevel(isDevMode() ? LoggingMode.DEBUG : LoggingMode.WARNING);

        try {
            // Every extension must be registered before MobileCore.start. If one registration
            // throws InvalidInitException, the rest and start are skipped, and the error is only
            // logged.
            AppsFlyerAdobeExtension.registerExtension();
            TargetVEC.registerExtension();
            Target.registerExtension();
            MobileServices.registerExtension();
            Analytics.registerExtension();
            UserProfile.registerExtension();
            Identity.registerExtension();
            Lifecycle.registerExtension();
            Signal.registerExtension();

            // The callback runs once the core has started; it picks the development or production
            // configuration ID from isDevMode.
            MobileCore.start(o -> {
                Log.d(this, "MobileCore.start");
                String id;
                if (isDevMode()) {
                    id = ADOBE_MARKETING_DEV_ENVIROMENT_FILE_ID;
                } else {
                    id = ADOBE_MARKETING_PRODUCTION_ENVIROMENT_FILE_ID;
                }

                MobileCore.configureWithAppID(id);
            });
        } catch (InvalidInitException e) {
            Log.e(this, e.getMessage());
            e.printStackTrace();
        }

        // Runs even when SDK set-up failed above, so the app's own analytics manager is always
        // initialised.
        IBAnalyticsManager.init();

        setAdobeTargetToken();
    }

    /**
     * Passes the FCM token to MobileCore as the push identifier; nothing is sent while the token
     * is null or empty, so this can be called again once a token arrives.
     */
    public void setAdobeTargetToken() {
        String token = FcmManager.getPushNotificationsToken();
        if(!TextUtils.isEmpty(token)) {
            MobileCore.setPushIdentifier(token);
        }
    }

    @Override
    public String getPushNotificationToken() {
        return FcmManager.getPushNotificationsToken();
    }

    /**
     * The order matters: commonClientController must exist before the NAS and home monitor
     * controllers are read from it, and haengineController before the vendor controllers that
     * receive it.
     */
    private void createAppControllers() {
        Log.d(this, "createAppControllers");
        initializeTestMode();
        initLeakCanary();
        initRxJavaUndeliveredCrashesHandler();
        HomeUserAgentProvider.getInstance().init(AppHolder.getString(R.string.app_name), "2021.02.23.1023");
        audioController = new AudioController();
        haengineController = new HAEngineController();
        settingsController = new SettingsController();
        voipController = new VoipController();
        imcController = new InternetMobileConnectController();
        locationController = new LocationController();
        commonClientController = new CommonClientController();

        nasController = commonClientController.getRemoteNASController();
        homeMonitorController = commonClientController.getHomeMonitorController();
        // The home monitor controller is handed to DeviceFactory and CameraStreamHelper before the
        // camera vendor controllers are built, since these share it.
        DeviceFactory.setHomeMonitorController(homeMonitorController);
        CameraStreamHelper.init(new CameraStreamController(homeMonitorController));
        qBeeController = new QBeeController(homeMonitorController, haengineController);
        logitechController = new LogitechController(homeMonitorController, haengineController);
        netatmoController = new NetatmoController(haengineController);
        gigasetController = new GigasetController(haengineController);
        sonosController = new SonosController(haengineController);
        voiceAssistantController = new VoiceAssistantController(haengineController);
        iRobotController = new IRobotController(haengineController);
        // Starts with the manager that works without the contacts permission; an incoming call may
        // swap it through setContactsManager.
        contactsManager = ContactsManagerWithoutMobilePermissions.getInstance();
        InternetConnectionController.getInstance().init();
    }

    private Callable<Boolean> prepareApp() {
        // Returns true after all steps; every step runs in turn on whatever thread
        // AppLaunchController uses, and an exception stops the remaining steps.
        return () -> {
            Log.d(this, "prepareApp");
            MobileUtils.updateResLocaleConfig();
            checkVersion();
            // The NAS controller observes the IMC controller before any controller is initialised
            // or connected, so no IMC change made during start-up bypasses it.
            imcController.addObserver(nasController);
            haengineController.init();
            settingsController.init();
            voipController.init();
            commonClientController.init();
            settingsController.connect();
            friendlyNamesController.connect();
            firmwareUpdateController.connect();
            qBeeController.init();
            logitechController.init();
            netatmoController.init();
            gigasetController.init();
            sonosController.init();
            voiceAssistantController.init();
            iRobotController.init();
            // Runs after every vendor controller's init, so each vendor is already set up when
            // authorisation checks are prepared for them.
            haengineController.initVendorsToCheckAuthorization();
            locationController.connect();
            automationConflictsController.connect();
            // From here on, TRIM_MEMORY_UI_HIDDEN moves the app to the background through
            // MemoryController.
            registerComponentCallbacks(memoryController);
            initAppRate();
            picassoManager.init(this);
            qBeePicassoManager.init(this, QBeeRetrofitAPIHelper.getInstance().createPicassoRequestInterceptor());
            circlePicassoManager.init(this, LogitechAPIRetrofitAPIHelper.getInstance().createPicassoRequestInterceptor());
            homeAddressController.connect();
            ColorUtils.prepareBitmaps();
            // Koin starts last with the view-model and analytics modules, so injected view models
            // exist only after the rest of the launch task has finished.
            KoinApplication koinApplication = KoinApplication.create()
                    .modules(Arrays.asList(ModulesKt.getViewModelModule(), ModulesKt.getAnalyticsModule()));

            GlobalContext.start(KoinExtKt.androidContext(koinApplication, this));
            return true;
        };
    }

    private void initAppRate() {
        AppRate.getInstance().setDebug(false).monitor();
    }

    private static NotificationManager notificationManager;
    /**
     * Created lazily on first use, so the channels exist before any notification is posted through
     * this getter, whichever caller comes first.
     */
    public static NotificationManager getNotificationManager() {
        if(notificationManager == null) {
            prepareNotifications();
        }
        return notificationManager;
    }

    /**
     * Cancels every notification of this app, including call and rule notifications, whenever the
     * app returns to the foreground.
     */
    private void removeHomeAppNotifications() {
        getNotificationManager().cancelAll();
    }

    public LocationController getLocationController() {
        return locationController;
    }

    public static GoogleApiController getGoogleApiController() {
        return googleApiController;
    }

    public static HomeAddressController getHomeAddressController() {
        return homeAddressController;
    }

    public static GeofenceController getGeofenceController() {
        return geofenceController;
    }

    public static FriendlyNameController getFriendlyNamesController() {
        return friendlyNamesController;
    }

    public FirmwareUpdateController getFirmwareUpdateController() {
        return firmwareUpdateController;
    }

    public DeveloperModeController getDeveloperModeController() {
        return developerModeController;
    }

    public AutomationConflictsController getAutomationConflictsController() {
        return automationConflictsController;
    }

    public HappyMomentsController getHappyMomentsController() {
        return happyMomentsController;
    }

    public InternetMobileConnectInterface getIMCController() {
        return imcController;
    }

    // region Android version specific actions

    private static void prepareNotifications() {
        // Notification channels exist only on Oreo and later; on older versions only the manager
        // is fetched.
        notificationManager = (NotificationManager) AppHolder.getSystemService(Context.NOTIFICATION_SERVICE);

        if (AndroidVersionUtil.isOreoOrHigher()) {
            // The system badge is allowed on both channels only when the launcher does not support
            // the app's own badge, so the two never show together.
            boolean allowSystemBadge = !AppIconBadgeController.isCustomBadgeSupported(IBAppHolder.getApp().getApplicationContext());
            NotificationChannel channel = new NotificationChannel("default", AppHolder.getString(R.string.GeneralNotificationChannelName), NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription(AppHolder.getString(R.string.GeneralNotificationChannelDescription));
            channel.setShowBadge(allowSystemBadge);
            notificationManager.createNotificationChannel(channel);
            // The music channel uses low importance, so its notifications make no sound.
            NotificationChannel musicChannel = new NotificationChannel("music", AppHolder.getString(R.string.Music), NotificationManager.IMPORTANCE_LOW);
            musicChannel.setDescription(AppHolder.getString(R.string.GeneralNotificationChannelDescription));
            musicChannel.setShowBadge(allowSystemBadge);
            notificationManager.createNotificationChannel(musicChannel);
        }
    }

    // endregion Android version specific actions

    @Override
    public boolean isDevMode() {
        return true;
    }

    @Override
    public boolean isSecureMode() {
        return false;
    }

    /**
     * Synchronized and guarded by isMovedToBackground, because both MemoryController and other
     * callers can report the move, and each controller must be told only once.
     */
    public synchronized void onApplicationMovedToBackground() {
        if (isMovedToBackground()) {
            return;
        }

        Log.d(this, "onApplicationMovedToBackground from", getCurrentContext());

        AppIconBadgeController.updateOnAppMovedToBackground(this);

        setMovedToBackground(true);
        // The time stored here lets onBackFromBackground decide whether the PIN has expired.
        setMovedToBackgroundTime(new Date());

        nasController.onApplicationMovedToBackground();
        commonClientController.onApplicationMovedToBackground();
        qBeeController.onApplicationMovedToBackground();
        iRobotController.onApplicationMovedToBackground();
        sonosController.onApplicationMovedToBackground();
        voipController.onApplicationMovedToBackground();
        voiceAssistantController.onApplicationMovedToBackground();
        locationController.onApplicationMovedToBackground();
        homeAddressController.onApplicationMovedToBackground();
        firmwareUpdateController.onApplicationMovedToBackground();
        developerModeController.onApplicationMovedToBackground();
        imcController.onApplicationMovedToBackground();
        CRMAnalyticsManager.onAppMovedToBackground();
        IBAnalyticsManager.onAppMovedToBackground();
    }

    public void onBackFromBackground() {
        Log.d(this, "back from background");

        setMovedToBackground(false);

        // After more than PIN_EXPIRED_TIMEOUT in the background the PIN is asked again.
        if (new Date().getTime() - getMovedToBackgroundTime().getTime() > Constants.PIN_EXPIRED_TIMEOUT) {
            pinChecked = false;
        }

        AppIconBadgeController.updateOnAppMovedToForeground();

        CRMAnalyticsManager.onAppBackFromBackground();

        commonClientController.onApplicationBackFromBackground();
        nasController.onApplicationBackFromBackground();
        haengineController.onApplicationBackFromBackground();
        voipController.onApplicationBackFromBackground();
        qBeeController.onApplicationBackFromBackground();
        voiceAssistantController.onApplicationBackFromBackground();
        locationController.onApplicationBackFromBackground();
        homeAddressController.onApplicationMovedFromBackground();
        firmwareUpdateController.onApplicationMovedFromBackground();
        developerModeController.onApplicationMovedFromBackground();
        removeHomeAppNotifications();

        // OnClearFromRecentService is started once per process. From API 28 the start is delayed
        // by 500 ms and an IllegalStateException is only logged, because startService throws it
        // while the app is not yet counted as foreground.
        if (!OnClearFromRecentService.isInitialized()) {
            if(Build.VERSION.SDK_INT < 28) {
                startService(new Intent(this, OnClearFromRecentService.class));
            } else {
                new Handler().postDelayed(() -> {
                    try {
                        startService(new Intent(this, OnClearFromRecentService.class));
                    } catch (IllegalStateException e) {
                        Log.e(this, e);
                    }
                }, 500);
            }
        }
    }

    @Override
    public void setInternetProvider(DeviceInfo provider) {
        Log.d(this, "setInternetProvider", provider);
        // Called whenever the detected gateway changes; observers, the NP part and the NAS and HAE
        // connections are all updated from the new provider.
        internetProvider = provider;

        if(internetProvider != null) {
            // IMC is marked supported for every provider except Starlink; a null provider leaves
            // the previous setting.
            IBAppHolder.getIMCController().setIMCSupported(!internetProvider.isStarlink());
        }

        if (isWifiReset()) {
            handleWLANResetConnectionChange();
        }

        settingsController.notifyObservers(SettingsController.EventType.INTERNET_PROVIDER_CHANGED);
        updateNPPart();

        // Starts the NAS with reconnect only when the internet is up and the NAS is paired but not
        // logged in.
        if (InternetConnectionController.getInstance().isConnected() && nasController.isPaired() && !nasController.isLoggedIn()) {
            if (!nasController.isLoggedIn()) {
                nasController.startNASWithReconnect(true, null);
            } else {
                nasController.connect();
            }
        }

        boolean pairedInternetBoxWifi = isPairedInternetBoxWifi();

        // On the paired gateway's Wi-Fi, the IMC status is fetched once and the HAE connection is
        // opened.
        if (pairedInternetBoxWifi) {
            //we are on HomeBox Wifi
            imcController.fetchBaseIMCStatusData(InternetMobileConnectInterface.FetchMode.ONLY_ONCE);
            haengineController.connect();
        }
    }

    /**
     * Brings settings and VoIP in line with whether NP requests can be sent, either on the
     * gateway's Wi-Fi or through remote access.
     */
    public void updateNPPart() {
        boolean canSendNPRequests = canSendNPRequests();

        //update available if it is needed and check if NP is in local network (Home Box Wifi)
        if (canSendNPRequests && !settingsController.isAvailable()) {
                Log.d(this, "updateNPPart: settings connect");
                settingsController.connect();
        } else {
            settingsController.updateAvailable();
        }

        voipController.updateAvailable();

        voipController.checkSipExtensions();

        // With VoIP configured, three cases apply. With NP reachable and the app in the
        // foreground, VoIP connects. With NP unreachable and no call, a debug broadcast is sent
        // and VoIP disconnects. With a call still running off the gateway's Wi-Fi, the call is
        // ended as if a DISCONNECTED status had arrived.
        if (isVoipConfigured()) {
            boolean inCall = voipController.isInCall();

            if (canSendNPRequests) { //HomeBox wifi
                if (!isMovedToBackground() && settingsController.isAvailable()) {
                    Log.d(this, "updateNPPart: voip network detected");
                    voipController.connect();
                }
            } else if (!inCall) {
                Log.d(this, "updateNPPart: voip inactive");
                sendAppBroadcast("com.dorvovex.internetbox.debug.voipInactive");
                Log.d(this, "updateNPPart: voip inactive broadcast sent");
                voipController.disconnect();
            } else if (!isPairedInternetBoxWifi())
            // force disconnect call in case of interrupted status
            {
                Log.d(this, "Interrupted call force disconnect", CallInterface.CallStatus.DISCONNECTED.toString(), voipController.getActiveCall().getNumber());
                handleCallStatus(CallInterface.CallStatus.DISCONNECTED.toString(), voipController.getActiveCall().getNumber());
            }
        }

        HomeBoxController.getInstance().updateGatewayCredentials();
    }

    //region overrided App Data Manager methods

    public void setConnectionType(String connectionType) {
        // Does nothing when no provider is paired; otherwise observers are told that the provider
        // changed.
        DeviceInfo pairedProvider = AppDataManager.getInstance().getProvider();
        if(pairedProvider != null) {
            pairedProvider.setConnectionType(connectionType);
            settingsController.notifyObservers(SettingsController.EventType.INTERNET_PROVIDER_CHANGED);
        }
    }

    public void setStargateV2Info(boolean isStargateV2FinalVersion, boolean isSpeedTestWanLocatedOnAp, boolean isSpeedTestLanLocatedOnAp,
                                  boolean isSpeedTestIsUdpLanTestType, boolean isSpeedTestLanTestEnabled, boolean isSpeedTestWanTestEnabled,
                                  String speedTestLanTestPort, String speedTestWanTestPort) {

        // Speed-test data is stored only for Stargate V2 networks; on others the call is ignored.
        if(!isStargateV2TypeNetwork()) {
            return;
        }

        internetProvider.setStargateV2Info(isStargateV2FinalVersion, isSpeedTestWanLocatedOnAp, isSpeedTestLanLocatedOnAp, isSpeedTestIsUdpLanTestType,
                isSpeedTestLanTestEnabled, isSpeedTestWanTestEnabled, speedTestLanTestPort, speedTestWanTestPort);

        Log.d(this, internetProvider.toString());

        // The provider is saved as the speed-test provider only on the paired gateway's Wi-Fi.
        if(isPairedInternetBoxWifi()) {
            Log.d(this, "setStargateV2Info saveSpeedTestProvider", internetProvider);
            AppDataManager.getInstance().saveSpeedTestProvider(internetProvider);
        }

        settingsController.notifyObservers(SettingsController.EventType.INTERNET_PROVIDER_CHANGED);
    }

    //endregion

    //region App Pair

    public void pairApp(InternetBoxResponseListener listener) {
        Log.d(this, "pairApp start");
        // continueChain is read before the listener is stored. A call made while a chain runs only
        // replaces the listener that the running chain will report to, and starts nothing new;
        // pairApp(null) starts a chain with no listener.
        boolean continueChain = pairListener == null;
        if (listener != null) {
            pairListener = listener;
        }

        if (continueChain) {
            Log.d(this, "Settings pair");
            // Starlink networks skip the admin login and the NAS step and go straight to settings
            // pairing.
            if(!isStarlinkNetwork()) {
                loginAsAdmin(new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        Log.d(this, "pairApp loginAsAdmin Handler", msg);
                        // A successful admin login goes on to the NAS. ACTION_ERROR ends pairing
                        // as a communication error, FAILED and CANCEL end it as a plain failure,
                        // and any other result code leaves the chain waiting.
                        if (SettingsLauncher.ResultCode.LOGIN_SUCCESS.equalsMessage(msg)) {
                            pairNAS();
                        } else if (SettingsLauncher.ResultCode.ACTION_ERROR.equalsMessage(msg)) {
                            finishPair(false, true);
                        } else if (SettingsLauncher.ResultCode.ACTION_FAILED.equalsMessage(msg) || SettingsLauncher.ResultCode.ACTION_CANCEL.equalsMessage(msg)) {
                            finishPair(false, false);
                        }
                    }
                });
            } else {
                pairSettings();
            }
        }
    }

    /**
     * Chain order for every provider except Starlink: admin login, NAS, settings, VoIP unless the
     * user disabled it, then success.
     */
    public void pairNAS() {
        Log.d(this, "NAS pair");
        nasController.startNASWithReconnect(true, new InternetBoxResponseListener() {
            @Override
            public void handleSuccess() {
                pairSettings();
            }

            @Override
            public void handleFailed(boolean communicationError) {
                finishPair(false, communicationError);
            }
        });
    }

    private void pairSettings() {
        settingsController.connect(new InternetBoxResponseListener() {
            @Override
            public void handleSuccess() {
                if (!voipController.isUserDisabledVoip()) {
                    Log.d(this, "Voip pair");

                    pairVoip();
                } else {
                    pairSuccess();
                }
            }

            @Override
            public void handleFailed(boolean communicationError) {
                // When the gateway has no free user slot, the listener is dropped without being
                // called and the delete-old-accounts notice is shown instead of reporting failure.
                if (settingsController.isNoFreeUserError()) {
                    pairListener = null;
                    showDeleteOldAccountsNotice();
                } else {
                    finishPair(false, communicationError);
                }
            }
        });
    }

    private void pairVoip() {
        voipController.connect(new InternetBoxResponseListener() {
            @Override
            public void handleSuccess() {
                pairSuccess();
            }

            @Override
            public void handleFailed(boolean communicationError) {
                // A VoIP failure still counts as a successful pairing, so pairing never fails
                // because of VoIP.
                handleSuccess(); //ignore VOIP fail
            }
        });
    }

    private void pairSuccess() {
        Log.d(this, "pairSuccess");

        CRMAnalyticsManager.sendCRMAnalyticAppPairedSuccessfully();
        // The listener is told about success before HAE and the voice assistant connect, so they
        // connect after the caller has been told.
        finishPair(true, false);

        Log.d(this, "HAE pair");
        haengineController.connect();

        voiceAssistantController.connect();
    }

    private void finishPair(boolean success, boolean communicationError) {
        if (pairListener != null) {
            if (success == true) {
                pairListener.handleSuccess();
            } else {
                // On failure the NAS account is cleared before the listener hears of it, so a
                // failed pairing leaves no half-stored NAS account.
                nasController.clearNASAccount();
                pairListener.handleFailed(communicationError);
            }
            pairListener = null;
        }
        // The widgets and gateway credentials are refreshed on every end of a chain, with or
        // without a listener.
        CustomAppWidgetProvider.pairNasFinished();
        ScenesWidgetProvider.pairNasFinished();
        HomeBoxController.getInstance().updateGatewayCredentials();
        Log.d(this, "pairApp finish");
    }
    //endregion

    //region App Unpair

    public void unpairApp(final InternetBoxResponseListener listener) {
        // Local state is cleared synchronously first; the remote steps then run one after another
        // through unpairDevicesControllersAndContinue.
        if (!unpairing) {
            unpairing = true;

            Log.d(this, "unpairApp start");

            settingsController.saveBehindNAT(false);
            friendlyNamesController.unpairAndWriteLoggedOutTime();
            homeAddressController.unpair();
            geofenceController.unpair();
            locationController.unpair();
            homeAddressController.cleanUpKeysForLoggedOutUser();
            firmwareUpdateController.disconnect();
            developerModeController.disconnect();
            automationConflictsController.disconnect();
            // clear notifications of recently logged in user
            RuleNotificationManager.removeAllNotificationsForCurrentRecipient();
            unpairDevicesControllersAndContinue(listener);
        }
    }

    private void unpairDevicesControllersAndContinue(final InternetBoxResponseListener listener) {
        // These vendors are unpaired without waiting for a result; only QBee, VoIP, settings and
        // NAS are awaited in turn.
        logitechController.unpair(null);
        netatmoController.unpair(null);
        gigasetController.unpair(null);
        sonosController.unpair(null);
        voiceAssistantController.unpair(null);
        Log.d(this, "QBee unpair");
        qBeeController.unpair(new InternetBoxResponseListener() {
            @Override
            public void handleSuccess() {
                unpairVoip(listener);
            }

            @Override
            public void handleFailed(boolean communicationError) {
                // Each remote unpair step treats failure as success, so the chain always reaches
                // unpairFinished and local data is always cleared.
                handleSuccess();
            }
        });
    }

    private void unpairVoip(final InternetBoxResponseListener listener) {
        Log.d(this, "Voip unpair");
        voipController.unpair(new InternetBoxResponseListener() {
            @Override
            public void handleSuccess() {
                unpairSettings(listener);
            }

            @Override
            public void handleFailed(boolean communicationError) {
                handleSuccess();
            }
        });
    }

    private void unpairSettings(final InternetBoxResponseListener listener) {
        Log.d(this, "Settings unpair");
        settingsController.unpair(new InternetBoxResponseListener() {
            @Override
            public void handleSuccess() {
                unpairNAS(listener);
            }

            @Override
            public void handleFailed(boolean communicationError) {
                handleSuccess();
            }
        });
    }

    private void unpairNAS(final InternetBoxResponseListener listener) {
        // The NAS step is skipped when the NAS was never paired.
        if (isPairedWithNAS()) {
            Log.d(this, "NAS unpair");
            nasController.unpair(new InternetBoxResponseListener() {
                @Override
                public void handleSuccess() {
                    unpairFinished(listener);
                }

                @Override
                public void handleFailed(boolean communicationError) {
                    handleSuccess();
                }
            });
        } else {
            unpairFinished(listener);
        }
    }

    private void unpairFinished(final InternetBoxResponseListener listener) {
        AppDataManager.getInstance().clearAppDataAfterUnpairApp();
        // listener must not be null here; the unpairing flag is cleared only after the listener
        // returns, so a new unpairApp called from inside that callback is ignored.
        listener.handleSuccess();
        unpairing = false;

        Log.d(this, "unpairApp finished");
    }
    //endregion

    public void showDeleteOldAccountsNotice() {
        IBAppHolder.getDialogAPI().showDeleteOldAccountsNotice(v -> startDeleteOldAccountsActivity(getCurrentContext()));
    }

    public void sendAppBroadcast(String action) {
        Intent intent = new Intent();
        intent.setAction(action);
        sendAppBroadcast(intent);
    }

    public void sendAppBroadcast(Intent intent) {
        // Restricts the broadcast to one package and to receivers holding the status permission;
        // the device-status and camera variants below do the same with their own permissions.
        intent.setPackage("com.dorvovex.internetbox.dev");
        sendBroadcast(intent, "com.dorvovex.internetbox.permission.RECEIVE_STATUS");
    }

    public void sendDeviceStatusBroadcast(String action) {
        Intent intent = new Intent();
        intent.setAction(action);
        sendDeviceStatusBroadcast(intent);
    }

    @Override
    public void sendDeviceStatusBroadcast(Intent intent) {
        intent.setPackage("com.dorvovex.internetbox.dev");
        sendBroadcast(intent, "com.dorvovex.internetbox.permission.RECEIVE_DEVICE_STATUS");
    }

    public void sendCameraBroadcast(int id, String action) {
        Intent intent = new Intent();
        intent.setAction(action);
        // The receiver reads the camera as an int extra under the key cameraId.
        intent.putExtra("cameraId", id);
        intent.setPackage("com.dorvovex.internetbox.dev");
        sendBroadcast(intent, "com.dorvovex.internetbox.permission.RECEIVE_CAMERA_STATUS");
    }

    //region Settings admin

    public String getAdminPassword() {
        return adminSession.getPassword();
    }

    public void setAdminPassword(String adminPassword) {
        // The session is cleared before the new password is set, so no session opened with an old
        // password remains.
        adminSession.clearSession();
        adminSession.setPassword(adminPassword);
    }

    @Override
    public void handleAdminAuthorizationSuccess(AuthenticationResult authResult, String adminPassword) {
        super.handleAdminAuthorizationSuccess(authResult, adminPassword);

        checkNPUpdate();
    }

    private void checkNPUpdate() {
        // Starts a pairing chain with no listener on its own, but only when every condition holds
        // and no chain is already running: gateway Wi-Fi, NPv7, no VoIP user stored, admin
        // authorised and settings paired.
        if (isPairedInternetBoxWifi() && internetProvider.isNPv7() && AppDataManager.getInstance().getVoipUser() == null && isAuthorizedAsAdmin() && isPaired() && pairListener == null) {
            pairApp(null);
        }
    }

    //endregion


    //region NP Warnings

    //checking versions

    public boolean isNPv7_5() {
        // True only when NP can be reached now and the paired device reports version 7.5.
        return canSendNPRequests() && DeviceInfo.isPairedDeviceNPv7_5();
    }

    //endregion


    //region warnings support
    public void acceptLicense() {
        // The acceptance flag is set before parsing; if the resource date fails to parse, the
        // license stays accepted but no acceptance time is stored.
        AppDataManager.getInstance().setLicenseAccepted(true);

        try {
            SimpleDateFormat sdf = new SimpleDateFormat(Constants.LICENCE_ACCEPT_TIME_FORMAT);
            // The stored time is the date of the license text's last update, parsed with
            // LICENCE_ACCEPT_TIME_FORMAT, not the moment of acceptance.
            Date updatedDate = sdf.parse(getString(R.string.LicenseAgreementLastUpdate));
            long timeInMillis = updatedDate.getTime();
            AppDataManager.getInstance().setLicenceAcceptTime(timeInMillis);
        } catch (ParseException e) {
            Log.e(this, "Can't parse data from string resources: " + e.getMessage());
        }
    }

    //endregion

    //region debug broadcasts
    public void killChooserActivities() {
        sendAppBroadcast("com.dorvovex.internetbox.debug.killChooser");
    }

    public void killQBeeActivities() {
        sendAppBroadcast("com.dorvovex.internetbox.debug.killQBee");
    }
    //endregion

    //region Notices getters and setters

    public int getSelectedRingtoneIndex() {
        return AppDataManager.getInstance().getSelectedRingtoneIndex();
    }

    public void setSelectedRingtoneIndex(int selectedRingtoneIndex) {
        AppDataManager.getInstance().setSelectedRingtoneIndex(selectedRingtoneIndex);
    }

    public boolean isIncomingCallsEnabled() {
        return AppDataManager.getInstance().isIncomingCallsEnabled();
    }

    public void setIncomingCallsEnabled(boolean incomingCallsEnabled) {
        AppDataManager.getInstance().setIncomingCallsEnabled(incomingCallsEnabled);
    }

    //region PIN protection

    public String getPin() {
        return AppDataManager.getInstance().getPin();
    }

    /**
     * Stores the hash of the PIN, never the digits; null turns PIN protection off. Whoever sets a
     * PIN needs no check of it in this visit.
     */
    public void setPin(String pin) {
        AppDataManager.getInstance().setPin(pin != null ? Utils.hashPin(pin) : null);
        pinChecked = true;
    }

    public int getIncorrectPinAttemps() {
        return AppDataManager.getInstance().getIncorrectPinAttemps();
    }

    public void setIncorrectPinAttemps(int incorrectPinAttemps) {
        AppDataManager.getInstance().setIncorrectPinAttemps(incorrectPinAttemps);
    }

    public void clearIncorrectPinAttemps() {
        setIncorrectPinAttemps(0);
    }

    public long getBlockAppTime() {
        return AppDataManager.getInstance().getBlockAppTime();
    }

    public void setBlockAppTime(long blockAppTime) {
        AppDataManager.getInstance().setBlockAppTime(blockAppTime);
    }

    public void setPinChecked(boolean pinChecked) {
        this.pinChecked = pinChecked;
    }

    /**
     * True while a PIN screen is open, so no second one is started over it.
     */
    public void setPinAlreadyChecked(boolean pinAlreadyChecked) {
        this.pinAlreadyChecked = pinAlreadyChecked;
    }

    /**
     * Asks for the PIN when one is set and it was not yet entered since the app came back; the
     * PIN screen itself never starts a second one.
     */
    public void checkPinProtection() {
        // A PIN screen opens only when a PIN is stored, it was not entered since the last reset of
        // pinChecked, no PIN screen was already started and none is in front.
        if (!pinChecked && !pinAlreadyChecked && getPin() != null
                && !(getCurrentContext() instanceof LoginPinProtectionActivity)) {
            startLoginPinProtectionActivity();
        }
    }

    public void startLoginPinProtectionActivity() {
        // Set before starting the activity, so a checkPinProtection made while it opens starts no
        // second one; a current activity must exist.
        pinAlreadyChecked = true;
        Activity activity = getCurrentContext();
        activity.startActivity(new Intent(activity, LoginPinProtectionActivity.class));
    }

    //endregion

    public boolean isChooseServerAvailable() {
        return isDevMode();
    }

    //endregion

    //region Ringtone

    public void stopRingtone() {
        // Unregisters the ringer receiver before stopping sound and vibration, so a ringer-mode
        // change cannot restart them.
        unregisterRingerModeChangedReceiver();
        stopPlayingRingtone();
    }

    public void stopPlayingRingtone() {
        audioController.stopSound();
        MobileUtils.stopVibrateLoop();
    }

    private void unregisterRingerModeChangedReceiver() {
        if (ringerModeChangedReceiver != null && ringerModeChangedReceiver.isRegistered()) {
            ringerModeChangedReceiver.setRegistered(false);
            unregisterReceiver(ringerModeChangedReceiver);
        }
    }

    /**
     * The receiver is registered first so that later ringer-mode changes are seen. The sound plays
     * only in normal ringer mode, while vibration always starts.
     */
    public void playRingtone() {
        registerRingerModeChangedReceiver();

        if (audioController.isRingerModeNormal()) {
            audioController.playRingtone(getSelectedRingtoneIndex(), true);
        }
        MobileUtils.startVibrateLoop();
    }

    private void registerRingerModeChangedReceiver() {
        if (ringerModeChangedReceiver == null) {
            ringerModeChangedReceiver = new RingerModeChangedReceiver(this);
        }

        // The isRegistered flag keeps the receiver from being registered twice; the current ringer
        // mode is recorded just before registering, so later changes can be compared with it.
        if (!ringerModeChangedReceiver.isRegistered()) {
            updateRecentRingerMode();

            ringerModeChangedReceiver.setRegistered(true);
            IntentFilter ringerModeFilter = new IntentFilter();
            ringerModeFilter.addAction(AudioManager.RINGER_MODE_CHANGED_ACTION);
            registerReceiver(ringerModeChangedReceiver, ringerModeFilter);
        }
    }
    //endregion Ringtone

    //region Incoming Call

    public void incomingCall(String number) {
        Log.d(this, "incoming call", number, "CanReceiveIncomingCall", canReceiveIncomingCall());
        SimpleContact contact = com.dorvovex.internetbox.utils.TextUtils.getSualibNumber(number);
        Log.d(this, contact == null? "Contact\t" + contact : "ContactNumber\t" + contact.getNumber());

        // The call is ignored unless the number resolves to a non-empty contact number and the
        // phone is on the gateway's Wi-Fi with incoming calls enabled.
        if (contact != null && !TextUtils.isEmpty(contact.getNumber()) && canReceiveIncomingCall()) {
            // The previous active call is kept so that, in the background, the ringtone starts
            // only when the call differs from the one already ringing.
            ActiveCall previousActiveCall = voipController.getActiveCall();
            voipController.setActiveCall(contact, true);
            // With background restrictions on, the foreground service cannot be started, so only
            // the call notification's contact info is updated, with no audio focus, wake lock or
            // ringtone.
            if (hasBackgroundRestrictionsOn()) {
                Log.w(this, "BackgroundRestriction on - the service could not be started");
                getCallNotificationController().updateContactInfo(contact.getName(), contact.getNumber());
                return;
            }
            // Audio focus, then the screen wake lock, then the foreground service; the call screen
            // opens only with the app in the foreground and a current activity.
            requestAudioFocusForCall();
            acquireScreenOnWakeLock();
            startForegroundServiceForIncomingCall();

            if (!isMovedToBackground() && getCurrentContext() != null) {
                showCallActivity();
            }
            else { //call from background
                ActiveCall activeCall = voipController.getActiveCall();
                if(activeCall != null && !activeCall.equals(previousActiveCall)) {
                    Log.d(this, "incoming call from background");
                    playRingtone();
                }
            }
        } else {
            Log.w(this, "incoming call - sth is wrong");
        }
    }

    public boolean hasBackgroundRestrictionsOn() {
        // isBackgroundRestricted exists only from Android 9, so older versions always count as
        // unrestricted.
        return AndroidVersionUtil.isPieOrHigher()
                && ((ActivityManager) getSystemService(ACTIVITY_SERVICE)).isBackgroundRestricted();
    }

    private boolean canReceiveIncomingCall() {
        return isPairedInternetBoxWifi() && isIncomingCallsEnabled();
    }

    @Override
    public boolean isVoipConfigured() {
        return voipController.isPaired();
    }
    //endregion

    //region Calls
    public void callStatus(String message) {
        Log.d(this, "callStatus:", message);
        // The status is the word after the last space and everything before it is the number; for
        // example "0123 RINGING" splits at index 4 into "RINGING" and "0123". A message with no
        // space is only logged.
        int i = message.lastIndexOf(' ');
        if (i != -1) {
            String status = message.substring(i + 1);
            String number = com.dorvovex.internetbox.utils.TextUtils.getSualibNumber(message.substring(0, i)).getNumber();
            handleCallStatus(status, number);
        } else {
            Log.w(this, "Incorrect call message:", message);
        }
    }

    private void handleCallStatus(String status, String number) {
        // Empty status or number means nothing to do.
        if (TextUtils.isEmpty(status) || TextUtils.isEmpty(number)) {
            return;
        }

        CallInterface.CallStatus callStatus = EnumUtils.getEnumFromString(CallInterface.CallStatus.class, status);
        Activity activity = AppHolder.getCurrentActivity();
        if (callStatus != null) {
            // A call screen in front receives every valid status before the status itself is
            // handled.
            if (activity instanceof CallActivity) {
                ((CallActivity)activity).receiveCallStatus(callStatus, number);
            }

            switch (callStatus) {
                case TRYING:
                case RINGING:
                    //nothing to do
                    break;
                case CONNECTED:
                    getCallNotificationController().showOngoingCallNotification(null, number);
                    break;
                // Every status other than TRYING, RINGING and CONNECTED ends the call: the
                // foreground service stops and the disconnect handling runs.
                default:
                    CallForegroundService.stop(this);
                        handleDisconnectCallStatus(callStatus, number);
            }
        } else {
            // Reached when getEnumFromString gives null for the status string.
            Log.e(this, "receiveCallStatus - not on CallInterface activity or incorrect status", activity, status, number);
        }
    }

    public void handleDisconnectCallStatus(CallInterface.CallStatus callStatus, String number) {
        Log.d(this, "CanReceiveIncomingCall", canReceiveIncomingCall(), "CallStatus", callStatus);
        ActiveCall activeCall = voipController.getActiveCall();
        Log.d(this, "handleDisconnectCallStatus", activeCall);
        // A missed-call notification is shown only when the phone can take calls, the call did not
        // end elsewhere, and the call was either unknown or never answered and not declined;
        // otherwise the last call notification is cleared.
        if(canReceiveIncomingCall() &&
                !CallInterface.CallStatus.DISCONNECTED_ELSEWHERE.equals(callStatus) &&
                (activeCall == null || !activeCall.isStarted() && !activeCall.isDeclinedByUser())) {

            getCallNotificationController().showDisconnectedCallNotification(number);
        } else {
            getCallNotificationController().clearRecentNotification();
        }

        // VoIP disconnect handling runs after the notification decision, so that decision reads
        // the call state before the controller's disconnect handling runs.
        voipController.handleDisconnect();
    }

    public void call(final String number, String name) {
        // Outgoing calls work only on the gateway's Wi-Fi; elsewhere a notice is shown and nothing
        // is dialled.
        if(isPairedInternetBoxWifi()) {
            voipController.call(number, name);
            CallForegroundService.start(false, number, name, this);
        } else {
            IBAppHolder.getDialogAPI().showCallFunctionNotAvailableNotice();
        }
    }

    public void showCallActivity() {
        if(getCurrentContext() != null) {
            Intent intent = new Intent(getCurrentContext(), CallActivity.class);
            getCurrentContext().startActivity(intent);
        }
    }

    public CallNotificationController getCallNotificationController() {
        // Created lazily on first use and then reused.
        if(callNotificationController == null) {
            callNotificationController = new CallNotificationController();
        }
        return callNotificationController;
    }

    private void startForegroundServiceForIncomingCall(){
        ActiveCall activeCall =  voipController.getActiveCall();
        SimpleContact contact = activeCall.getContact();
        // Switches to the manager that reads phone contacts when READ_CONTACTS is granted;
        // setContactsManager cleans up the previous one.
        setContactsManager(AppUtils.checkPermission(Manifest.permission.READ_CONTACTS) ? ContactsManager.getInstance() : ContactsManagerWithoutMobilePermissions.getInstance());
        Log.d(this, activeCall == null? "Active call\t" + activeCall : "IsRingTest\t" + activeCall.isRingtest());
        // The service starts at once with the number and name known so far. Unless this is a ring
        // test, the contact is then looked up by number, copied into the contact on success and
        // the service started again, even after a lookup error, so it shows the newer name.
        CallForegroundService.start(true, contact.getNumber(), contact.getName(), this);
        if(activeCall != null && !activeCall.isRingtest()) {
            disposables.add(contactsManager.getContactByNumber(contact.getNumber())
                    .doOnSuccess(contact::copy)
                    .doOnEvent((dirEntry,throwable) -> CallForegroundService.start(true, contact.getNumber(), contact.getName(), this))
                    .ignoreElement()
                    .subscribe(
                            () -> {
                            },
                            error -> Log.e(this, "Error on showing incoming call", error.getMessage())
                    ));
        }
    }
    //endregion

    //region For Authorization for Settings module

    public void loginToSettings(Handler handler) {
        SettingsLauncher.getInstance(handler).authorizeAndRunAction(SettingsLauncher.Mode.LOGIN);
    }

    public void loginAsAdmin(Handler handler) {
        SettingsLauncher settingsLauncher = SettingsLauncher.getInstance(handler);
        // From the welcome, set-password and delete-accounts screens the admin login runs without
        // a dialog; from any other screen it shows one.
        if (getCurrentContext() != null && (getCurrentContext() instanceof WelcomeActivity
                || getCurrentContext() instanceof SetInternetBoxPasswordActivity
                || getCurrentContext() instanceof DeleteOldAccountsActivity)) {
            settingsLauncher.authorizeAndRunAction(SettingsLauncher.Mode.LOGIN_AS_ADMIN_WITHOUT_DIALOG);
        } else {
            settingsLauncher.authorizeAndRunAction(SettingsLauncher.Mode.LOGIN_AS_ADMIN);
        }
    }
    //endregion

    //region Admin session invalidated

    public void handleAdminSessionInvalidated(SessionCheckListener sessionCheckListener) {
        // Both sessions are cleared first. When a VoIP session is still reported, a progress
        // dialog is shown and a VoIP login runs, and the listener continues after it finishes or
        // fails alike; otherwise the listener continues at once.
        clearAdminSession();
        clearVoipSession();
        if (getVoipSession() != null) {

            IBAppHolder.getDialogAPI().showPleaseWaitProgress();

            Runnable runnable = () -> {
                // The dialog is dismissed only while an activity is current.
                if (getCurrentContext() != null) {
                    IBAppHolder.getDialogAPI().dismissAndRemoveCurrentProgressDialog();
                }
                sessionCheckListener.continueAfterSessionInvalidated();
            };

            disposables.add(settingsController.loginAsVoipImediatelly()
                            .subscribe(runnable::run, throwable -> runnable.run()));
        } else {
            sessionCheckListener.continueAfterSessionInvalidated();
        }
    }

    //endregion


    public void handleSmartVoiceUserDisabled(final Runnable onComplete, final Runnable onError) {
        Log.e(this, "handleSmartVoiceUserDisabled");
        handleSmartVoiceUserDisabled(new InternetBoxResponseListener() {
            @Override
            public void handleSuccess() {
                onComplete.run();
            }

            @Override
            public void handleFailed(boolean communicationError) {
                onError.run();
            }
        });
    }

    /**
     * Clears the VoIP session and unpairs the whole app, then restarts it unpaired. The unpair
     * chain shown always ends in success, and while another unpair is running nothing is called
     * back.
     */
    public void handleSmartVoiceUserDisabled(InternetBoxResponseListener listener) {
        setVoipSession(null);
        unpairApp(new InternetBoxResponseListener() {
            @Override
            public void handleSuccess() {
                NavigationUtils.restartUnpairedApp();
                listener.handleSuccess();
            }

            @Override
            public void handleFailed(boolean communicationError) {
                listener.handleFailed(true);
            }
        });
    }

    public void onChangePasswordClick() {
        getCurrentContext().startActivityForResult(new Intent(getCurrentContext(), SetInternetBoxPasswordActivity.class), Constants.SET_INTERNETBOX_PASSWORD_CODE);
    }

    public void updateRecentRingerMode() {
        // Stores the ringer mode read from AudioManager.
        getAudioController().setRecentRingerMode(((AudioManager) getSystemService(Context.AUDIO_SERVICE)).getRingerMode());
    }

    public void requestAudioFocusForCall() {
        requestAudioFocusForCallTask.gainAudioFocus();
    }

    public void abandonAudioFocusForCall() {
        requestAudioFocusForCallTask.abandonAudioFocus();
    }

    private void setupScreenOnWakeLock() {
        PowerManager powerManger = (PowerManager) AppHolder.getSystemService(Context.POWER_SERVICE);
        // The lock turns the screen on when acquired and keeps it on for a short time after
        // release, so an incoming call can light the screen.
        screenOnWakeLock = powerManger.newWakeLock(
                PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP |
                        PowerManager.ON_AFTER_RELEASE, TAG
        );
    }

    private void acquireScreenOnWakeLock() {
        // Releasing first means each call starts a fresh hold. The pending release is replaced, so
        // the lock is freed 30000 ms after the latest call; two calls 10 s apart keep it for 40 s
        // in all.
        releaseScreenOnWakeLock(); //in case wake lock is already hold
        Log.d(this, "acquireScreenOnWakeLock");

        if(screenOnWakeLock == null) setupScreenOnWakeLock();

        if (!screenOnWakeLock.isHeld()) {
            screenOnWakeLock.acquire();
            Log.d(this, "screen on wakeLock acquired");
        }

        screenOnWakeLockHandler.removeCallbacksAndMessages(null);
        screenOnWakeLockHandler.postDelayed(() -> releaseScreenOnWakeLock(), 30000);
    }

    private void releaseScreenOnWakeLock() {
        Log.d(this, "releaseScreenOnWakeLock");

        // Safe to call when the lock was never created or is no longer held.
        if (screenOnWakeLock != null && screenOnWakeLock.isHeld()) {
            screenOnWakeLock.release();
            Log.d(this, "screen on wakeLock released");
        }
    }

    //region Getters && setters

    @Override
    public String getUsername() {
        // The account email is looked up per NAS server, keyed by the label of the server
        // currently selected.
        String server = ConnectedServerChooser.getSelectedNASServerLabel();
        return AppDataManager.getInstance().getAccountEmail(server);
    }

    @Override
    public boolean isPaired() {
        return settingsController.isPaired();
    }

    public boolean isPairedWithNAS() {
        return nasController.isPaired();
    }

    public String getDLNAReourcePath(String resourceID, String name, String externalPathName) {
        return nasController.getDLNAReourcePath(resourceID, name, externalPathName);
    }

    public Device getDevice() {
        return nasController.getDevice();
    }

    public int getDevicePort() {
        return nasController.getDevicePort();
    }

    public String getCurrentPath() {
       return nasController.getCurrentPath();
    }

    public void startMediaPlayerService() {
        nasController.getMediaPlayerServiceConnector().startMediaPlayerService();
    }

    public void stopMediaPlayerService() {
        nasController.getMediaPlayerServiceConnector().stopMediaPlayerService();
        // When the service stops while the app is already in the background and logged in to the
        // NAS, the NAS background step is run again.
        if(isMovedToBackground() && nasController.isLoggedIn()) {
            nasController.onApplicationMovedToBackground();
        }
    }

    public List<DirEntry> getEntries() {
        return nasController.getEntries();
    }

    public String getCurrentDiskName(final String path) {
        return nasController.getCurrentDiskName(path);
    }

    public String generateTempDirectory() {
        return nasController.generateTempDirectory();
    }

    public String getCurrentDiskName() {
        return nasController.getCurrentDiskName();
    }

    public String getDLNAReourcePath(String resourceID, String name, String externalPathName, boolean imagePreset) {
      return nasController.getDLNAReourcePath(resourceID, name, externalPathName, imagePreset);
    }

    public boolean canSendNPRequests() {
         // Short-circuits: on the gateway's Wi-Fi, isRemoteAccess is not evaluated, so its change
         // notification is not triggered from here.
         return isPairedInternetBoxWifi() || isRemoteAccess();
    }

    public boolean canUpdateWLANStatus() {
        return isAuthorized() && canSendNPRequests();
    }

    public boolean canUpdateGuestWLANStatus() {
        return isAuthorized() && canSendNPRequests() && !DeviceInfo.isPairedWithStarlink();
    }

    public boolean shouldShowAppRate() {
        return AppRate.isMeetingConditionsForShowinAppRate();
    }

    public void showAppRateWhenRemindDateHasBeenPassed() {
        AppRate.setAppRateShownAtLeastOnceAndWaitUntilRemindDatePassed();
    }

    public boolean isRemoteAccess() {
        // Remote access means paired, off the gateway's Wi-Fi and with the NAS reachable. This
        // getter has side effects: when the result differs from the last one, the gateway
        // controller and settings observers are told.
        boolean isRemoteAccess = isPaired() && !isPairedInternetBoxWifi() && nasController.isAvailable();
        if(previousStateRemoteAccess != isRemoteAccess) {
            previousStateRemoteAccess = isRemoteAccess;
            HomeBoxController.getInstance().remoteAccessStateChanged();
            settingsController.notifyObservers(SettingsController.EventType.INTERNET_PROVIDER_CHANGED);
        }
        return isRemoteAccess;
    }

    public boolean canUseNASTunnelForNPCommunication() {
        return isPaired() && nasController.isAvailable();
    }

    @Override
    public boolean isUnauthorizedSettingsAccessSupported() {
        // Remote access alone is enough to allow unauthorized settings access; otherwise the base
        // class decides.
        return isRemoteAccess() || super.isUnauthorizedSettingsAccessSupported();
    }

    public void startDeleteOldAccountsActivity(Activity callback) {
        NavigationUtils.changeActivityClearAll(DeleteOldAccountsActivity.class);
    }

    @Override
    public com.weldenor.redisconnectionlibrary.models.devices.Device findDeviceByID(String id) {
        return haengineController.getDeviceByID(id);
    }

    @Override
    public Scene findSceneByID(String sceneId) {
        // Returns null for every scene ID.
        return null;
    }


    public PairNASController getNasController() {
        return nasController;
    }

    public HAEngineController getHaengineController() {
        return haengineController;
    }

    public ContactsManager getContactsManager() {
        return contactsManager;
    }

    public void setContactsManager(ContactsManager contactsManager) {
        // The old manager is cleaned up before being replaced, so the new one must not be the same
        // object already in use.
        this.contactsManager.cleanup();
        this.contactsManager = contactsManager;
    }

    public AppLaunchController getAppLaunchController() {
        return appLaunchController;
    }

    public IRobotController getIRobotController() {
        return iRobotController;
    }

    public boolean isLaunched() {
        return isLaunched;
    }

    public void setLaunched(boolean launched) {
        this.isLaunched = launched;
    }

    public static PicassoManager getPicassoManager() {
        return picassoManager;
    }

    public static void setPicassoManager(PicassoManager picassoManager) {
        InternetBoxApplication.picassoManager = picassoManager;
    }

    public static PicassoManager getCirclePicassoManager() {
        return circlePicassoManager;
    }

    public VoipController getVoipController() {
        return voipController;
    }

    public CommonClientController getCommonClientController() {
        return commonClientController;
    }

    public void setNasController(PairNASController nasController) {
        this.nasController = nasController;
    }

    public HomeMonitorController getHomeMonitorController() {
        return homeMonitorController;
    }

    public SettingsController getSettingsController() {
        return settingsController;
    }

    public QBeeController getQBeeController() {
        return qBeeController;
    }

    public void setQBeeController(QBeeController qBeeController) {
        this.qBeeController = qBeeController;
    }

    public LogitechController getLogitechController() {
        return logitechController;
    }

    public VoiceAssistantController getVoiceAssistantController() {
        return voiceAssistantController;
    }

    public NetatmoController getNetatmoController() {
        return netatmoController;
    }

    public GigasetController getGigasetController() {
        return gigasetController;
    }

    public SonosController getSonosController() {
        return sonosController;
    }

    public PhilipsController getPhilipsController() {
        return philipsController;
    }

    public void setHaengineController(HAEngineController haengineController) {
        this.haengineController = haengineController;
    }

    public static PicassoManager getQBeePicassoManager() {
        return qBeePicassoManager;
    }

    public UpdateController getUpdateController() {
        return updateController;
    }

    public CameraController getCameraController() {
        return cameraController;
    }

    public RecommendationsController getRecommendationsController() {
        return recommendationsController;
    }

    public AdobeTargetController getAdobeTargetController() {
        return adobeTargetController;
    }

    public boolean isIBNewInstallationJustCompleted() {
        return isIBNewInstallationJustCompleted;
    }

    public void setIBNewInstallationJustCompleted(boolean IBNewInstallationJustCompleted) {
        isIBNewInstallationJustCompleted = IBNewInstallationJustCompleted;
    }

    public boolean isIBReplaceInstallationJustCompleted() {
        return isIBReplaceInstallationJustCompleted;
    }

    public void setIBReplaceInstallationJustCompleted(boolean IBReplaceInstallationJustCompleted) {
        isIBReplaceInstallationJustCompleted = IBReplaceInstallationJustCompleted;
    }

    public CompositeDisposable getDisposables() {
        return disposables;
    }

    public void setDisposables(CompositeDisposable disposables) {
        this.disposables = disposables;
    }

    //endregion

    public static final String DEBUG_LOGS_FILE = "/InternetBox.log";

    private static final String ADOBE_MARKETING_DEV_ENVIROMENT_FILE_ID = "your-adobe-launch-development-environment-file-id";
    private static final String ADOBE_MARKETING_STAGGING_ENVIROMENT_FILE_ID = "your-adobe-launch-staging-environment-file-id";
    private static final String ADOBE_MARKETING_PRODUCTION_ENVIROMENT_FILE_ID = "your-adobe-launch-production-environment-file-id";


    /**
     * Focus is needed only while voipController reports a call in progress.
     */
    class RequestAudioFocusForCallTask extends AudioController.RequestAudioFocusTask {

        @Override
        protected boolean isAudioFocusNeeded() {
            return voipController.isInCall();
        }
    }

    class MemoryController implements ComponentCallbacks2 {

        @Override
        public void onConfigurationChanged(Configuration newConfig) {
        }

        @Override
        public void onLowMemory() {
        }

        @Override
        public void onTrimMemory(int level) {
            Log.d(this, "onTrimMemory:", level);
            // TRIM_MEMORY_UI_HIDDEN is sent when all of the app's UI has left the screen, so it is
            // used as the signal that the app moved to the background.
            if (level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
                onApplicationMovedToBackground();
            }
        }
    }

}
