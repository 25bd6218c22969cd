/*
 * Defines string constants, one string array and one int that name stored keys and fields, the
 * values written to them, and the command words and argument names exchanged as messages. Most
 * names are colon-separated paths assembled from shorter segments, such as a vendor name under a
 * gateway prefix or a leaf under the state:, meta: or driver: prefix. Templates containing %s are
 * left for callers to fill with String.format, while the fixed vendor keys are formatted once when
 * the class initializes. The class has no methods, and every member is public static final and
 * read directly by other code.
 */
package com.weldenor.redisconnectionlibrary.redis.message;

public class Fields
{    public static final String FIELD_SONOS = "sonos";
	public static final String FIELD_HAENGINE = "haengine";
	/**
	 * Resolves to "haengine:state". The sub-key is built by appending a colon segment to the
	 * parent name, the same pattern the push-notification devices key uses.
	 */
	public static final String FIELD_HAENGINE_STATE = FIELD_HAENGINE + ":state";
	public static final String RULE_FIELD = "rule";
	public static final String FIELD_GATEWAY = "gateway";
	public static final String FIELD_PUSH_NOTIFICATIONS = "pushnotifications";
	public static final String FIELD_PUSH_NOTIFICATIONS_DEVICES = FIELD_PUSH_NOTIFICATIONS + ":devices";
	public static final String FIELD_DEVICE = "device";
	public static final String FIELD_GIGASET = "gigaset";
	public static final String FIELD_MYSTROM = "mystrom";
	/**
	 * Written as a literal rather than built from FIELD_DRV, yet equal to FIELD_DRV + ":version".
	 * Changing FIELD_DRV alone leaves this key unchanged.
	 */
	public static final String FIELD_SCRIPT_VERSION = "drv:version";
	
	
	/**
	 * Leaf segments that the vendor prefixes below append to form full entries. For example,
	 * QBEE_USERNAME_FIELD becomes "gateway:qbee:username".
	 */
	public static final String FIELD_USERNAME = "username";
	public static final String FIELD_PASSWORD = "password";
	public static final String FIELD_TOKENS = "tokens";
	public static final String FIELD_ACCESS_TOKEN = "access_token";
	public static final String FIELD_REFRESH_TOKEN = "refresh_token";
	public static final String FIELD_TOKEN_TYPE = "token_type";
	public static final String FIELD_LOGIN_IN_PROGRESS = "login_in_progress";
	public static final String FIELD_FAILURE_CAUSE = "failure_cause";
	/**
	 * Inserted as a middle segment by the OAuth-style prefixes below, giving paths of the form
	 * "gateway:<vendor>:oauth2:".
	 */
	public static final String FIELD_OAUTH = "oauth2";
	

	/**
	 * A template, not a finished key. The %s survives the concatenations that follow, so callers
	 * must pass each derived key through String.format with a vendor name. For example,
	 * String.format(DEVICE_VENDOR_AUTHORIZATION_TOKENS, "sonos") gives
	 * "gateway:sonos:oauth2:tokens".
	 */
	public static final String DEVICE_VENDOR_AUTHORIZATION_PREFIX = "gateway:%s:oauth2:";
	public static final String DEVICE_VENDOR_AUTHORIZATION_TOKENS = DEVICE_VENDOR_AUTHORIZATION_PREFIX + FIELD_TOKENS;
	/**
	 * Fields.FIELD_AUTHORIZE_URL is declared further down, and naming it by its simple name here
	 * would be an illegal forward reference. The qualified form compiles, and because the target
	 * is a compile-time constant, the result is itself a constant:
	 * "gateway:%s:oauth2:authorize_url".
	 */
	public static final String DEVICE_VENDOR_AUTHORIZATION_URL = DEVICE_VENDOR_AUTHORIZATION_PREFIX + Fields.FIELD_AUTHORIZE_URL;
	public static final String DEVICE_VENDOR_AUTHORIZATION_CODE = DEVICE_VENDOR_AUTHORIZATION_PREFIX + Fields.FIELD_AUTHORIZE_CODE;
	/**
	 * The same template without the oauth2 segment. Formatting it with "qbee" gives
	 * "gateway:qbee:", the same text as QBEE_AUTHORIZATION_FIELD_PREFIX.
	 */
	public static final String DEVICE_VENDOR_AUTHORIZATION_OLD_PREFIX = "gateway:%s:";
	public static final String DEVICE_VENDOR_FAILURE_CAUSE = DEVICE_VENDOR_AUTHORIZATION_PREFIX + FIELD_FAILURE_CAUSE;
	/**
	 * Formatting this template with a vendor name yields the same strings as the GTC_*_FIELD
	 * constants below, e.g. "gtc:sonos".
	 */
	public static final String DEVICE_VENDOR_GTC = "gtc:%s";
	
	// iRobot
	public static final String FIELD_IROBOT = "irobot";
	public static final String FIELD_API_URL = "api_url";
	/**
	 * Unlike the templates above, this is formatted once during class initialization and produces
	 * "gateway:irobot:". It is not a compile-time constant, so it is assigned in textual order
	 * along with the other formatted fields.
	 */
	public static final String IROBOT_FIELD_PREFIX = String.format(FIELD_GATEWAY + ":%s:", FIELD_IROBOT);

	public static final String FIELD_MEDIA_CREATOR = "creator";
	
	// Q.Bee
	public static final String QBEE_AUTHORIZATION_FIELD_PREFIX = String.format(FIELD_GATEWAY + ":%s:", Fields.FIELD_QBEE);
	public static final String QBEE_USERNAME_FIELD = QBEE_AUTHORIZATION_FIELD_PREFIX + FIELD_USERNAME;
	public static final String QBEE_PASSWORD_FIELD = QBEE_AUTHORIZATION_FIELD_PREFIX + FIELD_PASSWORD;
	
	// Circle
	public static final String LOGITECH_AUTHORIZATION_FIELD_PREFIX = String.format(FIELD_GATEWAY + ":%s:", Fields.FIELD_LOGITECH);
	public static final String LOGITECH_ACCESS_TOKEN_FIELD = LOGITECH_AUTHORIZATION_FIELD_PREFIX + FIELD_ACCESS_TOKEN;
	public static final String LOGITECH_REFRESH_TOKEN_FIELD = LOGITECH_AUTHORIZATION_FIELD_PREFIX + FIELD_REFRESH_TOKEN;
	public static final String LOGITECH_LOGIN_IN_PROGRESS_FIELD = LOGITECH_AUTHORIZATION_FIELD_PREFIX + FIELD_LOGIN_IN_PROGRESS;
	/**
	 * The leaf is circle_clientid, not username, so the full entry is
	 * "gateway:logitech:circle_clientid". Likewise, the next two end in circle_secret and
	 * circle_apikey.
	 */
	public static final String LOGITECH_USERNAME_FIELD = LOGITECH_AUTHORIZATION_FIELD_PREFIX + Fields.FIELD_CIRCLE_CLIENT_ID;
	public static final String LOGITECH_PASSWORD_FIELD = LOGITECH_AUTHORIZATION_FIELD_PREFIX + Fields.FIELD_CIRCLE_SECRET;
	public static final String LOGITECH_APIKEY_FIELD = LOGITECH_AUTHORIZATION_FIELD_PREFIX + Fields.FIELD_CIRCLE_APIKEY;
	
	/**
	 * The four entries differ in separators and word order, so an exact string comparison against
	 * this list matches only these spellings. A new spelling needs its own entry.
	 */
	public static final String[] VALUES_FAILURE_CAUSE_FOR_AUTH_ERROR = {"token_refresh_failure", "token refresh failure", "refresh token failure", "deleted account"};

	/**
	 * Formats to "gateway:netatmo:oauth2:". It ends in a colon, so a leaf can be appended
	 * directly.
	 */
	public static final String NETATMO_AUTHORIZATION_FIELD_PREFIX = String.format(FIELD_GATEWAY + ":%s:" + FIELD_OAUTH + ":", Fields.FIELD_NETATMO);

	public static final String GIGASET_AUTHORIZATION_FIELD_PREFIX = String.format(FIELD_GATEWAY + ":%s:" + FIELD_OAUTH + ":", FIELD_GIGASET);
	/**
	 * Depends on GIGASET_AUTHORIZATION_FIELD_PREFIX, which is not a constant and must stay above
	 * this line. A non-constant static field read before its own initializer runs is still null,
	 * and concatenation would then produce "nullrequestnewloginurl". Here the value is
	 * "gateway:gigaset:oauth2:requestnewloginurl".
	 */
	public static final String GIGASET_REQUEST_NEW_LOGIN_URL_FIELD = GIGASET_AUTHORIZATION_FIELD_PREFIX + Fields.FIELD_REQUEST_NEW_LOGIN_URL;

	public static final String SONOS_AUTHORIZATION_FIELD_PREFIX = String.format(FIELD_GATEWAY + ":%s:" + FIELD_OAUTH + ":", FIELD_SONOS);
	
	/**
	 * Differs from IROBOT_FIELD_PREFIX only by the oauth2 segment: "gateway:irobot:oauth2:" versus
	 * "gateway:irobot:".
	 */
	public static final String IROBOT_AUTHORIZATION_FIELD_PREFIX = String.format(FIELD_GATEWAY + ":%s:" + FIELD_OAUTH + ":", FIELD_IROBOT);
	/**
	 * Built on the non-OAuth iRobot prefix, so the value is "gateway:irobot:api_url", not a key
	 * under oauth2:.
	 */
	public static final String IROBOT_API_URL_FIELD = IROBOT_FIELD_PREFIX + FIELD_API_URL;

	/**
	 * FIELD_GTC is declared further down and is referenced in qualified form. Each of these lines
	 * formats to "gtc:<vendor>", here "gtc:qbee", which matches String.format(DEVICE_VENDOR_GTC,
	 * vendor).
	 */
	public static final String GTC_QBEE_FIELD = String.format(Fields.FIELD_GTC + ":%s", Fields.FIELD_QBEE);
	public static final String GTC_LOGITECH_FIELD = String.format(Fields.FIELD_GTC + ":%s", Fields.FIELD_LOGITECH);
	public static final String GTC_SONOS_FIELD = String.format(Fields.FIELD_GTC + ":%s", FIELD_SONOS);
	public static final String GTC_MYSTROM_FIELD = String.format(Fields.FIELD_GTC + ":%s", FIELD_MYSTROM);
	public static final String GTC_PHILIPS_HUE_FIELD = String.format(Fields.FIELD_GTC + ":%s", Fields.FIELD_PHILIPS_HUE);
	public static final String GTC_IKEA_FIELD = String.format(Fields.FIELD_GTC + ":%s", Fields.FIELD_IKEA);
	public static final String GTC_NETATMO_FIELD = String.format(Fields.FIELD_GTC + ":%s", Fields.FIELD_NETATMO);
	public static final String GTC_GIGASET_FIELD = String.format(Fields.FIELD_GTC + ":%s", FIELD_GIGASET);
	public static final String GTC_IROBOT_FIELD = String.format(Fields.FIELD_GTC + ":%s", FIELD_IROBOT);

	/**
	 * These three spell the "state:" prefix inline. They equal FIELD_DEVICE_STATE_PREFIX plus the
	 * leaf but do not follow changes to that prefix.
	 */
	public static final String FIELD_DEVICE_STATE_CONSUMPTION = "state:consumption";
	public static final String FIELD_DEVICE_STATE_CURRENT = "state:current";
	public static final String FIELD_DEVICE_STATE_POWER = "state:power";
	
	/**
	 * Every state key below is this prefix plus a leaf. Several leaves equal the capability names
	 * further down, so FIELD_DEVICE_STATE_PREFIX + CAPABILITY_BULB_BRIGHTNESS_REGULATION gives
	 * "state:bri", the same as FIELD_DEVICE_STATE_BRIGHTNESS.
	 */
	public static final String FIELD_DEVICE_STATE_PREFIX = "state:";
	public static final String FIELD_DEVICE_STATE_ILLUMINATION = FIELD_DEVICE_STATE_PREFIX + "illumination";
	public static final String FIELD_DEVICE_STATE_BRIGHTNESS = FIELD_DEVICE_STATE_PREFIX + "bri";
	public static final String FIELD_DEVICE_STATE_COLOR = FIELD_DEVICE_STATE_PREFIX + "color";
	/**
	 * The leaf is "mono", so the key is "state:mono", with no color segment.
	 */
	public static final String FIELD_DEVICE_STATE_COLOR_MONO = FIELD_DEVICE_STATE_PREFIX + "mono";
	public static final String FIELD_DEVICE_STATE_COLOR_XYZ = FIELD_DEVICE_STATE_PREFIX + "color_xyz";
	public static final String FIELD_DEVICE_STATE_ON = FIELD_DEVICE_STATE_PREFIX + "on";
	public static final String FIELD_DEVICE_STATE_PRIVACY = FIELD_DEVICE_STATE_PREFIX + "privacy";
	public static final String FIELD_DEVICE_STATE_STATUS = FIELD_DEVICE_STATE_PREFIX + "status";
	public static final String FIELD_DEVICE_STATE_HUMIDITY = FIELD_DEVICE_STATE_PREFIX + "humidity";
	public static final String FIELD_DEVICE_STATE_TEMPERATURE = FIELD_DEVICE_STATE_PREFIX + "temperature";
	public static final String FIELD_DEVICE_STATE_CO2 = FIELD_DEVICE_STATE_PREFIX + "co2";
	public static final String FIELD_DEVICE_STATE_NOISE = FIELD_DEVICE_STATE_PREFIX + "noise";
	public static final String FIELD_DEVICE_STATE_AIR_PRESSURE = FIELD_DEVICE_STATE_PREFIX + "pressure";
	public static final String FIELD_DEVICE_STATE_BATTERY = FIELD_DEVICE_STATE_PREFIX + "battery";
	public static final String FIELD_DEVICE_STATE_RELAY = FIELD_DEVICE_STATE_PREFIX + "relay";
	public static final String FIELD_DEVICE_STATE_RECORDING = FIELD_DEVICE_STATE_PREFIX + "recording";
	public static final String FIELD_DEVICE_STATE_LIGHT = FIELD_DEVICE_STATE_PREFIX + "light";
	
	public static final String FIELD_DEVICE_STATE_PLAYER = FIELD_DEVICE_STATE_PREFIX + "player";
	public static final String FIELD_DEVICE_STATE_VOLUME = FIELD_DEVICE_STATE_PREFIX + "volume";
	public static final String FIELD_DEVICE_STATE_ZONE_TOPOLOGY = FIELD_DEVICE_STATE_PREFIX + "zone_topology";
	public static final String FIELD_DEVICE_STATE_GROUP_VOLUME = FIELD_DEVICE_STATE_PREFIX + "group_volume";
	public static final String FIELD_DEVICE_STATE_FAVOURITES = FIELD_DEVICE_STATE_PREFIX + "favs";
	public static final String FIELD_DEVICE_STATE_PLAYING = FIELD_DEVICE_STATE_PREFIX + "nowplaying";
	public static final String FIELD_DEVICE_STATE_QUEUE = FIELD_DEVICE_STATE_PREFIX + "queue";
	public static final String FIELD_DEVICE_STATE_GROUP = FIELD_DEVICE_STATE_PREFIX + "group";
	public static final String FIELD_DEVICE_STATE_MASTER = FIELD_DEVICE_STATE_PREFIX + "master";
	public static final String FIELD_DEVICE_STATE_SATELLITES = FIELD_DEVICE_STATE_PREFIX + "satellites";
	public static final String FIELD_DEVICE_STATE_STEREO_PAIR = FIELD_DEVICE_STATE_PREFIX + "stereo_pair_map";
	public static final String FIELD_DEVICE_STATE_LAST_ROOM_SELECTION = FIELD_DEVICE_STATE_PREFIX + "last_room_selection";

	/**
	 * Leaves ending in _simulated sit alongside their plain forms, e.g. "state:phase_simulated"
	 * next to "state:phase", and are distinct keys.
	 */
	public static final String FIELD_DEVICE_STATE_NO_ONGOING_CLEANING_SIMULATED = FIELD_DEVICE_STATE_PREFIX + "no_ongoing_cleaning_simulated";
	public static final String FIELD_DEVICE_STATE_PHASE_SIMULATED = FIELD_DEVICE_STATE_PREFIX + "phase_simulated";
	public static final String FIELD_DEVICE_STATE_CLEANED_AREA = FIELD_DEVICE_STATE_PREFIX + "cleaned_area";
	public static final String FIELD_DEVICE_STATE_CLEANING_TIME = FIELD_DEVICE_STATE_PREFIX + "cleaning_time";
	public static final String FIELD_DEVICE_STATE_BIN = FIELD_DEVICE_STATE_PREFIX + "bin";
	public static final String FIELD_DEVICE_STATE_PHASE = FIELD_DEVICE_STATE_PREFIX + "phase";
	public static final String FIELD_DEVICE_STATE_POSITION_STATE = FIELD_DEVICE_STATE_PREFIX + "position_state";
	public static final String FIELD_DEVICE_STATE_ELAPSED = FIELD_DEVICE_STATE_PREFIX + "elapsed";
	public static final String FIELD_DEVICE_STATE_TIME_UTC = FIELD_DEVICE_STATE_PREFIX + "time_utc";
	public static final String FIELD_DEVICE_STATE_AUTHORIZED = FIELD_DEVICE_STATE_PREFIX + "authorized";
	public static final String FIELD_DEVICE_STATE_ENABLED = FIELD_DEVICE_STATE_PREFIX + "enabled";
	public static final String FIELD_DEVICE_STATE_ONLINE = FIELD_DEVICE_STATE_PREFIX + "online";
	public static final String FIELD_DEVICE_STATE_IP = FIELD_DEVICE_STATE_PREFIX + "ip";

	public static final String FIELD_DEVICE_STATE_MOTION_RECORD_VIDEO = FIELD_DEVICE_STATE_PREFIX + "record_video";
	public static final String FIELD_DEVICE_STATE_MOTION_DETECTION = FIELD_DEVICE_STATE_PREFIX + "motion_detection";
	public static final String FIELD_DEVICE_STATE_MOTION_FREQUENCY = FIELD_DEVICE_STATE_PREFIX + "frequency";
	public static final String FIELD_DEVICE_STATE_MOTION_SENSIVITY = FIELD_DEVICE_STATE_PREFIX + "motion_detection_sens";
	public static final String FIELD_DEVICE_STATE_MOTION_ACTIVITY = FIELD_DEVICE_STATE_PREFIX + "activity";

	public static final String FIELD_DEVICE_STATE_GROUP_COUNT = FIELD_DEVICE_STATE_PREFIX + "group_count";
	public static final String FIELD_DEVICE_STATE_SIREN = FIELD_DEVICE_STATE_PREFIX + "siren";
	public static final String FIELD_DEVICE_STATE_LED_STATUS = FIELD_DEVICE_STATE_PREFIX + "led_status";
	public static final String FIELD_DEVICE_STATE_FIRMWARE_STARTED_TIMESTAMP = FIELD_DEVICE_STATE_PREFIX + "fw_upgrade_started";

	/**
	 * The intrusion keys hard-code their paths. Each equals FIELD_DEVICE_STATE_PREFIX + a mode
	 * constant such as FIELD_NIGHT_MODE + a leaf, e.g. "state:" + "intrusion:settings:NIGHT" +
	 * ":sirens_behavior".
	 */
	public static final String FIELD_STATE_NIGHT_MODE_SIREN = "state:intrusion:settings:NIGHT:sirens_behavior";
	public static final String FIELD_STATE_NIGHT_MODE_PRIVACY = "state:intrusion:settings:NIGHT:privacy_mode";
	public static final String FIELD_STATE_HOME_MODE_SIREN = "state:intrusion:settings:HOME:sirens_behavior";
	public static final String FIELD_STATE_HOME_MODE_PRIVACY = "state:intrusion:settings:HOME:privacy_mode";
	public static final String FIELD_STATE_AWAY_MODE_SIREN = "state:intrusion:settings:AWAY:sirens_behavior";
	public static final String FIELD_STATE_CUSTOM_MODE_SIREN = "state:intrusion:settings:CUSTOM:sirens_behavior";
	public static final String FIELD_STATE_CUSTOM_MODE_PRIVACY = "state:intrusion:settings:CUSTOM:privacy_mode";
	/**
	 * Sits directly under state:intrusion: rather than under one of the settings modes.
	 */
	public static final String FIELD_STATE_INTRUSION_MODE = "state:intrusion:mode";

	/**
	 * The geofencing metadata keys follow FIELD_META_PREFIX + GEOFENCING_SUFFIX + ":" + leaf but
	 * are written out literally, e.g. "meta:geofencing:lat".
	 */
	public static final String FIELD_META_LOGGED_OUT_TIME = "meta:geofencing:logged_out_time";
	public static final String FIELD_META_GEOFENCING_LON = "meta:geofencing:lon";
	public static final String FIELD_META_GEOFENCING_LAT = "meta:geofencing:lat";
	public static final String FIELD_META_GEOFENCING_ADDRESS_1 = "meta:geofencing:address1";
	public static final String FIELD_META_GEOFENCING_ADDRESS_2 = "meta:geofencing:address2";
	public static final String FIELD_META_CUSTOM_ALIAS_CHANGE_TIME = "meta:geofencing:custom_alias_change_time";
	public static final String FIELD_META_LAST_ACTIVITY_TIME = "meta:geofencing:last_activity_time";
	public static final String FIELD_META_FRIENDLY_NAME_ALIAS = "meta:geofencing:friendly_name_alias";
	
	/**
	 * The prefix for device metadata. The leaves below are case-sensitive and mix styles such as
	 * "wifiMac", "indexInRoom" and "group_name", so keys must be copied exactly.
	 */
	public static final String FIELD_META_PREFIX = "meta:";
	public static final String FIELD_META_MODEL = FIELD_META_PREFIX + "model";
	public static final String FIELD_META_VENDOR = FIELD_META_PREFIX + "vendor";
	public static final String FIELD_META_VERSION = FIELD_META_PREFIX + "version";
	public static final String FIELD_META_MAC_ADDRESS = FIELD_META_PREFIX + "macaddress";
	public static final String FIELD_META_WIFI_MAC_ADDRESS = FIELD_META_PREFIX + "wifiMac";
	public static final String FIELD_META_ADDRESS = FIELD_META_PREFIX + "address";
	public static final String FIELD_META_CLASS = FIELD_META_PREFIX + "class";
	public static final String FIELD_META_LBR = FIELD_META_PREFIX + "lbr";
	public static final String FIELD_META_PARENT_ADDRESS = FIELD_META_PREFIX + "parentaddr";
	public static final String FIELD_META_PARENT_ADDRESS_API = FIELD_META_PREFIX + "parentaddr_api";
	public static final String FIELD_META_NAME = FIELD_META_PREFIX + "name";
	public static final String FIELD_META_REMOTE_NAME = FIELD_META_PREFIX + "remoteName";
	public static final String FIELD_META_ROOM = FIELD_META_PREFIX + "room";
	public static final String FIELD_META_DRIVER = FIELD_META_PREFIX + "driver";
	public static final String FIELD_META_GROUP_NAME = FIELD_META_PREFIX + "group_name";
	public static final String FIELD_META_INDEX_IN_ROOM = FIELD_META_PREFIX + "indexInRoom";
	public static final String FIELD_META_LOCKED = FIELD_META_PREFIX + "lock";
	public static final String FIELD_META_GROUP = FIELD_META_PREFIX + "group";
	public static final String FIELD_META_GROUP_INDEX = FIELD_META_PREFIX + "group_index";
	public static final String FIELD_META_SSDP_ID = FIELD_META_PREFIX + "ssdp_id";
	public static final String FIELD_META_IDENTIFIER = FIELD_META_PREFIX + "identifier";
	public static final String FIELD_META_UDN = FIELD_META_PREFIX + "udn";
	public static final String FIELD_META_ICON = FIELD_META_PREFIX + "icon";
	public static final String FIELD_META_GROUP_ICON = FIELD_META_PREFIX + "group_icon";
	public static final String FIELD_META_GROUP_COLOR = FIELD_META_PREFIX + "group_color";
	public static final String FIELD_META_COLOR = FIELD_META_PREFIX + "color";
	public static final String FIELD_META_CAPABILITIES = FIELD_META_PREFIX + "capabilities";
	public static final String FIELD_META_LAST_COLOR_SELECTIONS = FIELD_META_PREFIX + "lastColorSelections";
	/**
	 * Same shape as the state intrusion keys but under meta:, e.g. "meta:" + FIELD_NIGHT_MODE +
	 * ":ELEMENT.REPORT.TILT". The leaf contains dots but no colon, so splitting on colons keeps it
	 * whole.
	 */
	public static final String FIELD_META_NIGHT_MODE_TILT = "meta:intrusion:settings:NIGHT:ELEMENT.REPORT.TILT";
	public static final String FIELD_META_NIGHT_MODE_OPENED = "meta:intrusion:settings:NIGHT:ELEMENT.REPORT.OPEN";
	public static final String FIELD_META_NIGHT_MODE_MOVEMENT = "meta:intrusion:settings:NIGHT:ELEMENT.REPORT.MOVEMENT";
	public static final String FIELD_META_NIGHT_MODE_FORCED_ENTRY = "meta:intrusion:settings:NIGHT:ELEMENT.REPORT.FORCED_ENTRY";
	public static final String FIELD_META_CUSTOM_MODE_TILT = "meta:intrusion:settings:CUSTOM:ELEMENT.REPORT.TILT";
	public static final String FIELD_META_CUSTOM_MODE_OPENED = "meta:intrusion:settings:CUSTOM:ELEMENT.REPORT.OPEN";
	public static final String FIELD_META_CUSTOM_MODE_MOVEMENT = "meta:intrusion:settings:CUSTOM:ELEMENT.REPORT.MOVEMENT";
	public static final String FIELD_META_CUSTOM_MODE_FORCED_ENTRY = "meta:intrusion:settings:CUSTOM:ELEMENT.REPORT.FORCED_ENTRY";
	/**
	 * Unlike the family above, these are literals not built from FIELD_META_PREFIX.
	 * "meta:auth:psk" and "meta:auth:identity" share a nested auth: segment.
	 */
	public static final String FIELD_META_AUTH_TOKEN = "meta:auth_token";
	public static final String FIELD_META_SERVICE_PLAN_FEATURES = "meta:raw_features";
	public static final String FIELD_META_AUTH_PSK = "meta:auth:psk";
	public static final String FIELD_META_AUTH_IDENTITY = "meta:auth:identity";
	public static final String FIELD_META_FIRMWARE_VERSION = "meta:fw_version";

	/**
	 * Equals "meta:classname:" + VALUE_CLASSNAME_SPEAKER.
	 */
	public static final String FIELD_META_CLASSNAME_SPEAKER = "meta:classname:speaker";
	
	public static final String FIELD_DRIVER_PREFIX = "driver:";
	public static final String FIELD_DRIVER_COMMANDS = FIELD_DRIVER_PREFIX + "commands";
	/**
	 * Has no prefix, so the full key is the bare name and not a key under driver:.
	 */
	public static final String FIELD_FORCE_MOTION_DETECTION_FOR_CIRCLE_RECORDING = "force_motion_detection_for_circle_recording";
	/**
	 * Both equal FIELD_DRIVER_ATTRIBUTES plus a leaf, e.g. "driver:attributes:livestreamthumbbig".
	 */
	public static final String FIELD_DEVICE_DRIVER_ATTRIBUTES_LIVESTREAMTHUMBBIG = FIELD_DRIVER_PREFIX + "attributes:livestreamthumbbig";
	public static final String FIELD_DEVICE_DRIVER_ATTRIBUTES_LIVESTREAMFULLSCREEN = FIELD_DRIVER_PREFIX + "attributes:livestreamfullscreen";
	/**
	 * Ends in a colon, so it is a prefix for attribute names rather than a complete key.
	 */
	public static final String FIELD_DRIVER_ATTRIBUTES = FIELD_DRIVER_PREFIX + "attributes:";
	public static final String FIELD_DRIVER_EVENTS_ATTRVALUES = FIELD_DRIVER_PREFIX + "events:attrvalues";

	/**
	 * A prefix ending in a colon. The mode constants append the mode name in upper case, e.g.
	 * "intrusion:settings:NIGHT", and the state: and meta: intrusion keys embed this same text.
	 */
	public static final String FIELD_INTRUSION_SETTINGS_PREFIX = "intrusion:settings:";
	public static final String FIELD_NIGHT_MODE = FIELD_INTRUSION_SETTINGS_PREFIX + "NIGHT";
	public static final String FIELD_AWAY_MODE = FIELD_INTRUSION_SETTINGS_PREFIX + "AWAY";
	public static final String FIELD_HOME_MODE = FIELD_INTRUSION_SETTINGS_PREFIX + "HOME";
	public static final String FIELD_CUSTOM_MODE = FIELD_INTRUSION_SETTINGS_PREFIX + "CUSTOM";
	
	/**
	 * Value is "state:pushTokens:GCM". Case matters in both parts of the leaf.
	 */
	public static final String FIELD_DEVICE_STATE_PUSH_TOKENS_GCM = FIELD_DEVICE_STATE_PREFIX + "pushTokens:GCM";
	/**
	 * Both names hold "newdevice", so they are interchangeable in comparisons.
	 */
	public static final String FIELD_DEVICE_NEWDEVICE = "newdevice";
	public static final String FIELD_NEWDEVICE = "newdevice";
	
	// DEVICES ATTRKEY & ATTRVALUES
	public static final String FIELD_DEVICE_ATTRVALUES_HUMIDITY_HIGH = "humidity_high";
	public static final String FIELD_DEVICE_ATTRVALUES_HUMIDITY_LOW = "humidity_low";
	public static final String FIELD_DEVICE_ATTRVALUES_PRESSURE_HIGH = "pressure_high";
	public static final String FIELD_DEVICE_ATTRVALUES_PRESSURE_LOW = "pressure_low";
	public static final String FIELD_DEVICE_ATTRVALUES_TEMPERATURE_HIGH = "temperature_high";
	public static final String FIELD_DEVICE_ATTRVALUES_TEMPERATURE_LOW = "temperature_low";
	public static final String FIELD_DEVICE_ATTRVALUES_CO2_HIGH = "co2_high";
	public static final String FIELD_DEVICE_ATTRVALUES_NOISE_HIGH = "noise_high";
	
	// DEVICES CAPABILITIES
	public static final String CAPABILITY_BULB_WHITE_REGULATION = "mono";
	public static final String CAPABILITY_TEMPERATURE = "temperature";
	public static final String CAPABILITY_HUMIDITY = "humidity";
	public static final String CAPABILITY_ILLUMINATION = "illumination";
	public static final String CAPABILITY_BULB_BRIGHTNESS_REGULATION = "bri";
	public static final String CAPABILITY_BULB_COLOR_REGULATION = "color";
	public static final String CAPABILITY_MAPS = "maps";
	
	public static final String FIELD_ALBUMART = "albumart";
	public static final String FIELD_DATETIME = "datetime";
	/**
	 * Leaves that the Logitech prefix uses for the Circle username, password and API-key entries.
	 */
	public static final String FIELD_CIRCLE_CLIENT_ID = "circle_clientid";
	public static final String FIELD_CIRCLE_SECRET = "circle_secret";
	public static final String FIELD_CIRCLE_APIKEY = "circle_apikey";
	/**
	 * Leaves used by the vendor authorization templates, giving "gateway:%s:oauth2:authorize_url"
	 * and "gateway:%s:oauth2:authorize_code".
	 */
	public static final String FIELD_AUTHORIZE_URL = "authorize_url";
	public static final String FIELD_AUTHORIZE_CODE = "authorize_code";
	/**
	 * Written as a literal under state:, not built from FIELD_DEVICE_STATE_PREFIX.
	 */
	public static final String FIELD_STATE_MODE = "state:mode";
	/**
	 * Appended to the Gigaset OAuth prefix above.
	 */
	public static final String FIELD_REQUEST_NEW_LOGIN_URL = "requestnewloginurl";
	public static final String FIELD_FEEDBACK = "feedback";
	public static final String FIELD_REASON = "reason";

	public static final String FIELD_DOMAIN = "domain";
	public static final String FIELD_IKEA = "ikea";
	public static final String FIELD_NOWPLAYING = "nowplaying";
	public static final String FIELD_NETATMO = "netatmo";
	public static final String FIELD_APP = "app";
	public static final String FIELD_SUNRISE = "sunrise";
	public static final String FIELD_SUNSET = "sunset";
	public static final String FIELD_SCENE = "scene";
	public static final String FIELD_QUEUE = "queue";
	public static final String FIELD_ICON = "icon";
	public static final String FIELD_REQUIRED_PARSER_VERSION = "requiredParserVersion";


	public static final String FIELD_DEVICE_IFTTT = "ifttt";

	public static final String FIELD_LAST_FIRMWARE_CHECK_FIRMWARE_INFO = "devices_last_firmware_info";
	public static final String FIELD_LAST_FIRMWARE_CHECK_CACHE_ID = "devices_last_firmware_check_cacheid";
	public static final String FIELD_LAST_FIRMWARE_CHECK_TIMESTAMP = "devices_last_firmware_check_timestamp";
	/**
	 * Equals FIELD_RESTORE + ":state".
	 */
	public static final String FIELD_RESTORE_STATE = "restore:state";
	public static final String FIELD_RESTORE = "restore";
	public static final String FIELD_DRV = "drv";
	public static final String FIELD_SCHEDULE = "schedule";
	/**
	 * Upper-case words, unlike the lower-case field names around them. String comparison with
	 * equals is case-sensitive, so "publish" would not match.
	 */
	public static final String PUBLISH_FIELD = "PUBLISH";
	public static final String SET_FIELD = "SET";

	public static final String VALUE_PAUSE = "pause";
	public static final String VALUE_PLAY = "play";
	public static final String VALUE_TRUE = "true";
	public static final String VALUE_FALSE = "false";
	/**
	 * These are the words as text, not Java null. A stored value of "nil" or "null" is a non-null
	 * String and must be compared with equals.
	 */
	public static final String VALUE_NIL = "nil";
	public static final String VALUE_NULL = "null";
	/**
	 * Lower-case on/off, distinct from the upper-case VALUE_PRIVACY_ON and VALUE_PRIVACY_OFF,
	 * since equals treats "on" and "ON" as different.
	 */
	public static final String VALUE_STATUS_ON = "on";
	public static final String VALUE_STATUS_OFF = "off";
	public static final String VALUE_STOP = "stop";
	public static final String VALUE_START = "start";
	/**
	 * The only int here. A Redis PUBLISH reply counts the subscribers that received the message,
	 * so a reply equal to this value means none did.
	 */
	public static final int PUBLISH_FAILED = 0;
	public static final String VALUE_PRIVACY_ON = "ON";
	public static final String VALUE_PRIVACY_OFF = "OFF";
	public static final String VALUE_DOMAIN_SONOS_CLOUD_API = "SONOS";
	public static final String VALUE_DRIVER_SONOS_CLOUD = "sonoscloudspeaker";
	public static final String FIELD_VALUE = "value";
	/**
	 * Playback states are upper case, unlike the lower-case play, pause and stop values above.
	 */
	public static final String VALUE_PAUSED_PLAYBACK = "PAUSED_PLAYBACK";
	public static final String VALUE_STOPPED = "STOPPED";
	public static final String VALUE_PLAYING = "PLAYING";
	/**
	 * Includes a trailing colon, which comparisons must match, so "default" alone does not equal
	 * it.
	 */
	public static final String VALUE_ROOM_DEFAULT = "default:";
	public static final String VALUE_1 = "1";
	public static final String VALUE_CLASSNAME_SPEAKER = "speaker";
	public static final String FIELD_ACTIVE = "active";
	public static final String FIELD_COMMANDS = "commands";
	public static final String FIELD_NAME = "name";
	public static final String FIELD_DESC = "desc";
	public static final String FIELD_ATTRIBUTES = "attributes";
	
	/**
	 * The six restore states begin with RESTORE_, but so does the haengine value
	 * RESTORE_IN_PROGRESS. A prefix test alone therefore cannot tell the two sets apart, so
	 * compare whole values.
	 */
	public static final String VALUE_RESTORE_STATE_RESTORE_ERROR_TIMEOUT = "RESTORE_ERROR_TIMEOUT";
	public static final String VALUE_RESTORE_STATE_RESTORE_ERROR_GENERAL = "RESTORE_ERROR_GENERAL";
	public static final String VALUE_RESTORE_STATE_RESTORE_REQUESTED = "RESTORE_REQUESTED";
	public static final String VALUE_RESTORE_STATE_RESTORE_OK_NO_RESTORE = "RESTORE_OK_NO_RESTORE";
	public static final String VALUE_RESTORE_STATE_RESTORE_WAITING = "RESTORE_WAITING";
	public static final String VALUE_RESTORE_STATE_RESTORE_OK_SUCCESS = "RESTORE_OK_SUCCESS";
	/**
	 * Lower-case trigger words, a separate set from the upper-case states above.
	 */
	public static final String VALUE_RESTORE_TRIGGER_DROP = "drop";
	public static final String VALUE_RESTORE_TRIGGER_TRY = "try";
	public static final String VALUE_HAENGINE_STATE_ENABLED = "ENABLED";
	public static final String VALUE_HAENGINE_STATE_DISABLED = "DISABLED";
	public static final String VALUE_HAENGINE_STATE_WAITING_FOR_PROVISIONING = "WAITING_FOR_PROVISIONING";
	public static final String VALUE_HAENGINE_STATE_RESTORE_IN_PROGRESS = "RESTORE_IN_PROGRESS";
	/**
	 * Upper case, like the privacy values.
	 */
	public static final String VALUE_SIRENS_ACTIVE = "ACTIVE";
	public static final String VALUE_SIRENS_INACTIVE = "INACTIVE";
	
	/**
	 * Declared after its users. The GTC fields above reach it as Fields.FIELD_GTC, and its
	 * constant value "gtc" is already in place when their String.format calls run during class
	 * initialization.
	 */
	public static final String FIELD_GTC = "gtc";
	
	/**
	 * Several command words share text with other constants: COMMAND_PAUSE, COMMAND_SONOS_PAUSE
	 * and VALUE_PAUSE are all "pause", COMMAND_STOP equals VALUE_STOP, and COMMAND_MONO equals
	 * CAPABILITY_BULB_WHITE_REGULATION. Because they are constants, listing two equal ones as case
	 * labels in one string switch is a compile-time duplicate-label error.
	 */
	public static final String COMMAND_MONO = "mono";
	public static final String COMMAND_COLOR = "color";
	public static final String COMMAND_ALL = "all";
	public static final String COMMAND_MOTION = "motion";
	public static final String COMMAND_SIREN = "siren";
	public static final String COMMAND_LED = "led";
	public static final String COMMAND_PLAY_PAUSE = "playpause";
	public static final String COMMAND_STOP = "stop";
	public static final String COMMAND_SONOS_PAUSE = "pause";
	public static final String COMMAND_PAUSE = "pause";
	public static final String COMMAND_RESUME = "resume";
	public static final String COMMAND_START = "start";
	public static final String COMMAND_SONOS_PLAY = "play";
	public static final String COMMAND_SONOS_NEXT = "next";
	public static final String COMMAND_SONOS_PREV = "prev";
	public static final String COMMAND_SONOS_SET_VOLUME = "set_volume";
	public static final String COMMAND_UNJOIN_GROUP = "unjoin_group";
	public static final String COMMAND_SONOS_PLAYER_VOLUME = "player_volume";
	public static final String COMMAND_SONOS_SET_MODE = "set_mode";
	public static final String COMMAND_CREATE_GROUP = "create_group";
	public static final String COMMAND_JOIN_GROUP = "join_group";
	public static final String COMMAND_SONOS_SEEK = "seek";
	public static final String COMMAND_SONOS_GET_QUEUE = "get_queue";
	public static final String COMMAND_SONOS_FAVOURITES = "list_fav";
	public static final String COMMAND_SONOS_UNJOIN_STEREO_PAIR = "unjoin_stereo_pair";
	/**
	 * Same text as VALUE_STATUS_ON. Likewise, COMMAND_NAME equals FIELD_NAME and COMMAND_START
	 * equals VALUE_START.
	 */
	public static final String COMMAND_ON = "on";
	public static final String COMMAND_DESTROY_GROUP = "destroy_group";
	public static final String COMMAND_ENABLE = "enable";
	public static final String COMMAND_NAME = "name";
	public static final String COMMAND_DOCK = "dock";
	public static final String COMMAND_GET_ALBUMART = "get_albumart";
	/**
	 * The key "args". The COMMAND_ARG_* names below are separate keys, mostly short lower-case
	 * words. sirensBehavior, privacyMode, eventType and currentMode use camelCase, and master_id,
	 * client_id and pmap_id use underscores.
	 */
	public static final String COMMAND_ARGS = "args";
	public static final String COMMAND_ARG_TEMP = "temp";
	public static final String COMMAND_ARG_BRI = "bri";
	public static final String COMMAND_ARG_HSV = "hsv";
	public static final String COMMAND_ARG_XYZ = "xyz";
	public static final String COMMAND_ARG_MODE = "mode";
	public static final String COMMAND_ARG_SIRENS_BEHAVIOR = "sirensBehavior";
	public static final String COMMAND_ARG_PRIVACY_MODE = "privacyMode";
	public static final String COMMAND_ARG_SONOS_MASTER_ID = "master_id";
	public static final String COMMAND_ARG_SONOS_META = "meta";
	public static final String COMMAND_ARG_SONOS_URI = "uri";
	public static final String COMMAND_ARG_SONOS_SEC = "sec";
	public static final String COMMAND_ARG_SNAPSHOT = "snapshot";
	public static final String COMMAND_ARG_SONOS_TRACK = "track";
	public static final String COMMAND_ARG_SONOS_VOLUME = "volume";
	public static final String COMMAND_ARG_EVENT_TYPE = "eventType";
	public static final String COMMAND_ARG_DEVICES = "devices";
	public static final String COMMAND_ARG_CLIENT_ID = "client_id";
	public static final String COMMAND_ARG_ACTION = "action";
	public static final String COMMAND_ARG_REGIONS = "regions";
	public static final String COMMAND_ARG_PMAP_ID = "pmap_id";
	public static final String COMMAND_AUTHORIZE = "authorize";
	public static final String COMMAND_RELAY = "relay";
	/**
	 * The command words differ from the matching state leaves: "record_video_on_motion" versus
	 * "record_video", and "motion_params" versus "motion_detection_sens".
	 */
	public static final String COMMAND_MOTION_RECORD_VIDEO = "record_video_on_motion";
	public static final String COMMAND_MOTION_SENSIVITY = "motion_params";
	public static final String COMMAND_VIDEORECORDING = "videorecording";
	public static final String COMMAND_PRIVACY = "privacy";
	public static final String COMMAND_CONFIGURE_INTRUSION_MODE = "configure_intrusion_mode";
	public static final String COMMAND_CONFIGURE_INTRUSION_TRIGGER = "configure_intrusion_trigger";
	public static final String COMMAND_ARG_STATE = "state";
	public static final String COMMAND_ARG_STATUS = "status";
	public static final String COMMAND_ARG_CURRENT_MODE = "currentMode";
	public static final String COMMAND_ARG_REQUESTID = "requestid";
	
	/**
	 * Redis keyspace notifications arrive on channels named __keyspace@<db>__:<key>. This prefix
	 * fixes the database to 0 and has no trailing colon, so a full channel is this + ":" + key,
	 * e.g. "__keyspace@0__:rooms:order".
	 */
	public static final String FIELD_KEYSPACE_PREFIX = "__keyspace@0__";
	public static final String MOBILE_FIELD = "mobile";
	/**
	 * Vendor names that the prefixes and GTC fields earlier in the class reference in qualified
	 * form. As constants, they are ready before those String.format initializers run.
	 */
	public static final String FIELD_LOGITECH = "logitech";
	public static final String FIELD_QBEE = "qbee";
	public static final String FIELD_PHILIPS_HUE = "philipshue";
	/**
	 * Its text also appears literally in the meta:geofencing: keys above, which do not reference
	 * it, so changing it does not change them.
	 */
	public static final String GEOFENCING_SUFFIX = "geofencing";
	public static final String GLOBAL_STATE_SUFFIX = "global_state";
	/**
	 * Equals FIELD_ROOMS + ":order", spelled as a literal.
	 */
	public static final String ROOMS_ORDER_FIELD = "rooms:order";
	public static final String FIELD_ROOM = "room";
	public static final String FIELD_ROOMS = "rooms";
	public static final String FIELD_TODAY = "today";
}
