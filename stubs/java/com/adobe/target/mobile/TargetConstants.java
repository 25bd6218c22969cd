// Stand-in for a class of the Adobe Target visual editor library that the partial
// com.adobe.target.mobile sources use but the tree lacks; only the members those sources call.
package com.adobe.target.mobile;

final class TargetConstants {
    static final String LOG_TAG = "Target";

    private TargetConstants() {
    }
}
