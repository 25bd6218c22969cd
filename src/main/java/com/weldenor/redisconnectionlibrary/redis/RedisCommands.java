/*
 * Holds string templates for request paths to Redis through Webdis. Each path is the command, the
 * key and an optional value joined by slashes, and the %s slots are filled through String.format.
 * Keys use colon-separated namespaces such as device, scene, room, app and gateway. SUBSCRIBE_URL
 * lists the channel patterns being listened to, so a key written through one of the SET or DEL
 * templates is reported only when it matches one of those patterns.
 */
package com.weldenor.redisconnectionlibrary.redis;

public class RedisCommands {

    /**
     * The first slot takes the device id and the second the value, so formatting with "abc" and
     * "red" gives "SET/device:abc:meta:color/red". The other two-slot device templates below use
     * the same order.
     */
    public static final String SET_DEVICE_COLOR = "SET/device:%s:meta:color/%s";
    public static final String SET_DEVICE_NAME = "SET/device:%s:meta:name/%s";
    public static final String SET_DEVICE_DOMAIN = "SET/device:%s:domain/%s";
    public static final String SET_GROUP_NAME = "SET/device:%s:meta:group_name/%s";
    public static final String SET_GROUP_COLOR = "SET/device:%s:meta:group_color/%s";
    public static final String SET_GROUP_ICON = "SET/device:%s:meta:group_icon/%s";
    public static final String SET_DEVICE_ICON = "SET/device:%s:meta:icon/%s";
    public static final String SET_DEVICE_INDEX_IN_ROOM = "SET/device:%s:meta:indexInRoom/%s";
    public static final String SET_DEVICE_GROUP_INDEX = "SET/device:%s:meta:group_index/%s";
    public static final String SET_DEVICE_ROOM = "SET/device:%s:meta:room/%s";
    public static final String SET_DEVICE_META_ADDRESS = "SET/device:%s:meta:address/%s";
    public static final String SET_DEVICE_META_DRIVER = "SET/device:%s:meta:driver/%s";
    /**
     * Only the device id and the final model segment are slots here. The paired SET template below
     * adds a third slot for the value.
     */
    public static final String DEL_DEVICE_META_CLASSNAME_SPEAKER_SSDP_SONOS_MODEL = "DEL/device:%s:meta:classname:speaker:SSDP:SONOS:%s";
    public static final String SET_DEVICE_META_CLASSNAME_SPEAKER_SONOS_SONOS_MODEL = "SET/device:%s:meta:classname:speaker:SONOS:SONOS:%s/%s";
    public static final String SET_DEVICE_META_SSDP_ID = "SET/device:%s:meta:ssdp_id/%s";
    /**
     * The first slot fills the last segment of the key rather than a device id, and the second
     * slot is the value.
     */
    public static final String SET_DEVICE_SONOS_UDN = "SET/device:SONOS:%s/%s";
    public static final String SET_DOMAIN_SONOS_ADDRESS_UDN = "SET/domain:SONOS:address:%s/%s";
    public static final String SET_NEW_ROOM = "SET/room:%s:name/%s";
    /**
     * PUBLISH templates carry only the channel; the message is not part of the string.
     */
    public static final String PUBLISH_DEVICE_DELETE = "/PUBLISH/device:%s:delete";
    public static final String SET_DEVICE_APPLICATION = "SET/device:%s:app/%s";
    public static final String SET_SCENE_NAME = "SET/scene:%s:name/%s";
    public static final String SET_SCENE_ICON = "SET/scene:%s:icon/%s";
    public static final String SET_QBEE_PASSWORD = "SET/gateway:qbee:password/%s";
    public static final String SET_ROOMS_ORDER = "SET/rooms:order/%s";
    public static final String SET_RESTORE_TRIGER = "SET/restore:trigger/%s";

    /**
     * Has a slot for the gateway name but none for a value, so the formatted path ends at the key.
     */
    public static final String SET_GATEWAY_DEVICE_VENDOR_AUTHORIZATION_CODE = "/SET/gateway:%s:oauth2:authorize_code";

    public static final String SET_GATEWAY_SONOS_HOUSEHOLD = "SET/gateway:sonos:household/%s";

    /**
     * DEL templates end at the key, so formatting takes one argument: DEL_ROOM with "5" gives
     * "DEL/room:5:name".
     */
    public static final String DEL_ROOM = "DEL/room:%s:name";
    public static final String DEL_DEVICE_ROOM = "DEL/device:%s:meta:room";
    public static final String DEL_DEVICE_NO_ONGOING_CLEANING_SIMULATED = "DEL/device:%s:state:no_ongoing_cleaning_simulated";
    public static final String PUBLISH_COMMAND_URL = "/PUBLISH/device:%s:command";
    public static final String SET_DEVICE_LOCKED = "SET/device:%s:meta:lock/%s";
    /**
     * These generic forms take the whole key from the caller. SET_VALUE_URL takes the key and then
     * the value, while DEL_VALUE_URL and GET_VALUE_URL take only the key.
     * deletePushNotificationsDevices formats DEL_VALUE_URL into "DEL/pushnotifications:devices".
     */
    public static final String SET_VALUE_URL = "SET/%s/%s";
    public static final String DEL_VALUE_URL = "DEL/%s";
    public static final String GET_VALUE_URL = "/GET/%s";
    public static final String DEL_DEVICE_LAST_ROOM_SELECTION = "DEL/device:%s:state:last_room_selection";
    public static final String SET_DEVICE_LAST_ROOM_SELECTION = "/SET/device:%s:state:last_room_selection";
    public static final String SET_DEVICE_CLEANING_TIME = "SET/device:%s:state:cleaning_time/%s";
    /**
     * The first two slots build the key and the third is the value. SUBSCRIBE_URL watches
     * app:*:1:attributes, so a key formatted with "x" and "1" raises a notification, while one
     * formatted with "x" and "2" gives app:x:2:attributes and does not.
     */
    public static final String SET_APPLICATION_ATTRIBUTES = "SET/app:%s:%s:attributes/%s";
    public static final String SET_APPLICATION_DESC = "SET/app:%s:%s:desc/%s";
    public static  final String SET_DEVICE_LAST_COLOR_SELECTIONS = "/SET/device:%s:meta:lastColorSelections";
    public static final String PUBLISH_IROBOT_REFRESH = "/PUBLISH/helper:irobot:refresh";
    public static final String SET_DORVOVEX_SWITCH_AUTH_TOKEN = "SET/device:%s:meta:auth_token/%s";
    public static final String PUBLISH_NEW_DEVICE_ADD = "/PUBLISH/newdevice:%s:%s:add";
    public static final String PUBLISH_NEW_DEVICE_TEST = "/PUBLISH/newdevice:%s:%s:test";
    public static final String PUBLISH_IKEA_BRIDGE_ADD = "/PUBLISH/helper:tradfri:security_code";
    /**
     * The geofencing keys from here on use a fixed device segment instead of a slot, so they all
     * target the same device key; the ones ending in %s take a per-entry suffix.
     */
    public static final String SET_GEOFENCING_ADDRES_1 = "/SET/device:123-1:meta:geofencing:address1";
    public static final String SET_GEOFENCING_ADDRES_2 = "/SET/device:123-1:meta:geofencing:address2";
    public static final String SET_GEOFENCING_LAT = "/SET/device:123-1:meta:geofencing:lat";
    public static final String SET_GEOFENCING_LON = "/SET/device:123-1:meta:geofencing:lon";
    public static final String SET_ALIAS_CHANGE_TIME = "/SET/device:123-1:meta:geofencing:custom_alias_change_time:%s";
    public static final String SET_LAST_ACTIVITY_TIME = "/SET/device:123-1:meta:geofencing:last_activity_time:%s";
    public static final String SET_LOGGED_OUT_TIME = "/SET/device:123-1:meta:geofencing:logged_out_time:%s";
    public static final String SET_FRIENDLY_NAME_ALIAS = "/SET/device:123-1:meta:geofencing:friendly_name_alias:%s";
    /**
     * The slot is the rule id. SUBSCRIBE_URL watches rule:*:global_state, so both writes through
     * this template and deletes through DEL_GLOBAL_STATE_KEY reach subscribers.
     */
    public static final String SET_GLOBAL_STATE_KEY = "/SET/rule:%s:global_state";
    public static final String SET_SMID_LIST_PER_LOCATION_RULE = "/SET/device:123-1:meta:lbr:%s";
    public static final String SET_DEVICE_IDENTITY = "SET/device:%s:meta:auth:identity/%s";
    public static final String PUBLISH_GATEWAY_NETATMO_COMMAND = "/PUBLISH/gateway:netatmo:command";
    /**
     * This is not a path but a value to send on the gateway command channel defined just above; it
     * has no slots.
     */
    public static final String PUBLISH_GATEWAY_NETATMO_COMMAND_DISCOVER = "discover";
    public static final String SET_DEVICE_MOTION_DETECTION_ACTIVITY = "SET/device:%s:state:activity/%s";
    public static final String SET_DEVICE_MOTION_DETECTION_FREQUENCY = "SET/device:%s:state:frequency/%s";
    public static final String PUBLISH_SCENE_URL = "/PUBLISH/scene:command";
    public static final String DEL_LOGGED_OUT_TIME = "DEL/device:123-1:meta:geofencing:logged_out_time:%s";
    public static final String DEL_GEOFENCE_STATE_KEY = "DEL/mobile:%s:geofencing";
    public static final String DEL_GLOBAL_STATE_KEY = "DEL/rule:%s:global_state";
    public static final String DEL_SMID_LIST_PER_LOCATION_RULE = "DEL/device:123-1:meta:lbr:%s";
    public static final String SET_SCHEDULE = "/SET/schedule";
    public static final String SET_NOTIFICATION_TOKENS = "/SET/pushnotifications:devices";
    public static final String SET_DEVICE_PUSH_NOTIFICATION_TOKENS = "/SET/device:%s:state:pushTokens:GCM";
    public static final String SET_DEVICE_EVENT_ATTRS = "SET/device:%s:driver:events:attrvalues/%s";
    /**
     * The started-timestamp key matches __keyspace@0__:device:*:state:fw_upgrade_started, and
     * DEL_DEVICE_FW_UPDATE_STARTED_TIMESTAMP removes the same key.
     */
    public static final String SET_DEVICE_FW_UPDATE_STARTED_TIMESTAMP = "/SET/device:%s:state:fw_upgrade_started";
    public static final String SET_LAST_FIRMWARE_SERVER_FETCH_TIMESTAMP = "/SET/devices_last_firmware_check_timestamp";
    public static final String SET_LAST_FIRMWARE_CHECK_CACHEID = "/SET/devices_last_firmware_check_cacheid";
    public static final String SET_LAST_FIRMWARE_INFO = "/SET/devices_last_firmware_info";
    public static final String DEL_DEVICE_FW_UPDATE_STARTED_TIMESTAMP = "DEL/device:%s:state:fw_upgrade_started";

    /**
     * Each of these three keys (requiredParserVersion, commands, ifttt) has a matching keyspace
     * pattern in SUBSCRIBE_URL.
     */
    public static final String SET_SCENE_VERSION_NUMBER = "/SET/scene:%s:requiredParserVersion";
    public static final String SET_SCENE_COMMANDS = "/SET/scene:%s:commands";
    public static final String SET_DEVICE_IFTTT = "/SET/device:%s:ifttt";

    /**
     * %1$s is a positional index, so one format argument fills both album-art patterns. The part
     * ends with a slash, like each segment of SUBSCRIBE_URL.
     */
    public static final String SUBSCRIBE_URL_SONOS_ALBUMART_PART = "sonos:*:albumart:%1$s:nowplaying/sonos:*:albumart:%1$s:queue:*/";
    /**
     * This is a PSUBSCRIBE path in which every slash-separated segment is a glob pattern. Segments
     * without a prefix match channels that are published to directly, and __keyspace@0__: segments
     * match Redis keyspace notifications for database 0. For example,
     * __keyspace@0__:device:*:meta:* covers every meta key written by the SET_DEVICE_* templates
     * above.
     */
    public static final String SUBSCRIBE_URL = "/PSUBSCRIBE/" +
            "device:*:state:*" + "/" +
            "device:*:driver:attributes" + "/" +
            "device:*:history:*" + "/" +
            "device:*:feedback" + "/" +
            "newdevice:feedback" + "/" +
            "__keyspace@0__:device:*:state:group" + "/" +
            "__keyspace@0__:device:*:state:fw_upgrade_started"  + "/" +
            "__keyspace@0__:device:*:state:online" + "/" +
            "__keyspace@0__:device:*:state:*simulated" + "/" +
            "__keyspace@0__:device:*:meta:*" + "/" +
            "__keyspace@0__:device:*:domain" + "/" +
            "__keyspace@0__:mobile:*:geofencing" + "/" +
            "__keyspace@0__:rule:*:global_state" + "/" +
            "__keyspace@0__:scene:*:name" + "/" +
            "__keyspace@0__:scene:*:commands" + "/" +
            "__keyspace@0__:scene:*:requiredParserVersion" + "/" +
            "__keyspace@0__:scene:*:icon" + "/" +
            "__keyspace@0__:newdevice:*:*:*" + "/" +
            "__keyspace@0__:schedule" + "/" +
            "__keyspace@0__:device:*:ifttt" + "/" +
            "__keyspace@0__:device:*:app" + "/" +
            "__keyspace@0__:pushnotifications:devices" + "/" +
            "__keyspace@0__:app:*:1:attributes" + "/" +
            "__keyspace@0__:app:*:1:desc" + "/" +
            "__keyspace@0__:room:*:name" + "/" +
            "__keyspace@0__:rooms:order" + "/" +
            "__keyspace@0__:gtc:*" + "/" +
            "__keyspace@0__:gateway:*" + "/" +
            "__keyspace@0__:restore:state" + "/" +
            "__keyspace@0__:haengine:state" + "/" +
            "__keyspace@0__:drv:version" + "/";

}
