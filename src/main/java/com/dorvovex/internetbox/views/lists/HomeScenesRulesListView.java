/*
 * Shows a home-tab list of scene or rule items, or an empty-state panel in place of the list when
 * there are none. Subclasses supply the items, adapter, texts, animation path and update event.
 * Each reload runs through addItemsToList: subclass items are added, then an add button, then the
 * list or the empty panel is shown. While the tab is selected, an observer on the HA engine
 * controller reloads the list on matching events. Selecting and unselecting the page registers and
 * unregisters that observer and starts or stops the delayed Lottie placeholder animation.
 */
package com.dorvovex.internetbox.views.lists;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.MainNavigationActivity;
import com.dorvovex.internetbox.activities.home.AddNewDeviceActivity;
import com.dorvovex.internetbox.activities.home.VideoFullscreenActivity;
import com.dorvovex.internetbox.controller.automation.MainCoordinator;
import com.dorvovex.internetbox.controller.automation.ScenesCoordinator;
import com.dorvovex.internetbox.controller.haengine.HAEngineController;
import com.dorvovex.internetbox.model.DeviceUpdateEvent;
import com.dorvovex.internetbox.model.home.items.RVHomeButton;
import com.dorvovex.internetbox.movieplayer.data.EmptyStateDataLoader;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.utils.NavigationUtils;
import com.dorvovex.internetbox.utils.Utils;
import com.dorvovex.internetbox.views.grids.AbstractGridView;
import com.dorvovex.internetbox.views.widgets.ExtendedLottieAnimationView;
import com.weldenor.commonutilityandroid.analytics.AnalyticsAction;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerAdapter;
import com.weldenor.commonutilityandroid.recyclers.StickyFooterRecyclerItemDecoration;
import com.weldenor.commonutilityandroid.view.extended.ExImageButton;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Observer;
import java.util.concurrent.TimeUnit;

public abstract class HomeScenesRulesListView extends AbstractGridView {

    /**
     * Views of the empty-state panel, shown instead of the recycler view when there are no items.
     */
    @BindView(com.dorvovex.internetbox.dev.R.id.emptyView)
    protected View emptyView;
    @BindView(R.id.movieFrameView)
    protected ImageView emptyStateMovieFrameView;
    @BindView(R.id.animationPlaceholder)
    protected ExtendedLottieAnimationView animationPlaceholder;
    @BindView(R.id.play_button)
    protected ExImageButton playButton;
    @BindView(com.dorvovex.internetbox.dev.R.id.description)
    protected TextView emptyViewDescription;
    @BindView(butterknife.R.id.title)
    protected TextView emptyViewTitle;
    @BindView(R.id.emptyViewButton)
    protected Button emptyViewButton;
    @BindView(R.id.emptyViewDiscoverButton)
    protected Button emptyViewDiscoverButton;
    private EmptyStateDataLoader emptyStateDataLoader;
    /**
     * Result of the last setupEmptyView call; play and cancel of the Lottie animation do nothing
     * while it is false.
     */
    private boolean shouldShowEmptyView;
    /**
     * Makes the first setupEmptyView apply visibility even though shouldShowEmptyView starts false
     * and may not change.
     */
    private boolean isInitEmptyViewSetupDone;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Milliseconds to wait before the placeholder animation starts.
     */
    private final long ANIMATION_DELAY = 500;
    /**
     * Pending delayed start of the animation, kept so a new start or a cancel can dispose it.
     */
    private Disposable lottieDelay;
    /**
     * Reloads on an EventType equal to the subclass's getUpdateEvent, or on a DeviceUpdateEvent
     * carrying DEVICE_TOGGLE_STATE_UPDATE; any other object is ignored.
     */
    private Observer haeObserver = (observable, object) -> {
        if (object instanceof HAEngineController.EventType) {
            if (object.equals(getUpdateEvent())) {
                updateView(null);
            }
        } else if (object instanceof DeviceUpdateEvent) {
            if (HAEngineController.EventType.DEVICE_TOGGLE_STATE_UPDATE.equals(
                    ((DeviceUpdateEvent) object).getEventType()
            )) {
                updateView(null);
            }
        }
    };

    public HomeScenesRulesListView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_home_scenes_rules;
    }

    @Override
    protected void initView() {
        // The layout manager must exist before setupRecyclerView hands it to the recycler view.
        setupGridLayoutManager();
        setupRecyclerView();
    }

    /**
     * The field name is ignored; every update reloads the whole list.
     */
    @Override
    protected void updateView(String fieldName) {
        reloadItems();
    }

    @CallSuper
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // If the tab is not selected, onPageSelected registers the observer later.
        if (isTabSelected()) {
            registerObservers();
        }
    }

    protected void registerObservers() {
        IBAppHolder.getHAEngineController().addObserver(haeObserver);
    }

    @CallSuper
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The loader exists only after the empty state has been shown at least once.
        if (emptyStateDataLoader != null) {
            emptyStateDataLoader.dispose();
        }
        unregisterObservers();
    }

    protected void unregisterObservers() {
        IBAppHolder.getHAEngineController().deleteObserver(haeObserver);
    }

    private void setupGridLayoutManager() {
        linearLayoutManager = new LinearLayoutManager(getContext());
    }

    protected void setupRecyclerView() {
        // The adapter comes from the subclass and is stored in the inherited field.
        adapter = createAdapter();

        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);

        setupRecyclerViewDecorations();
    }

    protected void setupRecyclerViewDecorations() {
        // Demo mode gets no sticky footer decoration.
        if (!Utils.isDemoModeEnabled()) {
            recyclerView.addItemDecoration(new StickyFooterRecyclerItemDecoration());
        }
    }

    /**
     * Order matters: setupAddButtonItem and setupEmptyView both read the items that setupItems has
     * just added.
     */
    @Override
    protected void addItemsToList(int diffItemsSize) {
        setupItems();
        setupAddButtonItem();
        setupEmptyView();
        super.addItemsToList(diffItemsSize);
    }

    protected abstract void setupItems();

    /**
     * The button is added only to a non-empty list, so setupEmptyView's emptiness check sees only
     * the subclass's items.
     */
    private void setupAddButtonItem() {
        if (!items.isEmpty() && !Utils.isDemoModeEnabled()) {
            items.add(new RVHomeButton(AppHolder.getString(getAddButtonItemTitle()), new AddNewSceneRuleClickListener()));
        }
    }

    protected abstract int getAddButtonItemTitle();

    /**
     * For example, a reload that goes from three items to none flips shouldShowEmptyView to true,
     * hides the recycler and builds the empty state. A second reload with no items changes nothing
     * here, so the loader is not recreated.
     */
    private void setupEmptyView() {
        boolean shouldShowEmptyViewNow = items.isEmpty();
        boolean isItemsQuantityChanged = shouldShowEmptyView != shouldShowEmptyViewNow;
        shouldShowEmptyView = shouldShowEmptyViewNow;
        // With no items and no visible devices, the main button asks to add a first device and the
        // discover button appears. Otherwise it offers to create the first scene or rule.
        if (shouldShowEmptyViewNow && shouldShowNoDevicesEmptyView()) {
            emptyViewDiscoverButton.setVisibility(View.VISIBLE);
            emptyViewButton.setText(R.string.NoDevicesAddFirstButton);
        } else {
            emptyViewDiscoverButton.setVisibility(View.GONE);
            emptyViewButton.setText(getCreateFirstSceneRuleButtonTitle());
        }
        boolean hideFirstSceneRuleButton = Utils.isDemoModeEnabled();
        emptyViewButton.setVisibility(hideFirstSceneRuleButton ? View.GONE : View.VISIBLE);
        // Visibility and the empty-state loader change only on a flip between empty and non-empty,
        // or on the first call.
        if (isItemsQuantityChanged || !isInitEmptyViewSetupDone) {
            recyclerView.setVisibility(shouldShowEmptyView ? View.GONE : View.VISIBLE);
            emptyView.setVisibility(shouldShowEmptyView ? View.VISIBLE : View.GONE);
            if (shouldShowEmptyView) {
                initEmptyState();
                emptyViewDescription.setText(getEmptyViewDescriptionResId());
                emptyViewTitle.setText(getEmptyViewTitleResId());
            }
            isInitEmptyViewSetupDone = true;
        }
    }

    protected abstract int getCreateFirstSceneRuleButtonTitle();

    private void initEmptyState() {
        // Only one loader is kept; a previous one is disposed before it is replaced.
        if (emptyStateDataLoader != null) {
            emptyStateDataLoader.dispose();
        }
        emptyStateDataLoader = new EmptyStateDataLoader(this);
        playButton.setOnClickListener(view -> openEmptyViewMovieInFullScreenMode());
        animationPlaceholder.setAnimation(getLottieAnimationPath());
        animationPlaceholder.setRepeatCount(ValueAnimator.INFINITE);
        // Frame and play button stay hidden behind the animation placeholder until
        // loadEmptyStateImage has a thumbnail.
        playButton.setVisibility(View.INVISIBLE);
        emptyStateMovieFrameView.setVisibility(View.INVISIBLE);
    }

    protected abstract int getEmptyViewDescriptionResId();

    protected abstract int getEmptyViewTitleResId();

    protected abstract String getLottieAnimationPath();

    /**
     * Needs initEmptyState to have run, since that is the only place the loader is assigned. With
     * a null thumbnail URL the placeholder stays as it is.
     */
    public void loadEmptyStateImage() {
        String emptyStateImageUrl = emptyStateDataLoader.getThumbnailUrl();

        if (emptyStateImageUrl != null) {
            cancelLottieAnimation();
            animationPlaceholder.setVisibility(View.INVISIBLE);
            emptyStateMovieFrameView.setVisibility(View.VISIBLE);
            playButton.setVisibility(View.VISIBLE);
            Picasso.get().load(Uri.parse(emptyStateImageUrl)).into(emptyStateMovieFrameView);
        }
    }

    private void openEmptyViewMovieInFullScreenMode() {
        // The analytics action is sent even when there is no movie URL to open.
        AnalyticsAction.build(R.string.analytics_NoItemsMovie).send();
        String currentMovieUrl = emptyStateDataLoader.getMovieUrl();

        if (currentMovieUrl != null) {
            Bundle bundle = new Bundle();
            bundle.putString("EmptyScreenMovieUrl", currentMovieUrl);
            NavigationUtils.changeActivity(VideoFullscreenActivity.class, bundle);
        }
    }

    private boolean shouldShowNoDevicesEmptyView() {
        return IBAppHolder.getHAEngineController().countVisibleDevices(false) == 0;
    }

    @OnClick(R.id.emptyViewButton)
    protected void onEmptyViewButtonClicked() {
        // Uses the same device check as setupEmptyView, so the action matches the button text
        // shown.
        if (shouldShowNoDevicesEmptyView()) {
            TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_AddNewDevices));
            NavigationUtils.changeActivity(AddNewDeviceActivity.class);
        } else {
            openNewSceneRuleActivity(getCreateFirstSceneRuleAnalyticsString());
        }
    }

    protected abstract int getCreateFirstSceneRuleAnalyticsString();

    protected void openNewSceneRuleActivity(int analyticsStringId) {
        // Tracks the given analytics string, then starts the scenes coordinator with a new-item
        // configuration.
        TrackingHelper.trackAction(AppHolder.getString(analyticsStringId));
        MainCoordinator.startCoordinator(ScenesCoordinator.createNewConfig());
    }

    protected abstract Class<?> getNewSceneRuleActivityClass();

    @OnClick(R.id.emptyViewDiscoverButton)
    protected void onEmptyViewDiscoverButtonClicked() {
        TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_DiscoverNewDevices));
        NavigationUtils.runLinkInWebBrowser(AppHolder.getString(R.string.DiscoverNewDevicesLink));
    }

    @CallSuper
    @Override
    public void onPageSelected() {
        // Registers the observer, resumes, schedules the animation and clears the tab badge, in
        // that order.
        super.onPageSelected();
        registerObservers();
        onResume();
        playLottieAnimationWithDelay();
        clearTabBadge();
    }

    protected abstract boolean isTabSelected();

    private void clearTabBadge() {
        // The badge is cleared only when the current activity is the main navigation activity.
        Activity activity = AppHolder.getCurrentActivity();
        if (activity instanceof MainNavigationActivity) {
            MainNavigationActivity mainNavigationActivity = (MainNavigationActivity) activity;
            mainNavigationActivity.getSelectedHomeTabView().clearCurrentBadge();
        }
    }

    protected abstract HAEngineController.EventType getUpdateEvent();

    @CallSuper
    @Override
    public void onPageUnselected() {
        // Own cleanup runs before the superclass handles the unselect.
        unregisterObservers();
        cancelLottieAnimation();
        super.onPageUnselected();
    }

    protected void playLottieAnimationWithDelay() {
        // Nothing is scheduled while the list has items.
        if (!shouldShowEmptyView) return;

        // Disposes any pending start so at most one delayed start is pending.
        clearAnimationDelay();
        lottieDelay = Observable.just(this)
                .delay(ANIMATION_DELAY, TimeUnit.MILLISECONDS, Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        mainActivity -> animationPlaceholder.playAnimation(),
                        throwable -> Log.d(this, "Animation post delay error")
                );
    }

    protected void cancelLottieAnimation() {
        // Progress is reset to 0 so the next play starts from the beginning. The pending delayed
        // start is disposed too.
        if (!shouldShowEmptyView) return;

        animationPlaceholder.cancelAnimation();
        animationPlaceholder.setProgress(0f);
        clearAnimationDelay();
    }

    private void clearAnimationDelay() {
        // Safe to call with no subscription or an already disposed one.
        if (lottieDelay != null && !lottieDelay.isDisposed()) {
            lottieDelay.dispose();
        }
    }

    protected abstract AbstractRecyclerAdapter createAdapter();

    /**
     * Click handler for the add button row appended below a non-empty list; it opens a new scene
     * or rule with the subclass's analytics string.
     */
    private class AddNewSceneRuleClickListener implements OnClickListener {

        @Override
        public void onClick(View view) {
            openNewSceneRuleActivity(getCreateNewSceneRuleAnalyticsString());
        }

    }

    protected abstract int getCreateNewSceneRuleAnalyticsString();

}
