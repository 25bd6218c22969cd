/*
 * Supplies the Dorvovex vendor identity and account removal to the HA engine. It also builds a
 * mocked voice assistant in two places: as redis keys and as an entry in the HA engine's
 * added-device map. createFakeVoiceAssistant first picks an id through findAvailableId. It then
 * writes every entry of the static redisKeys map under that id, marks the vendor's third-party
 * terms as accepted, drops any device already known under the id and stores a freshly built
 * DeviceVoiceAssistant. The HA engine is reached through IBAppHolder and redis through the
 * RedisConnection singleton.
 */
package com.dorvovex.internetbox.controller.dorvovex;

import com.dorvovex.internetbox.controller.vendor.BasicVendorController;
import com.dorvovex.internetbox.controller.haengine.HAEngineController;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.views.tiles.TileColor;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.redisconnectionlibrary.models.devices.Device;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceStatus;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceType;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceVoiceAssistant;
import com.weldenor.redisconnectionlibrary.models.devices.Vendor;
import com.weldenor.redisconnectionlibrary.redis.RedisConnection;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Vendor controller for Dorvovex; also builds a mocked voice assistant device both in redis and in
 * the HA engine's added-device map.
 */
public class DorvovexController extends BasicVendorController {

    private static final String TAG = "DorvovexController";

    private static final String MOCKED_ASSISTANT_ROOM = "";
    private static final String MOCKED_ASSISTANT_NAME = "Voice Assistant";
    private static final String MOCKED_ASSISTANT_MODEL = "tvBox";
    private static final String MOCKED_ASSISTANT_STATE_ON = "on";
    private static final String MOCKED_ASSISTANT_STATE_ONLINE = "true";
    private static final String MOCKED_ASSISTANT_REDIS_ID_PREFIX = "567-";

    /**
     * Insertion-ordered, so the SET commands go out in the order listed. The same map also seeds
     * the DeviceVoiceAssistant constructor, and its values match the setters called after that
     * constructor.
     */
    private static final Map<String, String> redisKeys = new LinkedHashMap<>();

    static {
        redisKeys.put("meta:name", MOCKED_ASSISTANT_NAME);
        redisKeys.put("meta:class", DeviceType.VOICE_ASSISTANT.getDeviceClass());
        redisKeys.put("meta:vendor", DeviceType.VOICE_ASSISTANT.getDeviceVendor());
        redisKeys.put("meta:model", MOCKED_ASSISTANT_MODEL);
        redisKeys.put("meta:icon", "voice_assistant");
        redisKeys.put("meta:color", TileColor.PETROL.getColorName());
        redisKeys.put("state:online", MOCKED_ASSISTANT_STATE_ONLINE);
        redisKeys.put("state:on", MOCKED_ASSISTANT_STATE_ON);
        redisKeys.put("meta:room", MOCKED_ASSISTANT_ROOM);
    }

    @Override
    public Vendor getVendor() {
        return Vendor.DORVOVEX;
    }

    @Override
    public void removeAccount() {
        // Account removal is handed entirely to the HA engine, which receives this controller.
        HAEngineController haeController = IBAppHolder.getHAEngineController();
        haeController.removeVendorAccount(this);
    }

    /**
     * Reuses the id of the last voice assistant the HA engine lists, so repeated calls overwrite
     * one mocked device instead of adding more. Only when none exists does it probe the prefix
     * plus 1, 2, 3 and so on. For example, with 567-1 and 567-2 taken by added devices and no
     * voice assistant present, the loop returns 567-3.
     */
    private static String findAvailableId() {
        HAEngineController haeController = IBAppHolder.getHAEngineController();
    
        List<Device> addedVoiceAssistants = haeController.getDevicesByType(DeviceType.VOICE_ASSISTANT);
        if (addedVoiceAssistants.size() > 0) {
            //return last Voice Assistant id
            String exisitingVoiceAssistantId = addedVoiceAssistants.get(addedVoiceAssistants.size() - 1).getId();
            Log.d(TAG, "Found id of existing voice assistant: " + exisitingVoiceAssistantId);
            return exisitingVoiceAssistantId;
        }
    
        //search next id not used by an added device
        int idSuffix = 1;
        String idToCheck = (MOCKED_ASSISTANT_REDIS_ID_PREFIX + idSuffix);
        // Any added device occupies an id here, not only voice assistants.
        while (haeController.getAddedDeviceByID(idToCheck) != null) {
            idSuffix++;
            idToCheck = (MOCKED_ASSISTANT_REDIS_ID_PREFIX + idSuffix);
        }
        Log.d(TAG, "Found available id for new mocked voice assistant: " + idToCheck);
        return idToCheck;
    }

    public static void createFakeVoiceAssistant() {
        Log.d(TAG, "create fake voice assistant");
        HAEngineController haeController = IBAppHolder.getHAEngineController();

        //find id for the voice assistant
        String voiceAssistantID = findAvailableId();

        //write to redis
        for (String key : redisKeys.keySet()) {
            // Each entry becomes one SET command keyed device:<id>:<field>; for id 567-1 the name
            // entry becomes SET/device:567-1:meta:name/Voice Assistant.
            redisExecuteScript(String.format("SET/%s/%s", "device:" + voiceAssistantID + ":" + key, redisKeys.get(key)));
        }

        //set GTC accepted
        haeController.setThirdPartyGTCAccepted(Vendor.DORVOVEX, true);

        //get current and clear
        Device currentVoiceAssistant = haeController.getDeviceByID(voiceAssistantID);
        // A device already known under this id is removed from the added-device map before the new
        // object is stored. The put below keys the new object by the same id.
        if (currentVoiceAssistant != null){
            Log.d(TAG,"fake voice assistant already exists - override values for device with id: " + voiceAssistantID);
            haeController.getAddedDevices().remove(currentVoiceAssistant);
        }

        //set and add to device list
        DeviceVoiceAssistant newVoiceAssistant = new DeviceVoiceAssistant(voiceAssistantID, redisKeys);
        newVoiceAssistant.setModel(MOCKED_ASSISTANT_MODEL);
        newVoiceAssistant.setVendor(DeviceType.VOICE_ASSISTANT.getDeviceVendor());
        newVoiceAssistant.setRoom(MOCKED_ASSISTANT_ROOM);
        newVoiceAssistant.setName(MOCKED_ASSISTANT_NAME);
        newVoiceAssistant.setIcon("voice_assistant");
        newVoiceAssistant.setColor(TileColor.PETROL.getColorName());
        // Status and online flag are parsed from the same strings written to redis, so online
        // becomes true.
        newVoiceAssistant.setStatus(DeviceStatus.getStatusFromString(MOCKED_ASSISTANT_STATE_ON));
        newVoiceAssistant.setOnline(Boolean.parseBoolean(MOCKED_ASSISTANT_STATE_ONLINE));
        haeController.getAddedDevices().put(voiceAssistantID, newVoiceAssistant);
    }

    /**
     * Without a RedisConnection instance the command is skipped silently, so the in-memory device
     * is still added while redis stays unchanged.
     */
    private static void redisExecuteScript(String luaScript) {
        RedisConnection redis = RedisConnection.getInstance();
        if(redis != null) {
            redis.executeScript(luaScript);
        }
    }
}
