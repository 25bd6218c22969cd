/*
 * Holds one parsed response entry: its payload type, event token, offers and response tokens.
 * parse builds an entry from a JsonObject2 and hands each element of "content" to Offer.parseOffer
 * with the same converter. Fields whose keys are absent stay null.
 */
package com.adobe.target.mobile;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

class TargetResponse {

    private String eventToken;
    private List<Offer> content;
    private EditorConstants.PayloadType type;
    private Map<String, Object> responseTokens;

    static TargetResponse parse(final JsonAdapter.JsonObject2 rawResponse, final JsonAdapter converter) throws JsonException {
        // When MobileUtils2.isEmptyObject rejects the object, or the converter is null, null is
        // returned rather than an empty response.
        if (MobileUtils2.isEmptyObject(rawResponse) || converter == null) {
            return null;
        }

        TargetResponse response = new TargetResponse();
        String type = rawResponse.optString("type", null);

        if (type != null) {
            // Only an exact, case-sensitive match with the ACTIONS or JSON value sets a type. Any
            // other string sets type to null.
            response.setType(type.equals(EditorConstants.PayloadType.ACTIONS.getValue()) ? EditorConstants.PayloadType.ACTIONS : type.equals(EditorConstants.PayloadType.JSON.getValue()) ? EditorConstants.PayloadType.JSON : null);
        }

        response.setEventToken(rawResponse.optString("eventToken", null));

        // A present "content" key always yields a list, which is empty when the array has no
        // elements. An absent key leaves content null.
        if (rawResponse.opt("content") != null) {
            JsonAdapter.JsonArray2 result = rawResponse.optArray("content");
            List<Offer> offers = new ArrayList<Offer>();

            if (!MobileUtils2.isEmptyArray(result)) {
                for (int i = 0; i < result.length(); i++) {
                    // getObject throws JsonException for an element that is not an object, and
                    // that exception ends the whole parse.
                    offers.add(Offer.parseOffer(result.getObject(i), converter));
                }
            }
            response.setContent(offers);
        }

        if (rawResponse.opt("responseTokens") != null) {
            JsonAdapter.JsonObject2 tokens = rawResponse.optObject("responseTokens");
            Map<String, Object> responseTokens = new HashMap<String, Object>();

            if (!MobileUtils2.isEmptyObject(tokens)) {
                Iterator<String> iterator = tokens.keys();

                while (iterator.hasNext()) {
                    final String key = iterator.next();
                    // Values are kept as getValue returns them, so nested objects and arrays stay
                    // JsonObject2 and JsonArray2 wrappers rather than maps.
                    responseTokens.put(key, tokens.getValue(key));
                }
            }
            response.setResponseTokens(responseTokens);
        }

        return response;
    }

    List<Offer> getContent() {
        return content;
    }

    void setType(EditorConstants.PayloadType type) {
        this.type = type;
    }

    void setEventToken(String eventToken) {
        this.eventToken = eventToken;
    }

    void setContent(List<Offer> content) {
        this.content = content;
    }

    void setResponseTokens(Map<String, Object> responseTokens) {
        this.responseTokens = responseTokens;
    }

    String getEventToken() {
        return eventToken;
    }

    EditorConstants.PayloadType getType() {
        return type;
    }
}
