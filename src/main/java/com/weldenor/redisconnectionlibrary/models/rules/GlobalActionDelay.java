/*
 * Global action whose command JSON declares one slider parameter named delay, in seconds from 1 to
 * 300 with step 1 and default 1; clone goes through the copy constructor.
 */
package com.weldenor.redisconnectionlibrary.models.rules;

import com.weldenor.redisconnectionlibrary.models.devices.Device;

public class GlobalActionDelay extends GlobalAction {
    public GlobalActionDelay(String uuid) {
        super(uuid);
        command = "{\"params\":[{\"type\":\"slider\",\"label\":\"Delay in seconds\",\"max\":\"300\",\"sublabel3\":\"5 min\",\"step\":\"1\",\"min\":\"1\",\"name\":\"delay\",\"suffix\":\"\",\"default\":\"1\",\"sublabel2\":\"2.5 min\",\"sublabel1\":\"1 sec\"}],\"name\":\"delay\",\"label\":\"Delay\"}";
        name = "Delay";
    }

    public GlobalActionDelay(GlobalActionDelay action) {
        super(action);
    }

    @Override
    public Device clone() {
        return new GlobalActionDelay(this);
    }
}
