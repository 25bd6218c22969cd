/*
 * Models a dimmable or colored bulb whose state arrives as key/value updates and whose commands go
 * out as JSON argument objects. handleValueChange lets the parent try each key first, then parses
 * color, brightness, temperature, XYZ and group keys here; color parsing is gated by the
 * capability derived from the raw capabilities string and by the mono flag. sendBulbColor and
 * sendBulbTemp pick between a plain color or "mono" command and an "all" command that also
 * switches the bulb on, with subclasses supplying how a color is encoded. Group data comes from
 * two sources: the meta group overrides the state group, and a non-null groupName makes the bulb
 * an initiator whose group name, icon and color are shown instead of its own. The recent color
 * list is read from a JSON array and written back through Redis.
 */
package com.weldenor.redisconnectionlibrary.models.devices;

import android.text.TextUtils;

import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.utils.StringUtils;
import com.weldenor.commonutilityjava.utils.NumberUtils;
import com.weldenor.redisconnectionlibrary.models.data.colors.BulbColor;
import com.weldenor.redisconnectionlibrary.models.data.colors.HSVColor;
import com.weldenor.redisconnectionlibrary.models.data.colors.KelvinColor;
import com.weldenor.redisconnectionlibrary.models.data.colors.XYZColor;
import com.weldenor.redisconnectionlibrary.redis.interfaces.RedisInterface;
import com.weldenor.redisconnectionlibrary.utils.RedisUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclasses create the initial color, send a color while the bulb is on, and write a color into
 * the outgoing JSON used when switching on.
 */
public abstract class DeviceBulb extends ActionDevice {

    /**
     * Stays null until setCapabilities, setCapability or copyData sets it. Both palette checks
     * treat null as no support.
     */
    protected Capability capability;
    /**
     * Replaced wholesale by the HSV, XYZ and some Kelvin parses, but changed in place by
     * brightness updates and by Kelvin updates on an existing KelvinColor.
     */
    protected BulbColor bulbColor;
    /**
     * Copies share this list object, because copyData assigns the reference rather than copying
     * it. parseLastColorSelection clears and refills it in place, so the change is visible in
     * every copy.
     */
    private List<BulbColor> lastColorSelections = new ArrayList<>();

    /**
     * Filled from "state:group". The meta value in group takes precedence over it in getGroup.
     */
    private String stateGroup;
    private String group;
    private String groupName;
    private String groupColor;
    private String groupIcon;

    /**
     * Set by "state:mode" and by sendBulbColor. While true, HSV updates are rejected and Kelvin
     * updates are accepted.
     */
    private boolean isMonoColor;


    /**
     * Falls back to the state value only when no meta group is set. For example, group null and
     * stateGroup "g1" returns "g1".
     */
    public String getGroup() {
        if (group == null) {
            return stateGroup;
        }
        return group;
    }

    /**
     * Writes both fields, so the state group matches until a later "state:group" update overwrites
     * it.
     */
    public void setGroup(final String group) {
        this.group = group;
        this.stateGroup = group;
    }

    /**
     * capability and isMonoColor are filled by copyData, reached through the parent constructor.
     */
    public DeviceBulb(DeviceBulb old) {
        super(old);
        lastColorSelections = old.lastColorSelections;
    }

    public DeviceBulb(final String id, final DeviceType deviceType) {
        super(id);
        // deviceType is assigned before createBulbColor runs, so an override that reads it sees
        // the value passed here.
        this.deviceType = deviceType;
        createBulbColor();
    }

    /**
     * Called from the constructor, which runs before subclass field initializers, so an override
     * cannot rely on its own initialized fields.
     */
    protected abstract void createBulbColor();

    @Override
    protected void copyData(final Device oldObject) {
        super.copyData(oldObject);
        DeviceBulb oldBulbObject = (DeviceBulb) oldObject;
        // The color is cloned so edits to the copy leave the old object's color alone. The old
        // object's bulbColor must be non-null. Every other field is shared by reference.
        bulbColor = oldBulbObject.bulbColor.clone();
        lastColorSelections = oldBulbObject.lastColorSelections;
        capability = oldBulbObject.capability;
        isMonoColor = oldBulbObject.isMonoColor;
        this.group = ((DeviceBulb) oldObject).group;
        this.stateGroup = ((DeviceBulb) oldObject).stateGroup;
        this.groupName = ((DeviceBulb) oldObject).groupName;
        this.groupIcon = ((DeviceBulb) oldObject).groupIcon;
        this.groupColor = ((DeviceBulb) oldObject).groupColor;
    }

    @Override
    protected boolean handleValueChange(final String key, final String value) {
        // When the parent handles the key, the result is true without checking the keys below.
        boolean isHandled = super.handleValueChange(key, value);
        if (!isHandled) {
            // Parse cases return their own success flag. Setter cases break and end at the final
            // return true. Unknown keys return false.
            switch (key) {
                case "state:color":
                    return parseHSVJSON(value);
                case "meta:lastColorSelections":
                    setLastColorSelections(value);
                    break;
                case "state:bri":
                    return parseBriJSON(value);
                case "state:mono":
                    return parseKelvinJSON(value);
                case "state:mode":
                    // Any mode other than "mono" clears the flag.
                    setIsMonoColor(value.equals("mono"));
                    break;
                case "state:color_xyz":
                    return parseXYZJSON(value);
                case "state:group":
                    setStateGroup(value);
                    break;
                case "meta:group":
                    setGroup(value);
                    break;
                case "meta:group_name":
                    setGroupName(value);
                    break;
                case "meta:group_icon":
                    setGroupIcon(value);
                    break;
                case "meta:group_color":
                    setGroupColor(value);
                    break;
                default:
                    return false;
            }
        }
        return true;
    }

    @Override
    public String getNameOfDeviceOrGroup() {
        // groupName is non-null exactly when the bulb is an initiator, so the name returned in
        // that case is never null.
        return isInitiator() ? groupName : name;
    }

    @Override
    public String getIconOfDeviceOrGroup() {
        // The group icon is used only when it is set. An initiator without one falls back to the
        // device icon, as the color lookup below also does.
        if (isInitiator() && groupIcon != null) {
            return groupIcon;
        } else {
            return icon;
        }
    }

    @Override
    public String getColorOfDeviceOrGroup() {
        if (isInitiator() && groupColor != null) {
            return groupColor;
        } else {
            return color;
        }
    }

    /**
     * The value is truncated to an int before the check, so "75.9" becomes 75 and is stored as a
     * percent. "150" fails the check and returns false. Only the upper bound is tested.
     */
    private boolean parseBriJSON(final String briJSON) {
        if (NumberUtils.isNumeric(briJSON)) {
            final Double briDouble = NumberUtils.safeParseDouble(briJSON);
            final int intBrightness = briDouble.intValue();
            if (intBrightness <= 100) {
                bulbColor.setBrightness(BulbColor.convertIntBrightnessToPercent(intBrightness));
                return true;
            }
        }
        return false;
    }

    @Override
    public void toggle() {
        sendCommand(getToggleCommandName(), "state", getToggleCommandState());
    }

    /**
     * The mono flag is updated before sending, so later "state:color" updates are gated by the
     * kind of color chosen here. A bulb that is off gets one "all" command that switches it on and
     * sets the color together.
     */
    public void sendBulbColor(final BulbColor colorToSet) {
        if (colorToSet instanceof KelvinColor) {
            setIsMonoColor(true);
        } else {
            setIsMonoColor(false);
        }

        if (isOn()) {
            sendColorToDevice(colorToSet);
        } else {
            turnBulbOnAndSetColor(colorToSet);
        }
    }

    /**
     * Unlike sendBulbColor, this leaves the mono flag unchanged. A non-Kelvin color is ignored by
     * both paths but still returned.
     */
    public BulbColor sendBulbTemp(final BulbColor colorToSet) {
        if (isOn()) {
            setTemperature(colorToSet);
        } else {
            turnBulbOnAndSetTemperature(colorToSet);
        }
        return colorToSet;
    }

    protected abstract void sendColorToDevice(final BulbColor colorToSet);

    protected abstract void putColorStringToOutgoingJSON(final BulbColor colorToSet, final JSONObject jsonObject);

    protected void turnBulbOnAndSetColor(final BulbColor colorToSet) {
        try {
            final JSONObject args = new JSONObject();
            // The on state and the subclass-encoded color travel in the same args object, so a
            // single "all" command does both.
            args.put("state", RedisUtils.getOnOffString(true));
            putColorStringToOutgoingJSON(colorToSet, args);
            sendCommand("all", args);
        } catch (JSONException e) {
            Log.w(this, e);
        }
    }

    protected void setTemperature(final BulbColor colorToSet) {
        if (!(colorToSet instanceof KelvinColor)) {
            return;
        }
        final KelvinColor kelvinColor = (KelvinColor) colorToSet;
        try {
            final JSONObject args = new JSONObject();
            args.put("temp", kelvinColor.getTemp());
            // Brightness is kept as a percent and converted back to the integer scale that
            // parseBriJSON converts from.
            args.put("bri", BulbColor.convertPercentBrightnessToInt(kelvinColor.getBrigthness()));
            sendCommand("mono", args);
        } catch (JSONException e) {
            Log.w(this, e);
        }
    }

    protected void turnBulbOnAndSetTemperature(final BulbColor colorToSet) {
        if (!(colorToSet instanceof KelvinColor)) {
            return;
        }
        final KelvinColor kelvinColor = (KelvinColor) colorToSet;
        try {
            final JSONObject args = new JSONObject();
            args.put("state", RedisUtils.getOnOffString(true));
            args.put("temp", kelvinColor.getTemp());
            args.put("bri", BulbColor.convertPercentBrightnessToInt(kelvinColor.getBrigthness()));
            // Carries the same temp and bri as setTemperature plus the on state, sent as "all"
            // instead of "mono".
            sendCommand("all", args);
        } catch (JSONException e) {
            Log.w(this, e);
        }
    }

    /**
     * This string overload is the one reached from handleValueChange and refills the local list.
     * The list overload below only writes to Redis and leaves the local list unchanged.
     */
    public void setLastColorSelections(final String colors) {
        parseLastColorSelection(colors);
    }

    @Override
    public void setCapabilities(final String capabilities) {
        super.setCapabilities(capabilities);
        // The parent processes the raw string first, then capability is derived from the same
        // text.
        this.capability = getBulbCapability(capabilities);
    }

    /**
     * Matching is by substring. For example, "color;mono" gives COLOR_TEMP_BRI, "color" alone
     * gives COLOR_BRI even without "bri", "mono" gives TEMP_BRI, and "bri" gives BRI. Null or
     * empty gives NONE.
     */
    public static Capability getBulbCapability(final String capabilities) {
        if (TextUtils.isEmpty(capabilities)) {
            return Capability.NONE;
        }
        if (capabilities.contains("color")) {
            if (capabilities.contains("mono")) {
                return Capability.COLOR_TEMP_BRI;
            }
            return Capability.COLOR_BRI;
        }
        if (capabilities.contains("mono")) {
            return Capability.TEMP_BRI;
        } else if (capabilities.contains("bri")) {
            return Capability.BRI;
        }
        return Capability.NONE;
    }

    public void setLastColorSelections(final List<BulbColor> colors) {
        saveLastColorSelections(colors);
    }

    /**
     * An empty or null string leaves the list as it is. Otherwise the list is cleared before the
     * array is parsed, so a malformed array leaves it empty and a failure partway keeps the
     * entries added so far.
     */
    private void parseLastColorSelection(final String colors) {
        try {
            if (!TextUtils.isEmpty(colors)) {
                final List<BulbColor> lastColorSelection = lastColorSelections;
                lastColorSelection.clear();
                final JSONArray lastColorSelectionJSON = new JSONArray(colors);

                for (int index = 0; index < lastColorSelectionJSON.length(); index++) {
                    final String colorString = lastColorSelectionJSON.getString(index);
                    final BulbColor bulbColor = BulbColor.createBulbFromString(colorString, isIkea());
                    final boolean isColor = (bulbColor instanceof XYZColor) || (bulbColor instanceof HSVColor);

                    // XYZ and HSV entries are kept only when the color palette is supported, and
                    // all other entries only when the white palette is. With a null capability
                    // nothing is kept.
                    if ((isColor && isColorPaletteSupported()) || (!isColor && isWhitePaletteSupported())) {
                        lastColorSelection.add(bulbColor);
                    }
                }
            }
        } catch (JSONException e) {
            Log.w(this, e);
        }
    }

    /**
     * Does nothing when no Redis connection is available. Each color is serialized to its string
     * form, and for id "abc" the array goes to "/SET/device:abc:meta:lastColorSelections".
     */
    private void saveLastColorSelections(final List<BulbColor> colors) {
        final RedisInterface redis = getRedis();
        if (redis != null) {
            final JSONArray lastSelections = new JSONArray();
            for (BulbColor bulbColor : colors) {
                lastSelections.put(bulbColor.parseColorToString());
            }
            final String jsonArrayStringSelections = lastSelections.toString();
            final String path = String.format("/SET/device:%s:meta:lastColorSelections", id);
            redis.sendCommand(id, path, jsonArrayStringSelections);
        }
    }


    public void createGroup(final List<String> groupDevices) throws JSONException {
        Log.d(this, "sending command create_group");

        final JSONObject args = new JSONObject();
        // Device ids are joined with ";", so ["a","b"] is sent as "a;b".
        args.put("devices", StringUtils.joinToString(groupDevices, ";"));

        sendCommand("create_group", args);
    }

    public void destroyGroup() {
        Log.d(this, "sending command destroy_group");

        final JSONObject args = new JSONObject();
        // The command carries no arguments.
        sendCommand("destroy_group", args);
    }

    public void addToGroup(final List<String> groupDevices) throws JSONException {
        Log.d(this, "sending command join_group");

        final JSONObject args = new JSONObject();
        args.put("devices", StringUtils.joinToString(groupDevices, ";"));
        sendCommand("join_group", args);
    }

    public void removeFromGroup(final List<String> groupDevices) throws JSONException {
        Log.d(this, "sending command unjoin_group");

        final JSONObject args = new JSONObject();
        args.put("devices", StringUtils.joinToString(groupDevices, ";"));

        sendCommand("unjoin_group", args);
    }

    public boolean isInitiator() {
        return groupName != null;
    }

    /**
     * True only when both the meta group and the state group are null.
     */
    public boolean isNotMemberOfExistingGroup() {
        return getGroup() == null;
    }

    public double getBrightness() {
        return bulbColor.getBrigthness();
    }


    public void setBrightness(final double brightness) {
        bulbColor.setBrightness(brightness);
    }

    /**
     * Rejected while mono, so a color update cannot replace the white setting. A false result
     * makes handleValueChange report the key as unhandled.
     */
    public boolean parseHSVJSON(final String colorString) {
        if (isColorPaletteSupported() && !isMonoColor) {
            bulbColor = BulbColor.createBulbFromString(colorString, isIkea());
            return true;
        }
        return false;
    }

    /**
     * Unlike HSV, XYZ updates are accepted regardless of the mono flag.
     */
    public boolean parseXYZJSON(final String mode) {
        if (isColorPaletteSupported()) {
            bulbColor = BulbColor.createBulbFromString(mode, isIkea());
            return true;
        }
        return false;
    }

    public boolean parseKelvinJSON(final String temp) {
        // An existing KelvinColor keeps its brightness and only its temperature changes. Any other
        // color is replaced by a new Kelvin color that carries over the current brightness.
        final int intTemp = NumberUtils.safeParseInt(temp);
        if (isWhitePaletteSupported() && isMonoColor) {
            if (bulbColor instanceof KelvinColor) {
                final KelvinColor kelvinColor = (KelvinColor) bulbColor;
                kelvinColor.setTemp(intTemp);
            } else {
                bulbColor = KelvinColor.createFromTempAndBri(intTemp, bulbColor.getBrigthness(), isIkea());
            }
            return true;
        }
        return false;
    }

    public boolean isIkea() {
        return (this instanceof DeviceIkeaBulb);
    }

    public void setIsMonoColor(final boolean isMonoColor) {
        this.isMonoColor = isMonoColor;
    }

    public boolean isColorPaletteSupported() {
        // A null capability returns false rather than throwing.
        return capability != null && (Capability.COLOR_TEMP_BRI.equals(capability) || Capability.COLOR_BRI.equals(capability));
    }

    public boolean isWhitePaletteSupported() {
        return capability != null && (Capability.COLOR_TEMP_BRI.equals(capability) || Capability.TEMP_BRI.equals(capability));
    }

    public Capability getCapability() {
        return capability;
    }

    public void setCapability(Capability capability) {
        this.capability = capability;
    }

    public BulbColor getBulbColor() {
        return bulbColor;
    }

    public void setBulbColor(BulbColor bulbColor) {
        this.bulbColor = bulbColor;
    }

    public List<BulbColor> getLastColorSelections() {
        return lastColorSelections;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupColor() {
        return groupColor;
    }

    public void setGroupColor(String groupColor) {
        this.groupColor = groupColor;
    }

    public String getGroupIcon() {
        return groupIcon;
    }

    public void setGroupIcon(String groupIcon) {
        this.groupIcon = groupIcon;
    }

    public void setStateGroup(String stateGroup) {
        this.stateGroup = stateGroup;
    }

    /**
     * Compares every field that hashCode mixes in, so equal bulbs hash alike. Recent colors are
     * compared by list contents.
     */
    @Override
    public boolean equals(final Object o) {
        if (this == o)
            return true;
        if (!(o instanceof DeviceBulb))
            return false;
        if (!super.equals(o))
            return false;

        final DeviceBulb that = (DeviceBulb) o;

        if (isMonoColor != that.isMonoColor)
            return false;
        if (capability != that.capability)
            return false;
        if (!Objects.equals(bulbColor, that.bulbColor))
            return false;
        if (!Objects.equals(lastColorSelections, that.lastColorSelections))
            return false;
        if (!Objects.equals(groupName, that.groupName))
            return false;
        if (!Objects.equals(groupColor, that.groupColor))
            return false;
        if (!Objects.equals(groupIcon, that.groupIcon))
            return false;
        if (!Objects.equals(stateGroup, that.stateGroup))
            return false;
        return Objects.equals(group, that.group);
    }

    @Override
    public int hashCode() {
        // Each field is folded in with the usual multiply-by-31 chain, with null counting as 0.
        int result = super.hashCode();
        result =
                31 * result +
                        (capability != null ? capability.hashCode() : 0);
        result =
                31 * result +
                        (bulbColor != null ? bulbColor.hashCode() : 0);
        result =
                31 * result +
                        (lastColorSelections != null ? lastColorSelections.hashCode()
                                : 0);
        result =
                31 * result + (isMonoColor ? 1 : 0);
        result =
                31 * result + (groupName != null ? groupName.hashCode() : 0);
        result =
                31 * result +
                        (groupColor != null ? groupColor.hashCode() : 0);
        result =
                31 * result +
                        (groupIcon != null ? groupIcon.hashCode() : 0);
        result =
                31 * result +
                        (stateGroup != null ? stateGroup.hashCode() : 0);
        result =
                31 * result + (group != null ? group.hashCode() : 0);
        return result;
    }


    /**
     * Derived from the capabilities string by getBulbCapability. The first two values enable the
     * color palette, and COLOR_TEMP_BRI and TEMP_BRI enable the white palette.
     */
    public enum Capability {
        COLOR_TEMP_BRI,
        COLOR_BRI,
        TEMP_BRI,
        BRI,
        NONE
    }
}
