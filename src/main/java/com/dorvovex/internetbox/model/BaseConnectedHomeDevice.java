/*
 * Common base for home devices, holding the id, name, state and device type, plus a label that
 * depends on the state. Subclasses supply the icon through getIconDrawableId and may override
 * getLabel. The constructor is package-private, so only classes in this package can extend it
 * directly.
 */
package com.dorvovex.internetbox.model;

import android.content.Context;

import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.app.AppHolder;

public abstract class BaseConnectedHomeDevice {

    private String name;
    protected String id;

    protected ConnectedHomeDeviceState state;

    ConnectedHomeDeviceType type;

    BaseConnectedHomeDevice(String id, String name, ConnectedHomeDeviceState state, ConnectedHomeDeviceType type) {
        this.id = id;
        this.name = name;
        this.state = state;
        this.type = type;
    }

    public ConnectedHomeDeviceState getState() {
        return state;
    }

    public void setState(ConnectedHomeDeviceState state) {
        this.state = state;
    }

    public ConnectedHomeDeviceType getType() {
        return type;
    }

    public void setType(final ConnectedHomeDeviceType type) {
        this.type = type;
    }

    public String getId() {
        return id;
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

    /**
     * isOffline and isOn call equals on the enum constant, so a null state yields false instead of
     * throwing.
     */
    public boolean isOffline() {
        return ConnectedHomeDeviceState.OFFLINE.equals(state);
    }

    public boolean isOn() {
        return ConnectedHomeDeviceState.ON.equals(state);
    }

    public String getLabel() {
        // A null state throws NullPointerException here, unlike the two checks above. OFFLINE and
        // OFF put a localized word and a line break before the name, and ON shows the name alone.
        switch (state) {
            case OFFLINE:
                return AppHolder.getString(R.string.OfflineSwitch) + "\n" + getName();
            case OFF:
                return AppHolder.getString(R.string.OffSwitch) + "\n" + getName();
            default:
                return getName();
        }
    }

    public abstract int getIconDrawableId(final Context context);
}
