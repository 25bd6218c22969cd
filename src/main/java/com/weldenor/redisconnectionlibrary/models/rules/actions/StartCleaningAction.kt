/*
 * Models a start command aimed at a device that can limit cleaning to room regions on a given map.
 * Args carry pmap_id and a regions array, while an optional additionalDescription sits beside them
 * on the action object itself. Its inverse is a dock action for the same target.
 */
package com.weldenor.redisconnectionlibrary.models.rules.actions

import com.weldenor.redisconnectionlibrary.models.rules.ICommand

import org.json.JSONArray
import org.json.JSONObject

class StartCleaningAction : CommonAction {
    var regions: MutableList<String>?=null
    var roomsDescriptionSuffix: String?=null
    var mapId:String?=null
    constructor(jsonObject: JSONObject) : super(jsonObject)
    constructor(targetId:String?, mapId:String?, roomIds:MutableList<String>?) : super("start", null, null, null, "device", targetId,null,null) {
        this.mapId = mapId
        regions = roomIds
    }
    override fun packAdditionalActionParameters(actionJson: JSONObject) {
        if (!roomsDescriptionSuffix.isNullOrEmpty()){
            actionJson.put("additionalDescription", roomsDescriptionSuffix)
        }
    }
    override fun unpackAdditionalActionParameters(actionJson: JSONObject){
        // optString gives an empty string when the key is missing, and
        // packAdditionalActionParameters then skips writing it.
        roomsDescriptionSuffix = actionJson.optString("additionalDescription")
    }
    override fun fromJSONObjectArgs(args: JSONObject?) {
        mapId = args?.optString("pmap_id",null)
        // regions is replaced only when the args hold a regions array; without one it keeps its
        // current value.
        args?.optJSONArray("regions")?.apply {
            val length = this.length()
            regions = mutableListOf()
            for (i in 0 until length){
                getString(i)?.let { regionStringIndex->
                    regions?.add(regionStringIndex)
                }
            }
        }
    }

    override fun toJSONObjectArgs(args: JSONObject): JSONObject {
        // Absent values are left out: mapId "m1" with regions ["2","5"] gives pmap_id "m1" and
        // regions ["2","5"], while null fields add no key.
        mapId?.let{mapId->
            args.put("pmap_id",mapId)
        }
        regions?.let {
            args.put("regions", JSONArray(it))
        }
        return args
    }

    override fun copy(): ICommand {
        return StartCleaningAction(toJSONObject())
    }

    override fun toInvertedAction(): DockAction {
        return DockAction(targetId)
    }

    companion object{
        @JvmStatic
        fun fromJSONObject(jsonAction: JSONObject):StartCleaningAction?{
            val action = StartCleaningAction(jsonAction)
            if (action.name == "start" || action.originalName == "start"){
                // Room regions are meaningless without the map they belong to
                if (!action.regions.isNullOrEmpty() && action.mapId==null){
                    return null
                }
            }else{
                return null
            }
            return action
        }
    }
}
