/*
 * Groups the home engine's added devices by room for display and resolves room names, swapping
 * predefined room keys for localized strings. Both grouping paths build an insertion-ordered map
 * whose first key is "" and collects devices with no known room. Next come the rooms, ordered
 * first by the engine's saved room order and then by name, and each room's devices are ordered by
 * their index in the room and then by id. Grouping also renames predefined Room objects in place
 * before sorting, so later name lookups see translated names. Helpers also pick the next free
 * "R<n>" room id and sort room list items by label.
 */
package com.dorvovex.internetbox.converter;

import android.text.TextUtils;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.controller.haengine.HAEngineController;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.utils.devices.DeviceUtils;
import com.dorvovex.internetbox.views.lists.ListItemID;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.BaseRecyclerViewItem;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.RVRoomItem;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.redisconnectionlibrary.models.devices.Device;
import com.weldenor.redisconnectionlibrary.models.devices.Room;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DeviceRoomUtils {

	private static final String TAG = "DeviceRoomUtils";

	public static final String BEDROOM = "bedroom";
	public static final String BATHROOM = "bathroom";
	public static final String LIVINGROOM = "livingroom";
	public static final String KITCHEN = "kitchen";


	/**
	 * Maps the four predefined room keys to localized names. It is filled once in the static
	 * block, so AppHolder must be able to resolve string resources when this class is first
	 * loaded.
	 */
	private static Map<String, String> roomsTranslations;

	static {

		roomsTranslations = new HashMap<>();
		roomsTranslations.put(BEDROOM, AppHolder.getString(R.string.DefaultRoomBedroom));
		roomsTranslations.put(BATHROOM, AppHolder.getString(R.string.DefaultRoomBathroom));
		roomsTranslations.put(LIVINGROOM, AppHolder.getString(R.string.DefaultRoomLivingroom));
		roomsTranslations.put(KITCHEN, AppHolder.getString(R.string.DefaultRoomKitchen));

	}


	/**
	 * Looks up the room by id in the engine's rooms and returns "" for an empty id or an id with
	 * no room.
	 */
	public static String getTranslatedName(String id){

		String ret = "";

		if(!TextUtils.isEmpty(id)){

			//from id
			Room room = IBAppHolder.getHAEngineController().getRooms().get(id);
			if(room != null){

				ret = getTranslatedName(room);
			}

		}

		return ret;
	}

    /**
     * @return name: string from room, translated if default
     */
	public static String getTranslatedName(Room room){

		// A null room name is treated as "", which never matches a translation key.
		String roomName = room.getName() != null ? room.getName() : "";

		// Translates only when the room is flagged predefined and its name is one of the four
		// keys. A room already renamed by translateRoomsIfAreDefault no longer matches a key, so
		// its translated name comes back unchanged.
		if(room.isPredefinied() && roomsTranslations.containsKey(roomName)){
			return roomsTranslations.get(roomName);
		} else return roomName;
	}

    /**
     * @return name: string from room, translated if default
     */
	public static String getTranslatedName(Device device){

		// Returns "" when the device has no room id or the id is not among the engine's rooms. The
		// device itself must not be null.
		String ret = "";

		if(!TextUtils.isEmpty(device.getRoom())){

			//from id
			String roomId = device.getRoom();
			Room room = IBAppHolder.getHAEngineController().getRooms().get(roomId);
			if(room != null){

				ret = getTranslatedName(room);
			}

		}
		return ret;
	}

	/**
	 * Maps devices in room.
	 *
	 * @return key=roomId, value=List of devices
	 */
	public static Map<String, List<Device>> getDevicesInRoomsMap() {
		// Leaves out secondary group members.
		return getDevicesInRoomsMap(false);
	}

	/**
	 * Maps devices in room.
	 *
	 * @param includeSlaves should include devices that are a secondary element in a group
	 * @return key=roomId, value=List of devices
	 */
	public static Map<String, List<Device>> getDevicesInRoomsMap(boolean includeSlaves) {

		HAEngineController engine = IBAppHolder.getHAEngineController();
		Map<String, Device> addedDevices = engine.getAddedDevices();

		return getDevicesInRoomsMapUsingInput(includeSlaves, addedDevices);
	}

	/**
	 * Similar to getDevicesInRoomsMap. However, only contains devices that support the given action condition.
	 * @param sensorAction the action condition the devices must support
	 */
	public static Map<String, List<Device>> getSensorDevicesInRoomsMap(String sensorAction) {

		HAEngineController engine = IBAppHolder.getHAEngineController();

        Map<String, Device> addedDevices = engine.getAddedDevices();
        // Keeps only devices that support the given action condition, under their original keys.
        Map<String, Device> filteredDevices = new HashMap<>();

        for (Iterator<Map.Entry<String, Device>> it = addedDevices.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, Device> entry = it.next();
            if(entry.getValue().supportsActionCondition(sensorAction)) {
                filteredDevices.put(entry.getKey(), entry.getValue());
            }
        }

		// Uses the variant without the visibility check, so every matching device is placed,
		// including hidden ones.
		return getFilteredDevicesInRoomsMapUsingInput(filteredDevices);
	}

	private static Map<String, List<Device>> getDevicesInRoomsMapUsingInput(boolean includeSlaves, Map<String, Device> addedDevices) {
		//map with rooms - ordered
		Map<String, List<Device>> devicesInRoomMap = new LinkedHashMap<>();
		HAEngineController engine = IBAppHolder.getHAEngineController();
		Map<String, Room> rooms = engine.getRooms();
		List<String> roomsOrder = engine.getRoomsOrder();


		// The "" bucket goes in first, so it iterates first in the LinkedHashMap. It catches
		// devices whose room is null or unknown.
		devicesInRoomMap.put("", new ArrayList<>());//no roomId


		//transalte
		translateRoomsIfAreDefault(rooms);

		List<Room> orderedRoomsList = getSortedRoomsList(rooms, roomsOrder);

		for (Room room : orderedRoomsList) {

			// The guard keeps the earlier entry and its position if a room id repeats, or if a
			// room's id is "".
			if (!devicesInRoomMap.containsKey(room.getId())) {
				devicesInRoomMap.put(room.getId(), new ArrayList<>());
			}
		}

		//add devices
		for (Device device : addedDevices.values()) {

			// Devices that DeviceUtils reports as not visible are dropped entirely, not moved to
			// the "" bucket.
			if(DeviceUtils.isDeviceVisible(device, includeSlaves)){

				String key = device.getRoom();
				if (key != null && devicesInRoomMap.containsKey(key)) {
					devicesInRoomMap.get(key).add(device);
				} else {
					devicesInRoomMap.get("").add(device);
				}

			}
		}

		//order devices in room
		for (List<Device> mlist : devicesInRoomMap.values()) {
			// Sorting happens after all devices are added, so each list, including "", ends up in
			// compareDevicesInRoom order.
			Collections.sort(mlist, (left, right) -> compareDevicesInRoom(left, right));
		}

		return devicesInRoomMap;
	}

	/**
	 * Same grouping as getDevicesInRoomsMapUsingInput, but without the visibility filter, so every
	 * device in the input is placed.
	 */
	private static Map<String, List<Device>> getFilteredDevicesInRoomsMapUsingInput(Map<String, Device> addedDevices) {
		//map with rooms - ordered
		Map<String, List<Device>> devicesInRoomMap = new LinkedHashMap<>();
		HAEngineController engine = IBAppHolder.getHAEngineController();
		Map<String, Room> rooms = engine.getRooms();
		List<String> roomsOrder = engine.getRoomsOrder();


		devicesInRoomMap.put("", new ArrayList<>());//no roomId


		//transalte
		translateRoomsIfAreDefault(rooms);

		List<Room> orderedRoomsList = getSortedRoomsList(rooms, roomsOrder);

		for (Room room : orderedRoomsList) {

			if (!devicesInRoomMap.containsKey(room.getId())) {
				devicesInRoomMap.put(room.getId(), new ArrayList<>());
			}
		}

		//add devices
		for (Device device : addedDevices.values()) {

				String key = device.getRoom();
				if (key != null && devicesInRoomMap.containsKey(key)) {
					devicesInRoomMap.get(key).add(device);
				} else {
					devicesInRoomMap.get("").add(device);
				}

		}

		//order devices in room
		for (List<Device> mlist : devicesInRoomMap.values()) {
			Collections.sort(mlist, (left, right) -> compareDevicesInRoom(left, right));
		}

		return devicesInRoomMap;
	}

	/**
	 * Get devices sorted by rooms order.
	 *
	 * @return devices keyed by device id, sorted by room order
	 */
	public static Map<String, Device> getDevicesSortedByRooms(){

		// Includes secondary group members. Flattening follows room order and then device order
		// within each room.
		Map<String, List<Device>> rooms = getDevicesInRoomsMap(true);

		Map<String, Device> ret = new LinkedHashMap<>();

		for(List<Device> roomDevices: rooms.values())
			for(Device device: roomDevices){

				// If a device id appeared twice, the LinkedHashMap would keep the first position
				// but store the later device.
				ret.put(device.getId(), device);
			}

		return ret;

	}

	/**
	 * Translates rooms
	 *
	 * @param rooms roomsList
	 */
	private static void translateRoomsIfAreDefault(Map<String, Room> rooms) {


		Iterator<Map.Entry<String, Room>> iterator = rooms.entrySet().iterator();

		while (iterator.hasNext()) {

			Room room = iterator.next().getValue();

			// Only predefined rooms are renamed. A name with no translation, or an empty
			// translation, is left as it is.
			if (room.isPredefinied()) {


				String translatedRoomname = roomsTranslations.get(room.getName());
				if(!TextUtils.isEmpty(translatedRoomname))
					room.setName(translatedRoomname);
			}

		}

	}

	/**
	 *
	 * Check roomIds, 'R1', 'R2' etc from rooms.getIds.
	 * Generate new ID.
	 */
	public static String getNewRoomId(){

		// Returns the smallest "R<n>" with n starting at 1 that is not already a room id. For
		// example, with keys {R1, R3} the loop returns R2. The loop ends because the key set is
		// finite.
		Set<String> keys = IBAppHolder.getHAEngineController().getRooms().keySet();

		int i = 1;
		while(true){

			String id = "R"+i;
			if(!keys.contains(id))
				return id;
			else i++;
		}
	}


	public static List<Room> getSortedRoomsList(Map<String, Room> rooms, List<String> roomsOrder){

		// Sorts a new list of the map's values, so the map itself is not reordered.
		List<Room> ret = new ArrayList<>(rooms.values());

		Collections.sort(ret, (o1, o2) -> compareRooms(o1, o2, roomsOrder));

        return ret;
	}

    /**
     * Rooms listed in roomsOrder come first, in list order. Rooms that are not listed follow and
     * are compared by name, ignoring case, so both names must be non-null. For example, with order
     * [R2, R1], R2 sorts before R1, and an unlisted R5 sorts after both.
     */
    private static int compareRooms(Room lefRoom, Room rightRoom, List<String> roomsOrder){

        int ret;
        int leftIndex = roomsOrder.indexOf(lefRoom.getId());
        int rightIndex = roomsOrder.indexOf(rightRoom.getId());


        if(leftIndex < 0 && rightIndex < 0){

            ret = lefRoom.getName().compareToIgnoreCase(rightRoom.getName());

        } else {

            if (leftIndex >= 0 && rightIndex >= 0) {

                ret = (leftIndex < rightIndex) ? -1 : 1;

            } else {
                ret = (leftIndex < 0) ? 1 : -1;
            }

        }

        // Logs every single comparison, so sorting n rooms writes roughly n log n debug lines.
        Log.d(TAG, "compareRooms", roomsOrder, lefRoom.getId(), rightRoom.getId(), ret);
        return ret;
    }

    /**
     * An index of 1 or more means a device has a fixed position. Positioned devices come first in
     * ascending index order. Devices below 1, or devices with equal indexes, fall back to
     * comparing their ids as strings. For example, index 2 vs 0 gives -1, and 3 vs 3 compares the
     * ids.
     */
    private static int compareDevicesInRoom(Device left, Device right){

        int ret;

        int leftIx = left.getIndexInRoom();
        int rightIx = right.getIndexInRoom();

        if( (leftIx < 1 && rightIx < 1) || (leftIx == rightIx) ){

            ret = left.getId().compareTo(right.getId());

        } else {

            if (leftIx > 0 && rightIx > 0) {

                ret = (leftIx < rightIx) ? -1 : 1;

            } else {
                ret = (leftIx > 0) ? -1 : 1;
            }

        }

        return ret;

    }

    /**
     * Sort roomViewItems alphabetically (not case sensitive).
     * The 'none' and 'add' items are not compared with the rooms.
     */
	public static void sortRoomViewItemsAlphabetically(List<BaseRecyclerViewItem> dataList){

		// A null or empty list is left untouched.
		if(dataList != null && !dataList.isEmpty()){

            String NONE_ID = ListItemID.ED_ROOM_NONE.name();
            String ADD_ID = ListItemID.ED_ROOM_ADD.name();


            Collections.sort(dataList, (o1, o2) -> {

                int ret = 0;

                //exclude adds and none
                if(!o1.getId().equals(NONE_ID) && !o2.getId().equals(NONE_ID) && !o1.getId().equals(ADD_ID) && !o2.getId().equals(ADD_ID)){

                    //both rooms
                    if(o1 instanceof RVRoomItem && o2 instanceof RVRoomItem){

                        RVRoomItem roomItem1 = (RVRoomItem)o1;
                        RVRoomItem roomItem2 = (RVRoomItem)o2;

                        // Labels are lowercased before compareTo, which makes the ordering
                        // case-insensitive. Both labels must be non-null.
                        ret = roomItem1.getContent().getLabel().toLowerCase().compareTo(roomItem2.getContent().getLabel().toLowerCase());

                    }
                }

                return ret;

            });
		}
	}

}
