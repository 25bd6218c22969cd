/*
 * UI callbacks for a media player. They refresh the UI, title and progress, and show loading,
 * error and unsupported-audio dialogs. They also expose the SurfaceHolder and video-stream checks
 * for video playback, and keep the play/pause, mute, volume and fullscreen-timer controls in step.
 */
package com.dorvovex.internetbox.activities.interfaces;

import android.net.Uri;
import android.view.SurfaceHolder;

public interface MediaPlayerServiceUI {

	void updateUI();

	void updateTitle();

	void showAudioNotSupportedDialog(String title, String description);

	void updateProgress(int newResources, int progressValue, int totalVal);

	boolean runFileInExternalApp(Uri uri, String string, boolean createNewTask);

	void setDownloadProgress(int value);

	void updateAfterLoadMedia();

	void onProgressivePlaybackError();

	SurfaceHolder getSurfaceHolder();

	void resizeVideoViewIfNeeded();

	boolean isLockscreen();

	void setPlayerView();

	boolean hasVideoStream();

	void setCurrentIndex(int currentPosition);

	void showLoadingDialog();

	void hideProgressDialog();

	void downloadAlbumArt();

	void setPlayPauseControl(boolean boolVal);

    void setErrorView(boolean enable);

	boolean isMuted();

	void startFullScreenTimer();

    void setMuted(boolean isMuted);

	void setVolume(int currentVolume);

}
