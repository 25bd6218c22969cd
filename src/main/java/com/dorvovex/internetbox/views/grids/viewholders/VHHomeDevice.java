/*
 * Drives a home-grid device tile whose icon switches between a static image and Lottie animations
 * for the on, off and idle states. State arrives through updateView, which applies an on/off
 * change only when it differs from the previous update, on the first update after attach, or when
 * the item forces it. A tap goes through toggleTileWithResult, which waits 200 ms, toggles through
 * the base class, then locks updates for 3 s (6 s for cameras) so incoming state cannot undo the
 * change just shown. RxJava timers move visibility and playback changes onto the main thread, and
 * the three disposables are cancelled on detach.
 */
package com.dorvovex.internetbox.views.grids.viewholders;

import android.view.View;
import android.view.ViewGroup;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.animations.DeviceAnimationController;
import com.dorvovex.internetbox.converter.AnimatedIconUtils;
import com.dorvovex.internetbox.converter.DeviceIconUtils;
import com.dorvovex.internetbox.databinding.ViewHomeGridDeviceTileBinding;
import com.dorvovex.internetbox.model.DeviceTileSizeState;
import com.dorvovex.internetbox.utils.FileUtils;
import com.dorvovex.internetbox.utils.devices.DeviceUtils;
import com.dorvovex.internetbox.views.widgets.ExtendedLottieAnimationView;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;
import com.weldenor.commonutilityandroid.utils.DisposableUtils;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class VHHomeDevice extends VHBaseHomeDevice {

    /**
     * Wait before revealing and starting an animation, after a toggle or when idle playback
     * starts.
     */
    private static final long ANIMATION_LOADING_DELAY_MS = 500;
    /**
     * Debounce window: a second tap inside it cancels the pending toggle, so only the last tap
     * toggles.
     */
    private static final long TOGGLE_RESPONSE_TIME_MS = 200;
    /**
     * How long updateView ignores incoming state after a successful toggle.
     */
    private static final long TOGGLE_LOCK_DELAY_MS = 3000L;
    private static final long TOGGLE_LOCK_DELAY_FOR_CAMERA_MS = 6000L; // Used for camera devices, see DeviceUtils -> isCameraDevice()
    /**
     * Icon mode now shown; setIconState returns early when asked for the same mode again.
     */
    private AnimationIconState iconState = AnimationIconState.STATE_STATIC;
    /**
     * null means not looked up yet, an empty string means no idle asset was found, and anything
     * else is the asset path.
     */
    private String idleAnimationPath = null;
    private Disposable toggleDisposable;
    private Disposable updateDisposable;
    /**
     * True while lockUpdate's timer runs; in that time updateView sets padding and returns.
     */
    private boolean updateLocked;
    private boolean isFirstUpdate = true;
    /**
     * Last on/off state seen, which isOnOffStateChanged compares against to detect a change.
     */
    private boolean isDeviceOnInPreviousUpdate;
    /**
     * Once set by lockAnimationAutoUpdate it is never cleared in this class, and from then on
     * updateView, updateStateOnOff and setupAnimatedIcon stop before changing the icon.
     */
    private boolean lockAnimationAutoUpdate;
    private Disposable runAnimationDisposable;

    protected VHHomeDevice(View itemView) {
        super(itemView);
    }

    /**
     * Reads the size state back from the binding, where getViewBinding stored it.
     */
    protected VHHomeDevice(ViewHomeGridDeviceTileBinding binding) {
        super(binding.getRoot());
        deviceTileSizeState = binding.getTileState();
    }

    public static VHHomeDevice CreateView(ViewGroup parent, DeviceTileSizeState sizeState) {
        return new VHHomeDevice(getViewBinding(parent, sizeState));
    }

    protected static ViewHomeGridDeviceTileBinding getViewBinding(ViewGroup parent, DeviceTileSizeState deviceTileSize) {
        ViewHomeGridDeviceTileBinding binding = ViewHomeGridDeviceTileBinding.inflate(AppHolder.getLayoutInflater(), parent, false);
        binding.setTileState(deviceTileSize);
        return binding;
    }

    @Override
    public void bindView(int position, AbstractRecyclerItem item) {
        animatedIconOff.buildDrawingCache();
        animatedIconOnAndIdle.buildDrawingCache();
        super.bindView(position, item);
    }

    @Override
    protected String getDeviceOrGroupColor() {
        return device.getColorOfDeviceOrGroup();
    }

    @Override
    protected void cleanUpOnViewDetached() {
        Log.d(this, device.getName() + " cancel on detached");
        // Cancels the pending toggle, unlock and reveal timers so none fire on a detached view.
        // The lock is lifted so that a reattached tile takes the next update.
        DisposableUtils.dispose(toggleDisposable, updateDisposable, runAnimationDisposable);
        updateLocked = false;

        // Moves each animation to its last frame before cancelling, so both views stop at their
        // end pose.
        animatedIconOff.setProgress(1);
        animatedIconOff.cancelAnimation();
        animatedIconOnAndIdle.setProgress(1);
        animatedIconOnAndIdle.cancelAnimation();
    }

    @Override
    public void onViewAttached() {
        super.onViewAttached();
        isFirstUpdate = true;
    }

    @Override
    protected boolean toggleTileWithResult() {

        // A tap while an earlier toggle is still waiting cancels that toggle and the unlock timer,
        // and stops both animations.
        if (DisposableUtils.isEmitting(toggleDisposable)) {
            DisposableUtils.dispose(toggleDisposable, updateDisposable);
            animatedIconOff.cancelAnimation();
            animatedIconOnAndIdle.cancelAnimation();
        }

        toggleDisposable = Single.timer(TOGGLE_RESPONSE_TIME_MS, TimeUnit.MILLISECONDS, Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((i) -> {
                    // Only a successful base toggle restarts device animations, locks updates and
                    // refreshes the icon with delay and animation.
                    boolean isToggled = super.toggleTileWithResult();
                    if (isToggled) {
                        DeviceAnimationController.restart();
                        // For example, a camera is locked for 6000 ms and any other device for
                        // 3000 ms; updateView calls in that time return early.
                        lockUpdate(DeviceUtils.isCameraDevice(device) ? TOGGLE_LOCK_DELAY_FOR_CAMERA_MS : TOGGLE_LOCK_DELAY_MS);
                        boolean isOn = isDeviceOn();
                        updateStateOnOff(isOn, true, true);
                        // Recorded so the updateView run when the lock ends sees no change and
                        // does not animate again, unless the device state moved in the meantime.
                        isDeviceOnInPreviousUpdate = isOn;
                        Log.d(this, "toggleTileWithResult: ", toString(), isOn ? "On" : "Off");
                    }
                }, e -> Log.e(this, "Toggle animation error", e));

        // Returns true as soon as the toggle is scheduled, before it has run, so the caller does
        // not learn whether the base toggle succeeded.
        return true;
    }

    protected void setTitleContainerPadding() {
        // Small tiles take their own bottom padding dimension.
        int bottomPadding =
                deviceTileSizeState.isSmallTile()
                        ? R.dimen.home_grid_small_tile_padding_bottom
                        : R.dimen.home_grid_tile_padding_bottom;
        titleContainer.setPadding(0, 0, 0, AppHolder.getDimensionPixelSize(bottomPadding));
    }

    @Override
    protected void updateView() {
        // Padding is applied even while updates are locked, because it depends only on the tile
        // size.
        setTitleContainerPadding();
        if (updateLocked) {
            return;
        }
        super.updateView();

        Log.d(this, "updateView: " + toString()
                + " ON = " + animatedIconOnAndIdle.getAnimationName()
                + " OFF = " + animatedIconOff.getAnimationName());

        if (lockAnimationAutoUpdate)
            return;

        boolean isDeviceOn = isDeviceOn();

        // isOnOffStateChanged is the first operand, so it runs every time and keeps the stored
        // state current. Example: the first update after attach applies the state without
        // animation, and a later switch from off to on plays it.
        if (isOnOffStateChanged(isDeviceOn) || isFirstUpdate || deviceItem.isForceStateUpdate()) {
            boolean playAnimation = !isFirstUpdate;
            updateStateOnOff(isDeviceOn, playAnimation, false);
        }
        isFirstUpdate = false;
    }

    /**
     * Calling again replaces the earlier unlock timer, so the lock lasts lockTime from the latest
     * call. When the timer fires, updateView runs to catch up with changes that arrived during the
     * lock.
     */
    private void lockUpdate(long lockTime) {
        updateLocked = true;

        DisposableUtils.dispose(updateDisposable);

        updateDisposable = Single.timer(lockTime, TimeUnit.MILLISECONDS, Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((i) -> {
                    updateLocked = false;
                    updateView();
                }, e -> Log.d(this, "Update lock error", e));
    }

    /**
     * Sets the colour and a frozen icon at once. Unless the item forces a state update, after 0
     * ms, or 500 ms when hasDelay is set, it shows the matching animation view, hides the static
     * icon, and either plays the animation or holds its last frame.
     */
    private void updateStateOnOff(boolean isDeviceOn, boolean shouldPlayAnimation, boolean hasDelay) {
        if (lockAnimationAutoUpdate)
            return;

        // Cancels a pending reveal so that an older state cannot overwrite this one.
        DisposableUtils.dispose(runAnimationDisposable);

        setupTileColor(isDeviceOn);
        setupAnimatedIcon(isDeviceOn);

        // Forced updates stop here and leave the views as setIconState arranged them.
        if (deviceItem.isForceStateUpdate())
            return;

        runAnimationDisposable = Single.timer(hasDelay ? ANIMATION_LOADING_DELAY_MS : 0, TimeUnit.MILLISECONDS, Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((i) -> {
                    tileStaticIcon.setVisibility(View.INVISIBLE);
                    if (isDeviceOn) {
                        animatedIconOff.setVisibility(View.INVISIBLE);
                        animatedIconOnAndIdle.setVisibility(View.VISIBLE);
                    } else {
                        animatedIconOnAndIdle.setVisibility(View.INVISIBLE);
                        animatedIconOff.setVisibility(View.VISIBLE);
                    }
                    playOrFreezeOnOffAnimation(!shouldPlayAnimation);
                }, e -> Log.d(this, "Playing animation error", e));
    }

    private void freezeOnOffAnimationState() {
        playOrFreezeOnOffAnimation(true);
    }

    /**
     * Acts on whichever animation view is visible, checking the on/idle view first, and does
     * nothing if neither is visible. Freezing sets progress 1, which is the last frame.
     */
    private synchronized void playOrFreezeOnOffAnimation(boolean isFreeze) {
        if (animatedIconOnAndIdle.getVisibility() == View.VISIBLE) {
            if (isFreeze) {
                animatedIconOnAndIdle.setProgress(1f);
            } else {
                animatedIconOnAndIdle.playAnimation();
            }
        } else if (animatedIconOff.getVisibility() == View.VISIBLE) {
            if (isFreeze) {
                animatedIconOff.setProgress(1f);
            } else {
                animatedIconOff.playAnimation();
            }
        }
    }

    void setupAnimatedIcon(boolean isDeviceOn) {
        if (lockAnimationAutoUpdate)
            return;
        // Off devices are dimmed to 60% opacity.
        iconWrapper.setAlpha(isDeviceOn ? 1.0f : 0.6f);
        setIconState(isDeviceOn ? AnimationIconState.STATE_ON : AnimationIconState.STATE_OFF);
        freezeOnOffAnimationState();
    }

    private boolean isOnOffStateChanged(boolean isDeviceOn) {
        // Stores the new state as a side effect, so each call compares against the previous call.
        boolean stateChanged = isDeviceOnInPreviousUpdate != isDeviceOn;
        isDeviceOnInPreviousUpdate = isDeviceOn;
        return stateChanged;
    }

    void lockAnimationAutoUpdate() {
        lockAnimationAutoUpdate = true;
    }

    /**
     * STATE_STATIC shows only the static icon. STATE_IDLE is taken here only when an idle asset
     * exists; otherwise it goes on to the path lookup below. When the on or off asset is missing,
     * the icon falls back to STATE_STATIC.
     */
    private void setIconState(AnimationIconState newIconState) {
        if (iconState != null && iconState.equals(newIconState)) {
            return;
        }
        if (AnimationIconState.STATE_STATIC.equals(newIconState)) {
            iconState = newIconState;
            animatedIconOnAndIdle.setVisibility(View.INVISIBLE);
            animatedIconOff.setVisibility(View.INVISIBLE);
            tileStaticIcon.setVisibility(View.VISIBLE);
            return;
        } else if (AnimationIconState.STATE_IDLE.equals(newIconState)
                && assignIdleAnimationIfExist()) {   // Means idle animation file exists
            iconState = newIconState;
            tileStaticIcon.setVisibility(View.VISIBLE);
            animatedIconOff.setVisibility(View.INVISIBLE);
            animatedIconOnAndIdle.setVisibility(View.INVISIBLE); // We make it visible when idle is playing
            setAnimation(animatedIconOnAndIdle, idleAnimationPath);
            return;
        }
        // Reached for on and off, and for idle when assignIdleAnimationIfExist found no asset; in
        // that case the same asset check fails below and the icon becomes static.
        String animationPath = getAnimationPath(newIconState);
        Log.d(this, "Device: " + toString(), "path: " + animationPath);
        if (FileUtils.isAssetExists(animationPath)) {
            Log.d(this, "Animation changed successfully to " + animationPath, iconState.name(), newIconState.name());
            iconState = newIconState;
            tileStaticIcon.setVisibility(View.VISIBLE);
            if (AnimationIconState.STATE_ON.equals(newIconState)) {
                animatedIconOff.setVisibility(View.VISIBLE);
                animatedIconOnAndIdle.setVisibility(View.INVISIBLE);
                setAnimation(animatedIconOnAndIdle, animationPath);
            } else {
                animatedIconOnAndIdle.setVisibility(View.VISIBLE);
                animatedIconOff.setVisibility(View.INVISIBLE);
                setAnimation(animatedIconOff, animationPath);
            }
        } else {
            // The recursion ends because STATE_STATIC returns from its own branch.
            setIconState(AnimationIconState.STATE_STATIC);
            Log.e(this, "Animation change error: " + animationPath);
        }
    }

    @Override
    protected void setupTileIcon() {
        // 0 means no icon was found by device icon or group name, so the icon id from
        // getTileIconResId is used instead.
        int iconRes = DeviceIconUtils.getTileIconResIdFromDeviceIconNameOrGroupName(device);
        tileStaticIcon.setImageResource(iconRes != 0 ?
                iconRes :
                getTileIconResId());
    }

    private void setAnimation(ExtendedLottieAnimationView lottieAnimationView, String path) {
        // The animation is loaded only when the view's current animation name differs from this
        // path.
        if (!path.equals(lottieAnimationView.getAnimationName())) {
            lottieAnimationView.setAnimation(path);
        }
    }

    private String getAnimationPath(AnimationIconState state) {
        switch (state) {
            case STATE_ON:
                return AnimatedIconUtils.getIconPathUsingGroupIfPossible(device, AnimatedIconUtils.IconState.On);
            case STATE_OFF:
                return AnimatedIconUtils.getIconPathUsingGroupIfPossible(device, AnimatedIconUtils.IconState.Off);
            case STATE_IDLE:
                return AnimatedIconUtils.getIconPathUsingGroupIfPossible(device, AnimatedIconUtils.IconState.Idle);
            default:
                // STATE_STATIC has no animation and maps to an empty path.
                return "";
        }
    }

    /**
     * Looks up and checks the idle asset only on the first call; later calls reuse the stored path
     * or the empty marker.
     */
    private boolean assignIdleAnimationIfExist() {
        if (idleAnimationPath == null) {
            idleAnimationPath = getAnimationPath(AnimationIconState.STATE_IDLE);
            Log.d(this, "Idle animation: '" + idleAnimationPath + "'");

            if (!FileUtils.isAssetExists(idleAnimationPath)) {
                Log.d(this, "Idle animation doesn't exist: '" + idleAnimationPath + "'");
                idleAnimationPath = "";
            }
        }
        return !idleAnimationPath.isEmpty();
    }

    public boolean examineIfCanPlayIdleAnimationThenPrepare() {
        // True only if an idle asset exists and the device is on; as a side effect it caches the
        // idle path that setIconState later loads.
        return assignIdleAnimationIfExist() && isDeviceOn();
    }

    /**
     * Pauses the on/idle view and switches to the idle state with the static icon showing, then
     * after 500 ms reveals the on/idle view and plays it.
     */
    public void setAndPlayIdleAnimation() {
        DisposableUtils.dispose(runAnimationDisposable);

        animatedIconOnAndIdle.pauseAnimation();
        setIconState(AnimationIconState.STATE_IDLE);

        runAnimationDisposable = Single.timer(ANIMATION_LOADING_DELAY_MS, TimeUnit.MILLISECONDS, Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((i) -> {
                    animatedIconOnAndIdle.setVisibility(View.VISIBLE);
                    tileStaticIcon.setVisibility(View.INVISIBLE);

                    animatedIconOnAndIdle.playAnimation();

                }, e -> Log.d(this, "Playing animation error", e));
    }

    @Override
    public String toString() {
        // The device's complete type, used as the tile's name in the log messages above.
        return DeviceUtils.getCompleteType(device).name();
    }

    enum AnimationIconState {
        STATE_ON,
        STATE_OFF,
        STATE_IDLE,
        STATE_STATIC,
    }
}
