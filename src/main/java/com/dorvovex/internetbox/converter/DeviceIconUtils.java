/*
 * Turns device descriptions into Android drawable and color resource ids for a device list, status
 * tiles and widget tiles. Three lookup tables are filled once by the static initializer and only
 * read afterwards, while switches cover the scene and type-id cases. Tile lookups run in two
 * steps: a device or widget item is reduced to an icon name, taken from its icon field or from its
 * DeviceType via the Icon enum and optionally swapped for an off variant, and that name is looked
 * up in the tile or widget table. Unknown tile names give 0, other lookups a default.
 */
package com.dorvovex.internetbox.converter;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.utils.devices.DeviceUtils;
import com.dorvovex.internetbox.views.tiles.Icon;
import com.dorvovex.internetbox.widget.devices.DeviceWidgetItem;
import com.weldenor.commonutilityandroid.utils.BaseUtils;
import com.weldenor.redisconnectionlibrary.models.devices.Device;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceType;

import java.util.HashMap;
import java.util.Map;

public class DeviceIconUtils extends BaseUtils {

    /**
     * Maps lowercase device-type strings to list drawables. Every key is lowercase because
     * getDeviceIconByDeviceType lowercases its input before the lookup, so a key with capitals
     * could only be reached through the reverse lookup. Values must also stay distinct, since
     * getDeviceTypeByDeviceIcon turns a drawable back into its key.
     */
    private static Map<String, Integer> deviceIcons;
    /**
     * Maps tile icon names, either stored on a device or produced by getTileIconName, to tile
     * drawables. It is the only table holding the christmas_tree_off and coffee_off entries that
     * the off-state substitution produces.
     */
    private static Map<String, Integer> deviceTileIcons;
    /**
     * Widget counterpart of the tile table with the same keys except the two off variants, so an
     * off name finds nothing here; getWidgetTileIconId only asks for on-state names, so it never
     * builds one.
     */
    private static Map<String, Integer> deviceTileWidgetIcons;

    static {
        // Runs at class load, before any static method can be called, so no method needs a null
        // check on these tables.
        deviceIcons = new HashMap<>();
        deviceIcons.put("generic", R.drawable.icon_home_computer);
        deviceIcons.put("computer", R.drawable.icon_home_workstation);
        deviceIcons.put("laptop", R.drawable.icon_home_laptop);
        deviceIcons.put("tv", R.drawable.icon_home_tv);
        deviceIcons.put("storage", R.drawable.icon_home_server);
        deviceIcons.put("dect", R.drawable.icon_home_phone_pro);
        deviceIcons.put("smartphone", R.drawable.icon_home_smartphone);
        deviceIcons.put("tablette", R.drawable.icon_home_tablet);
        deviceIcons.put("ipad", R.drawable.icon_home_ipad);
        deviceIcons.put("gameconsole", R.drawable.icon_home_gaming);
        deviceIcons.put("printer", R.drawable.icon_home_printer);
        deviceIcons.put("avplayer", R.drawable.icon_home_video_tape);
        deviceIcons.put("chromecast", R.drawable.icon_home_media_player);
        deviceIcons.put("wlan box", R.drawable.icon_home_wlanbox);
        deviceIcons.put("imaging", R.drawable.icon_home_photo_camera);
        deviceIcons.put("liveradio", R.drawable.icon_home_radio);
        deviceIcons.put("speaker", R.drawable.icon_home_speaker);
        deviceIcons.put("sonos-speaker", R.drawable.icon_home_sonos_speaker);
        deviceIcons.put("generic-speaker", R.drawable.icon_home_generic_speaker);
        deviceIcons.put("wireless repeater", R.drawable.icon_home_modem_wlan);
        deviceIcons.put("miscellaneous", R.drawable.icon_home_generic_device);
        deviceIcons.put("tv box", R.drawable.icon_home_modem);
        deviceIcons.put("dect repeater", R.drawable.icon_home_dect_repeater);
        deviceIcons.put("ethernet switch", R.drawable.icon_home_ethernet_switch);
        deviceIcons.put("circle-camera", R.drawable.icon_home_circle_camera);
        deviceIcons.put("camera", R.drawable.icon_home_film_camera);
        deviceIcons.put("video-camera", R.drawable.icon_home_video_camera);
        deviceIcons.put("homeplug", R.drawable.icon_home_powerline);
        deviceIcons.put("dorvovex smart switch", R.drawable.icon_home_dorvovex_switch);
        deviceIcons.put("ha-switch", R.drawable.icon_home_mystrom_switch);
        deviceIcons.put("hue_plug", R.drawable.icon_home_smart_plug);
        deviceIcons.put("bulb", R.drawable.icon_home_bulb);
        deviceIcons.put("lamp-1", R.drawable.icon_home_lamp_1);
        deviceIcons.put("lamp-2", R.drawable.icon_home_lamp_2);
        deviceIcons.put("lamp-3", R.drawable.icon_home_lamp_3);
        deviceIcons.put("lamp-4", R.drawable.icon_home_lamp_4);
        deviceIcons.put("lamp-5", R.drawable.icon_home_lamp_5);
        deviceIcons.put("led-strip", R.drawable.icon_home_led_strip);
        deviceIcons.put("xmas-tree", R.drawable.icon_home_xmas_tree);
        deviceIcons.put("ule", R.drawable.icon_home_wlan_button);
        deviceIcons.put("small-button", R.drawable.icon_home_small_button);
        deviceIcons.put("netatmo-outdoor", R.drawable.icon_home_netatmo_outdoor);
        deviceIcons.put("netatmo-additional", R.drawable.icon_home_netatmo_additional);
        deviceIcons.put("netatmo-indoor", R.drawable.icon_home_netatmo_indoor);
        deviceIcons.put("coffee-maker", R.drawable.icon_home_coffee_maker);
        deviceIcons.put("fan", R.drawable.icon_home_fan);
        deviceIcons.put("gigaset", R.drawable.icon_home_gigaset);
        deviceIcons.put("voice-assistant", R.drawable.icon_home_voice_assistant);
        deviceIcons.put("motion-sensor", R.drawable.icon_home_motion_sensor);
        deviceIcons.put("heating", R.drawable.icon_home_heating);
        deviceIcons.put("smart-watch", R.drawable.icon_home_smart_watch);
        deviceIcons.put("remote-control", R.drawable.icon_home_remote_control);
        deviceIcons.put("white-goods", R.drawable.icon_home_white_goods);
        deviceIcons.put("irobot", R.drawable.icon_home_roomba);
        deviceIcons.put("circle", R.drawable.icon_home_circle);
        deviceIcons.put("triangle", R.drawable.icon_home_triangle);
        deviceIcons.put("square", R.drawable.icon_home_square);
        deviceIcons.put("netwwan", R.drawable.icon_home_internet_booster);

        deviceTileIcons = new HashMap<>();
        deviceTileIcons.put("bulb", R.drawable.icon_home_tile_bulb);
        deviceTileIcons.put("button", R.drawable.icon_home_tile_button);
        deviceTileIcons.put("button_plus", R.drawable.icon_home_tile_button_plus);
        deviceTileIcons.put("camera", R.drawable.icon_home_tile_camera);
        deviceTileIcons.put("christmas_tree", R.drawable.icon_home_tile_christmas_tree);
        deviceTileIcons.put("christmas_tree_off", R.drawable.icon_home_tile_christmas_tree_off);
        deviceTileIcons.put("circle", R.drawable.icon_home_tile_circle);
        deviceTileIcons.put("coffee", R.drawable.icon_home_tile_coffee);
        deviceTileIcons.put("coffee_off", R.drawable.icon_home_tile_coffee_off);
        deviceTileIcons.put("lamp_01", R.drawable.icon_home_tile_lamp);
        deviceTileIcons.put("lamp_ceiling", R.drawable.icon_home_tile_lamp_ceiling);
        deviceTileIcons.put("lamp_ceiling_small", R.drawable.icon_home_tile_lamp_ceiling_small);
        deviceTileIcons.put("lamp_floor", R.drawable.icon_home_tile_lamp_floor);
        deviceTileIcons.put("lamp_small", R.drawable.icon_home_tile_lamp_small);
        deviceTileIcons.put("music", R.drawable.icon_home_tile_music);
        deviceTileIcons.put("pc", R.drawable.icon_home_tile_pc);
        deviceTileIcons.put("qbee", R.drawable.icon_home_tile_qbee);
        deviceTileIcons.put("circle_cam", R.drawable.icon_home_tile_logitech_circle);
        deviceTileIcons.put("screen", R.drawable.icon_home_tile_screen);
        deviceTileIcons.put("sonos", R.drawable.icon_home_tile_sonos);
        deviceTileIcons.put("square", R.drawable.icon_home_tile_square);
        deviceTileIcons.put("stripe", R.drawable.icon_home_tile_stripe);
        deviceTileIcons.put("switch", R.drawable.icon_home_tile_switch);
        deviceTileIcons.put("dorvovex_switch", R.drawable.icon_home_tile_dorvovex_switch);
        deviceTileIcons.put("hue_plug", R.drawable.icon_home_tile_smart_plug);
        deviceTileIcons.put("triangle", R.drawable.icon_home_tile_triangle);
        deviceTileIcons.put("fan", R.drawable.icon_home_tile_fan);
        deviceTileIcons.put("tv", R.drawable.icon_home_tile_tv);
        deviceTileIcons.put("netatmo_indoor", R.drawable.icon_home_tile_netatmo_indoor);
        deviceTileIcons.put("netatmo_additional_indoor", R.drawable.icon_home_tile_netatmo_additional_indoor);
        deviceTileIcons.put("netatmo_outdoor", R.drawable.icon_home_tile_netatmo_outdoor);
        deviceTileIcons.put("gigaset", R.drawable.icon_home_tile_gigaset);
        deviceTileIcons.put("voice_assistant", R.drawable.icon_home_tile_voice_assistant);
        deviceTileIcons.put("motion_sensor", R.drawable.icon_home_tile_motion_sensor);
        deviceTileIcons.put("irobot", R.drawable.icon_home_tile_roomba);
        deviceTileIcons.put("heating", R.drawable.icon_home_tile_heating);

        deviceTileWidgetIcons = new HashMap<>();
        deviceTileWidgetIcons.put("bulb", R.drawable.icon_home_tile_widget_bulb);
        deviceTileWidgetIcons.put("button", R.drawable.icon_home_tile_widget_button);
        deviceTileWidgetIcons.put("button_plus", R.drawable.icon_home_tile_widget_button_plus);
        deviceTileWidgetIcons.put("camera", R.drawable.icon_home_tile_widget_camera);
        deviceTileWidgetIcons.put("christmas_tree", R.drawable.icon_home_tile_widget_christmas_tree);
        deviceTileWidgetIcons.put("circle", R.drawable.icon_home_tile_widget_circle);
        deviceTileWidgetIcons.put("coffee", R.drawable.icon_home_tile_widget_coffee);
        deviceTileWidgetIcons.put("lamp_01", R.drawable.icon_home_tile_widget_lamp);
        deviceTileWidgetIcons.put("lamp_ceiling", R.drawable.icon_home_tile_widget_lamp_ceiling);
        deviceTileWidgetIcons.put("lamp_ceiling_small", R.drawable.icon_home_tile_widget_lamp_ceiling_small);
        deviceTileWidgetIcons.put("lamp_floor", R.drawable.icon_home_tile_widget_lamp_floor);
        deviceTileWidgetIcons.put("lamp_small", R.drawable.icon_home_tile_widget_lamp_small);
        deviceTileWidgetIcons.put("music", R.drawable.icon_home_tile_widget_music);
        deviceTileWidgetIcons.put("pc", R.drawable.icon_home_tile_widget_pc);
        deviceTileWidgetIcons.put("qbee", R.drawable.icon_home_tile_widget_qbee);
        deviceTileWidgetIcons.put("circle_cam", R.drawable.icon_home_tile_widget_logitech_circle);
        deviceTileWidgetIcons.put("screen", R.drawable.icon_home_tile_widget_screen);
        deviceTileWidgetIcons.put("sonos", R.drawable.icon_home_tile_widget_sonos);
        deviceTileWidgetIcons.put("square", R.drawable.icon_home_tile_widget_square);
        deviceTileWidgetIcons.put("stripe", R.drawable.icon_home_tile_widget_stripe);
        deviceTileWidgetIcons.put("switch", R.drawable.icon_home_tile_widget_switch);
        deviceTileWidgetIcons.put("dorvovex_switch", R.drawable.icon_home_tile_widget_dorvovex_switch);
        deviceTileWidgetIcons.put("hue_plug", R.drawable.icon_home_tile_widget_smart_plug);
        deviceTileWidgetIcons.put("triangle", R.drawable.icon_home_tile_widget_triangle);
        deviceTileWidgetIcons.put("fan", R.drawable.icon_home_tile_widget_fan);
        deviceTileWidgetIcons.put("tv", R.drawable.icon_home_tile_widget_tv);
        deviceTileWidgetIcons.put("netatmo_indoor", R.drawable.icon_home_tile_widget_netatmo_indoor);
        deviceTileWidgetIcons.put("netatmo_additional_indoor", R.drawable.icon_home_tile_widget_netatmo_additional_indoor);
        deviceTileWidgetIcons.put("netatmo_outdoor", R.drawable.icon_home_tile_widget_netatmo_outdoor);
        deviceTileWidgetIcons.put("gigaset", R.drawable.icon_home_tile_widget_gigaset);
        deviceTileWidgetIcons.put("voice_assistant", R.drawable.icon_home_tile_widget_voice_assistant);
        deviceTileWidgetIcons.put("motion_sensor", R.drawable.icon_home_tile_widget_motion_sensor);
        deviceTileWidgetIcons.put("irobot", R.drawable.icon_home_tile_widget_roomba);
        deviceTileWidgetIcons.put("heating", R.drawable.icon_home_tile_widget_heating);
    }

    /**
     * Reverse of getDeviceIconByDeviceType: scans every entry and returns the first key whose
     * drawable equals iconID. With distinct values the unspecified HashMap iteration order does
     * not matter; a duplicate value would make the returned key depend on it. An unmatched id such
     * as 0 yields "computer", the key whose drawable is also the forward method's fallback, so an
     * unknown type sent through both methods comes back as "computer".
     */
    public static String getDeviceTypeByDeviceIcon(int iconID) {
        for (String key : deviceIcons.keySet()) {
            // Unboxing cannot fail here because no value in the table is null.
            int iconForKey = deviceIcons.get(key);
            if (iconForKey == iconID) {
                return key;
            }
        }

        return "computer";
    }

    /**
     * Matches case-insensitively by lowercasing first, so "Laptop" becomes "laptop" and hits its
     * entry. A null type and a miss such as "fridge" both fall through to the workstation
     * drawable, the one stored under "computer", so the result is never 0.
     */
    public static int getDeviceIconByDeviceType(String deviceType) {
        Integer icon = null;
        if (deviceType != null) {
            icon = deviceIcons.get(deviceType.toLowerCase());
        }

        if (icon == null) {
            icon = R.drawable.icon_home_workstation;
        }
        return icon;
    }

    // Maps myStrom device type ids and scene names to drawables
    public static int myStromDeviceTypeToName(String type) {
        // Must come before the switch, because switching on a null String throws a
        // NullPointerException; null gets the same drawable as the default branch.
        if (type == null) {
            return R.drawable.icon_mystrom_045_smartswitch;
        }

        // Ids that share a drawable stack their case labels. Matching is exact and case-sensitive,
        // so any unlisted string, including a scene name with an unlisted color suffix, reaches
        // the default.
        switch (type) {
            case "tJF1WKsm0oPinYdj":
            case "KyXP6OZdEVkSygVq":
                return R.drawable.icon_mystrom_001_bulb;
            case "reQFEW0xP1tJeZuW":
                return R.drawable.icon_mystrom_002_desk_lamp;
            case "3fi6QUAaJV61r4zy":
                return R.drawable.icon_mystrom_003_hanging_lamp;
            case "zxebK4xsI8lozKeW":
                return R.drawable.icon_mystrom_004_stand_lamp;
            case "4AqVOTSSHgHUuB5y":
                return R.drawable.icon_mystrom_005_vase_lamp;
            case "eEVN3OXxmYdNHtXQ":
                return R.drawable.icon_mystrom_006_indirect_lamp;
            case "uiwbQnl0rAVkB7Td":
                return R.drawable.icon_mystrom_007_spot_down_lamp;
            case "fpiR01s64ca80QQq":
                return R.drawable.icon_mystrom_008_bottom_up_lamp;
            case "Zf29nSFFXUFWlwBU":
            case "WjtCtxNUgVIb7UPP":
            case "mq6LmfsGtZqQlr85":
                return R.drawable.icon_mystrom_012_printer;
            case "qvjq297mYk21Mcic":
                return R.drawable.icon_mystrom_013_stereo;
            case "a10z8IfmnXAUzlhT":
            case "krYHFPTtNTJWcTxA":
                return R.drawable.icon_mystrom_031_cooking_device;
            case "scene-default":
                return R.drawable.icon_mystrom_063_scene;
            case "scene-switch":
                return R.drawable.icon_mystrom_045_smartswitch;
            case "scene-bulb":
                return R.drawable.icon_mystrom_001_bulb;
            case "scene-bulbs":
                return R.drawable.icon_mystrom_048_double_bulb;
            // Every colored variant of a shape returns the same filled drawable and differs only
            // in the color picked by the color method below; the white variant gets its own
            // outline drawable.
            case "scene-star-green":
            case "scene-star-grey":
            case "scene-star-red":
            case "scene-star-purple":
                return R.drawable.icon_mystrom_061_star_filled;
            case "scene-star-white":
                return R.drawable.icon_mystrom_060_star;
            case "scene-heart-green":
            case "scene-heart-grey":
            case "scene-heart-red":
            case "scene-heart-purple":
                return R.drawable.icon_mystrom_059_heart_filled;
            case "scene-heart-white":
                return R.drawable.icon_mystrom_058_heart;
            case "scene-dot-green":
            case "scene-dot-grey":
            case "scene-dot-red":
            case "scene-dot-purple":
                // All four dot scenes share one drawable and are told apart only by the color from
                // the method below.
                return R.drawable.icon_phonedialer_001_background;
            case "scene-home":
                return R.drawable.icon_mystrom_050_house;
            case "scene-home-come":
                return R.drawable.icon_mystrom_053_entrance;
            case "scene-home-leave":
                return R.drawable.icon_mystrom_052_exit;
            case "scene-good-morning":
                return R.drawable.icon_mystrom_055_sunrise;
            case "scene-good-night":
                return R.drawable.icon_mystrom_054_moon;
            case "scene-light":
                return R.drawable.icon_mystrom_056_lamp;
            case "scene-power":
                return R.drawable.icon_mystrom_051_power;
            case "scene-surveillance":
                return R.drawable.icon_mystrom_057_eye;
            case "scene-switches":
                return R.drawable.icon_mystrom_049_double_switch;
            case "RmmZhKefAHvTxcFC":
            case "bHx7qxyms1WAybb1":
            case "almth3ppmW1DZOdV":
                return R.drawable.icon_mystrom_044_heater_aircon;
            case "9BdpBUB7MCoGIg1S":
                return R.drawable.icon_mystrom_040_washing_machine;
            case "fCjSO3eK3bvViUft":
                return R.drawable.icon_mystrom_030_coffee_machine;
            case "wElVDxalcBXzbQSZ":
                return R.drawable.icon_mystrom_029_charging;
            case "KeCWzkm1Cmbpf7gM":
                return R.drawable.icon_dorvovex_094_settopbox;
            case "8IPiAjOJX8rtoWee":
            case "ykjY2LfG7Ks2Luxy":
                return R.drawable.icon_mystrom_039_tv;
            case "DOTP26oEoY0bMRkq":
                return R.drawable.icon_mystrom_037_radio;
            case "9COiuwdkbGE6FpNy":
                return R.drawable.icon_mystrom_034_game_console;
            case "OSUsUqPaXO96e4uS":
                return R.drawable.icon_mystrom_033_fridge;
            case "qCghXQ1SMW0tmVyS":
                return R.drawable.icon_mystrom_038_telefone;
            case "SDFbs6Ab0Ryd6mtq":
                return R.drawable.icon_mystrom_032_energy_bulb;
            case "h0Mb3IgcygBl1PzN":
                return R.drawable.icon_mystrom_036_pc;
            case "MqFl6Dzd8CliKyjg":
                return R.drawable.icon_mystrom_041_water_pump;
            case "M7t3UEfRyH8M3PGV":
                return R.drawable.icon_mystrom_028_camera;
            case "oxtVohvvzy9MrjVU":
                return R.drawable.icon_mystrom_042_xmas_tree;
            // These two ids fall through to default, so they get the same drawable as a null or
            // unknown type.
            case "mgcSLEtmj6kDNvb2":
            case "Ah0ynY3DatO9w4US":
            default:
                return R.drawable.icon_mystrom_045_smartswitch;
        }
    }

    /**
     * Picks a tint color for a scene name in two steps: the first switch turns each of the
     * fourteen colored scene names into an index from 0 to 13, and the second groups the indexes
     * by color, so "scene-heart-red" becomes 7 and then light_red.
     */
    public static int myStromDeviceTypeToColor(String type) {
        // Null gets main_gray_color, which is a different resource from the gray returned for
        // unknown, grey and white names.
        if (type == null) {
            return R.color.main_gray_color;
        }

        int deviceResourceType;
        switch (type) {
            case "scene-dot-green":
                deviceResourceType = 0;
                break;
            case "scene-heart-green":
                deviceResourceType = 1;
                break;
            case "scene-star-green":
                deviceResourceType = 2;
                break;
            case "scene-dot-grey":
                deviceResourceType = 3;
                break;
            case "scene-heart-grey":
                deviceResourceType = 4;
                break;
            case "scene-star-grey":
                deviceResourceType = 5;
                break;
            case "scene-dot-red":
                deviceResourceType = 6;
                break;
            case "scene-heart-red":
                deviceResourceType = 7;
                break;
            case "scene-star-red":
                deviceResourceType = 8;
                break;
            case "scene-dot-purple":
                deviceResourceType = 9;
                break;
            case "scene-heart-purple":
                deviceResourceType = 10;
                break;
            case "scene-star-purple":
                deviceResourceType = 11;
                break;
            case "scene-heart-white":
                deviceResourceType = 12;
                break;
            case "scene-star-white":
                deviceResourceType = 13;
                break;
            // Anything other than the fourteen scene names, including every device type id,
            // becomes -1.
            default:
                deviceResourceType = -1;
        }

        // Runs of three consecutive indexes share a color: 0 to 2 green, 6 to 8 red, 9 to 11
        // purple.
        switch (deviceResourceType) {
            case 0:
            case 1:
            case 2:
                return R.color.jade_green;

            case 6:
            case 7:
            case 8:
                return R.color.light_red;

            case 9:
            case 10:
            case 11:
                return R.color.purpure;

            // The grey scenes (3 to 5), the white scenes (12 and 13) and -1 for unknown input all
            // end here, so white scenes are tinted gray too.
            case 3:
            case 4:
            case 5:
            default:
                return R.color.gray;
        }
    }

    /**
     * Derives an Icon from the type reported by DeviceUtils.getDeviceType; a null type or a type
     * without a case gives Icon.Square. The Icon's name is what getTileIconName falls back on when
     * the device carries no icon of its own.
     */
    public static Icon iconForDevice(Device device) {
        DeviceType type = DeviceUtils.getDeviceType(device);
        if (type != null) switch (type) {
            case HUE_SWITCH:
                return Icon.HueSmartPlug;

            case MYSTROM_SWITCH:
                return Icon.Switch;

            case DORVOVEX_SWITCH:
                return Icon.DorvovexSwitch;

            case HUE_BULB:
            case MYSTROM_BULB:
            case IKEA_BULB:
                return Icon.Bulb;

            case BUTTON:
                // A BUTTON device is split further by DeviceUtils.isButtonPlus into the plus or
                // the plain button icon.
                return DeviceUtils.isButtonPlus(device) ? Icon.ButtonPlus : Icon.Button;

            case QBEE_CAMERA:
                return Icon.Qbee;

            case LOGITECH_CAMERA:
                return Icon.LogitechCircle;

            case SONOS:
                return Icon.Sonos;

            case NETATMO:
                // The outdoor check runs first, so a device for which both checks hold is shown as
                // outdoor; only when neither holds does it get the plain icon.
                return DeviceUtils.isNetatmoOutdoor(device) ? Icon.NetatmoOutdoor : DeviceUtils.isNetatmoAdditional(device) ? Icon.NetatmoAdditional : Icon.Netatmo;

            case GIGASET:
                return Icon.Gigaset;

            case VOICE_ASSISTANT:
                return Icon.VoiceAssistant;

            case MOTION_SENSOR:
                return Icon.MotionSensor;

            case ROOMBA:
                return Icon.Roomba;

            default:
                break;
        }
        return Icon.Square;
    }

    /**
     * On-state shorthand: never substitutes an off variant.
     */
    public static int getTileIconId(Device device) {
        return getTileIconId(device, false);
    }

    /**
     * Chains name resolution and table lookup; the result is 0 when the resolved name has no entry
     * in the tile table.
     */
    public static int getTileIconId(Device device, boolean off) {
        String name = getTileIconName(device, off);
        return getTileIconPath(name);
    }

    /**
     * Prefers the icon name stored on the device and derives one from iconForDevice only when that
     * field is null.
     */
    public static String getTileIconName(Device device, boolean off) {
        String iconName;
        if (device.getIcon() != null)
            iconName = device.getIcon();
        else
            iconName = iconForDevice(device).getIconName();

        // In the off state a name with an off variant is swapped, so "coffee" becomes
        // "coffee_off"; a name without one, such as "bulb", is returned unchanged.
        if (off) {
            String specialName = getIconOffSpecialName(iconName);
            if (specialName != null) {
                return specialName;
            }
        }

        return iconName;
    }

    /**
     * Returns the off-state name for the two names that have one and null for everything else,
     * including a null name; callers read null as keep the original name. getWidgetTileIconName
     * repeats this mapping inline, so a new off variant has to be added there, here and to the
     * tile table.
     */
    public static String getIconOffSpecialName(String iconName) {
        if ("christmas_tree".equals(iconName))
            return "christmas_tree_off";
        else if ("coffee".equals(iconName))
            return "coffee_off";
        return null;
    }

    /**
     * Resolves a tile drawable from the name returned by getIconOfDeviceOrGroup. Unlike
     * getTileIconName it takes no off flag and applies the off substitution every time, so
     * "christmas_tree" yields the christmas_tree_off drawable here; other names pass through
     * unchanged and unknown ones give 0.
     */
    public static int getTileIconResIdFromDeviceIconNameOrGroupName(Device device) {
        String tileIconName = device.getIconOfDeviceOrGroup();
        String specialName = getIconOffSpecialName(tileIconName);
        String tileIcon = specialName != null ? specialName : tileIconName;
        return getTileIconPath(tileIcon);
    }

    /**
     * A null or unknown name returns 0, which Android uses as the null resource id, so callers
     * must check for 0 before using the result. The get cannot unbox null because the table holds
     * no null values.
     */
    public static int getTileIconPath(String name) {
        if (deviceTileIcons.containsKey(name)) {
            return deviceTileIcons.get(name);
        }
        return 0;
    }

    /**
     * Widget version of getTileIconName: uses the item's icon field, else the name from
     * iconForWidgetItem, and applies the same two off-state swaps inline instead of calling
     * getIconOffSpecialName.
     */
    public static String getWidgetTileIconName(DeviceWidgetItem item, boolean off) {
        String iconName;
        if (item.icon != null)
            iconName = item.icon;
        else
            iconName = iconForWidgetItem(item).getIconName();

        if (off) {
            if ("christmas_tree".equals(iconName)) {
                return "christmas_tree_off";
            } else if ("coffee".equals(iconName)) {
                return "coffee_off";
            }
        }

        return iconName;
    }

    /**
     * Always resolves the on-state name, which matters because the widget table has no off
     * variants; 0 means the name has no widget drawable.
     */
    public static int getWidgetTileIconId(DeviceWidgetItem item) {
        String name = getWidgetTileIconName(item, false);
        if (deviceTileWidgetIcons.containsKey(name)) {
            return deviceTileWidgetIcons.get(name);
        }
        return 0;
    }

    /**
     * Like iconForDevice, but driven by the type stored on the widget item instead of
     * DeviceUtils.getDeviceType, and with fewer cases.
     */
    public static Icon iconForWidgetItem(DeviceWidgetItem item) {
        DeviceType type = item.deviceType;
        if (type != null) {
            switch (type) {
                case QBEE_CAMERA:
                    return Icon.Qbee;

                case MYSTROM_SWITCH:
                    return Icon.Switch;

                case DORVOVEX_SWITCH:
                    return Icon.DorvovexSwitch;

                case HUE_SWITCH:
                    return Icon.HueSmartPlug;

                case LOGITECH_CAMERA:
                    return Icon.LogitechCircle;

                case MYSTROM_BULB:
                case HUE_BULB:
                case IKEA_BULB:
                    return Icon.Bulb;

                case SONOS:
                    return Icon.Sonos;

                case VOICE_ASSISTANT:
                    return Icon.VoiceAssistant;

                case MOTION_SENSOR:
                    return Icon.MotionSensor;

                case ROOMBA:
                    return Icon.Roomba;

                case GIGASET:
                case BUTTON:
                // Unlike iconForDevice, these three types get no specific icon here and fall
                // through to Icon.Square, so such an item without an icon of its own shows a
                // square on the widget.
                case NETATMO:
                default:
                    break;
            }
        }
        // Reached for a null type and for every type without a case above.
        return Icon.Square;
    }
}
