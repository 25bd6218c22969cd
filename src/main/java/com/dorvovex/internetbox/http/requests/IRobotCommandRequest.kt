package com.dorvovex.internetbox.http.requests

import com.google.gson.annotations.SerializedName

/**
 * Body for a robot command; initiator is always "dorvovex". The single-argument form sends no
 * pmap_id or regions.
 */
class IRobotCommandRequest(@SerializedName("command") private val command: String) {

    inner class Region(@SerializedName("region_id") private val regionId: String)

    @SerializedName("initiator")
    private val initiator = "dorvovex"

    @SerializedName("pmap_id")
    private var pmapId: String? = null

    @SerializedName("regions")
    private var regions: List<Region>? = null

    /**
     * A null regionIds leaves regions null, so Gson omits the field; an empty list sends an empty
     * array.
     */
    constructor(command: String, pmapId: String, regionIds: List<String>?) : this(command) {
        this.pmapId = pmapId
        regions = regionIds?.map { Region(it) }
    }

}
