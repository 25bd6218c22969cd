/*
 * Parsed list of movie sources and a poster image, from which mp4Url picks the first source that
 * is usable for playback.
 */
package com.dorvovex.internetbox.http.responses

import com.google.gson.annotations.SerializedName

class EmptyStateMovieResponse {
    companion object {
        const val HTTPS_REQUEST = "https"
        const val CONTAINER_MP4_FORMAT = "MP4"
    }

    class MovieSource {
        @SerializedName("src") var url: String? = null
        @SerializedName("container") var container: String? = null
        @SerializedName("type") var type: String? = null
    }

    @SerializedName("sources") var sources: List<MovieSource>? = null
        private set
    @SerializedName("poster") var thumbNail: String? = null
        private set

    /**
     * Returns the first source whose container is exactly "MP4" and whose url starts with "https".
     * A null list, a null url or no match gives null.
     */
    val mp4Url: String?
        get() = sources?.firstOrNull {
            it.container == CONTAINER_MP4_FORMAT && it.url?.startsWith(HTTPS_REQUEST) ?: false
        }?.url

}
