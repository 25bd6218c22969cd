package com.dorvovex.internetbox.http.requests;

/**
 * Events of the box's physical button, by the event handler that reports them.
 */
public enum ButtonPressEventType {
    PASSWORD_RECOVERY("sa:PasswordRecovery", "ButtonPressed");

    private final String handlerName;
    private final String reason;

    ButtonPressEventType(String handlerName, String reason) {
        this.handlerName = handlerName;
        this.reason = reason;
    }

    public String getHandlerName() {
        return handlerName;
    }

    public String getReason() {
        return reason;
    }
}
