/*
 * Stand-in for the phone's media decoder as the app's video player asks it (MediaPlayerService.videoStreamOk):
 * Robolectric's MediaPlayer reports every video 0 x 0; this one reports the size the source's video track
 * header gives (DeviceMedia reads it), and 0 x 0 for a source without one (a song). Listed in
 * robolectric.properties' shadows.
 */
package stubs.media;

import android.media.MediaPlayer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

@Implements(MediaPlayer.class)
public class ShadowDecodingMediaPlayer extends ShadowMediaPlayer {

    @Implementation
    @Override
    protected int getVideoWidth() {
        return getDataSource() == null ? 0 : DeviceMedia.header(ReflectionHelpers.getField(getDataSource(), "dataSource"))[1];
    }

    @Implementation
    @Override
    protected int getVideoHeight() {
        return getDataSource() == null ? 0 : DeviceMedia.header(ReflectionHelpers.getField(getDataSource(), "dataSource"))[2];
    }
}
