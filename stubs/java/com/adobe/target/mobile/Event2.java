// Stand-in for a class of the Adobe Target visual editor library that the partial
// com.adobe.target.mobile sources use but the tree lacks; only the members those sources call.
package com.adobe.target.mobile;

final class Event2 {

    enum EventType {
        CLICK("click");

        private final String value;

        EventType(final String value) {
            this.value = value;
        }

        String getValue() {
            return value;
        }
    }

    enum OfferType {
        DISPLAY("display"),
        CLICK("click");

        private final String value;

        OfferType(final String value) {
            this.value = value;
        }

        String getValue() {
            return value;
        }
    }

    enum KeyName {
        HTTPS("https"),
        ID("id"),
        PAYLOAD("payload"),
        TIMESTAMP("timestamp"),
        TOKENS("tokens"),
        TYPE("type"),
        VIEW("view");

        private final String value;

        KeyName(final String value) {
            this.value = value;
        }

        String getValue() {
            return value;
        }
    }

    private Event2() {
    }
}
