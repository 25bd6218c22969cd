/*
 * Device is an abstract model of one device whose fields mirror Redis keys and stay in sync with
 * them through the event bus. Each instance registers on CustomEventBus under its id. onEvent
 * passes subscribe and delete messages for that id to handleValueChange and handleValueDeleted,
 * which map each key path onto a field. When a handler reports a change, observers are notified
 * with that path. Outgoing writes (commands, rules, push tokens, firmware updates) go through the
 * currently connected RedisInterface and do nothing when there is none. Subclasses hook in by
 * overriding getStatusCommandName, handleValueChange, isUpdatePermittedForThisDevice and the no-op
 * methods.
 */
package com.weldenor.redisconnectionlibrary.models.devices;

import android.os.Bundle;
import android.text.TextUtils;

import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.utils.StringUtils;
import com.weldenor.commonutilityjava.utils.CustomObservable;
import com.weldenor.commonutilityjava.utils.NumberUtils;
import com.weldenor.eventbus.CustomEventBus;
import com.weldenor.eventbus.EventListener;
import com.weldenor.redisconnectionlibrary.event.EventConstants;
import com.weldenor.redisconnectionlibrary.models.rules.PushRuleType;
import com.weldenor.redisconnectionlibrary.models.rules.Rule;
import com.weldenor.redisconnectionlibrary.redis.RedisConnection;
import com.weldenor.redisconnectionlibrary.redis.interfaces.RedisInterface;
import com.weldenor.redisconnectionlibrary.redis.interfaces.RedisListener;
import com.weldenor.redisconnectionlibrary.redis.message.RedisDeleteMessage;
import com.weldenor.redisconnectionlibrary.redis.message.RedisSubscribeMessage;
import com.weldenor.redisconnectionlibrary.utils.RedisUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclasses must implement clone. The base class supplies the key-to-field mapping, command
 * sending, push-token bookkeeping, and an equality that compares every field.
 */
public abstract class Device extends CustomObservable implements Serializable, EventListener {
    protected String name;
    protected String icon;
    protected String color;
    protected String room;
    protected String address;
    public String macAddress;
    protected String ipAddress;
    /**
     * A primitive, so it reads 0 until a non-empty meta:indexInRoom value arrives; an empty or
     * null value keeps the previous index.
     */
    private int indexInRoom;
    protected String udn;
    protected String id;
    /**
     * Nullable, unlike indexInRoom. It stays null until a non-empty meta:group_index value is
     * parsed.
     */
    private Integer groupIndex;
    protected Integer battery;
    protected boolean isOnline;
    /**
     * A nullable flag: null means no state:master value has been seen yet, and isMaster treats
     * that the same as true.
     */
    protected Boolean master;
    protected boolean locked;
    /**
     * Starts INACTIVE and changes only through parseStatus, setOn or setStatus.
     */
    protected DeviceStatus status = DeviceStatus.INACTIVE;
    protected String redisAppId;
    /**
     * Order matters: getDefaultPushRuleType returns the first entry, and an empty list means push
     * rules are unsupported.
     */
    protected List<PushRuleType> supportedPushRuleTypes = new ArrayList<>();
    /**
     * Handle returned by CustomEventBus.register and used by unregister. It is set to -1 after
     * unregistering and is also part of equals and hashCode.
     */
    private int registeredID;
    protected String command;
    protected String model;
    protected String version;
    protected String firmwareVersion;
    /**
     * Parsed from the state:fw_upgrade_started key. It stays null until that key arrives with a
     * non-null value.
     */
    protected Long fwUpdateStartedTimestamp;
    protected String vendor;
    protected String domain;
    protected DeviceType deviceType;
    protected String attrvalues;
    protected String capabilities;
    protected List<Rule> rules = new ArrayList<>();

    /**
     * These three flags change only through their setters; copyData does not copy them, so a copy
     * keeps its own values.
     */
    private boolean currentStateOn;
    private boolean isLoaded;
    private boolean isMobile;

    protected String parentAddress;
    /**
     * Mirror of the state:pushTokens:GCM JSON array. pushNotificationEnabled records whether this
     * app's own token is in the list.
     */
    protected List<String> pushNotificationsTokens = new ArrayList<>();
    protected boolean pushNotificationEnabled;

    private String remoteName;
    private String wifiMac;

    /**
     * All state, including the event bus registration under the source's id, comes from copyData.
     */
    public Device(Device device) {
        copyData(device);
    }

    /**
     * Registers on the event bus right away, so messages for this id start reaching onEvent as
     * soon as construction ends.
     */
    public Device(String id) {
        this.id = id;
        registeredID = CustomEventBus.register(id, this);
    }

    /**
     * Unlike handleValueUpdate, this calls notifyObservers with no path argument, because every
     * field may have changed.
     */
    public void copy(Device newDevice) {
        copyData(newDevice);
        notifyObservers();
    }

    public PushRuleType getDefaultPushRuleType() {
        // Returns null when no push rule types are supported, so callers must handle a null
        // result.
        return supportedPushRuleTypes.isEmpty() ? null : supportedPushRuleTypes.get(0);
    }

    public List<PushRuleType> getSupportedPushRuleTypes() {
        // Returns the live list, so changes made by the caller alter this device's supported
        // types.
        return supportedPushRuleTypes;
    }

    /**
     * Overwrites this device with the source's state and moves the event bus registration to the
     * source's id.
     */
    protected void copyData(Device device) {
        // The old handle is dropped before id is overwritten. Without this, the previous
        // registration would stay active next to the new one.
        unregister();
        id = device.id;
        name = device.name;
        icon = device.icon;
        color = device.color;
        room = device.room;
        indexInRoom = device.indexInRoom;
        groupIndex = device.groupIndex;
        address = device.address;
        macAddress = device.macAddress;
        ipAddress = device.ipAddress;
        udn = device.udn;
        parentAddress = device.parentAddress;
        // Goes through setOnline rather than the field, so a subclass override of setOnline also
        // runs during a copy.
        setOnline(device.isOnline);
        master = device.master;
        locked = device.locked;
        status = device.status;
        redisAppId = device.redisAppId;
        command = device.command;
        model = device.model;
        version = device.version;
        firmwareVersion = device.firmwareVersion;
        fwUpdateStartedTimestamp = device.fwUpdateStartedTimestamp;
        vendor = device.vendor;
        domain = device.domain;
        deviceType = device.deviceType;
        battery = device.battery;
        attrvalues = device.attrvalues;
        capabilities = device.capabilities;
        // New ArrayList instances keep later add or clear calls on either device from affecting
        // the other. The Rule elements themselves are shared.
        rules = new ArrayList<>(device.rules);
        pushNotificationsTokens = new ArrayList<>(device.pushNotificationsTokens);
        pushNotificationEnabled = device.pushNotificationEnabled;
        remoteName = device.remoteName;
        wifiMac = device.wifiMac;
        // Registration must come after id is assigned, so this device listens under the copied id.
        registeredID = CustomEventBus.register(id, this);
        supportedPushRuleTypes = new ArrayList<>(device.supportedPushRuleTypes);
    }

    @Override
    public void onEvent(int messageType, Bundle params) {
        // The payload is read under the EXTRA_BUNDLED_MESSAGE key and must match the message type:
        // a RedisSubscribeMessage for MESSAGE_SUBSCRIBE, a RedisDeleteMessage for
        // MESSAGE_DEL_MESSAGE. Any other message type is ignored.
        Serializable message = params.getSerializable("EXTRA_BUNDLED_MESSAGE");
        switch (messageType) {
            case EventConstants.MESSAGE_SUBSCRIBE:
                gotSubscribeMessage((RedisSubscribeMessage) message);
                break;
            case EventConstants.MESSAGE_DEL_MESSAGE:
                gotDeleteMessage((RedisDeleteMessage) message);
                break;
        }
    }

    private void gotDeleteMessage(RedisDeleteMessage message) {
        // Delete messages addressed to other device ids are ignored. Only the matching device
        // calls handleDeleteMessage and may notify.
        if (message != null && message.getId().equals(id)) {
            handleValueUpdate(message.getPath(), handleDeleteMessage(message));
        }
    }

    private void gotSubscribeMessage(RedisSubscribeMessage message) {
        // A subscribe message with a null value is dropped before any parsing, so a null never
        // reaches handleValueChange through this path.
        if (message != null && message.getValue() != null && message.getId().equals(id)) {
            handleValueUpdate(message.getPath(), handleSubscribeMessage(message));
        }
    }

    private void handleValueUpdate(String name, boolean deviceUpdated) {
        // Observers are told only when a handler returned true, and they receive the Redis path as
        // the notification argument.
        if (deviceUpdated) {
            notifyObservers(name);
        }
    }

    /**
     * After this call the device no longer gets bus events until copyData registers it again.
     */
    private void unregister() {
        CustomEventBus.unregister(registeredID);
        registeredID = -1;
    }

    public boolean isNewDevice() {
        return false;
    }

    public boolean isOn() {
        // All three conditions must hold. For example, a device with status ACTIVE but isOnline
        // false reports false, and a null master still counts as master.
        return isOnline() && isMaster() && status == DeviceStatus.ACTIVE;
    }

    /**
     * Only status changes here, so isOn can stay false after setOn(true) if the device is offline
     * or not master.
     */
    public void setOn(boolean isOn) {
        status = isOn ? DeviceStatus.ACTIVE : DeviceStatus.INACTIVE;
    }

    public void sendCommand(String command) {
        // Sends an empty args object, so the payload is a JSON object whose name key holds the
        // command and whose args key holds {}.
        sendCommand(command, new JSONObject());
    }

    public void sendCommand(String command, JSONObject args) {
        // With no connection the command is silently dropped. A JSONException during building is
        // only logged.
        RedisInterface redis = getRedis();
        if (redis != null) {
            JSONObject json = new JSONObject();
            try {
                json.put("name", command);
                json.put("args", args);
                redis.sendCommand(id, json.toString());
            } catch (JSONException exception) {
                Log.w(this, exception);
            }
        }
    }

    protected void parseApplicationId(String appUUID) {
        // redisAppId is assigned before the broadcast, so APPLICATION listeners that read
        // getRedisAppId see the new value. The bundle carries the device id and the app id.
        redisAppId = RedisUtils.getNotEmptyValueOrNull(appUUID);
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_BUNDLED_ID", getId());
        bundle.putString("EXTRA_BUNDLED_MESSAGE", redisAppId);
        CustomEventBus.send(EventConstants.APPLICATION, bundle);
    }

    public void parseRules(String ifttt) {
        // The list is cleared first, so a null argument leaves the device with no rules.
        rules.clear();
        if (ifttt != null) {
            try {
                JSONArray ruleArray = new JSONArray(ifttt);
                // A parse error part-way through keeps the rules already added. For example, an
                // array holding one valid rule and then the number 5 leaves one rule, then logs
                // the exception.
                for (int i = 0; i < ruleArray.length(); i++) {
                    JSONObject jsonRule = ruleArray.getJSONObject(i);
                    Rule rule = Rule.createFromJSON(jsonRule);
                    rules.add(rule);
                }
            } catch (JSONException exception) {
                Log.d(this, exception);
            }
        }
    }

    public boolean isPushNotificationsSupportedAsRules() {
        // True exactly when getDefaultPushRuleType would return a non-null value.
        return !supportedPushRuleTypes.isEmpty();
    }

    /**
     * Handles message which states that stored value for specified key has changed
     * @param message redis subscribe message
     * @return if redis message was handled
     */
    protected boolean handleSubscribeMessage(RedisSubscribeMessage message) {
        return handleValueChange(message.getPath(), message.getValue());
    }

    /**
     * Handles message which states that stored value for specified key has been deleted from the server
     * @param message redis delete message
     * @return if redis message was handled
     */
    protected boolean handleDeleteMessage(RedisDeleteMessage message) {
        return handleValueDeleted(message.getPath());
    }

    /**
     * Handles SET responses with specific path and value
     * @param redisPath path of the command
     * @param value new value of the command
     */
    public void handleSetMessage(String redisPath, String value) {
        // A SET response is mapped through the same switch as a subscribe message, so the field
        // update and the observer notification match what a subscribe for that path would do.
        boolean isUpdated = handleValueChange(redisPath, value);
        handleValueUpdate(redisPath, isUpdated);
    }

    /**
     * Handles value change event which states that value for specified path has changed
     * @param path path to the value
     * @param value new value
     * @return if value was handled
     */
    protected boolean handleValueChange(String path, String value) {
        // The status path is checked before the switch. A subclass that returns one of the case
        // labels from getStatusCommandName sends that key to parseStatus instead of the case.
        String statusCommandName = getStatusCommandName();
        if (path.equals(statusCommandName)) {
            parseStatus(value);
        } else switch (path) {
        case "state:online":
            // A null value leaves the online flag as it was but still returns true, so observers
            // are notified.
            if (value != null) {
                setOnline(Boolean.parseBoolean(value));
            }
            break;
        case "domain":
            domain = value;
            break;
        case "driver:commands":
            command = value;
            break;
        case "driver:events:attrvalues":
            attrvalues = value;
            break;
        case "meta:capabilities":
            setCapabilities(value);
            break;
        case "meta:macaddress":
            macAddress = value;
            break;
        case "meta:address":
            address = value;
            break;
        case "meta:parentaddr":
            parentAddress = value;
            break;
        case "meta:fw_version":
            firmwareVersion = value;
            break;
        case "state:battery":
            // A non-numeric battery value returns false before the final return true, so the field
            // keeps its old value and observers are not notified.
            if (NumberUtils.isNumeric(value)) {
                battery = NumberUtils.safeParseInt(value);
            } else {
                Log.d(this, "Invalid battery info: " + value);
                return false;
            }
            break;
        case "meta:name":
            name = value;
            break;
        case "meta:remoteName":
            // An empty string is stored as null, so getRemoteName never returns an empty string
            // from this path.
            remoteName = StringUtils.isNullOrEmpty(value) ? null : value;
            break;
        case "meta:icon":
            icon = value;
            break;
        case "meta:color":
            color = value;
            break;
        case "meta:room":
            room = value;
            break;
        case "meta:indexInRoom":
            // Values that are null or empty are skipped; other values go through
            // NumberUtils.safeParseInt.
            if (!StringUtils.isNullOrEmpty(value)) {
                indexInRoom = NumberUtils.safeParseInt(value);
            }
            break;
        case "meta:group_index":
            if (!StringUtils.isNullOrEmpty(value)) {
                groupIndex = NumberUtils.safeParseInt(value);
            }
            break;
        case "state:master":
            // Both master and locked are read with RedisUtils.parseOnOffString.
            master = RedisUtils.parseOnOffString(value);
            break;
        case "meta:lock":
            locked = RedisUtils.parseOnOffString(value);
            break;
        case "app":
            // Besides storing the id, this triggers an APPLICATION broadcast on the event bus.
            parseApplicationId(value);
            break;
        case "meta:udn":
            udn = value;
            break;
        case "state:pushTokens:GCM":
            // This also recomputes pushNotificationEnabled against this app's current token.
            parsePushNotificationsTokens(value);
            break;
        case "ifttt":
            parseRules(value);
            break;
        case "state:fw_upgrade_started":
            if (value != null) {
                fwUpdateStartedTimestamp = NumberUtils.safeParseLong(value);
            }
            break;
        default:
            // Unknown paths return false so observers are not notified. Subclasses can override
            // this method to handle further keys.
            return false;
        }
        return true;
    }

    /**
     * Handles value delete event which states that stored value for specified redisPath has been deleted from the server
     * @param redisPath path to the value
     * @return if value was handled
     */
    protected boolean handleValueDeleted(String redisPath) {
        // Every delete returns true and so notifies observers with that path, but only
        // state:online changes a field: the device is marked offline.
        if (redisPath.equals("state:online")) {
            setOnline(false);
        }
        return true;
    }

    protected String getStatusCommandName() {
        // Subclasses can override this to read their on/off status from a different key.
        return "state:on";
    }

    public void parseStatus(String status) {
        // Replaces status with whatever DeviceStatus.getStatusFromString returns for the raw
        // string.
        this.status = DeviceStatus.getStatusFromString(status);
    }

    public String getDeviceClass() {
        // deviceType must be set before this call, since it is dereferenced without a null check.
        return deviceType.getDeviceClass();
    }

    protected void getField(String field, RedisListener listener) {
        // The listener is not called when there is no connection, because the request is never
        // issued.
        RedisInterface redis = getRedis();
        if (redis != null) {
            redis.getField(field, listener);
        }
    }

    protected RedisInterface getRedis() {
        // Every caller here treats a null result as no connection and skips the request.
        return RedisConnection.getInstanceIfConnected();
    }

    /**
     * An empty hook that subclasses can override.
     */
    public void init() {
        //Do nothing
    }

    public boolean checkIfRoomChanged(String newRoom) {
        // Both non-null: compares with equals. Otherwise compares references, so a null room and
        // "Kitchen" count as changed, and two nulls count as unchanged.
        return room != null && newRoom != null ? !room.equals(newRoom) : room != newRoom;
    }

    /**
     * Writes the array to the device's ifttt key. The same key flows back into parseRules through
     * handleValueChange.
     */
    public void saveRules(JSONArray rulesJsonArray) {
        RedisInterface redis = getRedis();
        if (redis != null) {
            String rulesJson = rulesJsonArray.toString();
            redis.sendCommand(
                    id,
                    String.format("/SET/device:%s:ifttt", id), rulesJson
            );
        }
    }

    /**
     * An empty hook; isToggleEnabled returns false to match in this base class.
     */
    public void toggle() {
        //Do nothing
    }

    public boolean isToggleEnabled() {
        return false;
    }

    public static boolean isDeviceConnectionUpdated(Object message) {
        // Static and type-agnostic: true only for a message equal to "state:online" or "on", and
        // false for null.
        return message != null && (message.equals("state:online") || message.equals("on"));
    }

    public boolean isMaster() {
        // Treats an unknown master state (null) as master; only an explicit false returns false.
        return master == null || master;
    }

    public boolean checkVersion(String version) {
        // Uses lexicographic String.compareTo and requires a non-null argument. For example,
        // version "2.0" against firmware "2.1" gives a negative result, so it returns true. It
        // always returns false while firmwareVersion is null.
        return firmwareVersion != null && version.compareTo(firmwareVersion) <= 0;
    }

    public boolean isSupported() {
        // Every non-NETATMO device is supported. A NETATMO device is supported only when its model
        // matches the base, additional or outdoor station name.
        return !DeviceType.NETATMO.equals(getDeviceType()) ||
                DeviceNetatmo.StationType.BASE.getName().equals(model) ||
                DeviceNetatmo.StationType.ADDITIONAL.getName().equals(model) ||
                DeviceNetatmo.StationType.OUTDOOR.getName().equals(model);
    }

    public void parsePushNotificationsTokens(String tokensJson) {
        try {
            Log.d(this, "parsePushNotificationsTokens");
            // Clearing first means a null, empty or malformed value leaves no tokens, apart from
            // any added before a parse error.
            pushNotificationsTokens.clear();
            if (!TextUtils.isEmpty(tokensJson)) {
                JSONArray tokensArray = new JSONArray(tokensJson);
                for (int i = 0; i < tokensArray.length(); i++) {
                    pushNotificationsTokens.add(tokensArray.optString(i));
                }
            }
        } catch (JSONException exception) {
            Log.d(this, "parsePushNotificationsTokens json exception value:", tokensJson);
        }
        // Computed even after a JSON error. For example, tokens ["a","b"] with an app token of "b"
        // give true, and an empty app token always gives false.
        String token = AppHolder.getApp().getPushNotificationToken();
        pushNotificationEnabled = !TextUtils.isEmpty(token) && pushNotificationsTokens.contains(token);
    }

    /**
     * Adds the token and writes the full list only when it is absent, so repeated calls do not
     * create duplicates. pushNotificationEnabled is left unchanged here.
     */
    public void addPushToken() {
        String token = AppHolder.getApp().getPushNotificationToken();
        if (!pushNotificationsTokens.contains(token)) {
            pushNotificationsTokens.add(token);
            savePushTokens();
        }
    }

    /**
     * List.remove(Object) drops the first matching entry before the list is saved.
     * pushNotificationEnabled is left unchanged here as well.
     */
    public void removePushToken() {
        String token = AppHolder.getApp().getPushNotificationToken();
        if (pushNotificationsTokens.contains(token)) {
            pushNotificationsTokens.remove(token);
            savePushTokens();
        }
    }

    /**
     * Writes the whole list to state:pushTokens:GCM, the key that parsePushNotificationsTokens
     * reads. Nothing is sent when there is no connection.
     */
    public void savePushTokens() {
        RedisInterface redis = getRedis();
        if (redis != null) {
            JSONArray tokensArray = new JSONArray();
            for (String token : pushNotificationsTokens) {
                tokensArray.put(token);
            }
            String tokensJson = tokensArray.toString();
            redis.sendCommand(
                    id,
                    String.format("/SET/device:%s:state:pushTokens:GCM", id), tokensJson
            );
        }
    }

    /**
     * Perform firmware update if device is able of making this
     *
     * @param updateInfo update command to send
     */
    public void performFirmwareUpdate(String updateInfo) {
        // The command is sent only when the capability check passes, a connection exists and
        // updateInfo is non-null. Otherwise it is either logged or silently skipped.
        if (isCapableOfUpdating()) {
            RedisInterface redis = getRedis();
            if (redis != null && updateInfo != null) {
                redis.sendCommand(id, updateInfo);
            }
        } else {
            Log.d(this, "You are trying to update device that is not capable of that");
        }
    }

    /**
     * Check if device is capable of updating
     *
     * @return if device is capable of updating
     */
    public boolean isCapableOfUpdating() {
        // The check is a plain substring match, so a capabilities string such as
        // "dimming,firmware_update" qualifies. In this base class the result is still false,
        // because isUpdatePermittedForThisDevice returns false.
        return this.capabilities != null && this.capabilities.contains("firmware_update")
                && isUpdatePermittedForThisDevice();
    }

    protected boolean isUpdatePermittedForThisDevice() {
        // updates stay disabled unless a subclass permits them
        return false;
    }

    /**
     * A hook that returns false here; subclasses can override it to declare the condition names
     * they support.
     */
    public boolean supportsActionCondition(String actionConditionStateOrEventName) {
        return false;
    }

    public String getMACAddress() {
        // A non-empty macAddress always takes priority over the vendor fallback.
        if (!TextUtils.isEmpty(macAddress)) {
            return macAddress;
        }
        // The vendor names are compared ignoring case. Devices from other vendors with no
        // macAddress get null.
        if (Vendor.QBEE.getDeviceVendorName().equalsIgnoreCase(vendor) ||
                Vendor.MYSTROM.getDeviceVendorName().equalsIgnoreCase(vendor)) {
            // some devices do not have value in macAddress field
            // we have to use address field even though it contains more
            return StringUtils.toMACAddressFormat(address, ':');
        }
        return null;
    }

    /**
     * A hook that returns null here; subclasses can override it.
     */
    public String getConditionName() {
        return null;
    }

    /**
     * In this base class these three getters return the device's own name, icon and color.
     */
    public String getNameOfDeviceOrGroup() {
        return name;
    }

    public String getIconOfDeviceOrGroup() {
        return icon;
    }

    public String getColorOfDeviceOrGroup() {
        return color;
    }

    /**
     * Each subclass must implement this.
     */
    @Override
    public abstract Device clone();

    /**
     * Plain setter, but copyData and handleValueChange both route online changes through it, so a
     * subclass override sees every change.
     */
    public void setOnline(boolean isOnline) {
        this.isOnline = isOnline;
    }

    public String getId() {
        return id;
    }

    public void setCapabilities(String capabilities) {
        this.capabilities = capabilities;
    }

    public DeviceType getDeviceType() {
        return deviceType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getRoom() {
        return room;
    }

    public void setRoom(String room) {
        this.room = room;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public int getIndexInRoom() {
        return indexInRoom;
    }

    public void setIndexInRoom(int indexInRoom) {
        this.indexInRoom = indexInRoom;
    }

    public Integer getGroupIndex() {
        return groupIndex;
    }

    public void setGroupIndex(Integer groupIndex) {
        this.groupIndex = groupIndex;
    }

    public void setUdn(String udn) {
        this.udn = udn;
    }

    public Integer getBattery() {
        return battery;
    }

    public void setBattery(Integer battery) {
        this.battery = battery;
    }

    public boolean isOnline() {
        return isOnline;
    }

    public Boolean getMaster() {
        return master;
    }

    public void setMaster(Boolean master) {
        this.master = master;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public DeviceStatus getStatus() {
        return status;
    }

    public void setStatus(DeviceStatus status) {
        this.status = status;
    }

    public String getRedisAppId() {
        return redisAppId;
    }

    public void setRedisAppId(String redisAppId) {
        this.redisAppId = redisAppId;
    }

    public String getCommand() {
        return command;
    }

    public void setCommand(String command) {
        this.command = command;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getFirmwareVersion() {
        return firmwareVersion;
    }

    public void setFirmwareVersion(String firmwareVersion) {
        this.firmwareVersion = firmwareVersion;
    }

    public void setFwUpdateStartedTimestamp(Long fwUpdateStartedTimestamp) {
        this.fwUpdateStartedTimestamp = fwUpdateStartedTimestamp;
    }

    public String getVendor() {
        return vendor;
    }

    public void setVendor(String vendor) {
        this.vendor = vendor;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public void setDeviceType(DeviceType deviceType) {
        this.deviceType = deviceType;
    }

    public String getAttrvalues() {
        return attrvalues;
    }

    public void setAttrvalues(String attrvalues) {
        this.attrvalues = attrvalues;
    }

    public String getCapabilities() {
        return capabilities;
    }

    /**
     * Returns the live list that parseRules clears and refills in place.
     */
    public List<Rule> getRules() {
        return rules;
    }

    /**
     * Stores the given reference without copying, so later parseRules calls clear and refill the
     * caller's list.
     */
    public void setRules(List<Rule> rules) {
        this.rules = rules;
    }

    public boolean isCurrentStateOn() {
        return currentStateOn;
    }

    public void setCurrentStateOn(boolean currentStateOn) {
        this.currentStateOn = currentStateOn;
    }

    public boolean isLoaded() {
        return isLoaded;
    }

    public void setLoaded(boolean loaded) {
        this.isLoaded = loaded;
    }

    public boolean isMobile() {
        return isMobile;
    }

    public void setMobile(boolean mobile) {
        isMobile = mobile;
    }

    public String getParentAddress() {
        return parentAddress;
    }

    public void setParentAddress(String parentAddress) {
        this.parentAddress = parentAddress;
    }

    public boolean isPushNotificationEnabled() {
        return pushNotificationEnabled;
    }

    public void setPushNotificationEnabled(boolean pushNotificationEnabled) {
        this.pushNotificationEnabled = pushNotificationEnabled;
    }

    public String getRemoteName() {
        return remoteName;
    }

    public void setRemoteName(String remoteName) {
        this.remoteName = remoteName;
    }

    public String getWifiMac() {
        return wifiMac;
    }

    public void setWifiMac(String wifiMac) {
        this.wifiMac = wifiMac;
    }

    /**
     * Null until a firmware upgrade start timestamp is received or set.
     */
    public Long getFwUpdateStartedTimestamp() {
        return fwUpdateStartedTimestamp;
    }

    /**
     * Compares every field, including registeredID and the locally set flags, so two devices with
     * the same Redis data but different bus handles are not equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof Device)) {
            return false;
        }

        Device device = (Device) o;

        // The primitive fields are checked before the Objects.equals comparisons of the nullable
        // and reference fields.
        if (indexInRoom != device.indexInRoom) {
            return false;
        }
        if (isOnline != device.isOnline) {
            return false;
        }
        if (locked != device.locked) {
            return false;
        }
        if (registeredID != device.registeredID) {
            return false;
        }
        if (currentStateOn != device.currentStateOn) {
            return false;
        }
        if (isLoaded != device.isLoaded) {
            return false;
        }
        if (isMobile != device.isMobile) {
            return false;
        }
        if (pushNotificationEnabled != device.pushNotificationEnabled) {
            return false;
        }
        if (!Objects.equals(id, device.id)) {
            return false;
        }
        if (!Objects.equals(name, device.name)) {
            return false;
        }
        if (!Objects.equals(icon, device.icon)) {
            return false;
        }
        if (!Objects.equals(color, device.color)) {
            return false;
        }
        if (!Objects.equals(room, device.room)) {
            return false;
        }
        if (!Objects.equals(udn, device.udn)) {
            return false;
        }
        if (!Objects.equals(address, device.address)) {
            return false;
        }
        if (!Objects.equals(macAddress, device.macAddress)) {
            return false;
        }
        if (!Objects.equals(ipAddress, device.ipAddress)) {
            return false;
        }
        if (!Objects.equals(groupIndex, device.groupIndex)) {
            return false;
        }
        if (!Objects.equals(battery, device.battery)) {
            return false;
        }
        if (!Objects.equals(master, device.master)) {
            return false;
        }
        if (status != device.status) {
            return false;
        }
        if (!Objects.equals(redisAppId, device.redisAppId)) {
            return false;
        }
        // List equality is order-sensitive, so the same push rule types, tokens or rules in a
        // different order make the devices unequal.
        if (!Objects.equals(supportedPushRuleTypes, device.supportedPushRuleTypes)) {
            return false;
        }
        if (!Objects.equals(command, device.command)) {
            return false;
        }
        if (!Objects.equals(model, device.model)) {
            return false;
        }
        if (!Objects.equals(version, device.version)) {
            return false;
        }
        if (!Objects.equals(firmwareVersion, device.firmwareVersion)) {
            return false;
        }
        if (!Objects.equals(fwUpdateStartedTimestamp, device.fwUpdateStartedTimestamp)) {
            return false;
        }
        if (!Objects.equals(vendor, device.vendor)) {
            return false;
        }
        if (!Objects.equals(domain, device.domain)) {
            return false;
        }
        if (deviceType != device.deviceType) {
            return false;
        }
        if (!Objects.equals(attrvalues, device.attrvalues)) {
            return false;
        }
        if (!Objects.equals(capabilities, device.capabilities)) {
            return false;
        }
        if (!Objects.equals(rules, device.rules)) {
            return false;
        }
        if (!Objects.equals(parentAddress, device.parentAddress)) {
            return false;
        }
        if (!Objects.equals(pushNotificationsTokens, device.pushNotificationsTokens)) {
            return false;
        }
        if (!Objects.equals(remoteName, device.remoteName)) {
            return false;
        }

        return Objects.equals(wifiMac, device.wifiMac);
    }

    @Override
    public int hashCode() {
        // Combines the same fields that equals compares, with the usual factor of 31 and 0 for
        // null. Because these fields change with each Redis update, the hash changes as well.
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (icon != null ? icon.hashCode() : 0);
        result = 31 * result + (color != null ? color.hashCode() : 0);
        result = 31 * result + (room != null ? room.hashCode() : 0);
        result = 31 * result + (udn != null ? udn.hashCode() : 0);
        result = 31 * result + (address != null ? address.hashCode() : 0);
        result = 31 * result + (macAddress != null ? macAddress.hashCode() : 0);
        result = 31 * result + (ipAddress != null ? ipAddress.hashCode() : 0);
        result = 31 * result + indexInRoom;
        result = 31 * result + (groupIndex != null ? groupIndex.hashCode() : 0);
        result = 31 * result + (battery != null ? battery.hashCode() : 0);
        result = 31 * result + (isOnline ? 1 : 0);
        result = 31 * result + (master != null ? master.hashCode() : 0);
        result = 31 * result + (locked ? 1 : 0);
        result = 31 * result + (status != null ? status.hashCode() : 0);
        result = 31 * result + (redisAppId != null ? redisAppId.hashCode() : 0);
        result = 31 * result + (supportedPushRuleTypes != null ? supportedPushRuleTypes.hashCode() : 0);
        // registeredID changes on every copyData, so the hash also changes after each copy.
        result = 31 * result + registeredID;
        result = 31 * result + (command != null ? command.hashCode() : 0);
        result = 31 * result + (model != null ? model.hashCode() : 0);
        result = 31 * result + (version != null ? version.hashCode() : 0);
        result = 31 * result + (firmwareVersion != null ? firmwareVersion.hashCode() : 0);
        result = 31 * result + (fwUpdateStartedTimestamp != null ? fwUpdateStartedTimestamp.hashCode() : 0);
        result = 31 * result + (vendor != null ? vendor.hashCode() : 0);
        result = 31 * result + (domain != null ? domain.hashCode() : 0);
        result = 31 * result + (deviceType != null ? deviceType.hashCode() : 0);
        result = 31 * result + (attrvalues != null ? attrvalues.hashCode() : 0);
        result = 31 * result + (capabilities != null ? capabilities.hashCode() : 0);
        result = 31 * result + (rules != null ? rules.hashCode() : 0);
        result = 31 * result + (currentStateOn ? 1 : 0);
        result = 31 * result + (isLoaded ? 1 : 0);
        result = 31 * result + (isMobile ? 1 : 0);
        result = 31 * result + (parentAddress != null ? parentAddress.hashCode() : 0);
        result = 31 * result + (pushNotificationsTokens != null ? pushNotificationsTokens.hashCode() : 0);
        result = 31 * result + (pushNotificationEnabled ? 1 : 0);
        result = 31 * result + (remoteName != null ? remoteName.hashCode() : 0);
        result = 31 * result + (wifiMac != null ? wifiMac.hashCode() : 0);
        return result;
    }
}
