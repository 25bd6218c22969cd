/*
 * Audio-only variant of the simple media player presenter. It accepts only music entries and
 * reports no video, muting, surface or external-app support. It forwards album-art and repeat
 * state between the UI and the media player service.
 */
package com.dorvovex.internetbox.presenter;

import android.net.Uri;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.dorvovex.internetbox.model.DirEntry;

public class MusicPlayerPresenter extends SimpleMediaPlayerPresenter {

    public interface MusicPlayerUI extends SimpleMediaPlayerPresenter.SimpleMediaPlayerUI {
        void downloadAlbumArt();
        void enableRepeatButton(boolean on);
    }

    @Override
    protected void init(Bundle bundle) {
        super.init(bundle);
        ((MusicPlayerUI) ui).enableRepeatButton(fromService && mediaPlayerService.isRepeat());

        // The repeat button is lit only when reopened from the service and the service repeats;
        // otherwise playback is started here.
        if (!fromService) {
            mediaPlayerService.startPlay();
        }
    }

    @Override
    protected boolean isCorrectMediaType(DirEntry entry) {
        return entry.isMusicType();
    }

    public void processDownloadAlbumArt(ImageView imageView, int width, int height, int errorStubId) {
        // With no service, no art is requested.
        if (mediaPlayerService != null) {
            mediaPlayerService.downloadAlbumArt(imageView, width, height, errorStubId);
        }
    }

    @Override
    public boolean isMuted() {
        // Muting is not offered, so this is fixed false and setMuted does nothing.
        return false;
    }

    @Override
    public void setMuted(boolean muted) {
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean isTouched) {
    }

    @Override
    public SurfaceHolder getSurfaceHolder() {
        return null;
    }

    @Override
    public boolean runFileInExternalApp(Uri filePath, String extension, boolean local) {
        return false;
    }

    @Override
    public boolean hasVideoStream() {

        return false;
    }

    @Override
    public void resizeVideoViewIfNeeded() {
    }

    @Override
    public boolean isRepeat() {
        return mediaPlayerService.isRepeat();
    }

    @Override
    public void downloadAlbumArt() {
        ((MusicPlayerUI) ui).downloadAlbumArt();
    }
}
