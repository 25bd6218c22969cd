/*
 * Turns one JSON change record into a DomChange whose fields mirror the record's keys, and turns a
 * list of changes into Offer objects. fromJson reads every key with an opt call and a fallback, so
 * missing keys leave null strings, a zero id and a zero orientation instead of failing. The action
 * and attribute strings are matched against enum values and become null when nothing matches.
 * VisualEditor parses a sync message's array entry by entry through fromJson and passes the
 * resulting list to wrapAll before caching it per view.
 */
package com.adobe.target.mobile;

import java.util.ArrayList;
import java.util.List;

/**
 * Represents a DOM change from Target.
 */
class DomChange {

    private long id;
    private EditorConstants.ActionType2 actionType;
    private String selector;
    private String content;
    private int screenOrientation;
    private String value;
    private String property;
    /**
     * Holds the image source kind parsed from the "attribute" key, not a generic attribute name.
     */
    private EditorConstants.ImageSourceType attribute;

    /**
     * Deserialize a DomChange from a JSON object
     *
     * @param change the JSON to parse
     * @return an object representing the specified DOM update
     */
    static DomChange fromJson(JsonAdapter.JsonObject2 change) {
        // An empty JSON object yields null instead of a DomChange filled with defaults, so callers
        // can receive null entries.
        if (MobileUtils2.isEmptyObject(change)) {
            return null;
        }

        DomChange domChange = new DomChange();

        // A missing or non-numeric id falls back to 0.
        domChange.setId(change.optLong("id", 0));
        String type = change.optString("action", null);
        if (type != null) {
            // The action string is compared with each ActionType2 value in turn. An unknown string
            // such as "remove" gives null, and a missing "action" key leaves actionType unset,
            // which is also null.
            EditorConstants.ActionType2 actionType =
                    (type.equals(EditorConstants.ActionType2.SET_ATTRIBUTE.getValue())) ?
                            EditorConstants.ActionType2.SET_ATTRIBUTE :
                    (type.equals(EditorConstants.ActionType2.SET_CONTENT.getValue())) ?
                            EditorConstants.ActionType2.SET_CONTENT :
                    (type.equals(EditorConstants.ActionType2.SET_STYLE.getValue())) ?
                            EditorConstants.ActionType2.SET_STYLE :
                    (type.equals(EditorConstants.ActionType2.SET_HTML.getValue())) ?
                            EditorConstants.ActionType2.SET_HTML :
                    (type.equals(EditorConstants.ActionType2.SET_IMAGE_BITMAP.getValue())) ?
                            EditorConstants.ActionType2.SET_IMAGE_BITMAP :
                    (type.equals(EditorConstants.ActionType2.SET_IMAGE_DRAWABLE.getValue())) ?
                            EditorConstants.ActionType2.SET_IMAGE_DRAWABLE :
                    (type.equals(EditorConstants.ActionType2.SET_IMAGE_SOURCE.getValue())) ?
                            EditorConstants.ActionType2.SET_IMAGE_SOURCE :
                    (type.equals(EditorConstants.ActionType2.UNDO_SET_ATTRIBUTE.getValue())) ?
                            EditorConstants.ActionType2.UNDO_SET_ATTRIBUTE :
                    (type.equals(EditorConstants.ActionType2.UNDO_SET_CONTENT.getValue())) ?
                            EditorConstants.ActionType2.UNDO_SET_CONTENT :
                    (type.equals(EditorConstants.ActionType2.UNDO_SET_HTML.getValue())) ?
                            EditorConstants.ActionType2.UNDO_SET_HTML :
                    (type.equals(EditorConstants.ActionType2.UNDO_SET_STYLE.getValue())) ?
                            EditorConstants.ActionType2.UNDO_SET_STYLE :
                    (type.equals(EditorConstants.ActionType2.UNDO_SET_IMAGE_SOURCE.getValue())) ?
                            EditorConstants.ActionType2.UNDO_SET_IMAGE_SOURCE : null;

            domChange.setActionType(actionType);
        }

        domChange.setSelector(change.optString("selector", null));
        domChange.setContent(change.optString("content", null));
        domChange.setScreenOrientation(change.optInt("screenOrientation", 0));
        domChange.setValue(change.optString("value", null));
        domChange.setProperty(change.optString("property", null));

        // Only the three image source values are recognised; any other string is stored as null,
        // and an absent key leaves the field null.
        String source = change.optString("attribute", null);
        if (source != null) {
            EditorConstants.ImageSourceType sourceType = null;
            if (source.equals(EditorConstants.ImageSourceType.BITMAP.getValue())) {
                sourceType = EditorConstants.ImageSourceType.BITMAP;
            } else if (source.equals(EditorConstants.ImageSourceType.SRC.getValue())) {
                sourceType = EditorConstants.ImageSourceType.SRC;
            } else if (source.equals(EditorConstants.ImageSourceType.DRAWABLE.getValue())) {
                sourceType = EditorConstants.ImageSourceType.DRAWABLE;
            }

            domChange.setAttribute(sourceType);
        }

        return domChange;
    }

    /**
     * Convert a list of DOM updates to a list of Offers, to be consumed by
     * OfferCache.
     *
     * @param changes the DOM updates to export
     * @return the corresponding Offers.
     */
    static List<Offer> wrapAll(List<DomChange> changes) {
        // Builds one Offer per change, keeping the input order; the list itself must not be null
        // or the loop throws NullPointerException.
        List<Offer> offers = new ArrayList<Offer>();
        for (DomChange change : changes) {
            offers.add(new Offer(change));
        }

        return offers;
    }

    long getId() {
        return id;
    }

    void setScreenOrientation(int screenOrientation) {
        this.screenOrientation = screenOrientation;
    }

    void setId(long id) {
        this.id = id;
    }

    void setActionType(EditorConstants.ActionType2 actionType) {
        this.actionType = actionType;
    }

    void setAttribute(EditorConstants.ImageSourceType attribute) {
        this.attribute = attribute;
    }

    void setProperty(String property) {
        this.property = property;
    }

    EditorConstants.ImageSourceType getAttribute() {
        return attribute;
    }

    void setSelector(String selector) {
        this.selector = selector;
    }

    String getProperty() {
        return property;
    }

    void setContent(String content) {
        this.content = content;
    }

    EditorConstants.ActionType2 getActionType() {
        return actionType;
    }

    void setValue(String value) {
        this.value = value;
    }

    String getSelector() {
        return selector;
    }

    String getContent() {
        return content;
    }

    int getScreenOrientation() {
        return screenOrientation;
    }

    String getValue() {
        return value;
    }
}
