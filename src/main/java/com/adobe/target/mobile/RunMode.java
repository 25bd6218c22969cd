/*
 * Process-wide run mode, starting as DELIVERY; reads and writes hold the class lock.
 */
package com.adobe.target.mobile;

enum RunMode {
	DELIVERY, AUTHORING, PREVIEW;

	private static RunMode mode = DELIVERY;

	synchronized static RunMode getMode() {
		return mode;
	}

	synchronized static void setMode(final RunMode newMode) {
		mode = newMode;
	}
}
