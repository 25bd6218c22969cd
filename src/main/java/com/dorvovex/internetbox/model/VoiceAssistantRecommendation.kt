/*
 * Gson-mapped recommendation with an id, a colour, title and body keys, and a nested link that
 * pairs a label key with a destination key. Each serialized name is the same as its property name.
 */
package com.dorvovex.internetbox.model

import com.google.gson.annotations.SerializedName

data class VoiceAssistantRecommendation(
        @SerializedName("id")
        val id: String,
        @SerializedName("titleKey")
        val titleKey: String,
        @SerializedName("bodyKey")
        val bodyKey: String,
        @SerializedName("color")
        val color: String,
        @SerializedName("link")
        val link: RecommendationLink
) {
    data class RecommendationLink(
            @SerializedName("labelKey")
            val labelKey: String,
            @SerializedName("destinationKey")
            val destinationKey: String
    )
}
