/*
 * A Media built from a JSON object by fromJSON, which reads fixed keys for every field except the
 * artist, whose key is chosen by the caller.
 */
package com.weldenor.redisconnectionlibrary.models.data;

import org.json.JSONObject;

 public class Track extends Media {
    public Track(String title, String artist, String cover, String uri, String protocol, String meta) {
        super(title, artist, cover, uri, protocol, meta);
    }

    /**
     * optString returns an empty string for a missing key, so a Track read this way has no null
     * fields, and its cover comes from the albumarturi key.
     */
    public static Track fromJSON(JSONObject jsonObject, String artistFieldName) {
        String title = jsonObject.optString("title");
        String artist = jsonObject.optString(artistFieldName);
        String cover = jsonObject.optString("albumarturi");
        String uri = jsonObject.optString("uri");
        String protocol = jsonObject.optString("protocol");
        String meta = jsonObject.optString("meta");
        return new Track(title, artist, cover, uri, protocol, meta);
    }
}
