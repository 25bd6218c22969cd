/*
 * Holds Lua scripts that read, write, delete or migrate Redis keys for devices, rooms, scenes,
 * apps and schedules, each packed as an "EVAL/<script>/0" command path where the trailing 0 is the
 * EVAL key count, so every key name is built inside the script. Placeholders use Java format
 * syntax and must be filled with String.format before a script is sent, or they reach Redis as
 * literal text. Most read scripts run KEYS on one or more patterns, then GET each match and return
 * a flat array of "key=value" strings in pattern order.
 */
package com.weldenor.redisconnectionlibrary.redis;

/**
 * Constants only; nothing here sends or runs a script.
 */
public class RedisLuaScripts {

    /**
     * Takes a device id, a TTL in seconds and a value: formatting with ("abc", 60, "mopping") sets
     * device:abc:state:phase_simulated to "mopping", and the key expires after 60 seconds.
     */
    public static final String SET_STATE_PHASE_SIMULATED = "EVAL/" + "local ret=redis.call('SETEX', 'device:%s:state:phase_simulated', %d, '%s') return ret/0";
    /**
     * Same SETEX shape as the phase script, writing the no_ongoing_cleaning_simulated state key
     * instead.
     */
    public static final String SET_STATE_NO_ONGOING_CLEANING_SIMULATED = "EVAL/" + "local ret=redis.call('SETEX', 'device:%s:state:no_ongoing_cleaning_simulated', %d, '%s') return ret/0";
    /**
     * The counter step i=i-(-1) adds one, so ret becomes a Lua array starting at 1; with room id
     * "*" every room name is returned, e.g. "room:3:name=Kitchen".
     */
    public static final String GET_ROOMS_LUA = "EVAL/local ret={} local i=1 local keys=redis.call('keys','room:%s:name') for k,v in pairs(keys) do ret[i]=v..'='..redis.call('get',v) i=i-(-1) end return ret/0";
    /**
     * %1$s repeats the single id argument in the first five patterns, so one format argument
     * scopes meta, domain, state, driver and app to that device; the remaining patterns ignore it
     * and collect attrvalues, ifttt and app keys of every device plus all newdevice keys.
     */
    public static final String GET_DEVICES_AND_NEW_DEVICES_LUA = "EVAL/local ret={} local i=1 local keys=redis.call('keys','device:%1$s:meta:*') for k,v in pairs(keys) do ret[i]=v..'='..redis.call('get',v) i=i-(-1) end keys=redis.call('keys','device:%1$s:domain') for k,v in pairs(keys) do ret[i]=v..'='..redis.call('get',v) i=i-(-1) end keys=redis.call('keys','device:%1$s:state:*') for k,v in pairs(keys) do ret[i]=v..'='..redis.call('get',v) i=i-(-1) end keys=redis.call('keys','device:%1$s:driver:*') for k,v in pairs(keys) do ret[i]=v..'='..redis.call('get',v) i=i-(-1) end keys=redis.call('keys','device:%1$s:app') for k,v in pairs(keys) do ret[i]=v..'='..redis.call('get',v) i=i-(-1) end keys=redis.call('keys','device:*:driver:events:attrvalues') for k,v in pairs(keys) do ret[i]=v..'='..redis.call('get',v) i=i-(-1) end keys=redis.call('keys','device:*:ifttt') for k,v in pairs(keys) do ret[i]=v..'='..redis.call('get',v) i=i-(-1) end keys=redis.call('keys','newdevice:*:*:*') for k,v in pairs(keys) do ret[i]=v..'='..redis.call('get',v) i=i-(-1) end keys=redis.call('keys','device:*:app') for k,v in pairs(keys) do ret[i]=v..'='..redis.call('get',v) i=i-(-1) end return ret/0";
    /**
     * Returns every app:* key as "key=value" with no placeholder to fill.
     */
    public static final String GET_DEVICES_APPS_LUA = "EVAL/local ret={} local i=1 local keys=redis.call('keys','app:*') for k,v in pairs(keys) do ret[i]=v..'='..redis.call('get',v) i=i-(-1) end return ret/0";
    /**
     * Collects only the name, icon, commands and requiredParserVersion keys of the scene id given
     * through %1$s, in that order.
     */
    public static final String GET_SCENES_WITH_COMMANDS_LUA = "EVAL/local ret={} local i=1 local keys=redis.call('keys','scene:%1$s:name') for k,v in pairs(keys) do ret[i]=v..'='..redis.call('get',v) i=i-(-1) end keys=redis.call('keys','scene:%1$s:icon') for k,v in pairs(keys) do ret[i]=v..'='..redis.call('get',v) i=i-(-1) end keys=redis.call('keys','scene:%1$s:commands') for k,v in pairs(keys) do ret[i]=v..'='..redis.call('get',v) i=i-(-1) end keys=redis.call('keys','scene:%1$s:requiredParserVersion') for k,v in pairs(keys) do ret[i]=v..'='..redis.call('get',v) i=i-(-1) end return ret/0";
    /**
     * Deletes every key under scene:<id>: and returns no result array.
     */
    public static final String DEL_SCENE_ALL_DATA_FOR_ID = "EVAL/" + "local sceneKeys = redis.call('keys', 'scene:%s:*') for i, key in ipairs(sceneKeys) do redis.call('del', key) end/0";
    /**
     * Matches the single literal key "schedule", so the result has one entry or none.
     */
    public static final String GET_SCHEDULER_LUA = "EVAL/local ret={} local i=1 local keys=redis.call('keys','schedule') for k,v in pairs(keys) do ret[i]=v..'='..redis.call('get',v) i=i-(-1) end return ret/0";
    /**
     * Takes no format arguments and gathers the whole stored state; overlapping patterns such as
     * device:*:state:* and device:*:state:group can yield the same key more than once, so readers
     * of the result must allow duplicates.
     */
    public static final String GET_INITIAL_STATE_REDIS_LUA = "EVAL/local ret={} local i=1 local keys=redis.call('keys','device:*:meta:*') for k,v in pairs(keys) do ret[i]=v..'='..redis.call('get',v) i=i-(-1) end keys=redis.call('keys','device:*:domain') for k,v in pairs(keys) do ret[i]=v..'='..redis.call('get',v) i=i-(-1) end keys=redis.call('keys','device:*:state:*') for k,v in pairs(keys) do ret[i]=v..'='..redis.call('get',v) i=i-(-1) end keys=redis.call('keys','device:*:driver:*') for k,v in pairs(keys) do ret[i]=v..'='..redis.call('get',v) i=i-(-1) end keys=redis.call('keys','device:*:app') for k,v in pairs(keys) do ret[i]=v..'='..redis.call('get',v) i=i-(-1) end keys=redis.call('keys','device:*:driver:events:attrvalues') for k,v in pairs(keys) do ret[i]=v..'='..redis.call('get',v) i=i-(-1) end keys=redis.call('keys','device:*:ifttt') for k,v in pairs(keys) do ret[i]=v..'='..redis.call('get',v) i=i-(-1) end keys=redis.call('keys','device:*:state:group') for k,v in pairs(keys) do ret[i]=v..'='..redis.call('get',v) i=i-(-1) end keys=redis.call('keys','device:*:commands') for k,v in pairs(keys) do ret[i]=v..'='..redis.call('get',v) i=i-(-1) end keys=redis.call('keys','newdevice:*:*:*') for k,v in pairs(keys) do ret[i]=v..'='..redis.call('get',v) i=i-(-1) end keys=redis.call('keys','room*') for k,v in pairs(keys) do ret[i]=v..'='..redis.call('get',v) i=i-(-1) end keys=redis.call('keys','schedule') for k,v in pairs(keys) do ret[i]=v..'='..redis.call('get',v) i=i-(-1) end keys=redis.call('keys','scene:*') for k,v in pairs(keys) do ret[i]=v..'='..redis.call('get',v) i=i-(-1) end keys=redis.call('keys','app:*:1:attributes') for k,v in pairs(keys) do ret[i]=v..'='..redis.call('get',v) i=i-(-1) end keys=redis.call('keys','app:*:1:desc') for k,v in pairs(keys) do ret[i]=v..'='..redis.call('get',v) i=i-(-1) end keys=redis.call('keys','haengine:state') for k,v in pairs(keys) do ret[i]=v..'='..redis.call('get',v) i=i-(-1) end keys=redis.call('keys','restore:state') for k,v in pairs(keys) do ret[i]=v..'='..redis.call('get',v) i=i-(-1) end keys=redis.call('keys','drv:version') for k,v in pairs(keys) do ret[i]=v..'='..redis.call('get',v) i=i-(-1) end keys=redis.call('keys','gateway:*') for k,v in pairs(keys) do ret[i]=v..'='..redis.call('get',v) i=i-(-1) end keys=redis.call('keys','rule:*:global_state') for k,v in pairs(keys) do ret[i]=v..'='..redis.call('get',v) i=i-(-1) end keys=redis.call('keys','mobile:*:geofencing') for k,v in pairs(keys) do ret[i]=v..'='..redis.call('get',v) i=i-(-1) end keys=redis.call('keys','gtc:*') for k,v in pairs(keys) do ret[i]=v..'='..redis.call('get',v) i=i-(-1) end keys=redis.call('keys','pushnotifications:devices') for k,v in pairs(keys) do ret[i]=v..'='..redis.call('get',v) i=i-(-1) end keys=redis.call('keys','devices_last_firmware_check_timestamp') for k,v in pairs(keys) do ret[i]=v..'='..redis.call('get',v) i=i-(-1) end keys=redis.call('keys','devices_last_firmware_check_cacheid') for k,v in pairs(keys) do ret[i]=v..'='..redis.call('get',v) i=i-(-1) end keys=redis.call('keys','devices_last_firmware_info') for k,v in pairs(keys) do ret[i]=v..'='..redis.call('get',v) i=i-(-1) end return ret/0";
    /**
     * Each entry carries the DEL reply instead of a value, e.g. "device:7:state:power=1".
     */
    public static final String DEL_DEVICE_KEYS_LUA = "EVAL/local ret={} local i=1 local keys=redis.call('keys','device:%s:*') for k,v in pairs(keys) do ret[i]=v..'='..redis.call('del',v) i=i-(-1) end return ret/0";
    /**
     * For a key like device:5:meta:classname:speaker:SSDP:x it writes the :SONOS: form with value
     * "speaker" and deletes the old key, then uses id 5 taken from the old key names to set driver
     * and domain, copy the old address into ssdp_id before overwriting address with the udn, and
     * point device:SONOS:<udn> and domain:SONOS:address:<udn> at 5; it returns an empty array.
     */
    public static final String MIGRATE_ALL_SONOS_DEVICES_LUA = "EVAL/" + "local ret={} local " +
            "classnameKeys=redis.call('keys', '*:classname:speaker:SSDP:*') for i,key in ipairs(classnameKeys) do local transformedKey=key:gsub(':SSDP:', ':SONOS:') redis.call('set', transformedKey, 'speaker') redis.call('del', key) end " +
            "local availableSpeakersIDs={} for i,key in ipairs(classnameKeys) do local deviceID=key:match('device:(.*):meta') table.insert(availableSpeakersIDs, deviceID) end for i,deviceID in ipairs(availableSpeakersIDs) do redis.call('set', 'device:'..deviceID..':meta:driver', 'sonoscloudspeaker') redis.call('set', 'device:'..deviceID..':domain', 'SONOS') local deviceAddress=redis.call('get', 'device:'..deviceID.. ':meta:address') redis.call('set', 'device:'..deviceID..':meta:ssdp_id', deviceAddress) local deviceUDN=redis.call('get', 'device:'..deviceID..':meta:udn') redis.call('set', 'device:'..deviceID..':meta:address', deviceUDN) redis.call('set', 'device:SONOS:'..deviceUDN, deviceID) redis.call('set', 'domain:SONOS:address:'..deviceUDN, deviceID) end return ret/0";

}
