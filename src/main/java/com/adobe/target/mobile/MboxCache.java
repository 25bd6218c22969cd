/*
 * Process-wide mbox registry keyed by name, shared across threads through a concurrent map;
 * putting an existing name replaces the stored mbox.
 */
package com.adobe.target.mobile;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

class MboxCache {

	private static final ConcurrentMap<String, Mbox> mboxes = new ConcurrentHashMap<>();

	static void putMbox(final String name, final Mbox mbox) {
		mboxes.put(name, mbox);
	}

	static Mbox getMbox(final String mboxName) {
		return mboxes.get(mboxName);
	}

	static void clearMboxes() {
		mboxes.clear();
	}
}
