/*
 * Binds one camera to a video surface and its overlay views, keeping three mutually exclusive
 * states: offline, privacy or video. onResume runs createRenderer, which swaps in the subclass
 * surface and, for a ready online camera, asks CameraStreamHelper to start streaming.
 * startStreaming opens a Stream and attaches the SurfaceView's surface once the view is laid out.
 * The surfaceSet flag ties the stream to a surface once, and surfaceDestroyed and destroyPreview
 * clear it. Stream callbacks swap the cached snapshot for live frames and back, while the bindable
 * getters expose state and rounded environment readings.
 */
package com.weldenor.camerastreamlibrary.viewholders;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.databinding.library.baseAdapters.BR;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.weldenor.camerastreamlibrary.helpers.CameraStreamHelper;
import com.weldenor.camerastreamlibrary.interfaces.CameraViewInterface;
import com.weldenor.commonclient.HomeMonitor;
import com.weldenor.commonclient.Stream;
import com.weldenor.commonutilityandroid.R2;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityjava.models.Dimension;

public abstract class BaseCameraViewHolder extends BaseObservable implements Stream.StreamEventCallback, SurfaceHolder.Callback {
    @BindView(R2.id.label)
    protected View label;
    @BindView(R2.id.privacy)
    protected View privacy;
    @BindView(R2.id.offline)
    protected View offline;
    @BindView(R2.id.record_indicator)
    protected View recordIndicator;

    /**
     * Picks which resolution getResolution returns when createSurfaceParams sizes the surface.
     */
    protected boolean lowResolution;

    protected final CameraViewInterface camera;
    protected SurfaceView surfaceView;
    /**
     * True once the current surface has been handed to the stream; it blocks a second set_surface
     * and decides whether surfaceDestroyed must call remove_surface.
     */
    private boolean surfaceSet;

    public CameraViewInterface getCamera() {
        return camera;
    }

    @Bindable
    public boolean isFullscreen() {
        return false;
    }
    @Bindable
    public boolean isGridItem() { return false; }
    @Bindable
    public boolean isBigTile() { return true; }
    @Bindable
    public boolean isSecondMenuPartVisible() { return false; }
    @Bindable
    public boolean isMultipleCameras() { return false; }
    @Bindable
    public boolean isBlocked() { return false; }

    public BaseCameraViewHolder(CameraViewInterface camera, View v) {
        this.camera = camera;
        ButterKnife.bind(this, v);
    }

    /**
     * Pairs with onPause: createRenderer may start a stream, and destroyPreview stops it and
     * detaches the surface.
     */
    public void onResume() {
        createRenderer();
    }

    public void onPause() {
        destroyPreview();
    }

    protected void prepareView() {
        setListeners();
        createSurface();
    }

    /**
     * With no maximum width, which is the default here, the surface fills the width and wraps its
     * height. When a subclass gives a width, the camera resolution is passed to
     * getDimensionFitWidth and that exact size is used. The surface is centered in either case.
     */
    protected FrameLayout.LayoutParams createSurfaceParams() {
        Dimension dim = null;
        Integer maxWidth = getMaxWidth();

        if (maxWidth != null) {
            dim = camera.getResolution(lowResolution).getDimensionFitWidth(maxWidth);
        }

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(dim != null ? dim.getWidth() : RelativeLayout.LayoutParams.MATCH_PARENT, dim != null? dim.getHeight() : RelativeLayout.LayoutParams.WRAP_CONTENT);

        params.gravity = Gravity.CENTER;

        return params;
    }

    protected Integer getMaxWidth() {
        return null;
    }

    /**
     * Order matters here. The subclass swaps in its surface before the overlays are raised above
     * it. For a video view the last image is shown as a placeholder, and the progress indicator
     * stays on until onFirstFrame or onCodecStopped hides it.
     */
    public void createRenderer() {
        changeSurface();
        bringToFront();

        if (isVideoView()) {
            showSnapshot(true);
            if (shouldStartStreaming()) {
                CameraStreamHelper.startStreaming(this);
            }
            setProgressVisible(true);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {

    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // The surface now has a size, so this is one of the two points, with startStreaming, where
        // the stream can be attached; whichever runs second with all conditions met does it.
        setStreamSurface();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Detaches only if this holder attached, then resets the flag and unregisters the callback
        // so a later surface starts fresh.
        try {
            Stream stream = camera.getStream();

            if (stream != null && surfaceSet) {
                stream.remove_surface();
            }

            surfaceSet = false;

            holder.removeCallback(this);
        } catch (Exception e) {
            Log.e(this, "set_surface throwed an exception!!", e);
        }
    }

    private void setStreamSurface() {
        try {
            // Attaching needs all of these: the camera must be streaming, and the view must be
            // attached with nonzero width and height. The flag is set before the call, so later
            // surfaceChanged calls skip it.
            if (!surfaceSet && camera.isStreaming() && surfaceView.getWidth() > 0 && surfaceView.getHeight() > 0 && surfaceView.isAttachedToWindow()) {
                surfaceSet = true;
                camera.getStream().set_surface(surfaceView.getHolder().getSurface(), surfaceView.getWidth(), surfaceView.getHeight(), this);
            }
        } catch (Exception e) {
            Log.e(this, e);
        }
    }

    /**
     * Subclasses can narrow this; by default only a ready camera streams.
     */
    protected boolean shouldStartStreaming() {
        return camera.isReady();
    }

    public void refreshCamera() {
        setView();

        // Non-video states hide progress here because createRenderer starts no stream for them.
        if (!isVideoView()) {
            setProgressVisible(false);
        }

        setRecordIndicatorView();
    }

    protected void setView() {
        // The camera view goes INVISIBLE rather than GONE, so it keeps its layout space, while the
        // offline and privacy overlays collapse.
        getCameraView().setVisibility(isVideoView() ? View.VISIBLE : View.INVISIBLE);
        offline.setVisibility(isOfflineView() ? View.VISIBLE : View.GONE);
        privacy.setVisibility(isPrivacyView() ? View.VISIBLE : View.GONE);

        updateView();
    }

    private void updateView() {
        notifyPropertyChanged(BR.videoView);
        notifyPropertyChanged(BR.offlineView);
    }

    @Bindable
    public boolean isRecording() {
        // Forced motion detection for recording also counts as recording, so the indicator shows
        // in either case.
        return camera.isRecording() || camera.isForceMotionDetectionForRecordVideo();
    }

    protected void setRecordIndicatorView() {
        setRecordIndicatorViewVisibility();
    }

    protected void updateRecordIndicatorView() {
        setRecordIndicatorViewVisibility();
    }

    private void setRecordIndicatorViewVisibility() {
        // The indicator shows only for a video view of a recording camera that is streaming; it is
        // raised each time because onFirstFrame brings the surface forward.
        if (isVideoView() && isRecording() && camera.isStreaming()) {
            Log.d(this, "setRecordIndicatorViewVisibility visible");
            recordIndicator.bringToFront();
            recordIndicator.setVisibility(View.VISIBLE);
        } else {
            Log.d(this, "setRecordIndicatorViewVisibility gone");
            recordIndicator.setVisibility(View.GONE);
        }
    }

    protected boolean isRecordIndicatorVisible() {
        return recordIndicator.getVisibility() == View.VISIBLE;
    }

    protected void setProgressVisible(boolean visible) {

    }

    /**
     * true paints the camera's last image as the view background, bounded by the layout params'
     * width and height when they exist; false clears any existing background.
     */
    private void showSnapshot(boolean visible) {
        if (visible) {
            Bitmap bmp = camera.getLastImage();
            if (bmp != null) {
                BitmapDrawable d = new BitmapDrawable(null, bmp);
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getCameraView().getLayoutParams();
                if (params != null) {
                    d.setBounds(0, 0, params.width, params.height);
                }
                getCameraView().setBackground(d);
            }
        } else {
            if (getCameraView().getBackground() != null) {
                getCameraView().setBackgroundResource(0);
            }
        }
    }

    /**
     * The three state getters split the cases: offline when not online, privacy when online with
     * privacy on, and video when online with privacy off, so exactly one holds for a given camera
     * state.
     */
    @Bindable
    public boolean isOfflineView() {
        return !camera.isOnline();
    }

    public boolean isPrivacyView() {
        return camera.isOnline() && camera.isPrivacyOn();
    }

    @Bindable
    public boolean isVideoView() {
        return camera.isOnline() && !camera.isPrivacyOn();
    }

    /**
     * The helper compares this holder's own camera id, so its start-or-stop decision applies
     * unless local mode is on; the view refreshes either way.
     */
    public void updateCamera(boolean updateStream) {
        if (updateStream) {
            CameraStreamHelper.updateCamera(this, getCameraId());
        }
        refreshCamera();
    }

    /**
     * Clears the flag first so a later surfaceChanged can reattach. stopStreaming does nothing
     * when the camera is not streaming, and the snapshot replaces the stopped video.
     */
    protected void destroyPreview() {
        try {
            surfaceSet = false;

            if (camera != null && camera.getStream() != null) {
                camera.getStream().remove_surface();
            }

            CameraStreamHelper.stopStreaming(this);

            recordIndicator.setVisibility(View.GONE);

            showSnapshot(true);
        } catch (Exception e) {
            Log.e(this, e);
        }
    }

    /**
     * Runs on the UI thread through AppHolder. It hides the snapshot and progress, raises the
     * surface, then raises the overlays and the indicator above it.
     */
    @Override
    public void onFirstFrame() {
        AppHolder.runOnUiThread( () ->{
                showSnapshot(false);
                setProgressVisible(false);
                surfaceView.setVisibility(View.VISIBLE);
                surfaceView.invalidate();
                surfaceView.bringToFront();
                ((View)surfaceView.getParent()).invalidate();
                bringToFront();
                updateRecordIndicatorView();
        });
    }

    @Override
    public void onEveryFrame() {
        // postInvalidate is allowed from any thread, so no UI-thread hop is needed for each frame.
        surfaceView.postInvalidate();
    }

    /**
     * When decoding stops, the last image returns as a placeholder, and progress is hidden only
     * for a video view.
     */
    @Override
    public void onCodecStopped() {
        AppHolder.runOnUiThread(() -> {
            showSnapshot(true);
            if (isVideoView()) {
                setProgressVisible(false);
            }
            surfaceView.invalidate();
        });
    }

    protected abstract void createSurface();

    /**
     * Raises the overlays above the surface. The indicator check uses camera.isRecording directly,
     * unlike isRecording, which also counts forced motion detection.
     */
    public void bringToFront() {
        offline.bringToFront();
        privacy.bringToFront();
        label.bringToFront();
        if (isVideoView() && camera.isRecording() && camera.isStreaming()) {
            recordIndicator.bringToFront();
        }
    }

    public int getCameraId() {
        return camera.getCameraId();
    }

    public String getDeviceId() {
        return camera.getId();
    }

    @Bindable
    public String getCameraName() {
        return camera.getName();
    }

    public boolean isRecordVideoNeedsMotionDetection() {
        return camera.isRecordVideoNeedsMotionDetection();
    }

    protected abstract void changeSurface();

    public void updateEnviroment() {
        notifyPropertyChanged(BR.temperature);
        notifyPropertyChanged(BR.illumination);
        notifyPropertyChanged(BR.humidity);
    }

    /**
     * Rounds to a whole number: 21.6 gives "22", 21.4 gives "21" and null gives "N/A".
     */
    private String prepareEnviromentValue(Float value) {
        return value != null ? String.valueOf(Math.round(value)) : "N/A";
    }

    @Bindable
    public String getTemperature() {
        return prepareEnviromentValue(camera.getTemperature());
    }

    @Bindable
    public String getIllumination() {
        return prepareEnviromentValue(camera.getIllumination());
    }

    @Bindable
    public String getHumidity() {
        return prepareEnviromentValue(camera.getHumidity());
    }

    @Bindable
    public abstract boolean isPrivacyTurnOffEnabled();

    @Bindable
    public abstract boolean isPrivacyTurnOnEnabled();

    protected abstract void setListeners();
    protected abstract View getCameraView();

    /**
     * Opens a new Stream from the HomeMonitor singleton, starts it and marks the camera streaming
     * before trying to attach, since setStreamSurface requires isStreaming. The surface callback
     * keeps later size changes and destruction in step. Any exception is logged, and steps already
     * done stay in place.
     */
    public void startStreaming() {
        try {
            int id = camera.getCameraId();

            Log.d(this, "Video remote streaming " + id);

            camera.setStream(HomeMonitor.getInstance().stream(id));
            camera.getStream().start();
            camera.setStreaming(true);

            surfaceView.getHolder().addCallback(this);

            setStreamSurface();
        } catch (Exception e) {
            Log.e(this, e);
        }
    }
}
