// Stand-in for a class of the Adobe Target visual editor library that the partial
// com.adobe.target.mobile sources use but the tree lacks; only the members those sources call.
package com.adobe.target.mobile;

import android.graphics.Bitmap;

import java.util.Collections;
import java.util.Map;

final class LogTag {
    static final String TAG = "TargetVEC";

    /** Format of the screenshots sent to the editor. */
    static final Bitmap.CompressFormat IMAGE_FORMAT = Bitmap.CompressFormat.JPEG;

    /** Lifecycle context keys renamed for Target; keys not listed are passed on as they are. */
    static final Map<String, String> LIFECYCLE_KEYS = Collections.emptyMap();

    enum PrivacyStatus {
        OPTEDIN("optedin");

        private final String value;

        PrivacyStatus(final String value) {
            this.value = value;
        }

        String getValue() {
            return value;
        }
    }

    enum ColorConstants {
        MAX_COLOR_VALUE(255);

        private final int value;

        ColorConstants(final int value) {
            this.value = value;
        }

        int getValue() {
            return value;
        }
    }

    private LogTag() {
    }
}
