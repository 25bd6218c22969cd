/*
 * Holds one map region read by Gson, with its id, type and a name that always has a shown value.
 */
package com.dorvovex.internetbox.model.retrofit

import com.google.gson.annotations.SerializedName
import com.dorvovex.internetbox.R
import com.weldenor.commonutilityandroid.app.AppHolder

data class IRobotMapRegion(@SerializedName("id") val id: String) {
    @SerializedName("name")
    private var _name: String? = null
    
    @SerializedName("region_type")
    var regionType: String? = null
        private set

    /**
     * A null or empty name from JSON gives the app's localized Room string; any other name is
     * returned as it is.
     */
    val name: String?
        get() = if (_name.isNullOrEmpty()) AppHolder.getString(R.string.Room) else _name
}
