/*
 * Full-screen variant of the menu view holder. It sizes the surface to the display width, adds
 * optional previous and next buttons and a privacy button, and forwards navigation, the switch to
 * the grid and size changes to its client interface. The constructor builds the menu animation,
 * marks the menu visible and only then calls init, so the animation exists before init runs.
 */
package com.weldenor.camerastreamlibrary.viewholders;

import android.view.View;

import androidx.databinding.Bindable;

import butterknife.BindView;

import com.weldenor.camerastreamlibrary.interfaces.CameraViewInterface;
import com.weldenor.commonutilityandroid.R2;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.view.MenuAnimation;

public class CameraFullscreenViewHolder extends CameraWithMenuViewHolder {
    @BindView(R2.id.privacy_button)
    protected View privacyButton;
    @BindView(R2.id.grid_image)
    protected View gridView;
    @BindView(R2.id.action_prev)
    protected View prevView;
    @BindView(R2.id.action_next)
    protected View nextView;

    /**
     * The same object that was passed to super, kept with the full-screen interface type for its
     * extra methods.
     */
    private CameraFullscreenViewHolderClientInterface listener;

    public CameraFullscreenViewHolder(CameraViewInterface camera, View view,
                                      CameraFullscreenViewHolderClientInterface listener) {
        super(camera, view, listener);

        this.listener = listener;

        // Previous and next are optional views, so both must exist before they join the animation;
        // label slides from the top and the others from the bottom.
        if (prevView != null && nextView != null) {
            menuAnimation = new MenuAnimation(frameLayout,
                    new View[]{label, menuImageWrapper, prevView, nextView},
                    new MenuAnimation.Side[]{MenuAnimation.Side.TOP, MenuAnimation.Side.BOTTOM, MenuAnimation.Side.BOTTOM, MenuAnimation.Side.BOTTOM});
        } else {
            menuAnimation = new MenuAnimation(frameLayout,
                    new View[]{label, menuImageWrapper},
                    new MenuAnimation.Side[]{MenuAnimation.Side.TOP, MenuAnimation.Side.BOTTOM});
        }

        menuVisible = true;

        init();
    }

    @Override
    public void nextCamera(View v) {
        listener.changeCamera(camera, true);
    }

    @Override
    public void prevCamera(View v) {
        listener.changeCamera(camera, false);
    }

    @Override
    public void switchToGridView(View v) {
        listener.startCameraGridView();
    }

    @Override
    protected Integer getMaxWidth() {
        // Display width makes createSurfaceParams fit the camera resolution to the screen instead
        // of matching the parent.
        return AppHolder.getDisplayMetrics().widthPixels;
    }

    @Override
    public void bringToFront() {
        super.bringToFront();

        if (prevView != null) {
            prevView.bringToFront();
        }
        if (nextView != null) {
            nextView.bringToFront();
        }
        // The privacy button is raised only when turning privacy off is enabled.
        if (isPrivacyTurnOffEnabled()) {
            privacyButton.bringToFront();
        }
    }

    @Override
    protected void setView() {
        super.setView();

        // The privacy button appears only in the privacy state, and only when turning privacy off
        // is enabled; otherwise its visibility is left unchanged.
        if (isPrivacyTurnOffEnabled()) {
            privacyButton.setVisibility(isPrivacyView() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected void setListeners() {
    }

    @Override
    @Bindable
    public boolean isFullscreen() { return true; }

    @Override
    public boolean isMultipleCameras() {
        return listener.isMultipleCameras();
    }

    @Override
    protected void setMenuVisibility(boolean set, boolean animation) {
        // canChangeMenuVisibility decides whether anything changes. The animation gets the menu
        // flag only for a video view and the navigation flag only with multiple cameras.
        if (canChangeMenuVisibility(set)) {
            menuVisible = set;

            boolean menu = isVideoView();
            boolean nav = listener.isMultipleCameras();

            setLiveLabelBlinking(set);

            menuAnimation.start(animation, menuVisible, menu, nav);

            Log.d(this, "visible " + menuVisible + " menu " + menu + " nav " + nav + " anim " + animation);
        }
    }

    @Override
    protected void changeSize() {
        // Leaving full screen is delegated to the client.
        listener.turnOffCameraFullscreen();
    }

    @Override
    protected boolean isSwipeVisible() {
        return false;
    }

    /**
     * Client callbacks; for changeCamera, next true moves forward and false moves back.
     */
    public interface CameraFullscreenViewHolderClientInterface extends CameraWithMenuViewHolderClientInterface {
        boolean isMultipleCameras();
        void startCameraGridView();
        void turnOffCameraFullscreen();
        void changeCamera(CameraViewInterface camera, boolean next);
    }

}
