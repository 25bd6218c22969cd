/*
 * Reads the orientation status, which is nested under "status".
 */
package com.dorvovex.internetbox.http.responses

import com.google.gson.annotations.SerializedName

class InternetBoxOrientationResponse {
    companion object {
        private var ORIENTATION_CORRECT = "Good"
    }

    private class InternetBoxData {
        @SerializedName("Status") var status: String? = null
            private set
    }

    @SerializedName("status") private var data: InternetBoxData? = null
    /**
     * True only when the nested "Status" equals "Good"; a missing object or a missing value gives
     * false.
     */
    val isOrientationCorrect: Boolean
        get() = ORIENTATION_CORRECT == data?.status
}
