/*
 * Routes media-button, headset-plug and audio-becoming-noisy broadcasts to the media player
 * service and ignores them when no service is connected. Button presses act only on key-down, and
 * play, pause, headset hook and play/pause all go to the same play handler.
 */
package com.dorvovex.internetbox.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.view.KeyEvent;

import com.dorvovex.internetbox.services.MediaPlayerService;
import com.dorvovex.internetbox.services.MediaPlayerServiceConnector;
import com.weldenor.commonutilityandroid.log.Log;

public class MusicIntentReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {

        String action = intent.getAction();
        Log.i(this, "Got broadcast:", action);

        MediaPlayerService service = MediaPlayerServiceConnector.getMediaPlayerService();

        if (service == null) {
            return;
        }

        if (action.equalsIgnoreCase(Intent.ACTION_MEDIA_BUTTON)) {
            KeyEvent event = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);

            if (event == null) {
                return;
            }

            Log.i(this, "With key:", event.getKeyCode());

            // A press sends both a down and an up event, so acting on down only gives one action
            // per press.
            if (event.getAction() != KeyEvent.ACTION_DOWN) {
                return;
            }

            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_MEDIA_PLAY:
                case KeyEvent.KEYCODE_MEDIA_PAUSE:
                case KeyEvent.KEYCODE_HEADSETHOOK:
                case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                    service.onPlayClick();
                    break;

                case KeyEvent.KEYCODE_MEDIA_NEXT:
                    service.onNextClick();
                    break;

                case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
                    service.onPrevClick();
                    break;
            }
        } else if (action.equalsIgnoreCase(Intent.ACTION_HEADSET_PLUG)) {
            // A state of 1 means a headset was plugged in, and playback starts only if it is not
            // already running; a state of 0 or a missing extra (read as -1) does nothing.
            if (intent.getIntExtra("state", -1) == 1 && !service.isPlaying()) {
                service.start();
            }
        } else if(action.equalsIgnoreCase(AudioManager.ACTION_AUDIO_BECOMING_NOISY)) {
             if (service.isPlaying()) {
                 service.pause();
             }
        }
    }
}
