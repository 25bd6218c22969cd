/*
 * Describes one visual change for a view: an action, a selector, content whose Java type depends
 * on the action, and a screen orientation. Offers are parsed from JSON, converted from a
 * DomChange, or copied from another offer, and the copy gives a style offer its own map.
 * getSelectorPrefix yields the lowercase part before "@", which OfferCache and
 * OriginalContentStore use as their grouping key, and isEquivalentTo compares every field except
 * the id.
 */
package com.adobe.target.mobile;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import java.util.HashMap;
import java.util.Map;

class Offer {
	private long offerId;
	private EditorConstants.ActionType2 action;
	private String selector;
	/**
	 * A style map for SET_STYLE, a String for the HTML, content, attribute and image-source
	 * actions, a Bitmap or Drawable for the image actions, and possibly null for undo actions.
	 */
	private Object content;
	private int screenOrientation;

	Offer() {
	}

	/**
	 * SET_STYLE content is validated by toStyleMap and copied into a new HashMap, so writing style
	 * values into the copy leaves the source untouched; invalid style content becomes an empty
	 * map. Any other content is shared by reference.
	 */
	Offer(Offer copy) {
		this.offerId = copy.offerId;
		this.action = copy.action;
		this.selector = copy.selector;
		this.screenOrientation = copy.screenOrientation;

		if (copy.action == EditorConstants.ActionType2.SET_STYLE) {
			this.content = new HashMap<>(OfferUtils.toStyleMap(copy.content));
		} else {
			this.content = copy.content;
		}
	}
	Offer(DomChange domChange) {
		this.offerId = domChange.getId();
		this.selector = domChange.getSelector();
		this.screenOrientation = domChange.getScreenOrientation();

		Map<String, String> styleMap;

		switch (domChange.getActionType()) {
			// Builds a one-entry map from property and value, e.g. property "background-color"
			// with value "#FF0000" gives {background-color=#FF0000}.
			case SET_STYLE:
				this.action = domChange.getActionType();
				styleMap = new HashMap<>();

				String property = domChange.getProperty();
				String value = domChange.getValue();

				styleMap.put(property, value);
				this.content = styleMap;
				break;
			// An attribute change becomes an image-source action; content is set only for the SRC
			// attribute and otherwise stays null.
			case SET_ATTRIBUTE:
				this.action = EditorConstants.ActionType2.SET_IMAGE_SOURCE;
				if (domChange.getAttribute() == EditorConstants.ImageSourceType.SRC) {
					this.content = domChange.getValue();
				}
				break;
			case UNDO_SET_ATTRIBUTE:
				this.action = EditorConstants.ActionType2.UNDO_SET_IMAGE_SOURCE;
				break;
			case UNDO_SET_CONTENT:
				this.action = EditorConstants.ActionType2.UNDO_SET_HTML;
				break;
			case SET_CONTENT:
				this.action = EditorConstants.ActionType2.SET_HTML;
				this.content = domChange.getContent();
				break;
			default:
				this.action = domChange.getActionType();
				this.content = domChange.getContent();
				break;
		}
	}

	EditorConstants.ActionType2 getAction() {
		return this.action;
	}

	void setScreenOrientation(int orientation) {
		this.screenOrientation = orientation;
	}

	/**
	 * Returns null for empty JSON or a missing adapter. A missing id or orientation becomes 0, and
	 * a missing or unrecognized type leaves the action null. Content first takes the raw "content"
	 * value and is replaced according to the type; undo types and unrecognized types keep that raw
	 * value.
	 */
	static Offer parseOffer(JsonAdapter.JsonObject2 offerJson, JsonAdapter jsonAdapter) {
		if (MobileUtils2.isEmptyObject(offerJson) || jsonAdapter == null) {
			return null;
		}

		Offer offer = new Offer();
		offer.setOfferId(offerJson.optLong("id", 0));
		offer.setScreenOrientation(offerJson.optInt("screenOrientation", 0));
		offer.setSelector(offerJson.optString("selector", null));
		offer.setContent(offerJson.opt("content"));

		String typeStr = offerJson.optString("type", null);

		if (typeStr != null) {
			EditorConstants.ActionType2 actionType = null;

			if (typeStr.equals(EditorConstants.ActionType2.SET_ATTRIBUTE.getValue())) {
				actionType = EditorConstants.ActionType2.SET_ATTRIBUTE;
				offer.setContent(offerJson.optString("content", null));
			} else if (typeStr.equals(EditorConstants.ActionType2.SET_CONTENT.getValue())) {
				actionType = EditorConstants.ActionType2.SET_CONTENT;
				offer.setContent(offerJson.optString("content", null));
			} else if (typeStr.equals(EditorConstants.ActionType2.SET_STYLE.getValue())) {
				actionType = EditorConstants.ActionType2.SET_STYLE;
				// Style content is converted through the adapter into a Java map, the form
				// toStyleMap and the style handling elsewhere expect.
				offer.setContent(jsonAdapter.toMap(offerJson.optObject("content")));
			} else if (typeStr.equals(EditorConstants.ActionType2.SET_HTML.getValue())) {
				actionType = EditorConstants.ActionType2.SET_HTML;
				offer.setContent(offerJson.optString("content", null));
			} else if (typeStr.equals(EditorConstants.ActionType2.SET_IMAGE_BITMAP.getValue())) {
				actionType = EditorConstants.ActionType2.SET_IMAGE_BITMAP;
				offer.setContent((Bitmap) offerJson.opt("content"));
			} else if (typeStr.equals(EditorConstants.ActionType2.SET_IMAGE_DRAWABLE.getValue())) {
				actionType = EditorConstants.ActionType2.SET_IMAGE_DRAWABLE;
				offer.setContent((Drawable) offerJson.opt("content"));
			} else if (typeStr.equals(EditorConstants.ActionType2.SET_IMAGE_SOURCE.getValue())) {
				actionType = EditorConstants.ActionType2.SET_IMAGE_SOURCE;
				offer.setContent(offerJson.optString("content", null));
			} else if (typeStr.equals(EditorConstants.ActionType2.UNDO_SET_ATTRIBUTE.getValue())) {
				actionType = EditorConstants.ActionType2.UNDO_SET_ATTRIBUTE;
			} else if (typeStr.equals(EditorConstants.ActionType2.UNDO_SET_CONTENT.getValue())) {
				actionType = EditorConstants.ActionType2.UNDO_SET_CONTENT;
			} else if (typeStr.equals(EditorConstants.ActionType2.UNDO_SET_HTML.getValue())) {
				actionType = EditorConstants.ActionType2.UNDO_SET_HTML;
			} else if (typeStr.equals(EditorConstants.ActionType2.UNDO_SET_STYLE.getValue())) {
				actionType = EditorConstants.ActionType2.UNDO_SET_STYLE;
			} else if (typeStr.equals(EditorConstants.ActionType2.UNDO_SET_IMAGE_SOURCE.getValue())) {
				actionType = EditorConstants.ActionType2.UNDO_SET_IMAGE_SOURCE;
			}

			offer.setAction(actionType);
		}

		return offer;
	}

	void setOfferId(long offerId) {
		this.offerId = offerId;
	}

	void setAction(EditorConstants.ActionType2 action) {
		this.action = action;
	}

	void setContent(Object content) {
		this.content = content;
	}

	void setSelector(String selector) {
		this.selector = selector;
	}

	/**
	 * Ignores offerId. Content is compared with equals, so two style maps holding the same entries
	 * match. Orientation must be identical, and other must be non-null.
	 */
	boolean isEquivalentTo(Offer other) {
		boolean actionsMatch = (getAction() == null && other.getAction() == null) ||
				(getAction() != null && getAction().equals(other.getAction()));
		boolean selectorsMatch = (getSelector() == null && other.getSelector() == null) ||
				(getSelector() != null && getSelector().equals(other.getSelector()));
		boolean contentsMatch = (getContent() == null && other.getContent() == null) ||
				(getContent() != null && getContent().equals(other.getContent()));
		boolean viewsMatch = getScreenOrientation() == other.getScreenOrientation();

		return actionsMatch && selectorsMatch && contentsMatch && viewsMatch;
	}

	@Override
	public String toString() {
		return "Offer{" +
				"id=" + offerId +
				", action='" + action + '\'' +
				", selector='" + selector + '\'' +
				", content='" + content + '\'' +
				", screenOrientation=" + screenOrientation +
				'}';
	}

	String getSelector() {
		return this.selector;
	}

	/**
	 * E.g. "MainActivity@button1" gives "mainactivity"; a selector without "@" is lowercased
	 * whole, and a null selector throws NullPointerException.
	 */
	String getSelectorPrefix() {
		return getSelector().split("@")[0].toLowerCase();
	}

	Object getContent() {
		return content;
	}

	int getScreenOrientation() {
		return screenOrientation;
	}
}
