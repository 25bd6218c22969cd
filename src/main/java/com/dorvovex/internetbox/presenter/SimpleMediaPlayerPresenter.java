/*
 * Base presenter for media playback: it forwards player controls from the screen to a shared
 * MediaPlayerService and relays the service's callbacks back to a SimpleMediaPlayerUI. setup reads
 * the bundle flags and calls init if the service already exists; otherwise prepare starts the
 * service, and the ready broadcast later runs init, or resumeMediaPlayerService once initialized
 * is set. init either adopts the service's existing playlist or builds a new one from the app's
 * loaded entries, filtered by isCorrectMediaType. startDownload pauses playback and records
 * whether it should resume when the download alert is clicked or a canceled download fails.
 */
package com.dorvovex.internetbox.presenter;

import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.SeekBar;

import com.dorvovex.internetbox.activities.interfaces.MediaPlayerServiceUI;
import com.dorvovex.internetbox.model.DirEntry;
import com.dorvovex.internetbox.services.MediaPlayerService;
import com.dorvovex.internetbox.services.MediaPlayerServiceConnector;
import com.dorvovex.internetbox.utils.MobileUtils;
import com.weldenor.commonutilityandroid.log.Log;

import java.util.List;

public abstract class SimpleMediaPlayerPresenter extends PreviewPresenter implements SeekBar.OnSeekBarChangeListener, MediaPlayerServiceUI {
    /**
     * Set from MediaPlayerServiceConnector in setup, prepare and the ready broadcast, and cleared
     * by stopMediaPlayerService; the click and seek handlers do nothing while it is null.
     */
    protected MediaPlayerService mediaPlayerService;
    /**
     * fromService is true when the screen shows a playlist the service already holds; shuffle is
     * read from the bundle only when fromService is false.
     */
    protected boolean fromService,
            shuffle;
    /**
     * resumeAfterDownload is true when a track was playing as a download began; playStopped is
     * passed to the service on resume; initialized is set at the end of init, so a later ready
     * broadcast resumes instead of initializing again.
     */
    private boolean resumeAfterDownload,
            playStopped,
            initialized;

    public void onDownloadAlertClick() {
        // Only a track that startDownload paused is restarted, so a track that was already stopped
        // stays stopped.
        if (resumeAfterDownload)
            onPlayClick();
    }

    public interface SimpleMediaPlayerUI extends PreviewUI {
        int getMediaPlayerProgress();

        void initMediaPlayerView();

        void setPlayerView();

        void setPlayPauseControl(boolean isPlaying);

        void setDownloadProgress(int progress);

        void updateUI();

        void updateProgress(int duration, int current, int bufferTime);

        void onProgressivePlaybackError();

        boolean isUnsupportedError();

        void setErrorView(boolean isUnsupportedFormat);

        void showAudioNotSupportedDialog(String path, String mime);

        boolean isReady();

        void showAlertDialog(Integer resId);

        void enableShuffleButton(boolean enable, boolean animate);

        void hideProgressDialog();

        void setVolume(int volume);
    }

    @Override
    public void onDownloadFailed() {
        // downloadCanceled comes from the parent; playback restarts only if the download was
        // canceled and had paused a playing track.
        if (downloadCanceled && resumeAfterDownload)
            onPlayClick();
        super.onDownloadFailed();
    }

    public void onPlayClick() {
        if (mediaPlayerService != null)
            mediaPlayerService.onPlayClick();
    }

    public void onNextClick() {
        if (mediaPlayerService != null)
            mediaPlayerService.onNextClick();
    }

    public void onPrevClick() {
        if (mediaPlayerService != null)
            mediaPlayerService.onPrevClick();
    }

    public void onForwardClick() {
        if (mediaPlayerService != null)
            mediaPlayerService.forward();
    }

    public void onBackwardClick() {
        if (mediaPlayerService != null)
            mediaPlayerService.backward();
    }

    public void onVolumeChange(int volume) {
        if (mediaPlayerService != null)
            mediaPlayerService.setVolume(volume);
    }

    public int getMaxVolume() {
        // Unlike the click handlers this has no null check, so callers must only use it once
        // mediaPlayerService is set; the same holds for getVolume, isShuffle, setShuffle and
        // setRepeat.
        return mediaPlayerService.getMaxVolume();
    }

    public int getVolume() {
        return mediaPlayerService.getVolume();
    }

    @Override
    public void setVolume(int volume) {
        ((SimpleMediaPlayerUI) ui).setVolume(volume);
    }

    public String getCurrentLabel() {
        DirEntry entry = getCurrent();
        // Falls back to the entry name when it has no label; returns null when there is no current
        // entry.
        if (entry != null)
            return entry.getLabel() != null ? entry.getLabel() : entry.getName();
        else
            return null;
    }

    public void onPlayMutedClick() {
        if (mediaPlayerService != null) {
            // Mute is set before start so the track begins silent; a track that is already playing
            // is only muted.
            mediaPlayerService.setMute(true);
            if (!mediaPlayerService.isPlaying())
                mediaPlayerService.start();
        }
    }

    public boolean isShuffle() {
        return mediaPlayerService.isShuffle();
    }

    public void setShuffle(boolean shuffle) {
        mediaPlayerService.setShuffle(shuffle);
    }

    public void pause() {
        if (mediaPlayerService != null)
            mediaPlayerService.pause();
    }

    @Override
    public void resume() {
        if (mediaPlayerService != null)
            mediaPlayerService.setMediaPlayerUI(this);
    }

    @Override
    public void stop() {
        if (mediaPlayerService != null)
            if (!mediaPlayerService.isPlaying())
                stopMediaPlayerService();
    }

    public SurfaceHolder.Callback getSurfaceHolderCallback() {
        return mediaPlayerService;
    }

    public void startPlayerIfNeeded() {
        if (mediaPlayerService != null)
            mediaPlayerService.startPlayerIfNeeded();
    }

    @Override
    protected boolean initializeMediaList() {
        // Here currentIndex points into the app's full entry list; an out-of-range index returns
        // false without adding anything.
        final List<DirEntry> allLoadedFiles = app.getEntries();
        if (currentIndex >= 0 && currentIndex < allLoadedFiles.size()) {
            for (DirEntry entry : allLoadedFiles) {
                // In DLNA mode every type passes; non-files and entries still uploading are always
                // skipped. For example, in a video player, entries [folder, a.mp4, b.txt, c.mp4]
                // with currentIndex 3 give media [a.mp4, c.mp4].
                if ((isDLNA || isCorrectMediaType(entry)) && entry.isFile() && !entry.isUploading()) {
                    entry.setDownloadPath(getDirEntryPath(entry, true));
                    media.add(entry);
                }
            }
            // Maps the index from the full list into the filtered list, so 3 becomes 1 in the
            // example; it is -1 if the current entry was filtered out.
            currentIndex = media.indexOf(allLoadedFiles.get(currentIndex));
            if (currentIndex != -1) {
                mediaPlayerService.setPlayList(this, media, currentIndex);
                return true;
            }
        }
        return false;
    }

    /**
     * Takes the playlist and index from the service instead of rebuilding them, then makes this
     * screen the receiver of progress updates.
     */
    private void initializeFromMediaPlayerService() {
        currentIndex = mediaPlayerService.getCurrentIndex();
        media = mediaPlayerService.getMedia();
        mediaPlayerService.setMediaPlayerUI(this);
        mediaPlayerService.startUpdateProgress();
    }

    @Override
    public void startDownload(int type) {
        // With no service, playStopped is false, so resumeAfterDownload becomes true and pause
        // does nothing.
        playStopped = mediaPlayerService != null && !mediaPlayerService.isPlaying();
        if (playStopped)
            resumeAfterDownload = false;
        else {
            resumeAfterDownload = true;
            pause();
        }
        super.startDownload(type);
    }

    private void stopMediaPlayerService() {
        // The surface callback is removed before the reference is dropped, so the holder stops
        // reporting surface changes to the service.
        SurfaceHolder surfaceHolder = getSurfaceHolder();
        if (surfaceHolder != null) {
            surfaceHolder.removeCallback(mediaPlayerService);
        }
        mediaPlayerService = null;
        app.stopMediaPlayerService();
    }

    public SurfaceView getVideoView() {
        // Subclasses that return a surface holder must also return a view here, because
        // resumeMediaPlayerService reads its visibility whenever the holder is non-null.
        return null;
    }

    public boolean isRepeat() {
        return false;
    }

    public void setRepeat(boolean isRepeat) {
        mediaPlayerService.setRepeat(isRepeat);
    }

    @Override
    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    private void resumeMediaPlayerService() {
        // Passes the seek position from the UI and playStopped, so the service restores the
        // position and the paused state.
        mediaPlayerService.setPlayList(this, media, currentIndex, ((SimpleMediaPlayerUI) ui).getMediaPlayerProgress(), playStopped);
        mediaPlayerService.initMedia();
        mediaPlayerService.setMediaPlayerUI(this);
        boolean isErrorOccured = ((SimpleMediaPlayerUI) ui).isUnsupportedError();
        mediaPlayerService.setErrorOccurred(isErrorOccured);
        mediaPlayerService.setRepeat(isRepeat());
        SurfaceHolder holder = getSurfaceHolder();
        // Surface wiring happens only in subclasses that supply a holder; the surface is refreshed
        // at once if the video view is already visible.
        if (holder != null) {
            holder.addCallback(mediaPlayerService);
            SurfaceView video = getVideoView();
            if (video.getVisibility() == View.VISIBLE) {
                mediaPlayerService.updateSurface();
            }
        }
        mediaPlayerService.startPlay();
    }

    @Override
    public void setup(Bundle bundle) {
        super.setup(bundle);
        fromService = bundle.getBoolean("fromService", false);

        if (!fromService) {
            shuffle = bundle.getBoolean("shuffle", false);
        }

        // The service may not be running yet; in that case init waits for the ready broadcast.
        mediaPlayerService = MediaPlayerServiceConnector.getMediaPlayerService();
        if (mediaPlayerService != null) {
            ui.showLoadingDialog();
            init(bundle);
        }
    }

    protected void init(Bundle bundle) {
        mediaPlayerService.setMediaPlayerUI(this);
        // The service's shuffle state is read before init changes anything.
        boolean shouldShuffle = mediaPlayerService.isShuffle();
        ((SimpleMediaPlayerUI) ui).initMediaPlayerView();
        if (fromService) {
            isDLNA = mediaPlayerService.isDLNA();
            initializeFromMediaPlayerService();
            downloadAlbumArt();
            updateTitle();
            updateUI();
            if (shouldShuffle)
                ((SimpleMediaPlayerUI) ui).enableShuffleButton(true, false);
            ui.dismissProgressDialog();
        } else {
            // Pauses a track from an earlier playlist before it is replaced.
            if (mediaPlayerService.isPlaying() && !fromService)
                mediaPlayerService.pause();
            mediaPlayerService.setDLNA(isDLNA);
            if (initializeMediaList()) {
                // The shuffle button is enabled with animation when either the service or the
                // bundle asks for shuffle.
                if (shouldShuffle || shuffle)
                    ((SimpleMediaPlayerUI) ui).enableShuffleButton(true, true);

                mediaPlayerService.initMedia();
            } else {
                // An empty playlist, or one without the current entry, shows the error view as a
                // general error, not as an unsupported format.
                mediaPlayerService.setErrorOccurred(true);
                setErrorView(false);
            }
        }
        // Set in every branch, including the error branch.
        initialized = true;
    }

    @Override
    public void prepare() {
        Log.d(this, "Prepare: service", mediaPlayerService, "downloadsSize:", downloadsList.size());
        // For video, stop may release the service here; the connector lookup below then decides
        // whether a new service must be started.
        if (hasVideoStream())
            stop();

        mediaPlayerService = MediaPlayerServiceConnector.getMediaPlayerService();
        if (mediaPlayerService != null) {
            mediaPlayerService.setMediaPlayerUI(this);
            mediaPlayerService.setLoadingTrack(false);
        } else if (downloadsList.size() == 0) {
            showLoadingDialog();
            app.startMediaPlayerService();
        }
    }

    @Override
    public void cleanup() {
        super.cleanup();
        if (mediaPlayerService != null)
            mediaPlayerService.setMediaPlayerUI(null);
    }

    @Override
    public void handleBroadcastAction(String action, Bundle bundle) {
        // The first ready broadcast runs init; later ones restore the saved playlist, position and
        // surface through resumeMediaPlayerService.
        if (action.equals("com.dorvovex.internetbox.debug.mediaPlayerServiceReady")) {
            mediaPlayerService = MediaPlayerServiceConnector.getMediaPlayerService();
            mediaPlayerService.setDLNA(isDLNA);
            if (!((SimpleMediaPlayerUI) ui).isReady())
                showLoadingDialog();

            if (!initialized) {
                init(bundle);
            } else
                resumeMediaPlayerService();
        }
    }

    @Override
    public abstract boolean hasVideoStream();

    protected abstract boolean isCorrectMediaType(DirEntry entry);

    @Override
    public boolean isLockscreen() {
        return !MobileUtils.isScreenOn();
    }

    @Override
    public void startFullScreenTimer() {
        ((PreviewUI) ui).startFullScreenTimer();
    }

    @Override
    public void showLoadingDialog() {
        ui.showLoadingDialog();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Progress updates stop while the user drags, so they cannot move the thumb back under the
        // finger.
        if (mediaPlayerService != null)
            mediaPlayerService.stopUpdateProgress();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Seeks to where the thumb was released.
        if (mediaPlayerService != null)
            mediaPlayerService.changeProgress(seekBar.getProgress());
    }

    @Override
    public void setPlayerView() {
        ((SimpleMediaPlayerUI) ui).setPlayerView();
    }

    @Override
    public void setErrorView(boolean isUnsupportedFormat) {
        ((SimpleMediaPlayerUI) ui).setErrorView(isUnsupportedFormat);
    }

    @Override
    public void showAudioNotSupportedDialog(String path, String mime) {
        ((SimpleMediaPlayerUI) ui).showAudioNotSupportedDialog(path, mime);
    }

    @Override
    public void setPlayPauseControl(boolean isPlaying) {
        ((SimpleMediaPlayerUI) ui).setPlayPauseControl(isPlaying);
    }

    @Override
    public void updateAfterLoadMedia() {
        updateTitle();
        updateUI();
        // Resets the download bar to zero for each newly loaded track.
        setDownloadProgress(0);
    }

    @Override
    public void updateUI() {
        ((SimpleMediaPlayerUI) ui).updateUI();
    }

    @Override
    public void onProgressivePlaybackError() {
        ((SimpleMediaPlayerUI) ui).onProgressivePlaybackError();
    }

    @Override
    public void hideProgressDialog() {
        ((SimpleMediaPlayerUI) ui).hideProgressDialog();
    }

    @Override
    public void setDownloadProgress(int percentComplete) {
        ((SimpleMediaPlayerUI) ui).setDownloadProgress(percentComplete);

    }

    @Override
    public void updateProgress(int duration, int current, int bufferTime) {
        ((SimpleMediaPlayerUI) ui).updateProgress(duration, current, bufferTime);
    }
}
