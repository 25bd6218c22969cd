/*
 * Base for rule actions modelled as Device subclasses: the id constructor tags each as
 * GLOBAL_ACTION, and handleValueChange returns false for every value.
 */
package com.weldenor.redisconnectionlibrary.models.rules;

import com.weldenor.redisconnectionlibrary.models.devices.Device;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceType;

public abstract class GlobalAction extends Device {
    public GlobalAction(String id) {
        super(id);
        deviceType = DeviceType.GLOBAL_ACTION;
    }

    public GlobalAction(GlobalAction action) {
        super(action);
    }

    @Override
    protected boolean handleValueChange(String valueName, String value) {
        return false;
    }
}
