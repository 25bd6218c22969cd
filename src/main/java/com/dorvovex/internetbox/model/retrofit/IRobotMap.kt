/*
 * Describes a robot map as read from JSON by Gson, with each field mapped from its serialized key.
 * Gson fills the values; the private setters keep other code from changing them. The map's regions
 * and header sit in a nested details object, and the top-level getters read them from there.
 */
package com.dorvovex.internetbox.model.retrofit

import com.google.gson.annotations.SerializedName

data class IRobotMap(@SerializedName("smart_map_id") val smartMapId: String) {
    @SerializedName("active_smart_map_version_id")
    var activeSmartMapVersionId: String? = null
        private set

    @SerializedName("active_pmapv_details")
    var details: Details? = null
        private set

    /**
     * Null when details is absent or lacks its own regions list; otherwise the details' list
     * itself.
     */
    val regions: List<IRobotMapRegion>?
        get() = if (details == null) null else details!!.regions

    val header: Header?
        get() = if (details == null) null else details!!.header

    data class Details(@SerializedName("pmap_id") val id: String) {
        @SerializedName("map_header")
        var header: Header? = null
            private set

        @SerializedName("regions")
        var regions: List<IRobotMapRegion>? = null
            private set
    }

    /**
     * Numeric fields stay 0 and text fields stay null when their JSON keys are missing.
     */
    data class Header(@SerializedName("id") val id: String) {
        @SerializedName("create_time")
        var createTime: Long = 0
            private set

        @SerializedName("learning_percentage")
        var learningPercentage: Int = 0
            private set

        @SerializedName("name")
        var name: String? = null
            private set

        @SerializedName("version")
        var version: String? = null
            private set

    }

}
