package com.dorvovex.internetbox.presenter;

import android.net.Uri;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.dorvovex.internetbox.model.DirEntry;
import com.dorvovex.internetbox.utils.IBAppHolder;

public class VideoPlayerPresenter extends SimpleMediaPlayerPresenter {
    /**
     * Mirrors the mute state set through setMuted; stop resets both this flag and the service's
     * mute.
     */
    private boolean isMuted;

    @Override
    protected boolean isCorrectMediaType(DirEntry entry) {
        return entry.isVideoType();
    }

    @Override
    public boolean isMuted() {
        return isMuted;
    }

    @Override
    public void setMuted(boolean isMuted) {
        this.isMuted = isMuted;
        ((VideoPlayerUI) ui).setMuted(isMuted);
    }

    @Override
    public SurfaceHolder getSurfaceHolder() {
        // A non-null holder turns on the base class's surface wiring when the service is resumed.
        return ((VideoPlayerUI) ui).getSurfaceHolder();
    }

    @Override
    public boolean runFileInExternalApp(Uri path, String uri, boolean encrypted) {
        return IBAppHolder.getCurrentActivity().runFileInExternalApp(path, uri, "video/*", encrypted);
    }

    @Override
    public boolean hasVideoStream() {
        return true;
    }

    @Override
    public void resizeVideoViewIfNeeded() {
        ((VideoPlayerUI) ui).refreshVideoView();
    }

    @Override
    public void downloadAlbumArt() {

    }

    @Override
    public SurfaceView getVideoView() {
        return ((VideoPlayerUI) ui).getVideoView();
    }

    @Override
    public void stop() {
        // Pausing first means the base stop, which releases the service only when nothing is
        // playing, releases it here as well.
        pause();
        if (isMuted && mediaPlayerService != null) {
            mediaPlayerService.setMute(false);
            isMuted = false;
        }
        super.stop();
    }

    public interface VideoPlayerUI extends SimpleMediaPlayerUI {
        SurfaceHolder getSurfaceHolder();

        SurfaceView getVideoView();

        void refreshVideoView();

        void setMuted(boolean isMuted);
    }
}
