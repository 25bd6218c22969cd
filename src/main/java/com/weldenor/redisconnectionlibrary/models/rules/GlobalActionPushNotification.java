/*
 * Global action for sending a push notification: its command JSON declares one message textarea
 * under the action name push-android, and it also holds a token passed at construction that is
 * kept outside the command JSON.
 */
package com.weldenor.redisconnectionlibrary.models.rules;

import com.weldenor.redisconnectionlibrary.models.devices.Device;

public class GlobalActionPushNotification extends GlobalAction {
    /**
     * Settable after construction, so a cloned action can be given a different token without
     * touching the source.
     */
    private String token;

    public GlobalActionPushNotification(String uuid, String token) {
        super(uuid);
        command = "{\"params\":[{\"min\":\"\",\"type\":\"textarea\",\"name\":\"message\",\"label\":\"Message\",\"suffix\":\"\",\"default\":\"\"}],\"name\":\"push-android\",\"label\":\"Send push notification\"}";
        name = "Send push notification";

        this.token = token;
    }

    public GlobalActionPushNotification(GlobalActionPushNotification action) {
        // Token is copied from the source action; clone() relies
        // on this path.
        super(action);
        this.token = action.token;
    }

    @Override
    public Device clone() {
        return new GlobalActionPushNotification(this);
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
