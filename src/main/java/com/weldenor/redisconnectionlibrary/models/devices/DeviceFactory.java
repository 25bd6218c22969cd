/*
 * Turns flat key/value responses from a Redis-backed store into room and device model objects.
 * Rooms map one response to one room. Device responses are grouped by id into per-device maps,
 * keyed by the response path joined from its third part. Each map is dispatched on its
 * "meta:class" and "meta:vendor" to a type-specific builder, then shared fields are copied and the
 * device is initialised. Maps carrying a "newdevice" entry are decoded from JSON instead. One
 * camera type receives a controller held in a static field, so setHomeMonitorController has to run
 * before parsing for those cameras to get it.
 */
package com.weldenor.redisconnectionlibrary.models.devices;

import android.text.TextUtils;

import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.utils.StringUtils;
import com.weldenor.commonutilityjava.utils.EnumUtils;
import com.weldenor.commonutilityjava.utils.NumberUtils;
import com.weldenor.redisconnectionlibrary.models.data.FriendlyName;
import com.weldenor.redisconnectionlibrary.models.data.colors.BulbColor;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceGigaset.IntrusionMode;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceGigasetSensor.BatteryState;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceGigasetSensor.PositionState;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceGigasetSensor.SensorEvent;
import com.weldenor.redisconnectionlibrary.redis.response.LUAResponse;
import com.weldenor.redisconnectionlibrary.utils.RedisUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every member is static; the only state kept between calls is the camera controller below.
 */
public class DeviceFactory {

	private static final String TAG = "DeviceFactory";
	/**
	 * Shared by every later device build: it stays null until setHomeMonitorController is called
	 * and is handed unchanged to each CircleCamera that createCamera builds.
	 */
	private static CommonCamera.HomeMonitorControllerInterace homeMonitorController;

	/**
	 * Builds an id-to-room map in which each response contributes one room, with its id as key and
	 * its value as the display name.
	 */
	public static Map<String, Room> getRoomsFromLUAResponses(List<LUAResponse> responses) {
		Map<String, Room> rooms = new LinkedHashMap<String, Room>();
		// Collections.sort reorders the caller's list in place, and the LinkedHashMap then keeps
		// rooms in that sorted order for whoever iterates the result.
		Collections.sort(responses);

		for (LUAResponse response : responses) {
			String name = response.value;

			// don't add empty rooms
			if (TextUtils.isEmpty(name)) {
				continue;
			}
			boolean isPredefinied = false;

			// A "default:" marker flags a predefined room and is stripped from the name, e.g.
			// "default:Kitchen" becomes room "Kitchen" with isPredefinied true.
			if (name.startsWith("default:")) {
				isPredefinied = true;
				name = name.replace("default:", "");
			}

			// A repeated id overwrites the earlier room but keeps the position where that id was
			// first inserted.
			rooms.put(response.id, new Room(response.id, name, isPredefinied));
		}

		return rooms;
	}

	/**
	 * Reads a JSON array of strings into a list in array order, e.g. "[\"r2\",\"r1\"]" gives [r2,
	 * r1].
	 */
	public static List<String> getRoomsOrder(String value) {
		try {
			JSONArray roomsArray = new JSONArray(value);
			List<String> roomsOrder = new ArrayList<>();

			for (int i = 0; i < roomsArray.length(); i++) {
				roomsOrder.add(roomsArray.optString(i));
			}
			return roomsOrder;
		} catch (Exception e) {
			Log.w(TAG, "getRoomsOrder parse error", value);
		}
		return null;
	}

	/**
	 * Groups responses by id, then builds one device per id; the TreeMap makes the output follow
	 * the ascending string order of the ids.
	 */
	public static List<Device> getDevicesFromLUAResponses(List<LUAResponse> responses) {
		Map<String, Map<String, String>> deviceMap = new TreeMap<String, Map<String, String>>();
		List<Device> result = new ArrayList<Device>();
		for (LUAResponse luares : responses) {
			// The first response seen for an id creates its empty per-device map, so the put below
			// always finds one.
			if (!deviceMap.containsKey(luares.id)) {
				Map<String, String> deviceData = new HashMap<String, String>();
				deviceMap.put(luares.id, deviceData);
			}
			// A response whose first path part is "newdevice" is stored under that fixed key,
			// which createDevice later checks before anything else; all other responses are keyed
			// by their path joined from index 2, the form of keys such as "meta:name" read by the
			// builders.
			String key = "newdevice";
			if (!luares.comparePathPart(0, "newdevice")) {
				key = luares.getJoinedPath(2);
			}

			// If two responses for one id give the same key, the later one in the list wins.
			deviceMap.get(luares.id).put(key, luares.value);
		}

		for (String id : deviceMap.keySet()) {
			Map<String, String> info = deviceMap.get(id);
			// Each id is built on its own; a device that fails to build is skipped and does not
			// stop the others.
			addDeviceToList(id, info, result);
		}

		return result;

	}

	/**
	 * Devices with an unknown class, bad new-device JSON or a false isSupported() are left out of
	 * the list.
	 */
	private static void addDeviceToList(String id, Map<String, String> info, List<Device> list) {
		Device device = createDevice(id, info);
		// add only supported devices
		if ((device != null) && device.isSupported()) {
			list.add(device);
		}
	}

	/**
	 * Copies fields every device type shares from the per-device map; createDevice calls it only
	 * after the type-specific builder, and before init().
	 */
	private static void setCommonValues(Device device, Map<String, String> info) {

		// Plain setters receive null when a key is absent, since Map.get returns null for missing
		// keys.
		device.setName(info.get("meta:name"));
		device.setIcon(info.get("meta:icon"));
		device.setColor(info.get("meta:color"));
		device.setRoom(info.get("meta:room"));
		device.setAddress(info.get("meta:address"));
		device.setMacAddress(info.get("meta:macaddress"));
		device.setIpAddress(info.get("state:ip"));
		device.setParentAddress(RedisUtils.getNotEmptyValueOrNull(info.get("meta:parentaddr")));
		device.setUdn(info.get("meta:udn"));
		device.setVersion(info.get("meta:version"));
		device.setFirmwareVersion(info.get("meta:fw_version"));
		// The firmware timestamp, like the guarded values below, is only touched when its key
		// exists, so an absent key leaves the device's own default.
		if (info.containsKey("state:fw_upgrade_started")) {
			device.setFwUpdateStartedTimestamp(NumberUtils.safeParseLong(info.get("state:fw_upgrade_started")));
		}
		device.setModel(info.get("meta:model"));
		device.setVendor(info.get("meta:vendor"));

		device.setDomain(info.get("domain"));
		device.parseApplicationId(info.get("app"));
		device.setCommand(info.get("driver:commands"));
		device.setAttrvalues(info.get("driver:events:attrvalues"));

		device.setCapabilities(info.get("meta:capabilities"));

		device.parseRules(info.get("ifttt"));
		if (info.containsKey("state:online")) {
			device.setOnline(Boolean.parseBoolean(info.get("state:online")));
		}

		// Battery must be numeric and non-negative, e.g. "85" sets 85, "-1" is dropped silently
		// and "LOW" is only logged; a Gigaset sensor's enum battery string therefore also reaches
		// this log.
		if (info.containsKey("state:battery")) {
			if (NumberUtils.isNumeric(info.get("state:battery"))) {
				int battery = NumberUtils.safeParseInt(info.get("state:battery"));
				// negative battery values are ignored
				if (battery >= 0) {
					device.setBattery(battery);
				}
			} else {
				Log.d(TAG, "Invalid battery info: " + info.get("state:battery"));
			}
		}

		if (info.containsKey("state:master")) {
			device.setMaster(RedisUtils.parseOnOffString(info.get("state:master")));
		}

		if (info.containsKey("meta:lock")) {
			device.setLocked(RedisUtils.parseOnOffString(info.get("meta:lock")));
		}
		if (info.containsKey("meta:indexInRoom")) {
			device.setIndexInRoom(NumberUtils.safeParseInt(info.get("meta:indexInRoom")));
		}

		if (info.containsKey("meta:group_index")) {
			String groupIndexMeta = info.get("meta:group_index");
			// A present but empty group index is skipped instead of being parsed.
			if (!StringUtils.isNullOrEmpty(groupIndexMeta)) {
				device.setGroupIndex(NumberUtils.safeParseInt(groupIndexMeta));
			}
		}

		if (info.containsKey("state:pushTokens:GCM")) {
			device.parsePushNotificationsTokens(info.get("state:pushTokens:GCM"));
		}

		// Each device type names its own status key, so the raw status is looked up with that
		// name; a null name or missing key leaves the status unparsed.
		String statusFieldName = device.getStatusCommandName();
		if ((statusFieldName != null) && info.containsKey(statusFieldName)) {
			device.parseStatus(info.get(statusFieldName));
		}

	}

	/**
	 * Picks the camera class first, then applies the stream and on/off settings that every camera
	 * variant shares.
	 */
	private static Device createCamera(String id, DeviceType deviceDescription, Map<String, String> info) {
		DeviceCamera device;
		if (deviceDescription.equals(DeviceType.LOGITECH_CAMERA)) {
			// Uses the static controller, which is still null if setHomeMonitorController has not
			// been called yet.
			device = new CircleCamera(id, homeMonitorController);

			if (info.containsKey("state:frequency")) {
				((CircleCamera) device).setMotionDetectionFrequency(NumberUtils.safeParseInt(info
						.get("state:frequency")));
			}

			if (info.containsKey("state:activity")) {
				((CircleCamera) device).setMotionDetectionRecordAllOn(RedisUtils.parseOnOffString(info
						.get("state:activity")));
			}

			if (info.containsKey("meta:raw_features")) {
				((CircleCamera) device).parseServicePlanFeatures(info.get("meta:raw_features"));
			}

		} else if (isDeviceClimateCamera(info)) {
			// Cameras advertising temperature, humidity or illumination in their capabilities are
			// built as climate cameras and get those readings as floats.
			device = new DeviceCamera(id, true);

			if (info.containsKey("state:humidity")) {
				device.setHumidity(NumberUtils.safeParseFloat(info.get("state:humidity")));
			}

			if (info.containsKey("state:temperature")) {
				device.setTemperature(NumberUtils.safeParseFloat(info.get("state:temperature")));
			}

			if (info.containsKey("state:illumination")) {
				device.setIllumination(NumberUtils.safeParseFloat(info.get("state:illumination")));
			}
		} else {
			device = new DeviceCamera(id, false);
		}
		// Stream suffixes starting with "/" are ignored, so the camera keeps whatever stream
		// suffix it had by default.
		String stream = info.get("driver:attributes:livestreamfullscreen");
		if ((stream != null) && !stream.startsWith("/")) {
			device.setStreamFullUriSufix(stream);
		}
		String streamLow = info.get("driver:attributes:livestreamthumbbig");
		if ((streamLow != null) && !streamLow.startsWith("/")) {
			device.setStreamLowUriSufix(streamLow);
		}

		if (info.containsKey("state:privacy")) {
			device.setPrivacyOn(RedisUtils.parseOnOffString(info.get("state:privacy")));
		}

		if (info.containsKey("state:recording")) {
			device.setRecording(RedisUtils.parseOnOffString(info.get("state:recording")));
		}

		if (info.containsKey("state:siren")) {
			device.setSirenOn(RedisUtils.parseOnOffString(info.get("state:siren")));
		}

		if (info.containsKey("state:motion_detection")) {
			device.setMotionDetectionOn(RedisUtils.parseOnOffString(info.get("state:motion_detection")));
		}

		if (info.containsKey("state:motion_detection_sens")) {
			device.setMotionDetectionSensivity(NumberUtils.safeParseInt(info.get("state:motion_detection_sens")));
		}

		if (info.containsKey("state:record_video")) {
			device.setMotionDetectionRecordVideoOn(RedisUtils.parseOnOffString(info.get("state:record_video")));
		}
		return device;
	}

	/**
	 * True when the capabilities JSON array holds "temperature", "humidity" or "illumination" in
	 * any case, e.g. ["video","Temperature"]; a missing key or malformed JSON gives false, the
	 * latter with a warning.
	 */
	private static boolean isDeviceClimateCamera(Map<String, String> info) {
		if (info.containsKey("meta:capabilities")) {
			try {
				JSONArray array = new JSONArray(info.get("meta:capabilities"));
				for (int i = 0; i < array.length(); i++) {
					String copability = array.optString(i);
					if ("temperature".equalsIgnoreCase(copability)
							|| ("humidity".equalsIgnoreCase(copability))
							|| ("illumination".equalsIgnoreCase(copability))) {
						return true;
					}
				}
			} catch (JSONException e1) {
				Log.w(TAG, "Incorrect copabilities value");
			}
		}
		return false;
	}

	/**
	 * The raw strings are handed over unparsed, and missing keys arrive as null.
	 */
	private static Device createMystromSwitch(String id, Map<String, String> info) {
		return new DeviceMystromSwitch(id, info.get("state:power"), info.get("state:consumption"),
				info.get("state:temperature"));
	}

	private static Device createMotionSensor(String id, Map<String, String> info) {
		return new DeviceMotionSensor(id, info.get("state:temperature"), info.get("state:light"));
	}

	private static Device createNetatmo(String id, Map<String, String> info) {
		return new DeviceNetatmo(id, info.get("state:temperature"), info.get("state:humidity"),
				info.get("state:noise"), info.get("state:co2"), info.get("state:pressure"), info.get("state:time_utc"),
				info.get("meta:parentaddr_api"));
	}

	/**
	 * Reads the intrusion mode and per-mode settings; an unrecognised mode string leaves the
	 * device's mode unchanged.
	 */
	private static Device createGigaset(String id, Map<String, String> info) {
		DeviceGigaset device = new DeviceGigaset(id);

		IntrusionMode intrusionMode = EnumUtils.<IntrusionMode>getEnumFromString(IntrusionMode.class,
				info.get("state:intrusion:mode"));
		if (intrusionMode != null) {
			device.setIntrusionMode(intrusionMode);
		}

		// HOME, NIGHT and CUSTOM get both a privacy and a siren setting, while AWAY only gets the
		// siren setting.
		device.setPrivacyForMode(info.get("state:intrusion:settings:HOME:privacy_mode"), IntrusionMode.HOME);
		device.setSirenActiveForMode(info.get("state:intrusion:settings:HOME:sirens_behavior"), IntrusionMode.HOME);

		device.setSirenActiveForMode(info.get("state:intrusion:settings:AWAY:sirens_behavior"), IntrusionMode.AWAY);

		device.setPrivacyForMode(info.get("state:intrusion:settings:NIGHT:privacy_mode"), IntrusionMode.NIGHT);
		device.setSirenActiveForMode(info.get("state:intrusion:settings:NIGHT:sirens_behavior"), IntrusionMode.NIGHT);

		device.setPrivacyForMode(info.get("state:intrusion:settings:CUSTOM:privacy_mode"), IntrusionMode.CUSTOM);
		device.setSirenActiveForMode(info.get("state:intrusion:settings:CUSTOM:sirens_behavior"), IntrusionMode.CUSTOM);

		return device;
	}

	/**
	 * Builds a Gigaset sensor or button from its position, battery and per-mode event actions.
	 */
	private static Device createGigasetSensor(String id, Map<String, String> info) {
		DeviceGigasetSensor device = new DeviceGigasetSensor(id);

		PositionState positionState = EnumUtils.<PositionState>getEnumFromString(PositionState.class,
				info.get("state:position_state"));
		if (positionState != null) {
			device.setPositionState(positionState);
		}

		// Here "state:battery" is read as an enum name, and values that match no BatteryState are
		// ignored.
		BatteryState batteryState = EnumUtils.<BatteryState>getEnumFromString(BatteryState.class,
				info.get("state:battery"));
		if (batteryState != null) {
			device.setBatteryState(batteryState);
		}

		// Event actions are read only for the CUSTOM and NIGHT modes, each covering the four
		// events OPEN, FORCED_ENTRY, TILT and MOVEMENT.
		device.setSensorActionForEvent(info.get("meta:intrusion:settings:CUSTOM:ELEMENT.REPORT.OPEN"),
				SensorEvent.OPEN, IntrusionMode.CUSTOM);

		device.setSensorActionForEvent(info.get("meta:intrusion:settings:CUSTOM:ELEMENT.REPORT.FORCED_ENTRY"),
				SensorEvent.FORCED_ENTRY, IntrusionMode.CUSTOM);

		device.setSensorActionForEvent(info.get("meta:intrusion:settings:CUSTOM:ELEMENT.REPORT.TILT"),
				SensorEvent.TILT, IntrusionMode.CUSTOM);

		device.setSensorActionForEvent(info.get("meta:intrusion:settings:CUSTOM:ELEMENT.REPORT.MOVEMENT"),
				SensorEvent.MOVEMENT, IntrusionMode.CUSTOM);

		device.setSensorActionForEvent(info.get("meta:intrusion:settings:NIGHT:ELEMENT.REPORT.OPEN"),
				SensorEvent.OPEN, IntrusionMode.NIGHT);

		device.setSensorActionForEvent(info.get("meta:intrusion:settings:NIGHT:ELEMENT.REPORT.FORCED_ENTRY"),
				SensorEvent.FORCED_ENTRY, IntrusionMode.NIGHT);

		device.setSensorActionForEvent(info.get("meta:intrusion:settings:NIGHT:ELEMENT.REPORT.TILT"),
				SensorEvent.TILT, IntrusionMode.NIGHT);

		device.setSensorActionForEvent(info.get("meta:intrusion:settings:NIGHT:ELEMENT.REPORT.MOVEMENT"),
				SensorEvent.MOVEMENT, IntrusionMode.NIGHT);

		return device;
	}

	/**
	 * Picks the bulb class from the type, then applies optional capability, brightness, colour and
	 * group values, each only when its key is present.
	 */
	private static Device createBulb(String id, DeviceType deviceDescription, Map<String, String> info) {

		DeviceBulb device;

		switch (deviceDescription) {
			case MYSTROM_BULB:
				device = new DeviceMystromBulb(id);
				break;
			case HUE_BULB:
				device = new DeviceHueBulb(id);
				break;
			case IKEA_BULB:
				device = new DeviceIkeaBulb(id);
				break;
			default:
				// Any non-bulb type yields null; createDevice only calls this for the three bulb
				// types.
				return null;
		}
		if (info.containsKey("meta:capabilities")) {
			device.setCapabilities(info.get("meta:capabilities"));
		}

		if (info.containsKey("state:bri")) {
			Double brightness = null;
			// A non-numeric brightness leaves brightness null, so nothing is set.
			if (NumberUtils.isNumeric(info.get("state:bri"))) {
				brightness = NumberUtils.safeParseDouble(info.get("state:bri"));
			}
			if (brightness != null) {
				// The value is truncated and then kept only if at most 100, e.g. "55.9" becomes 55
				// before conversion while "150" is dropped.
				int intBrightness = brightness.intValue();
				if (intBrightness <= 100) {
					device.setBrightness(BulbColor.convertIntBrightnessToPercent(intBrightness));
				}
			}
		}

		if (info.containsKey("state:color")) {
			device.parseHSVJSON(info.get("state:color"));
		}

		if (info.containsKey("state:color_xyz")) {
			device.parseXYZJSON(info.get("state:color_xyz"));
		}

		if (info.containsKey("state:mode")) {
			// Mono-colour mode is set only for the exact string "mono"; any other mode value
			// clears it.
			device.setIsMonoColor(info.get("state:mode").equals("mono"));
		}

		if (info.containsKey("state:mono")) {
			device.parseKelvinJSON(info.get("state:mono"));
		}

		if (info.containsKey("meta:lastColorSelections")) {
			device.setLastColorSelections(info.get("meta:lastColorSelections"));
		}

		if (info.containsKey("state:group")) {
			device.setStateGroup(info.get("state:group"));
		}

		if (info.containsKey("meta:group")) {
			device.setGroup(info.get("meta:group"));
		}

		if (info.containsKey("meta:group_name")) {
			device.setGroupName(info.get("meta:group_name"));
		}

		if (info.containsKey("meta:group_color")) {
			device.setGroupColor(info.get("meta:group_color"));
		}

		if (info.containsKey("meta:group_icon")) {
			device.setGroupIcon(info.get("meta:group_icon"));
		}

		return device;

	}

	/**
	 * Copies the bridge's auth identity and key; authorization is set only when its key exists.
	 */
	private static Device createBridge(String id, Map<String, String> info) {
		DeviceBridge device = new DeviceBridge(id);
		device.setIdentity(info.get("meta:auth:identity"));
		device.setPsk(info.get("meta:auth:psk"));
		if (info.containsKey("state:authorized")) {
			// Boolean.parseBoolean treats anything other than "true", ignoring case, as false.
			device.setAuthorized(Boolean.parseBoolean(info.get("state:authorized")));
		}
		return device;
	}

	/**
	 * Fills Sonos playback, grouping, queue and volume data from the map.
	 */
	private static Device createSonos(String id, Map<String, String> info) {
		DeviceSonos device = new DeviceSonos(id);

		// These parsers are called even when their keys are missing, in which case they receive
		// null.
		device.parseMediaPlayingDetailsFromJSON(info.get("state:nowplaying"));
		device.parseSonosGroupFromJSON(info.get("state:zone_topology"));
		device.parseMediaStereoPairFromJSON(info.get("state:stereo_pair_map"));
		device.parseFavourites(info.get("state:favs"));
		device.parseSongs(info.get("state:queue"));

		if (info.containsKey("state:volume")) {
			device.setVolume(NumberUtils.safeParseInt(info.get("state:volume")));
		}

		if (info.containsKey("state:group_volume")) {
			device.setGroupVolume(NumberUtils.safeParseInt(info.get("state:group_volume")));
		}

		if (info.containsKey("state:elapsed")) {
			device.setElapsed(NumberUtils.safeParseInt(info.get("state:elapsed")));
		}

		if (info.containsKey("state:group_count")) {
			device.setGroupCount(NumberUtils.safeParseInt(info.get("state:group_count")));
		}

		// A play mode string matching no PlayMode leaves the device's mode untouched.
		DeviceSonos.PlayMode mode = EnumUtils.<DeviceSonos.PlayMode>getEnumFromString(DeviceSonos.PlayMode.class,
				info.get("state:mode"));
		if (mode != null) {
			device.setMode(mode);
		}

		if (info.containsKey("state:current")) {
			device.setCurrent(NumberUtils.safeParseInt(info.get("state:current")));
		}

		if (info.containsKey("state:satellites")) {
			device.parseSatellitesFromJSON(info.get("state:satellites"));
		}

		return device;
	}

	/**
	 * Walks every map entry once, filling fixed geofencing fields and collecting per-id
	 * friendly-name data and location-rule user ids, then hands both collections to the gateway.
	 */
	private static Device createGatewayDevice(String id, Map<String, String> info) {
		DeviceGateway deviceGateway = new DeviceGateway(id);
		Iterator<Map.Entry<String, String>> iterator = info.entrySet().iterator();
		Map<String, FriendlyName> friendlyNamesPerSVId = new HashMap<>();
		Map<String, String> userIdsPerLocationRule = new HashMap<>();

		while (iterator.hasNext()) {
			Map.Entry<String, String> entry = iterator.next();
			String key = entry.getKey();
			String value = entry.getValue();

			// Matching is by substring, but the fixed values are then read with the exact key, so
			// a matching key with a suffix still reads the plain key's value.
			if (key.contains("meta:geofencing:address1")) {
				deviceGateway.setGeofencingAddress1(info.get("meta:geofencing:address1"));
			}
			if (key.contains("meta:geofencing:address2")) {
				deviceGateway.setGeofencingAddress2(info.get("meta:geofencing:address2"));
			}
			if (key.contains("meta:geofencing:lat")) {
				deviceGateway.setGeofencingLatitude(NumberUtils.safeParseDouble(info.get(
						"meta:geofencing:lat")));
			}
			if (key.contains("meta:geofencing:lon")) {
				deviceGateway.setGeofencingLon(NumberUtils.safeParseDouble(info.get(
						"meta:geofencing:lon")));
			}

			if (key.contains("meta:geofencing:friendly_name_alias")) {
				// Only keys with exactly four colon-separated parts count, e.g.
				// "meta:geofencing:friendly_name_alias:42" gives id "42"; a colon inside the id
				// would add parts and drop the key.
				String[] splittedKey = key.split(":");
				// the id is the last part of the key
				// E.g. key: "meta:geofencing:friendly_name_alias:<id>", value: alias
				if (splittedKey.length == 4) {
					String WMSID = splittedKey[splittedKey.length - 1];
					// Several keys for the same id update one shared FriendlyName, so alias and
					// timestamps end up on the same object.
					FriendlyName friendlyName = getFriendlyNameCreatingNewIfMissing(WMSID, friendlyNamesPerSVId);
					friendlyName.setAlias(value);
				}
			}
			if (key.contains("meta:geofencing:custom_alias_change_time")) {
				String[] splittedKey = key.split(":");
				// the id is the last part of the key
				// E.g. key: "meta:geofencing:custom_alias_change_time:<id>", value: time
				if (splittedKey.length == 4) {
					String WMSID = splittedKey[splittedKey.length - 1];
					FriendlyName friendlyName = getFriendlyNameCreatingNewIfMissing(WMSID, friendlyNamesPerSVId);
					friendlyName.parseAliasChangeTime(value);
				}
			}
			if (key.contains("meta:geofencing:last_activity_time")) {
				String[] splittedKey = key.split(":");
				// the id is the last part of the key
				// E.g. key: "meta:geofencing:last_activity_time:<id>", value: time
				if (splittedKey.length == 4) {
					String WMSID = splittedKey[splittedKey.length - 1];
					FriendlyName friendlyName = getFriendlyNameCreatingNewIfMissing(WMSID, friendlyNamesPerSVId);
					friendlyName.parseLastActivityTime(value);
				}
			}
			if (key.contains("meta:geofencing:logged_out_time")) {
				String[] splittedKey = key.split(":");
				// the id is the last part of the key
				// E.g. key: "meta:geofencing:logged_out_time:<id>", value: time
				if (splittedKey.length == 4) {
					String WMSID = splittedKey[splittedKey.length - 1];
					FriendlyName friendlyName = getFriendlyNameCreatingNewIfMissing(WMSID, friendlyNamesPerSVId);
					friendlyName.parseLoggedOutTime(value);
				}
			}
			// Location-rule keys must have exactly three parts, e.g. "meta:lbr:7" maps id "7" to
			// the entry's value.
			if (key.contains("meta:lbr")) {
				String[] splittedKey = key.split(":");
				// the id is the last part of the key
				// E.g. key: "meta:lbr:<id>"
				if (splittedKey.length == 3) {
					String WMSID = splittedKey[splittedKey.length - 1];
					userIdsPerLocationRule.put(WMSID, entry.getValue());
				}
			}
		}
		// Both maps are passed after the loop so that every key for an id has already been merged.
		deviceGateway.setFriendlyNames(friendlyNamesPerSVId);
		deviceGateway.parseUserIdsPerAllLocationRules(userIdsPerLocationRule);

		return deviceGateway;
	}

	/**
	 * Returns the FriendlyName stored for the id, creating and storing a new one when none exists;
	 * the put always runs, re-storing an existing entry unchanged.
	 */
	private static FriendlyName getFriendlyNameCreatingNewIfMissing(String WMSID,
			Map<String, FriendlyName> friendlyNamesPerAS) {
		FriendlyName friendlyName;
		if (friendlyNamesPerAS.get(WMSID) != null) {
			friendlyName = friendlyNamesPerAS.get(WMSID);
		} else {
			friendlyName = new FriendlyName(WMSID);
		}
		friendlyNamesPerAS.put(WMSID, friendlyName);

		return friendlyName;
	}

	/**
	 * Decodes a device still awaiting setup from JSON; malformed JSON is logged and yields null.
	 */
	private static Device createNewDevice(String jsonstring) {
		NewDevice newDevice = null;
		try {
			JSONObject json = new JSONObject(jsonstring);
			newDevice = NewDevice.fromJSON(json);

			// A Gigaset-vendor new device is dropped unless its class matches the GIGASET device
			// class.
			if (Vendor.GIGASET.name().equalsIgnoreCase(newDevice.getVendor())) {
				if (!DeviceType.GIGASET.getDeviceClass().equalsIgnoreCase(newDevice.getClassName())) {
					newDevice = null;
				}
			}
		} catch (JSONException e) {
			Log.w(TAG, e);
		}

		return newDevice;
	}

	/**
	 * Chooses how to build one device from its per-device map; returns null when the map has no
	 * usable class.
	 */
	private static Device createDevice(String id, Map<String, String> info) {
		Device device = null;
		DeviceType deviceDescription;

		// A "newdevice" entry takes priority over "meta:class" and is returned without
		// setCommonValues or init().
		if (info.containsKey("newdevice")) {
			return createNewDevice(info.get("newdevice"));
		}

		// Without "meta:class" the device cannot be typed and null is returned.
		if (info.containsKey("meta:class")) {
			String deviceClass = info.get("meta:class");
			String deviceVendor = info.get("meta:vendor");
			deviceDescription = DeviceType.find(deviceClass, deviceVendor);

			if (deviceDescription == null) {
				// deviceDescription is always null here, so the log carries no class or vendor
				// detail.
				Log.d(TAG, "Unknown device", deviceDescription);
				return device;
			}

			switch (deviceDescription) {
				case MYSTROM_BULB:
				case HUE_BULB:
				case IKEA_BULB: {
					device = createBulb(id, deviceDescription, info);
					break;
				}
				case HUE_SWITCH: {
					device = new DeviceHueSwitch(id);
					break;
				}
				case MYSTROM_SWITCH: {
					device = createMystromSwitch(id, info);
					break;
				}
				case DORVOVEX_SWITCH: {
					device = new DeviceDorvovexSwitch(id, info);
					break;
				}
				case QBEE_CAMERA:
				case LOGITECH_CAMERA: {
					device = createCamera(id, deviceDescription, info);
					break;
				}
				case BRIDGE: {
					device = createBridge(id, info);
					break;
				}
				case BUTTON: {
					device = new DeviceWifiButton(id);
					break;
				}
				case NETATMO: {
					device = createNetatmo(id, info);
					break;
				}
				case GIGASET: {
					device = createGigaset(id, info);
					break;
				}
				case GIGASET_SENSOR:
				case GIGASET_BUTTON: {
					device = createGigasetSensor(id, info);
					break;
				}
				case SONOS: {
					device = createSonos(id, info);
					break;
				}
				case GATEWAY: {
					device = createGatewayDevice(id, info);
					break;
				}
				case VOICE_ASSISTANT: {
					device = new DeviceVoiceAssistant(id, info);
					break;
				}
				case MOTION_SENSOR: {
					device = createMotionSensor(id, info);
					break;
				}
				case ROOMBA: {
					device = new DeviceRoomba(id, info);
					break;
				}
				// Types with no case here leave device null and are skipped by the caller.
				default:
					break;
			}

			// Common values are applied after the type-specific builder and before init(), so
			// init() sees both.
			if (device != null) {
				setCommonValues(device, info);
				device.init();
			}

		}

		return device;
	}

	/**
	 * Stores the controller for every later camera build; it is not applied to cameras already
	 * created.
	 */
	public static void setHomeMonitorController(CommonCamera.HomeMonitorControllerInterace controller) {
		homeMonitorController = controller;
	}
}
