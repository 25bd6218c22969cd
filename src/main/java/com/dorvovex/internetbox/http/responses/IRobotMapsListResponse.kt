/*
 * Holds the robot maps read from the "pmaps" key; maps returns only the complete ones, in creation
 * order.
 */
package com.dorvovex.internetbox.http.responses

import com.google.gson.annotations.SerializedName
import com.dorvovex.internetbox.model.retrofit.IRobotMap

class IRobotMapsListResponse {
    companion object {
        private const val LEARNING_PERCENTAGE_ALLOWED = 100
        private const val TAG = "IRobotMapsList"
    }

    @SerializedName("pmaps")
    private var list: List<IRobotMap>? = null

    val maps: List<IRobotMap>?
        get() = list?.filter {
            // A map is kept only with a learningPercentage of exactly 100, a non-empty name and at
            // least one region; sortedBy puts a null createTime first.
            it.header?.learningPercentage == LEARNING_PERCENTAGE_ALLOWED &&
                    it.header?.name?.isNotEmpty() == true && it.regions?.isNotEmpty() == true
        }?.sortedBy { it.header?.createTime }
}
