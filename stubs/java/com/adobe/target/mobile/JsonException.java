// Stand-in for a class of the Adobe Target visual editor library that the partial
// com.adobe.target.mobile sources use but the tree lacks; only the members those sources call.
package com.adobe.target.mobile;

class JsonException extends Exception {

    JsonException(final String message) {
        super(message);
    }

    JsonException(final Throwable cause) {
        super(cause);
    }
}
