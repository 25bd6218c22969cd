package com.weldenor.redisconnectionlibrary.models.devices

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.weldenor.commonutilityjava.utils.NumberUtils
import com.weldenor.redisconnectionlibrary.models.data.FriendlyName

class DeviceGateway : Device
{
    var geofencingAddress1: String? = null
    var geofencingAddress2: String? = null
    var geofencingLatitude: Double? = null
    var geofencingLon: Double? = null
    var friendlyNames: MutableMap<String, FriendlyName> = HashMap()
    val userIdsPerLocationRule: HashMap<String, List<String>> = HashMap() // LocationRule.id -> List of UserIDs

    // Copies the base class state, the geofencing fields, friend names and location rules; the maps
    // are new, their values are shared.
    constructor(other: DeviceGateway) : super(other) {
        geofencingAddress1 = other.geofencingAddress1
        geofencingAddress2 = other.geofencingAddress2
        geofencingLatitude = other.geofencingLatitude
        geofencingLon = other.geofencingLon
        friendlyNames = HashMap(other.friendlyNames)
        userIdsPerLocationRule.putAll(other.userIdsPerLocationRule)
    }

    constructor(id: String) : super(id) {
        deviceType = DeviceType.GATEWAY
    }

    override fun clone() : DeviceGateway
    {
        return DeviceGateway(this)
    }

    // Parses each rule's JSON independently; a rule whose JSON is malformed is skipped silently,
    // so the remaining rules still load.
    fun parseUserIdsPerAllLocationRules(userIdsPerLocationRule: Map<String, String>)
    {
        userIdsPerLocationRule.forEach {
            try {
                parseUserIdsPerLocationRule(it.key, it.value)
            } catch (e: JsonSyntaxException) {
            }
        }
    }

    // Returns false and leaves the map unchanged when Gson yields null, as for the JSON text null;
    // otherwise, for example, rule r1 with ["a","b"] stores [a, b], replacing any earlier list for
    // r1.
    fun parseUserIdsPerLocationRule(ruleId: String, jsonArrayAsString: String) : Boolean
    {
        val gson = Gson()
        val listType = object : TypeToken<List<String>>() {}.type
        val smidList: List<String>? = gson.fromJson(jsonArrayAsString, listType)

        smidList?.let {
            userIdsPerLocationRule[ruleId] = it
            return true
        }
        return false
    }

    // Inserts a new FriendlyName when none exists, so the returned object is always the one held
    // in the map and edits to it persist.
    fun getOrCreateFriendlyName(smartVoiceId: String) : FriendlyName
    {
        val friendlyName = friendlyNames[smartVoiceId] ?: FriendlyName(smartVoiceId)
        friendlyNames[smartVoiceId] = friendlyName
        return friendlyName
    }

    // For the four geofencing paths a null value leaves the field as it was, but the path still
    // counts as handled; every other path goes to the base class.
    override fun handleValueChange(path: String, value: String?): Boolean
    {
        when(path) {
            "meta:geofencing:lat" -> {
                value?.let { geofencingLatitude = NumberUtils.safeParseDouble(value) }
                return true
            }

            "meta:geofencing:lon" -> {
                value?.let { geofencingLon = NumberUtils.safeParseDouble(value) }
                return true
            }

            "meta:geofencing:address1" -> {
                value?.let { geofencingAddress1 = it }
                return true
            }

            "meta:geofencing:address2" -> {
                value?.let { geofencingAddress2 = it }
                return true
            }
        }
        return super.handleValueChange(path, value)
    }
    companion object
    {
        var ID = "123-1"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeviceGateway) return false
        if (!super.equals(other)) return false

        if (geofencingAddress1 != other.geofencingAddress1) return false
        if (geofencingAddress2 != other.geofencingAddress2) return false
        if (geofencingLatitude != other.geofencingLatitude) return false
        if (geofencingLon != other.geofencingLon) return false
        if (friendlyNames != other.friendlyNames) return false
        if (userIdsPerLocationRule != other.userIdsPerLocationRule) return false

        return true
    }

    // Mixes each field into the base hash with the usual 31 multiplier; null fields contribute 0,
    // matching the fields compared in equals.
    override fun hashCode(): Int
    {
        var result = super.hashCode()
        result = 31 * result + (geofencingAddress1?.hashCode() ?: 0)
        result = 31 * result + (geofencingAddress2?.hashCode() ?: 0)
        result = 31 * result + (geofencingLatitude?.hashCode() ?: 0)
        result = 31 * result + (geofencingLon?.hashCode() ?: 0)
        result = 31 * result + friendlyNames.hashCode()
        result = 31 * result + userIdsPerLocationRule.hashCode()
        return result
    }
}
