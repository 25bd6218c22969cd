/*
 * Stand-in for the phone's audio service's volume → settings: a phone's audio service writes each change of
 * a stream's volume into the system settings (Settings.System, its name for the stream and output device,
 * e.g. "volume_music_speaker"), and the settings tell their observers of it. Robolectric's AudioManager keeps
 * the volume without writing it there; this one writes it (Robolectric's Settings.System notifies the
 * setting's Uri, which an observer of Settings.System.CONTENT_URI with its descendants hears, as the app's
 * MediaPlayerService's SettingsContentObserver is). Only setStreamVolume, what the app changes the volume with.
 * Each stream starts at a phone's default level (AudioSystem's), in the settings too, where Robolectric's starts
 * them at 0 (it sets a stream's volume before its maximum). Listed in robolectric.properties' shadows.
 */
package stubs.media;

import android.media.AudioManager;
import android.media.AudioSystem;
import android.provider.Settings;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAudioManager;

@Implements(AudioManager.class)
public class ShadowSettingsAudioManager extends ShadowAudioManager {
    /** The settings' names of the streams, by stream type (STREAM_VOICE_CALL to STREAM_BLUETOOTH_SCO). */
    private static final String[] SETTINGS = {Settings.System.VOLUME_VOICE, Settings.System.VOLUME_SYSTEM, Settings.System.VOLUME_RING,
            Settings.System.VOLUME_MUSIC, Settings.System.VOLUME_ALARM, Settings.System.VOLUME_NOTIFICATION, Settings.System.VOLUME_BLUETOOTH_SCO};
    /** The output device a phone's volume is kept for: its speaker (no headset is plugged in here). */
    private static final String DEVICE = "_speaker";

    public ShadowSettingsAudioManager() {
        for (int streamType : ALL_STREAMS) {
            setStreamVolume(streamType, AudioSystem.getDefaultStreamVolume(streamType), 0);
        }
    }

    @Implementation
    @Override
    protected void setStreamVolume(int streamType, int index, int flags) {
        super.setStreamVolume(streamType, index, flags);
        if (streamType >= 0 && streamType < SETTINGS.length) {
            Settings.System.putInt(RuntimeEnvironment.getApplication().getContentResolver(), SETTINGS[streamType] + DEVICE, getStreamVolume(streamType));
        }
    }
}
