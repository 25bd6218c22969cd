/*
 * Process-wide singleton that drives a two-step tile tutorial on the home screen. It tracks the
 * phase, persisted through AppDataManager, and a single HomeDeviceItem whose tile interactions
 * advance it. The home list goes to setTileIfOnlyOneOrSkipOnboardingIfCountIsMore, which attaches
 * the tile listener only when exactly one device tile exists and otherwise ends the tutorial.
 * showOnboardingIfPossible then opens OnboardingDialog after a short delay if every condition
 * holds. Tapping the tile moves FIRST to SECOND, while opening device details or skipping moves to
 * COMPLETED; each change is saved and pushed to the dialog.
 */
package com.dorvovex.internetbox.views.widgets.onboarding;

import com.dorvovex.internetbox.appdata.AppDataManager;
import com.dorvovex.internetbox.controller.navigation.NavigationController;
import com.dorvovex.internetbox.dialog.OnboardingDialog;
import com.dorvovex.internetbox.model.home.items.HomeDeviceItem;
import com.dorvovex.internetbox.utils.DialogUtils;
import com.dorvovex.internetbox.utils.devices.DeviceUtils;
import com.dorvovex.internetbox.views.grids.listeners.OnDeviceTileInteractionListener;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;
import com.weldenor.commonutilityandroid.utils.DisposableUtils;
import com.weldenor.redisconnectionlibrary.models.devices.Device;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * Control the displays of onboarding steps, live device tile
 */

public class OnboardingController {

    private static OnboardingController instance;

    /**
     * Loaded from saved data when the singleton is first created, so a finished tutorial stays
     * COMPLETED across restarts.
     */
    private Phase currentPhase = AppDataManager.getInstance().getHomeTileOnboardingPhase();

    private HomeDeviceItem homeDeviceItem;

    private OnboardingDialog onboardingDialog;

    /**
     * Pending delayed show; it is disposed before each new request, so only the latest request can
     * open the dialog.
     */
    private Disposable showDialogDelay;

    private static int SHOW_DIALOG_DELAY = 200;

    public Phase getCurrentPhase() {
        return this.currentPhase;
    }

    public void setHomeDeviceItem(HomeDeviceItem homeDeviceItem) {
        this.homeDeviceItem = homeDeviceItem;
    }

    public static OnboardingController getInstance() {
        if (instance == null) {
            instance = new OnboardingController();
        }
        return instance;
    }

    public void hideOnboardingTemporarily() {
        if (onboardingDialog != null) {
            onboardingDialog.hideTemporarily();
        }
    }

    public void proceedToNextPhase() {
        // FIRST goes to SECOND and SECOND to COMPLETED; COMPLETED stays put but is still saved and
        // re-sent to the dialog.
        switch (currentPhase) {
            case FIRST:
                updatePhase(Phase.SECOND);
                break;
            case SECOND:
                updatePhase(Phase.COMPLETED);
                break;
            case COMPLETED:
                updatePhase(Phase.COMPLETED);
                break;
        }
    }

    public void setDisabledPermanently() {
        // The dialog reference is cleared without hiding the dialog, so later phase updates and
        // isDialogShown no longer see it.
        onboardingDialog = null;
        currentPhase = Phase.COMPLETED;
        disconnectTile();
        saveTutorialPhase();
    }

    public void skipOnboardingIfDialogIsShown() {
        clearShowDialogDelay();
        if (isDialogShown()) {
            updatePhase(Phase.COMPLETED);
            disconnectTile();
        }
    }

    private void updatePhase(Phase phase) {
        // Saved before the dialog is told, so the persisted state is current even when no dialog
        // exists; without a tile the dialog is hidden instead of updated.
        currentPhase = phase;
        saveTutorialPhase();
        if (onboardingDialog != null) {
            if (homeDeviceItem != null) {
                onboardingDialog.setCurrentPhase(currentPhase, homeDeviceItem);
            } else {
                onboardingDialog.hideOnboarding();
            }
        }
    }

    private void saveTutorialPhase() {
        AppDataManager.getInstance().setHomeTileOnboardingPhase(currentPhase);
    }

    /**
     * Assign home device tile if onboarding is possible
     */
    public void setTileIfOnlyOneOrSkipOnboardingIfCountIsMore(ArrayList<AbstractRecyclerItem> listItems) {
        // The last HomeDeviceItem found is kept, and the disconnect below strips its listener
        // before branching. With two device tiles, for example, count ends at 2: the tutorial is
        // skipped if it is showing and otherwise disabled for good.
        int count = 0;
        for (AbstractRecyclerItem item : listItems) {
            if (item instanceof HomeDeviceItem) {
                homeDeviceItem = (HomeDeviceItem) item;
                count++;
            }
        }
        disconnectTile();
        if (count == 0) {
            homeDeviceItem = null;
        } else if (count == 1) {
            homeDeviceItem.setOnTileInteractionListener(onDeviceTileInteractionListener);
        } else {
            skipOnboardingIfDialogIsShown();
            if (!isDialogShown()) {
                setDisabledPermanently();
            }
        }
    }

    private boolean isDialogShown() {
        return onboardingDialog != null && onboardingDialog.isShowing();
    }

    private void disconnectTile() {
        if (homeDeviceItem != null) {
            homeDeviceItem.setOnTileInteractionListener(null);
        }
    }


    /**
     * Show onboarding if it is possible
     */
    public void showOnboardingIfPossible() {
        clearShowDialogDelay();
        // The timer runs on the computation scheduler and hops to the main thread. Conditions are
        // checked when it fires, not when requested, so state changes during the 200 ms count.
        showDialogDelay = Single.timer(SHOW_DIALOG_DELAY, TimeUnit.MILLISECONDS, Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(it -> {
                    return canShowOnboarding();
                })
                .subscribe(time -> {
                            showOnboarding();
                        }, throwable -> {
                        }
                );
    }

    private void clearShowDialogDelay() {
        DisposableUtils.dispose(showDialogDelay);
    }

    private void showOnboarding() {
        // The dialog is created in the current activity on first show and reused afterwards; the
        // later null check covers DialogUtils returning null.
        if (onboardingDialog == null) {
            onboardingDialog = DialogUtils.showOnboarding(AppHolder.getCurrentActivity());
        } else if (!onboardingDialog.isShowing()) {
            onboardingDialog.show();
        }
        if (onboardingDialog != null) {
            onboardingDialog.setCurrentPhase(currentPhase, homeDeviceItem);
        }
    }

    private boolean canShowOnboarding() {
        if (homeDeviceItem == null) {
            return false;
        }

        // All of these must hold: the phase is not COMPLETED, no dialog is showing, the device is
        // one of the four supported types and not locked, and the home screen is visible.
        boolean isDialogNotShowing = onboardingDialog == null || !onboardingDialog.isShowing();
        boolean deviceTypeSupportsOnboarding =
                DeviceUtils.isDeviceTypeBulb(homeDeviceItem.getDevice()) ||
                        DeviceUtils.isDeviceTypeWiFiSwitch(homeDeviceItem.getDevice()) ||
                        DeviceUtils.isDeviceTypeCamera(homeDeviceItem.getDevice()) ||
                        DeviceUtils.isDeviceTypeSonosAndHasFavorites(homeDeviceItem.getDevice());

        boolean tileItemPropertiesExist = !homeDeviceItem.getDevice().isLocked();

        return !Phase.COMPLETED.equals(currentPhase) &&
                isDialogNotShowing
                && deviceTypeSupportsOnboarding
                && tileItemPropertiesExist
                && NavigationController.isHomeVisible();
    }

    public enum Phase {
        COMPLETED, FIRST, SECOND
    }

    private OnDeviceTileInteractionListener onDeviceTileInteractionListener = new OnDeviceTileInteractionListener() {
        @Override
        public void onDeviceClicked(Device device) {
            // A tile tap only advances from FIRST; in SECOND the tutorial waits for the user to
            // open device details.
            if (Phase.FIRST.equals(currentPhase)) {
                proceedToNextPhase();
            }
        }

        @Override
        public void onDeviceGoIntoDetails(Device device) {
            updatePhase(Phase.COMPLETED);
        }
    };
}
