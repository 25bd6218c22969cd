/*
 * Maps the four custom actions sent by the player notification's buttons to calls on the media
 * player service, and ignores the broadcast when no service is connected.
 */
package com.dorvovex.internetbox.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dorvovex.internetbox.services.MediaPlayerService;
import com.dorvovex.internetbox.services.MediaPlayerServiceConnector;

public class NotificationIntentReceiver extends BroadcastReceiver {

    public static final String ACTION_PLAY_PAUSE = "com.dorvovex.internetbox.PAUSE_PLAY";
    public static final String ACTION_NEXT = "com.dorvovex.internetbox.NEXT";
    public static final String ACTION_PREV = "com.dorvovex.internetbox.PREV";
    public static final String ACTION_CLOSE = "com.dorvovex.internetbox.CLOSE";

    @Override
    public void onReceive(Context context, Intent intent) {
        MediaPlayerService service = MediaPlayerServiceConnector.getMediaPlayerService();
        if (service == null)
            return;

        // An action matching none of the four constants falls through without effect.
        if (intent.getAction().equals(ACTION_PLAY_PAUSE)) {
            service.onPlayClick();
        } else if (intent.getAction().equals(ACTION_NEXT)) {
            service.onNextClick();
        } else if (intent.getAction().equals(ACTION_PREV)) {
            service.onPrevClick();
        } else if(intent.getAction().equals(ACTION_CLOSE)) {
            // Close both pauses playback and removes the notification, while the play/pause action
            // only toggles.
            service.pauseAndCancelNotification();
        }
    }
}
