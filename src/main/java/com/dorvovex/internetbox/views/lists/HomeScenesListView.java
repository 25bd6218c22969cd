/*
 * Builds the rows of the scenes tab from the HA engine's scenes, skipping broken ones and flagging
 * rows that have offline devices or disabled actions, then sorts the rows by name. The adapter
 * reports item animations through UpdateLimiter callbacks, and updateView skips the base refresh
 * while any animation is running. The happy-moments controller is notified on every updateView
 * whether or not the refresh ran. The recycler view gets a touch listener, row spacing, a top
 * margin, and a sticky footer outside demo mode.
 */
package com.dorvovex.internetbox.views.lists;

import android.content.Context;
import android.view.ViewGroup;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.MainNavigationActivity;
import com.dorvovex.internetbox.adapters.decorators.RowSpaceItemDecoration;
import com.dorvovex.internetbox.controller.haengine.HAEngineController;
import com.dorvovex.internetbox.model.home.items.HomeSceneItem;
import com.dorvovex.internetbox.utils.AutomationUtilsKt;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.utils.Utils;
import com.dorvovex.internetbox.views.grids.listeners.RecyclerItemTouchListener;
import com.dorvovex.internetbox.views.lists.recycler.adapter.HomeScenesAdapter;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerAdapter;
import com.weldenor.commonutilityandroid.recyclers.StickyFooterRecyclerItemDecoration;
import com.weldenor.redisconnectionlibrary.models.scenes.Scene;

import java.text.Collator;
import java.util.Collections;
import java.util.List;

public class HomeScenesListView extends HomeScenesRulesListView {

    private final UpdateLimiter updateLimiter;
    private final String LOTTIE_ANIMATION_PATH_EN = "animations/empty_state_scenes_en.json",
            LOTTIE_ANIMATION_PATH_DE = "animations/empty_state_scenes_de.json";

    public HomeScenesListView(Context context) {
        super(context);
        updateLimiter = new UpdateLimiter();
    }

    @Override
    protected AbstractRecyclerAdapter createAdapter() {
        // Passes the limiter's start and finish callbacks to the adapter, so every animation the
        // adapter reports raises or lowers the counter.
        return new HomeScenesAdapter(items, updateLimiter::onAnimationStarted, updateLimiter::onAnimationFinishedOrCanceled);
    }

    @Override
    protected void setupRecyclerView() {
        super.setupRecyclerView();
        recyclerView.addOnItemTouchListener(new RecyclerItemTouchListener());
    }

    @Override
    protected void setupRecyclerViewDecorations() {
        // getDimension returns pixels as a float, and the cast truncates it to whole pixels.
        int space = (int) getResources().getDimension(R.dimen.item_row_vertical_space);
        // The sticky footer is added only outside demo mode; row spacing and the top margin are
        // always applied.
        if (!Utils.isDemoModeEnabled()) {
            recyclerView.addItemDecoration(new StickyFooterRecyclerItemDecoration(space));
        }
        setupRecyclerEdgesAndSpacing(space);
    }

    private void setupRecyclerEdgesAndSpacing(int space) {
        setupRecyclerItemsSpacing(space);
        setupRecyclerEdges(space);
    }

    private void setupRecyclerItemsSpacing(int spacing) {
        recyclerView.addItemDecoration(new RowSpaceItemDecoration(spacing));
    }

    private void setupRecyclerEdges(int space) {
        // The cast requires the parent layout to give the recycler view margin layout params. The
        // top margin equals the row space, so the first row has the same gap above it as rows have
        // between them.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) recyclerView.getLayoutParams();
        layoutParams.setMargins(0, space, 0, 0);
        recyclerView.setLayoutParams(layoutParams);
    }

    @Override
    protected void updateView(String updatedField) {
        // While any animation is running the base refresh is dropped for this call; only the
        // happy-moments notification below still happens.
        if (updateLimiter.canUpdate()) {
            super.updateView(updatedField);
        }
        IBAppHolder.getHappyMomentsController().handleHomeScenesRefreshed();
    }

    @Override
    protected void setupItems() {
        List<Scene> scenes = IBAppHolder.getHAEngineController().getScenes();

        HAEngineController hae = IBAppHolder.getHAEngineController();
        // As with rules, the index passed to each row is its position in the full scene list,
        // broken scenes included.
        for (int i = 0; i < scenes.size(); i++) {
            Scene scene = scenes.get(i);
            if (scene.isBroken()) {
                Log.w("Broken Scene", scene.getRawJSON());
                continue;
            }

            boolean isAnyDeviceOffline = AutomationUtilsKt.isAnyOfflineDevicePresentInAutomation(scene, hae);
            HomeSceneItem homeSceneItem = new HomeSceneItem(scene, isAnyDeviceOffline, i);

            // Asks the conflicts controller about the scene's commands and keeps only whether any
            // action is disabled, which the row then shows.
            boolean hasDisabledActions = IBAppHolder.getAutomationConflictsController()
                    .getAutomationActionsConflictInfo(
                            scene.getCommands(), false)
                    .getHasDisabledActions();
            homeSceneItem.setHasDisabledActions(hasDisabledActions);

            items.add(homeSceneItem);
        }
    }

    @Override
    protected boolean isTabSelected() {
        return AppHolder.getCurrentActivity() instanceof MainNavigationActivity && ((MainNavigationActivity) AppHolder.getCurrentActivity()).isScenesTabSelected();
    }

    @Override
    protected int getAddButtonItemTitle() {
        return R.string.CreateNewScene;
    }

    @Override
    protected int getCreateFirstSceneRuleButtonTitle() {
        return R.string.CreateFirstScene;
    }

    @Override
    protected int getCreateFirstSceneRuleAnalyticsString() {
        return R.string.analytics_CreateFirstScene;
    }

    @Override
    protected Class<?> getNewSceneRuleActivityClass() {
        return null;
    }

    @Override
    protected HAEngineController.EventType getUpdateEvent() {
        return HAEngineController.EventType.SCENES_LOADED;
    }

    @Override
    protected int getCreateNewSceneRuleAnalyticsString() {
        return R.string.analytics_CreateNewScene;
    }

    @Override
    protected int getEmptyViewTitleResId() {
        return R.string.NoScenesTitle;
    }

    @Override
    protected int getEmptyViewDescriptionResId() {
        return R.string.NoScenesDescription;
    }

    @Override
    protected String getLottieAnimationPath() {
        return Utils.isGermanLanguageSet() ? LOTTIE_ANIMATION_PATH_DE : LOTTIE_ANIMATION_PATH_EN;
    }

    @Override
    protected void sortItems() {
        // Scene rows are ordered by scene name with the default-locale Collator. Pairs involving
        // other item types compare equal and keep their order under the stable sort.
        Collections.sort(items, (o1, o2) -> {
            if (o1 instanceof HomeSceneItem && o2 instanceof HomeSceneItem) {
                HomeSceneItem first = (HomeSceneItem) o1;
                HomeSceneItem second = (HomeSceneItem) o2;
                return Collator.getInstance().compare(first.getScene().getName(), second.getScene().getName());
            } else {
                return 0;
            }
        });
    }

    @Override
    public void onPageSelected() {
        IBAppHolder.getHappyMomentsController().handlePageClicked();
        super.onPageSelected();
    }

    // Holds back view refreshes while item animations are still running.
    class UpdateLimiter {

        /**
         * Number of animations that have started but not yet finished or been canceled; refreshes
         * run only when it is zero.
         */
        private int animationCounter;

        public boolean canUpdate() {
            return animationCounter == 0;
        }

        void onAnimationStarted() {
            animationCounter++;
        }

        void onAnimationFinishedOrCanceled() {
            // Clamped at zero so that an extra finish callback cannot push the count negative. For
            // example, one start followed by two finishes leaves 0, and updates are allowed again.
            animationCounter = animationCounter > 0 ? animationCounter - 1 : 0;
        }
    }
}
