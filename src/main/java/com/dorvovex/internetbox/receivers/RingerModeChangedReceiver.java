/*
 * Reacts to ringer mode changes by stopping or starting the ringtone, sound or vibration to match
 * the new mode. The audio controller stores the last mode handled. A broadcast whose mode equals
 * the stored one does nothing, and each handled mode is then stored as the new reference.
 */
package com.dorvovex.internetbox.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

import com.dorvovex.internetbox.InternetBoxApplication;
import com.dorvovex.internetbox.utils.MobileUtils;
import com.weldenor.commonutilityandroid.app.AppHolder;

public class RingerModeChangedReceiver extends BroadcastReceiver {

    public InternetBoxApplication app;

    private boolean registered = false;

    public RingerModeChangedReceiver(InternetBoxApplication app) {
        this.app = app;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals(AudioManager.RINGER_MODE_CHANGED_ACTION)) {
            AudioManager am = (AudioManager) AppHolder.getSystemService(Context.AUDIO_SERVICE);
            int ringerMode = am.getRingerMode();
            if (ringerMode != app.getAudioController().getRecentRingerMode()) {

                switch (ringerMode) {
                    case AudioManager.RINGER_MODE_SILENT:
                        app.stopPlayingRingtone();
                        break;
                    // Vibrate mode stops sound and starts the vibrate loop only when the stored
                    // mode was silent.
                    case AudioManager.RINGER_MODE_VIBRATE:
                        app.getAudioController().stopSound();
                        if (app.getAudioController().isRecentRingerModeSilent()) {
                            MobileUtils.startVibrateLoop();
                        }
                        break;
                    // Normal mode stores the mode before playing the ringtone and then returns
                    // early, so the shared store below is skipped.
                    case AudioManager.RINGER_MODE_NORMAL:
                        MobileUtils.stopVibrateLoop();
                        app.getAudioController().setRecentRingerMode(ringerMode);
                        app.playRingtone();
                        return;
                }
                app.getAudioController().setRecentRingerMode(ringerMode);
            }
        }
    }

    public synchronized boolean isRegistered() {
        return registered;
    }

    public synchronized void setRegistered(boolean registered) {
        this.registered = registered;
    }
}
