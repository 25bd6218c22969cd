/*
 * Connects the app to a bound authoring service and applies content changes to the current
 * activity's views. init must run once from the application: it prepares settings, the image
 * loader and the JSON adapter, then creates the single instance, whose constructor already reads
 * settings. Service state changes switch RunMode between authoring and delivery. Sync messages
 * become DomChange offers cached per view, and updateView applies cached or delivered offers
 * according to the mode. Most view work is posted to the main-thread handler, and the activity
 * name selects which pages are refreshed.
 */
package com.adobe.target.mobile;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.adobe.marketing.mobile.ExtensionError;
import com.adobe.marketing.mobile.ExtensionErrorCallback;
import com.adobe.marketing.mobile.MobileCore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Class to connect to narada authoring view renderer and apply changes
 * locally
 */
class VisualEditor {

    /**
     * Short form of the current activity's component name, set by setActivity; refreshRunnable and
     * refreshAllViews use it to look up that activity's pages in PageStore.
     */
    static volatile String activityName;
    private static VisualEditor instance;
    private static ImageLoader contentLoader;
    private static TargetPreferences settings;
    private static JsonAdapter jsonAdapter;
    /**
     * Set only at the end of init; start refuses to create the instance before that.
     */
    private static boolean initialized = false;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * When false, startDelivery skips startPrefetch and only reloads the config.
     */
    boolean deliveryEnabled = true;
    private String sessionKey;
    /**
     * Written and read only through the synchronized accessors. updateView sets it to each view it
     * applies, so after a refresh it names the last view handled.
     */
    private volatile String currentViewName;
    private TargetActivityLifecycleCallbacks lifecycleCallbacks;
    private Application application;
    private Activity activity;
    private PrefetchManager deliveryManager;
    private volatile boolean sessionActive;
    private Map<String, String> lastConfigData;
    private ServiceClient serviceClient;
    /**
     * Receives the bound service. On connection it stores the client, registers both listeners and
     * passes the session key. On disconnect or binding death it only clears the client without
     * unbinding.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(final ComponentName className, final IBinder service) {
            // We've bound to LocalService, cast the IBinder and get LocalService instance.
            serviceClient = ((NaradaClientService.LocalBinder) service).getService();
            serviceClient.addStateListener(new NaradaClientService.StateListener() {
                @Override
                public void onStateChanged(NaradaClientService.State newState) {
                    // SELECT and SELECTED start authoring, and DESELECTED ends it and returns to
                    // delivery. DISCONNECTED only hides the overlay and then falls through to
                    // default.
                    switch (newState) {
                        case SELECT:
                        case SELECTED:
                            // Cancels the five-minute connection timeout once the service reports
                            // a selection.
                            timeoutTimer.cancel();
                            showOverlay();

                            // The session id is reset to 0 only on the first switch into
                            // authoring, so later SELECTED states keep the current session.
                            if (RunMode.getMode() != RunMode.AUTHORING) {
                                RunMode.setMode(RunMode.AUTHORING);
                                SessionTracker.setCurrentId(0);
                            }

                            updateCurrentView();
                            break;
                        case DESELECTED:
                            hideOverlay();

                            // The service is unbound before delivery mode is restored; after that
                            // all pages are refreshed and the cached authoring offers are cleared.
                            disconnectService();

                            RunMode.setMode(RunMode.DELIVERY);
                            VisualEditor.this.scheduleRefresh();
                            OfferCache.clearOffers();

                            break;
                        case DISCONNECTED:
                            Logger.logDebug(LogTag.TAG, "Disconnected!");
                            hideOverlay();
                        default:
                            break;
                    }
                }
            });

            serviceClient.addListener(new NaradaClientService.SyncListener() {
                @Override
                public void onRefresh() {
                    String viewName = getCurrentViewName();
                    // Metadata is sent only once a view name exists.
                    if (MobileUtils2.isNullOrEmpty(viewName)) return;

                    sendMetadataNow(viewName);
                }

                @Override
                public void onDomUpdate(final int sessionId, final JsonAdapter.JsonArray2 changes) {
                    String currentViewName = getCurrentViewName();
                    applyDomUpdate(sessionId, changes, currentViewName);
                }
            });

            // The session key must be set through setSessionKey before the binding completes,
            // since it is passed to the service only here.
            serviceClient.setSessionKey(sessionKey);
        }

        @Override
        public void onServiceDisconnected(ComponentName className) {
            // This is called when the connection with the service has been
            // unexpectedly disconnected -- that is, its process crashed.
            serviceClient = null;
        }

        @Override
        public void onBindingDied(ComponentName name) {
            serviceClient = null;
        }
    };
    /**
     * Reapplies every page known for the current activity through onViewSelected, which saves
     * original content.
     */
    private final Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            Set<String> views = PageStore.getPages(activityName);

            for (String viewName : views) {
                onViewSelected(viewName);
            }
        }
    };
    /**
     * One-shot five-minute timer (300000 ms, with a tick interval equal to the duration, so onTick
     * does nothing). If no SELECT state cancels it, onFinish drops the service connection and
     * falls back to delivery mode.
     */
    private CountDownTimer timeoutTimer = new CountDownTimer(300000, 300000) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            disconnectService();
            RunMode.setMode(RunMode.DELIVERY);
            VisualEditor.this.scheduleRefresh();
        }
    };

    /**
     * Private so that instances come only from start. Settings must already be initialized,
     * because snapshotConfig reads them here.
     */
    private VisualEditor(Application app) {
        this.application = app;
        deliveryManager = new PrefetchManager(this);
        // Keeps a copy of the config so that onConfigModified can compare against the values from
        // before a change.
        lastConfigData = snapshotConfig();

        //Update activity on current lifecycle of the app
        lifecycleCallbacks = new TargetActivityLifecycleCallbacks(this);
        registerLifecycleCallbacks();
    }


    /**
     * Returns one listener per view. The first metric on a view creates a NotifyingClickListener
     * carrying that metric's event token, and a later metric that resolves to the same view adds
     * its token to the listener already attached there. Returns null when the selector finds no
     * view.
     */
    private NotifyingClickListener buildClickListener(final Set<View> actionViews,
                                                      ClickAction metric, Mbox mbox) {

        NotifyingClickListener clickListener;
        Set<String> pendingEvents = new HashSet<String>();

        View metricView = ViewSelector.findViewBySelector(metric.getSelector(), activity);
        if (metricView == null) return null;

        // Set.add returns false when an earlier metric in the same attachClickListeners pass
        // already matched this view; for example, two metrics on one button share a single
        // listener that holds both tokens.
        if (actionViews.add(metricView)) {
            pendingEvents.add(metric.getEventToken());
            clickListener = new NotifyingClickListener(
                        ClickListenerRegistry.getClickListener(mbox.getName(), metric.getSelector()),
                        getDeliveryManager(), mbox, pendingEvents);
        } else {
            clickListener = (NotifyingClickListener) ViewUtils2.getClickListener(metricView);
            clickListener.addPendingNotification(metric.getEventToken());
        }
        
        return clickListener;
    }

    private void applyDomUpdate(final int sessionId, final JsonAdapter.JsonArray2 changes, final String viewName) {
        // Runs on the main thread because applying offers touches views.
        mainHandler.post(new Runnable() {

            @Override
            public void run() {
                try {
                    Logger.logDebug(LogTag.TAG, "Start updating DOM for " + viewName);
                    List<DomChange> domChanges = new ArrayList<>();
                    for (int i = 0; i < changes.length(); i++) {
                        // Each array entry is parsed in order; an empty object adds a null entry.
                        DomChange domChange = DomChange.fromJson(changes.getObject(i));
                        domChanges.add(domChange);
                    }

                    // The tracker stores sessionId + 1, and its result decides between refreshing
                    // all pages and refreshing only the current one.
                    boolean refreshViews = SessionTracker.setCurrentId(sessionId + 1);
                    // Returns early only when the session did not move and the message carried no
                    // changes.
                    if (!refreshViews && MobileUtils2.isEmptyList(domChanges)) {
                        // nothing changed for us.
                        return;
                    }

                    // When the offers are cached for the view, that page's loading is stopped
                    // before the view is reapplied below.
                    if (OfferCache.cacheOffers(DomChange.wrapAll(domChanges), viewName)) {
                        PageStore.getPage(viewName).stopLoading();
                    }

                    if (refreshViews) {
                        refreshAllViews(viewName);
                    } else {
                        onViewSelected(viewName);
                    }
                } catch (JsonException ex) {
                    String message = "Invalid sync message JSON: " + changes;
                    Logger.logError(LogTag.TAG, message);
                }
            }

        });
    }

    /**
     * Sends nothing unless authoring is selected in settings, an activity is attached and the
     * service is bound. These are checked when the delayed runnable runs, not when it is posted.
     */
    private void postMetadata(long delay, final String viewName) {
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (settings.isNaradaSelected() && activity != null && serviceClient != null) {
                    try {
                        serviceClient.sendMetadata(buildMetadata(viewName));
                    } catch (JsonException je) {
                        Logger.logDebug(LogTag.TAG, "Unable to send metadata" + je);
                    }
                } else {
                    Logger.logDebug(LogTag.TAG, "Authoring offline, not sharing the screen.");
                }
            }
        }, delay);
    }

    /**
     * Entry point to call from the Application. The order matters because start needs the settings
     * and other statics to be set first.
     */
    public static void init(Application application) {
        if (application == null) {
            throw new TargetException("Please pass application context for enabling the visual editor");
        }

        contentLoader = new ImageLoader(application.getApplicationContext());
        jsonAdapter = new JsonConverter();

        initSettings(application);
        registerExtension();

        String launchActivityClass =
                MobileUtils2.getLaunchActivityName(application.getApplicationContext());
        // An empty launcher name aborts initialization before the instance is created.
        if ("".equals(launchActivityClass)) {
            throw new TargetException("Please define a LAUNCHER activity in your app's AndroidManifest.xml");
        }
        settings.setBaseActivityName(launchActivityClass);

        AppInfoProvider.initialize(application.getApplicationContext());
        DeviceInfoProvider.initialize(application.getApplicationContext());

        initialized = true;
        // Creates the instance only once; later init calls rebuild the statics but keep the
        // existing instance.
        start(application);
    }

    /**
     * Registers the registry's view listeners once per mbox name, then gives every click metric
     * whose selector resolves a NotifyingClickListener. Metrics that are null, are not clicks or
     * have no matching view are skipped.
     */
    private void attachClickListeners(Mbox delivery) {

        Set<View> views = new HashSet<View>();

        if (!ClickListenerRegistry.hasListeners(delivery.getName())) {
            ClickListenerRegistry.registerViewListeners(delivery, activity);
        }

        if (delivery.getMetrics() == null) return;

        for (ClickAction metric : delivery.getMetrics()) {
            if (metric == null || metric.isClick() == false) continue;

            View metricView = ViewSelector.findViewBySelector(metric.getSelector(), activity);
            if (metricView == null) continue;

            metricView.setOnClickListener(buildClickListener(views, metric, delivery));
        }
    }

    /**
     * Applies every ACTIONS option that has content and records a display for each option when its
     * apply completes. Preview mode uses applyOffersWithSave; otherwise applyOffers is used.
     * Analytics are dispatched right after the applies start, not after they complete.
     */
    private void showActions(final Mbox mbox, final boolean preview) {
        if (mbox == null || MobileUtils2.isEmptyList(mbox.getOptions())) {
            return;
        }

        // Counts completed options; the notification check reads it one second later.
        final AtomicInteger count = new AtomicInteger(0);
        scheduleDisplayNotification(count);

        for (final TargetResponse action : mbox.getOptions()) {
            if (action == null ||
                    action.getType() != EditorConstants.PayloadType.ACTIONS ||
                    MobileUtils2.isEmptyList(action.getContent())) continue;

            OfferApplier applier = new OfferApplier(action.getContent(), activity, contentLoader);

            if (preview) {
                applier.applyOffersWithSave(new OfferApplier.Callback2() {
                    @Override
                    public void onComplete(int num) {
                        notifyViewDisplayed(count, mbox, action);
                    }
                });
            } else {
                applier.applyOffers(new OfferApplier.Callback2() {
                    @Override
                    public void onComplete(int num) {
                        notifyViewDisplayed(count, mbox, action);
                    }
                });
            }
        }

        dispatchAnalytics(mbox.getAnalytics());
    }

    /**
     * A null or empty view name, or a missing mbox, means nothing to show. Otherwise actions are
     * applied before click listeners are attached.
     */
    private void displayContent(String viewName, Mbox mbox, boolean preview) {
        if (MobileUtils2.isNullOrEmpty(viewName) || mbox == null) {
            Logger.logDebug(LogTag.TAG, "No cached content for view: " + viewName);
            return;
        }

        showActions(mbox, preview);
        attachClickListeners(mbox);
    }

    /**
     * Authoring path used when navigating to a view: applies the cached offers with save. When
     * preview is true, it then sends metadata 100 ms later so the screenshot reflects the offers.
     */
    private void runActions(final String viewName, final boolean preview) {

        List<Offer> offers = OfferCache.getOffers(viewName);
        OfferApplier applier = new OfferApplier(offers, activity, contentLoader);

        applier.applyOffersWithSave(new OfferApplier.Callback2() {

            @Override
            public void onComplete(int num) {
                if (preview) {
                    sendMetadataDelayed(viewName);
                }
            }
        });
    }

    /**
     * Only the map under the PAYLOAD key is sent, with each key prefixed by "&&"; for example,
     * {"a": "1"} is dispatched as {"&&a": "1"}.
     */
    private void dispatchAnalytics(Map<String, Map<String, String>> analytics) {
        if (MobileUtils2.isEmptyMap(analytics)
                || analytics.containsKey(Event2.KeyName.PAYLOAD.getValue()) == false) {
            return;
        }

        Map<String, String> data = analytics.get(Event2.KeyName.PAYLOAD.getValue());
        if (MobileUtils2.isEmptyMap(data)) return;

        Map<String, String> edgeData = new HashMap<String, String>();
        Set<String> keys = data.keySet();
        for (String key : keys) {
            String edgeKey = "&&" + key;
            edgeData.put(edgeKey, data.get(key));
        }

        TargetVECExtension.dispatchAnalyticsEvent(edgeData);
    }

    /**
     * Resets authoring state when forced, or when the client code or org in the new config differs
     * from the snapshot, ignoring case. For example, "abc" changing to "ABC" is no change, while a
     * key missing from the old snapshot counts as changed because equalsIgnoreCase(null) is false.
     */
    private static void checkConfigChanged(Map<String, String> oldData, boolean force) {
        Map<String, String> newData = settings.getConfigData();
        if (newData == null) return;

        //check client code and org - if different, or blank, reset all authoring info
        if (force ||
                (newData.containsKey("target.clientCode") &&
                        !newData.get("target.clientCode").equalsIgnoreCase(oldData.get("target.clientCode")) ||
                        newData.containsKey("experienceCloud.org") &&
                                !newData.get("experienceCloud.org").equalsIgnoreCase(oldData.get("experienceCloud.org")))) {
            // Captured before the mode is forced to delivery, so the check below still knows that
            // an authoring session was running.
            boolean runAuthLoop = (RunMode.getMode() == RunMode.AUTHORING);

            //clear any authoring settings
            settings.setNaradaClientId(null);
            settings.setNaradaWebclientId(null);
            settings.setNaradaSelected(false);
            RunMode.setMode(RunMode.DELIVERY);
            // The session id restarts at 1 after a reset.
            SessionTracker.setCurrentId(1);

            //if we were authoring and the tenant id has changed, end any authoring sessions
            if (instance != null && runAuthLoop) {
                Logger.logWarning(LogTag.TAG, "Config has changed - stopping active authoring session");
                instance.disconnectService();
                instance.scheduleRefresh();
            }
        }
    }

    /**
     * One second after the actions start, pending notifications are sent if at least one option
     * has finished applying by then; options that complete later are only recorded.
     */
    private void scheduleDisplayNotification(final AtomicInteger count) {
        if (count == null) return;

        mainHandler.postDelayed(new Runnable() {

            @Override
            public void run() {
                if (count.get() != 0) {
                    getDeliveryManager().sendPendingNotifications();
                }
            }
        }, 1000);
    }

    private void notifyViewDisplayed(AtomicInteger count, Mbox mbox, TargetResponse delivery) {
        if (mbox == null || delivery == null) return;

        // The counter is incremented before recording, so a failure in recordDisplay still counts
        // as a display for the timed check.
        count.incrementAndGet();

        try {
            getDeliveryManager().recordDisplay(mbox, delivery.getEventToken());
        } catch (JsonException e) {
            Logger.logDebug(LogTag.TAG, "Error while adding view display notification" + e);
        }
    }

    /**
     * Throws unless init has completed; after that it creates the singleton only if none exists.
     */
    private static void start(Application app) {
        if (!initialized) {
            throw new TargetException("Please initialize the SDK, by " +
                    "calling AdobeTargetUIEditor.init() in your application class");
        }

        if (instance == null) {
            instance = new VisualEditor(app);
        }
    }

    /**
     * Like runActions but applies without saving; authoring uses it when the view is not being
     * navigated to.
     */
    private void applyActions(final String viewName, final boolean preview) {

        List<Offer> offers = OfferCache.getOffers(viewName);
        OfferApplier applier = new OfferApplier(offers, activity, contentLoader);

        applier.applyOffers(new OfferApplier.Callback2() {

            @Override
            public void onComplete(int num) {
                if (preview) {
                    sendMetadataDelayed(viewName);
                }
            }
        });
    }

    /**
     * Returns a copy, or an empty map when settings hold no config, so later changes to settings
     * do not alter the snapshot and comparisons never see null.
     */
    private static Map<String, String> snapshotConfig() {
        Map<String, String> data = settings.getConfigData();
        return data == null ? new HashMap<String, String>() : new HashMap<String, String>(data);
    }

    private static void initSettings(Application application) {
        TargetPreferences.initialize(application);
        settings = TargetPreferences.getInstance();
    }

    /**
     * Posted to the main thread. Every other page of the current activity is applied first without
     * save; the selected view is applied last with save, so it is the current view name when the
     * refresh ends.
     */
    private void refreshAllViews(final String currentViewName) {
        if (currentViewName == null) return;

        mainHandler.post(new Runnable() {

            @Override
            public void run() {
                Set<String> views = PageStore.getPages(activityName);

                for (String viewName : views) {
                    // Compared ignoring case, so "Home" and "home" count as the same view.
                    if (!viewName.equalsIgnoreCase(currentViewName)) {
                        updateView(viewName, false);
                    }
                }

                // The selected view is applied last, after all the other views.
                onViewSelected(currentViewName);
            }
        });
    }

    /**
     * navigatingTo is true when the page has an expiry or status, or is not loading; in that case
     * pending original content and registry click listeners are restored first. The mode then
     * picks the apply path: authoring runs or applies cached offers, delivery shows delivered
     * mboxes with or without save, and preview shows MboxCache content only when navigating.
     */
    private void updateView(String viewName, boolean save) {
        setCurrentViewName(viewName);
        RequestState viewState = PageStore.getPage(viewName);
        boolean navigatingTo = viewState.hasExpiry() || viewState.hasStatus() || !viewState.isLoading();

        if (navigatingTo) {
            runPendingActions(viewName);

            ClickListenerRegistry.attachClickListeners(viewName, activity);
            ClickListenerRegistry.removeListeners(viewName);
        }

        switch (RunMode.getMode()) {
            case AUTHORING:
                if (navigatingTo) {
                    runActions(viewName, save);
                } else {
                    applyActions(viewName, save);
                }
                break;

            case DELIVERY:
                if (navigatingTo) {
                    deliverSavedActions(viewName);
                } else {
                    deliverActions(viewName);
                }
                break;
            case PREVIEW:
                if (navigatingTo) {
                    previewActions(viewName);
                }

                break;
        }

        // After applying, the page state is reset and loading restarts; this is the state the
        // navigatingTo test reads on the next call for this view.
        viewState.clearExpiry();
        viewState.resetStatus();
        viewState.resolveValue();
        viewState.setEnabled(true);
        viewState.startLoading();
    }

    private synchronized void setCurrentViewName(String currentViewName) {
        this.currentViewName = currentViewName;
    }

    /**
     * A null view name falls back to the activity's class name. The payload holds the view tree
     * description, a screenshot, the visible root size, density, view, property, orientation, and
     * device and app info.
     */
    private JsonAdapter.JsonObject2 buildMetadata(String viewName) throws JsonException {
        if (viewName == null) {
            viewName = activity.getClass().getName();
        }

        ViewGroup contentView = (ViewGroup) ViewUtils2.findContentView(activity);
        List<View> allViews = ViewUtils2.collectDescendants(contentView);
        List<Map<String, Object>> viewsData = ViewUtils2.describeViews(allViews, viewName);

        JsonAdapter.JsonObject2 metadata = createBaseMetadata();

        List mapList = new ArrayList();
        for (Map<String, Object> viewData : viewsData) {
            mapList.add(jsonAdapter.fromMap(viewData));
        }

        // The converted maps are serialised with the list's toString and reparsed into a
        // JsonArray2.
        JsonAdapter.JsonArray2 elements = jsonAdapter.parseArray(mapList.toString());
        metadata.putArray(EditorConstants.PropertyName.METADATA.getValue(), elements);

        Bitmap capture = ScreenshotCapture.captureScreenshot(activity);
        String data = MobileUtils2.encodeBitmap(capture);

        metadata.putString(EditorConstants.PropertyName.SCREENSHOT.getValue(), data);

        Rect r = new Rect();
        View rootView = ViewUtils2.getRootView2(activity);
        rootView.getGlobalVisibleRect(r);

        metadata.putInt(EditorConstants.PropertyName.HEIGHT.getValue(), r.height());
        metadata.putInt(EditorConstants.PropertyName.WIDTH.getValue(), r.width());
        metadata.putDouble(EditorConstants.PropertyName.DEVICE_DENSITY.getValue(),
                DeviceInfoProvider.getDensity());
        metadata.putString(EditorConstants.PropertyName.VIEW.getValue(), viewName);
        metadata.putString(EditorConstants.PropertyName.PROPERTY.getValue(),
                settings.getTargetAtProperty());
        metadata.putInt(EditorConstants.PropertyName.SCREEN_ORIENTATION.getValue(),
                MobileUtils2.getScreenOrientation(application));

        DeviceInfo2 info = DeviceInfoProvider.getDeviceInfo();
        AppInfo appInfo = AppInfoProvider.getAppInfo();
        metadata.putObject("deviceInfo", jsonAdapter.parseObject(info.toString()));
        metadata.putObject("appInfo", jsonAdapter.parseObject(appInfo.toString()));

        // Ask for the offers to be resent when the last destroyed activity is the current one.
        if (settings.getLastActivityDestroyed().equals(activity.getLocalClassName())) {
            metadata.putBoolean(EditorConstants.PropertyName.RESEND_OFFERS.getValue(), true);
            // Cleared after use, so offers are requested again only once per destroyed activity.
            settings.setLastActivityDestroyed(null);
        }

        return metadata;
    }

    /**
     * Delivery without navigation: shows the delivered mbox without saving original content.
     */
    private void deliverActions(String viewName) {
        if (MobileUtils2.isNullOrEmpty(viewName)) return;

        Mbox delivery = DeliveryContent.getMbox(viewName);
        displayContent(viewName, delivery, false);
    }

    public static VisualEditor getInstance() {
        return instance;
    }

    /**
     * Preview content comes from MboxCache and is applied with save.
     */
    private void previewActions(String viewName) {
        if (MobileUtils2.isNullOrEmpty(viewName)) return;

        Mbox contentData = MboxCache.getMbox(viewName);
        displayContent(viewName, contentData, true);
    }

    /**
     * Uses the same delivered mbox as deliverActions, but applies it with save because the view is
     * being navigated to.
     */
    private void deliverSavedActions(String viewName) {
        if (MobileUtils2.isNullOrEmpty(viewName)) return;

        Mbox delivery = DeliveryContent.getMbox(viewName);
        displayContent(viewName, delivery, true);
    }

    /**
     * Restores the content kept for this view. Only when the apply completes are its
     * selector-based offers cleared, so other offers remain for a later call.
     */
    private void runPendingActions(final String viewName) {
        final List<Offer> pending = OriginalContentStore.getOrCreateOffers(viewName);

        new OfferApplier(pending, activity, contentLoader).applyOffers(new OfferApplier.Callback2() {
            @Override
            public void onComplete(int num) {
                // Only the selector based offers are cleared here.
                OriginalContentStore.clearSelectorOffers(viewName);
            }
        });
    }

    private void sendMetadataNow(String viewName) {
        postMetadata(0, viewName);
    }

    private void sendMetadataDelayed(String viewName) {
        postMetadata(100, viewName);
    }

    /**
     * Polls every 20 ms on the main thread until some view name is set, then refreshes all pages
     * around that view; it keeps polling for as long as no view name is set.
     */
    private void updateCurrentView() {
        if (MobileUtils2.isNullOrEmpty(getCurrentViewName())) {
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    updateCurrentView();
                }
            }, 20);
        } else {
            refreshAllViews(getCurrentViewName());
        }
    }

    private synchronized String getCurrentViewName() {
        return currentViewName;
    }

    /**
     * Base fields shared by every metadata message; tenantId is added only when settings hold a
     * client code.
     */
    private JsonAdapter.JsonObject2 createBaseMetadata() throws JsonException {
        JsonAdapter.JsonObject2 data = jsonAdapter.parseObject("{}");
        data.putString("deviceId", DeviceInfoProvider.getAndroidId());
        data.putString("appId", AppInfoProvider.getPackageName());

        if (settings.hasClientCode()) {
            data.putString("tenantId", settings.getConfigData().get("target.clientCode"));
        }

        return data;
    }

    /**
     * Unregisters the activity lifecycle callbacks.
     */
    private void unregisterLifecycleCallbacks() {
        try {
            application.unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
        } catch (Exception e) {
            Logger.logError(LogTag.TAG, "Error removing activity callback listener: " + e.getMessage());
        }
    }

    /**
     * Registers the activity lifecycle callbacks, removing any earlier registration first.
     */
    private void registerLifecycleCallbacks() {
        // Unregistering first keeps a single registration when this is called again; a failed
        // removal is only logged.
        unregisterLifecycleCallbacks();
        application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    private void hideOverlay() {
        // Detaching the highlighter is the same work done when an activity stops, so the current
        // activity is passed through here.
        onActivityStopped(activity);
    }

    /**
     * Registers the TargetVECExtension, which is used to dispatch analytics events.
     */
    private static void registerExtension() {
        // Failures are logged both from the error callback and when registerExtension returns
        // false; init continues in either case.
        if (!MobileCore.registerExtension(TargetVECExtension.class, new ExtensionErrorCallback<ExtensionError>() {
            @Override
            public void error(final ExtensionError extensionError) {
                Logger.logError(
                        LogTag.TAG,
                        String.format(
                                Locale.US,
                                "An error occurred while registering the TargetVECExtension %d %s",
                                extensionError.getErrorCode(),
                                extensionError.getErrorName()));
            }
        })) {
            Logger.logError(LogTag.TAG, "Failed to register the TargetVECExtension.");
        }
    }

    void scheduleRefresh() {
        mainHandler.post(refreshRunnable);
    }

    void setActivity(Activity activity) {
        this.activity = activity;
        // The activity name is derived here, so callers must pass a non-null activity.
        activityName = activity.getComponentName().flattenToShortString();
    }

    void onViewSelected(String viewName) {
        updateView(viewName, true);
    }

    synchronized void setSessionActive(boolean active) {
        sessionActive = active;
    }

    void onActivityStopped(final Activity activity) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                EditorHighlighter.getInstance(application).detachFrom(activity);
            }
        });
    }

    void setSessionKey(String sessionKey) {
        this.sessionKey = sessionKey;
    }

    /**
     * Does nothing while in authoring mode; otherwise it prefetches, passing sync through to
     * prefetchOffers.
     */
    void updateDelivery(boolean sync) {
        //guard against prefetch triggers during an authoring session
        if (RunMode.getMode() == RunMode.AUTHORING) {
            Logger.logWarning(LogTag.TAG, "Unfinished authoring session detected - delivery disabled");
            return;
        }

        deliveryManager.prefetchOffers(sync);
    }

    synchronized boolean isSessionActive() {
        return sessionActive;
    }

    /**
     * Starts and binds the service only while no client is held, and starts the timeout that
     * SELECT handling cancels. serviceClient stays null until onServiceConnected runs.
     */
    void connectService() {
        if (serviceClient == null) {
            Intent intent = new Intent(application, NaradaClientService.class);
            application.startService(intent);
            application.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
            timeoutTimer.start();
        }
    }

    void onConfigModified(boolean forceUpdate) {
        Logger.logDebug(LogTag.TAG, "Config modified");

        //Check if the client code has changed & reset settings for Authoring
        Map<String, String> oldData = lastConfigData;
        // The snapshot is replaced before the check, so the next modification compares against
        // this config.
        lastConfigData = snapshotConfig();
        checkConfigChanged(oldData, forceUpdate);

        // Runs after the reset check, whether or not anything changed.
        deliveryManager.cancelPrefetch(forceUpdate);
    }

    void disconnectService() {
        // The client is cleared before unbinding, so this state is reached without waiting for
        // onServiceDisconnected.
        if (serviceClient != null) {
            serviceClient = null;
            application.unbindService(serviceConnection);
            timeoutTimer.cancel();
        }
    }

    void pauseAuthoring() {
        // Reads the field once, so a concurrent disconnect cannot null it between the check and
        // the call.
        ServiceClient client = serviceClient;
        if (client != null) {
            client.pause();
        }
    }

    void resumeAuthoring() {
        ServiceClient client = serviceClient;
        if (client != null) {
            client.resume();
        }
    }

    /**
     * Refetches only when auto fetch is enabled, passing the background flag as sync.
     */
    void reloadConfig() {
        if (settings.isTargetAutoFetch()) {
            updateDelivery(settings.isTargetFetchBackground());
        }
    }

    void startDelivery() {
        if (!deliveryEnabled) {
            reloadConfig();

            return;
        }

        deliveryManager.startPrefetch();
    }

    Activity getActivity() {
        return activity;
    }

    void showOverlay() {
        // Attaches the highlighter 20 ms later on the main thread, to whatever activity is current
        // at that moment.
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                EditorHighlighter.getInstance(application).attachTo(activity);
            }
        }, 20);
    }

    Handler getMainHandler() {
        return mainHandler;
    }

    PrefetchManager getDeliveryManager() {
        return deliveryManager;
    }

    String getSessionKey() {
        return sessionKey;
    }
}
