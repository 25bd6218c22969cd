package com.adobe.target.mobile;

/**
 * {@code ClickAction} represents a click event
 */
class ClickAction {
    private String type;
    private String selector;
    private String eventToken;

    /**
     * Parse JSON object into {@code ClickAction}
     *
     * @param object JSON object
     * @return {@code ClickAction}
     */
    static ClickAction parse(final JsonAdapter.JsonObject2 object) {
        // A null or empty object yields null instead of a ClickAction.
        if (MobileUtils2.isEmptyObject(object)) {
            return null;
        }

        ClickAction clickAction = new ClickAction();
        // Any missing field stays null.
        clickAction.setType(object.optString("type", null));
        clickAction.setEventToken(object.optString("eventToken", null));
        clickAction.setSelector(object.optString("selector", null));

        return clickAction;
    }

    String getEventToken() {
        return eventToken;
    }

    void setEventToken(final String eventToken) {
        this.eventToken = eventToken;
    }

    String getSelector() {
        return selector;
    }

    void setSelector(final String selector) {
        this.selector = selector;
    }

    void setType(final String type){
        this.type = type;
    }

    /**
     * Returns false when type is null. Type is null whenever the parsed object had
     * no "type" field.
     */
    boolean isClick(){
        return type != null && type.equals(Event2.EventType.CLICK.getValue());
    }

}
