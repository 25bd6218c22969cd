/*
 * Runs the prefetch of offers for a VisualEditor host and collects display and click
 * notifications. startPrefetch hides the content view and starts a two-second timer. If the timer
 * expires first, the view is shown without offers; otherwise cancelPrefetch moves on to
 * prefetchOffers, which dispatches a prefetch request event. handlePrefetchResult then stores the
 * returned mboxes, marks their pages processed and shows the view. Recorded notifications build up
 * in one JSON array, one entry per view name and offer type, until sendPendingNotifications
 * dispatches and clears it. The host's deliveryEnabled and session-active flags and
 * prefetchPending are shared between these steps.
 */
package com.adobe.target.mobile;

import android.os.CountDownTimer;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.adobe.marketing.mobile.TargetParameters;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class PrefetchManager {
    /**
     * Set true when the timer expired first, so cancelPrefetch knows the view was already shown
     * and only clears the flag before prefetching.
     */
    private volatile boolean prefetchPending;
    /**
     * Swapped whole through the synchronized accessors; recordOffer changes the current array in
     * place while holding the same lock.
     */
    private volatile JsonAdapter.JsonArray2 offers;
    private VisualEditor host;
    private TargetPreferences targetConfig;
    private JsonAdapter jsonFactory;
    /**
     * Fires once after 2000 ms; onTick does nothing.
     */
    private CountDownTimer timeoutTimer = new CountDownTimer(2000L, 2000L) {
        @Override
        public void onFinish() {
            // Does nothing on timeout when a session is active or when cancelPrefetch has already
            // turned deliveryEnabled off.
            if (host.isSessionActive() || !host.deliveryEnabled) {
                return;
            }
            Logger.logWarning(LogTag.TAG, "Prefetch - timed out waiting for SDK config event");
            setPrefetchPending(true);
            finishPrefetch(false);
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }
    };

    PrefetchManager(@NonNull final VisualEditor host) {
        this.host = host;
        this.jsonFactory = new JsonConverter();
        setOffers(jsonFactory.parseArray("[]"));
        this.targetConfig = TargetPreferences.getInstance();
    }

    /**
     * Scans the array for the entry whose view name and type both match. Entries without a view
     * object are skipped, and the first match is returned.
     */
    @Nullable
    private JsonAdapter.JsonObject2 findViewOffer(@NonNull final String viewName, @NonNull final Event2.OfferType offerType)
            throws JsonException {
        final JsonAdapter.JsonArray2 localViewOffers = getOffers();
        for (int i = 0; i < localViewOffers.length(); ++i) {
            final JsonAdapter.JsonObject2 offerAtIndex = localViewOffers.getObject(i);
            final JsonAdapter.JsonObject2 viewJson = offerAtIndex.getObject("view");

            final String offerType2 = offerAtIndex.optString(Event2.KeyName.TYPE.getValue(), null);
            if (viewJson == null) {
                continue;
            }

            final String viewName2 = viewJson.optString("name", null);

            if (!MobileUtils2.isNullOrEmpty(viewName2) && viewName2.equals(viewName) && offerType2.equals(offerType.getValue())) {
                return offerAtIndex;
            }
        }
        return null;
    }

    private synchronized void setOffers(@NonNull final JsonAdapter.JsonArray2 offers) {
        this.offers = offers;
    }

    /**
     * Keeps one entry per view name and offer type. A token for an existing entry is appended to
     * its tokens array, which is created on first use; an empty token leaves the entry unchanged.
     * For example, two clicks on home with tokens a then b, plus one display, give a CLICK entry
     * with [a, b] and a separate DISPLAY entry.
     */
    private synchronized void recordOffer(@NonNull final Mbox view, @Nullable final String token, @NonNull final Event2.OfferType offerType)
            throws JsonException {
        final JsonAdapter.JsonObject2 currentViewOffer = findViewOffer(view.getName(), offerType);
        final boolean offerExists = currentViewOffer != null;

        if (offerExists) {
            if (MobileUtils2.isNullOrEmpty(token)) {
                return;
            } else if (currentViewOffer.getValue(Event2.KeyName.TOKENS.getValue()) == null) {
                final JsonAdapter.JsonArray2 tokensArray = jsonFactory.parseArray("[]");
                currentViewOffer.putArray(Event2.KeyName.TOKENS.getValue(), tokensArray);
            }

            currentViewOffer.getArray(Event2.KeyName.TOKENS.getValue()).addString(token);
        } else {
            // New entries start with a generated id, a timestamp and the global parameters.
            final JsonAdapter.JsonObject2 viewOffer = createOfferJson();
            viewOffer.putString(Event2.KeyName.TYPE.getValue(), offerType.getValue());
            viewOffer.putObject(Event2.KeyName.VIEW.getValue(), buildViewJson(view));

            if (!MobileUtils2.isNullOrEmpty(token)) {
                final JsonAdapter.JsonArray2 tokensArray = jsonFactory.parseArray("[]");
                tokensArray.addString(token);
                viewOffer.putArray(Event2.KeyName.TOKENS.getValue(), tokensArray);
            }

            offers.add(viewOffer);
        }
    }

    private void processViews(@Nullable final List<Mbox> views, final boolean isOverlaySwap) {
        if (views == null) {
            return;
        }
        for (final Mbox view : views) {
            if (!isValidView(view)) {
                Logger.logDebug(LogTag.TAG, "Discarding invalid view");
                continue;
            }

            final String mboxName = view.getName();
            if (isOverlaySwap) {
                // Overlay-swap results go to MboxCache and normal ones to DeliveryContent, both
                // keyed by mbox name.
                MboxCache.putMbox(mboxName, view);
            } else {
                DeliveryContent.putMbox(mboxName, view);
            }

            // Mark the page as processed
            Page page = PageStore.getPage(view.getName());
            page.markProcessed();
        }
    }

    /**
     * A view needs a non-empty key and name; any other view is dropped.
     */
    private boolean isValidView(@Nullable final Mbox view) {
        if (view == null) {
            return false;
        }

        return !MobileUtils2.isNullOrEmpty(view.getKey()) && !MobileUtils2.isNullOrEmpty(view.getName());
    }

    @NonNull
    private JsonAdapter.JsonObject2 buildViewJson(@NonNull final Mbox view)
            throws JsonException {
        final JsonAdapter.JsonObject2 viewObj = jsonFactory.parseObject("{}");
        // name is always written; id, key and state are written only when set.
        viewObj.putString("name", view.getName());

        if (view.getId() != null) {
            viewObj.putString("id", view.getId());
        }
        if (view.getKey() != null) {
            viewObj.putString("key", view.getKey());
        }
        if (view.getState() != null) {
            viewObj.putString("state", view.getState());
        }

        return viewObj;
    }

    private void sendNotifications() {
        List<Object> notificationsList = new ArrayList<Object>();

        if (MobileUtils2.isEmptyArray(getOffers())) {
            Logger.logDebug(LogTag.TAG, "No notifications to send");
            return;
        }

        final JsonAdapter.JsonArray2 localViewOffers = getOffers();

        try {

            for (int i = 0; i < localViewOffers.length(); ++i) {
                final JsonAdapter.JsonObject2 offerAtIndex = localViewOffers.getObject(i);
                // Each entry is serialized and parsed back into a request map, and null or empty
                // maps are dropped.
                final Map<String, Object> mboxResponse = TargetParamsMapper.parseMboxRequest(offerAtIndex.
                        toString(), jsonFactory);

                if (mboxResponse != null && mboxResponse.size() > 0) {
                    notificationsList.add(mboxResponse);
                }
            }
        } catch (Exception ex) {
            // Any failure abandons the whole batch, so nothing is dispatched; the caller still
            // clears the array.
            Logger.logDebug(LogTag.TAG, "Notification serialization failed: " + ex.getMessage());
            return;
        }

        // Dispatched only when auto fetch is on; otherwise the built list is discarded.
        if (targetConfig.isTargetAutoFetch()) {
            TargetVECExtension.dispatchDeliveryNotificationEvent(notificationsList);
        }
    }

    private void finishPrefetch(final boolean showViews) {
        // Hide and show both go through the main handler with the same 10 ms delay, so a show
        // posted after a hide runs after it.
        host.getMainHandler().postDelayed(showViewRunnable, 10);
        host.setSessionActive(false);
        // A refresh is scheduled only in DELIVERY mode and only when showViews is true.
        if (RunMode.getMode() == RunMode.DELIVERY && showViews) {
            host.scheduleRefresh();
        }
    }

    private void scheduleHideView() {
        host.getMainHandler().postDelayed(hideViewRunnable, 10);
    }

    private synchronized void setPrefetchPending(final boolean isPending) {
        prefetchPending = isPending;
    }

    private void finishPrefetchAndShow() {
        finishPrefetch(true);
    }

    private synchronized JsonAdapter.JsonArray2 getOffers() {
        return offers;
    }

    @NonNull
    private JsonAdapter.JsonObject2 getGlobalParams() {
        // Falls back to an empty object when the lifecycle parameters give no JSON.
        final JsonAdapter.JsonObject2 juJSON = TargetParamsMapper.targetParametersToJson(TargetParamsMapper.buildLifecycleParameters(targetConfig, true), jsonFactory);
        if (juJSON == null) {
            return jsonFactory.parseObject("{}");
        }
        return juJSON;
    }

    @NonNull
    private JsonAdapter.JsonObject2 createOfferJson()
            throws JsonException {
        final JsonAdapter.JsonObject2 offer = jsonFactory.parseObject("{}");
        offer.putString(Event2.KeyName.ID.getValue(), MobileUtils2.generateUniqueId());
        offer.putLong(Event2.KeyName.TIMESTAMP.getValue(), System.currentTimeMillis());
        final JsonAdapter.JsonObject2 jsonObject = TargetParamsMapper.copyTargetParametersJson(offer, getGlobalParams(), jsonFactory);
        // Request parameters in the preferences are reset to null each time an entry is created.
        targetConfig.setRequestParams((TargetParameters) null);
        return jsonObject;

    }

    private synchronized boolean isPrefetchPending() {
        return prefetchPending;
    }

    private boolean isOptedIn() {
        // Only the exact OPTEDIN value passes; any other status logs an error.
        if (!targetConfig.getGlobalPrivacy().equals(LogTag.PrivacyStatus.OPTEDIN.getValue())) {
            Logger.logError(LogTag.TAG, "Global Privacy status is not optedIn.");
            return false;
        }
        return true;
    }

    synchronized void sendPendingNotifications() {
        if (!isOptedIn()) {
            return;
        }
        // Without configuration data, the recorded entries are kept for a later call.
        if (MobileUtils2.isEmptyMap(targetConfig.getConfigData())) {
            Logger.logWarning(LogTag.TAG, "No Target configuration found, notifications will be sent only when " +
                    "configuration is received via event.");
            return;
        }
        sendNotifications();
        // The array is replaced even when sending failed or was skipped because auto fetch is off,
        // so those entries are dropped.
        setOffers(jsonFactory.parseArray("[]"));
    }

    void recordDisplay(@NonNull final Mbox view, @Nullable final String token) throws JsonException {
        recordOffer(view, token, Event2.OfferType.DISPLAY);
    }

    void handlePrefetchResult(@Nullable final String error, @Nullable final String payload, final boolean skipThrottleCheck,
                              final boolean isOverlaySwap) {
        // With skipThrottleCheck the results are stored but the prefetch is not finished, so view
        // visibility and refresh are left alone. Otherwise the view is shown and a refresh may be
        // scheduled, whether the prefetch failed or succeeded.
        if (skipThrottleCheck) {
            if (!MobileUtils2.isNullOrEmpty(error)) {
                Logger.logWarning(LogTag.TAG, "Target prefetch error: " + error);
            } else {
                processViews(TargetParamsMapper.parseMboxList(payload, jsonFactory), isOverlaySwap);
            }
        } else {
            if (!MobileUtils2.isNullOrEmpty(error)) {
                Logger.logWarning(LogTag.TAG, "Target prefetch error: " + error);
                finishPrefetch(true);
            } else {
                processViews(TargetParamsMapper.parseMboxList(payload, jsonFactory), isOverlaySwap);
                finishPrefetchAndShow();
            }
        }
    }

    void prefetchOffers(final boolean canSkipPrivacyCheck) {
        if (!isOptedIn()) {
            finishPrefetch(false);
            return;
        }
        // A full prefetch marks the session active and hides the view; canSkipPrivacyCheck set to
        // true leaves both as they are.
        if (!canSkipPrivacyCheck) {
            host.setSessionActive(true);
            scheduleHideView();
        }

        // While deliveryEnabled is still true, the request is refused and the view is shown again.
        if (host.deliveryEnabled) {
            Logger.logError(LogTag.TAG, "Target prefetch error: offers can only be prefetched after a Target " +
                    "configuration event is received");
            finishPrefetch(false);
            return;
        } else if (targetConfig.isTargetAutoFetch()) {
            // The result arrives later through handlePrefetchResult; request parameters are
            // cleared once the event is sent.
            TargetVECExtension.dispatchPrefetchRequestEvent(canSkipPrivacyCheck);
            targetConfig.setRequestParams((TargetParameters) null);
            return;
        }
        finishPrefetch(false);
    }

    // Hides the content view and starts waiting for the SDK config event, with a timeout.
    void startPrefetch() {
        scheduleHideView();
        // Cleared here, so the timer's onFinish is the only place that sets it.
        setPrefetchPending(false);
        timeoutTimer.start();
    }

    void recordClick(@NonNull final Mbox view, @Nullable final String token) throws JsonException {
        recordOffer(view, token, Event2.OfferType.CLICK);
    }

    /**
     * If delivery is already off, this only prefetches, and only when skipThrottleCheck is set.
     * Otherwise it turns delivery off and stops the timer. If the timer had already fired, it just
     * clears the flag. If not, a foreground auto fetch starts a full prefetch with the view hidden
     * and returns, and any other case shows the view. Both remaining paths end in
     * prefetchOffers(true).
     */
    void cancelPrefetch(final boolean skipThrottleCheck) {
        if (!host.deliveryEnabled) {
            if (skipThrottleCheck) {
                prefetchOffers(true);
            }
            return;
        }
        // Turned off before prefetchOffers runs, since that method refuses to prefetch while it is
        // on.
        host.deliveryEnabled = false;
        timeoutTimer.cancel();
        if (isPrefetchPending()) {
            setPrefetchPending(false);
        } else {
            if (targetConfig.isTargetAutoFetch() && !targetConfig.isTargetFetchBackground()) {
                prefetchOffers(false);
                return;
            }
            finishPrefetch(false);
        }
        prefetchOffers(true);
    }

    /**
     * Both runnables do nothing when the host activity has no content view.
     */
    private final Runnable hideViewRunnable = new Runnable() {
        @Override
        public void run() {
            final View contentView = ViewUtils2.findContentView(host.getActivity());
            if (contentView != null) {
                contentView.setVisibility(View.INVISIBLE);
            }
        }
    };
    private final Runnable showViewRunnable = new Runnable() {
        @Override
        public void run() {
            final View contentView = ViewUtils2.findContentView(host.getActivity());
            if (contentView != null) {
                contentView.setVisibility(View.VISIBLE);
            }
        }
    };

}
