/*
 * Drives one camera tile in a grid. It extends the menu holder with tile overlays, an optional
 * swipeable frame and a two-part menu, and asks the CameraTileViewHolderInterface listener for
 * tile size, fullscreen and whether the tile is enabled. The constructor picks low resolution when
 * the tile is not big, builds a MenuAnimation that moves the label to the top side and the menu
 * wrapper to the bottom side, and then calls init to prepare views and refresh the camera. Swipe
 * permission is checked again on setView and block. bringToFront restacks the overlays so they
 * stay above the inherited views.
 */
package com.weldenor.camerastreamlibrary.viewholders;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.library.baseAdapters.BR;

import butterknife.BindView;

import com.weldenor.camerastreamlibrary.R2;
import com.weldenor.camerastreamlibrary.interfaces.CameraViewInterface;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.view.MenuAnimation;
import com.weldenor.commonutilityandroid.view.SwipeableFrameLayout;

public class CameraTileViewHolder extends CameraWithMenuViewHolder {

    @BindView(R2.id.settings_overlay)
    protected View settingsOverlay;
    @BindView(R2.id.disabled_overlay)
    protected View disabledOverlay;
    @BindView(R2.id.upgrade_view)
    protected View firmwareUpgradeView;
    @BindView(R2.id.layout)
    protected View layout;
    @Nullable
    @BindView(R2.id.layout_to_swipe)
    protected RelativeLayout layoutToSwipe;
    /**
     * Kept with the narrower type so tile-only callbacks (size, fullscreen, enabled) can be
     * reached without casting the superclass listener.
     */
    private CameraTileViewHolderInterface listener;

    public interface CameraTileViewHolderInterface extends CameraWithMenuViewHolderClientInterface {
        boolean isBigTile();

        void turnOnCameraFullscreen();

        boolean isEnabled();
    }

    /**
     * Which half of the menu is shown; onMenuMoreClick flips it, and data binding reads it as
     * BR.secondMenuPartVisible.
     */
    private boolean secondMenuPartVisible;

    public CameraTileViewHolder(CameraViewInterface camera, View view, CameraTileViewHolderInterface listener) {
        super(camera, view, listener);
        this.listener = listener;

        // Runs after super has stored the listener, because isBigTile reads it. menuAnimation and
        // showMenuFirstTime must be set before init, since init prepares the menu through
        // setMenuVisibility, which starts menuAnimation and may schedule the first-display
        // auto-hide.
        lowResolution = !isBigTile();
        menuAnimation = new MenuAnimation(frameLayout, new View[]{label, menuImageWrapper}, new MenuAnimation.Side[]{MenuAnimation.Side.TOP, MenuAnimation.Side.BOTTOM});
        showMenuFirstTime = true;
        init();
    }

    @Override
    public boolean isSecondMenuPartVisible() {
        return secondMenuPartVisible;
    }

    @Override
    protected void setView() {
        super.setView();
        updateSwipeEnabled();
    }

    @Override
    protected void setListeners() {
        // click handling comes from the @OnClick bindings
    }

    @Override
    @Bindable
    public boolean isBigTile() {
        return listener.isBigTile();
    }

    /**
     * Only notifies data binding; the new value is read from the listener on the next isBigTile
     * call.
     */
    public void setCameraTileSize() {
        notifyPropertyChanged(BR.bigTile);
    }

    /**
     * After a resize, closes the menu without animation, resets the swipe container width and
     * restacks the views.
     */
    public void refreshOnResize() {
        hideMenu();
        resetSwipe();
        bringToFront();
    }

    @Override
    public void block() {
        super.block();
        updateSwipeEnabled();
    }

    /**
     * Gives the privacy and offline views an explicit height, then requests layout so the new
     * height takes effect.
     */
    public void setIdleViewsMinHeight(int height) {
        privacy.getLayoutParams().height = height;
        offline.getLayoutParams().height = height;
        privacy.requestLayout();
        offline.requestLayout();
    }

    @Override
    protected void setMenuVisibility(boolean newVisibility, boolean withAnimation) {
        if (canChangeMenuVisibility(newVisibility)) {
            // A request to show can still leave menuVisible false, because the menu opens only on
            // a video view. The live label follows the request, while the animation follows the
            // resulting state.
            menuVisible = newVisibility && isVideoView();
            Log.d(this, "menu onClick " + menuVisible);
            setLiveLabelBlinking(newVisibility);
            menuAnimation.start(withAnimation, menuVisible);
            if (newVisibility) {
                bringToFront();
            }
        }
    }

    @Override
    public void bringToFront() {
        // Order matters: the root layout first, then the inherited views, then the settings,
        // disabled and upgrade overlays, and last the optional swipe layout. The overlays
        // therefore end above the menu and labels.
        layout.bringToFront();
        super.bringToFront();
        settingsOverlay.bringToFront();
        disabledOverlay.bringToFront();
        firmwareUpgradeView.bringToFront();
        if (layoutToSwipe != null) {
            layoutToSwipe.bringToFront();
        }
    }

    private boolean isSwipeEnabled() {
        // Swipe needs all of these: the tile is not blocked, the camera is online, privacy is off
        // or can be switched both ways, the settings overlay is GONE, and the listener reports
        // enabled. For example, a camera with privacy on where only turning privacy on is allowed
        // gives false.
        return !blocked
                && camera.isOnline()
                && (!camera.isPrivacyOn() || (isPrivacyTurnOnEnabled() && isPrivacyTurnOffEnabled()))
                && settingsOverlay.getVisibility() == View.GONE
                && listener.isEnabled();
    }

    @Override
    protected boolean isSwipeVisible() {
        SwipeableFrameLayout layout = getSwipeLayout();
        return layout != null && layout.isSwipeVisible();
    }

    public void updateSwipeEnabled() {
        SwipeableFrameLayout layout = getSwipeLayout();
        if (layout != null) {
            layout.setSwipeEnabled(isSwipeEnabled());
        }
    }

    public void resetSwipe() {
        SwipeableFrameLayout layout = getSwipeLayout();
        if (layout != null) {
            layout.resetContainerWidth();
        }
    }

    public SwipeableFrameLayout getSwipeLayout() {
        // Returns null when the bound frame is a plain FrameLayout. Each swipe helper here checks
        // for null and then does nothing.
        if (frameLayout instanceof SwipeableFrameLayout) {
            return (SwipeableFrameLayout) frameLayout;
        }
        return null;
    }

    @Override
    public void onLayoutClick() {
        // A blocked tile ignores taps, so the menu that block hid cannot be reopened by tapping.
        if (!blocked) {
            super.onLayoutClick();
        }
    }

    public void setSecondMenuPartVisible(boolean secondMenuPartVisible) {
        this.secondMenuPartVisible = secondMenuPartVisible;
        notifyPropertyChanged(BR.secondMenuPartVisible);
    }

    @Override
    public void onMenuMoreClick(View view) {
        // Switches between the two menu halves for either bound more button, replacing the empty
        // handler in the superclass.
        setSecondMenuPartVisible(!secondMenuPartVisible);
    }

    @Override
    protected void changeSize() {
        // The tile does not resize itself; it asks the listener to show this camera fullscreen.
        listener.turnOnCameraFullscreen();
    }
}
