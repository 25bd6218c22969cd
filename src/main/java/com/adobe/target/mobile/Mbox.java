/*
 * Parses one mbox JSON object into a holder of id, name, key, state, option responses, click
 * metrics and analytics maps, which the getters then expose. Every list or map field stays null
 * when its key is absent from the JSON, and becomes a collection, possibly empty, when the key is
 * present.
 */
package com.adobe.target.mobile;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

class Mbox {
	private String mboxId;
	private String name;
	private String key;
	private String state;
	private List<TargetResponse> options;
	private List<ClickAction> metrics;
	private Map<String, Map<String, String>> analytics;

	/**
	 * Returns null for an empty object or a missing adapter, so callers must null-check. A
	 * JsonException raised while reading any element propagates, so one bad element fails the
	 * whole parse instead of being skipped.
	 */
	static Mbox parseMbox(JsonAdapter.JsonObject2 data, JsonAdapter jsonAdapter) throws JsonException {
		if (MobileUtils2.isEmptyObject(data) || jsonAdapter == null) {
			return null;
		}

		Mbox mbox = new Mbox();
		mbox.setId(data.optString("id", null));
		// setName lowercases the value, so "Home" is stored as "home".
		mbox.setName(data.optString("name", null));
		mbox.setKey(data.optString("key", null));
		mbox.setState(data.optString("state", null));

		// Testing opt() first separates an absent key, which leaves options null, from a present
		// one, which always yields a list.
		if (data.opt("options") != null) {
			JsonAdapter.JsonArray2 jsonOptions = data.optArray("options");
			List<TargetResponse> options = new ArrayList<>();

			if (!MobileUtils2.isEmptyArray(jsonOptions)) {
				for (int i = 0; i < jsonOptions.length(); i++) {
					// Elements are added one per array entry, in array order, exactly as
					// TargetResponse.parse returns them.
					options.add(TargetResponse.parse(jsonOptions.getObject(i), jsonAdapter));
				}
			}

			mbox.setOptions(options);
		}

		if (data.opt("metrics") != null) {
			JsonAdapter.JsonArray2 jsonMetrics = data.optArray("metrics");
			List<ClickAction> metrics = new ArrayList<>();

			if (!MobileUtils2.isEmptyArray(jsonMetrics)) {
				for (int i = 0; i < jsonMetrics.length(); i++) {
					metrics.add(ClickAction.parse(jsonMetrics.getObject(i)));
				}
			}

			mbox.setMetrics(metrics);
		}

		if (data.opt("analytics") != null) {
			JsonAdapter.JsonObject2 jsonAnalytics = data.optObject("analytics");
			Map<String, Map<String, String>> analytics = new HashMap<>();

			if (!MobileUtils2.isEmptyObject(jsonAnalytics)) {
				Iterator<String> keys = jsonAnalytics.keys();

				while (keys.hasNext()) {
					String key = keys.next();
					Object value = jsonAnalytics.getValue(key);
					// Only entries whose value is itself a JSON object are kept; for example
					// {"a":{"x":"1"},"b":"2"} yields just a -> {x=1}.
					if (value instanceof JsonAdapter.JsonObject2) {
						analytics.put(key, jsonAdapter.toMap((JsonAdapter.JsonObject2) value));
					}
				}
			}

			mbox.setAnalytics(analytics);
		}

		return mbox;
	}

	String getId() {
		return this.mboxId;
	}

	void setId(String id) {
		this.mboxId = id;
	}

	void setOptions(List<TargetResponse> options) {
		this.options = options;
	}

	void setAnalytics(Map<String, Map<String, String>> analytics) {
		this.analytics = analytics;
	}

	String getName() {
		return this.name;
	}

	/**
	 * Keeps a null name as null, which occurs when "name" is missing from the JSON.
	 */
	void setName(String name) {
		this.name = name == null ? null : name.toLowerCase();
	}

	void setMetrics(List<ClickAction> metrics) {
		this.metrics = metrics;
	}

	String getKey() {
		return this.key;
	}

	void setKey(String key) {
		this.key = key;
	}

	String getState() {
		return this.state;
	}

	void setState(String state) {
		this.state = state;
	}

	List<TargetResponse> getOptions() {
		return this.options;
	}

	List<ClickAction> getMetrics() {
		return this.metrics;
	}

	Map<String, Map<String, String>> getAnalytics() {
		return this.analytics;
	}
}
