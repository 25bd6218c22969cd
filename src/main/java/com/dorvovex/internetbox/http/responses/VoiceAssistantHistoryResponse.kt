/*
 * Deserializes a JSON array of voice-assistant sessions, each with its list of turns, and parses
 * each turn's timestamp text on demand. All turns share one formatter and one success marker from
 * the companion object.
 */
package com.dorvovex.internetbox.http.responses

import com.google.gson.annotations.SerializedName
import com.weldenor.commonutilityandroid.log.Log
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

class VoiceAssistantHistoryResponse : ArrayList<VoiceAssistantHistoryResponse.VoiceAssistantHistory>() {

    inner class VoiceAssistantHistory {
        @SerializedName("id")
        val id: String? = null

        @SerializedName("turns")
        val turns: ArrayList<VoiceAssistantHistoryTurn>? = null
    }

    data class VoiceAssistantHistoryTurn(
        @SerializedName("id")
        val id: String,

        @SerializedName("created")
        val created: String,

        @SerializedName("transcription")
        val transcription: String,

        @SerializedName("resultType")
        val resultType: String,

        @SerializedName("resultResponse")
        val resultResponse: String,
    ) {
        val date: Date?
            get() = try {
                // Returns null instead of throwing when the text does not match the pattern, after
                // logging the parser message.
                dateFormatter.parse(created)
            } catch (ex: ParseException) {
                Log.e(this, ex.message.toString())
                null
            }

        fun isSuccessful() = resultType == successResultType
    }

    companion object {
        /**
         * The Z is matched as a literal letter rather than as an offset, so the zone is set to GMT
         * here to read the timestamp as UTC.
         */
        val dateFormatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'").apply { timeZone = TimeZone.getTimeZone("GMT") }
        const val successResultType = "Success"
    }
}
