/*
 * Names the icon kinds a tile can show, each tied to a fixed lowercase string that getIconName
 * returns. Every constant's string is distinct, so a string identifies one constant, though no
 * method here maps a string back to its constant.
 */
package com.dorvovex.internetbox.views.tiles;

public enum Icon {
    DorvovexSwitch("dorvovex_switch"),
    Switch("switch"),
    HueSmartPlug("hue_plug"),
    Coffee("coffee"),
    Tv("tv"),
    PC("pc"),
    Screen("screen"),
    Qbee("qbee"),
    LogitechCircle("circle_cam"),
    Camera("camera"),
    Sonos("sonos"),
    Music("music"),
    Button("button"),
    ButtonPlus("button_plus"),
    Bulb("bulb"),
    LampSmall("lamp_small"),
    LampFloor("lamp_floor"),
    LampCeilingSmall("lamp_ceiling_small"),
    LampCeiling("lamp_ceiling"),
    Lamp("lamp_01"),
    Stripe("stripe"),
    ChristmasTree("christmas_tree"),
    Netatmo("netatmo_indoor"),
    NetatmoOutdoor("netatmo_outdoor"),
    NetatmoAdditional("netatmo_additional_indoor"),
    Gigaset("gigaset"),
    Fan("fan"),
    MotionSensor("motion_sensor"),
    VoiceAssistant("voice_assistant"),
    Roomba("irobot"),
    Heating("heating"),

    Square("square"),
    Circle("circle"),
    Triangle("triangle");

    /**
     * Set once in the constructor and never changed.
     */
    private String iconName;

    private Icon(String iconName) {
        this.iconName = iconName;
    }

    public String getIconName() {
        return iconName;
    }
}
