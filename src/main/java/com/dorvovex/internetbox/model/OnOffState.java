/*
 * Three-valued on/off state, with NONE as a third value beside ON and OFF.
 */
package com.dorvovex.internetbox.model;

public enum OnOffState {
	NONE,
	ON,
	OFF
}
