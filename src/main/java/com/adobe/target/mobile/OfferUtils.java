/*
 * Helpers that check style-map content and tell whether one action undoes another.
 */
package com.adobe.target.mobile;

import java.util.Collections;
import java.util.Map;

class OfferUtils {

	/**
	 * Returns the same map instance when every key and value is a String, otherwise an immutable
	 * empty map, so callers must not write into the fallback.
	 */
	static Map<String, String> toStyleMap(Object content) {
		try {
			Map<String, String> contentMap = (Map<String, String>) content;

			// iterating casts every key and value, so a map holding other types fails here
			for (String key : contentMap.keySet()) {
			}

			for (String value : contentMap.values()) {
			}

			return contentMap;
		} catch (Exception e) {
			Logger.logWarning(LogTag.TAG, "Unexpected setStyle content");
		}

		return Collections.emptyMap();
	}

	static boolean isUndoOf(EditorConstants.ActionType2 setActionType, EditorConstants.ActionType2 undoActionType) {
		// Compares "undo" plus the set action's value with the undo action's value, ignoring case,
		// so it depends on the two enum values following that naming.
		return ("undo" + setActionType.getValue()).equalsIgnoreCase(undoActionType.getValue());
	}
}
