/*
 * Lists the two widget kinds: devices widget and scenes widget.
 */
package com.dorvovex.internetbox.widget;

public enum WidgetType {
	DEVICES_WIDGET,
	SCENES_WIDGET
}
