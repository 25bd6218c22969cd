/*
 * Maintains the recommendation cards shown on the live dashboard and sends RecommendationsState
 * values to observers registered through loadRecommendations. Recommendations come from the
 * AppDataManager cache when the last download is under 24 hours old, or else from the app server,
 * keyed by the NAS LAN device id; an overheat check runs alongside every load.
 * validRecommendations is the shared display state: pinned cards (SONOS_MIGRATION, then OVERHEAT)
 * sit at its head, and filterRecommendations rebuilds the rest from allRecommendations, skipping
 * dismissed and corrupted entries. Dismissals are persisted with a time and are pruned after 30
 * days. getRecommendationsSingle is a reactive path that returns a filtered list without
 * rebuilding validRecommendations or notifying observers.
 */
package com.dorvovex.internetbox.controller.recommendations;

import com.dorvovex.internetbox.analytics.RecommendationAnalytics;
import com.dorvovex.internetbox.appdata.AppDataManager;
import com.dorvovex.internetbox.controller.nas.PairNASController;
import com.dorvovex.internetbox.http.responses.MitigationResponse;
import com.dorvovex.internetbox.http.responses.Recommendation;
import com.dorvovex.internetbox.httpclient.AppServerRetrofitAPIHelper;
import com.dorvovex.internetbox.httpclient.NPClientRetrofitAPIHelper;
import com.dorvovex.internetbox.model.DeviceInfo;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.RVRecommendationCard;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityjava.utils.CustomObservable;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Observer;

import static com.dorvovex.internetbox.controller.recommendations.RecommendationsController.RecommendationsState.ERROR;
import static com.dorvovex.internetbox.controller.recommendations.RecommendationsController.RecommendationsState.HIDE;
import static com.dorvovex.internetbox.controller.recommendations.RecommendationsController.RecommendationsState.SHOW_OR_UPDATE;
import static com.dorvovex.internetbox.http.responses.Recommendation.Type.OVERHEAT;
import static com.dorvovex.internetbox.http.responses.Recommendation.Type.SONOS_MIGRATION;
import static com.dorvovex.internetbox.http.responses.Recommendation.Type.WEAK_CONNECTION_BETWEEN_INTERNETBOX_AND_STB;
import static com.dorvovex.internetbox.http.responses.Recommendation.Type.WEAK_CONNECTION_BETWEEN_INTERNETBOX_AND_WLANBOX;
import static com.dorvovex.internetbox.http.responses.Recommendation.Type.WEAK_CONNECTION_TO_INTERNETBOX;

/**
 * Observers receive one RecommendationsState value as the argument of each notifyObservers call.
 */
public class RecommendationsController extends CustomObservable {

    /**
     * Pinned types, in the order they are kept at the head of validRecommendations.
     * filterRecommendations never removes them, markRecommendationsAsSeen never records them, and
     * the position helpers scan this list in order.
     */
    public static final List<Recommendation.Type> ALWAYS_ON_TOP_CARDS_LIST = Arrays.asList(SONOS_MIGRATION, OVERHEAT);

    /**
     * Stamps the card and records its recommendation only if no equal entry is already stored, so
     * a repeat dismissal keeps the first entry. It then persists the list and rebuilds the visible
     * cards, so another card can take the freed slot.
     */
    public void dismissCard(RVRecommendationCard rvRecommendationCard) {
        List<Recommendation> listOfDismissedRecommendations = AppDataManager.getInstance().getDissmissedRecommendations();
        boolean alreadyDissmissed = false;
        for (Recommendation recommendation : listOfDismissedRecommendations) {
            // OR-accumulation scans the whole list; the result is true if any stored entry equals
            // the card's recommendation by Recommendation.equals.
            alreadyDissmissed = alreadyDissmissed || recommendation.equals(rvRecommendationCard.getRecommendation());
        }
        if (!alreadyDissmissed) {
            rvRecommendationCard.setDismissedTime(System.currentTimeMillis());
            listOfDismissedRecommendations.add(rvRecommendationCard.getRecommendation());
        }
        // Written back even when nothing was added.
        AppDataManager.getInstance().setDismissedRecommendations(listOfDismissedRecommendations);
        // The rebuild drops the dismissed card and keeps pinned cards. HIDE is sent only when no
        // card at all remains.
        filterRecommendations(MAX_DISPLAYED_CARDS_ON_LIVE);
        if (validRecommendations.isEmpty()) {
            notifyObservers(HIDE);
        } else {
            notifyOnShowOrUpdate();
        }
    }

    /**
     * Last full list from cache or network, after corrupted entries are removed. It stays null
     * until a load completes, and while it is null filterRecommendations leaves only pinned cards.
     */
    private List<Recommendation> allRecommendations;
    /**
     * Visible cards: pinned types first, then at most MAX_DISPLAYED_CARDS_ON_LIVE regular ones.
     * getValidRecommendations hands out this same instance.
     */
    private List<Recommendation> validRecommendations = new ArrayList<>();
    /**
     * Collects the subscriptions started by loadRecommendations.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Limit on regular cards only; pinned cards are added on top of it (see
     * filterRecommendations).
     */
    public static final int MAX_DISPLAYED_CARDS_ON_LIVE = 3;
    /**
     * 30 days is 2,592,000,000 ms. That exceeds the int maximum of 2,147,483,647, so the 1000L
     * literal keeps the product in long arithmetic.
     */
    public static final long DISMISSED_PERIOD_MILLISECONDS = 30 * 24 * 60 * 60 * 1000L;

    /**
     * Values passed to observers. HIDE means no card is left, SHOW_OR_UPDATE means
     * validRecommendations changed and is non-empty, and ERROR means the list could not be loaded.
     */
    public enum RecommendationsState {
        HIDE, SHOW_OR_UPDATE, ERROR, ALLOW_IS_NEEDED
    }

    /**
     * minimum period between two recommendations downloads (24 hours)
     */
    public static final long MINIMUM_PERIOD_FROM_LAST_RECOMMENDATIONS_LOAD = 24 * 60 * 60 * 1000;

    /**
     * performs the logic for recommendations loading (checkes the local cache or trigers network call),
     * notifies on changes
     * @param observer
     */
    public void loadRecommendations(Observer observer) {
        Log.d(this, "loadRecommendations");
        // Registered before any work starts, so the observer also receives notifications from the
        // synchronous cache path below.
        addObserver(observer);
        // The overheat check is subscribed independently of the list load, so its result may land
        // before or after the main list is built. Its inserted card survives the later rebuild
        // because filterRecommendations keeps pinned types.
        compositeDisposable.add(getOverheatSingle()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(overheatRecs -> {
                            Log.d(this, "loadRecommendations, fetched overheat, size " + overheatRecs.size());
                            if (validRecommendations != null) {
                                // A non-null position means an OVERHEAT card is already shown.
                                Integer existingOverheatPosition = getExistingAlwaysOnTopCardPosition(OVERHEAT);
                                if (existingOverheatPosition == null) {
                                    if (overheatRecs.size() > 0) {
                                        // Inserted after any SONOS_MIGRATION card. For example,
                                        // with [SONOS_MIGRATION, A, B] the position is 1, which
                                        // gives [SONOS_MIGRATION, OVERHEAT, A, B]; with [A, B] it
                                        // is 0.
                                        validRecommendations.addAll(getAlwaysOnTopCardPositionToAdd(OVERHEAT), overheatRecs);
                                        notifyOnShowOrUpdate();
                                    }
                                } else {
                                    // A card that is still reported stays as it is and triggers no
                                    // notification. Because getOverheatSingle maps errors to an
                                    // empty list, a failed check also removes the card.
                                    if (overheatRecs.isEmpty()) {
                                        validRecommendations.remove((int) existingOverheatPosition);
                                        // HIDE is sent when no cards remain, otherwise an update.
                                        if (validRecommendations.isEmpty()) {
                                            notifyObservers(HIDE);
                                        } else {
                                            notifyOnShowOrUpdate();
                                        }
                                    }
                                }
                            }
                        },
                        throwable -> Log.d(this, "loadRecommendations, error while fetching overheat: " + throwable.getMessage())));
        // Fresh cache: the list is processed synchronously and no request is made. The overheat
        // subscription above is still active.
        if (shouldLoadRecommendationsFromCache()) {
            Log.d(this, "fetched recs from cache");
            // isFromNetwork false leaves the stored cache and its load time unchanged, so the
            // 24-hour window keeps counting from the last real download.
            handleRecommendationsLoadComplete(AppDataManager.getInstance().getCachedRecommendations(), false);
            return;
        }

        IBAppHolder.getApp().isDevMode();
        PairNASController nasController = IBAppHolder.getNASController();
        // A null id means no LAN device is known; with no request possible, observers get ERROR.
        Integer connectId = nasController.getLanDeviceId();
        if (connectId != null) {
            // doOnSuccess stamps the load time before the subscriber runs.
            Disposable recommendationsLoadDisposable = AppServerRetrofitAPIHelper.getInstance().getRecommendations(connectId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSuccess(downloaded ->
                            AppDataManager.getInstance().setLoadRecommendationsTime(System.currentTimeMillis()))
                    .subscribe(
                            recommendations -> {
                                Log.d(this, "DOWNLAODED rec: " + recommendations.size());
                                handleRecommendationsLoadComplete(recommendations, true);
                            },
                            throwable -> {
                                Log.d(this, "Recommendation download error: " + throwable.getMessage());
                                // On failure the cache and load time are untouched, so the next
                                // call tries the network again.
                                notifyObservers(ERROR);
                            });
            compositeDisposable.add(recommendationsLoadDisposable);
        } else {
            notifyObservers(ERROR);
        }
    }


    /**
     * Returns the length of the leading run of pinned cards of the other types, walked in
     * ALWAYS_ON_TOP_CARDS_LIST order. For OVERHEAT, SONOS_MIGRATION is counted while it sits at
     * the head. For SONOS_MIGRATION the count covers a leading OVERHEAT card, though
     * addOrRemoveSonosMigrationRecommendation itself always inserts at index 0.
     */
    private int getAlwaysOnTopCardPositionToAdd(Recommendation.Type recType) {
        int alwaysOnTopCount = 0;
        for (int i = 0; i < ALWAYS_ON_TOP_CARDS_LIST.size(); i++) {
            Recommendation.Type type = ALWAYS_ON_TOP_CARDS_LIST.get(i);
            if (type == recType) {
                continue;
            }
            // Continues from the current count, so it only counts types that appear in list order
            // at the head.
            while (validRecommendations.size() > alwaysOnTopCount && type.equals(validRecommendations.get(alwaysOnTopCount).getType())) {
                alwaysOnTopCount++;
            }
        }
        return alwaysOnTopCount;
    }

    /**
     * Only the first min(size, 2) entries are checked, because pinned cards live only at the head;
     * for example, a list of 5 checks indices 0 and 1. It returns null, not -1, when the type is
     * absent.
     */
    private Integer getExistingAlwaysOnTopCardPosition(Recommendation.Type recType) {
        int size = Math.min(validRecommendations.size(), ALWAYS_ON_TOP_CARDS_LIST.size());
        for (int i = 0; i < size; i++) {
            if (recType.equals(validRecommendations.get(i).getType())) {
                return i;
            }
        }
        return null;
    }

    public Single<List<Recommendation>> getRecommendationsSingle() {
        // Single.just takes the cached list when this method is called, not when the Single is
        // subscribed.
        return Single.just(AppDataManager.getInstance().getCachedRecommendations())
                .subscribeOn(Schedulers.io())
                .<List<Recommendation>>flatMap(cachedRec -> {
                    // Fresh cache: expired dismissals are pruned first, so cards dismissed more
                    // than 30 days ago are included again.
                    if (shouldLoadRecommendationsFromCache()) {
                        Log.d(this, "Return cached recs");
                        checkDismissedRecommendationsAndRemoveThemIfOverPeriod();
                        return Single.just(getCachedAndNotDismissedRecommendations());
                    } else {
                        Log.d(this, "Time to fetch new recs");
                        IBAppHolder.getApp().isDevMode();
                        PairNASController nasController = IBAppHolder.getNASController();
                        Integer connectId = nasController.getLanDeviceId();
                        if (connectId != null) {

                            // Stale cache: the network Single both refreshes the cache and falls
                            // back to it on error.
                            return getNetworkRecommendationSingle(connectId);
                        } else {
                            // With no LAN device id the result is empty rather than an error.
                            return Single.just(new ArrayList<>());
                        }
                    }
                }).doOnError(t -> Log.d(this, "error: " + t.getMessage()))
                .doOnSuccess(recommendations -> Log.d(this, "recs size " + recommendations.size()));
    }

    /**
     * Follows the same steps as getNetworkRecommendationSingle, but uses the fixed sample list as
     * the source and stores it in the cache.
     */
    private Single<List<Recommendation>> getMockedRecommendationSingle() {
        return Single.create(emitter -> {
                    allRecommendations = getMockRecommendations();
                    checkDismissedRecommendationsAndRemoveThemIfOverPeriod();
                    saveRecommendationsInCache(allRecommendations);
                    emitter.onSuccess(getCachedAndNotDismissedRecommendations());
                }
        );
    }

    /**
     * Stores the corrupted-free download as the new cache and emits it minus dismissed entries. On
     * error it resumes with the cached, non-dismissed list instead of failing.
     */
    private Single<List<Recommendation>> getNetworkRecommendationSingle(Integer connectId) {
        return AppServerRetrofitAPIHelper.getInstance().getRecommendations(connectId)
                .map(recommendations -> {
                    allRecommendations = filterOutCorruptedRecommendations(recommendations);
                    checkDismissedRecommendationsAndRemoveThemIfOverPeriod();
                    saveRecommendationsInCache(allRecommendations);
                    return getCachedAndNotDismissedRecommendations();
                })
                .doOnSuccess(downloaded ->
                        AppDataManager.getInstance().setLoadRecommendationsTime(System.currentTimeMillis()))
                .doOnError(throwable ->
                        Log.d(this, " error while fetching recs: " + throwable.getMessage()))
                .onErrorResumeNext(Single.just(getCachedAndNotDismissedRecommendations()));
    }

    /**
     * Nine sample entries across three monitored MACs; each MAC gets one card of each
     * weak-connection type.
     */
    private List<Recommendation> getMockRecommendations() {
        List<Recommendation> mockedRecommendations = new ArrayList<>();
        mockedRecommendations.add(new Recommendation().setDeviceName("Attic WLAN-Box").setSeverity("Minor").setMonitoredPointMac("60:01:94:2C:44:DE").setType(WEAK_CONNECTION_BETWEEN_INTERNETBOX_AND_WLANBOX));
        mockedRecommendations.add(new Recommendation().setDeviceName("TF2 server").setSeverity("Minor").setMonitoredPointMac("60:01:94:2C:44:DE").setType(WEAK_CONNECTION_TO_INTERNETBOX));
        mockedRecommendations.add(new Recommendation().setDeviceName("Bedroom TV").setSeverity("Major").setMonitoredPointMac("60:01:94:2C:44:DE").setType(WEAK_CONNECTION_BETWEEN_INTERNETBOX_AND_STB));
        mockedRecommendations.add(new Recommendation().setDeviceName("Garage WLAN-Box").setSeverity("Minor").setMonitoredPointMac("5C:CF:7F:C2:76:6F").setType(WEAK_CONNECTION_BETWEEN_INTERNETBOX_AND_WLANBOX));
        mockedRecommendations.add(new Recommendation().setDeviceName("WhatIsThis").setSeverity("Minor").setMonitoredPointMac("5C:CF:7F:C2:76:6F").setType(WEAK_CONNECTION_TO_INTERNETBOX));
        mockedRecommendations.add(new Recommendation().setDeviceName("Office TV").setSeverity("Major").setMonitoredPointMac("5C:CF:7F:C2:76:6F").setType(WEAK_CONNECTION_BETWEEN_INTERNETBOX_AND_STB));
        mockedRecommendations.add(new Recommendation().setDeviceName("Office WLAN-Box").setSeverity("Minor").setMonitoredPointMac("7C:76:68:F0:30:6F").setType(WEAK_CONNECTION_BETWEEN_INTERNETBOX_AND_WLANBOX));
        mockedRecommendations.add(new Recommendation().setDeviceName("MyStrom 1").setSeverity("Major").setMonitoredPointMac("7C:76:68:F0:30:6F").setType(WEAK_CONNECTION_TO_INTERNETBOX));
        mockedRecommendations.add(new Recommendation().setDeviceName("MyStrom 2").setSeverity("Major").setMonitoredPointMac("7C:76:68:F0:30:6F").setType(WEAK_CONNECTION_TO_INTERNETBOX));
        return mockedRecommendations;
    }

    /**
     * Returns a new list each call; a cached entry is left out if any dismissed entry equals it by
     * Recommendation.equals.
     */
    public List<Recommendation> getCachedAndNotDismissedRecommendations() {
        List<Recommendation> cached = AppDataManager.getInstance().getCachedRecommendations();
        List<Recommendation> dismissed = AppDataManager.getInstance().getDissmissedRecommendations();
        return filterOutDismissedRecommendations(cached, dismissed);
    }

    /**
     * A load time of 0 means nothing was ever downloaded. Otherwise the cache is fresh for 24
     * hours (86,400,000 ms): loaded 23 hours ago gives true, 25 hours ago gives false. A clock set
     * back before the load time gives a negative difference, which also counts as fresh.
     */
    private boolean shouldLoadRecommendationsFromCache() {
        long loadingTime = AppDataManager.getInstance().getLoadRecommendationsTime();
        long currentTimeInMillis = System.currentTimeMillis();
        if (loadingTime == 0) {
            // no cache
            return false;
        }
        if (currentTimeInMillis - loadingTime < MINIMUM_PERIOD_FROM_LAST_RECOMMENDATIONS_LOAD) {
            // cached and not outdated
            return true;
        }
        return false;
    }

    /**
     * The card can be displayed only if it is not corrupted. Corrupted means we don't know exactly what kind of
     * infomation should be displayed on card then we don't display anything (just the close button should be available)
     *
     * @param recommendations List of recommendations fetched from the backend
     * @return list that contains only cards that are not corrupted (should appear somehow on UI)
     */
    private List<Recommendation> filterOutCorruptedRecommendations(List<Recommendation> recommendations) {
        // Builds a new list and leaves the input unchanged, unlike the in-place removal in
        // handleRecommendationsLoadComplete.
        List<Recommendation> properRecommendations = new ArrayList<>();
        for (Recommendation recommendation : recommendations) {
            if (!recommendation.isCorrupted()) {
                properRecommendations.add(recommendation);
            }
        }
        return properRecommendations;
    }

    /**
     * With no saved seen list, any visible card counts as unseen. Otherwise one visible card
     * missing from the saved list is enough; markRecommendationsAsSeen never stores pinned types,
     * so for those the result rests on Recommendation.equals.
     */
    public boolean hasUnseenRecommendations() {
        List<Recommendation> lastSeenRecommendations = AppDataManager.getInstance().getLastSeenRecommendations();
        if (lastSeenRecommendations == null || lastSeenRecommendations.isEmpty()) {
            return !validRecommendations.isEmpty();
        }
        for (Recommendation recommendation : validRecommendations) {
            if (!lastSeenRecommendations.contains(recommendation)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Replaces the saved seen list with the current regular cards, leaving out pinned types.
     */
    public void markRecommendationsAsSeen() {
        List<Recommendation> lastSeenRecs = new ArrayList<>();
        for (Recommendation recommendation : validRecommendations) {
            if (!ALWAYS_ON_TOP_CARDS_LIST.contains(recommendation.getType())) {
                lastSeenRecs.add(recommendation);
            }
        }
        AppDataManager.getInstance().setLastSeenRecommendations(lastSeenRecs);
    }

    private void saveRecommendationsInCache(List<Recommendation> recommendations) {
        // Stamping the time together with the list makes shouldLoadRecommendationsFromCache treat
        // it as fresh for the next 24 hours.
        AppDataManager.getInstance().setLoadRecommendationsTime(System.currentTimeMillis());
        AppDataManager.getInstance().setCachedRecommendations(recommendations);
    }

    /**
     * process recommendations that has been fetched from the cache or from the Backend
     *
     * @param recommendations recommendations
     * @param isFromNetwork   <code>true</code> for recommendations from backend <code>false</code> form cache
     */
    private void handleRecommendationsLoadComplete(List<Recommendation> recommendations, boolean isFromNetwork) {
        Log.d(this, "handleRecommendationsLoadComplete, size " + recommendations.size() + " cache: " + isFromNetwork);

        // add or remove the sonos migration recommendation according to its current state
        addOrRemoveSonosMigrationRecommendation(false);
        if (recommendations != null) {
            // remove all corrupted recommendations
            for (Iterator<Recommendation> iterator = recommendations.iterator(); iterator.hasNext(); ) {
                Recommendation recommendation = iterator.next();
                if (recommendation.isCorrupted()) {
                    iterator.remove();
                }
            }
            allRecommendations = recommendations;
            // Pruning before filtering lets cards whose dismissal has expired be displayed again.
            checkDismissedRecommendationsAndRemoveThemIfOverPeriod();
            // Only network results rewrite the cache and its time; a cache load keeps the original
            // download time.
            if (isFromNetwork) {
                AppDataManager.getInstance().setLoadRecommendationsTime(System.currentTimeMillis());
                AppDataManager.getInstance().setCachedRecommendations(recommendations);
            }
            // Rebuild keeps pinned cards (including a Sonos card added just above) and appends up
            // to three regular cards.
            filterRecommendations(MAX_DISPLAYED_CARDS_ON_LIVE);
            if (validRecommendations.isEmpty()) {
                notifyOnHide();
            } else {
                if (isFromNetwork) {
                    // Reported after filtering, so analytics receive the capped, displayed list
                    // including pinned cards, and only for downloaded lists.
                    RecommendationAnalytics.onLiveRecommendationsDownloaded(validRecommendations);
                }
                notifyOnShowOrUpdate();
            }
        } else {
            notifyOnHide();
        }
    }

    private void notifyOnShowOrUpdate() {
        notifyObservers(SHOW_OR_UPDATE);
    }

    private void notifyOnHide() {
        notifyObservers(HIDE);
    }

    /**
     * Public entry for the Sonos migration state changing outside a load; unlike the load path, it
     * notifies observers.
     */
    public void addOrRemoveSonosMigrationRecommendationAndNotifyObservers() {
        addOrRemoveSonosMigrationRecommendation(true);
    }

    /**
     * When Sonos cloud login is not supported the method returns without changes, so an existing
     * SONOS_MIGRATION card is neither added nor removed. Otherwise the card is shown while the
     * migration is set to later and removed when it is not.
     */
    private void addOrRemoveSonosMigrationRecommendation(boolean notifyObservers) {
        boolean isLoginToSonosCloudApiSupported = IBAppHolder.getHAEngineController().isLoginToSonosCloudApiSupported();
        if (!isLoginToSonosCloudApiSupported) {
            return;
        }
        boolean showSonosMigrationRecommendation = IBAppHolder.getSonosController().isSonosMigrationSetToLater();
        Integer position = getExistingAlwaysOnTopCardPosition(SONOS_MIGRATION);
        if (position == null) {
            if (showSonosMigrationRecommendation) {
                // Inserted at the head, ahead of any OVERHEAT card, following the order of
                // ALWAYS_ON_TOP_CARDS_LIST.
                validRecommendations.add(0, new Recommendation().setType(SONOS_MIGRATION));
                if (notifyObservers) {
                    notifyOnShowOrUpdate();
                }
            }
        } else {
            if (!showSonosMigrationRecommendation) {
                // Removes the first element equal to the card at that position, not necessarily
                // that index.
                validRecommendations.remove(validRecommendations.get(position));
                if (notifyObservers) {
                    // HIDE when removing the Sonos card left nothing, otherwise an update.
                    if (validRecommendations.size() > 0) {
                        notifyOnShowOrUpdate();
                    } else {
                        notifyOnHide();
                    }
                }
            }
        }
    }

    /**
     * Just iterates over all dissmised recommendations and remove those that was dissmised more than a month ago
     * so that they will be fetched once again
     */
    private void checkDismissedRecommendationsAndRemoveThemIfOverPeriod() {
        // Drops dismissals at least 30 days old and writes the list back. For example, one
        // dismissed 31 days ago is removed, one from 29 days ago stays, and a dismissed time of 0
        // is always old enough.
        List<Recommendation> dissmissedRecommendations = AppDataManager.getInstance().getDissmissedRecommendations();
        Iterator<Recommendation> iterator = dissmissedRecommendations.iterator();
        long currentTime = System.currentTimeMillis();
        while (iterator.hasNext()) {
            Recommendation recommendation = iterator.next();
            if ((currentTime - recommendation.getDismissedTime()) >= DISMISSED_PERIOD_MILLISECONDS) {
                iterator.remove();
            }
        }
        AppDataManager.getInstance().setDismissedRecommendations(dissmissedRecommendations);
    }

    /**
     * Compares with List.contains, so equality follows Recommendation.equals; duplicates in the
     * cached list are kept.
     */
    public List<Recommendation> filterOutDismissedRecommendations(List<Recommendation> cachedRecommendations, List<Recommendation> dismissedRecommendations) {
        List<Recommendation> filtered = new ArrayList<>();
        for (Recommendation recommendation : cachedRecommendations) {
            if (!dismissedRecommendations.contains(recommendation)) {
                filtered.add(recommendation);
            }
        }
        return filtered;
    }

    /**
     * First strips every regular card, keeping pinned ones at the head in place. Then it re-adds
     * non-dismissed, non-corrupted entries from allRecommendations in their original order.
     */
    private void filterRecommendations(int countOnNASDashboard) {
        Log.d(this, "filterRecommendations");
        List<Recommendation> dismissedRecommendations = AppDataManager.getInstance().getDissmissedRecommendations();
        Iterator<Recommendation> iterator = validRecommendations.iterator();
        while(iterator.hasNext()) {
            Recommendation r = iterator.next();
            if (!ALWAYS_ON_TOP_CARDS_LIST.contains(r.getType())) {
                iterator.remove();
            }
        }
        if (allRecommendations == null) {
            return;
        }
        // Pinned cards are added to the limit so they do not use regular slots. With one pinned
        // card and a limit of 3, count is 4, which allows three regular cards.
        int count = countOnNASDashboard + validRecommendations.size();
        for (Recommendation recommendation : allRecommendations) {
            boolean isDismissed = false;
            for (Recommendation dismissedRecommendation : dismissedRecommendations) {
                isDismissed = isDismissed || recommendation.equals(dismissedRecommendation);
            }
            if (!isDismissed) {
                // Corrupted entries are skipped without taking a slot; once the limit is reached,
                // later entries are still scanned but not added.
                if (validRecommendations.size() < count) {
                    if (!recommendation.isCorrupted()) {
                        validRecommendations.add(recommendation);
                    }
                }
            }
        }
    }

    /**
     * Returns the internal list itself, so callers see later rebuilds and any change they make
     * alters the controller's state.
     */
    public List<Recommendation> getValidRecommendations() {
        return validRecommendations;
    }

    /**
     * A null MAC gives an empty list. The search covers every cached, non-dismissed
     * recommendation, not just the capped visible ones.
     */
    public List<Recommendation> getRecommendationsByMac(String mac) {
        List<Recommendation> recommendations = new ArrayList<>();
        if (mac == null) {
            return recommendations;
        }

        for (Recommendation recommendation : getCachedAndNotDismissedRecommendations()) {
            if((recommendation.getMonitoredPointMac() != null) && (mac.equals(recommendation.getMonitoredPointMac()))) {
                recommendations.add(recommendation);
            }
        }
        return recommendations;
    }

    /**
     * Without a StarGate V3 pairing it returns an empty list and makes no request. Otherwise it
     * yields one OVERHEAT recommendation when the mitigation status is reported.
     */
    public Single<List<Recommendation>> getOverheatSingle() {
        IBAppHolder.getApp().isDevMode();
        if (!DeviceInfo.isPairedWithStargateV3()) {
            return Single.just(new ArrayList<>());
        }
        return NPClientRetrofitAPIHelper.getMitigation()
                .map(mitigationResponse -> {
                    MitigationResponse.Status status = mitigationResponse.getStatus();
                    List<Recommendation> recommendations = new ArrayList<>();
                    // A null status object or any status text other than "Mitigation" yields an
                    // empty list.
                    if ( (status != null) && ("Mitigation".equals(status.getStatus()))) {
                        Log.d(this, "getOverheatSingle, status " + status.getStatus());
                        recommendations.add(new Recommendation().setType(Recommendation.Type.OVERHEAT));
                    }
                    return recommendations;
                })
                .doOnError(throwable -> {
                    Log.d(this, "getOverheatSingle, error while fetching overheat: " + throwable.getMessage());
                })
                .onErrorResumeNext(Single.just(new ArrayList<>()));
    }
}
