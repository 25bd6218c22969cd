/*
 * Presents one camera as a tile. The constructor sizes the root to a 16:9 video area plus a fixed
 * menu strip, then builds a CameraTileViewHolder over the same root and hands it to the data
 * binding and its child bindings. Most public methods pass straight through to that view holder,
 * so they need the constructor to have finished. The holder calls back into this tile through
 * CameraTileViewHolderInterface for fullscreen, talk/listen and privacy notices; these go to the
 * app-wide controller, to the dialog API or to the activity kept by QbeeDeviceTile.
 */
package com.dorvovex.internetbox.views.tiles;

import android.view.ViewGroup;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.BaseActivity;
import com.dorvovex.internetbox.databinding.CameraTileBinding;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.utils.MobileUtils;
import com.weldenor.camerastreamlibrary.interfaces.CameraViewInterface;
import com.weldenor.camerastreamlibrary.viewholders.CameraTileViewHolder;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.tiles.TileSize;
import com.weldenor.commonutilityandroid.view.SwipeableFrameLayout;
import com.weldenor.redisconnectionlibrary.models.devices.CommonCamera;

public class CameraTile extends QbeeDeviceTile implements CameraTileViewHolder.CameraTileViewHolderInterface {

    private CommonCamera camera;
    private CameraTileViewHolder viewHolder;

    public CameraTile(CameraTileBinding binding, TileContent tileContent, TileSize size, TileOnClickListenerInterface listener, boolean isSettingsOn,
                      CommonCamera camera) {
        // The camera id, turned into a string, becomes the tile id, which CustomTile also stores
        // as the root view's tag.
        super(binding.getRoot(), tileContent, size, listener, isSettingsOn, String.valueOf(camera.getCameraId()));
        this.camera = camera;
        // adjustHeight needs rootView, which the super constructor sets; setBindVariables then
        // creates viewHolder, which every delegating method below relies on.
        adjustHeight();
        setBindVariables(binding);
    }

    protected void adjustHeight() {
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width with a wrapped height, and the
        // minimum height below sets the floor.
        rootView.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));

        // 16:9 video area
        int videoHeight = Math.round(MobileUtils.getScreenWidth() / 1.7777778F);
        // For a 720-pixel-wide screen the video area is Math.round(720 / 1.7777778F) = 405 pixels;
        // the minimum height adds camera_static_menu_height to that, truncated to int.
        int cameraHeight = (int) (videoHeight + AppHolder.getDimension(R.dimen.camera_static_menu_height));

        rootView.setMinimumHeight(cameraHeight);
        ((ViewGroup) rootView).getChildAt(0).getLayoutParams().height = videoHeight;
    }

    public void adjustIdleViewsHeight() {
        // The idle views get the screen height minus the margin, the action bar, its separator,
        // the last-recordings strip and the settings button; the int cast drops any fraction.
        int height = (int) (MobileUtils.getScreenHeight()
                - AppHolder.getDimension(R.dimen.standard_view_margin)
                - AppHolder.getDimension(R.dimen.action_bar_height)
                - AppHolder.getDimension(R.dimen.action_bar_separator_height)
                - AppHolder.getDimension(R.dimen.last_recordings_height)
                - AppHolder.getDimension(R.dimen.settings_button_height)
        );
        viewHolder.setIdleViewsMinHeight(height);
    }

    public void restrictHeight() {
        // Pins the height to the minimum set by adjustHeight, so the tile no longer grows to wrap
        // its content; this must come after adjustHeight has run.
        rootView.getLayoutParams().height = rootView.getMinimumHeight();
    }

    private void setBindVariables(CameraTileBinding binding) {
        viewHolder = new CameraTileViewHolder(camera, rootView, this);

        // Each included layout gets the same view holder, and notifyChange then makes the binding
        // re-read all its variables.
        binding.setViewHolder(viewHolder);
        binding.label.setViewHolder(viewHolder);
        binding.menuImageWrapper.setViewHolder(viewHolder);
        binding.offline.setViewHolder(viewHolder);
        binding.privacy.setViewHolder(viewHolder);
        binding.recordIndicator.setViewHolder(viewHolder);
        binding.notifyChange();
    }

    public void updateCamera(boolean forceStreamUpdate) {
        viewHolder.updateCamera(forceStreamUpdate);
    }

    public void refreshCamera() {
        viewHolder.refreshCamera();
    }

    public void updateEnvironment() {
        viewHolder.updateEnviroment();
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    public void onResume() {
        viewHolder.onResume();
    }

    public void onPause() {
        viewHolder.onPause();
    }

    public int getCameraId() {
        return camera.getCameraId();
    }

    @Override
    public void setSwipeEnabled(boolean isEnabled) {
        // Swiping stays off while the view holder reports itself blocked, whatever the caller asks
        // for.
        isEnabled = isEnabled && !viewHolder.isBlocked();
        super.setSwipeEnabled(isEnabled);
    }

    @Override
    public SwipeableFrameLayout getSwipeLayout() {
        return null;
    }

    @Override
    public void openSettings() {
    }

    @Override
    public void turnOnCameraFullscreen() {
        IBAppHolder.getQBeeController().openCameraFullScreen(camera);
    }

    @Override
    public void cameraTalkListenWithCheck(CameraViewInterface cameraViewInterface, boolean isNeedToGoToFullScreen) {
        // The activity is held weakly and may already be gone; in that case the request is dropped
        // without a notice.
        BaseActivity currentActivity = getActivity();
        if (currentActivity != null) {
            currentActivity.cameraTalkListenWithCheck(cameraViewInterface, isNeedToGoToFullScreen);
        }
    }

    @Override
    public void showPrivacyChangeDisabledWarning() {
        IBAppHolder.getDialogAPI().showPrivacyDisabledOnlyPhisicallyNotice();
    }

    public CommonCamera getCamera() {
        return camera;
    }

    @Override
    public void setSize(TileSize size) {
        // The size is stored on the tile before the view holder is asked to resize.
        this.size = size;
        viewHolder.setCameraTileSize();
    }

    public CameraTileViewHolder getViewHolder() {
        return viewHolder;
    }
}
