/*
 * Deserializes a JSON array of voice-assistant skills, with their activation and terms-of-service
 * state, per-language titles and token storages.
 */
package com.dorvovex.internetbox.http.responses

import com.google.gson.annotations.SerializedName
import com.dorvovex.internetbox.http.Token

class VoiceAssistantSkillsResponse : ArrayList<VoiceAssistantSkillsResponse.VoiceAssistantSkill>() {

    inner class VoiceAssistantSkill {
        @SerializedName("activated")
        val activated: Boolean = false

        /**
         * The tos key only tells whether terms exist; whether they were accepted comes from
         * tosAccepted below.
         */
        @SerializedName("tos")
        val hasTermsOfService: Boolean = false

        @SerializedName("id")
        val id: String? = null

        @SerializedName("name")
        val name: String? = null

        @SerializedName("tosAccepted")
        val termsOfServiceAccepted: Boolean = false

        @SerializedName("title")
        val title: Title? = null

        @SerializedName("tokenstorages")
        val tokenstorages: List<TokenStorage>? = null

        /**
         * The comparison ignores case, so "Spotify" or "SPOTIFY" also count, and a null name gives
         * false.
         */
        fun isPartner() = "spotify".equals(name, true)
    }

    inner class TokenStorage {
        @SerializedName("name")
        val name: String? = null

        @SerializedName("token")
        val token: Token? = null

        @SerializedName("update")
        val update: String? = null
    }

    /**
     * Holds one title string per language key, and each one is null when that language is missing.
     */
    inner class Title {
        @SerializedName("de")
        val de: String? = null

        @SerializedName("en")
        val en: String? = null

        @SerializedName("fr")
        val fr: String? = null

        @SerializedName("it")
        val it: String? = null
    }
}
