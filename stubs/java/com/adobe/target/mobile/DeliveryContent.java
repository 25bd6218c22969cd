// Stand-in for a class of the Adobe Target visual editor library that the partial
// com.adobe.target.mobile sources use but the tree lacks; only the members those sources call.
package com.adobe.target.mobile;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The delivered (not authoring) mboxes, by name.
 */
final class DeliveryContent {
    private static final Map<String, Mbox> mboxes = new ConcurrentHashMap<>();

    private DeliveryContent() {
    }

    static void putMbox(final String name, final Mbox mbox) {
        mboxes.put(name, mbox);
    }

    static Mbox getMbox(final String name) {
        return mboxes.get(name);
    }
}
