/*
 * Global action whose command JSON declares email, subject and message input parameters for an
 * action named email; clone uses the copy constructor.
 */
package com.weldenor.redisconnectionlibrary.models.rules;

import com.weldenor.redisconnectionlibrary.models.devices.Device;

public class GlobalActionEmail extends GlobalAction {
    public GlobalActionEmail(String uuid) {
        super(uuid);
        // The three pieces join with ", " between array elements, so the result stays one valid
        // JSON array.
        command = "{\"params\":[{\"min\":\"\",\"type\":\"input\",\"name\":\"email\",\"label\":\"E-mail\",\"suffix\":\"\",\"default\":\"\"}, " +
                "{\"min\":\"\",\"type\":\"wideInput\",\"name\":\"subject\",\"label\":\"Subject\",\"suffix\":\"\",\"default\":\"\"}, " +
                "{\"min\":\"\",\"type\":\"textarea\",\"name\":\"message\",\"label\":\"Message\",\"suffix\":\"\",\"default\":\"\"}],\"name\":\"email\",\"label\":\"Send email\"}";
        name = "Email";
    }

    public GlobalActionEmail(GlobalActionEmail action) {
        super(action);
    }

    @Override
    public Device clone() {
        return new GlobalActionEmail(this);
    }
}
