/*
 * Holds one condition as a state name, a comparison and a value, with Gson mapping them to the
 * JSON keys state, comp and value.
 */
package com.weldenor.redisconnectionlibrary.models.rules.actions

import com.google.gson.annotations.SerializedName

data class ConditionStateCompValueString(

    /**
     * Property unique name
     */
    @SerializedName("state")
    var state: String,
    /**
     * Comparision used
     */
    @SerializedName("comp")
    var comparision: String,

    /**
     * Value to compare
     */
    @SerializedName("value")
    var value: String,
)
