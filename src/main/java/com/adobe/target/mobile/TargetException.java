/*
 * Unchecked exception built from either a message or a cause; TargetPreferences throws it when
 * getInstance runs before initialize.
 */
package com.adobe.target.mobile;

class TargetException extends RuntimeException {
    private TargetException() { }

    TargetException(final String errorMessage) {
        super(errorMessage);
    }

    TargetException(final Throwable cause) {
        super(cause);
    }
}
