/*
 * Shows video playback on top of a base media player view, adding a volume bar, a control bar, a
 * seek bar and a SurfaceView for the picture. Widgets are bound by ButterKnife, and the
 * SurfaceView's holder is connected to the presenter's surface callback so the presenter can start
 * playback once a surface exists. Orientation changes switch between two layouts. In portrait the
 * video sits under the volume bar and above the controls, with transparent bars. In landscape the
 * video fills the view and the bars overlay it with a semi-transparent background. An error state
 * hides the video, locks the portrait layout and disables full screen.
 */
package com.dorvovex.internetbox.views;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.presenter.PreviewPresenter;
import com.dorvovex.internetbox.presenter.SimpleMediaPlayerPresenter;
import com.dorvovex.internetbox.presenter.VideoPlayerPresenter;
import com.weldenor.commonutilityandroid.log.Log;

public class VideoPlayerView extends SimpleMediaPlayerView implements VideoPlayerPresenter.VideoPlayerUI {

    @BindView(R.id.volumeView)
    protected View volumeView;
    @BindView(R.id.volumeLevel)
    protected View volumeBarView;
    @BindView(R.id.minVolume)
    protected View minVolumeView;
    @BindView(R.id.maxVolume)
    protected View maxVolumeView;
    @BindView(R.id.mutedVolume)
    protected View mutedVolumeView;
    @BindView(R.id.controlsView)
    protected View controlsView;
    @BindView(R.id.videoView)
    protected View videoView;
    @BindView(R.id.videoContainer)
    protected ResizingVideoContainer videoContainer;
    @BindView(R.id.video)
    protected SurfaceView video;
    @BindView(R.id.unsupportedVideoView)
    protected ImageView unsupportedVideoView;

    /**
     * controlsPadding and semitransparentColor are loaded from resources in onFinishInflate.
     * transparentColor is set to 0 by every constructor, which as an ARGB colour int is fully
     * transparent.
     */
    protected int controlsPadding, semitransparentColor, transparentColor;


    public VideoPlayerView(Context context) {
        super(context);
        transparentColor = 0;
    }

    public VideoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        transparentColor = 0;
    }

    public VideoPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        transparentColor = 0;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // A tap anywhere on the video area goes to the inherited handleTap.
        videoView.setOnClickListener(v -> handleTap());

        // Ids of the three bars treated as controls: volume, playback controls and seek bar.
        controls = new int[]{
                R.id.volumeView,
                R.id.controlsView,
                R.id.seekbarView
        };

        // The dimension comes back as a float in pixels and is truncated to an int.
        controlsPadding = (int) getResources().getDimension(R.dimen.videoplayer_controls_padding);
        semitransparentColor = getResources().getColor(R.color.grey_semitransparent);

        // Called last, so the controls ids, padding and colour above are already set when the
        // player layout is applied.
        setPlayerView();
    }

    @Override
    public void initMediaPlayerView() {
        super.initMediaPlayerView();

        SurfaceHolder surfaceHolder = getSurfaceHolder();

        // The presenter receives the surface lifecycle events of the SurfaceView's holder.
        surfaceHolder.addCallback(((SimpleMediaPlayerPresenter) presenter).getSurfaceHolderCallback());

        // Adding a callback does not report a surface that already exists. If the surface is
        // already valid, the presenter is asked to start playback directly instead.
        Surface surface = surfaceHolder.getSurface();
        if (surface != null && surface.isValid()) {
            Log.d("MediaPlayerService", "Surface already created");
            ((SimpleMediaPlayerPresenter) presenter).startPlayerIfNeeded();
        }
    }

    @Override
    public void setup(Bundle arguments) {
        super.setup(arguments);

        // This is reset again in setPlayerView, which derives it from splitView.
        fullScreenDisabled = false;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.view_video_player;
    }

    @Override
    protected PreviewPresenter createPresenter() {
        return new VideoPlayerPresenter();
    }

    @Override
    public void setPlayerView() {
        // Full screen is allowed only in split view; otherwise it is disabled.
        fullScreenDisabled = !splitView;

        // Restores everything that setErrorView hides or recolours, so normal playback can resume
        // after an error.
        volumeView.setVisibility(View.VISIBLE);
        videoContainer.setBackgroundColor(Color.BLACK);
        video.setVisibility(View.VISIBLE);
        currentDurationLabel.setVisibility(View.VISIBLE);
        remainingDurationLabel.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);

        unsupportedVideoView.setVisibility(View.GONE);

        super.setPlayerView();
    }

    @Override
    protected void setViewPortrait() {
        // In portrait the title is hidden only while in full screen.
        titleLabel.setVisibility(fullScreen ? GONE : VISIBLE);

        RelativeLayout.LayoutParams videoLayoutParams = (RelativeLayout.LayoutParams) videoView.getLayoutParams();
        // Anchors the video above the control bar, so the controls sit below the picture rather
        // than over it.
        videoLayoutParams.addRule(RelativeLayout.ABOVE, controlsView.getId());
        // The top margin equals the volume bar height, which leaves room for the volume bar above
        // the video. It is 0 in full screen.
        videoLayoutParams.topMargin = fullScreen ? 0 : (int) getResources().getDimension(R.dimen.videoplayer_volume_height);

        RelativeLayout.LayoutParams volumeLayoutParams = (RelativeLayout.LayoutParams) volumeView.getLayoutParams();
        volumeLayoutParams.height = (int) getResources().getDimension(R.dimen.videoplayer_volume_height);
        // The bars sit outside the picture in portrait, so their backgrounds are transparent.
        volumeView.setBackgroundColor(transparentColor);

        controlsView.setPadding(0, controlsPadding, 0, controlsPadding);
        controlsView.setBackgroundColor(transparentColor);

        RelativeLayout.LayoutParams seekBarLayoutParams = (RelativeLayout.LayoutParams) seekbarView.getLayoutParams();
        seekBarLayoutParams.height = (int) getResources().getDimension(R.dimen.videoplayer_seekbar_height);
        seekbarView.setBackgroundColor(transparentColor);
    }

    @Override
    protected void setViewLandscape() {
        titleLabel.setVisibility(View.GONE);

        RelativeLayout.LayoutParams videoLayoutParams = (RelativeLayout.LayoutParams) videoView.getLayoutParams();
        // A rule value of 0 clears the ABOVE anchor. The video can then take the full height, and
        // the bars overlay it, which is why they get a semi-transparent background.
        videoLayoutParams.addRule(RelativeLayout.ABOVE, 0);
        videoLayoutParams.topMargin = 0;

        RelativeLayout.LayoutParams volumeLayoutParams = (RelativeLayout.LayoutParams) volumeView.getLayoutParams();
        volumeLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        volumeView.setBackgroundColor(semitransparentColor);

        controlsView.setPadding(0, 0, 0, 0);
        controlsView.setBackgroundColor(semitransparentColor);

        RelativeLayout.LayoutParams seekBarLayoutParams = (RelativeLayout.LayoutParams) seekbarView.getLayoutParams();
        seekBarLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        seekbarView.setBackgroundColor(semitransparentColor);

        // Starts the inherited full-screen timer each time the landscape layout is applied.
        startFullScreenTimer();
    }

    @Override
    public void setErrorView(boolean isUnsupportedError) {
        // Set before turnOffFullScreen, so turnOnFullScreen skips its layout changes while the
        // error is shown.
        fullScreenDisabled = true;

        turnOffFullScreen();
        // The error layout is always portrait. onOrientationChange skips both layouts while
        // isUnsupportedError holds, so this layout stays in place.
        setViewPortrait();

        videoContainer.setBackgroundColor(transparentColor);
        // INVISIBLE keeps the volume bar's space in the layout, unlike the GONE used for the other
        // items.
        volumeView.setVisibility(View.INVISIBLE);
        video.setVisibility(View.GONE);
        currentDurationLabel.setVisibility(View.GONE);
        remainingDurationLabel.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        unsupportedVideoView.setVisibility(View.VISIBLE);

        super.setErrorView(isUnsupportedError);
    }

    @Override
    protected void turnOnFullScreen() {
        super.turnOnFullScreen();
        // The super call always runs, but the title and margin are changed only when full screen
        // is permitted.
        if (!fullScreenDisabled) {
            if (titleLabel != null) {
                titleLabel.setVisibility(GONE);
            }
            // In landscape the top margin is already 0 from setViewLandscape.
            if (!isLandscape()) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) videoView.getLayoutParams();
                layoutParams.topMargin = 0;
            }
        }
    }

    @Override
    public void turnOffFullScreen() {
        super.turnOffFullScreen();
        if (isLandscape()) {
            // In landscape the title is hidden again, except during an error, where its visibility
            // is left unchanged.
            if (titleLabel != null && !isUnsupportedError()) {
                titleLabel.setVisibility(GONE);
            }
        } else {
            if (titleLabel != null) {
                titleLabel.setVisibility(VISIBLE);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) videoView.getLayoutParams();
                // Restores the volume-bar gap above the video. It is applied only when titleLabel
                // exists.
                layoutParams.topMargin = (int) getResources().getDimension(R.dimen.videoplayer_volume_height);
            }
        }
    }

    @Override
    public void setMuted(boolean isMuted) {
        // When muted, a single muted icon replaces the min, max and level indicators. When not
        // muted, the reverse applies.
        if (isMuted) {
            minVolumeView.setVisibility(GONE);
            maxVolumeView.setVisibility(GONE);
            volumeBarView.setVisibility(GONE);
            mutedVolumeView.setVisibility(VISIBLE);
        } else {
            minVolumeView.setVisibility(VISIBLE);
            maxVolumeView.setVisibility(VISIBLE);
            volumeBarView.setVisibility(VISIBLE);
            mutedVolumeView.setVisibility(GONE);
        }
    }

    @Override
    public void refreshVideoView() {
        videoContainer.refreshVideoView();
    }

    /**
     * Delegates to the presenter, cast to SimpleMediaPlayerPresenter as elsewhere in this view.
     */
    public void pause() {
        ((SimpleMediaPlayerPresenter) presenter).pause();
    }

    @Override
    public SurfaceHolder getSurfaceHolder() {
        return video.getHolder();
    }

    @Override
    public void onOrientationChange(Configuration newConfig) {
        super.onOrientationChange(newConfig);

        // Landscape always hides the action bar. Portrait shows it only outside full screen. The
        // orientation layout is reapplied only when there is no error, so the error layout is
        // kept.
        if (isLandscape()) {
            hideActionBar();
            if (!isUnsupportedError()) {
                setViewLandscape();
            }
        } else {
            if (!fullScreen) {
                showActionBar();
            }
            if (!isUnsupportedError()) {
                setViewPortrait();
            }
        }
    }

    @Override
    public SurfaceView getVideoView() {
        return video;
    }
}
