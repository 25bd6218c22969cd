/*
 * A media item with a duration and a radio-stream flag, built from a JSON object. The stream flag
 * comes from the item's "class" field and cannot change, while the duration can be updated later.
 * Equality and hash extend the superclass's with both fields.
 */
package com.weldenor.redisconnectionlibrary.models.data;

import org.json.JSONObject;

public class Song extends Media {
    private long duration;
    private final boolean isRadioStream;

    public Song(String title, String subtitle, String albumArtUri, String uri, String upnpServiceOrDeviceId, long duration,
                boolean isRadioStream) {
        super(title, subtitle, albumArtUri, uri, upnpServiceOrDeviceId);

        this.duration = duration;
        this.isRadioStream = isRadioStream;
    }

    /**
     * Every field is read with opt calls, so absent keys give empty strings and a zero duration
     * instead of an exception. The caller chooses the subtitle key, and the "protocol" value fills
     * the superclass's service-or-device id.
     */
    public static Song fromJSON(JSONObject obj, String subTitleFieldName) {
        String title = obj.optString("title");
        String subtitle = obj.optString(subTitleFieldName);
        String albumArtUri = obj.optString("albumarturi");
        String uri = obj.optString("uri");
        String upnpServiceName = obj.optString("protocol");
        String uri_class = obj.optString("class");
        long duration = obj.optLong("duration");

        return new Song(title, subtitle, albumArtUri, uri, upnpServiceName, duration, isRadioStream(uri_class));
    }

    /**
     * This is an exact, case-sensitive match, so an absent "class", which arrives as an empty
     * string, gives false.
     */
    private static boolean isRadioStream(String uri_class) {
        return uri_class.equals("object.item.audioItem.audioBroadcast");
    }

    public boolean isRadioStream() {
        return isRadioStream;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Song)) return false;
        if (!super.equals(o)) return false;

        Song song = (Song) o;

        if (isRadioStream != song.isRadioStream) return false;
        return duration == song.duration;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (isRadioStream ? 1 : 0);
        // Folds the 64-bit duration into 32 bits by XORing its high and low halves.
        result = 31 * result + (int) (duration ^ (duration >>> 32));
        return result;
    }
}
