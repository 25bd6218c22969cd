/*
 * Starts, binds and stops MediaPlayerService on the application context, acting as its
 * ServiceConnection. The connected instance is kept in a static field so the static accessors can
 * reach it. onServiceConnected sets it, initialises it with the app and the remembered shuffle
 * flag, then announces it with an app broadcast. stopMediaPlayerService saves the shuffle flag,
 * unbinds, stops the service and clears the instance, so the next start restores shuffle.
 */
package com.dorvovex.internetbox.services;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.dorvovex.internetbox.InternetBoxApplication;
import com.weldenor.commonutilityandroid.log.Log;

public class MediaPlayerServiceConnector implements ServiceConnection {
    private boolean mediaPlayerServiceIsBound;
    /**
     * Static, so all connectors share it; null before the first connection and after each stop,
     * which every accessor checks.
     */
    private static MediaPlayerService mediaPlayerService = null;
    private boolean mediaPlayerShuffle;
    private InternetBoxApplication app;

    public MediaPlayerServiceConnector(InternetBoxApplication app) {
        this.app = app;
    }

    public static MediaPlayerService getMediaPlayerService() {
        return mediaPlayerService;
    }

    public static boolean isPlaying() { return mediaPlayerService != null && mediaPlayerService.isPlaying(); }

    @Override
    public void onServiceConnected(ComponentName className, IBinder binder) {
        Log.d(this, "mediaPlayerService connected");
        // Init and shuffle are applied before the broadcast, so receivers find a configured
        // service.
        mediaPlayerService = ((MediaPlayerService.ServiceBinder) binder).getService();
        mediaPlayerService.init(app);
        mediaPlayerService.setShuffle(mediaPlayerShuffle);
        app.sendAppBroadcast("com.dorvovex.internetbox.debug.mediaPlayerServiceReady");
    }

    @Override
    public void onServiceDisconnected(ComponentName className) {
        // The instance is not cleared here; only stopMediaPlayerService nulls it.
        Log.d(this, "mediaPlayerService disconnected");
    }

    private void doBindService() {
        Log.d(this, "mediaPlayerService binded");
        app.bindService(new Intent(app,
                MediaPlayerService.class), this, Context.BIND_AUTO_CREATE);
        // Records that an unbindService call is owed; doUnbindService unbinds only when this is
        // set.
        mediaPlayerServiceIsBound = true;
    }

    private void doUnbindService() {
        if (mediaPlayerServiceIsBound) {
            Log.d(this, "mediaPlayerService unbinded");
            app.unbindService(this);
            mediaPlayerServiceIsBound = false;
        }
    }

    public synchronized void startMediaPlayerService() {
        Log.d(this, "mediaPlayerService try to start");
        if (mediaPlayerService == null) {
            Log.d(this, "mediaPlayerService start");
            doBindService();
            // The service is both bound and started, so stopping it needs both the unbind and the
            // stopService call below.
            app.startService(new Intent(app, MediaPlayerService.class));
        }
    }

    public synchronized void stopMediaPlayerService() {
        if (mediaPlayerService != null) {
            Log.d(this, "mediaPlayerService stop");
            // Read before unbinding so the next onServiceConnected can reapply it.
            mediaPlayerShuffle = mediaPlayerService.isShuffle();
            doUnbindService();
            app.stopService(new Intent(app, MediaPlayerService.class));
            mediaPlayerService = null;
        }
    }

    public boolean isMusicPlaying() {
        return mediaPlayerService != null && mediaPlayerService.isPlaying();
    }

    public void pauseMusicPlaying() {
        if (mediaPlayerService != null) {
            mediaPlayerService.pause();
        }
    }

    public void resumeMusicPlaying() {
        if (mediaPlayerService != null) {
            mediaPlayerService.start();
        }
    }
}
