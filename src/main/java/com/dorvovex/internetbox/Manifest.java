/*
 * Holds the app's custom permission names as string constants, so code can refer to each one by a
 * field instead of repeating the full string.
 */
package com.dorvovex.internetbox;

public final class Manifest {
    public static final class permission {
        public static final String RECEIVE_CAMERA_STATUS = "com.dorvovex.internetbox.permission.RECEIVE_CAMERA_STATUS";
        public static final String RECEIVE_DEVICE_STATUS = "com.dorvovex.internetbox.permission.RECEIVE_DEVICE_STATUS";
        public static final String RECEIVE_STATUS = "com.dorvovex.internetbox.permission.RECEIVE_STATUS";
    }
}
